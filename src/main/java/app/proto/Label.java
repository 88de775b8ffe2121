package app.proto;

/**
 * Label with fixed32 float coordinates, a text string and a scale.
 */
public final class Label extends b.e_2 {
    public float x;
    public float y;
    public String text;
    public float scale;

    public Label() {
        clear();
    }

    public Label clear() {
        x = 0.0f;
        y = 0.0f;
        text = "";
        scale = 0.0f;
        return this;
    }

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                // Tags 13, 21 and 37 are fields 1, 2 and 4 with wire type 5. Their 32 bits are
                // reinterpreted as a float, not converted from an integer.
                case 13:
                    x = Float.intBitsToFloat(input.j());
                    break;
                case 21:
                    y = Float.intBitsToFloat(input.j());
                    break;
                case 26:
                    text = input.q();
                    break;
                case 37:
                    scale = Float.intBitsToFloat(input.j());
                    break;
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
