package app.proto;

/**
 * Message with a single int value (field 1). A later occurrence overwrites an earlier one.
 */
public final class Count extends b.e_2 {
    public int value;

    public Count() {
        clear();
    }

    public Count clear() {
        value = 0;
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
                    value = input.n();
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
