package app.proto;

/**
 * Message holding a single optional nested header (field 1).
 */
public final class HeaderWrapper extends b.e_2 {
    public ToggleFlag header;

    public HeaderWrapper() {
        clear();
    }

    public HeaderWrapper clear() {
        header = null;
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
                    // A repeated field 1 merges into the existing header rather than replacing it.
                    if (header == null) {
                        header = new ToggleFlag();
                    }
                    input.c(header);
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
