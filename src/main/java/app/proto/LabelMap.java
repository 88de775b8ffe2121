/*
 * Parses a message with a string-to-string map on field 1 and a Marker2 on field 2. Each tag-10
 * occurrence carries one map entry, which InternalNano.mergeMapEntry adds, so the map builds up
 * entry by entry.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Map;

public final class LabelMap extends MessageNano {

    public Map<String, String> map;
    public Marker2 value;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Map<String, String> map = this.map;
        MapFactories.MapFactory factory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Type code 9, used for both key and value, is protobuf's string type. Tags 10
                    // and 18 are the key and value tags inside the entry, and null is the default
                    // value passed for the entry's value.
                    map = InternalNano.mergeMapEntry(input, map, factory, 9, 9, null, 10, 18);
                    // The returned map is stored both in the local and in the field, so later
                    // entries in the same call go into that same map.
                    this.map = map;
                } else if (tag != 18) {
                    if (!input.skipField(tag)) {
                        break;
                    }
                } else {
                    if (this.value == null) {
                        this.value = new Marker2();
                    }
                    input.readMessage(this.value);
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public LabelMap() {
        clear();
    }

    public LabelMap clear() {
        this.map = null;
        this.value = null;
        return this;
    }
}
