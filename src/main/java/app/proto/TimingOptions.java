/*
 * Parses two scalar options: an int level on field 1 and a boolean enabled on field 2, skipping
 * any other field. A repeated field overwrites, so the last value on the wire wins. clear, run by
 * the constructor, resets them to 0 and false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TimingOptions extends MessageNano {

    public int level;
    public boolean enabled;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.level = input.readInt32();
                } else if (tag == 16) {
                    this.enabled = input.readBool();
                } else if (!input.skipField(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public TimingOptions() {
        clear();
    }

    public TimingOptions clear() {
        this.level = 0;
        this.enabled = false;
        return this;
    }
}
