/*
 * Decodes a metrics message with an int level (field 1), a 64-bit total (field 2), an int limit
 * (field 3) and a repeated RootMessage list (field 4), which grows with every run of tag 34. Field
 * 5's string is read and dropped, and unknown fields are skipped. clear() resets the numbers to
 * zero and buckets to the shared empty array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Metrics extends MessageNano {
    public int level;
    public long total;
    public int limit;
    public RootMessage[] buckets;

    public Metrics() {
        clear();
    }

    public Metrics clear() {
        level = 0;
        total = 0L;
        limit = 0;
        buckets = RootMessage.emptyArray();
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
                    level = input.readInt32();
                    break;
                case 16:
                    // readInt64 takes the full 64-bit varint, so totals beyond int range are kept.
                    total = input.readInt64();
                    break;
                case 24:
                    limit = input.readInt32();
                    break;
                case 34: {
                    // One allocation covers the whole run of consecutive tag-34 entries; each
                    // RootMessage is decoded by its own mergeFrom inside the length bound that
                    // readMessage sets.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    RootMessage[] current = buckets;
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
                    buckets = merged;
                    break;
                }
                case 42:
                    // The string is consumed to keep the stream aligned but is not stored.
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
