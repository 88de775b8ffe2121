/*
 * Decodes a protobuf-nano message with an int kind (field 1), a repeated Item list (field 2) and a
 * repeated RootMessage list (field 3). mergeFrom loops over tags until the end of input or an
 * end-group tag. It stores kind, appends each run of repeated entries to whatever the arrays
 * already hold, and skips unknown fields. The constructor calls clear(), so the fields start at
 * zero and at shared empty arrays instead of null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Bundle extends MessageNano {
    /**
     * Shared zero-length array created by emptyArray(); volatile so other threads see the array
     * written under the lock.
     */
    public static volatile Bundle[] defaults;
    public int kind;
    public Item[] ranges;
    public RootMessage[] items;

    /**
     * Double-checked lazy init: the second null test under the shared LAZY_INIT_LOCK keeps two
     * racing first calls from creating separate arrays, and later calls return the same instance
     * unless the public field is reassigned.
     */
    public static Bundle[] emptyArray() {
        if (defaults == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaults == null) {
                    defaults = new Bundle[0];
                }
            }
        }
        return defaults;
    }

    public Bundle() {
        clear();
    }

    public Bundle clear() {
        kind = 0;
        ranges = Item.emptyArray();
        items = RootMessage.emptyArray();
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int value = input.readInt32();
                    // Only 0 to 3 are kept; any other value is consumed from the stream but leaves
                    // kind unchanged, e.g. 7 is dropped and kind keeps its previous value (0 after
                    // clear).
                    if (value != 0 && value != 1 && value != 2 && value != 3) {
                        break;
                    }
                    kind = value;
                    break;
                }
                case 18: {
                    // Counts the consecutive field-2 tags, including the one just read, so the
                    // array grows once for the whole run; the count is at least 1.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    Item[] current = ranges;
                    int oldCount = current == null ? 0 : current.length;
                    Item[] merged = new Item[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    // Each element but the last is followed by readTag() to consume the next
                    // repeated tag, and the last is read without it so the outer readTag() sees
                    // the following field. Example: 2 old entries and a run of 3 give length 5,
                    // with indices 2 and 3 filled here and 4 below.
                    while (index < merged.length - 1) {
                        merged[index] = new Item();
                        input.readMessage(merged[index]);
                        input.readTag();
                        index++;
                    }
                    merged[index] = new Item();
                    input.readMessage(merged[index]);
                    ranges = merged;
                    break;
                }
                case 26: {
                    // Same one-allocation append pattern as field 2, applied to RootMessage
                    // entries.
                    int repeat = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    RootMessage[] current = items;
                    int oldCount = current == null ? 0 : current.length;
                    RootMessage[] merged = new RootMessage[oldCount + repeat];
                    if (oldCount != 0) {
                        System.arraycopy(current, 0, merged, 0, oldCount);
                    }
                    int index = oldCount;
                    while (index < merged.length - 1) {
                        merged[index] = new RootMessage();
                        input.readMessage(merged[index]);
                        input.readTag();
                        index++;
                    }
                    merged[index] = new RootMessage();
                    input.readMessage(merged[index]);
                    items = merged;
                    break;
                }
                default:
                    // skipField returns false on an end-group tag, which ends this message as end
                    // of input does.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
