/*
 * Decodes a rectangle as four floats, left, top, right and bottom, at fields 1 to 4. Each is sent
 * as wire type 5 (fixed 32-bit), so the tags 13, 21, 29 and 37 step by 8.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Rect extends MessageNano {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Rect() {
        clear();
    }

    public Rect clear() {
        left = 0.0f;
        top = 0.0f;
        right = 0.0f;
        bottom = 0.0f;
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
                    // readRawLittleEndian32 assembles four bytes low byte first, and
                    // intBitsToFloat reinterprets those bits as a float; the values are stored as
                    // read, with no ordering between left and right enforced here.
                    left = Float.intBitsToFloat(input.readRawLittleEndian32());
                    break;
                case 21:
                    top = Float.intBitsToFloat(input.readRawLittleEndian32());
                    break;
                case 29:
                    right = Float.intBitsToFloat(input.readRawLittleEndian32());
                    break;
                case 37:
                    bottom = Float.intBitsToFloat(input.readRawLittleEndian32());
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
