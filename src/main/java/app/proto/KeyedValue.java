/*
 * Parses a message with an int count on field 2 and an Envelope payload on field 3, and skips
 * unknown fields. Field 1 (tag 8) is read as an int and thrown away, so its bytes are consumed
 * without being stored. A repeated field 3 merges into the payload already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class KeyedValue extends MessageNano {

    public int count;
    public Envelope payload;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 16) {
                        this.count = input.readInt32();
                    } else if (tag != 26) {
                        if (!input.skipField(tag)) {
                            break;
                        }
                    } else {
                        if (this.payload == null) {
                            this.payload = new Envelope();
                        }
                        input.readMessage(this.payload);
                    }
                } else {
                    // The value still has to be read to move past it; otherwise the next readTag
                    // would start in the middle of this field.
                    input.readInt32();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public KeyedValue() {
        clear();
    }

    public KeyedValue clear() {
        this.count = 0;
        this.payload = null;
        return this;
    }
}
