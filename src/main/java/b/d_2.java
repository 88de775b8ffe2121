package b;

import com.google.protobuf.nano.MapFactories;

import java.util.Map;

/**
 * protobuf-javanano's MapFactories under the b messages' names: a is the library's map factory,
 * and wire.MapFactories and codec.MapEntries hand on this one.
 */
public final class d_2 {
    public static final b_2 a = new b_2() {
        @Override
        public <K, V> Map<K, V> forMap(Map<K, V> oldMap) {
            return MapFactories.getMapFactory().forMap(oldMap);
        }
    };

    private d_2() {
    }

    /** The library's MapFactory: codec.MapEntries.Codec, and so wire.MapFactories.MapFactory. */
    public interface b_2 extends codec.MapEntries.Codec {
    }
}
