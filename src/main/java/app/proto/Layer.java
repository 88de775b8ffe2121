package app.proto;

public final class Layer extends b.e_2 {
    public int count;
    public long timestamp;
    public Marker[] markers;

    @Override
    public b.e_2 a(b.a_2 input) {
        while (true) {
            var tag = input.r();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.count = input.n();
                    continue;
                case 16:
                    this.timestamp = input.p();
                    continue;
                // New markers are appended after the existing ones, so a run of 4 onto 1 yields 5.
                case 26: {
                    var index = b.j_2.a(input, 26);
                    var data = this.markers;
                    var base = data == null ? 0 : data.length;
                    var updated = new Marker[base + index];
                    if (base != 0) {
                        System.arraycopy(data, 0, updated, 0, base);
                    }
                    var last = base + index - 1;
                    while (base < last) {
                        updated[base] = new Marker();
                        input.c(updated[base]);
                        input.r();
                        base++;
                    }
                    updated[base] = new Marker();
                    input.c(updated[base]);
                    this.markers = updated;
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

    public Layer() {
        clear();
    }

    public Layer clear() {
        this.count = 0;
        this.timestamp = 0;
        // Starts as the shared empty array and not null, so reading markers.length is valid after
        // clear().
        this.markers = Marker.getDefaults();
        return this;
    }

}
