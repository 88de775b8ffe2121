package app.proto;

/**
 * A message with several repeated fields. Each one is extended by appending on every run of its
 * tag, not replaced.
 */
public final class Document extends b.e_2 {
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
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.q();
                    continue;
                case 18:
                    if (this.info == null) {
                        this.info = new FloatValue();
                    }
                    input.c(this.info);
                    continue;
                case 26:
                    if (this.details == null) {
                        this.details = new FloatValue();
                    }
                    input.c(this.details);
                    continue;
                case 34:
                    if (this.options == null) {
                        this.options = new ToggleFlag();
                    }
                    input.c(this.options);
                    continue;
                // Levels 0 to 2 are accepted. An out-of-range code is skipped and the field keeps
                // its prior value.
                case 40: {
                    int code = input.n();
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
                    input.c(this.extras);
                    continue;
                // This case and the aliases and tags cases use the same append pattern. An array
                // of 2 followed by a run of 2 grows to 4, and the tag between elements is consumed
                // by input.r().
                case 58: {
                    var index = b.j_2.a(input, 58);
                    var data = this.mappings;
                    var base = data == null ? 0 : data.length;
                    var updated = new Mapping[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Mapping();
                        input.c(updated[base]);
                        input.r();
                        base++;
                    }
                    updated[base] = new Mapping();
                    input.c(updated[base]);
                    this.mappings = updated;
                    continue;
                }
                case 66: {
                    var index = b.j_2.a(input, 66);
                    var data = this.aliases;
                    var base = data == null ? 0 : data.length;
                    var updated = new Reference2[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Reference2();
                        input.c(updated[base]);
                        input.r();
                        base++;
                    }
                    updated[base] = new Reference2();
                    input.c(updated[base]);
                    this.aliases = updated;
                    continue;
                }
                // Types 0 to 6 are accepted, and any other code is ignored.
                case 72: {
                    int code = input.n();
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
                case 80:
                    this.enabled = input.g();
                    continue;
                case 90: {
                    var index = b.j_2.a(input, 90);
                    var data = this.tags;
                    var base = data == null ? 0 : data.length;
                    var updated = new Annotation[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Annotation();
                        input.c(updated[base]);
                        input.r();
                        base++;
                    }
                    updated[base] = new Annotation();
                    input.c(updated[base]);
                    this.tags = updated;
                    continue;
                }
                default:
                    if (!input.m(tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    public Document() {
        clear();
    }

    /**
     * All three repeated fields reset to their shared empty arrays, and the message fields reset
     * to null.
     */
    public Document clear() {
        this.title = "";
        this.info = null;
        this.details = null;
        this.options = null;
        this.level = 0;
        this.extras = null;
        this.mappings = Mapping.getDefaults();
        this.aliases = Reference2.getDefaults();
        this.type = 0;
        this.enabled = false;
        this.tags = Annotation.getDefaults();
        return this;
    }

    public static final class Mapping extends b.e_2 {
        public String name;
        public String value;

        @Override
        public b.e_2 a(b.a_2 input) {
            while (true) {
                var tag = input.r();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.q();
                        continue;
                    case 18:
                        this.value = input.q();
                        continue;
                    default:
                        if (!input.m(tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Mapping() {
            clear();
        }

        public static volatile Mapping[] defaults;

        /**
         * Double-checked creation of a shared zero-length array. The field is volatile so that
         * other threads see the published array.
         */
        public static Mapping[] getDefaults() {
            if (defaults == null) {
                synchronized (b.b_2.b_4) {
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

    public static final class Reference2 extends b.e_2 {
        public String key;
        public String value;

        @Override
        public b.e_2 a(b.a_2 input) {
            while (true) {
                var tag = input.r();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.key = input.q();
                        continue;
                    case 18:
                        this.value = input.q();
                        continue;
                    default:
                        if (!input.m(tag)) {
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
                synchronized (b.b_2.b_4) {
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

    public static final class Annotation extends b.e_2 {
        public String[] values;
        public String text;

        @Override
        public b.e_2 a(b.a_2 input) {
            while (true) {
                var tag = input.r();
                switch (tag) {
                    case 0:
                        return this;
                    // Strings are read straight into the array with no wrapper message. A value of
                    // 3 existing plus a run of 2 gives 5.
                    case 10: {
                        var index = b.j_2.a(input, 10);
                        var data = this.values;
                        var base = data == null ? 0 : data.length;
                        var updated = new String[base + index];
                        if (base != 0) {
                            System.arraycopy(data, 0, updated, 0, base);
                        }
                        var last = base + index - 1;
                        while (base < last) {
                            updated[base] = input.q();
                            input.r();
                            base++;
                        }
                        updated[base] = input.q();
                        this.values = updated;
                        continue;
                    }
                    case 18: {
                        this.text = input.q();
                        continue;
                    }
                    default:
                        if (!input.m(tag)) {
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
                synchronized (b.b_2.b_4) {
                    if (defaults == null) {
                        defaults = new Annotation[0];
                    }
                }
            }
            return defaults;
        }

        public Annotation clear() {
            // Resets values to the shared empty String array that b.j_2 provides.
            this.values = b.j_2.c;
            this.text = "";
            return this;
        }

    }

}
