/*
 * Parses a message of three PackedIntList sub-messages on fields 1, 2 and 3 (tags 10, 18 and 26)
 * and skips any other field. Each sub-message is created the first time its tag appears. A repeat
 * of the same field merges into that instance, and because PackedIntList appends, its values grow
 * rather than being replaced. clear, run by the constructor, drops all three.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntListTriple extends MessageNano {

    public PackedIntList first;
    public PackedIntList second;
    public PackedIntList third;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // A false result from skipField ends parsing; otherwise the loop reads
                            // the next tag.
                            if (!input.skipField(tag)) {
                                break;
                            }
                        } else {
                            if (this.third == null) {
                                this.third = new PackedIntList();
                            }
                            input.readMessage(this.third);
                        }
                    } else {
                        if (this.second == null) {
                            this.second = new PackedIntList();
                        }
                        input.readMessage(this.second);
                    }
                } else {
                    if (this.first == null) {
                        this.first = new PackedIntList();
                    }
                    input.readMessage(this.first);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public IntListTriple() {
        clear();
    }

    public IntListTriple clear() {
        this.first = null;
        this.second = null;
        this.third = null;
        return this;
    }
}
