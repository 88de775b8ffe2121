package wire;

/**
 * protobuf-javanano's MapFactories: mapFactory is the library's map factory.
 */
public final class MapFactories {
    public static final MapFactory mapFactory = b.d_2.a;

    private MapFactories() {
    }

    /** The library's MapFactory; codec.MapEntries.Codec and b.d_2.b_2 extend it. */
    public interface MapFactory extends com.google.protobuf.nano.MapFactories.MapFactory {
    }
}
