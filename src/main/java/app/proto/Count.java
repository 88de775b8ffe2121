/*
 * Decodes a message holding a single int32 at field 1 (tag 8); if the field repeats, the last
 * value read wins, and unknown fields are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Count extends MessageNano {
    public int value;

    public Count() {
        clear();
    }

    public Count clear() {
        value = 0;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 when it reaches the end of the input or of the current length
                // limit.
                case 0:
                    return this;
                case 8:
                    value = input.readInt32();
                    break;
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
