/*
 * Parses a record message from protobuf wire data made of strings, optional sub-messages, two
 * enum-like ints and a repeated list of Detail entries. It contains two nested message types. Span
 * is a pair of ints, each limited to 0 to 3. Detail holds a text, an optional Node2, an optional
 * IntListTriple and a kind limited to 0 to 2. mergeFrom reads tags until the input ends: strings
 * and ints take the last value seen, sub-messages merge into an existing instance, and items grows
 * by appending.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Record2 extends MessageNano {
  public static final class Span extends MessageNano {
    public int start;
    public int end;

    public Span clear() {
      start = 0;
      end = 0;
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
            // Values outside 0 to 3 are read and discarded, so start keeps its previous value. For
            // example, a start of 5 on the wire leaves 0 after clear.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                start = value;
                break;
            }
            break;
          }
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                end = value;
                break;
            }
            break;
          }
          default:
            if (!input.skipField(tag)) return this;
        }
      }
    }

    public Span() {
      clear();
    }

  }

  public static final class Detail extends MessageNano {
    /**
     * A shared zero-length array, built on first use by emptyArray and handed out by Record2.clear
     * for items.
     */
    public static volatile Detail[] defaults;

    public String text;
    public Node2 icon;
    public IntListTriple size;
    public int kind;

    public Detail clear() {
      text = "";
      icon = null;
      size = null;
      kind = 0;
      return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) return this;
        switch (tag) {
          case 10: {
            text = input.readString();
            break;
          }
          case 18: {
            if (icon == null) {
              icon = new Node2();
            }
            input.readMessage(icon);
            break;
          }
          case 26: {
            if (size == null) {
              size = new IntListTriple();
            }
            input.readMessage(size);
            break;
          }
          case 32: {
            int value = input.readInt32();
            // kind accepts only 0, 1 or 2; any other value leaves kind unchanged.
            switch (value) {
              case 0:
              case 1:
              case 2:
                kind = value;
                break;
            }
            break;
          }
          default:
            if (!input.skipField(tag)) return this;
        }
      }
    }

    public Detail() {
      clear();
    }

    /**
     * Double-checked locking on the runtime's lock, so all callers share one empty Detail array.
     */
    public static Detail[] emptyArray() {
      if (defaults == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (defaults == null) {
            defaults = new Detail[0];
          }
        }
      }
      return defaults;
    }
  }

  public String title;
  public FloatValue summary;
  public String subtitle;
  public String caption;
  public Count layout;
  public int align;
  public Span span;
  public ToggleFlag badge;
  public ToggleFlag secondaryBadge;
  public int priority;
  public FloatValue detail;
  public String label;
  public Detail[] items;
  public FloatValue extras;

  public Record2 clear() {
    title = "";
    summary = null;
    subtitle = "";
    caption = "";
    layout = null;
    align = 0;
    span = null;
    badge = null;
    secondaryBadge = null;
    priority = 0;
    detail = null;
    label = "";
    // items starts as the shared zero-length array from Detail.emptyArray, so readers can take its
    // length without a null check.
    items = Detail.emptyArray();
    extras = null;
    return this;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 10: {
          title = input.readString();
          break;
        }
        case 18: {
          // summary, detail and extras are all FloatValue but use different tags: 18, 90 and 114,
          // for fields 2, 11 and 14.
          if (summary == null) {
            summary = new FloatValue();
          }
          input.readMessage(summary);
          break;
        }
        case 26: {
          subtitle = input.readString();
          break;
        }
        case 34: {
          caption = input.readString();
          break;
        }
        case 42: {
          if (layout == null) {
            layout = new Count();
          }
          input.readMessage(layout);
          break;
        }
        // Tag 48 is field 6 as a varint. align keeps only 0 to 3 and ignores any other value.
        case 48: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              align = value;
              break;
          }
          break;
        }
        case 58: {
          if (span == null) {
            span = new Span();
          }
          input.readMessage(span);
          break;
        }
        // badge and secondaryBadge share the ToggleFlag type under tags 66 and 74, and each gets
        // its own instance.
        case 66: {
          if (badge == null) {
            badge = new ToggleFlag();
          }
          input.readMessage(badge);
          break;
        }
        case 74: {
          if (secondaryBadge == null) {
            secondaryBadge = new ToggleFlag();
          }
          input.readMessage(secondaryBadge);
          break;
        }
        case 80: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              priority = value;
              break;
          }
          break;
        }
        case 90: {
          if (detail == null) {
            detail = new FloatValue();
          }
          input.readMessage(detail);
          break;
        }
        case 98: {
          label = input.readString();
          break;
        }
        // Repeated Detail entries have only the length-delimited form, tag 106 for field 13. The
        // consecutive run is counted first. Each element then gets a new Detail, which readMessage
        // fills within that element's own length prefix.
        case 106: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
          int i = items == null ? 0 : items.length;
          Detail[] newArray = new Detail[i + arrayLength];
          if (i != 0) System.arraycopy(items, 0, newArray, 0, i);
          // Every element except the last consumes the next tag inside the loop. The last is read
          // afterwards so that the outer loop sees the following field's tag. Example: 2 held
          // items and a run of 3 give an array of 5, with indices 2 to 4 newly parsed.
          while (i < newArray.length - 1) {
            newArray[i] = new Detail();
            input.readMessage(newArray[i]);
            input.readTag();
            i++;
          }
          newArray[i] = new Detail();
          input.readMessage(newArray[i]);
          items = newArray;
          break;
        }
        case 114: {
          if (extras == null) {
            extras = new FloatValue();
          }
          input.readMessage(extras);
          break;
        }
        default:
          if (!input.skipField(tag)) return this;
      }
    }
  }

  public Record2() {
    clear();
  }

}
