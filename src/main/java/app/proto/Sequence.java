/*
 * Decodes a repeated int list that may arrive unpacked, one tag 8 per value, or packed, one tag 10
 * with a byte length followed by varints. It also decodes a mode code limited to 0 through 4. Both
 * forms append to the same values array, so a mix keeps wire order. clear, run by the constructor,
 * sets values to WireFormatNano's shared empty int array, which mergeFrom copies from and never
 * writes into.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Sequence extends MessageNano {
    public int[] values;
    public int mode;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Counts this tag 8 and each directly following tag 8, then rewinds.
                    var index = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    var data = this.values;
                    var base = data == null ? 0 : data.length;
                    var updated = new int[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    // For a run of 3 after 2 existing values, the array has 5 slots and last is 4.
                    // Slots 2 and 3 are each followed by readTag, and slot 4 is read last.
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = input.readInt32();
                        input.readTag();
                        base++;
                    }
                    updated[base] = input.readInt32();
                    this.values = updated;
                    continue;
                }
                case 10: {
                    // Packed values: count them first, then rewind and read them.
                    var length = input.readInt32();
                    // pushLimit returns the previous limit, which is kept for popLimit below, and
                    // makes getBytesUntilLimit count down to the end of this block.
                    var limit = input.pushLimit(length);
                    var scan = input.getPosition();
                    length = 0;
                    // The first pass only counts. For the bytes 01 96 01 it reads 1 and 150, so
                    // length ends as 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        length++;
                    }
                    // Going back to scan lets the second pass read the same varints into the grown
                    // array.
                    input.rewindToPosition(scan);
                    var data = this.values;
                    var base = data == null ? 0 : data.length;
                    var updated = new int[base + length];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    for (int i = base; i < updated.length; i++) {
                        updated[i] = input.readInt32();
                    }
                    this.values = updated;
                    // The outer limit is restored, or the next reads would stop at the end of this
                    // block.
                    input.popLimit(limit);
                    continue;
                }
                case 16: {
                    // Tag 16 is varint field 2. Codes outside 0 to 4 are dropped, and mode keeps
                    // its old value.
                    int code = input.readInt32();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mode = code;
                        default:
                            continue;
                    }
                }
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Sequence() {
        clear();
    }

    public Sequence clear() {
        // Resets values to the shared empty int array from WireFormatNano.
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        this.mode = 0;
        return this;
    }

}
