/*
 * Decodes a message with one string, name, in field 1. Later tag 10 entries overwrite earlier
 * ones, other fields are skipped, and clear, run by the constructor, sets name to "".
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Label2 extends MessageNano {
    public String name;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.readString();
                    continue;
                default:
                    // skipField returns false for an end-group tag, which ends the loop.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Label2() {
        clear();
    }

    public Label2 clear() {
        this.name = "";
        return this;
    }

}
