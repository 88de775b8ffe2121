/*
 * Parses a pair of ints. start, on field 1, accepts only values 0 to 6; end, on field 2, accepts
 * any int. Other fields are skipped, and clear, run by the constructor, zeroes both.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Range extends MessageNano {

    public int start;
    public int end;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // An out-of-range start such as 7 is consumed and thrown away, leaving start
                    // at its earlier value, which is 0 after clear.
                    int value = input.readInt32();
                    // values outside the known range are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.start = value;
                            continue;
                    }
                } else if (tag == 16) {
                    // end keeps the last value seen on the wire.
                    this.end = input.readInt32();
                } else if (!input.skipField(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public Range() {
        clear();
    }

    public Range clear() {
        this.start = 0;
        this.end = 0;
        return this;
    }
}
