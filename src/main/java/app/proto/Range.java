package app.proto;

public final class Range extends b.e_2 {

    public int start;
    public int end;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag == 8) {
                    // Only 0 to 6 are accepted. For example, a value of 9 leaves start unchanged,
                    // while end under tag 16 is stored without any range check.
                    int value = input.n();
                    // values outside the known range are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.start = value;
                            continue;
                    }
                } else if (tag == 16) {
                    this.end = input.n();
                } else if (!input.m(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public Range() {
        clear();
    }

    public Range clear() {
        this.start = 0;
        this.end = 0;
        return this;
    }
}
