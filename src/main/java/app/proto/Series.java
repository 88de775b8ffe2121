/*
 * Decodes a series with an int count (field 1) and a repeated RootMessage list (field 2); field
 * 3's string is read and dropped, and other fields are skipped. count is stored as sent and is not
 * compared with the number of points decoded.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Series extends MessageNano {
    public int count;
    public RootMessage[] points;

    public Series() {
        clear();
    }

    public Series clear() {
        count = 0;
        points = RootMessage.emptyArray();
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
                    count = input.readInt32();
                    break;
                case 18: {
                    // Grows points once per run of consecutive tag-18 entries, copying the old
                    // entries first; e.g. 2 existing plus a run of 2 give 4, with index 2 filled
                    // in the loop and 3 after it.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    RootMessage[] current = points;
                    int oldCount = current == null ? 0 : current.length;
                    RootMessage[] merged = new RootMessage[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    while (index < merged.length - 1) {
                        merged[index] = new RootMessage();
                        input.readMessage(merged[index]);
                        input.readTag();
                        index++;
                    }
                    merged[index] = new RootMessage();
                    input.readMessage(merged[index]);
                    points = merged;
                    break;
                }
                case 26:
                    // Consumed only to move the stream past the field.
                    input.readString();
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
