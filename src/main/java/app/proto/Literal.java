/*
 * Decodes a typed literal made of a type code limited to 0..4, a boolean, a 64-bit integer, a
 * double and a string label. Each value keeps the last one seen, and clear restores zeros, false
 * and an empty label.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Literal extends MessageNano
{
  public int type;
  public boolean flag;
  public long number;
  public double ratio;
  public String label;
  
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
        int typeValue = input.readInt32();
        // A type of 5 or more, or a negative type, is dropped and the previous type is kept.
        switch (typeValue)
        {
        case 0: 
        case 1: 
        case 2: 
        case 3: 
        case 4: 
          this.type = typeValue;
        }
      }
      else if (tag == 16)
      {
        this.flag = input.readBool();
      }
      else if (tag == 24)
      {
        this.number = input.readInt64();
      }
      else if (tag == 33)
      {
        // Tag 33 is field 4 with fixed64 wire type, so eight little-endian bytes are turned back
        // into the bits of the double.
        this.ratio = Double.longBitsToDouble(input.readRawLittleEndian64());
      }
      else if (tag == 42)
      {
        this.label = input.readString();
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public Literal()
  {
    clear();
  }
  
  public Literal clear()
  {
    this.type = 0;
    this.flag = false;
    this.number = 0L;
    this.ratio = 0.0D;
    this.label = "";
    return this;
  }
}
