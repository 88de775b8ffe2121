/*
 * Decodes two int32 lists: values from field 1 and packedValues from field 2. Each field is
 * accepted in both encodings, either one varint per tag (wire type 0) or a length-prefixed packed
 * block (wire type 2). Every case appends to the current array, so repeated runs and mixed
 * encodings of the same field concatenate in stream order. clear() resets both lists to the
 * library's shared empty int array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntSeries extends MessageNano {
    public int[] values;
    public int[] packedValues;

    public IntSeries() {
        clear();
    }

    public IntSeries clear() {
        values = WireFormatNano.EMPTY_INT_ARRAY;
        packedValues = WireFormatNano.EMPTY_INT_ARRAY;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Counts the run of consecutive tag-8 entries, including this one, so values
                    // grows by that many in one allocation; e.g. 3 old values and a run of 2 give
                    // length 5.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] current = values;
                    int oldCount = current == null ? 0 : current.length;
                    int[] merged = new int[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // Every element but the last consumes the next tag, so that the outer loop's
                    // readTag sees the field after the run.
                    while (index < merged.length - 1) {
                        merged[index] = input.readInt32();
                        input.readTag();
                        index++;
                    }
                    merged[index] = input.readInt32();
                    values = merged;
                    break;
                }
                case 10: {
                    // packed varints: count them first, then rewind and read
                    int length = input.readInt32();
                    // pushLimit bounds reading to the packed block and returns the previous limit
                    // for popLimit to restore. Varints vary in width, so they have to be counted.
                    // Example: bytes encoding 5 and 300 take 1 + 2 = 3 bytes, so length 3 gives
                    // count 2.
                    int limit = input.pushLimit(length);
                    int count = 0;
                    int mark = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        count++;
                    }
                    input.rewindToPosition(mark);
                    int[] current = values;
                    int oldCount = current == null ? 0 : current.length;
                    int[] merged = new int[oldCount + count];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    // Reads exactly count varints, which brings the position back to the limit.
                    for (int index = oldCount; index < merged.length; index++) {
                        merged[index] = input.readInt32();
                    }
                    values = merged;
                    // popLimit must come after the block so that later fields of this message are
                    // read against the outer bound again.
                    input.popLimit(limit);
                    break;
                }
                // Unpacked field 2 uses the same run-and-append steps as tag 8, writing to
                // packedValues.
                case 16: {
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] current = packedValues;
                    int oldCount = current == null ? 0 : current.length;
                    int[] merged = new int[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    while (index < merged.length - 1) {
                        merged[index] = input.readInt32();
                        input.readTag();
                        index++;
                    }
                    merged[index] = input.readInt32();
                    packedValues = merged;
                    break;
                }
                // Packed form of field 2 uses the same count, rewind and reread steps as tag 10
                // and appends to packedValues. A zero length counts 0 and leaves the contents
                // unchanged, though a new copy is still made.
                case 18: {
                    int length = input.readInt32();
                    int limit = input.pushLimit(length);
                    int count = 0;
                    int mark = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        count++;
                    }
                    input.rewindToPosition(mark);
                    int[] current = packedValues;
                    int oldCount = current == null ? 0 : current.length;
                    int[] merged = new int[oldCount + count];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    for (int index = oldCount; index < merged.length; index++) {
                        merged[index] = input.readInt32();
                    }
                    packedValues = merged;
                    input.popLimit(limit);
                    break;
                }
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
