/*
 * Decodes a text label: position x and y (fields 1 and 2), a text string (field 3) and a scale
 * (field 4). The floats arrive as fixed 32-bit values, and the last occurrence of each field wins.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Label extends MessageNano {
    public float x;
    public float y;
    public String text;
    public float scale;

    public Label() {
        clear();
    }

    public Label clear() {
        x = 0.0f;
        y = 0.0f;
        text = "";
        scale = 0.0f;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 13:
                    // Wire type 5: four little-endian bytes are read as an int and reinterpreted
                    // bit for bit as an IEEE-754 float, not converted numerically.
                    x = Float.intBitsToFloat(input.readRawLittleEndian32());
                    break;
                case 21:
                    y = Float.intBitsToFloat(input.readRawLittleEndian32());
                    break;
                case 26:
                    text = input.readString();
                    break;
                case 37:
                    scale = Float.intBitsToFloat(input.readRawLittleEndian32());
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
