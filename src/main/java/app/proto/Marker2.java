/*
 * Consumes a message without storing anything: field 1 is read as a string and discarded, and
 * other fields are skipped until tag 0. The class defines no fields and no clear.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Marker2 extends MessageNano
{
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 10) {
        input.readString();
      } else if (!input.skipField(tag)) {
        return this;
      }
    }
    return this;
  }
}
