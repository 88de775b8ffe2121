package app.proto;

public final class Metadata extends b.e_2 {

    public String name;
    public String type;
    public int kind;
    public String title;
    public String description;
    public String url;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag == 10) {
                    this.name = input.q();
                } else if (tag == 18) {
                    this.type = input.q();
                } else if (tag == 24) {
                    // Only 0 to 6 are stored. For any other value the previous kind is kept, and
                    // parsing goes on to the next tag.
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
                            this.kind = value;
                            continue;
                    }
                } else if (tag == 34) {
                    this.title = input.q();
                } else if (tag == 42) {
                    this.description = input.q();
                } else if (tag == 50) {
                    this.url = input.q();
                } else if (!input.m(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public Metadata() {
        clear();
    }

    /**
     * String fields reset to "" rather than null.
     */
    public Metadata clear() {
        this.name = "";
        this.type = "";
        this.kind = 0;
        this.title = "";
        this.description = "";
        this.url = "";
        return this;
    }
}
