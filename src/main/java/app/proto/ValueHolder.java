/*
 * Holds an int32 kind, discards a string at field 2 and keeps an optional Literal payload at field
 * 3. The payload is created the first time it is seen and merged into afterwards, while kind is
 * stored as read with no range check. A static empty array is shared through emptyArray, and clear
 * zeroes kind and sets the payload to null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ValueHolder extends MessageNano
{
  public static volatile ValueHolder[] EMPTY_ARRAY;
  public int kind;
  public Literal payload;
  
  // Shared empty array, created lazily under the common lock.
  public static ValueHolder[] emptyArray()
  {
    if (EMPTY_ARRAY == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (EMPTY_ARRAY == null) {
          EMPTY_ARRAY = new ValueHolder[0];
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
      if (tag == 8)
      {
        // Unlike the enum-like fields in the other messages, any int32 is kept here, negatives
        // included.
        this.kind = input.readInt32();
      }
      else if (tag == 18)
      {
        // The string is consumed to keep the reader aligned, but it is not stored.
        input.readString();
      }
      else if (tag == 26)
      {
        if (this.payload == null) {
          this.payload = new Literal();
        }
        input.readMessage(this.payload);
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public ValueHolder()
  {
    clear();
  }
  
  public ValueHolder clear()
  {
    this.kind = 0;
    this.payload = null;
    return this;
  }
}
