package app.proto;

public final class ValueList extends b.e_2 {

    /**
     * Appends values in the same way as PackedIntList: packed under tag 10 and unpacked under tag
     * 8.
     */
    public int[] values;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 10) {
                        // packed encoding: count the values first, then rewind and read them
                        int oldLimit = input.e(input.n());
                        int start = input.d();
                        int count = 0;
                        while (input.a() > 0) {
                            input.n();
                            count++;
                        }
                        // The second pass starts at the recorded start position and fills the
                        // slots counted by the first pass.
                        input.k(start);
                        int[] existing = this.values;
                        int length = existing == null ? 0 : existing.length;
                        int total = count + length;
                        int[] merged = new int[total];
                        if (length != 0) {
                            System.arraycopy(existing, 0, merged, 0, length);
                        }
                        while (length < total) {
                            merged[length] = input.n();
                            length++;
                        }
                        this.values = merged;
                        input.g = oldLimit;
                        input.s();
                    } else if (!input.m(tag)) {
                        break;
                    }
                } else {
                    // The count covers this entry and the adjacent entries with tag 8, so one tag
                    // is consumed between values but none after the last.
                    int added = b.j_2.a(input, 8);
                    int[] existing = this.values;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    int[] merged = new int[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = input.n();
                        input.r();
                        length++;
                    }
                    merged[length] = input.n();
                    this.values = merged;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public ValueList() {
        clear();
    }

    public ValueList clear() {
        this.values = b.j_2.a;
        return this;
    }
}
