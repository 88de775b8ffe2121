/*
 * Parses a top-level message whose nineteen fields, numbered 1 to 19, are all sub-messages. Each
 * case of the switch only selects that field's instance, creating it the first time, and a single
 * readMessage after the switch parses into it. Repeats of a field therefore merge into the same
 * instance. Unknown fields are skipped, and parsing stops at end of input or when skipField
 * rejects a tag. A lazily built shared empty array is also provided for repeated fields of this
 * type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class RootMessage extends MessageNano {

    /**
     * Filled by emptyArray(). It is volatile so that a thread which sees it non-null also sees the
     * finished array.
     */
    public static volatile RootMessage[] cachedArray;

    public Groups header;
    public LabelMap labels;
    public Range sizes;
    public AttributeMap colors;
    public ContainerMessage dimensions;
    public Size options;
    public StringMap layouts;
    public IntList tags;
    public Metadata2 extras;
    public Metrics2 signals;
    public Content limits;
    public IntValue weights;
    public EmptyMessage notes;
    public Label2 attributes;
    public Header timing;
    public TimingOptions levelOptions;
    public WrapperMessage wrapper;
    public ValueList valuesList;
    public Marker2 metadata;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Set by whichever case matched and consumed by the readMessage after the switch. Paths
        // that return or continue never reach that call, so message is always assigned when it
        // runs.
        MessageNano message;
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus wire type 2, so field n has tag 8n+2: 10
            // for field 1 up to 154 for field 19. Tags from 130 up take two bytes as varints, but
            // readTag still returns each as a single int.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.header == null) {
                        this.header = new Groups();
                    }
                    message = this.header;
                    break;
                case 18:
                    if (this.labels == null) {
                        this.labels = new LabelMap();
                    }
                    message = this.labels;
                    break;
                case 26:
                    if (this.sizes == null) {
                        // sizes is parsed as a Range, so its start is limited to 0 to 6 by Range's
                        // own mergeFrom.
                        this.sizes = new Range();
                    }
                    message = this.sizes;
                    break;
                case 34:
                    if (this.colors == null) {
                        this.colors = new AttributeMap();
                    }
                    message = this.colors;
                    break;
                case 42:
                    if (this.dimensions == null) {
                        this.dimensions = new ContainerMessage();
                    }
                    message = this.dimensions;
                    break;
                case 50:
                    if (this.options == null) {
                        this.options = new Size();
                    }
                    message = this.options;
                    break;
                case 58:
                    if (this.layouts == null) {
                        this.layouts = new StringMap();
                    }
                    message = this.layouts;
                    break;
                case 66:
                    if (this.tags == null) {
                        this.tags = new IntList();
                    }
                    message = this.tags;
                    break;
                case 74:
                    if (this.extras == null) {
                        this.extras = new Metadata2();
                    }
                    message = this.extras;
                    break;
                case 82:
                    if (this.signals == null) {
                        this.signals = new Metrics2();
                    }
                    message = this.signals;
                    break;
                case 90:
                    if (this.limits == null) {
                        this.limits = new Content();
                    }
                    message = this.limits;
                    break;
                case 98:
                    if (this.weights == null) {
                        this.weights = new IntValue();
                    }
                    message = this.weights;
                    break;
                case 106:
                    if (this.notes == null) {
                        // notes is an EmptyMessage, so its contents are only skipped. The field
                        // still becomes non-null once field 13 appears.
                        this.notes = new EmptyMessage();
                    }
                    message = this.notes;
                    break;
                case 114:
                    if (this.attributes == null) {
                        this.attributes = new Label2();
                    }
                    message = this.attributes;
                    break;
                case 122:
                    if (this.timing == null) {
                        this.timing = new Header();
                    }
                    message = this.timing;
                    break;
                case 130:
                    if (this.levelOptions == null) {
                        this.levelOptions = new TimingOptions();
                    }
                    message = this.levelOptions;
                    break;
                case 138:
                    if (this.wrapper == null) {
                        // wrapper keeps only its Count sub-message; WrapperMessage reads and
                        // throws away its other two known fields.
                        this.wrapper = new WrapperMessage();
                    }
                    message = this.wrapper;
                    break;
                case 146:
                    if (this.valuesList == null) {
                        // valuesList accepts ints in both the packed and the unpacked form through
                        // ValueList.
                        this.valuesList = new ValueList();
                    }
                    message = this.valuesList;
                    break;
                case 154:
                    if (this.metadata == null) {
                        this.metadata = new Marker2();
                    }
                    message = this.metadata;
                    break;
                default:
                    // A skipped unknown field goes back to readTag through continue, bypassing the
                    // readMessage below. A tag that skipField rejects ends the parse.
                    if (input.skipField(tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
            // Runs once per matched case, so a second occurrence of a field merges into the
            // instance kept from the first.
            input.readMessage(message);
        }
    }

    public RootMessage() {
        clear();
    }

    /**
     * Double-checked locking on the library's shared lock, so concurrent first calls assign only
     * one array and later calls return without locking.
     */
    public static RootMessage[] emptyArray() {
        if (cachedArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedArray == null) {
                    cachedArray = new RootMessage[0];
                }
            }
        }
        return cachedArray;
    }

    /**
     * Every field goes back to null. After parsing, a non-null field means its tag appeared on the
     * wire, unless a caller set it directly.
     */
    public RootMessage clear() {
        this.header = null;
        this.labels = null;
        this.sizes = null;
        this.colors = null;
        this.dimensions = null;
        this.options = null;
        this.layouts = null;
        this.tags = null;
        this.extras = null;
        this.signals = null;
        this.limits = null;
        this.weights = null;
        this.notes = null;
        this.attributes = null;
        this.timing = null;
        this.levelOptions = null;
        this.wrapper = null;
        this.valuesList = null;
        this.metadata = null;
        return this;
    }
}
