package app.proto;

/**
 * Message with a level, a total, a limit and a repeated list of buckets.
 */
public final class Metrics extends b.e_2 {
    public int level;
    public long total;
    public int limit;
    public RootMessage[] buckets;

    public Metrics() {
        clear();
    }

    public Metrics clear() {
        level = 0;
        total = 0L;
        limit = 0;
        buckets = RootMessage.emptyArray();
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
                    level = input.n();
                    break;
                case 16:
                    total = input.p();
                    break;
                case 24:
                    limit = input.n();
                    break;
                case 34: {
                    // The repeat count includes this tag. Buckets are appended to existing ones.
                    int repeat = b.j_2.a(input, 34);
                    RootMessage[] current = buckets;
                    int oldCount = current == null ? 0 : current.length;
                    RootMessage[] merged = new RootMessage[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // The tag after the final bucket is left for the outer loop.
                    while (index < merged.length - 1) {
                        merged[index] = new RootMessage();
                        input.c(merged[index]);
                        input.r();
                        index++;
                    }
                    merged[index] = new RootMessage();
                    input.c(merged[index]);
                    buckets = merged;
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
