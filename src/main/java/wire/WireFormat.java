package wire;

import com.google.protobuf.nano.WireFormatNano;

/**
 * protobuf-javanano's WireFormatNano, the members that the messages use, for the wire reader.
 */
public final class WireFormat {
    public static final int[] EMPTY_INT_ARRAY = WireFormatNano.EMPTY_INT_ARRAY;
    public static final String[] EMPTY_STRING_ARRAY = WireFormatNano.EMPTY_STRING_ARRAY;

    private WireFormat() {
    }

    public static int getRepeatedFieldArrayLength(CodedInput input, int tag) {
        return CodedInput.io(() -> WireFormatNano.getRepeatedFieldArrayLength(input.nano, tag));
    }
}
