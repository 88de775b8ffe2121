/*
 * Parses a message whose only known field is field 1 (tag 10), a Node2; other fields are skipped.
 * A repeated field 1 merges into the Node2 already held, since a new instance is created only
 * while info is null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class HeaderMessage extends MessageNano {

    public Node2 info;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (!input.skipField(tag)) {
                        break;
                    }
                } else {
                    if (this.info == null) {
                        this.info = new Node2();
                    }
                    input.readMessage(this.info);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public HeaderMessage() {
        clear();
    }

    public HeaderMessage clear() {
        this.info = null;
        return this;
    }
}
