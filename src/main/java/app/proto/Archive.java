/*
 * Decodes a protobuf byte stream into an Archive that holds an array of Item messages, each with
 * two optional Node2 sub-messages. Archive.mergeFrom reads tags in a loop and gathers each run of
 * consecutive tag-10 entries into a grown copy of items. It hands each element's bytes to
 * Item.mergeFrom through readMessage. Item.mergeFrom keeps the start and end sub-messages and
 * consumes several scalar fields without storing them. Both constructors call clear, so a new
 * Archive starts with items set to the shared empty array from Item.getDefaults, and a new Item
 * starts with both fields null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Calling mergeFrom again on the same instance appends to items rather than replacing it, because
 * each new array starts with a copy of the current one.
 */
public final class Archive extends MessageNano {
    public Item[] items;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input or at the end of the enclosing
                // readMessage limit, and that is what ends the loop.
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 with the length-delimited wire type. The library counts
                    // this tag plus every immediately following tag 10 and then rewinds, so three
                    // back-to-back items give index 3.
                    var index = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    var data = this.items;
                    var base = data == null ? 0 : data.length;
                    var updated = new Item[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    // With base 2 and index 3, last is 4. The loop fills slots 2 and 3, each
                    // followed by readTag to swallow the next tag 10. Slot 4 is read below without
                    // taking a tag, so the outer readTag sees whatever comes after the run.
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Item();
                        input.readMessage(updated[base]);
                        input.readTag();
                        base++;
                    }
                    updated[base] = new Item();
                    input.readMessage(updated[base]);
                    this.items = updated;
                    continue;
                }
                default:
                    // skipField returns false for an end-group tag, which ends this message.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Archive() {
        clear();
    }

    public Archive clear() {
        this.items = Item.getDefaults();
        return this;
    }

    public static final class Item extends MessageNano {
        public Node2 start;
        public Node2 end;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                var tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // start is created only when null, so a repeated tag 10 merges into the
                        // existing object instead of replacing it.
                        if (this.start == null) {
                            this.start = new Node2();
                        }
                        input.readMessage(this.start);
                        continue;
                    // Tags 16 and 24 are varint fields 2 and 3.
                    case 16:
                    case 24: {
                        // Read and discarded.
                        input.readInt32();
                        continue;
                    }
                    case 34:
                        if (this.end == null) {
                            this.end = new Node2();
                        }
                        input.readMessage(this.end);
                        continue;
                    // Each of these reads four bytes, and the value is dropped.
                    case 45:
                    case 53: {
                        // Read and discarded.
                        input.readRawLittleEndian32();
                        continue;
                    }
                    case 56: {
                        // Read and discarded.
                        input.readInt32();
                        continue;
                    }
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Item() {
            clear();
        }

        /**
         * Shared zero-length array. volatile makes the reference set under the lock visible to
         * threads that take the fast path outside it.
         */
        public static volatile Item[] defaults;

        /**
         * Double-checked lazy init: the second null check stops a thread that waited on the lock
         * from making a second array. One shared instance works because a zero-length array holds
         * nothing to change, and mergeFrom always writes into a new array.
         */
        public static Item[] getDefaults() {
            if (defaults == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (defaults == null) {
                        defaults = new Item[0];
                    }
                }
            }
            return defaults;
        }

        public Item clear() {
            this.start = null;
            this.end = null;
            return this;
        }

    }

}
