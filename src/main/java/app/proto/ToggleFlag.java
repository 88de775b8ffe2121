/*
 * Parses a single boolean on field 1 (tag 8, varint), where the last occurrence wins and any other
 * field is skipped. clear resets it to false and runs from the constructor.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ToggleFlag extends MessageNano {

    public boolean flag;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.flag = input.readBool();
                } else if (!input.skipField(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public ToggleFlag() {
        clear();
    }

    public ToggleFlag clear() {
        this.flag = false;
        return this;
    }
}
