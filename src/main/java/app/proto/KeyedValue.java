package app.proto;

public final class KeyedValue extends b.e_2 {

    public int count;
    public Envelope payload;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 16) {
                        this.count = input.n();
                    } else if (tag != 26) {
                        if (!input.m(tag)) {
                            break;
                        }
                    } else {
                        // A repeated payload entry merges into the existing Envelope instead of
                        // replacing it.
                        if (this.payload == null) {
                            this.payload = new Envelope();
                        }
                        input.c(this.payload);
                    }
                } else {
                    input.n();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public KeyedValue() {
        clear();
    }

    public KeyedValue clear() {
        this.count = 0;
        this.payload = null;
        return this;
    }
}
