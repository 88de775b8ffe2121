/*
 * Decodes timing settings: delay and duration varints, two fixed32 float scales and a boolean
 * repeat flag. Each field takes the last value read for its tag, unknown tags are skipped, and a
 * false result from skipField ends the read. clear, called by the constructor, resets all five
 * fields to zero or false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The delay field is read with input.readInt32() and the duration field with input.readInt64(), so
 * only duration is held as a long.
 */
public final class Timing extends MessageNano {
    public int delay;
    public long duration;
    public float scaleX;
    public float scaleY;
    public boolean repeat;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.delay = input.readInt32();
                    continue;
                case 16:
                    this.duration = input.readInt64();
                    continue;
                case 29:
                    // Tags 29 and 37 are fixed32 fields 3 and 4, and the four little-endian bytes
                    // are reinterpreted as float bits.
                    this.scaleX = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                case 37:
                    this.scaleY = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                case 40:
                    // Tag 40 is varint field 5, and any nonzero value gives true.
                    this.repeat = input.readBool();
                    continue;
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Timing() {
        clear();
    }

    public Timing clear() {
        this.delay = 0;
        this.duration = 0;
        this.scaleX = 0;
        this.scaleY = 0;
        this.repeat = false;
        return this;
    }

}
