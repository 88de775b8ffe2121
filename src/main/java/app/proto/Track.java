package app.proto;

public final class Track extends b.e_2 {
    public Sample2[] entries;
    public int mode;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // The count comes from b.j_2.a and includes the tag that was already read,
                    // which is why the loop reads count-1 elements with a trailing tag skip each.
                    var index = b.j_2.a(input, 10);
                    var data = this.entries;
                    var base = data == null ? 0 : data.length;
                    var updated = new Sample2[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Sample2();
                        input.c(updated[base]);
                        input.r();
                        base++;
                    }
                    updated[base] = new Sample2();
                    input.c(updated[base]);
                    this.entries = updated;
                    continue;
                }
                // Only codes 0 to 3 are accepted. Any other code keeps the previous mode.
                case 16: {
                    int code = input.n();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.mode = code;
                        default:
                            continue;
                    }
                }
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Track() {
        clear();
    }

    public Track clear() {
        this.entries = Sample2.emptyArray();
        this.mode = 0;
        return this;
    }

}
