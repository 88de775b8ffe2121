/*
 * Decodes a map from string to string out of repeated entry messages under tag 10, merging every
 * entry into entries.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Map;

public final class StringMap extends MessageNano {
  public Map<String, String> entries;

  public StringMap clear() {
    // The map starts as null, not empty. It is built by mergeMapEntry when the first entry is read.
    entries = null;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // The factory is fetched once per mergeFrom call and passed to every mergeMapEntry call, which
    // gets the map from it.
    MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 10: {
          // 10 and 18 are the entry's key and value tags: fields 1 and 2, both length-delimited.
          entries = InternalNano.mergeMapEntry(
              input, entries,
              mapFactory,
              9, 9, null,
              10, 18);
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public StringMap() {
    clear();
  }

}
