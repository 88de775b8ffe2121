package wire;

import com.google.protobuf.nano.InternalNano;

import java.util.Map;

/**
 * protobuf-javanano's InternalNano, the members that the messages use, for the wire reader.
 */
public final class Internal {
    public static final Object LAZY_INIT_LOCK = InternalNano.LAZY_INIT_LOCK;

    private Internal() {
    }

    public static <K, V> Map<K, V> mergeMapEntry(CodedInput input, Map<K, V> map,
            MapFactories.MapFactory mapFactory, int keyType, int valueType, V value, int keyTag,
            int valueTag) {
        return CodedInput.io(() -> InternalNano.mergeMapEntry(input.nano, map, mapFactory, keyType,
                valueType, value, keyTag, valueTag));
    }
}
