/*
 * Decodes a Section: an int version, a repeated Bundle list in field 2, and a string in field 3
 * that is read and dropped. Each run of tag-18 entries is appended to items, with each element
 * parsed by Bundle through readMessage. clear, called by the constructor, resets items to the
 * value of Bundle.emptyArray().
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Section extends MessageNano {
    public int version;
    public Bundle[] items;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.version = input.readInt32();
                    continue;
                case 18: {
                    // Tag 18 is field 2, length-delimited. The count includes the tag already read
                    // and each adjacent tag 18, and the position is restored afterwards.
                    var index = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    var data = this.items;
                    // A null items is treated as empty, so the append works whether items came
                    // from clear or was set to null by a caller.
                    var base = data == null ? 0 : data.length;
                    var updated = new Bundle[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    // For a run of 2 into an empty items, last is 1: slot 0 is read and the next
                    // tag consumed, then slot 1 is read below.
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Bundle();
                        input.readMessage(updated[base]);
                        input.readTag();
                        base++;
                    }
                    updated[base] = new Bundle();
                    input.readMessage(updated[base]);
                    this.items = updated;
                    continue;
                }
                case 26: {
                    // Read and discarded.
                    input.readString();
                    continue;
                }
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Section() {
        clear();
    }

    public Section clear() {
        this.version = 0;
        this.items = Bundle.emptyArray();
        return this;
    }

}
