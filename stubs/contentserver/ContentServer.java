/*
 * Stand-in for the app's content server, which can't be had here. A small HTTP server on
 * 127.0.0.1 that the app reaches through the JVM's http.proxyHost/http.proxyPort: it receives
 * absolute-form requests for www.site.example, www.index-data.example, www.picsite.example and
 * www.sotu.example and answers each by its path, whatever the host, computing every reply from
 * content.json beside this file. Image URLs get one small placeholder PNG; an unknown id gets
 * a short reply, which the app's own rule turns into its error screen.
 */
package contentserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each connection gets its own daemon worker thread, started by one daemon accept thread, and all
 * workers read the same content.json data and PNG, which are loaded once at construction. serve
 * reads the request line, skips the headers, strips the scheme and host from an absolute target,
 * and URL-decodes the query into a map. Paths under /img/ get the shared PNG. Any other path goes
 * to answer, which builds the reply from content.json and gives "{}" on most paths when the
 * requested id is not found. An unknown path gives null, which serve sends as 404.
 */
public final class ContentServer {
    private static final int PAGE = 30;

    private final JSONObject data;
    private final List<JSONObject> albums;
    private final byte[] png;

    private ContentServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/contentserver/content.json")), StandardCharsets.UTF_8));
        albums = list(data.getJSONArray("albums"));
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = image.createGraphics();
        paint.setColor(new Color(0x90A4AE));
        paint.fillRect(0, 0, 64, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();
    }

