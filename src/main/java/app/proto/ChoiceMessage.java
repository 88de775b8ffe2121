/*
 * Parses a protobuf nano message with two optional sub-messages: field 1 is a Color2 and field 2
 * is a Names. mergeFrom picks the target sub-message for each tag, then parses into it through one
 * shared readMessage call. The class also offers a lazily built shared empty array for repeated
 * fields of this type. clear runs from the constructor and resets both fields to null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ChoiceMessage extends MessageNano {

    /**
     * Built on first use by emptyArray(). It is volatile so that a thread which sees it non-null
     * also sees the finished array.
     */
    public static volatile ChoiceMessage[] emptyArray;
    public Color2 first;
    public Names second;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MessageNano message;
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        // skipField returns false for a tag it cannot skip, such as an end-group
                        // tag, and that ends parsing.
                        if (!input.skipField(tag)) {
                            break;
                        }
                        // Skipping a field has to bypass the shared readMessage at the end of the
                        // loop body.
                        continue;
                    } else {
                        if (this.second == null) {
                            this.second = new Names();
                        }
                        message = this.second;
                    }
                } else {
                    if (this.first == null) {
                        this.first = new Color2();
                    }
                    message = this.first;
                }
                // Because a sub-message is created only while its field is null, a repeated field
                // 1 or 2 merges into the instance already held.
                input.readMessage(message);
            } else {
                return this;
            }
        }
        return this;
    }

    public ChoiceMessage() {
        clear();
    }

    public static ChoiceMessage[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new ChoiceMessage[0];
                }
            }
        }
        return emptyArray;
    }

    public ChoiceMessage clear() {
        this.first = null;
        this.second = null;
        return this;
    }
}
