/*
 * Parses a message that keeps only a Count sub-message from field 3. Field 1, a string, and field
 * 2, an int, are read and thrown away, and other fields are skipped. Repeats of field 3 merge into
 * the Count already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class WrapperMessage extends MessageNano {

    public Count wrapped;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag == 16) {
                        // The int is read only to move past its bytes.
                        input.readInt32();
                    } else if (tag != 26) {
                        if (!input.skipField(tag)) {
                            break;
                        }
                    } else {
                        if (this.wrapped == null) {
                            this.wrapped = new Count();
                        }
                        input.readMessage(this.wrapped);
                    }
                } else {
                    // Reading the string moves past its bytes; without it the next readTag would
                    // start inside the string.
                    input.readString();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public WrapperMessage() {
        clear();
    }

    public WrapperMessage clear() {
        this.wrapped = null;
        return this;
    }
}