    /** Starts the server on a free port of 127.0.0.1, points this JVM's http proxy at it and returns the port. */
    public static int start() throws IOException, JSONException {
        ContentServer server = new ContentServer();
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = socket.accept();
                    Thread worker = new Thread(() -> server.serve(client));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "content-server");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        return socket.getLocalPort();
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String target = line(in).split(" ")[1];
            while (!line(in).isEmpty()) {
                // headers are not needed
            }
            int start = target.startsWith("http://") ? target.indexOf('/', 7) : 0;
            String[] parts = target.substring(start).split("\\?", 2);
            Map<String, String> q = new HashMap<>();
            for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            byte[] body = png;
            String status = "200 OK";
            String type = "image/png";
            if (!parts[0].startsWith("/img/")) {
                String text = answer(parts[0], q);
                status = text == null ? "404 Not Found" : status;
                body = (text == null ? "not found" : text).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException | JSONException e) {
            e.printStackTrace();
        }
    }

    /** One line of the request, read as UTF-8. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                bytes.write(c);
            }
        }
        return bytes.toString("UTF-8");
    }

    private String answer(String path, Map<String, String> q) throws JSONException {
        JSONObject reply = new JSONObject();
        switch (path) {
            case "/id/index/0.txt": {
                JSONObject home = data.getJSONObject("home");
                for (Iterator<String> it = home.keys(); it.hasNext(); ) {
                    String section = it.next();
                    JSONArray spec = home.getJSONArray(section);
                    reply.put(section, items(inTop(find(data.getJSONArray("cats"), spec.getString(0))), spec.getInt(1), "id", "catid", section.equals("hdp") ? "datu" : "thumb"));
                }
                return reply.put("tag", items(albums, 16, "id", "catid", "zhuanji", "moxin")).toString();
            }
            case "/id/index/erlm.txt":
                return reply.put("comm", items(hot(a -> moxin(a).equals("12")), 18, "id", "catid", "thumb")).toString();
            case "/so.php":
                for (JSONObject tag : list(data.getJSONArray("tags"))) {
                    if (tag.getString("title").equalsIgnoreCase(q.getOrDefault("title", "").trim())) {
                        return tag.getString("id");
                    }
                }
                return "0";
            case "/lanmu.php": {
                JSONObject top = find(data.getJSONArray("cats"), q.get("catid"));
                if (top == null) {
                    return "{}";
                }
                String moxin = top.optString("moxin", "12");
                return reply.put("lanmu", top.getJSONArray("subs")).put("top30", items(hot(top, moxin), PAGE, "id", "catid", "thumb", "zhuanji"))
                        .put("moxin", moxin).toString();
            }
            case "/cd_sc.php": {
                JSONObject top = topOf(q.get("catid"));
                if (top == null) {
                    return "{}";
                }
                List<JSONObject> sub = inSub(q.get("catid"));
                return reply.put("lanmu", top.getJSONArray("subs"))
                        .put("leftcon", items(page(sub, number(q.get("page"), 0)), PAGE, "id", "catid", "thumb", "zhuanji", "moxin"))
                        .put("lefttuijian", recommended(top)).put("catidsj", more(q.get("catid")))
                        .put("page", sub.size()).toString();
            }
            case "/show.php": {
                JSONObject album = find(data.getJSONArray("albums"), q.get("id"));
                if (album == null) {
                    return "{}";
                }
                JSONObject top = topOf(album.getString("catid"));
                JSONArray tags = new JSONArray();
                for (int i = 0; i < album.getJSONArray("tags").length(); i++) {
                    tags.put(find(data.getJSONArray("tags"), album.getJSONArray("tags").getString(i)));
                }
                return reply.put("lanmu", top.getJSONArray("subs")).put("lefttop", items(inSub(album.getString("catid")), PAGE, "id", "catid", "thumb"))
                        .put("lefttuijian", recommended(top)).put("tag", tags).put("xiangguan", items(around(album), 10, "id", "catid"))
                        .put("con", new JSONArray().put(content(album))).toString();
            }
            case "/mx.php": {
                JSONObject person = find(data.getJSONArray("albums"), q.get("id"));
                if (person == null || !person.has("con")) {
                    return "{}";
                }
                String tag = person.getJSONArray("tags").getString(0);
                List<JSONObject> theirs = select(a -> moxin(a).equals("12") && tagged(a, tag));
                JSONObject con = new JSONObject(person.getJSONObject("con").toString()).put("aid", person.getString("id"))
                        .put("title", person.getString("zhuanji")).put("thumb", picture(person, 1));
                return reply.put("lefttop", items(theirs, PAGE, "id", "catid", "thumb")).put("con", con)
                        .put("xiangguan", items(around(person), 10, "id", "catid")).toString();
            }
            case "/show_1.php": {
                JSONObject album = find(data.getJSONArray("albums"), q.get("id"));
                JSONObject top = topOf(q.get("catid2"));
                if (album == null || top == null) {
                    return "{}";
                }
                List<JSONObject> sub = inSub(q.get("catid2"));
                return reply.put("lanmu", top.getJSONArray("subs"))
                        .put("leftcom", items(page(sub, number(q.get("nypa"), 0)), PAGE, "id", "catid", "thumb"))
                        .put("lefttuijian", recommended(top)).put("mypa", new JSONArray().put(new JSONObject().put("pgzs", sub.size())))
                        .put("con", new JSONArray().put(new JSONObject().put("zhuanji", album.getString("zhuanji")))).toString();
            }
            case "/show_2.php": {
                JSONObject album = find(data.getJSONArray("albums"), q.get("id2"));
                if (album == null) {
                    return "{}";
                }
                JSONObject top = topOf(album.getString("catid"));
                return reply.put("lanmu", top.getJSONArray("subs")).put("tuijian", items(around(album), 10, "id", "catid"))
                        .put("lefttuijian", recommended(top))
                        .put("catidsj", more(album.getString("catid")))
                        .put("con", new JSONArray().put(content(album).put("title", album.getString("zhuanji")))).toString();
            }
            case "/tag.php": {
                JSONObject tag = find(data.getJSONArray("tags"), q.get("tag2"));
                if (tag == null) {
                    return "{}";
                }
                List<JSONObject> withTag = select(a -> tagged(a, tag.getString("id")));
                return reply.put("con", items(page(withTag, number(q.get("page"), 1) - 1), PAGE, "id", "catid", "thumb"))
                        .put("title", tag.getString("title")).put("pgzs", withTag.size()).toString();
            }
            default:
                return null;
        }
    }

    private interface Filter {
        boolean keep(JSONObject album) throws JSONException;
    }

    private List<JSONObject> select(Filter filter) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject album : albums) {
            if (filter.keep(album)) {
                found.add(album);
            }
        }
        return found;
    }

    /** The albums that pass, most pictures first. */
    private List<JSONObject> hot(Filter filter) throws JSONException {
        List<JSONObject> found = select(filter);
        found.sort(Comparator.comparingInt((JSONObject a) -> a.optInt("pics")).reversed());
        return found;
    }

    private List<JSONObject> inSub(String catid) throws JSONException {
        return select(a -> a.getString("catid").equals(catid));
    }

    private List<JSONObject> inTop(JSONObject top) throws JSONException {
        return select(a -> topOf(a.getString("catid")) == top);
    }

    /** The top category's items that open the screen of this moxin, most pictures first. */
    private List<JSONObject> hot(JSONObject top, String moxin) throws JSONException {
        return hot(a -> topOf(a.getString("catid")) == top && moxin(a).equals(moxin));
    }

    /** Up to 15 albums of the top category, most pictures first. */
    private JSONArray recommended(JSONObject top) throws JSONException {
        return items(hot(top, "12"), 15, "id", "catid", "thumb", "zhuanji", "moxin");
    }

    /** The albums of the same top category around this one, in order. */
    private List<JSONObject> around(JSONObject album) throws JSONException {
        List<JSONObject> same = inTop(topOf(album.getString("catid")));
        int from = Math.max(0, Math.min(same.indexOf(album) - 4, same.size() - 10));
        return same.subList(from, Math.min(same.size(), from + 10));
    }

    private static boolean tagged(JSONObject album, String tag) throws JSONException {
        JSONArray tags = album.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            if (tags.getString(i).equals(tag)) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> page(List<JSONObject> list, int page) {
        int from = Math.max(0, page) * PAGE;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + PAGE));
    }

    private JSONObject topOf(String subId) throws JSONException {
        for (JSONObject top : list(data.getJSONArray("cats"))) {
            if (find(top.getJSONArray("subs"), subId) != null) {
                return top;
            }
        }
        return null;
    }

    /** The category that "more" opens: the sub-category after this one, as catidsj. */
    private JSONArray more(String subId) throws JSONException {
        List<String> subs = new ArrayList<>();
        for (JSONObject top : list(data.getJSONArray("cats"))) {
            for (JSONObject sub : list(top.getJSONArray("subs"))) {
                subs.add(sub.getString("id"));
            }
        }
        return new JSONArray().put(new JSONObject().put("id", subs.get((subs.indexOf(subId) + 1) % subs.size())));
    }

    private JSONObject content(JSONObject album) throws JSONException {
        JSONArray urls = new JSONArray();
        for (int i = 1; i <= album.getInt("pics"); i++) {
            urls.put(new JSONObject().put("url", picture(album, i)));
        }
        return new JSONObject().put("zhuanji", album.getString("zhuanji")).put("pictureurls", urls);
    }

    private String picture(JSONObject album, int number) throws JSONException {
        return data.getString("img") + album.getString("id") + "_" + number + ".jpg";
    }

    private static String moxin(JSONObject album) {
        return album.optString("moxin", "12");
    }

    /** The first {@code max} albums, each with the named fields. */
    private JSONArray items(List<JSONObject> list, int max, String... fields) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject album : list.subList(0, Math.min(max, list.size()))) {
            JSONObject item = new JSONObject();
            for (String field : fields) {
                item.put(field, field.equals("thumb") || field.equals("datu") ? picture(album, 1)
                        : field.equals("moxin") ? moxin(album) : album.getString(field));
            }
            out.put(item);
        }
        return out;
    }

    private static JSONObject find(JSONArray array, String id) throws JSONException {
        for (JSONObject item : list(array)) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
