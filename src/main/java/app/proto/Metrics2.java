/*
 * Decodes four int settings under tags 8, 16, 24 and 32, plus a repeated int list called samples,
 * from protobuf wire data. Each scalar takes the last value seen for its tag. samples is field 5
 * and may arrive as separate varints under tag 40 or packed under tag 42. Both paths append to
 * whatever samples already holds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Metrics2 extends MessageNano {
  public int start;
  public int stop;
  public int step;
  public int limit;
  public int[] samples;

  public Metrics2 clear() {
    start = 0;
    stop = 0;
    step = 0;
    limit = 0;
    samples = WireFormatNano.EMPTY_INT_ARRAY;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 8: {
          start = input.readInt32();
          break;
        }
        case 16: {
          stop = input.readInt32();
          break;
        }
        case 24: {
          step = input.readInt32();
          break;
        }
        case 32: {
          limit = input.readInt32();
          break;
        }
        case 40: {
          // Reads the whole run of consecutive tag-40 entries at once. The last readInt32 sits
          // outside the loop so that the following tag stays unread for the main loop.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
          int i = samples == null ? 0 : samples.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(samples, 0, newArray, 0, i);
          while (i < newArray.length - 1) {
            newArray[i] = input.readInt32();
            input.readTag();
            i++;
          }
          newArray[i] = input.readInt32();
          samples = newArray;
          break;
        }
        case 42: {
          // the local limit here is the input's saved size limit, not the field
          int length = input.readInt32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          // Packed data carries no element count. The values are read once to count them, then the
          // position is rewound and they are read again into the array. Example: a 3-byte payload
          // of three one-byte varints gives arrayLength 3.
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = samples == null ? 0 : samples.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(samples, 0, newArray, 0, i);
          while (i < newArray.length) {
            newArray[i] = input.readInt32();
            i++;
          }
          samples = newArray;
          input.popLimit(limit);
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Metrics2() {
    clear();
  }

}
