/*
 * Reads a wrapper message from protobuf wire data that holds eight optional sub-messages, each of
 * a different type. Each pass of the mergeFrom loop reads one tag. Tags 10 through 66 step by 8
 * and map to fields 1 through 8, all length-delimited. A field's object is created only when its
 * tag first appears, so absent fields stay null after clear.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Envelope extends MessageNano {
  public Record meta;
  public Record2 summary;
  public Metadata border;
  public Document shape;
  public HeaderWrapper color;
  public ListMessage note;
  public Record3 font;
  public Archive cursor;

  /**
   * The constructor calls clear, so a new Envelope holds no sub-messages until mergeFrom reads
   * their tags.
   */
  public Envelope clear() {
    meta = null;
    summary = null;
    border = null;
    shape = null;
    color = null;
    note = null;
    font = null;
    cursor = null;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 10: {
          // When a tag repeats, readMessage merges the new bytes into the existing Record rather
          // than starting a fresh one.
          if (meta == null) {
            meta = new Record();
          }
          input.readMessage(meta);
          break;
        }
        case 18: {
          if (summary == null) {
            summary = new Record2();
          }
          input.readMessage(summary);
          break;
        }
        case 26: {
          if (border == null) {
            border = new Metadata();
          }
          input.readMessage(border);
          break;
        }
        case 34: {
          if (shape == null) {
            shape = new Document();
          }
          input.readMessage(shape);
          break;
        }
        case 42: {
          if (color == null) {
            color = new HeaderWrapper();
          }
          input.readMessage(color);
          break;
        }
        case 50: {
          if (note == null) {
            note = new ListMessage();
          }
          input.readMessage(note);
          break;
        }
        case 58: {
          if (font == null) {
            font = new Record3();
          }
          input.readMessage(font);
          break;
        }
        case 66: {
          if (cursor == null) {
            cursor = new Archive();
          }
          input.readMessage(cursor);
          break;
        }
        // If skipField returns false, parsing ends and the message is returned as read so far.
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Envelope() {
    clear();
  }

}
