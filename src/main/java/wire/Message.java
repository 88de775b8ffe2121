package wire;

import b.a_2;
import b.e_2;

/**
 * A message of the wire family: b.e_2, the library's MessageNano, whose parse is
 * mergeFrom(CodedInput).
 */
public abstract class Message extends e_2 {

    public abstract Message mergeFrom(CodedInput input);

    @Override
    public e_2 a(a_2 input) {
        return mergeFrom(input);
    }
}
