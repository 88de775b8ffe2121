/*
 * Holds one int32 size read from field 1 (tag 8). The last occurrence wins, other fields are
 * skipped, and clear resets the size to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Size extends MessageNano
{
  public int size;
  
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
        this.size = input.readInt32();
      } else if (!input.skipField(tag)) {
        return this;
      }
    }
    return this;
  }
  
  public Size()
  {
    clear();
  }
  
  public Size clear()
  {
    this.size = 0;
    return this;
  }
}
