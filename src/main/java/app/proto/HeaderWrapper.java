/*
 * Decodes a wrapper holding one optional ToggleFlag at field 1 (tag 10). header stays null until
 * that field appears, and a second occurrence merges into the same ToggleFlag instead of replacing
 * it. Unknown fields are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class HeaderWrapper extends MessageNano {
    public ToggleFlag header;

    public HeaderWrapper() {
        clear();
    }

    public HeaderWrapper clear() {
        header = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (header == null) {
                        header = new ToggleFlag();
                    }
                    input.readMessage(header);
                    break;
                default:
                    // An end-group tag makes skipField return false, which ends the read.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
