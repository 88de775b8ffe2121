/*
 * Parses a format setting made of a two-valued format (0 or 1), a quality limited to 0..8 and a
 * list of name strings. An out-of-range enum value is ignored, leaving the earlier value. Each run
 * of tag-26 strings is appended to names, and clear resets names to the library's shared empty
 * string array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Format extends MessageNano
{
  public int format;
  public int quality;
  public String[] names;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      String[] grownNames;
      if (tag == 0) {
        return this;
      }
      int value;
      if (tag == 8)
      {
        value = input.readInt32();
        // Only 0 and 1 are accepted, so a value of 2 falls through the switch with no effect.
        switch (value)
        {
        case 0: 
        case 1: 
          this.format = value;
        }
      }
      else
      {
        if (tag == 16)
        {
          value = input.readInt32();
          switch (value)
          {
          case 0: 
          case 1: 
          case 2: 
          case 3: 
          case 4: 
          case 5: 
          case 6: 
          case 7: 
          case 8: 
            this.quality = value;
          }
        }
        else if (tag == 26)
        {
          // Counts the consecutive tag-26 strings. For example, 3 new strings with 1 existing name
          // give a new array with 4 slots.
          int added = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int index = this.names == null ? 0 : this.names.length;
          grownNames = new String[added + index];
          if (index != 0) {
            System.arraycopy(this.names, 0, grownNames, 0, index);
          }
          // Every string except the last is followed by readTag to consume the next repeated tag.
          // The last one is left for the outer loop's readTag, which finds the next field.
          while (index < grownNames.length - 1)
          {
            grownNames[index] = input.readString();
            input.readTag();
            index++;
          }
          grownNames[index] = input.readString();
          this.names = grownNames;
        }
        else if (!input.skipField(tag))
        {
          return this;
        }
      }
    }
  }
  
  public Format()
  {
    clear();
  }
  
  public Format clear()
  {
    this.format = 0;
    this.quality = 0;
    this.names = WireFormatNano.EMPTY_STRING_ARRAY;
    return this;
  }
}
