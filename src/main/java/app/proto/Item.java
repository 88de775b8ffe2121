/*
 * Parses an item message from protobuf wire data: a Pair2 sub-message under tag 10, an enum-like
 * kind under tag 16 and a ValueHolder under tag 26. It also supplies a shared empty Item array
 * through emptyArray.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Item extends MessageNano {
  public static volatile Item[] defaults;

  public Pair2 position;
  public int kind;
  public ValueHolder style;

  public Item clear() {
    position = null;
    kind = 0;
    style = null;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 10: {
          if (position == null) {
            position = new Pair2();
          }
          input.readMessage(position);
          break;
        }
        case 16: {
          int value = input.readInt32();
          // kind keeps only values 0 to 6. An out-of-range value such as 9 is consumed and
          // ignored, so kind keeps whatever it held before.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              kind = value;
              break;
          }
          break;
        }
        case 26: {
          if (style == null) {
            style = new ValueHolder();
          }
          input.readMessage(style);
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Item() {
    clear();
  }

  /**
   * Lazy initialisation with double-checked locking on the runtime's shared lock. Every call after
   * the first returns the same zero-length array.
   */
  public static Item[] emptyArray() {
    if (defaults == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (defaults == null) {
          defaults = new Item[0];
        }
      }
    }
    return defaults;
  }
}
