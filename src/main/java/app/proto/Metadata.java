/*
 * Parses a descriptive record of five strings and one int kind. Each string field overwrites its
 * value when repeated, and unknown fields are skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Metadata extends MessageNano {

    public String name;
    public String type;
    public int kind;
    public String title;
    public String description;
    public String url;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 18) {
                    this.type = input.readString();
                } else if (tag == 24) {
                    // Field 3 (tag 24) holds kind, and only values 0 to 6 are stored. For example,
                    // 9 is read and thrown away, and kind keeps its earlier value.
                    int value = input.readInt32();
                    // values outside the known range are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.kind = value;
                            // continue moves on to the next tag. A value outside the cases falls
                            // out of the switch, and the loop also goes on with kind unchanged.
                            continue;
                    }
                } else if (tag == 34) {
                    this.title = input.readString();
                } else if (tag == 42) {
                    this.description = input.readString();
                } else if (tag == 50) {
                    this.url = input.readString();
                } else if (!input.skipField(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public Metadata() {
        clear();
    }

    /**
     * Strings are reset to empty rather than null, so readers can use them without a null check.
     */
    public Metadata clear() {
        this.name = "";
        this.type = "";
        this.kind = 0;
        this.title = "";
        this.description = "";
        this.url = "";
        return this;
    }
}
