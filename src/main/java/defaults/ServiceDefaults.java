package defaults;

/**
 * What a service answers to isAvailable unless it knows better: it is, once it exists.
 */
public final class ServiceDefaults {
    private ServiceDefaults() {
    }

    /**
     * This gives true for any non-null service and false for null.
     */
    public static boolean isAvailable(Object service) {
        return service != null;
    }
}
