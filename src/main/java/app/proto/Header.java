/*
 * Decodes a two-int message from protobuf wire data: mode comes from varint tag 8 and level from
 * varint tag 16.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Header extends MessageNano {
  public int mode;
  public int level;

  public Header clear() {
    mode = 0;
    level = 0;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 8: {
          int value = input.readInt32();
          // Only 0 to 4 are accepted for mode. Any other value, say 7, is read and dropped, so
          // mode keeps its prior value, which is 0 after clear.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              mode = value;
              break;
          }
          break;
        }
        case 16: {
          level = input.readInt32();
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Header() {
    clear();
  }

}
