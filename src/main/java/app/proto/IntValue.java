/*
 * Holds one int32 count read from field 1 (tag 8). A repeated field keeps the last value, other
 * fields are skipped, and clear resets the count to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntValue extends MessageNano
{
  public int count;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 8) {
        this.count = input.readInt32();
      } else if (!input.skipField(tag)) {
        return this;
      }
    }
    return this;
  }
  
  public IntValue()
  {
    clear();
  }
  
  public IntValue clear()
  {
    this.count = 0;
    return this;
  }
}
