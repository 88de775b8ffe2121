package app.proto;

import wire.CodedInput;
import wire.Internal;
import wire.Message;

/**
 * Wrapper holding one Sequence in field 1.
 */
public final class Item2 extends Message
{
  /**
   * Volatile so the double-checked creation publishes the array safely.
   */
  public static volatile Item2[] EMPTY_ARRAY;
  public Sequence detail;
  
  // Shared empty array, created lazily under the common lock.
  public static Item2[] emptyArray()
  {
    if (EMPTY_ARRAY == null) {
      synchronized (Internal.LAZY_INIT_LOCK)
      {
        if (EMPTY_ARRAY == null) {
          EMPTY_ARRAY = new Item2[0];
        }
      }
    }
    return EMPTY_ARRAY;
  }
  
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
        if (this.detail == null) {
          this.detail = new Sequence();
        }
        // Repeated detail fields merge into one Sequence instead of replacing it.
        input.readMessage(this.detail);
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public Item2()
  {
    clear();
  }
  
  public Item2 clear()
  {
    this.detail = null;
    return this;
  }
}
