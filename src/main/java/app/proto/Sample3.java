/*
 * Decodes three varint fields: an int32 code (tag 8), an int64 amount (tag 16) and a kind (tag 24)
 * that is kept only when it is 0, 1 or 2. Other fields are skipped, each field keeps its last
 * value, and clear zeroes all three.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Sample3 extends MessageNano
{
  public int code;
  public long amount;
  public int kind;
  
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
        this.code = input.readInt32();
      } else if (tag == 16) {
        this.amount = input.readInt64();
      } else if (tag == 24)
      {
        int kindValue = input.readInt32();
        // A kind of 3 is dropped, so kind stays at its prior value.
        switch (kindValue)
        {
        case 0: 
        case 1: 
        case 2: 
          this.kind = kindValue;
        }
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public Sample3()
  {
    clear();
  }
  
  public Sample3 clear()
  {
    this.code = 0;
    this.amount = 0L;
    this.kind = 0;
    return this;
  }
}
