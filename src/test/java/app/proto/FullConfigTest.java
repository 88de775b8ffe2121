/*
 * Builds an ad template byte by byte with the protobuf nano writer and checks that
 * MessageNano.mergeFrom fills FullConfig's nested messages, repeated fields and maps from it. The
 * helpers nest: bytes runs a block of writes into a buffer, and packed, entry and node each return
 * one message body that a caller wraps in writeBytes under a field number. template puts unknown
 * fields of each wire type between known ones at several depths, so the parse must skip them. A
 * second test cuts the same bytes short and expects the library's own failure.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * An ad's template, FullConfig, parsed from bytes through MessageNano.mergeFrom, with its messages
 * nested in one another.
 */
public class FullConfigTest {

    /**
     * A block of writes into one message body, so nested messages can be built inline as lambdas.
     */
    interface Fields {
        void write(CodedOutputByteBufferNano out) throws IOException;
    }

    /**
     * Every message built here must fit in the 1024-byte buffer, since the nano output writer
     * cannot grow and fails when writing past its end.
     */
    private static byte[] bytes(Fields fields) throws IOException {
        byte[] buffer = new byte[1024];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        fields.write(out);
        // position is how many bytes were written, so the copy keeps just the body and drops the
        // buffer's unused tail.
        return Arrays.copyOf(buffer, out.position());
    }

    /**
     * Writes the values with no tags, which is the body of a packed repeated field; the caller
     * adds the tag and length through writeBytes.
     */
    private static byte[] packed(int... values) throws IOException {
        return bytes(out -> {
            for (int value : values) {
                // Values are varints, so 300 takes two bytes and 3 or 7 one each; the length that
                // writeBytes puts before them counts bytes, not values.
                out.writeInt32NoTag(value);
            }
        });
    }

    /**
     * A map entry as protobuf encodes one: the key in field 1 and the value in field 2.
     */
    private static byte[] entry(String key, String value) throws IOException {
        return bytes(out -> {
            out.writeString(1, key);
            out.writeString(2, value);
        });
    }

    /**
     * A tree node: kind in field 1, index in field 2, and each child as a nested node in repeated
     * field 6.
     */
    private static byte[] node(int kind, int index, byte[]... children) throws IOException {
        return bytes(out -> {
            out.writeInt32(1, kind);
            out.writeInt32(2, index);
            for (byte[] child : children) {
                out.writeBytes(6, child);
            }
        });
    }

    /** A template with unknown fields of each wire type at several depths. */
    private static byte[] template() throws IOException {
        // One of each wire type under numbers FullConfig's messages do not read: varint (-1 as
        // int64 takes ten bytes), 64-bit, length-delimited and 32-bit.
        Fields unknown = out -> {
            out.writeInt64(20, -1L);
            out.writeFixed64(21, 7L);
            out.writeString(22, "unknown");
            out.writeFixed32(23, 9);
        };
        byte[] header = bytes(out -> {
            out.writeBytes(1, packed(3, 300, 7));
            unknown.write(out);
            // Field 4 comes after the unknown fields, so the parse must skip all of them correctly
            // to reach it; header.flags is expected to be [1].
            out.writeInt32(4, 1);
        });
        byte[] root = bytes(out -> {
            out.writeInt32(1, 1);
            out.writeInt32(2, 0);
            byte[] alpha = bytes(value -> value.writeFloat(1, 0.5f));
            byte[] meta = bytes(record -> record.writeBytes(7, alpha));
            out.writeBytes(5, bytes(envelope -> envelope.writeBytes(1, meta)));
            // The two children of field 6 are split by unknown fields; repeated entries still add
            // up, so root.children has two.
            out.writeBytes(6, node(2, 1));
            unknown.write(out);
            out.writeBytes(6, node(4, 2, node(1, 3)));
        });
        byte[] scene = bytes(out -> {
            out.writeInt32(1, 2);
            // The root node is wrapped once more, as field 1 of the scene's info, which the test
            // reads as scene.info.info.
            out.writeBytes(2, bytes(info -> info.writeBytes(1, root)));
            out.writeString(3, "scene");
        });
        byte[] action = bytes(out -> {
            out.writeBytes(2, bytes(labels -> labels.writeBytes(1, entry("a", "1"))));
            out.writeBytes(4, bytes(colors -> colors.writeBytes(2, entry("b", "2"))));
            out.writeBytes(7, bytes(layouts -> layouts.writeBytes(1, entry("c", "3"))));
            out.writeBytes(8, bytes(tags -> {
                tags.writeBytes(1, packed(4, 5));
                // Field 1 arrives first packed and then unpacked; a parser takes both forms of a
                // repeated scalar and appends, giving tags.values [4, 5, 6].
                tags.writeInt32(1, 6);
            }));
            out.writeBytes(10, bytes(signals -> {
                signals.writeBytes(5, packed(8, 9));
                signals.writeInt32(1, 2);
            }));
        });
        byte[] timeout = bytes(frame -> frame.writeBytes(1, bytes(out -> {
            out.writeInt32(1, 7);
            out.writeInt64(2, 1500L);
            out.writeBytes(3, action);
            // The same action is written twice in repeated field 3, so timeout.items has two equal
            // entries.
            out.writeBytes(3, action);
        })));
        byte[] heartBeat = bytes(frame -> frame.writeBytes(2, bytes(out -> out.writeInt32(1, 3))));
        byte[] variable = bytes(out -> {
            out.writeInt32(1, 5);
            out.writeBytes(3, bytes(literal -> {
                literal.writeInt32(1, 2);
                literal.writeInt64(3, 42L);
                literal.writeDouble(4, 2.5);
                literal.writeString(5, "v");
            }));
        });
        return bytes(out -> {
            out.writeBytes(1, header);
            out.writeBytes(2, scene);
            unknown.write(out);
            // Field 4 is repeated: the timeout frame becomes ranges[0] and the heartBeat frame
            // written next becomes ranges[1].
            out.writeBytes(4, timeout);
            out.writeBytes(4, heartBeat);
            out.writeBytes(6, variable);
            out.writeBytes(8, packed(1, 2, 3));
            out.writeString(9, "alliance_reward");
        });
    }

