package b;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

/**
 * The reader under the b messages' one-letter names: codec.CodedInput, and so wire.CodedInput,
 * which the wire and codec messages nested in a b message parse with.
 */
public class a_2 extends codec.CodedInput {
    /** The limit that s() goes back to, as e(int) returned it. */
    public int g;

    public a_2(@NonNull CodedInputByteBufferNano nano) {
        super(nano);
    }

    public int r() {
        return readTag();
    }

    public boolean m(int tag) {
        return skipField(tag);
    }

    public int n() {
        return readInt32();
    }

    public long p() {
        return readInt64();
    }

    public boolean g() {
        return readBool();
    }

    public int j() {
        return readRawLittleEndian32();
    }

    public String q() {
        return readString();
    }

    public void c(@NonNull MessageNano message) {
        readMessage(message);
    }

    public int e(int byteLimit) {
        return pushLimit(byteLimit);
    }

    /** The library's popLimit(g). */
    public void s() {
        nano.popLimit(g);
    }

    public int d() {
        return getPosition();
    }

    public int a() {
        return getBytesUntilLimit();
    }

    public void k(int position) {
        rewindToPosition(position);
    }
}
