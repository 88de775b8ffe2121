/*
 * Holds an x and a y coordinate as floats, read from fields 1 and 2 with fixed32 wire type (tags
 * 13 and 21). Each keeps the last value seen, other fields are skipped, and clear sets both to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Position extends MessageNano
{
  public float positionX;
  public float positionY;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 13)
      {
        // Four little-endian bytes are reinterpreted as the bits of a float.
        this.positionX = Float.intBitsToFloat(input.readRawLittleEndian32());
      }
      else if (tag == 21)
      {
        this.positionY = Float.intBitsToFloat(input.readRawLittleEndian32());
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public Position()
  {
    clear();
  }
  
  public Position clear()
  {
    this.positionX = 0.0F;
    this.positionY = 0.0F;
    return this;
  }
}
