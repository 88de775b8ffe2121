/*
 * Parses field 1 as a list of ints, which may arrive either as one varint per tag (tag 8) or
 * packed into one length-delimited block (tag 10). Both forms append to values, so a stream that
 * mixes them, or two merges, gives the concatenation in wire order. clear, run by the constructor,
 * resets values to WireFormatNano's empty int array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PackedIntList extends MessageNano {

    public int[] values;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 10) {
                        // packed encoding: count the values first, then rewind and read them
                        int oldLimit = input.pushLimit(input.readInt32());
                        // The packed block is read twice: once to count the varints, since their
                        // byte widths vary, and once to fill an array of exactly that size.
                        // Example: a 4-byte block holding 5, 7 and 300 gives count 3.
                        int start = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            count++;
                        }
                        input.rewindToPosition(start);
                        int[] existing = this.values;
                        int length = existing == null ? 0 : existing.length;
                        int total = count + length;
                        int[] merged = new int[total];
                        if (length != 0) {
                            System.arraycopy(existing, 0, merged, 0, length);
                        }
                        while (length < total) {
                            merged[length] = input.readInt32();
                            length++;
                        }
                        this.values = merged;
                        // Restores the enclosing limit; without this the rest of the message could
                        // not be read.
                        input.popLimit(oldLimit);
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                } else {
                    // Counts this value and any tag-8 values right after it. Every value except
                    // the last is followed by a readTag that consumes the next 8, and the last
                    // leaves the following tag for the outer loop.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] existing = this.values;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    int[] merged = new int[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = input.readInt32();
                        input.readTag();
                        length++;
                    }
                    merged[length] = input.readInt32();
                    this.values = merged;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public PackedIntList() {
        clear();
    }

    public PackedIntList clear() {
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        return this;
    }
}
