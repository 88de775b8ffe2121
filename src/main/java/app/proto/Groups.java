/*
 * Decodes a list of Node messages from field 2 and appends each one to groups; field 1 (tag 8) is
 * read and discarded, and other fields are skipped. Each Node is decoded in turn through
 * Node.mergeFrom. clear() starts the list as the shared empty Node array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Groups extends MessageNano {
    public Node[] groups;

    public Groups() {
        clear();
    }

    public Groups clear() {
        groups = Node.emptyArray();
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
                    // The varint is consumed so the stream stays aligned, but its value is not
                    // stored.
                    input.readInt32();
                    break;
                case 18: {
                    // Sizes the new array for every consecutive field-2 tag at once; e.g. 0
                    // existing and 4 tags allocate 4 slots, filling 0 to 2 in the loop (each
                    // followed by readTag to take the next tag) and slot 3 after it.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    Node[] current = groups;
                    int oldCount = current == null ? 0 : current.length;
                    Node[] merged = new Node[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    while (index < merged.length - 1) {
                        merged[index] = new Node();
                        input.readMessage(merged[index]);
                        input.readTag();
                        index++;
                    }
                    merged[index] = new Node();
                    input.readMessage(merged[index]);
                    groups = merged;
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
