package app.proto;

import java.util.Map;
import wire.CodedInput;
import wire.Internal;
import wire.MapFactories;
import wire.Message;

/**
 * The map is created lazily and stays null until the first entry is read.
 */
public final class AttributeMap extends Message
{
  public Map<String, String> attributes;
  
  @Override
  public Message mergeFrom(CodedInput input)
  {
    MapFactories.MapFactory mapFactory = MapFactories.mapFactory;
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 10)
      {
        // Field 1 is read and discarded.
        input.readString();
      }
      else if (tag == 18)
      {
        // Each field 2 occurrence is one key/value entry, both strings, merged into the map; the
        // same key again overwrites.
        this.attributes = Internal.mergeMapEntry(input, this.attributes, mapFactory, 9, 9, null, 10, 18);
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
