// Stand-in service replacement for the app's notes service (the real one can't be had): accounts by phone with
// SMS codes (logged, no gateway), login tokens, notes with a recycle bin, the profile, privacy lock and messages,
// all kept in memory. NotesServer puts it on HTTP.
package server;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class NotesService {

    /** A refusal: the envelope answers this code (0 refused, 2 session gone) and message. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        int user_id;
        String phone, password, nickname, contact = "", avatar_url = "", lock_password = "";
        boolean smsLogin, phoneVerified;
        final LinkedList<Message> messages = new LinkedList<>();
    }

    static class Note {
        int id;
        String title, titleTime, content, create_time;
        Images images;
        transient User owner;
        transient boolean deleted;
    }

    static class Images {
        List<String> url;
    }

    static class Message {
        String title, content, create_time;
    }

    private static class Code {
        String code;
        long until;
        boolean used;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<Integer, Note> notes = new HashMap<>();
    private final Map<String, Long> stsTokens = new HashMap<>();
    private int nextUserId = 1, nextNoteId = 1;

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> page(List<?> all, int pageIndex, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageIndex - 1) * pageSize));
        return map("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))), "total", all.size());
    }

    // ---- SMS codes and sessions ----

    synchronized void sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) throw new Refused(0, "手机号格式错误");
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.until = System.currentTimeMillis() + 5 * 60_000;
        codes.put(phone, c);
        System.out.println("SMS to " + phone + ": " + c.code);
    }

    synchronized String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    private void checkCode(String phone, String captcha) {
        Code c = codes.get(phone);
        if (c == null || c.used || !c.code.equals(captcha) || System.currentTimeMillis() > c.until) {
            throw new Refused(0, "验证码错误");
        }
        c.used = true;
    }

    private String newToken(User u) {
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        tokens.put(token, u);
        return token;
    }

    private User user(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null) throw new Refused(2, "登录已失效");
        return u;
    }

    private static void checkPair(String password, String confirm) {
        if (password == null || password.isEmpty()) throw new Refused(0, "密码不能为空");
        if (!password.equals(confirm)) throw new Refused(0, "两次密码不一致");
    }

    private static void message(User u, String title, String content) {
        Message m = new Message();
        m.title = title;
        m.content = content;
        m.create_time = LocalDateTime.now().format(TIME);
        u.messages.addFirst(m);
    }

    synchronized Map<String, Object> loginSms(String phone, String captcha) {
        checkCode(phone, captcha);
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.user_id = nextUserId++;
            u.phone = phone;
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            users.put(phone, u);
            message(u, "欢迎使用", "欢迎使用日记本，开始记录你的每一天吧。");
        }
        boolean fresh = u.password == null;
        u.smsLogin = true;
        return map("mobile", phone, "is_newUser", fresh, "token", fresh ? "" : newToken(u),
                "lock_password", u.lock_password, "user_id", String.valueOf(u.user_id));
    }

    synchronized Map<String, Object> loginPassword(String phone, String password) {
        User u = users.get(phone);
        if (u == null || u.password == null || !u.password.equals(password)) throw new Refused(0, "账号或密码错误");
        return map("token", newToken(u), "lock_password", u.lock_password, "user_id", String.valueOf(u.user_id));
    }

    synchronized Map<String, Object> setPassword(String phone, String password, String confirm) {
        User u = users.get(phone);
        if (u == null || !u.smsLogin || u.password != null) throw new Refused(0, "请先用验证码登录");
        checkPair(password, confirm);
        u.password = password;
        message(u, "密码已设置", "你已设置登录密码，可以用手机号和密码登录。");
        return map("token", newToken(u), "user_id", String.valueOf(u.user_id));
    }

    synchronized void forgetPassword(String phone, String captcha, String password, String confirm) {
        checkPair(password, confirm);
        User u = users.get(phone);
        if (u == null) throw new Refused(0, "该手机号未注册");
        checkCode(phone, captcha);
        u.password = password;
        tokens.values().removeIf(t -> t == u);
        message(u, "密码已重置", "你的登录密码已通过验证码重置，请使用新密码登录。");
    }

    synchronized void changePassword(String token, String old, String password, String confirm) {
        User u = user(token);
        if (u.password == null || !u.password.equals(old)) throw new Refused(0, "原密码错误");
        checkPair(password, confirm);
        u.password = password;
        tokens.values().removeIf(t -> t == u);
        message(u, "密码已修改", "你的登录密码已修改，请使用新密码登录。");
    }

    synchronized void setLock(String token, String password, String confirm) {
        User u = user(token);
        checkPair(password, confirm);
        if (!password.matches("\\d{4}")) throw new Refused(0, "请输入4位数字密码");
        u.lock_password = password;
        message(u, "隐私密码已设置", "打开日记本时需要输入隐私密码。");
    }

    synchronized void clearLock(String token, String password) {
        User u = user(token);
        if (u.password == null || !u.password.equals(password)) throw new Refused(0, "密码错误");
        u.lock_password = "";
        message(u, "隐私密码已清除", "打开日记本时不再需要隐私密码。");
    }

    synchronized void verifyPhone(String token, String phone, String captcha) {
        User u = user(token);
        if (!u.phone.equals(phone)) throw new Refused(0, "手机号与当前账号不一致");
        checkCode(phone, captcha);
        u.phoneVerified = true;
    }

    synchronized void changePhone(String token, String phone, String captcha) {
        User u = user(token);
        if (!u.phoneVerified) throw new Refused(0, "请先验证原手机号");
        if (phone == null || users.containsKey(phone)) throw new Refused(0, "该手机号已注册");
        checkCode(phone, captcha);
        users.remove(u.phone);
        u.phone = phone;
        u.phoneVerified = false;
        users.put(phone, u);
        message(u, "手机号已更换", "你的登录手机号已更换为" + phone.substring(0, 3) + "****" + phone.substring(7) + "。");
    }

    synchronized void cancel(String token) {
        User u = user(token);
        users.remove(u.phone);
        tokens.values().removeIf(t -> t == u);
        notes.values().removeIf(n -> n.owner == u);
    }

    // ---- profile and messages ----

    synchronized Map<String, Object> profile(String token, String csWechat) {
        User u = user(token);
        long total = notes.values().stream().filter(n -> n.owner == u && n.deleted).count();
        return map("nickname", u.nickname, "cs_wechat", csWechat, "avatar_url", u.avatar_url, "phone_number", u.phone,
                "contact", u.contact, "lock_password", u.lock_password, "total", (int) total);
    }

    synchronized void updateProfile(String token, String nickname, String contact) {
        User u = user(token);
        if (nickname != null) u.nickname = nickname;
        if (contact != null) u.contact = contact;
    }

    synchronized Map<String, Object> setAvatar(String token, String url) {
        User u = user(token);
        u.avatar_url = url == null ? "" : url;
        return map("avatar_url", u.avatar_url);
    }

    synchronized Map<String, Object> messages(String token, int pageIndex, int pageSize) {
        return page(user(token).messages, pageIndex, pageSize);
    }

    // ---- notes and the recycle bin ----

    private static void fill(Note n, String titleTime, String content, String urls) {
        n.titleTime = String.valueOf(Long.parseLong(titleTime));
        n.title = Instant.ofEpochMilli(Long.parseLong(titleTime)).atZone(ZoneId.systemDefault()).format(DAY);
        n.content = content == null ? "" : content;
        n.images = null;
        if (urls != null && !urls.isEmpty()) {
            n.images = new Images();
            n.images.url = new ArrayList<>(Arrays.asList(urls.split(",")));
        }
    }

    private Note note(String token, String id, boolean deleted) {
        User u = user(token);
        Note n = notes.get(Integer.parseInt(id));
        if (n == null || n.owner != u || n.deleted != deleted) throw new Refused(0, "日记不存在");
        return n;
    }

    private List<Note> list(User u, boolean deleted, LocalDate day) {
        return notes.values().stream()
                .filter(n -> n.owner == u && n.deleted == deleted && (day == null || day.equals(
                        Instant.ofEpochMilli(Long.parseLong(n.titleTime)).atZone(ZoneId.systemDefault()).toLocalDate())))
                .sorted((a, b) -> b.id - a.id).collect(Collectors.toList());
    }

    synchronized Map<String, Object> addNote(String token, String titleTime, String content, String urls) {
        User u = user(token);
        if (titleTime == null || titleTime.isEmpty()) throw new Refused(0, "请选择日期");
        Note n = new Note();
        fill(n, titleTime, content, urls);
        n.id = nextNoteId++;
        n.owner = u;
        n.create_time = LocalDateTime.now().format(TIME);
        notes.put(n.id, n);
        return map("diary_id", n.id);
    }

    synchronized void editNote(String token, String id, String titleTime, String content, String urls) {
        fill(note(token, id, false), titleTime, content, urls);
    }

    synchronized Note detail(String token, String id) {
        User u = user(token);
        Note n = notes.get(Integer.parseInt(id));
        if (n == null || n.owner != u) throw new Refused(0, "日记不存在");
        return n;
    }

    synchronized Map<String, Object> notes(String token, String date, int pageIndex, int pageSize) {
        User u = user(token);
        LocalDate day = date == null || date.isEmpty() ? null : LocalDate.parse(date);
        return map("list", page(list(u, false, day), pageIndex, pageSize));
    }

    synchronized Map<String, Object> recycled(String token, int pageIndex, int pageSize) {
        return page(list(user(token), true, null), pageIndex, pageSize);
    }

    synchronized void delete(String token, String id) {
        note(token, id, false).deleted = true;
    }

    synchronized void restore(String token, String id) {
        note(token, id, true).deleted = false;
    }

    synchronized void deleteForever(String token, String id) {
        notes.remove(note(token, id, true).id);
    }

    synchronized void emptyBin(String token) {
        User u = user(token);
        notes.values().removeIf(n -> n.owner == u && n.deleted);
    }

    // ---- picture storage credentials ----

    synchronized Map<String, Object> sts(String token) {
        user(token);
        String securityToken = String.format("%016x%016x", random.nextLong(), random.nextLong());
        long until = System.currentTimeMillis() + 3600_000;
        stsTokens.put(securityToken, until);
        return map("accessKeyId", "STS.notes", "accessKeySecret", String.format("%016x", random.nextLong()),
                "securityToken", securityToken, "expiration", Instant.ofEpochMilli(until).toString());
    }

    /**
     * Only the security token and its hour-long expiry are checked; the accessKeySecret that sts
     * hands out is never compared, whereas the object storage whose x-oss-security-token header
     * this reads verifies each request's signature made with that secret.
     */
    synchronized boolean mayUpload(String securityToken) {
        Long until = securityToken == null ? null : stsTokens.get(securityToken);
        return until != null && System.currentTimeMillis() < until;
    }
}
