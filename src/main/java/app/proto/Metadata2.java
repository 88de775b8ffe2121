/*
 * Decodes name and title strings plus a string-to-string map. Each tag-26 entry is one map entry
 * handed to InternalNano.mergeMapEntry, which gets a map from the factory when attributes is null
 * and stores the entry. clear, run by the constructor, leaves attributes null until the first
 * entry arrives.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Map;

public final class Metadata2 extends MessageNano {
    public String name;
    public String title;
    public Map<String, String> attributes;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.readString();
                    continue;
                case 18:
                    this.title = input.readString();
                    continue;
                case 26:
                    // The two 9s are the protobuf string type for key and value, and 10 and 18 are
                    // the key and value tags inside the entry. null is passed because a string
                    // value needs no message prototype. An entry whose key is already present
                    // replaces its value.
                    this.attributes = InternalNano.mergeMapEntry(input, this.attributes, mapFactory, 9, 9, null, 10, 18);
                    continue;
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Metadata2() {
        clear();
    }

    public Metadata2 clear() {
        this.name = "";
        this.title = "";
        this.attributes = null;
        return this;
    }

}
