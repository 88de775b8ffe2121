/*
 * Decodes a series made of an int32 version, an int64 timestamp and an array of RootMessage items,
 * while field 4 is read as a string and discarded. Each run of consecutive tag-26 items grows the
 * array once and appends to it, so items spread over several runs accumulate. clear restores the
 * shared empty RootMessage array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Series2 extends MessageNano
{
  public int version;
  public long timestamp;
  public RootMessage[] items;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      RootMessage[] grownItems;
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.version = input.readInt32();
      } else if (tag == 16) {
        this.timestamp = input.readInt64();
      } else if (tag == 26)
      {
        int added = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        int index = this.items == null ? 0 : this.items.length;
        grownItems = new RootMessage[added + index];
        if (index != 0) {
          System.arraycopy(this.items, 0, grownItems, 0, index);
        }
        // Every item except the last is followed by readTag to consume the next tag 26. With 0 old
        // items and 2 new ones, slot 0 is read here and slot 1 below, leaving the tag of the next
        // field to the loop.
        while (index < grownItems.length - 1)
        {
          grownItems[index] = new RootMessage();
          input.readMessage(grownItems[index]);
          input.readTag();
          index++;
        }
        grownItems[index] = new RootMessage();
        input.readMessage(grownItems[index]);
        this.items = grownItems;
      }
      else if (tag == 34)
      {
        input.readString();
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
  }
  
  public Series2()
  {
    clear();
  }
  
  public Series2 clear()
  {
    this.version = 0;
    this.timestamp = 0L;
    this.items = RootMessage.emptyArray();
    return this;
  }
}
