package app.proto;

/**
 * Message with a mode and a repeated list of strings.
 */
public final class Names extends b.e_2 {
    public int mode;
    public String[] list;

    public Names() {
        clear();
    }

    public Names clear() {
        mode = 0;
        list = b.j_2.c;
        return this;
    }

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    mode = input.n();
                    break;
                case 18: {
                    // The repeat count includes this tag. Strings are appended after existing
                    // ones.
                    int repeat = b.j_2.a(input, 18);
                    String[] current = list;
                    int oldCount = current == null ? 0 : current.length;
                    String[] merged = new String[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // No tag is consumed after the last string.
                    while (index < merged.length - 1) {
                        merged[index] = input.q();
                        input.r();
                        index++;
                    }
                    merged[index] = input.q();
                    list = merged;
                    break;
                }
                case 24:
                    // Field 3 is read and discarded.
                    input.n();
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
