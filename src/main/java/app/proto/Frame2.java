/*
 * Parses a message of six optional sub-messages from protobuf wire data and also supplies a shared
 * zero-length Frame2 array. clear nulls every field. mergeFrom builds each sub-message lazily on
 * its first tag, using tags 10 through 50 for fields 1 through 6.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Frame2 extends MessageNano {
  /**
   * Created lazily by emptyArray. It is volatile so that a thread which sees it non-null also sees
   * the finished array.
   */
  public static volatile Frame2[] defaults;

  public Series2 primary;
  public Metrics secondary;
  public Series tertiary;
  public Section quaternary;
  public Snapshot quinary;
  public Config senary;

  public Frame2 clear() {
    primary = null;
    secondary = null;
    tertiary = null;
    quaternary = null;
    quinary = null;
    senary = null;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 10: {
          if (primary == null) {
            primary = new Series2();
          }
          input.readMessage(primary);
          break;
        }
        case 18: {
          if (secondary == null) {
            secondary = new Metrics();
          }
          input.readMessage(secondary);
          break;
        }
        case 26: {
          if (tertiary == null) {
            tertiary = new Series();
          }
          input.readMessage(tertiary);
          break;
        }
        case 34: {
          if (quaternary == null) {
            quaternary = new Section();
          }
          input.readMessage(quaternary);
          break;
        }
        case 42: {
          if (quinary == null) {
            quinary = new Snapshot();
          }
          input.readMessage(quinary);
          break;
        }
        case 50: {
          if (senary == null) {
            senary = new Config();
          }
          input.readMessage(senary);
          break;
        }
        default:
          // If skipField returns false, the loop stops and returns what has been read.
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Frame2() {
    clear();
  }

  /**
   * Uses double-checked locking on the nano runtime's shared lock. The unlocked read skips the
   * lock once the array exists, and the second check inside stops two racing threads from each
   * creating one. Every later call returns the same instance.
   */
  public static Frame2[] emptyArray() {
    if (defaults == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (defaults == null) {
          defaults = new Frame2[0];
        }
      }
    }
    return defaults;
  }
}
