package app.proto;

/**
 * Message with an id, a version, a stamp and a repeated list of entries.
 */
public final class Snapshot extends b.e_2 {
    public int id;
    public int version;
    public long stamp;
    public RootMessage[] entries;

    public Snapshot() {
        clear();
    }

    public Snapshot clear() {
        id = 0;
        version = 0;
        stamp = 0L;
        entries = RootMessage.emptyArray();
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
                    id = input.n();
                    break;
                case 16:
                    version = input.n();
                    break;
                case 24:
                    stamp = input.p();
                    break;
                case 34: {
                    // The repeat count includes this tag. Entries are appended to any already
                    // parsed.
                    int repeat = b.j_2.a(input, 34);
                    RootMessage[] current = entries;
                    int oldCount = current == null ? 0 : current.length;
                    RootMessage[] merged = new RootMessage[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // The tag after the final entry is left for the outer loop.
                    while (index < merged.length - 1) {
                        merged[index] = new RootMessage();
                        input.c(merged[index]);
                        input.r();
                        index++;
                    }
                    merged[index] = new RootMessage();
                    input.c(merged[index]);
                    entries = merged;
                    break;
                }
                case 42:
                    // Field 5 is read and discarded.
                    input.q();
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
