/*
 * Decodes a Frame message: an int kind from varint field 1 and an optional Sample from
 * length-delimited field 3, while varint field 2 is consumed and not kept. The constructor calls
 * clear, which sets kind to 0 and payload to null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Frame extends MessageNano {
    public int kind;
    public Sample payload;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.kind = input.readInt32();
                    continue;
                case 16: {
                    // Read and discarded.
                    input.readInt32();
                    continue;
                }
                case 26:
                    // payload is created on first sight, so repeated tag 26 entries merge into one
                    // Sample.
                    if (this.payload == null) {
                        this.payload = new Sample();
                    }
                    input.readMessage(this.payload);
                    continue;
                default:
                    // A false result from skipField, as for an end-group tag, ends the message.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Frame() {
        clear();
    }

    public Frame clear() {
        this.kind = 0;
        this.payload = null;
        return this;
    }

}
