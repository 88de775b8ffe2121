package codec;

import wire.WireFormat;

/**
 * wire.WireFormat under the codec messages' names.
 */
public final class Wire {
    public static final int[] EMPTY_INTS = WireFormat.EMPTY_INT_ARRAY;

    private Wire() {
    }

    public static int countRepeated(CodedInput input, int tag) {
        return WireFormat.getRepeatedFieldArrayLength(input, tag);
    }
}
