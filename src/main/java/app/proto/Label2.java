package app.proto;

/**
 * Holds one string and resets it to "" rather than null.
 */
public final class Label2 extends b.e_2 {
    public String name;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.q();
                    continue;
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Label2() {
        clear();
    }

    public Label2 clear() {
        this.name = "";
        return this;
    }

}
