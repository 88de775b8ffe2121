/*
 * Decodes four repeated int lists from protobuf wire data: ids, sizes, offsets and flags. They are
 * fields 1 to 4, and each can arrive either as one varint per tag or as a packed length-prefixed
 * run; mergeFrom handles both forms the same way for every list. Each batch is appended by
 * allocating a larger array and copying the old entries, so repeated occurrences of a field
 * concatenate rather than replace. clear resets all four lists to the runtime's shared empty
 * array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PackedInts extends MessageNano {
  public int[] ids;
  public int[] sizes;
  public int[] offsets;
  public int[] flags;

  public PackedInts clear() {
    ids = WireFormatNano.EMPTY_INT_ARRAY;
    sizes = WireFormatNano.EMPTY_INT_ARRAY;
    offsets = WireFormatNano.EMPTY_INT_ARRAY;
    flags = WireFormatNano.EMPTY_INT_ARRAY;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 8: {
          // getRepeatedFieldArrayLength counts this tag and any identical tags that follow it back
          // to back, so a run of five tag-8 entries is read in one pass.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
          int i = ids == null ? 0 : ids.length;
          int[] newArray = new int[i + arrayLength];
          // A new array is allocated for every batch. Copying the old entries first keeps earlier
          // batches in front. With 3 ids held and a run of 2, newArray has length 5, and indices 3
          // and 4 are filled.
          if (i != 0) System.arraycopy(ids, 0, newArray, 0, i);
          while (i < newArray.length - 1) {
            newArray[i] = input.readInt32();
            // Consumes the tag of the next element in the run. That tag is 8, because the run was
            // counted from identical tags.
            input.readTag();
            i++;
          }
          // The final element is read without consuming a tag, which leaves the next field's tag
          // for the outer readTag.
          newArray[i] = input.readInt32();
          ids = newArray;
          break;
        }
        case 10: {
          // The payload length is read as a varint. pushLimit then makes the input report end of
          // data where the payload ends, and the previous limit it returns is restored by popLimit
          // once the values are read.
          int length = input.readInt32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // A first pass only counts the varints so the array can be sized exactly. Rewinding then
          // lets the second pass store them.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = ids == null ? 0 : ids.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(ids, 0, newArray, 0, i);
          while (i < newArray.length) {
            newArray[i] = input.readInt32();
            i++;
          }
          ids = newArray;
          // Restoring the saved limit must come last. Without it, the rest of the message would
          // appear to end at this packed run.
          input.popLimit(limit);
          break;
        }
        case 16: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
          int i = sizes == null ? 0 : sizes.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(sizes, 0, newArray, 0, i);
          while (i < newArray.length - 1) {
            newArray[i] = input.readInt32();
            input.readTag();
            i++;
          }
          newArray[i] = input.readInt32();
          sizes = newArray;
          break;
        }
        case 18: {
          int length = input.readInt32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = sizes == null ? 0 : sizes.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(sizes, 0, newArray, 0, i);
          while (i < newArray.length) {
            newArray[i] = input.readInt32();
            i++;
          }
          sizes = newArray;
          input.popLimit(limit);
          break;
        }
        case 24: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
          int i = offsets == null ? 0 : offsets.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(offsets, 0, newArray, 0, i);
          while (i < newArray.length - 1) {
            newArray[i] = input.readInt32();
            input.readTag();
            i++;
          }
          newArray[i] = input.readInt32();
          offsets = newArray;
          break;
        }
        case 26: {
          int length = input.readInt32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = offsets == null ? 0 : offsets.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(offsets, 0, newArray, 0, i);
          while (i < newArray.length) {
            newArray[i] = input.readInt32();
            i++;
          }
          offsets = newArray;
          input.popLimit(limit);
          break;
        }
        case 32: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
          int i = flags == null ? 0 : flags.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(flags, 0, newArray, 0, i);
          while (i < newArray.length - 1) {
            newArray[i] = input.readInt32();
            input.readTag();
            i++;
          }
          newArray[i] = input.readInt32();
          flags = newArray;
          break;
        }
        case 34: {
          int length = input.readInt32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = flags == null ? 0 : flags.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) System.arraycopy(flags, 0, newArray, 0, i);
          while (i < newArray.length) {
            newArray[i] = input.readInt32();
            i++;
          }
          flags = newArray;
          input.popLimit(limit);
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public PackedInts() {
    clear();
  }

}
