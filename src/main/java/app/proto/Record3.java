/*
 * Decodes a record made of four optional ToggleFlag sub-messages, a 64-bit timestamp, three
 * strings and a level limited to 0..3. The switch dispatches on the tag. A sub-message is created
 * the first time it is seen and merged into on repeats, while scalars and strings keep the last
 * value. Parsing ends at tag 0 or when skipField returns false. clear resets the strings to empty
 * rather than null and the sub-messages to null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Record3 extends MessageNano
{
  public ToggleFlag first;
  public ToggleFlag second;
  public long timestamp;
  public ToggleFlag third;
  public String name;
  public String label;
  public String tag;
  public int level;
  public ToggleFlag extra;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      // Named fieldTag because the class already has a field called tag.
      int fieldTag = input.readTag();
      switch (fieldTag)
      {
      default: 
        if (!input.skipField(fieldTag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        if (this.first == null) {
          this.first = new ToggleFlag();
        }
        input.readMessage(this.first);
        break;
      case 18: 
        if (this.second == null) {
          this.second = new ToggleFlag();
        }
        input.readMessage(this.second);
        break;
      case 24: 
        this.timestamp = input.readInt64();
        break;
      case 34: 
        if (this.third == null) {
          this.third = new ToggleFlag();
        }
        input.readMessage(this.third);
        break;
      case 42: 
        this.name = input.readString();
        break;
      case 50: 
        this.label = input.readString();
        break;
      case 58: 
        this.tag = input.readString();
        break;
      case 64: 
        int levelValue = input.readInt32();
        // A level outside 0..3, such as 7, matches no case and leaves the previous level.
        switch (levelValue)
        {
        case 0: 
        case 1: 
        case 2: 
        case 3: 
          this.level = levelValue;
        }
        break;
      case 74: 
        if (this.extra == null) {
          this.extra = new ToggleFlag();
        }
        // As the last case in the switch, it needs no break to leave it.
        input.readMessage(this.extra);
      }
    }
  }
  
  public Record3()
  {
    clear();
  }
  
  public Record3 clear()
  {
    this.first = null;
    this.second = null;
    this.timestamp = 0L;
    this.third = null;
    this.name = "";
    this.label = "";
    this.tag = "";
    this.level = 0;
    this.extra = null;
    return this;
  }
}
