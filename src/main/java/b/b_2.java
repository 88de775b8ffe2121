package b;

import java.util.Map;

import wire.Internal;

/**
 * wire.Internal under the b messages' names.
 */
public final class b_2 {
    public static final Object b_4 = Internal.LAZY_INIT_LOCK;

    private b_2() {
    }

    public static <K, V> Map<K, V> b(a_2 input, Map<K, V> map, d_2.b_2 mapFactory, int keyType,
            int valueType, V value, int keyTag, int valueTag) {
        return Internal.mergeMapEntry(input, map, mapFactory, keyType, valueType, value, keyTag,
                valueTag);
    }
}
