/*
 * Holds one float read from field 1 with fixed32 wire type (tag 13), and clear sets it to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FloatValue extends MessageNano
{
  public float value;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 13) {
        // The four bytes are read little-endian and reinterpreted as IEEE 754 bits, so the bytes
        // 00 00 80 3F give 1.0.
        this.value = Float.intBitsToFloat(input.readRawLittleEndian32());
      } else if (!input.skipField(tag)) {
        return this;
      }
    }
    return this;
  }
  
  public FloatValue()
  {
    clear();
  }
  
  public FloatValue clear()
  {
    this.value = 0.0F;
    return this;
  }
}
