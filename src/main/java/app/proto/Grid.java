/*
 * Decodes a Grid: two int varints, three optional Position sub-messages in fields 3 to 5, and a
 * 64-bit varint in field 6. mergeFrom stores each field by tag until readTag returns 0 or
 * skipField reports false. clear, called by the constructor, zeroes the numbers and nulls the
 * sub-messages.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * The rows and columns fields are int varints, and size is a 64-bit varint read with
 * input.readInt64().
 */
public final class Grid extends MessageNano {
    public int rows;
    public int columns;
    public Position head;
    public Position body;
    public Position tail;
    public long size;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.rows = input.readInt32();
                    continue;
                case 16:
                    this.columns = input.readInt32();
                    continue;
                case 26:
                    // Each Position is made only when null, so repeated entries for the same field
                    // merge into one object instead of replacing it.
                    if (this.head == null) {
                        this.head = new Position();
                    }
                    input.readMessage(this.head);
                    continue;
                case 34:
                    if (this.body == null) {
                        this.body = new Position();
                    }
                    input.readMessage(this.body);
                    continue;
                case 42:
                    if (this.tail == null) {
                        this.tail = new Position();
                    }
                    input.readMessage(this.tail);
                    continue;
                case 48:
                    // Tag 48 is field 6 with the varint wire type, and readInt64 keeps all 64 bits
                    // of the value.
                    this.size = input.readInt64();
                    continue;
                default:
                    // Unknown tags are skipped, and a false result from skipField, as for an
                    // end-group tag, ends the read.
                    if (!input.skipField(tag)) {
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
