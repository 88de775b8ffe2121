package codec;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.CodedInputByteBufferNano;

/**
 * The reader under the codec messages' names: wire.CodedInput, with bytesUntilLimit for
 * getBytesUntilLimit and sizeLimit with refreshLimit for the library's popLimit.
 */
public class CodedInput extends wire.CodedInput {
    /** The limit that refreshLimit goes back to, as pushLimit returned it. */
    public int sizeLimit;

    public CodedInput(@NonNull CodedInputByteBufferNano nano) {
        super(nano);
    }

    public int bytesUntilLimit() {
        return getBytesUntilLimit();
    }

    /** The library's popLimit(sizeLimit). */
    public void refreshLimit() {
        nano.popLimit(sizeLimit);
    }
}
