/*
 * Wraps a single ValueHolder read from field 1 (tag 10). Other fields are skipped, and parsing
 * stops at tag 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Content extends MessageNano
{
  public ValueHolder content;
  
  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        break;
      }
      if (tag == 10)
      {
        // A repeated tag-10 field merges into the existing holder instead of replacing it, so a
        // later occurrence overwrites only the fields it carries.
        if (this.content == null) {
          this.content = new ValueHolder();
        }
        input.readMessage(this.content);
      }
      else if (!input.skipField(tag))
      {
        return this;
      }
    }
    return this;
  }
  
  public Content()
  {
    clear();
  }
  
  public Content clear()
  {
    this.content = null;
    return this;
  }
}
