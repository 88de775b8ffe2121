/*
 * Wraps one optional Sequence sub-message at field 1 (tag 10), which is created the first time it
 * is seen and merged into afterwards. A static zero-length array is shared through emptyArray, and
 * Node2.clear uses it for its item list.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Item2 extends MessageNano
{
  public static volatile Item2[] EMPTY_ARRAY;
  public Sequence detail;
  
  // Shared empty array, created lazily under the common lock.
  public static Item2[] emptyArray()
  {
    // The volatile field, together with the second null check inside the lock, lets only one empty
    // array be created even when threads race. Once the array exists, later calls skip the lock.
    if (EMPTY_ARRAY == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (EMPTY_ARRAY == null) {
          EMPTY_ARRAY = new Item2[0];
        }
      }
    }
    return EMPTY_ARRAY;
  }
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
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
