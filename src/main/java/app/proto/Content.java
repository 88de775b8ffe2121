package app.proto;

import wire.CodedInput;
import wire.Message;

/**
 * Wrapper holding one ValueHolder in field 1.
 */
public final class Content extends Message
{
  public ValueHolder content;
  
  @Override
  public Message mergeFrom(CodedInput input)
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 10)
      {
        // Repeated content fields merge into the same ValueHolder.
        if (this.content == null) {
          this.content = new ValueHolder();
        }
        input.readMessage(this.content);
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public Content()
  {
    clear();
  }
  
  public Content clear()
  {
    this.content = null;
    return this;
  }
}
