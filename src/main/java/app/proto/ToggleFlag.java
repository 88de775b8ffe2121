package app.proto;

public final class ToggleFlag extends b.e_2 {

    public boolean flag;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag == 8) {
                    this.flag = input.g();
                } else if (!input.m(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public ToggleFlag() {
        clear();
    }

    public ToggleFlag clear() {
        this.flag = false;
        return this;
    }
}
