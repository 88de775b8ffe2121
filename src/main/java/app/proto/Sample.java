/*
 * Decodes a sample with a format code (field 1), a 64-bit timestamp (field 2), int flags (field
 * 3), a float list (field 4) and two optional FloatValue messages (fields 5 and 6). The float list
 * accepts both packed blocks (tag 34) and single fixed32 entries (tag 37), and each appends to
 * samples in stream order. Scalars take the last accepted value, and nested messages merge into
 * existing instances.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Sample extends MessageNano {
    public int format;
    public long timestamp;
    public int flags;
    public float[] samples;
    public FloatValue meta;
    public FloatValue extra;

    public Sample() {
        clear();
    }

    public Sample clear() {
        format = 0;
        timestamp = 0L;
        flags = 0;
        samples = WireFormatNano.EMPTY_FLOAT_ARRAY;
        meta = null;
        extra = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Declared without braces, value is in scope for the whole inner switch; an
                    // out-of-range code such as 9 is consumed and leaves format at its previous
                    // value.
                    int value = input.readInt32();
                    // only known format values are accepted
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            format = value;
                            break;
                    }
                    break;
                case 16:
                    timestamp = input.readInt64();
                    break;
                case 24:
                    flags = input.readInt32();
                    break;
                case 34: {
                    // packed floats: four bytes per value
                    int length = input.readInt32();
                    int limit = input.pushLimit(length);
                    // A packed float takes exactly four bytes, so length 12 yields 3 values; there
                    // is no need to count and rewind as with varint blocks.
                    int count = length / 4;
                    float[] current = samples;
                    int oldCount = current == null ? 0 : current.length;
                    float[] merged = new float[oldCount + count];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    // Each value is four little-endian bytes reinterpreted as float bits.
                    for (int index = oldCount; index < merged.length; index++) {
                        merged[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                    }
                    samples = merged;
                    // restore the previous limit
                    input.popLimit(limit);
                    break;
                }
                case 37: {
                    // Unpacked form of field 4 counts the run of consecutive tag-37 entries and
                    // reads every entry but the last with a trailing readTag to take the next tag.
                    // The entries are appended to the same samples array that the packed case
                    // fills. Example: 3 floats from a packed block and then a run of 2 single
                    // entries give length 5.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 37);
                    float[] current = samples;
                    int oldCount = current == null ? 0 : current.length;
                    float[] merged = new float[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    while (index < merged.length - 1) {
                        merged[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                        input.readTag();
                        index++;
                    }
                    merged[index] = Float.intBitsToFloat(input.readRawLittleEndian32());
                    samples = merged;
                    break;
                }
                case 42:
                    // meta and extra are both FloatValue but come from fields 5 and 6, so they
                    // never share an instance.
                    if (meta == null) {
                        meta = new FloatValue();
                    }
                    input.readMessage(meta);
                    break;
                case 50:
                    if (extra == null) {
                        extra = new FloatValue();
                    }
                    input.readMessage(extra);
                    break;
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
