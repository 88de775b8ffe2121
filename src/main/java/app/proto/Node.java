/*
 * Decodes a node that carries up to eight optional nested messages, one per field from 1 to 8.
 * Each is created only when its field first appears and is otherwise left null. A later occurrence
 * of the same field merges into the existing object through readMessage rather than replacing it,
 * so the two combine by the child's mergeFrom rules. Groups decodes its list entries with this
 * class, and clear() resets every slot to null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Node extends MessageNano {
    public static volatile Node[] defaults;
    public Timing alpha;
    public Sample3 beta;
    public Layer gamma;
    public Frame delta;
    public Stats epsilon;
    public Track2 zeta;
    public KeyedValue eta;
    public Grid theta;

    /**
     * Double-checked lazy creation of one shared zero-length Node array, used by Groups.clear();
     * the inner null test under the shared lock keeps racing threads from allocating separate
     * arrays.
     */
    public static Node[] emptyArray() {
        if (defaults == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaults == null) {
                    defaults = new Node[0];
                }
            }
        }
        return defaults;
    }

    public Node() {
        clear();
    }

    public Node clear() {
        alpha = null;
        beta = null;
        gamma = null;
        delta = null;
        epsilon = null;
        zeta = null;
        eta = null;
        theta = null;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 through 66 step by 8: they are field numbers 1 to 8, each with wire type
                // 2 (length-delimited).
                case 10:
                    if (alpha == null) {
                        alpha = new Timing();
                    }
                    input.readMessage(alpha);
                    break;
                case 18:
                    if (beta == null) {
                        beta = new Sample3();
                    }
                    input.readMessage(beta);
                    break;
                case 26:
                    if (gamma == null) {
                        gamma = new Layer();
                    }
                    input.readMessage(gamma);
                    break;
                case 34:
                    if (delta == null) {
                        delta = new Frame();
                    }
                    input.readMessage(delta);
                    break;
                case 42:
                    if (epsilon == null) {
                        epsilon = new Stats();
                    }
                    input.readMessage(epsilon);
                    break;
                case 50:
                    if (zeta == null) {
                        zeta = new Track2();
                    }
                    input.readMessage(zeta);
                    break;
                case 58:
                    if (eta == null) {
                        eta = new KeyedValue();
                    }
                    input.readMessage(eta);
                    break;
                case 66:
                    if (theta == null) {
                        theta = new Grid();
                    }
                    input.readMessage(theta);
                    break;
                default:
                    // A false return from skipField means an end-group tag, which ends this node
                    // early.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
