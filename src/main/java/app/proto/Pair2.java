/*
 * Decodes a pair of strings, first from field 1 and second from field 2. Both default to empty and
 * are overwritten by the last occurrence read; unknown fields are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Pair2 extends MessageNano {
    public static volatile Pair2[] defaults;
    public String first;
    public String second;

    /**
     * Returns one lazily built zero-length Pair2 array shared by all callers; the double null
     * check under InternalNano's lock keeps concurrent first calls from creating two.
     */
    public static Pair2[] emptyArray() {
        if (defaults == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaults == null) {
                    defaults = new Pair2[0];
                }
            }
        }
        return defaults;
    }

    public Pair2() {
        clear();
    }

    public Pair2 clear() {
        first = "";
        second = "";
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
                    // readString decodes the length-prefixed bytes as UTF-8.
                    first = input.readString();
                    break;
                case 18:
                    second = input.readString();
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
