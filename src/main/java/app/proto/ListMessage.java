package app.proto;

public final class ListMessage extends b.e_2 {

    public Node2 header;
    public Item[] items;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            int tag = input.r();
            if (tag != 0) {
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Node2();
                    }
                    input.c(this.header);
                } else if (tag == 18) {
                    // The count includes this item and the following entries with tag 18. The last
                    // item is parsed without consuming another tag.
                    int added = b.j_2.a(input, 18);
                    Item[] existing = this.items;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    Item[] merged = new Item[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = new Item();
                        input.c(merged[length]);
                        input.r();
                        length++;
                    }
                    merged[length] = new Item();
                    input.c(merged[length]);
                    this.items = merged;
                } else if (!input.m(tag)) {
                    break;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public ListMessage() {
        clear();
    }

    public ListMessage clear() {
        this.header = null;
        this.items = Item.emptyArray();
        return this;
    }

    /**
     * An entry of the items list: an id under tag 8 and a detail under tag 18.
     */
    public static final class Item extends b.e_2 {

        public static volatile Item[] emptyArray;

        public int id;
        public Envelope detail;

        @Override
        public b.e_2 a(b.a_2 input) {
            while (true) {
                int tag = input.r();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag == 18) {
                            // Repeated occurrences of tag 18 merge into the same detail.
                            if (this.detail == null) {
                                this.detail = new Envelope();
                            }
                            input.c(this.detail);
                        } else if (!input.m(tag)) {
                            break;
                        }
                    } else {
                        this.id = input.n();
                    }
                } else {
                    return this;
                }
            }
            return this;
        }

        public Item() {
            clear();
        }

        /**
         * A shared zero-length array published through the volatile field, used by the clear() of
         * the containing list.
         */
        public static Item[] emptyArray() {
            if (emptyArray == null) {
                synchronized (b.b_2.b_4) {
                    if (emptyArray == null) {
                        emptyArray = new Item[0];
                    }
                }
            }
            return emptyArray;
        }

        public Item clear() {
            this.id = 0;
            this.detail = null;
            return this;
        }
    }
}
