package app.proto;

/**
 * Two repeated int fields, each accepted in unpacked (varint) or packed (length-delimited) form.
 */
public final class IntSeries extends b.e_2 {
    public int[] values;
    public int[] packedValues;

    public IntSeries() {
        clear();
    }

    public IntSeries clear() {
        values = b.j_2.a;
        packedValues = b.j_2.a;
        return this;
    }

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Unpacked field 1. The repeat count includes this tag, and values are
                    // appended to those already held.
                    int repeat = b.j_2.a(input, 8);
                    int[] current = values;
                    int oldCount = current == null ? 0 : current.length;
                    int[] merged = new int[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // No tag is consumed after the last value, because the outer loop reads the
                    // next tag.
                    while (index < merged.length - 1) {
                        merged[index] = input.n();
                        input.r();
                        index++;
                    }
                    merged[index] = input.n();
                    values = merged;
                    break;
                }
                case 10: {
                    // packed varints: count them first, then rewind and read
                    int length = input.n();
                    int limit = input.e(length);
                    int count = 0;
                    int mark = input.d();
                    while (input.a() > 0) {
                        input.n();
                        count++;
                    }
                    input.k(mark);
                    int[] current = values;
                    int oldCount = current == null ? 0 : current.length;
                    int[] merged = new int[oldCount + count];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    for (int index = oldCount; index < merged.length; index++) {
                        merged[index] = input.n();
                    }
                    values = merged;
                    // Restores the outer limit after the packed block, so parsing continues in the
                    // enclosing message.
                    input.g = limit;
                    input.s();
                    break;
                }
                case 16: {
                    // Unpacked field 2, appended like field 1.
                    int repeat = b.j_2.a(input, 16);
                    int[] current = packedValues;
                    int oldCount = current == null ? 0 : current.length;
                    int[] merged = new int[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    while (index < merged.length - 1) {
                        merged[index] = input.n();
                        input.r();
                        index++;
                    }
                    merged[index] = input.n();
                    packedValues = merged;
                    break;
                }
                case 18: {
                    // Packed field 2, with the same count-then-rewind steps as field 1.
                    int length = input.n();
                    int limit = input.e(length);
                    int count = 0;
                    int mark = input.d();
                    while (input.a() > 0) {
                        input.n();
                        count++;
                    }
                    input.k(mark);
                    int[] current = packedValues;
                    int oldCount = current == null ? 0 : current.length;
                    int[] merged = new int[oldCount + count];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    for (int index = oldCount; index < merged.length; index++) {
                        merged[index] = input.n();
                    }
                    packedValues = merged;
                    input.g = limit;
                    input.s();
                    break;
                }
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
