package app.proto;

public final class IntListTriple extends b.e_2 {

    public PackedIntList first;
    public PackedIntList second;
    public PackedIntList third;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!input.m(tag)) {
                                break;
                            }
                        } else {
                            // The list is created lazily, so a field that never appears stays null
                            // after clear().
                            if (this.third == null) {
                                this.third = new PackedIntList();
                            }
                            input.c(this.third);
                        }
                    } else {
                        if (this.second == null) {
                            this.second = new PackedIntList();
                        }
                        input.c(this.second);
                    }
                } else {
                    if (this.first == null) {
                        this.first = new PackedIntList();
                    }
                    input.c(this.first);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public IntListTriple() {
        clear();
    }

    public IntListTriple clear() {
        this.first = null;
        this.second = null;
        this.third = null;
        return this;
    }
}
