/*
 * Decodes a message holding an int flag, a mode limited to 0..2, one nested Track and a growing
 * array of RootMessage entries. mergeFrom reads tags until 0. The nested Track is created on first
 * use and merged into on later occurrences, while each run of tag-34 records is appended to
 * entries. clear resets entries to the shared empty array rather than null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Config extends MessageNano
{
  public int flags;
  public int mode;
  public Track config;
  public RootMessage[] entries;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      RootMessage[] grownEntries;
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.flags = input.readInt32();
      } else if (tag == 16)
      {
        int modeValue = input.readInt32();
        // A mode other than 0, 1 or 2 is dropped, and the previous mode is kept.
        switch (modeValue)
        {
        case 0: 
        case 1: 
        case 2: 
          this.mode = modeValue;
        }
      }
      else if (tag == 26)
      {
        if (this.config == null) {
          this.config = new Track();
        }
        input.readMessage(this.config);
      }
      else if (tag == 34)
      {
        // Counts how many tag-34 records follow back to back, so the array is grown only once per
        // run.
        int added = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
        int index = this.entries == null ? 0 : this.entries.length;
        grownEntries = new RootMessage[added + index];
        if (index != 0) {
          System.arraycopy(this.entries, 0, grownEntries, 0, index);
        }
        // Every record except the last is followed by a readTag that consumes the next repeated
        // tag. The last one is not, because the loop's own readTag picks up whatever field
        // follows. With 2 existing entries and 3 new ones, slots 2 and 3 are read here and slot 4
        // is read below.
        while (index < grownEntries.length - 1)
        {
          grownEntries[index] = new RootMessage();
          input.readMessage(grownEntries[index]);
          input.readTag();
          index++;
        }
        grownEntries[index] = new RootMessage();
        input.readMessage(grownEntries[index]);
        this.entries = grownEntries;
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
  }
  
  public Config()
  {
    clear();
  }
  
  public Config clear()
  {
    this.flags = 0;
    this.mode = 0;
    this.config = null;
    this.entries = RootMessage.emptyArray();
    return this;
  }
}
