// stand-in for the app's own server: a small HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver) serving the app's /api/... paths and ApiService's GET paths (Api), the
// files under /files/ (beside this class), each song's audio at /audio/<id>.mp3, uploaded files at
// /uploads/, and the article pages at /app/music/articles/content/<name>. Its data live in memory,
// seeded from seed.json (Store). SMS codes are delivered by printing "SMS to <phone>: <code>".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;

public class MusicServer {
    private static final Store STORE = new Store();
    private static final Api API = new Api(STORE);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;

    /** Starts the server on 127.0.0.1:port on daemon threads, unless something already answers there. */
    public static synchronized void ensureRunning(int port) {
        if (server != null || answers(port)) {
            return;
        }
        Thread starter = new Thread(() -> start(port));
        starter.setDaemon(true); // the server's threads inherit it
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (server == null) {
            throw new IllegalStateException("the server stand-in could not start on port " + port);
        }
    }

    /** Runs the server on the port of args[0] (default 8080) until the process is killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Server stand-in on http://127.0.0.1:" + port);
    }

    /** The store, for tests to read: table(name), userByPhone(phone), playlist(id). */
    public static Store store() {
        return STORE;
    }

    private static void start(int port) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", MusicServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(Thread.currentThread().isDaemon());
                return t;
            }));
            s.start();
            server = s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean answers(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String path = r.path;
            if (API.routes.containsKey(path)) {
                Map<String, Object> reply;
                synchronized (STORE) {
                    reply = API.answer(r);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/app/music/articles/content/")) {
                Object html;
                synchronized (STORE) {
                    html = STORE.object("articles").get(path.substring(path.lastIndexOf('/') + 1));
                }
                if (html == null) {
                    notFound(ex);
                } else {
                    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                            + html.toString().replace("src=\"/", "src=\"" + r.base + "/") + "</body></html>";
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/uploads/")) {
                byte[] bytes;
                synchronized (STORE) {
                    bytes = API.uploads.get(path.substring("/uploads/".length()));
                }
                file(ex, path, bytes);
            } else if (path.matches("/audio/\\d+\\.mp3")) {
                boolean known;
                synchronized (STORE) {
                    known = STORE.first("songs", "id", path.substring("/audio/".length(), path.length() - ".mp3".length())) != null;
                }
                file(ex, path, known ? resource("silence.mp3") : null);
            } else if (path.startsWith("/files/") && !path.contains("..")) {
                file(ex, path, resource(path.substring("/files/".length())));
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", ("{\"code\":500,\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = MusicServer.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : Req.readAll(in);
        }
    }

    private static void file(HttpExchange ex, String path, byte[] bytes) throws IOException {
        if (bytes == null) {
            notFound(ex);
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg"
                : path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "application/json; charset=utf-8", "{\"code\":404,\"msg\":\"请求的地址不存在\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