    @Test
    public void templateParsesIntoItsFieldsAndSkipsUnknownOnes() throws IOException {
        // Parses into a fresh FullConfig; mergeFrom adds to what the message already holds, so a
        // reused one would gain repeated entries twice.
        FullConfig config = MessageNano.mergeFrom(new FullConfig(), template());

        assertArrayEquals(new int[] {3, 300, 7}, config.header.ids);
        assertArrayEquals(new int[] {1}, config.header.flags);
        Group scene = config.items[0];
        assertEquals("scene", scene.name);
        Node2 root = scene.info.info;
        assertEquals(0.5f, root.info.meta.payload.value, 0f);
        assertEquals(2, root.children.length);
        assertEquals(2, root.children[0].kind);
        assertEquals(3, root.children[1].children[0].index);

        // Frame field 1 fills primary and frame field 2 fills secondary, so ranges[0] has a
        // primary and ranges[1] a secondary.
        Series2 timeout = config.ranges[0].primary;
        assertEquals(1500L, timeout.timestamp);
        assertEquals(2, timeout.items.length);
        RootMessage action = timeout.items[1];
        assertEquals(Map.of("a", "1"), action.labels.map);
        assertEquals(Map.of("b", "2"), action.colors.attributes);
        assertEquals(Map.of("c", "3"), action.layouts.entries);
        assertArrayEquals(new int[] {4, 5, 6}, action.tags.values);
        assertArrayEquals(new int[] {8, 9}, action.signals.samples);
        assertEquals(2, action.signals.start);
        assertEquals(3, config.ranges[1].secondary.level);

        Literal value = config.cells[0].payload;
        assertEquals(5, config.cells[0].kind);
        assertEquals(42L, value.number);
        assertEquals(2.5, value.ratio, 0);
        assertEquals("v", value.label);
        assertArrayEquals(new int[] {1, 2, 3}, config.indices);
        assertEquals("alliance_reward", config.title);
    }

    @Test
    public void truncatedTemplateFailsAsTheLibraryFails() throws IOException {
        byte[] template = template();
        // Cuts at the last byte, the midpoint and the first four bytes; the test expects each cut
        // to end the input inside a field.
        for (int length : new int[] {template.length - 1, template.length / 2, 4}) {
            byte[] truncated = Arrays.copyOf(template, length);
            InvalidProtocolBufferNanoException e = assertThrows(
                    InvalidProtocolBufferNanoException.class,
                    () -> MessageNano.mergeFrom(new FullConfig(), truncated));
            // The message is passed as the assertion's text so a different failure shows what the
            // library said.
            assertTrue(e.getMessage(), e.getMessage().contains("input ended unexpectedly"));
        }
    }
}
