/*
 * Decodes a protobuf-encoded Document: a title string, four optional sub-messages, two
 * range-checked enum-like ints, a boolean and three repeated message fields whose element types
 * are nested here. mergeFrom dispatches on each tag. The repeated cases grow their array by the
 * length of each run of equal tags and pass each element's bytes to Mapping, Reference2 or
 * Annotation through readMessage. Annotation appends to its own repeated string field with the
 * same pattern. clear, run by every constructor, resets strings to "", sub-messages to null and
 * arrays to the shared empty arrays from the nested getDefaults methods or WireFormatNano.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Scalar and string fields take the last value seen on the wire. Message fields merge across
 * occurrences. Repeated fields accumulate across runs and across repeated mergeFrom calls.
 */
public final class Document extends MessageNano {
    public String title;
    public FloatValue info;
    public FloatValue details;
    public ToggleFlag options;
    public int level;
    public ToggleFlag extras;
    public Mapping[] mappings;
    public Reference2[] aliases;
    public int type;
    public boolean enabled;
    public Annotation[] tags;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited, read as a UTF-8 string.
                case 10:
                    this.title = input.readString();
                    continue;
                case 18:
                    // info is created only when null, so a second tag 18 merges its bytes into the
                    // same FloatValue; details and options follow the same rule.
                    if (this.info == null) {
                        this.info = new FloatValue();
                    }
                    input.readMessage(this.info);
                    continue;
                case 26:
                    if (this.details == null) {
                        this.details = new FloatValue();
                    }
                    input.readMessage(this.details);
                    continue;
                case 34:
                    if (this.options == null) {
                        this.options = new ToggleFlag();
                    }
                    input.readMessage(this.options);
                    continue;
                // Tag 40 is varint field 5. Only 0, 1 and 2 are stored. A value such as 7 is
                // consumed and dropped, which leaves level at its previous value, because every
                // case falls through to the continue under default.
                case 40: {
                    int code = input.readInt32();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                            this.level = code;
                        default:
                            continue;
                    }
                }
                case 50:
                    if (this.extras == null) {
                        this.extras = new ToggleFlag();
                    }
                    input.readMessage(this.extras);
                    continue;
                // This case and the aliases and tags cases use the same append pattern. An array
                // of 2 followed by a run of 2 grows to 4, and the tag between elements is consumed
                // by input.readTag().
                case 58: {
                    var index = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    var data = this.mappings;
                    var base = data == null ? 0 : data.length;
                    var updated = new Mapping[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Mapping();
                        input.readMessage(updated[base]);
                        // Consumes the tag 58 of the next element in the run; the count from
                        // getRepeatedFieldArrayLength guarantees that tag is there.
                        input.readTag();
                        base++;
                    }
                    // The last element is read without a following readTag, so the outer loop's
                    // readTag receives the tag that comes after the run.
                    updated[base] = new Mapping();
                    input.readMessage(updated[base]);
                    this.mappings = updated;
                    continue;
                }
                // Tag 66 is field 8, and aliases grows here exactly as mappings does above.
                case 66: {
                    var index = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    var data = this.aliases;
                    var base = data == null ? 0 : data.length;
                    var updated = new Reference2[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Reference2();
                        input.readMessage(updated[base]);
                        input.readTag();
                        base++;
                    }
                    updated[base] = new Reference2();
                    input.readMessage(updated[base]);
                    this.aliases = updated;
                    continue;
                }
                // Tag 72 is varint field 9. Only 0 through 6 are kept; anything else, including
                // negatives, is consumed and ignored.
                case 72: {
                    int code = input.readInt32();
                    switch (code) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.type = code;
                        default:
                            continue;
                    }
                }
                // Tag 80 is varint field 10, and readBool treats any nonzero varint as true.
                case 80:
                    this.enabled = input.readBool();
                    continue;
                // Tag 90 is field 11, a run of Annotation messages.
                case 90: {
                    var index = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    var data = this.tags;
                    var base = data == null ? 0 : data.length;
                    var updated = new Annotation[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Annotation();
                        input.readMessage(updated[base]);
                        input.readTag();
                        base++;
                    }
                    updated[base] = new Annotation();
                    input.readMessage(updated[base]);
                    this.tags = updated;
                    continue;
                }
                default:
                    // skipField returns false on an end-group tag, which ends this message.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Document() {
        clear();
    }

    public Document clear() {
        this.title = "";
        this.info = null;
        this.details = null;
        this.options = null;
        this.level = 0;
        this.extras = null;
        // The three arrays start as shared zero-length arrays. mergeFrom never writes into them;
        // it copies into a new array of the grown size.
        this.mappings = Mapping.getDefaults();
        this.aliases = Reference2.getDefaults();
        this.type = 0;
        this.enabled = false;
        this.tags = Annotation.getDefaults();
        return this;
    }

    /**
     * Two string fields, name as field 1 and value as field 2, each taking the last value seen.
     */
    public static final class Mapping extends MessageNano {
        public String name;
        public String value;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                var tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        continue;
                    case 18:
                        this.value = input.readString();
                        continue;
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Calls clear so both strings start as "" rather than null.
         */
        public Mapping() {
            clear();
        }

        public static volatile Mapping[] defaults;

        /**
         * Lazy double-checked init of a shared empty array under InternalNano.LAZY_INIT_LOCK. The
         * volatile field lets a thread that skips the lock see a fully set reference.
         */
        public static Mapping[] getDefaults() {
            if (defaults == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (defaults == null) {
                        defaults = new Mapping[0];
                    }
                }
            }
            return defaults;
        }

        public Mapping clear() {
            this.name = "";
            this.value = "";
            return this;
        }

    }

    /**
     * Same shape as Mapping: key in field 1 and value in field 2, each overwritten by later
     * occurrences.
     */
    public static final class Reference2 extends MessageNano {
        public String key;
        public String value;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                var tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.key = input.readString();
                        continue;
                    case 18:
                        this.value = input.readString();
                        continue;
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Reference2() {
            clear();
        }

        public static volatile Reference2[] defaults;

        public static Reference2[] getDefaults() {
            if (defaults == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (defaults == null) {
                        defaults = new Reference2[0];
                    }
                }
            }
            return defaults;
        }

        public Reference2 clear() {
            this.key = "";
            this.value = "";
            return this;
        }

    }

    /**
     * Holds repeated strings in values (field 1) and a single text (field 2).
     */
    public static final class Annotation extends MessageNano {
        public String[] values;
        public String text;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                var tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts the run of tag 10 strings, including the one whose tag was just
                        // read. Each element is read directly with readString rather than as a
                        // nested message.
                        var index = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        var data = this.values;
                        var base = data == null ? 0 : data.length;
                        var updated = new String[base + index];
                        if (base != 0) {
                            System.arraycopy(data, 0, updated, 0, base);
                        }
                        // With values holding 1 string and a run of 2, last is 2. Slot 1 is read
                        // and then readTag consumes the next tag 10, and slot 2 is read last.
                        var last = base + index - 1;
                        while (base < last) {
                            updated[base] = input.readString();
                            input.readTag();
                            base++;
                        }
                        updated[base] = input.readString();
                        this.values = updated;
                        continue;
                    }
                    case 18: {
                        this.text = input.readString();
                        continue;
                    }
                    default:
                        if (!input.skipField(tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Annotation() {
            clear();
        }

        public static volatile Annotation[] defaults;

        public static Annotation[] getDefaults() {
            if (defaults == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (defaults == null) {
                        defaults = new Annotation[0];
                    }
                }
            }
            return defaults;
        }

        public Annotation clear() {
            // Resets values to the shared empty String array that WireFormatNano provides.
            this.values = WireFormatNano.EMPTY_STRING_ARRAY;
            this.text = "";
            return this;
        }

    }

}
