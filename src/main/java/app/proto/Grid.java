package app.proto;

/**
 * The rows and columns fields are int varints, and size is a 64-bit varint read with input.p().
 */
public final class Grid extends b.e_2 {
    public int rows;
    public int columns;
    public Position head;
    public Position body;
    public Position tail;
    public long size;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.rows = input.n();
                    continue;
                case 16:
                    this.columns = input.n();
                    continue;
                // The head, body and tail fields each keep a single Position that repeated tags
                // merge into. clear() sets them back to null.
                case 26:
                    if (this.head == null) {
                        this.head = new Position();
                    }
                    input.c(this.head);
                    continue;
                case 34:
                    if (this.body == null) {
                        this.body = new Position();
                    }
                    input.c(this.body);
                    continue;
                case 42:
                    if (this.tail == null) {
                        this.tail = new Position();
                    }
                    input.c(this.tail);
                    continue;
                case 48:
                    this.size = input.p();
                    continue;
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Grid() {
        clear();
    }

    public Grid clear() {
        this.rows = 0;
        this.columns = 0;
        this.head = null;
        this.body = null;
        this.tail = null;
        this.size = 0;
        return this;
    }

}
