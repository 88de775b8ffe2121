package app.proto;

public final class Section extends b.e_2 {
    public int version;
    public Bundle[] items;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.version = input.n();
                    continue;
                // Runs of this tag are read into a grown copy of the array. For example, an
                // existing array of 2 items plus a run of 3 gives 5 slots, with the old 2 copied
                // first.
                case 18: {
                    var index = b.j_2.a(input, 18);
                    var data = this.items;
                    var base = data == null ? 0 : data.length;
                    var updated = new Bundle[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Bundle();
                        input.c(updated[base]);
                        // This consumes the repeated tag that sits between elements. The final
                        // element is read after the loop, so the tag that follows it is left for
                        // the outer loop.
                        input.r();
                        base++;
                    }
                    updated[base] = new Bundle();
                    input.c(updated[base]);
                    this.items = updated;
                    continue;
                }
                case 26: {
                    // Read and discarded.
                    input.q();
                    continue;
                }
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Section() {
        clear();
    }

    public Section clear() {
        this.version = 0;
        this.items = Bundle.emptyArray();
        return this;
    }

}
