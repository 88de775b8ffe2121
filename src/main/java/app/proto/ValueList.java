/*
 * Parses field 1 as a list of ints into values, accepting both the one-tag-per-value form (tag 8)
 * and the packed length-delimited form (tag 10). Each occurrence appends to what values already
 * holds by copying into a new array sized for the old plus new values, so the order matches the
 * wire. clear, run by the constructor, resets values to WireFormatNano's empty int array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ValueList extends MessageNano {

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
                        // The limit set just above covers only the packed bytes. Counting up to
                        // the limit and then rewinding to start lets the array be sized exactly;
                        // for example, a 2-byte block holding 1 and 2 gives count 2.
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
                        // No tags separate packed values, so this loop reads every slot, the last
                        // one included.
                        while (length < total) {
                            merged[length] = input.readInt32();
                            length++;
                        }
                        this.values = merged;
                        // Restores the enclosing limit so the fields after this block can still be
                        // read.
                        input.popLimit(oldLimit);
                    } else if (!input.skipField(tag)) {
                        break;
                    }
                } else {
                    // Counts consecutive tag-8 values from here. Example: with 3 held and 2 new,
                    // total is 5; index 3 is read and the next tag consumed, then index 4 is read,
                    // leaving the following tag for the outer loop.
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

    public ValueList() {
        clear();
    }

    public ValueList clear() {
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        return this;
    }
}
