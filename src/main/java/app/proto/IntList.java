/*
 * Reads field 1, a repeated int field, into the values array and accepts both of its encodings:
 * one varint per tag 8, or a length-prefixed packed run under tag 10. Each batch is appended, so
 * values grows across repeated occurrences.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntList extends MessageNano {
  public int[] values;

  public IntList clear() {
    values = WireFormatNano.EMPTY_INT_ARRAY;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 8: {
          // Counts how many tag-8 entries follow in a row, including this one. The loop reads each
          // value and consumes the next tag. The last value is read after the loop, so the tag
          // after it is left for the outer readTag. Example: with 2 entries held, a run of 3 tags
          // gives an array of 5.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
          int i = values == null ? 0 : values.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(values, 0, newArray, 0, i);
          while (i < newArray.length - 1) {
            newArray[i] = input.readInt32();
            input.readTag();
            i++;
          }
          newArray[i] = input.readInt32();
          values = newArray;
          break;
        }
        case 10: {
          // packed encoding: count the values first, then read them
          int length = input.readInt32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = values == null ? 0 : values.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(values, 0, newArray, 0, i);
          while (i < newArray.length) {
            newArray[i] = input.readInt32();
            i++;
          }
          values = newArray;
          input.popLimit(limit);
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public IntList() {
    clear();
  }

}
