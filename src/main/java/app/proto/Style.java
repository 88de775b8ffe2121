/*
 * Decodes style settings: two ints, start and end Bounds, two floats and two FloatValue
 * sub-messages. mergeFrom creates each sub-message on first sight and lets readMessage run that
 * sub-message's mergeFrom over the field's bytes. In this way the nested Bounds reads four fixed32
 * floats in fields 1 to 4. clear, which each constructor calls, zeroes numbers and nulls
 * sub-messages, and Bounds.clear zeroes all four edges.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Message type whose mergeFrom fills fields from the input by tag until a zero tag or an unhandled
 * tag ends the read.
 */
public final class Style extends MessageNano {
    public int mode;
    public int flags;
    public Bounds start;
    public Bounds end;
    public float opacity;
    public float radius;
    public FloatValue fill;
    public FloatValue stroke;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Tags 8 and 16 are varint fields 1 and 2, stored as int; a later occurrence
                    // overwrites an earlier one.
                    this.mode = input.readInt32();
                    continue;
                case 16:
                    this.flags = input.readInt32();
                    continue;
                case 26:
                    // A second tag 26 merges into the same Bounds, so edges absent from the later
                    // entry keep their values from the earlier one.
                    if (this.start == null) {
                        this.start = new Bounds();
                    }
                    input.readMessage(this.start);
                    continue;
                case 34:
                    if (this.end == null) {
                        this.end = new Bounds();
                    }
                    input.readMessage(this.end);
                    continue;
                // Both float fields take four bytes from input.readRawLittleEndian32() and
                // reinterpret the bits, so NaN and infinities pass through unchanged.
                case 45:
                    this.opacity = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                case 53:
                    this.radius = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                case 58:
                    // Tag 58 is field 7, length-delimited. Like stroke in field 8, fill is created
                    // only when null and merged on repeat.
                    if (this.fill == null) {
                        this.fill = new FloatValue();
                    }
                    input.readMessage(this.fill);
                    continue;
                case 66:
                    if (this.stroke == null) {
                        this.stroke = new FloatValue();
                    }
                    input.readMessage(this.stroke);
                    continue;
                default:
                    // skipField returns false on an end-group tag, which ends this message.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Style() {
        clear();
    }

    public Style clear() {
        this.mode = 0;
        this.flags = 0;
        this.start = null;
        this.end = null;
        this.opacity = 0;
        this.radius = 0;
        this.fill = null;
        this.stroke = null;
        return this;
    }

    /**
     * Four float edges held as fixed32 fields 1 to 4 with tags 13, 21, 29 and 37. The bytes 00 00
     * 80 3F after tag 13 give left a value of 1.0.
     */
    public static final class Bounds extends MessageNano {
        public float left;
        public float top;
        public float right;
        public float bottom;

        public Bounds() {
            clear();
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                var tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 13:
                        this.left = Float.intBitsToFloat(input.readRawLittleEndian32());
                        continue;
                    case 21:
                        this.top = Float.intBitsToFloat(input.readRawLittleEndian32());
                        continue;
                    case 29:
                        this.right = Float.intBitsToFloat(input.readRawLittleEndian32());
                        continue;
                    case 37:
                        this.bottom = Float.intBitsToFloat(input.readRawLittleEndian32());
                        continue;
                    default:
                        // Unknown tags are skipped, and a false result, as for an end-group tag,
                        // ends the read.
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Bounds clear() {
            this.left = 0;
            this.top = 0;
            this.right = 0;
            this.bottom = 0;
            return this;
        }

    }

}
