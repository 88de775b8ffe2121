/*
 * Parses a message of four optional PackedIntList sub-messages from protobuf wire data through the
 * nano runtime. The constructor calls clear, so every field starts null, and mergeFrom then reads
 * tags until the input ends, creating each field only when its tag first appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Bundle2 extends MessageNano {
  public PackedIntList head;
  public PackedIntList body;
  public PackedIntList tail;
  public PackedIntList footer;

  public Bundle2 clear() {
    head = null;
    body = null;
    tail = null;
    footer = null;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type. A repeated
        // tag merges into the existing instance instead of replacing it.
        case 10: {
          if (head == null) {
            head = new PackedIntList();
          }
          input.readMessage(head);
          break;
        }
        case 18: {
          if (body == null) {
            body = new PackedIntList();
          }
          input.readMessage(body);
          break;
        }
        case 26: {
          if (tail == null) {
            tail = new PackedIntList();
          }
          input.readMessage(tail);
          break;
        }
        case 34: {
          if (footer == null) {
            footer = new PackedIntList();
          }
          input.readMessage(footer);
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Bundle2() {
    clear();
  }

}
