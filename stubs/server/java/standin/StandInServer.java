// Stand-in for the app's three outside servers: the settings server (com_ixvetec_Moviestylephotoeditor.php),
// the custom-ad server (AA_Custom/custom_ad_all.php) and the content server (api.php and its images).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens with TLS on 127.0.0.1:443 and answers from the JSON records and files under the data folder
 * (system property standin.data, default stubs/server/data). View and download counts live in memory:
 * each start() reads the records afresh.
 */
public class StandInServer {
    static final int PAGE_SIZE = 6;
    static final Map<String, String> CUSTOM_LISTS = Map.of("Custom_List", "CustomApps", "Custom_Qureka", "CustomQureka",
            "Custom_Pred", "CustomPred", "Custom_Quiz", "CustomQuiz");

    static HttpsServer server;
    static Path data;
    static Map<String, Object> settings, custom;
    static List<Map<String, Object>> categories, frames, stickers, quotes, users;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on https://127.0.0.1:443/ (data " + data.toAbsolutePath() + ")");
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        data = Path.of(System.getProperty("standin.data", "stubs/server/data"));
        settings = Json.object(read("settings.json"));
        custom = Json.object(read("custom.json"));
        categories = Json.list(read("categories.json"));
        frames = Json.list(read("frames.json"));
        stickers = Json.list(read("stickers.json"));
        quotes = Json.list(read("quotes.json"));
        users = Json.list(read("users.json"));
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static String read(String name) throws IOException {
        return Files.readString(data.resolve(name));
    }

    /** The PKCS12 keystore of standin.keystore / standin.storepass, made with keytool when missing. */
    static SSLContext sslContext() throws Exception {
        File file = new File(System.getProperty("standin.keystore", "target/standin.p12"));
        char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
        if (!file.exists()) {
            if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            int rc = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                    "-dname", "CN=backend.example",
                    "-ext", "SAN=dns:backend.example,dns:custom.example,dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-validity", "3650",
                    "-keystore", file.getPath(), "-storepass", new String(pass)).inheritIO().start().waitFor();
            if (rc != 0) throw new IOException("keytool failed: " + rc);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
        kmf.init(keyStore, pass);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = form(ex);
            if (path.endsWith("/com_ixvetec_Moviestylephotoeditor.php")) {
                String testkey = form.getOrDefault("testkey", "");
                String key = testkey.endsWith("_check") ? "GetResponse1" : testkey.endsWith("_App") ? "GetResponse" : "";
                json(ex, settings.containsKey(key) ? Map.of(key, settings.get(key)) : Map.of("msg", "unknown testkey"));
            } else if (path.startsWith("/AA_Custom/") && path.endsWith(".php")) {
                String list = CUSTOM_LISTS.getOrDefault(form.getOrDefault("custom_key", ""), "");
                json(ex, custom.containsKey(list) ? Map.of(list, custom.get(list)) : Map.of("msg", "unknown custom_key"));
            } else if (path.equals("/api.php")) {
                json(ex, Map.of("QUOTES_DIARY", api(form)));
            } else {
                Path file = data.resolve("web").resolve(path.substring(1)).normalize();
                if (!path.contains("..") && Files.isRegularFile(file)) {
                    send(ex, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * The content API; the form fields are those of Movie_Methods.getAPIRequest: method, page, id,
     * cat_id, user_id. Page 0 or less means the whole list. A request of a user (the app sends none
     * without sign-in) that users.json does not list is refused with "-2", one of a listed user whose
     * "success" is not "1" with that status and "msg".
     */
    static synchronized Object api(Map<String, String> form) {
        String user = form.getOrDefault("user_id", "");
        if (!user.isEmpty()) {
            List<Map<String, Object>> known = select(users, r -> user.equals(r.get("user_id")));
            if (known.isEmpty()) return status("-2", "Invalid user");
            if (!"1".equals(known.get(0).get("success"))) return List.of(known.get(0));
        }
        String cat = form.getOrDefault("cat_id", "").trim();
        String id = form.getOrDefault("id", "");
        int page = Integer.parseInt(form.getOrDefault("page", "0"));
        Predicate<Map<String, Object>> inCat = r -> cat.isEmpty() || cat.equals(r.get("cat_id"));
        switch (form.getOrDefault("method", "")) {
            case "get_sub_photo_frame_relese":
                return categories("frame", r -> "1".equals(r.get("release")) && inCat.test(r), "image_quotes_cat");
            case "get_sub_photo_frame":
                return categories("frame", inCat, "image_quotes_cat");
            case "get_sub_sticker_frame":
                return categories("sticker", inCat, "image_quotes_cat");
            case "get_text_quotes_cat":
                return categories("text", inCat, "text_quotes_cat");
            case "get_image_photo_frame":
            case "get_all_image_photo_frame":
                return page(select(frames, inCat), page);
            case "image_quotes_popular_frame": {
                List<Map<String, Object>> list = select(frames, inCat);
                list.sort(Comparator.comparingInt((Map<String, Object> r) -> count(r, "total_views")).reversed());
                return page(list, page);
            }
            case "get_image_photo_frame_on":
                return page(select(frames, r -> "on".equals(r.get("ad_on_off")) && inCat.test(r)), page);
            case "get_image_sticker_frame":
                return page(select(stickers, inCat), page);
            case "get_text_quotes_cat_id":
                return page(select(quotes, inCat), page);
            case "get_image_photo_frame_View":
                return raise(frames, r -> id.equals(r.get("id")), "total_views");
            case "get_image_photo_frame_download":
                return raise(frames, r -> id.equals(r.get("quote_image_b")) || id.equals(r.get("quote_image_b1")), "total_download");
            case "get_text_quotes_id_view":
                return raise(quotes, r -> id.equals(r.get("id")), "total_views");
            default:
                return status("0", "unknown method");
        }
    }

    static Map<String, Object> categories(String type, Predicate<Map<String, Object>> filter, String arrayName) {
        return Map.of(arrayName, select(categories, r -> type.equals(r.get("type")) && filter.test(r)));
    }

    static List<Map<String, Object>> select(List<Map<String, Object>> records, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : records) if (filter.test(r)) list.add(r);
        return list;
    }

    /** One page of the list, each entry carrying "num", the size of the whole list. */
    static List<Object> page(List<Map<String, Object>> list, int page) {
        int from = page <= 0 ? 0 : Math.min(list.size(), (page - 1) * PAGE_SIZE);
        int to = page <= 0 ? list.size() : Math.min(list.size(), from + PAGE_SIZE);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : list.subList(from, to)) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.put("num", list.size());
            out.add(copy);
        }
        return out;
    }

    static List<Object> raise(List<Map<String, Object>> records, Predicate<Map<String, Object>> match, String field) {
        List<Map<String, Object>> hits = select(records, match);
        for (Map<String, Object> r : hits) r.put(field, String.valueOf(count(r, field) + 1));
        return hits.isEmpty() ? status("0", "not found") : status("1", field + " raised");
    }

    static int count(Map<String, Object> r, String field) {
        return Integer.parseInt(String.valueOf(r.getOrDefault(field, "0")));
    }

    static List<Object> status(String success, String msg) {
        return List.of(Map.of("success", success, "msg", msg));
    }

    static void json(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
