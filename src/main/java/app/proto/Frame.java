package app.proto;

public final class Frame extends b.e_2 {
    public int kind;
    public Sample payload;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.kind = input.n();
                    continue;
                // The value is consumed but not stored, so it has no effect on the fields.
                case 16: {
                    // Read and discarded.
                    input.n();
                    continue;
                }
                case 26:
                    if (this.payload == null) {
                        this.payload = new Sample();
                    }
                    input.c(this.payload);
                    continue;
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Frame() {
        clear();
    }

    public Frame clear() {
        this.kind = 0;
        this.payload = null;
        return this;
    }

}
