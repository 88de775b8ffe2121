package app.proto;

import java.util.Map;

public final class Metadata2 extends b.e_2 {
    public String name;
    public String title;
    public Map<String, String> attributes;

    @Override
    public b.e_2 a(b.a_2 input) {
        // Every map entry created while parsing this message comes from this factory.
        b.d_2.b_2 mapFactory = b.d_2.a;
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.q();
                    continue;
                case 18:
                    this.title = input.q();
                    continue;
                case 26:
                    // Entries are added to the existing map, or to a new one when attributes is
                    // null. The last four arguments appear to be the entry wire tags.
                    this.attributes = b.b_2.b(input, this.attributes, mapFactory, 9, 9, null, 10, 18);
                    continue;
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Metadata2() {
        clear();
    }

    /**
     * Sets attributes to null, not to an empty map.
     */
    public Metadata2 clear() {
        this.name = "";
        this.title = "";
        this.attributes = null;
        return this;
    }

}
