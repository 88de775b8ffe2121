package app.proto;

import java.util.Map;

public final class LabelMap extends b.e_2 {

    public Map<String, String> map;
    public Marker2 value;

    @Override
    public b.e_2 a(b.a_2 input) {
        // Each entry under tag 10 is added to the running map, and the returned map is stored back
        // so that the next entry uses it.
        Map<String, String> map = this.map;
        b.d_2.b_2 factory = b.d_2.a;
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag == 10) {
                    map = b.b_2.b(input, map, factory, 9, 9, null, 10, 18);
                    this.map = map;
                } else if (tag != 18) {
                    if (!input.m(tag)) {
                        break;
                    }
                } else {
                    // Tag 18 is created once and merges if it repeats.
                    if (this.value == null) {
                        this.value = new Marker2();
                    }
                    input.c(this.value);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public LabelMap() {
        clear();
    }

    public LabelMap clear() {
        this.map = null;
        this.value = null;
        return this;
    }
}
