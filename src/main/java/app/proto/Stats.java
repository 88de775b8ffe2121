/*
 * Decodes two int32 values and a 64-bit stamp from protobuf varint fields 1 to 3. A repeated tag
 * overwrites the earlier value.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Stats extends MessageNano {
  public int first;
  public int second;
  public long stamp;

  public Stats clear() {
    first = 0;
    second = 0;
    stamp = 0;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 8:
          first = input.readInt32();
          break;
        case 16:
          second = input.readInt32();
          break;
        case 24:
          // stamp uses readInt64, so values beyond the int range are kept. The two fields above
          // are read as 32-bit.
          stamp = input.readInt64();
          break;
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Stats() {
    clear();
  }

}
