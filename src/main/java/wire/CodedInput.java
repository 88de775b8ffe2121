package wire;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOError;
import java.io.IOException;

/**
 * The reader that the messages of app.proto parse with: protobuf-javanano's
 * CodedInputByteBufferNano under the library's own member names. codec.CodedInput and b.a_2 are
 * this reader under their names. The parse methods declare no IOException, so the library's goes
 * on unchecked, and b.e_2.mergeFrom hands it back to the library as it was thrown.
 */
public class CodedInput {
    /** The limit that recomputeBufferSizeAfterLimit goes back to, as pushLimit returned it. */
    public int currentLimit;
    protected final CodedInputByteBufferNano nano;

    public CodedInput(@NonNull CodedInputByteBufferNano nano) {
        this.nano = nano;
    }

    /** One call of the library whose IOException goes on unchecked. */
    interface Read<T> {
        T run() throws IOException;
    }

    static <T> T io(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new IOError(e);
        }
    }

    public int readTag() {
        return io(nano::readTag);
    }

    public boolean skipField(int tag) {
        return io(() -> nano.skipField(tag));
    }

    public int readInt32() {
        return io(nano::readInt32);
    }

    public long readInt64() {
        return io(nano::readInt64);
    }

    public boolean readBool() {
        return io(nano::readBool);
    }

    public int readFixed32() {
        return io(nano::readFixed32);
    }

    public int readRawLittleEndian32() {
        return io(nano::readRawLittleEndian32);
    }

    public long readRawLittleEndian64() {
        return io(nano::readRawLittleEndian64);
    }

    public String readString() {
        return io(nano::readString);
    }

    public void readMessage(@NonNull MessageNano message) {
        io(() -> {
            nano.readMessage(message);
            return null;
        });
    }

    public int pushLimit(int byteLimit) {
        return io(() -> nano.pushLimit(byteLimit));
    }

    /** The library's popLimit(currentLimit). */
    public void recomputeBufferSizeAfterLimit() {
        nano.popLimit(currentLimit);
    }

    public int getPosition() {
        return nano.getPosition();
    }

    public int getBytesUntilLimit() {
        return nano.getBytesUntilLimit();
    }

    public void rewindToPosition(int position) {
        nano.rewindToPosition(position);
    }
}
