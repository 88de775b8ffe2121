package app.proto;

public final class ChoiceMessage extends b.e_2 {

    public static volatile ChoiceMessage[] emptyArray;
    public Color2 first;
    public Names second;

    @Override
    public b.e_2 a(b.a_2 input) {
        // Tags 10 and 18 each select the sub-message that the shared read below parses.
        b.e_2 message;
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (!input.m(tag)) {
                            break;
                        }
                        // Skips the unknown field without reaching the shared read, because
                        // message would not be set on this path.
                        continue;
                    } else {
                        if (this.second == null) {
                            this.second = new Names();
                        }
                        message = this.second;
                    }
                } else {
                    if (this.first == null) {
                        this.first = new Color2();
                    }
                    message = this.first;
                }
                input.c(message);
            } else {
                return this;
            }
        }
        return this;
    }

    public ChoiceMessage() {
        clear();
    }

    /**
     * Double-checked lazy creation of the shared zero-length array.
     */
    public static ChoiceMessage[] emptyArray() {
        if (emptyArray == null) {
            synchronized (b.b_2.b_4) {
                if (emptyArray == null) {
                    emptyArray = new ChoiceMessage[0];
                }
            }
        }
        return emptyArray;
    }

    public ChoiceMessage clear() {
        this.first = null;
        this.second = null;
        return this;
    }
}
