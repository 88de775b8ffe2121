package b;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOError;
import java.io.IOException;

/**
 * protobuf-javanano's MessageNano as the messages of app.proto extend it, a(a_2) being their
 * parse. wire.Message and codec.Message extend this class, so that the three families nest in one
 * another. The library's mergeFrom parses through a(a_2) and throws the IOException of the
 * library that the reader passed on unchecked.
 */
public abstract class e_2 extends MessageNano {

    public abstract e_2 a(a_2 input);

    @Override
    public MessageNano mergeFrom(@NonNull CodedInputByteBufferNano input) throws IOException {
        try {
            return a(new a_2(input));
        } catch (IOError e) {
            throw (IOException) e.getCause();
        }
    }
}
