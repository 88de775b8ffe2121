/*
 * Decodes a sample message from protobuf wire data with two enum-like ints and a float. It also
 * supplies a shared empty Sample2 array through emptyArray.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Sample2 extends MessageNano {
  public static volatile Sample2[] defaults;

  public int mode;
  public float weight;
  public int level;

  public Sample2 clear() {
    mode = 0;
    weight = 0;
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
          // mode keeps only 0 to 3; other values are dropped without error.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              mode = value;
              break;
          }
          break;
        }
        // Tag 21 is field 2 with the fixed 32-bit wire type. The four raw bytes are read as an int
        // and reinterpreted bit for bit as an IEEE 754 float.
        case 21: {
          weight = Float.intBitsToFloat(input.readFixed32());
          break;
        }
        case 24: {
          int value = input.readInt32();
          // level keeps only 0 to 6, a wider range than mode accepts.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              level = value;
              break;
          }
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Sample2() {
    clear();
  }

  public static Sample2[] emptyArray() {
    if (defaults == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (defaults == null) {
          defaults = new Sample2[0];
        }
      }
    }
    return defaults;
  }
}
