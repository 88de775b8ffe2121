/*
 * Parses a list message: a Node2 header on field 1 and repeated Item entries on field 2. The
 * nested Item type holds an int id and an Envelope detail. Consecutive field-2 entries are counted
 * first, so the items array is grown once per run, keeping earlier items and appending the new
 * ones. Item supplies a lazily created shared empty array, which clear uses so that items starts
 * empty rather than null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ListMessage extends MessageNano {

    public Node2 header;
    public Item[] items;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Node2();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    // Counts this entry and the field-2 entries right after it, then rewinds. One
                    // allocation covers the run; a field-2 entry that comes after some other field
                    // starts a new run and a new copy.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    Item[] existing = this.items;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    Item[] merged = new Item[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    // Every entry except the last is followed by a readTag that consumes the next
                    // 18; the last one leaves the following tag for the outer loop. Example: with
                    // 1 held item and 2 new, total is 3; index 1 is read here and index 2 below.
                    while (length < total - 1) {
                        merged[length] = new Item();
                        input.readMessage(merged[length]);
                        input.readTag();
                        length++;
                    }
                    merged[length] = new Item();
                    input.readMessage(merged[length]);
                    this.items = merged;
                } else if (!input.skipField(tag)) {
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
     * One list entry: field 1 (tag 8) is the id, a varint that overwrites on repeat. Field 2 (tag
     * 18) is the detail sub-message, which a repeat merges into.
     */
    public static final class Item extends MessageNano {

        /**
         * volatile lets the double-checked locking in emptyArray() return the array without taking
         * the lock once it exists.
         */
        public static volatile Item[] emptyArray;

        public int id;
        public Envelope detail;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag == 18) {
                            if (this.detail == null) {
                                this.detail = new Envelope();
                            }
                            input.readMessage(this.detail);
                        } else if (!input.skipField(tag)) {
                            break;
                        }
                    } else {
                        this.id = input.readInt32();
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

        public static Item[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
