/*
 * STAND-IN: this replaces the parish's web server, which the app (util.RestManager,
 * service.AutoUpdate) syncs from. It answers the same endpoints from the data file
 * stubs/server/parish.json, read again on every request, and serves the images in
 * stubs/server/images (relative to the working folder, the project root).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Runs a localhost HTTP server whose one handler records each request's path for requested(),
 * serves files from the images folder under /images/, and otherwise turns the path into a JSON
 * answer built from the parsed data file. A modified_date in the request body keeps only rows with
 * a newer stamp; without it the cutoff is 0 and all rows return. Sync answers also carry the
 * section's newest stamp, which /ModifiedDate lists for all sections at once. Strings starting
 * with images/ become addresses on the Host the caller used. Unknown paths get 404, runtime
 * failures 500.
 */
public class ParishServer {

    private static final File IMAGES = new File("stubs/server/images");

    private final HttpServer server;
    private final File dataFile;
    /** Every path asked for, in order, so a caller can see what a sync fetched. */
    private final List<String> requested = Collections.synchronizedList(new ArrayList<String>());

    private ParishServer(HttpServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Binds localhost:port and starts answering from dataFile. */
    public static ParishServer start(int port, File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        ParishServer parish = new ParishServer(http, dataFile);
        http.createContext("/", parish::handle);
        http.start();
        return parish;
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> requested() {
        synchronized (requested) {
            return new ArrayList<>(requested);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/parish.json");
        start(port, data);
        System.out.println("Parish server stand-in on http://localhost:" + port + "/ answering from " + data.getPath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            requested.add(path);
            if (path.startsWith("/images/")) {
                File image = new File(IMAGES, path.substring("/images/".length()));
                if (image.isFile()) {
                    send(ex, 200, "image/png", Files.readAllBytes(image.toPath()));
                } else {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            long since = body.isJsonObject() && body.getAsJsonObject().has("modified_date")
                    ? body.getAsJsonObject().get("modified_date").getAsLong() : 0;
            JsonObject out = answer(path, data, since);
            if (out == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            send(ex, 200, "application/json; charset=utf-8", absolute(out, host).toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, JsonObject data, long since) {
        JsonObject out = new JsonObject();
        switch (path) {
            case "/LastModified":
                out.addProperty("response", "allupdateddate");
                out.add("lectionary_date", data.get("lectionary_date"));
                return out;
            case "/Lectionary":
                out.addProperty("response", "lectionary");
                out.add("lectionary", data.get("lectionary"));
                out.add("special_lectionary", data.get("special_lectionary"));
                out.add("last_updated_date", data.get("lectionary_date"));
                return out;
            case "/ModifiedDate":
                out.addProperty("directory_modf_date", Math.max(newest(data, "members", "member_last_modified"), newest(data, "families", "family_last_modified")));
                out.addProperty("message_modf_date", Math.max(newest(data, "messages", "msg_stamp"), newest(data, "parish", "parish_last_modified")));
                out.addProperty("committe_modf_date", newest(data, "committee", "committee_last_modified"));
                out.addProperty("prayer_meets_modf_date", newest(data, "prayer_meetings", "pm_last_modified"));
                out.addProperty("news_events_modf_date", newest(data, "news", "news_last_modified"));
                out.addProperty("history_modf_date", newest(data, "history", "his_last_modified"));
                return out;
            case "/InitLoad":
                out.add("members", changed(data, "members", "member_last_modified", since));
                out.add("families", changed(data, "families", "family_last_modified", since));
                out.addProperty("modified_date", Math.max(newest(data, "members", "member_last_modified"), newest(data, "families", "family_last_modified")));
                break;
            case "/AchansMessage":
                out.add("messages", changed(data, "messages", "msg_stamp", since));
                out.add("parish", changed(data, "parish", "parish_last_modified", since));
                out.addProperty("modified_date", Math.max(newest(data, "messages", "msg_stamp"), newest(data, "parish", "parish_last_modified")));
                break;
            case "/CommitteeMembers":
                out.add("committee", changed(data, "committee", "committee_last_modified", since));
                out.addProperty("modified_date", newest(data, "committee", "committee_last_modified"));
                break;
            case "/PrayerMeeting":
                JsonArray meetings = changed(data, "prayer_meetings", "pm_last_modified", since);
                for (JsonElement meeting : meetings) {
                    withHost(meeting.getAsJsonObject(), data.getAsJsonArray("members"));
                }
                out.add("prayer_meetings_list", meetings);
                out.addProperty("modified_date", newest(data, "prayer_meetings", "pm_last_modified"));
                break;
            case "/NewsEvents":
                out.add("news_events_list", changed(data, "news", "news_last_modified", since));
                out.addProperty("modified_date", newest(data, "news", "news_last_modified"));
                break;
            case "/ChurchHistory":
                JsonObject history = new JsonObject();
                for (JsonElement row : changed(data, "history", "his_last_modified", since)) {
                    if (history.size() == 0 || stamp(row, "his_last_modified") > stamp(history, "his_last_modified")) {
                        history = row.getAsJsonObject();
                    }
                }
                out.add("history", history);
                out.addProperty("modified_date", newest(data, "history", "his_last_modified"));
                break;
            default:
                return null;
        }
        out.addProperty("status", "1");
        return out;
    }

    /** Copies the host's name, group, photo, address, phones and location into a meeting row. */
    private static void withHost(JsonObject meeting, JsonArray members) {
        JsonObject host = new JsonObject();
        for (JsonElement member : members) {
            if (member.getAsJsonObject().get("hof_id").getAsInt() == meeting.get("pm_hof_id").getAsInt()) {
                host = member.getAsJsonObject();
            }
        }
        String[][] fields = {{"hof_name", "member_name"}, {"pm_prayer_group_nam", "prayer_group_nam"},
                {"hof_memb_image", "member_image"}, {"hof_address", "member_address"},
                {"hof_phone1", "member_phone1"}, {"hof_phone2", "member_phone2"},
                {"hof_landline1", "member_landline1"}, {"hof_landline2", "member_landline2"},
                {"hof_latitude", "member_latitude"}, {"hof_longitude", "member_longitude"}};
        for (String[] field : fields) {
            meeting.addProperty(field[0], host.has(field[1]) ? host.get(field[1]).getAsString() : "");
        }
    }

    private static long stamp(JsonElement row, String stampField) {
        return row.getAsJsonObject().get(stampField).getAsLong();
    }

    /**
     * The newest stamp in a section. A section without rows answers 1000000000, the oldest
     * ten-digit time: the app reads every stamp as ten digits, it stays the same while the
     * section is empty, and any row added later is newer.
     */
    private static long newest(JsonObject data, String section, String stampField) {
        long newest = 1000000000L;
        for (JsonElement row : data.getAsJsonArray(section)) {
            newest = Math.max(newest, stamp(row, stampField));
        }
        return newest;
    }

    private static JsonArray changed(JsonObject data, String section, String stampField, long since) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(section)) {
            if (stamp(row, stampField) > since) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Turns every "images/..." value into an address on this server, as the caller reached it. */
    private static JsonElement absolute(JsonElement element, String host) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), host));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), host));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("images/")) {
            return new JsonPrimitive("http://" + host + "/" + element.getAsString());
        }
        return element;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
