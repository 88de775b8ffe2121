/*
 * Decodes a message with an int kind (field 1), a nested HeaderMessage (field 2), a name string
 * (field 3) and a nested IntSeries (field 4). Nested messages stay null until their field appears.
 * A repeated occurrence merges into the existing object rather than replacing it, while the int
 * and string fields take the last value read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Group extends MessageNano {
    public static volatile Group[] defaults;
    public int kind;
    public HeaderMessage info;
    public String name;
    public IntSeries options;

    /**
     * Lazily creates one shared zero-length Group array under the library-wide lock; the second
     * null check stops racing threads from each allocating one.
     */
    public static Group[] emptyArray() {
        if (defaults == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaults == null) {
                    defaults = new Group[0];
                }
            }
        }
        return defaults;
    }

    public Group() {
        clear();
    }

    public Group clear() {
        kind = 0;
        info = null;
        name = "";
        options = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    kind = input.readInt32();
                    break;
                case 18:
                    // readMessage reads the length prefix, bounds the input to it and runs
                    // HeaderMessage.mergeFrom on the existing or newly created instance.
                    if (info == null) {
                        info = new HeaderMessage();
                    }
                    input.readMessage(info);
                    break;
                case 26:
                    name = input.readString();
                    break;
                case 34:
                    if (options == null) {
                        options = new IntSeries();
                    }
                    input.readMessage(options);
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
