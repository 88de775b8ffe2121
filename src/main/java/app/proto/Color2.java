/*
 * Reads a color from three varint fields: red (tag 8) and green (tag 16) take any int32, while
 * blue (tag 24) keeps only the values 0 to 2. Other fields are skipped, and clear, which the
 * constructor calls, zeroes all three.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Color2 extends MessageNano
{
  public int red;
  public int green;
  public int blue;
  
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
        this.red = input.readInt32();
      } else if (tag == 16) {
        this.green = input.readInt32();
      } else if (tag == 24)
      {
        int blueValue = input.readInt32();
        // A blue value outside 0..2, for example 5, matches no case, so the earlier blue value
        // stays in place.
        switch (blueValue)
        {
        case 0: 
        case 1: 
        case 2: 
          this.blue = blueValue;
        }
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public Color2()
  {
    clear();
  }
  
  public Color2 clear()
  {
    this.red = 0;
    this.green = 0;
    this.blue = 0;
    return this;
  }
}
