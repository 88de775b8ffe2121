/*
 * Decodes a Track: a repeated list of Sample2 messages in field 1 and a mode code in field 2
 * limited to 0 through 3. Each run of consecutive tag-10 entries grows entries by the run's
 * length. Each element's bytes go to a new Sample2 through readMessage, so repeated runs or
 * repeated mergeFrom calls keep appending. clear, called by the constructor, sets entries to the
 * value of Sample2.emptyArray().
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Track extends MessageNano {
    public Sample2[] entries;
    public int mode;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // The count comes from WireFormatNano.getRepeatedFieldArrayLength and includes
                    // the tag that was already read, which is why the loop reads count-1 elements
                    // with a trailing tag skip each.
                    var index = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    var data = this.entries;
                    // A null entries counts as length 0, so the copy is skipped and the new array
                    // holds only this run.
                    var base = data == null ? 0 : data.length;
                    var updated = new Sample2[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    // For 1 existing entry and a run of 3, updated has 4 slots and last is 3.
                    // Slots 1 and 2 are followed by readTag and slot 3 is not, so the tag after
                    // the run reaches the outer loop.
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Sample2();
                        input.readMessage(updated[base]);
                        input.readTag();
                        base++;
                    }
                    updated[base] = new Sample2();
                    input.readMessage(updated[base]);
                    this.entries = updated;
                    continue;
                }
                case 16: {
                    // Codes 0 to 3 are stored. A 4 or a negative number is consumed and ignored,
                    // which leaves mode as it was.
                    int code = input.readInt32();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.mode = code;
                        default:
                            continue;
                    }
                }
                default:
                    // skipField returns false for an end-group tag, which ends this message.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Track() {
        clear();
    }

    public Track clear() {
        this.entries = Sample2.emptyArray();
        this.mode = 0;
        return this;
    }

}
