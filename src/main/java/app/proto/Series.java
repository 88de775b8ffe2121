package app.proto;

/**
 * Message with a count and a repeated list of points.
 */
public final class Series extends b.e_2 {
    public int count;
    public RootMessage[] points;

    public Series() {
        clear();
    }

    public Series clear() {
        count = 0;
        points = RootMessage.emptyArray();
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
                    // The count is stored as read and is never checked against the number of
                    // points.
                    count = input.n();
                    break;
                case 18: {
                    // The repeat count includes this tag. Points are appended after those already
                    // parsed.
                    int repeat = b.j_2.a(input, 18);
                    RootMessage[] current = points;
                    int oldCount = current == null ? 0 : current.length;
                    RootMessage[] merged = new RootMessage[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // No tag is consumed after the final point.
                    while (index < merged.length - 1) {
                        merged[index] = new RootMessage();
                        input.c(merged[index]);
                        input.r();
                        index++;
                    }
                    merged[index] = new RootMessage();
                    input.c(merged[index]);
                    points = merged;
                    break;
                }
                case 26:
                    // Field 3 is read and discarded.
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
