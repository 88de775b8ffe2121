package app.proto;

public final class EmptyMessage extends b.e_2 {

    @Override
    public b.e_2 a(b.a_2 input) {
        // no known fields: skip everything until the end or an unskippable tag
        while (true) {
            int tag = input.r();
            if (tag == 0 || !input.m(tag)) {
                return this;
            }
        }
    }
}
