/*
 * Decodes a tree node made of an enum kind (0..13), an int index, several optional sub-messages, a
 * list of child Node2 records parsed recursively and a list of Item2 records. mergeFrom loops over
 * tags until 0. A single sub-message is created the first time it is seen and merged into
 * afterwards, while each run of a repeated field grows its array once and appends to it. Field 7
 * is read as a string and dropped. clear puts both arrays back to shared empty arrays, so callers
 * see empty arrays rather than null after construction.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Node2 extends MessageNano
{
  /**
   * Shared zero-length array that clear assigns to children; emptyArray creates it on first use.
   */
  public static volatile Node2[] EMPTY_ARRAY;
  public int kind;
  public int index;
  public Style header;
  public IntListTriple body;
  public Envelope info;
  public Node2[] children;
  public Group2 extra;
  public Bundle2 ref;
  public Item2[] items;
  
  // Shared empty array, created lazily under the common lock.
  public static Node2[] emptyArray()
  {
    if (EMPTY_ARRAY == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (EMPTY_ARRAY == null) {
          EMPTY_ARRAY = new Node2[0];
        }
      }
    }
    return EMPTY_ARRAY;
  }
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default: 
        if (!input.skipField(tag)) {
          return this;
        }
        // This break leaves only the switch, so the loop goes on to read the next tag.
        break;
      case 0: 
        return this;
      case 8: 
        int kindValue = input.readInt32();
        // A kind outside 0..13 is ignored, and the old kind stays.
        switch (kindValue)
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
        case 9: 
        case 10: 
        case 11: 
        case 12: 
        case 13: 
          this.kind = kindValue;
        }
        break;
      case 16: 
        this.index = input.readInt32();
        break;
      case 26: 
        if (this.header == null) {
          this.header = new Style();
        }
        input.readMessage(this.header);
        break;
      case 34: 
        if (this.body == null) {
          this.body = new IntListTriple();
        }
        input.readMessage(this.body);
        break;
      case 42: 
        if (this.info == null) {
          this.info = new Envelope();
        }
        input.readMessage(this.info);
        break;
      case 50: 
        // Each child is a full Node2 parsed through its own mergeFrom, so the nesting depth
        // follows the input.
        int addedChildren = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
        int childIndex = this.children == null ? 0 : this.children.length;
        Node2[] grownChildren = new Node2[addedChildren + childIndex];
        if (childIndex != 0) {
          System.arraycopy(this.children, 0, grownChildren, 0, childIndex);
        }
        // Every child except the last is followed by readTag to consume the next repeated tag 50.
        // The last one leaves the following tag to the loop. With 1 old child and 2 new ones, slot
        // 1 is read here and slot 2 is read after the loop.
        while (childIndex < grownChildren.length - 1)
        {
          grownChildren[childIndex] = new Node2();
          input.readMessage(grownChildren[childIndex]);
          input.readTag();
          childIndex++;
        }
        grownChildren[childIndex] = new Node2();
        input.readMessage(grownChildren[childIndex]);
        this.children = grownChildren;
        break;
      case 58: 
        // The field 7 string is consumed so the reader stays aligned, but nothing keeps it.
        input.readString();
        break;
      case 66: 
        if (this.extra == null) {
          this.extra = new Group2();
        }
        input.readMessage(this.extra);
        break;
      case 74: 
        if (this.ref == null) {
          this.ref = new Bundle2();
        }
        input.readMessage(this.ref);
        break;
      case 82: 
        // Items are appended the same way as children. The null check covers an array set to null
        // from outside, since clear never leaves it null.
        int addedItems = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
        int itemIndex = this.items == null ? 0 : this.items.length;
        Item2[] grownItems = new Item2[addedItems + itemIndex];
        if (itemIndex != 0) {
          System.arraycopy(this.items, 0, grownItems, 0, itemIndex);
        }
        while (itemIndex < grownItems.length - 1)
        {
          grownItems[itemIndex] = new Item2();
          input.readMessage(grownItems[itemIndex]);
          input.readTag();
          itemIndex++;
        }
        grownItems[itemIndex] = new Item2();
        input.readMessage(grownItems[itemIndex]);
        this.items = grownItems;
      }
    }
  }
  
  public Node2()
  {
    clear();
  }
  
  public Node2 clear()
  {
    this.kind = 0;
    this.index = 0;
    this.header = null;
    this.body = null;
    this.info = null;
    this.children = emptyArray();
    this.extra = null;
    this.ref = null;
    this.items = Item2.emptyArray();
    return this;
  }
}
