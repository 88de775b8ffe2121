// Stand-in for the ad server that the SDK calls, which can't be had here: a small HTTP server on
// this machine's loopback address that answers the SDK's requests from its data files (in
// stubs/standin) and from what the requests carry, and keeps every request it gets.
package standin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad server stand-in. Each endpoint answers one path, the paths that AdUrls gives; its answer
 * is the server's envelope {"code", "message", "data"}, where code 0 is success. A path with no
 * endpoint answers HTTP 404, an endpoint that throws HTTP 500.
 */
public final class AdServerStandIn {
    /** The system property naming the data folder; stubs/standin of the working folder if unset. */
    public static final String DATA_DIR_PROPERTY = "standin.data";

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> data = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private AdServerStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    @NonNull
    public static AdServerStandIn start() throws IOException {
        return start(new File(System.getProperty(DATA_DIR_PROPERTY, "stubs/standin")));
    }

    /** Starts the server on a free port, with the endpoints of the server's API. */
    @NonNull
    public static AdServerStandIn start(@NonNull File dataDir) throws IOException {
        AdServerStandIn standIn = new AdServerStandIn(dataDir);
        // the server's API: one endpoint a path of AdUrls
        standIn.addEndpoint("/rest/config/switches", request -> Answer.data(standIn.data("switches.json")));
        // the logs and crash reports are kept, as every request is (see received), and answered
        // with success
        for (String log : new String[]{"/rest/log/apm", "/rest/log/error", "/rest/log/crash"}) {
            standIn.addEndpoint(log, request -> Answer.data(null));
        }
        // the ads' media (videos, images): the files of the data folder's media folder, at
        // /media/<file name>
        File[] media = new File(dataDir, "media").listFiles();
        for (File file : media == null ? new File[0] : media) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            standIn.addEndpoint("/media/" + file.getName(), request -> Answer.raw(200,
                    type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath())));
        }
        standIn.addEndpoint("/rest/ad/request", request -> Answer.data(standIn.ads(request.json().optString("tag_id"))));
        // the track urls of the ads lead here: the wins and losses are kept, as every request is
        standIn.addEndpoint("/rest/ad/winloss", request -> Answer.data(null));
        standIn.server.start();
        return standIn;
    }

    /** The address to give AdUrls.setBaseUrl, "http://127.0.0.1:port". */
    @NonNull
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Stops answering: later requests find no server. */
    public void stop() {
        server.stop(0);
    }

    /** Answers path with endpoint, in place of any endpoint it had. */
    public void addEndpoint(@NonNull String path, @NonNull Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A data file as JSON, read on first use; what is changed in it changes the answers after. */
    @NonNull
    public synchronized JSONObject data(@NonNull String fileName) throws IOException, JSONException {
        JSONObject json = data.get(fileName);
        if (json == null) {
            json = new JSONObject(text(fileName));
            data.put(fileName, json);
        }
        return json;
    }

    /** A data file's text. */
    @NonNull
    private String text(@NonNull String fileName) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, fileName).toPath()), StandardCharsets.UTF_8);
    }

    /** Sets the value of the switch key, in whichever biz of switches.json holds it. */
    public void setSwitch(@NonNull String key, @NonNull Object value) throws IOException, JSONException {
        JSONArray switches = data("switches.json").getJSONArray("switches");
        for (int i = 0; i < switches.length(); i++) {
            JSONArray values = switches.getJSONObject(i).getJSONArray("values");
            for (int j = 0; j < values.length(); j++) {
                if (key.equals(values.getJSONObject(j).optString("key"))) {
                    values.getJSONObject(j).put("value", value);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no switch " + key + " in switches.json");
    }

    /**
     * The answer to an ad request for tagId: its ad in inventory.json, as the server sends it, or
     * no ad for a tag that isn't there. "{server}" in the ad stands for this server's address, and
     * its template is sent as base64 of the FullConfig that it describes (see template).
     */
    @NonNull
    private JSONObject ads(@NonNull String tagId) throws IOException, JSONException {
        JSONArray ads = new JSONArray();
        // Read from the file's text: JSON written back drops a fraction's ".0", which makes a float a varint.
        JSONObject inventory = new JSONObject(text("inventory.json").replace("{server}", baseUrl()));
        if (inventory.has(tagId)) {
            JSONObject ad = inventory.getJSONObject(tagId);
            JSONObject packInfo = ad.getJSONObject("knPackInfo");
            byte[] template = template((JSONObject) packInfo.remove("template"));
            packInfo.put("riaidBase64Str", Base64.getEncoder().encodeToString(template));
            ads.put(ad);
        }
        return new JSONObject().put("adInfoList", ads);
    }

    /**
     * The protobuf bytes of the message that description gives: each key ends with its field
     * number ("title:9"); a string, a boolean, a whole number (a varint), a fraction (a float) or
     * an object (a message) is written as that field, an array as the field once for each value.
     */
    @NonNull
    private static byte[] template(@NonNull JSONObject description) throws IOException, JSONException {
        byte[] buffer = new byte[64 * 1024];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        for (Iterator<String> keys = description.keys(); keys.hasNext(); ) {
            String key = keys.next();
            int field = Integer.parseInt(key.substring(key.lastIndexOf(':') + 1));
            Object value = description.get(key);
            JSONArray values = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            for (int i = 0; i < values.length(); i++) {
                Object element = values.get(i);
                if (element instanceof JSONObject) {
                    out.writeBytes(field, template((JSONObject) element));
                } else if (element instanceof String) {
                    out.writeString(field, (String) element);
                } else if (element instanceof Boolean) {
                    out.writeBool(field, (Boolean) element);
                } else if (element instanceof Integer || element instanceof Long) {
                    out.writeInt64(field, ((Number) element).longValue());
                } else {
                    out.writeFloat(field, ((Number) element).floatValue());
                }
            }
        }
        return Arrays.copyOf(buffer, out.position());
    }

    /** The requests received at path, in order. */
    @NonNull
    public List<Received> received(@NonNull String path) {
        List<Received> found = new ArrayList<>();
        for (Received request : received) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Received request = new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), body);
        received.add(request);
        Endpoint endpoint = endpoints.get(request.path);
        Answer answer;
        if (endpoint == null) {
            answer = Answer.raw(404, "text/plain", "no endpoint at " + request.path);
        } else {
            try {
                answer = endpoint.answer(request);
            } catch (Exception e) {
                answer = Answer.raw(500, "text/plain", e.toString());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        if (request.method.equals("HEAD")) {
            // the answer's headers alone, its length among them
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(answer.body.length));
            exchange.sendResponseHeaders(answer.status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    /**
     * Answers the requests at one path.
     */
    public interface Endpoint {
        @NonNull
        Answer answer(@NonNull Received request) throws Exception;
    }

    /**
     * A request the stand-in received: its method, path, query (null if none) and body text.
     */
    public static final class Received {
        @NonNull
        public final String method;
        @NonNull
        public final String path;
        @Nullable
        public final String query;
        @NonNull
        public final String body;

        Received(@NonNull String method, @NonNull String path, @Nullable String query, @NonNull String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The body as a JSON object; an empty body gives an empty object. */
        @NonNull
        public JSONObject json() throws JSONException {
            return body.isEmpty() ? new JSONObject() : new JSONObject(body);
        }
    }

    /**
     * What an endpoint answers: an HTTP status, a content type and the body's bytes.
     */
    public static final class Answer {
        public final int status;
        @NonNull
        public final String contentType;
        @NonNull
        public final byte[] body;

        private Answer(int status, @NonNull String contentType, @NonNull byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** Success, with data (a JSON value, or null for none) as the answer's data. */
        @NonNull
        public static Answer data(@Nullable Object data) throws JSONException {
            return envelope(0, "ok", data);
        }

        /** The server's own error: its code and message, and no data. */
        @NonNull
        public static Answer error(int code, @NonNull String message) throws JSONException {
            return envelope(code, message, null);
        }

        @NonNull
        public static Answer raw(int status, @NonNull String contentType, @NonNull byte[] body) {
            return new Answer(status, contentType, body);
        }

        @NonNull
        public static Answer raw(int status, @NonNull String contentType, @NonNull String text) {
            return raw(status, contentType + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        private static Answer envelope(int code, String message, @Nullable Object data) throws JSONException {
            JSONObject json = new JSONObject().put("code", code).put("message", message).put("data", data);
            return raw(200, "application/json", json.toString());
        }
    }
}
