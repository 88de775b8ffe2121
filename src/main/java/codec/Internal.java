package codec;

import java.util.Map;

/**
 * wire.Internal under the codec messages' names.
 */
public final class Internal {
    public static final Object LOCK = wire.Internal.LAZY_INIT_LOCK;

    private Internal() {
    }

    public static <K, V> Map<K, V> mapField(CodedInput input, Map<K, V> map,
            MapEntries.Codec codec, int keyType, int valueType, V value, int keyTag, int valueTag) {
        return wire.Internal.mergeMapEntry(input, map, codec, keyType, valueType, value, keyTag,
                valueTag);
    }
}
