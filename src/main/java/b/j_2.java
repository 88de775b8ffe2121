package b;

import com.google.protobuf.nano.WireFormatNano;

import wire.WireFormat;

/**
 * wire.WireFormat under the b messages' names.
 */
public final class j_2 {
    public static final int[] a = WireFormatNano.EMPTY_INT_ARRAY;
    public static final float[] b = WireFormatNano.EMPTY_FLOAT_ARRAY;
    public static final String[] c = WireFormatNano.EMPTY_STRING_ARRAY;

    private j_2() {
    }

    public static int a(a_2 input, int tag) {
        return WireFormat.getRepeatedFieldArrayLength(input, tag);
    }
}
