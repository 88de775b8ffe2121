/*
 * Decodes a text item: a label string in field 2 and three fixed32 floats in fields 1, 3 and 4,
 * each a raw four-byte little-endian value turned into a float by its bits. A repeated tag
 * overwrites the earlier value, and unknown fields are skipped. clear, run by the constructor,
 * zeroes the floats and sets label to "".
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Text extends MessageNano {
    public float alpha;
    public String label;
    public float offsetX;
    public float offsetY;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 13:
                    // Tag 13 is field 1 with the fixed32 wire type. intBitsToFloat keeps NaN and
                    // infinity bit patterns as they are.
                    this.alpha = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                case 18:
                    // Tag 18 is field 2, a length-delimited UTF-8 string.
                    this.label = input.readString();
                    continue;
                case 29:
                    this.offsetX = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                case 37:
                    this.offsetY = Float.intBitsToFloat(input.readRawLittleEndian32());
                    continue;
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Text() {
        clear();
    }

    public Text clear() {
        this.alpha = 0;
        this.label = "";
        this.offsetX = 0;
        this.offsetY = 0;
        return this;
    }

}
