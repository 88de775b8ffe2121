package app.proto;

/**
 * Message with a kind, a name and two optional nested messages.
 */
public final class Group extends b.e_2 {
    public static volatile Group[] defaults;
    public int kind;
    public HeaderMessage info;
    public String name;
    public IntSeries options;

    /**
     * Returns one shared zero-length array, created once under the lock.
     */
    public static Group[] emptyArray() {
        if (defaults == null) {
            synchronized (b.b_2.b_4) {
                if (defaults == null) {
                    defaults = new Group[0];
                }
            }
        }
        return defaults;
    }

    public Group() {
        clear();
    }

    public Group clear() {
        kind = 0;
        info = null;
        name = "";
        options = null;
        return this;
    }

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    kind = input.n();
                    break;
                case 18:
                    // A repeated field 2 or 4 merges into the same nested instance.
                    if (info == null) {
                        info = new HeaderMessage();
                    }
                    input.c(info);
                    break;
                case 26:
                    name = input.q();
                    break;
                case 34:
                    if (options == null) {
                        options = new IntSeries();
                    }
                    input.c(options);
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
