/*
 * Parses a configuration message made of a PackedInts header, six repeated sub-message lists, a
 * repeated int list and a title string. Each branch of mergeFrom matches one wire tag. Repeated
 * messages grow their array once for each run of back-to-back entries that share a tag. The int
 * list accepts both the one-value-per-tag form and the packed form into the same array. Existing
 * contents are kept, so a second mergeFrom appends to the arrays, merges into the header and
 * overwrites the title.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FullConfig extends MessageNano {

    public PackedInts header;
    public Group[] items;
    public Marker[] groups;
    public Frame2[] ranges;
    public Pair2[] entries;
    public ValueHolder[] cells;
    public ChoiceMessage[] flags;
    /**
     * Filled from field 8 in either encoding; both paths append to this one array in the order the
     * values appear on the wire.
     */
    public int[] indices;
    public String title;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1, length-delimited. A second occurrence merges into the
                // existing header rather than replacing it.
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new PackedInts();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    // Counts how many field-2 entries follow in a row, the current one included,
                    // and leaves the input position unchanged. This lets the array below be sized
                    // once for the whole run.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    Group[] existing = this.items;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    Group[] merged = new Group[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    // Each entry except the last is read and then the tag after it is consumed,
                    // because the count guarantees that tag is 18 again. Example: with 2 items
                    // already held and 3 new entries, total is 5; indices 2 and 3 are read here
                    // and index 4 below.
                    while (length < total - 1) {
                        merged[length] = new Group();
                        input.readMessage(merged[length]);
                        input.readTag();
                        length++;
                    }
                    // The last entry is read without consuming the next tag, so the outer loop
                    // reads that tag and dispatches it.
                    merged[length] = new Group();
                    input.readMessage(merged[length]);
                    this.items = merged;
                } else if (tag == 26) {
                    // Tag 26 is field 3. It uses the same count, copy and fill scheme as items,
                    // but into groups.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    Marker[] existing = this.groups;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    Marker[] merged = new Marker[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = new Marker();
                        input.readMessage(merged[length]);
                        input.readTag();
                        length++;
                    }
                    merged[length] = new Marker();
                    input.readMessage(merged[length]);
                    this.groups = merged;
                } else if (tag == 34) {
                    // Tag 34 is field 4, filling ranges with the same scheme.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    Frame2[] existing = this.ranges;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    Frame2[] merged = new Frame2[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = new Frame2();
                        input.readMessage(merged[length]);
                        input.readTag();
                        length++;
                    }
                    merged[length] = new Frame2();
                    input.readMessage(merged[length]);
                    this.ranges = merged;
                } else if (tag == 42) {
                    // Tag 42 is field 5, filling entries with the same scheme.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    Pair2[] existing = this.entries;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    Pair2[] merged = new Pair2[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = new Pair2();
                        input.readMessage(merged[length]);
                        input.readTag();
                        length++;
                    }
                    merged[length] = new Pair2();
                    input.readMessage(merged[length]);
                    this.entries = merged;
                } else if (tag == 50) {
                    // Tag 50 is field 6, filling cells with the same scheme.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    ValueHolder[] existing = this.cells;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    ValueHolder[] merged = new ValueHolder[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = new ValueHolder();
                        input.readMessage(merged[length]);
                        input.readTag();
                        length++;
                    }
                    merged[length] = new ValueHolder();
                    input.readMessage(merged[length]);
                    this.cells = merged;
                } else if (tag == 58) {
                    // Tag 58 is field 7, filling flags with the same scheme.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    ChoiceMessage[] existing = this.flags;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    ChoiceMessage[] merged = new ChoiceMessage[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = new ChoiceMessage();
                        input.readMessage(merged[length]);
                        input.readTag();
                        length++;
                    }
                    merged[length] = new ChoiceMessage();
                    input.readMessage(merged[length]);
                    this.flags = merged;
                } else if (tag == 64) {
                    // Tag 64 is field 8 as plain varints, one tag per value. The count-then-fill
                    // scheme is the same, with readInt32 in place of readMessage.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                    int[] existing = this.indices;
                    int length = existing == null ? 0 : existing.length;
                    int total = added + length;
                    int[] merged = new int[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < total - 1) {
                        merged[length] = input.readInt32();
                        input.readTag();
                        length++;
                    }
                    merged[length] = input.readInt32();
                    this.indices = merged;
                } else if (tag != 66) {
                    if (tag != 74) {
                        if (!input.skipField(tag)) {
                            break;
                        }
                    } else {
                        this.title = input.readString();
                    }
                } else {
                    // packed encoding: count the values first, then rewind and read them
                    int oldLimit = input.pushLimit(input.readInt32());
                    // pushLimit has restricted reading to the packed block's length prefix, so a
                    // getBytesUntilLimit of 0 marks the end of the block. start is saved so the
                    // values can be read a second time.
                    int start = input.getPosition();
                    int count = 0;
                    // Varints vary in width, so the values are counted by reading them. Example: a
                    // 3-byte block holding 1 and 300 (one byte and two bytes) makes this loop run
                    // twice, giving count 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        count++;
                    }
                    input.rewindToPosition(start);
                    int[] existing = this.indices;
                    int length = existing == null ? 0 : existing.length;
                    int total = count + length;
                    int[] merged = new int[total];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    // Unlike the unpacked branch, no tags sit between packed values, so every
                    // slot, the last included, is filled by readInt32 alone.
                    while (length < total) {
                        merged[length] = input.readInt32();
                        length++;
                    }
                    this.indices = merged;
                    // Restores the enclosing limit so the rest of this message can be read.
                    input.popLimit(oldLimit);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public FullConfig() {
        clear();
    }

    public FullConfig clear() {
        this.header = null;
        // Repeated fields are reset to arrays from static methods of their element types and from
        // WireFormatNano rather than to null. The merge branches then extend them by copying.
        this.items = Group.emptyArray();
        this.groups = Marker.getDefaults();
        this.ranges = Frame2.emptyArray();
        this.entries = Pair2.emptyArray();
        this.cells = ValueHolder.emptyArray();
        this.flags = ChoiceMessage.emptyArray();
        this.indices = WireFormatNano.EMPTY_INT_ARRAY;
        // title is reset to an empty string rather than null.
        this.title = "";
        return this;
    }
}
