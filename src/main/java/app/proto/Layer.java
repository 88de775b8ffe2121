/*
 * Decodes a Layer: an int count, a 64-bit timestamp and a repeated list of Marker messages.
 * mergeFrom appends each run of consecutive tag-26 entries to markers and passes each element to
 * Marker.mergeFrom through readMessage. clear, called by the constructor, sets markers to Marker's
 * shared empty array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Layer extends MessageNano {
    public int count;
    public long timestamp;
    public Marker[] markers;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.count = input.readInt32();
                    continue;
                case 16:
                    this.timestamp = input.readInt64();
                    continue;
                case 26: {
                    // Tag 26 is field 3, length-delimited. The count covers the tag just read plus
                    // each directly following tag 26, and the stream is left where it was.
                    var index = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    var data = this.markers;
                    var base = data == null ? 0 : data.length;
                    var updated = new Marker[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    // For an empty markers and a run of 1, last is 0, so the loop is skipped and
                    // the single Marker is read below.
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Marker();
                        input.readMessage(updated[base]);
                        input.readTag();
                        base++;
                    }
                    updated[base] = new Marker();
                    input.readMessage(updated[base]);
                    this.markers = updated;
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

    public Layer() {
        clear();
    }

    public Layer clear() {
        this.count = 0;
        this.timestamp = 0;
        // The array from Marker.getDefaults has length 0, so mergeFrom's first append copies
        // nothing and allocates a new array.
        this.markers = Marker.getDefaults();
        return this;
    }

}
