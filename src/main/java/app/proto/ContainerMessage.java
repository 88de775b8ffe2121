package app.proto;

public final class ContainerMessage extends b.e_2 {

    public Pair2 inner;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag != 10) {
                    if (!input.m(tag)) {
                        break;
                    }
                } else {
                    // Repeated occurrences of tag 10 merge into the same inner instance.
                    if (this.inner == null) {
                        this.inner = new Pair2();
                    }
                    input.c(this.inner);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public ContainerMessage() {
        clear();
    }

    public ContainerMessage clear() {
        this.inner = null;
        return this;
    }
}
