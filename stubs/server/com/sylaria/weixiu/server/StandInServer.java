package com.sylaria.weixiu.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Weixiu backend (/weixiu/*.action), which can't be had: a small working replacement on
 * 127.0.0.1 with its state in memory. Each action does its work on the Store and answers in the JSON shape
 * that the app's parsers read: {"messageHelper":{"result":…,"message":…,"entity":{…},"list":[…]}}.
 * Run: StandInServer [port]
 */
public class StandInServer {
    /** an action: the request's parameters in, a Map/List (sent as JSON) or a String (sent as is) out */
    public interface Action {
        Object run(Map<String, String> p) throws Exception;
    }

    /** a 1x1 PNG: the placeholder for every image the backend would serve */
    static final byte[] PLACEHOLDER_IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    public final Store store = new Store();
    public final Billing billing = new Billing();
    private final Map<String, Action> actions = new ConcurrentHashMap<>();
    /** plain HTML pages under /weixiu/web/ */
    final Map<String, String> pages = new ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer() {
        action("camera", this::upload);
        action("media", this::upload);
        SessionActions.install(this);
        OrderActions.install(this);
        HomeActions.install(this);
        ReleaseActions.install(this);
        ErrandActions.install(this);
        PayActions.install(this);
        HallActions.install(this);
        MineActions.install(this);
        MoneyActions.install(this);
        MyOrdersActions.install(this);
        CourierActions.install(this);
        BackgroundActions.install(this);
    }

    /** installs (or replaces) an action; the one it replaces, or null */
    public Action action(String name, Action action) {
        return actions.put(name, action);
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/weixiu/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** the address the app's weixiu.server setting points at */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---------- answers ----------

    public static Map<String, Object> answer(String result, String message, Object entity, List<?> list) {
        Map<String, Object> helper = new LinkedHashMap<>();
        helper.put("result", result);
        helper.put("message", message);
        if (entity != null) {
            helper.put("entity", entity);
        }
        if (list != null) {
            helper.put("list", list);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("messageHelper", helper);
        return body;
    }

    public static Map<String, Object> ok(String message) {
        return answer("S", message, null, null);
    }

    public static Map<String, Object> ok(Object entity) {
        return answer("S", "", entity, null);
    }

    public static Map<String, Object> okList(List<?> list) {
        return answer("S", "", null, list);
    }

    public static Map<String, Object> fail(String message) {
        return answer("E", message, null, null);
    }

    /** the stored user named by the userid parameter, or null */
    public Map<String, Object> user(Map<String, String> p) {
        String id = p.get("userid");
        return id == null ? null : store.users.get(id);
    }

    // ---------- HTTP ----------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/weixiu/".length());
            byte[] in = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (path.endsWith(".action")) {
                Map<String, String> p = params(ex.getRequestURI().getRawQuery());
                if (type != null && type.startsWith("multipart/form-data")) {
                    multipart(in, type.substring(type.indexOf("boundary=") + 9), p);
                } else {
                    p.putAll(params(new String(in, StandardCharsets.UTF_8)));
                }
                Action a = actions.get(path.substring(0, path.length() - ".action".length()));
                if (a == null) {
                    send(ex, 404, "text/plain", "no action " + path);
                    return;
                }
                Object out = a.run(p);
                boolean page = out instanceof String && ((String) out).startsWith("<html>");
                send(ex, 200, page ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8", out instanceof String ? (String) out : Json.write(out));
            } else if (store.files.containsKey(path)) {
                send(ex, 200, "application/octet-stream", store.files.get(path));
            } else if (path.startsWith("alipay/") && billing.html(path.substring(7)) != null) {
                send(ex, 200, "text/html;charset=UTF-8", billing.html(path.substring(7)));
            } else if (pages.containsKey(path)) {
                send(ex, 200, "text/html;charset=UTF-8", pages.get(path));
            } else if (path.startsWith("images/")) {
                send(ex, 200, "image/png", PLACEHOLDER_IMAGE);
            } else {
                send(ex, 404, "text/plain", "not found " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> params(String query) {
        Map<String, String> p = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return p;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** the parts of a multipart body into p; a file is stored and its path put in p as "file" */
    private void multipart(byte[] body, String boundary, Map<String, String> p) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                String stored = "upload/" + store.nextId() + "_" + file.group(1);
                store.files.put(stored, data.getBytes(StandardCharsets.ISO_8859_1));
                p.put("file", stored);
            } else if (name.find()) {
                p.put(name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** camera/media: stores the uploaded file and answers its path under /weixiu/ */
    private Object upload(Map<String, String> p) {
        return p.containsKey("file") ? ok(p.get("file")) : fail("没有上传文件");
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Weixiu stand-in server on " + server.url());
    }
}
