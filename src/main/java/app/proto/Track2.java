/*
 * Decodes a record made of an int32 version, a text string, a list of int32 values and two int64
 * fields, start and end. The values arrive either one per tag 24 or packed into a single
 * length-delimited tag 26. Both forms append to the same array, so mixed input keeps the order in
 * which values appear. clear resets text to empty and values to the library's shared empty int
 * array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Track2 extends MessageNano
{
  public int version;
  public String text;
  public int[] values;
  public long start;
  public long end;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      int[] grownValues;
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.version = input.readInt32();
      } else if (tag == 18) {
        this.text = input.readString();
      } else if (tag == 24)
      {
        // Counts the consecutive tag-24 values so the array is resized only once. Every value
        // except the last is followed by readTag, and the tag after the last value is left to the
        // loop.
        int added = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
        int index = this.values == null ? 0 : this.values.length;
        grownValues = new int[added + index];
        if (index != 0) {
          System.arraycopy(this.values, 0, grownValues, 0, index);
        }
        while (index < grownValues.length - 1)
        {
          grownValues[index] = input.readInt32();
          input.readTag();
          index++;
        }
        grownValues[index] = input.readInt32();
        this.values = grownValues;
      }
      else if (tag == 26)
      {
        // Packed form: count the entries first, then rewind and read them.
        int length = input.readInt32();
        // The limit keeps both the counting pass and the reading pass inside the packed bytes, and
        // popLimit at the end restores the outer limit.
        int oldLimit = input.pushLimit(length);
        int startPosition = input.getPosition();
        int count = 0;
        while (input.getBytesUntilLimit() > 0)
        {
          input.readInt32();
          count++;
        }
        // Varints vary in width, so the count cannot be taken from the byte length, and rewinding
        // lets the second pass read the same bytes again. For example, 3 packed values appended to
        // 2 old ones give a 5-slot array.
        input.rewindToPosition(startPosition);
        int index = this.values == null ? 0 : this.values.length;
        int[] packedValues = new int[index + count];
        if (index != 0) {
          System.arraycopy(this.values, 0, packedValues, 0, index);
        }
        while (index < packedValues.length)
        {
          packedValues[index] = input.readInt32();
          index++;
        }
        this.values = packedValues;
        input.popLimit(oldLimit);
      }
      else if (tag == 32)
      {
        this.start = input.readInt64();
      }
      else if (tag == 40)
      {
        this.end = input.readInt64();
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
  }
  
  public Track2()
  {
    clear();
  }
  
  public Track2 clear()
  {
    this.version = 0;
    this.text = "";
    this.values = WireFormatNano.EMPTY_INT_ARRAY;
    this.start = 0L;
    this.end = 0L;
    return this;
  }
}
