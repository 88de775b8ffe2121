/*
 * Decodes a Marker: two ints, a float from four little-endian bytes, and two alignment codes
 * limited to 0 through 4. mergeFrom sets fields by tag and does not apply any out-of-range
 * alignment code. clear, called by the constructor, zeroes all five fields. getDefaults supplies
 * the zero-length array that Layer uses as its initial markers value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Marker extends MessageNano {
    public int index;
    public int kind;
    public float weight;
    public int alignX;
    public int alignY;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.index = input.readInt32();
                    continue;
                case 16:
                    this.kind = input.readInt32();
                    continue;
                case 29:
                    // Tag 29 is fixed32 field 3, and the raw bits become the float unchanged.
                    this.weight = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                // Tag 32 is varint field 4. A code such as 5 or -1 is read and discarded, so
                // alignX keeps its prior value; values in range are stored and fall through to the
                // same continue.
                case 32: {
                    int code = input.readInt32();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.alignX = code;
                        default:
                            continue;
                    }
                }
                // The same rule applies to alignY in varint field 5.
                case 40: {
                    int code = input.readInt32();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.alignY = code;
                        default:
                            continue;
                    }
                }
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Marker() {
        clear();
    }

    /**
     * volatile makes the reference set inside the lock visible to threads that read it without
     * locking.
     */
    public static volatile Marker[] defaults;

    // Lazily creates the shared empty array.
    public static Marker[] getDefaults() {
        if (defaults == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // A thread that waited for the lock finds the array another thread already made
                // and leaves it in place.
                if (defaults == null) {
                    defaults = new Marker[0];
                }
            }
        }
        return defaults;
    }

    public Marker clear() {
        this.index = 0;
        this.kind = 0;
        this.weight = 0;
        this.alignX = 0;
        this.alignY = 0;
        return this;
    }

}
