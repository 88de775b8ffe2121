package app.proto;

/**
 * The label field resets to "" and never to null, while the floats reset to zero.
 */
public final class Text extends b.e_2 {
    public float alpha;
    public String label;
    public float offsetX;
    public float offsetY;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 13:
                    this.alpha = Float.intBitsToFloat(input.j());
                    continue;
                case 18:
                    this.label = input.q();
                    continue;
                case 29:
                    this.offsetX = Float.intBitsToFloat(input.j());
                    continue;
                case 37:
                    this.offsetY = Float.intBitsToFloat(input.j());
                    continue;
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Text() {
        clear();
    }

    public Text clear() {
        this.alpha = 0;
        this.label = "";
        this.offsetX = 0;
        this.offsetY = 0;
        return this;
    }

}
