/*
 * Parses a message whose field 2 entries build a string-to-string map, while field 1 is read as a
 * string and dropped. mergeFrom loops over tags until the input ends and skips anything else.
 * clear resets the map to null, so the first entry creates it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Map;

public final class AttributeMap extends MessageNano
{
  public Map<String, String> attributes;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 10)
      {
        input.readString();
      }
      else if (tag == 18)
      {
        // Each tag-18 entry is merged into the existing map, which the factory creates when it is
        // null. The entry has a string key and a string value (type 9), read under inner tags 10
        // and 18.
        this.attributes = InternalNano.mergeMapEntry(input, this.attributes, mapFactory, 9, 9, null, 10, 18);
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public AttributeMap()
  {
    clear();
  }
  
  public AttributeMap clear()
  {
    this.attributes = null;
    return this;
  }
}
