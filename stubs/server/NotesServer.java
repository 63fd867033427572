// Stand-in service replacement for the app's notes service (the real one can't be had): the HTTP side the request
// classes in mtbj.app.http.api call (each answer a JSON envelope {code, msg, data}, where code 1 is OK and code 2
// a refused session; the session token comes in the header "token"), the agreements, the version check with its APK,
// and the picture storage (STS credentials, objects under oss/<bucket>/<key>), in memory on a loopback port.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotesServer {

    private static final String CS_WECHAT = "notes_support";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] APK = "PK\u0003\u0004 notes app stand-in package".getBytes(StandardCharsets.UTF_8);
    private final NotesService service = new NotesService();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private volatile String latestVersion = System.getProperty("notes.latestVersion", "1.0.0");
    private volatile boolean force;

    private NotesServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the service on 127.0.0.1:port (0 = a free port). */
    public static NotesServer start(int port) {
        try {
            return new NotesServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("notes.port", 18080);
        System.out.println("Notes service at " + start(port).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (also logged), or null. */
    public String lastCode(String phone) {
        return service.lastCode(phone);
    }

    public void setLatestVersion(String version, boolean force) {
        latestVersion = version;
        this.force = force;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1), verb = ex.getRequestMethod();
            if (path.startsWith("oss/")) {
                storage(ex, verb, path.substring(4));
                return;
            }
            if (path.equals("files/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", APK);
                return;
            }
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            p.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Map<String, Object> answer = NotesService.map("code", 1, "msg", "成功", "data", null);
            try {
                Object data = route(verb + " " + path, p, ex.getRequestHeaders().getFirst("token"));
                answer.put("data", data);
                if (path.equals("api/sms/code")) answer.put("msg", "验证码已发送");
                if (path.equals("api/version") && data == null) answer.put("msg", "已是最新版本");
            } catch (NotesService.Refused r) {
                answer.put("code", r.code);
                answer.put("msg", r.getMessage());
            } catch (RuntimeException e) {
                System.out.println("Refused " + verb + " " + path + ": " + e);
                answer.put("code", 0);
                answer.put("msg", "参数错误");
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String call, Map<String, String> p, String token) {
        NotesService s = service;
        String id = p.get("id");
        int index = p.containsKey("pageIndex") ? Integer.parseInt(p.get("pageIndex")) : 1;
        int size = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : 10;
        switch (call) {
            case "POST api/sms/code": s.sendCode(p.get("mobile")); return null;
            case "POST api/login/sms": return s.loginSms(p.get("mobile"), p.get("captcha"));
            case "POST api/login/password": return s.loginPassword(p.get("mobile"), p.get("password"));
            case "POST api/user/password/set":
                return s.setPassword(p.get("mobile"), p.get("password"), p.get("confirm_password"));
            case "PUT api/user/password/forget":
                s.forgetPassword(p.get("mobile"), p.get("captcha"), p.get("password"), p.get("confirm_password"));
                return null;
            case "PUT api/user/password":
                s.changePassword(token, p.get("password"), p.get("new_password"), p.get("confirm_password"));
                return null;
            case "POST api/user/lock": s.setLock(token, p.get("password"), p.get("confirm_password")); return null;
            case "PUT api/user/lock/clear": s.clearLock(token, p.get("password")); return null;
            case "POST api/user/phone/verify": s.verifyPhone(token, p.get("mobile"), p.get("captcha")); return null;
            case "POST api/user/phone": s.changePhone(token, p.get("mobile"), p.get("captcha")); return null;
            case "GET api/user": return s.profile(token, CS_WECHAT);
            case "PUT api/user": s.updateProfile(token, p.get("nickname"), p.get("contact")); return null;
            case "PUT api/user/avatar": return s.setAvatar(token, p.get("avatar_url"));
            case "PUT api/user/cancel": s.cancel(token); return null;
            case "GET api/messages": return s.messages(token, index, size);
            case "GET api/notes": return s.notes(token, p.get("date"), index, size);
            case "GET api/note/detail": return s.detail(token, id);
            case "POST api/note": return s.addNote(token, p.get("title"), p.get("contents"), p.get("url"));
            case "PUT api/note": s.editNote(token, id, p.get("title"), p.get("contents"), p.get("url")); return null;
            case "DELETE api/note": s.delete(token, id); return null;
            case "GET api/recycle": return s.recycled(token, index, size);
            case "DELETE api/recycle/note": s.deleteForever(token, id); return null;
            case "PUT api/recycle/restore": s.restore(token, id); return null;
            case "DELETE api/recycle": s.emptyBin(token); return null;
            case "GET api/oss/config":
                return NotesService.map("endpoint", baseUrl() + "oss", "bucket", "notes", "stsurl", baseUrl() + "api/oss/sts");
            case "GET api/oss/sts": return s.sts(token);
            case "GET api/agreement": return NotesService.map("content", agreement(p.get("title")));
            case "GET api/version": return version(p.get("version"));
            default: throw new NotesService.Refused(0, "接口不存在");
        }
    }

    private static String agreement(String title) {
        String file = "隐私政策".equals(title) ? "privacy.html" : "用户协议".equals(title) ? "agreement.html" : null;
        if (file == null) throw new NotesService.Refused(0, "协议不存在");
        try (InputStream in = NotesServer.class.getResourceAsStream(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object version(String version) {
        String[] a = latestVersion.split("\\."), b = version.split("\\.");
        int order = 0;
        for (int i = 0; order == 0 && i < Math.max(a.length, b.length); i++) {
            order = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
        }
        if (order <= 0) return null;
        return NotesService.map("description", "发现新版本 V" + latestVersion + "，修复已知问题，提升使用体验。",
                "is_force", force ? 1 : 0, "url", baseUrl() + "files/app.apk");
    }

    private void storage(HttpExchange ex, String verb, String key) throws IOException {
        if (verb.equals("PUT")) {
            if (!service.mayUpload(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                send(ex, 403, "text/plain", "AccessDenied".getBytes(StandardCharsets.UTF_8));
                return;
            }
            objects.put(key, ex.getRequestBody().readAllBytes());
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes = objects.get(key);
        String type = URLConnection.guessContentTypeFromName(key);
        if (bytes == null) send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> p = new HashMap<>();
        if (form == null || form.isEmpty()) return p;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return p;
    }
}
