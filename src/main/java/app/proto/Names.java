/*
 * Decodes an int mode (field 1) and a repeated string list (field 2); field 3's varint is read and
 * discarded, and other fields are skipped. Each run of consecutive tag-18 strings is appended to
 * list in stream order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Names extends MessageNano {
    public int mode;
    public String[] list;

    public Names() {
        clear();
    }

    public Names clear() {
        mode = 0;
        list = WireFormatNano.EMPTY_STRING_ARRAY;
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
                    mode = input.readInt32();
                    break;
                case 18: {
                    // The run count includes the current tag, so at least one string is read; e.g.
                    // 1 existing name and a run of 3 give 4 slots, with indices 1 and 2 filled in
                    // the loop and 3 after it.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    String[] current = list;
                    int oldCount = current == null ? 0 : current.length;
                    String[] merged = new String[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // readTag after each non-final string consumes the next tag of the run.
                    while (index < merged.length - 1) {
                        merged[index] = input.readString();
                        input.readTag();
                        index++;
                    }
                    merged[index] = input.readString();
                    list = merged;
                    break;
                }
                case 24:
                    input.readInt32();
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
