package app.proto;

/**
 * The delay field is read with input.n() and the duration field with input.p(), so only duration
 * is held as a long.
 */
public final class Timing extends b.e_2 {
    public int delay;
    public long duration;
    public float scaleX;
    public float scaleY;
    public boolean repeat;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.delay = input.n();
                    continue;
                case 16:
                    this.duration = input.p();
                    continue;
                case 29:
                    this.scaleX = Float.intBitsToFloat(input.j());
                    continue;
                case 37:
                    this.scaleY = Float.intBitsToFloat(input.j());
                    continue;
                case 40:
                    // Any later occurrence of the tag overwrites an earlier one, so the last value
                    // wins.
                    this.repeat = input.g();
                    continue;
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Timing() {
        clear();
    }

    public Timing clear() {
        this.delay = 0;
        this.duration = 0;
        this.scaleX = 0;
        this.scaleY = 0;
        this.repeat = false;
        return this;
    }

}
