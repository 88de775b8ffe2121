package app.proto;

public final class HeaderMessage extends b.e_2 {

    public Node2 info;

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
                    // Repeated occurrences of tag 10 merge into the same info instance.
                    if (this.info == null) {
                        this.info = new Node2();
                    }
                    input.c(this.info);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public HeaderMessage() {
        clear();
    }

    public HeaderMessage clear() {
        this.info = null;
        return this;
    }
}
