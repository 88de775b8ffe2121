/*
 * Holds five optional PackedIntList sub-messages under fields 1 to 5 (tags 10, 18, 26, 34 and 42).
 * The switch only chooses which field to fill, creating it the first time it is seen, and the
 * single readMessage after the switch parses into that target. Repeating a field merges into the
 * same instance, and clear sets all five back to null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Group2 extends MessageNano
{
  public PackedIntList first;
  public PackedIntList second;
  public PackedIntList third;
  public PackedIntList fourth;
  public PackedIntList fifth;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      PackedIntList target;
      switch (tag)
      {
      // An unrecognized tag continues straight to the next tag, so the shared readMessage below is
      // never reached without a target.
      default: 
        if (!input.skipField(tag)) {
          return this;
        }
        continue;
      case 0: 
        return this;
      case 10: 
        if (this.first == null) {
          this.first = new PackedIntList();
        }
        target = this.first;
        break;
      case 18: 
        if (this.second == null) {
          this.second = new PackedIntList();
        }
        target = this.second;
        break;
      case 26: 
        if (this.third == null) {
          this.third = new PackedIntList();
        }
        target = this.third;
        break;
      case 34: 
        if (this.fourth == null) {
          this.fourth = new PackedIntList();
        }
        target = this.fourth;
        break;
      case 42: 
        if (this.fifth == null) {
          this.fifth = new PackedIntList();
        }
        target = this.fifth;
      }
      // Reached only from the five message cases, each of which assigns target.
      input.readMessage(target);
    }
  }
  
  public Group2()
  {
    clear();
  }
  
  public Group2 clear()
  {
    this.first = null;
    this.second = null;
    this.third = null;
    this.fourth = null;
    this.fifth = null;
    return this;
  }
}
