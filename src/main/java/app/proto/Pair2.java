package app.proto;

/**
 * Message holding two strings, both defaulting to empty rather than null.
 */
public final class Pair2 extends b.e_2 {
    public static volatile Pair2[] defaults;
    public String first;
    public String second;

    /**
     * Returns one shared zero-length array, created once under the lock. The second null check
     * covers concurrent first callers.
     */
    public static Pair2[] emptyArray() {
        if (defaults == null) {
            synchronized (b.b_2.b_4) {
                if (defaults == null) {
                    defaults = new Pair2[0];
                }
            }
        }
        return defaults;
    }

    public Pair2() {
        clear();
    }

    public Pair2 clear() {
        first = "";
        second = "";
        return this;
    }

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    first = input.q();
                    break;
                case 18:
                    second = input.q();
                    break;
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
