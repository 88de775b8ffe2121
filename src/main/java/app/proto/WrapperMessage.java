package app.proto;

public final class WrapperMessage extends b.e_2 {

    public Count wrapped;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag == 16) {
                        input.n();
                    } else if (tag != 26) {
                        if (!input.m(tag)) {
                            break;
                        }
                    } else {
                        // Repeated occurrences of tag 26 merge into the same Count.
                        if (this.wrapped == null) {
                            this.wrapped = new Count();
                        }
                        input.c(this.wrapped);
                    }
                } else {
                    input.q();
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public WrapperMessage() {
        clear();
    }

    public WrapperMessage clear() {
        this.wrapped = null;
        return this;
    }
}
