package app.proto;

/**
 * Message with eight optional nested fields (fields 1 to 8, all length-delimited), all null until
 * seen.
 */
public final class Node extends b.e_2 {
    public static volatile Node[] defaults;
    public Timing alpha;
    public Sample3 beta;
    public Layer gamma;
    public Frame delta;
    public Stats epsilon;
    public Track2 zeta;
    public KeyedValue eta;
    public Grid theta;

    /**
     * Returns one shared zero-length array. The volatile field and double null check keep it a
     * single instance.
     */
    public static Node[] emptyArray() {
        if (defaults == null) {
            synchronized (b.b_2.b_4) {
                if (defaults == null) {
                    defaults = new Node[0];
                }
            }
        }
        return defaults;
    }

    public Node() {
        clear();
    }

    public Node clear() {
        alpha = null;
        beta = null;
        gamma = null;
        delta = null;
        epsilon = null;
        zeta = null;
        eta = null;
        theta = null;
        return this;
    }

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Each nested field is created on first occurrence. Later occurrences of the
                    // same tag merge into that instance, so absent fields stay null.
                    if (alpha == null) {
                        alpha = new Timing();
                    }
                    input.c(alpha);
                    break;
                case 18:
                    if (beta == null) {
                        beta = new Sample3();
                    }
                    input.c(beta);
                    break;
                case 26:
                    if (gamma == null) {
                        gamma = new Layer();
                    }
                    input.c(gamma);
                    break;
                case 34:
                    if (delta == null) {
                        delta = new Frame();
                    }
                    input.c(delta);
                    break;
                case 42:
                    if (epsilon == null) {
                        epsilon = new Stats();
                    }
                    input.c(epsilon);
                    break;
                case 50:
                    if (zeta == null) {
                        zeta = new Track2();
                    }
                    input.c(zeta);
                    break;
                case 58:
                    if (eta == null) {
                        eta = new KeyedValue();
                    }
                    input.c(eta);
                    break;
                case 66:
                    if (theta == null) {
                        theta = new Grid();
                    }
                    input.c(theta);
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
