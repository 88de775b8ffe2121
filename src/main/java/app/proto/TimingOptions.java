package app.proto;

public final class TimingOptions extends b.e_2 {

    public int level;
    public boolean enabled;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag == 8) {
                    this.level = input.n();
                } else if (tag == 16) {
                    this.enabled = input.g();
                } else if (!input.m(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    /**
     * The constructor starts from the same defaults that clear() restores.
     */
    public TimingOptions() {
        clear();
    }

    public TimingOptions clear() {
        this.level = 0;
        this.enabled = false;
        return this;
    }
}
