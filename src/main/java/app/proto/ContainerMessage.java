/*
 * Parses a message whose only known field is field 1 (tag 10, length-delimited), a Pair2; any
 * other field is skipped. A repeated field 1 merges into the Pair2 already held instead of
 * replacing it, because the instance is created only while inner is null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ContainerMessage extends MessageNano {

    public Pair2 inner;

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
                    if (this.inner == null) {
                        this.inner = new Pair2();
                    }
                    input.readMessage(this.inner);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public ContainerMessage() {
        clear();
    }

    public ContainerMessage clear() {
        this.inner = null;
        return this;
    }
}
