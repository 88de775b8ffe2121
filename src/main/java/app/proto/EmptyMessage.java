package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class EmptyMessage extends MessageNano {

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // no known fields: skip everything until the end or an unskippable tag
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
