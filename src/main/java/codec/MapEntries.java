package codec;

import wire.MapFactories;

/**
 * wire.MapFactories under the codec messages' names: DEFAULT is the library's map factory.
 */
public final class MapEntries {
    public static final Codec DEFAULT = b.d_2.a;

    private MapEntries() {
    }

    /** The library's MapFactory; b.d_2.b_2 extends it. */
    public interface Codec extends MapFactories.MapFactory {
    }
}
