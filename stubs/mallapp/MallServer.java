package mallapp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 商城服务器 mall-app 的本地替代（不是原服务器）：127.0.0.1 上的小 HTTP 服务，数据放在内存里，
 * 启动时从 stubs/mallapp 下的数据文件读入。每个接口做真正的事：用户、令牌、分页、购物车、订单等。
 * 应答形如 {"code":0,"msg":"...","data":...}；code 非 0 为失败，未知的 token 回 code 401。
 */
public class MallServer {

    /** 一个接口：返回的对象用 Gson 写成应答 */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** 一次请求：参数（查询串、表单、multipart 或 JSON 体）、上传的文件、令牌对应的用户 */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject json;
        public User user;

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** 失败的应答：抛出即可 */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(1, msg);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static MallServer sInstance;

    private final HttpServer mServer;
    /** 路径（如 app/register）到接口；needUser 的接口要有效的 token */
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Map<String, Boolean> mNeedUser = new HashMap<>();
    public final UserStore users;
    public final ShopStore shop;

    private MallServer(int port) throws IOException {
        users = new UserStore(this);
        shop = new ShopStore(this);
        // shop.json 的图片（img/...）原图缺失，都回这张纯色的 PNG 占位（stubs/mallapp/placeholder.png）
        byte[] placeholder = readAll(MallServer.class.getResourceAsStream("placeholder.png"));
        route("img/", false, req -> placeholder);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/mall-app/", this::serve);
        mServer.start();
    }

    /** 在 127.0.0.1 上启动（port 为 0 取空闲端口）；已启动则返回原来的 */
    public static synchronized MallServer start(int port) throws IOException {
        if (sInstance == null) {
            sInstance = new MallServer(port);
        }
        return sInstance;
    }

    public static synchronized MallServer get() {
        return sInstance;
    }

    public static synchronized void stop() {
        if (sInstance != null) {
            sInstance.mServer.stop(0);
            sInstance = null;
        }
    }

    /** NetApi 的地址设置应指向这里 */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/mall-app/";
    }

    /** 登记接口，path 不带前缀，如 "app/register" */
    public void route(String path, boolean needUser, Handler handler) {
        mRoutes.put(path, handler);
        mNeedUser.put(path, needUser);
    }

    /** 成功的应答 */
    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", 0);
        map.put("msg", msg);
        if (data != null) {
            map.put("data", data);
        }
        return map;
    }

    /** 读 stubs/mallapp 下的数据文件 */
    public static <T> T load(String name, Class<T> type) {
        try (Reader reader = new InputStreamReader(MallServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/mall-app/".length());
        path = path.startsWith("img/") ? "img/" : path;
        Object answer;
        int status = 200;
        try {
            Req req = parse(ex);
            Handler handler = mRoutes.get(path);
            if (handler == null) {
                status = 404;
                answer = fail(404, "not found: " + path);
            } else {
                String token = req.param("token");
                req.user = users.byToken(token);
                if (mNeedUser.get(path) && req.user == null) {
                    answer = fail(401, "登录已失效，请重新登录");
                } else {
                    synchronized (this) {
                        answer = handler.handle(req);
                    }
                }
            }
        } catch (Fail f) {
            answer = fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        // byte[] 是图片（上传的或占位的），原样返回
        boolean raw = answer instanceof byte[];
        byte[] body = raw ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw ? "image/*" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, req.params);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || body.length == 0) {
            return req;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("application/json")) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : req.json.keySet()) {
                if (req.json.get(key).isJsonPrimitive()) {
                    req.params.put(key, req.json.get(key).getAsString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        }
        return req;
    }

    private static void form(String text, Map<String, String> out) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            out.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            int n = headers.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                req.files.put(name, bytes);
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
