package app.proto;

/**
 * Message holding a repeated list of Node messages.
 */
public final class Groups extends b.e_2 {
    public Node[] groups;

    public Groups() {
        clear();
    }

    public Groups clear() {
        groups = Node.emptyArray();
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
                    // Field 1 is read and discarded, so its value never reaches this object.
                    input.n();
                    break;
                case 18: {
                    // The repeat count includes this tag. New nodes are appended after existing
                    // ones.
                    int repeat = b.j_2.a(input, 18);
                    Node[] current = groups;
                    int oldCount = current == null ? 0 : current.length;
                    Node[] merged = new Node[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // The tag after the final node is left for the outer loop.
                    while (index < merged.length - 1) {
                        merged[index] = new Node();
                        input.c(merged[index]);
                        input.r();
                        index++;
                    }
                    merged[index] = new Node();
                    input.c(merged[index]);
                    groups = merged;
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
