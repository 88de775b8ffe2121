/*
 * Decodes a snapshot with int id and version (fields 1 and 2), a 64-bit stamp (field 3) and a
 * repeated RootMessage list (field 4); field 5's string is read and dropped. Repeated entries
 * append across runs, and scalars keep the last value read. The loop stops at end of input or at
 * an end-group tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Snapshot extends MessageNano {
    public int id;
    public int version;
    public long stamp;
    public RootMessage[] entries;

    public Snapshot() {
        clear();
    }

    public Snapshot clear() {
        id = 0;
        version = 0;
        stamp = 0L;
        entries = RootMessage.emptyArray();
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
                    id = input.readInt32();
                    break;
                case 16:
                    version = input.readInt32();
                    break;
                case 24:
                    stamp = input.readInt64();
                    break;
                case 34: {
                    // The run length includes the tag just read, so merged always has a last slot
                    // for the read after the loop.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    RootMessage[] current = entries;
                    int oldCount = current == null ? 0 : current.length;
                    RootMessage[] merged = new RootMessage[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // Each non-final entry consumes the following tag 34, so the outer loop
                    // resumes at the next different field.
                    while (index < merged.length - 1) {
                        merged[index] = new RootMessage();
                        input.readMessage(merged[index]);
                        input.readTag();
                        index++;
                    }
                    merged[index] = new RootMessage();
                    input.readMessage(merged[index]);
                    entries = merged;
                    break;
                }
                case 42:
                    // The string value is discarded after it is read.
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
