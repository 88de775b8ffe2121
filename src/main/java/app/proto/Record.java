/*
 * Decodes a record that combines a 0/1 flag (field 1), a label string (field 3) and six optional
 * nested messages: Rect, Format, Text, Label, FloatValue and ToggleFlag at fields 2 and 4 to 8.
 * Nested parts stay null until present and merge into the existing instance when repeated, so a
 * record can be built up from several occurrences of the same field. Unknown fields are skipped
 * until end of input or an end-group tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Record extends MessageNano {
    public int flag;
    public Rect rect;
    public String label;
    public Format detail;
    public Text extra;
    public Label style;
    public FloatValue payload;
    public ToggleFlag header;

    public Record() {
        clear();
    }

    public Record clear() {
        flag = 0;
        rect = null;
        label = "";
        detail = null;
        extra = null;
        style = null;
        payload = null;
        header = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int value = input.readInt32();
                    // Only 0 and 1 are stored; e.g. a value of 2 is read and dropped, leaving flag
                    // at its previous value (0 after clear).
                    if (value != 0 && value != 1) {
                        break;
                    }
                    flag = value;
                    break;
                }
                case 18:
                    if (rect == null) {
                        rect = new Rect();
                    }
                    input.readMessage(rect);
                    break;
                case 26:
                    label = input.readString();
                    break;
                case 34:
                    if (detail == null) {
                        detail = new Format();
                    }
                    input.readMessage(detail);
                    break;
                case 42:
                    if (extra == null) {
                        extra = new Text();
                    }
                    input.readMessage(extra);
                    break;
                case 50:
                    // The style slot holds a Label, which Label.mergeFrom decodes from fixed32
                    // floats and a string.
                    if (style == null) {
                        style = new Label();
                    }
                    input.readMessage(style);
                    break;
                case 58:
                    if (payload == null) {
                        payload = new FloatValue();
                    }
                    input.readMessage(payload);
                    break;
                case 66:
                    // This is the same ToggleFlag type that HeaderWrapper carries at field 1; here
                    // it sits at field 8.
                    if (header == null) {
                        header = new ToggleFlag();
                    }
                    input.readMessage(header);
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
