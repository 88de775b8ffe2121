package app.proto;

/**
 * Accepts the values both as separate varints and as one packed block, and appends from either
 * form.
 */
public final class Sequence extends b.e_2 {
    public int[] values;
    public int mode;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // In unpacked form, a run of 3 added to 2 existing values grows the array to
                    // 5.
                    var index = b.j_2.a(input, 8);
                    var data = this.values;
                    var base = data == null ? 0 : data.length;
                    var updated = new int[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = input.n();
                        input.r();
                        base++;
                    }
                    updated[base] = input.n();
                    this.values = updated;
                    continue;
                }
                case 10: {
                    // Packed values: count them first, then rewind and read them.
                    var length = input.n();
                    // The limit returned here is saved so the outer bound can be restored once
                    // this block has been read.
                    var limit = input.e(length);
                    var scan = input.d();
                    length = 0;
                    // The first pass only counts varints up to the limit. For example, bytes
                    // holding 5 varints give a length of 5.
                    while (input.a() > 0) {
                        input.n();
                        length++;
                    }
                    // Rewinding to the saved position lets the second pass fill the array that was
                    // sized exactly.
                    input.k(scan);
                    var data = this.values;
                    var base = data == null ? 0 : data.length;
                    var updated = new int[base + length];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    for (int i = base; i < updated.length; i++) {
                        updated[i] = input.n();
                    }
                    this.values = updated;
                    // The outer limit is restored before input.s(), or the next reads would stop
                    // at the end of this block.
                    input.g = limit;
                    input.s();
                    continue;
                }
                case 16: {
                    int code = input.n();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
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

    public Sequence() {
        clear();
    }

    public Sequence clear() {
        // Resets values to the shared empty int array from b.j_2.
        this.values = b.j_2.a;
        this.mode = 0;
        return this;
    }

}
