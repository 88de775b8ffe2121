package app.proto;

import wire.CodedInput;
import wire.Message;

/**
 * Has no fields; the field 1 string is read and dropped.
 */
public final class Marker2 extends Message
{
  @Override
  public Message mergeFrom(CodedInput input)
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 10) {
        input.readString();
      } else if (!input.skipField(tag)) {
        return this;
      }
    }
    return this;
  }
}
