// Stands in for the app's backend: the route table (path of api/RequestUrls.kt -> handler) of BackendServer.
// Generic handlers serve the seed collections (filter by id, keyword and user, page by pageIndex/pageSize);
// specific ones hold the logic: login and tokens, captcha and SMS, attention, comments, notes, papers, orders.
package backend;

import com.fenvoza.coaledu.utils.CryptoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import static backend.BackendServer.env;
import static backend.BackendServer.fail;
import static backend.BackendServer.id;
import static backend.BackendServer.ok;

/**
 * Registers the routes on the given BackendServer in install, each as a lambda over a request that
 * reads and changes the server's shared JSON store (b.db and its collections). Most reads go
 * through list, which calls select: select deep-copies each item of a collection, drops its
 * password, keeps only the items that match every resolved filter and every keyword parameter,
 * marks followed items with isCollected from the attentions collection, and may sort exam lists
 * before list pages them. Writes either append to a collection array in place or rebuild the array
 * and put it back under the same name with b.db.add, as add, remove, attention and handIn do.
 * Papers are sent with their questions encrypted under the key that paperKey reads by reflection
 * from Utils.getKeyCode, and answers are scored by comparing them with commas and spaces removed,
 * letters uppercased and sorted, so "b, a" counts the same as "AB".
 */
class Routes {

    static final String[] KEYWORDS = {"searchName", "searchWord", "keyword", "q", "query"};
    /** Attention kinds and the collections they point into. */
    static final String[][] KINDS = {{"course", "courses"}, {"live", "lives"}, {"special", "specials"}, {"news", "news"}, {"master", "experts"}};

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String kindOf(String coll) {
        for (String[] k : KINDS) if (k[1].equals(coll)) return k[0];
        return null;
    }

    // ---- generic handlers

    /**
     * Items of a collection: shape "A" an array, "P" a page {data, pageIndex, pageSize, total} ("M" the same
     * for MineDataBean lists), "1" the first match. Filters "field=source": source is a parameter or path variable, "@user" the user's id,
     * "@att:kind" the ids the user follows, ":text" a literal; an empty source leaves the filter out.
     */
    static BackendServer.Handler list(BackendServer b, String coll, String shape, String... filters) {
        return r -> {
            List<JsonObject> items = select(b, r, coll, filters);
            if (shape.equals("1")) return items.isEmpty() ? fail("内容不存在") : ok(items.get(0));
            int size = parse(r.get("pageSize"), items.size()), index = parse(r.get("pageIndex"), 0);
            JsonArray page = new JsonArray();
            for (int i = index * size; i < Math.min(items.size(), (index + 1) * size); i++) {
                // "M": the user's own lists (MineDataBean), where speakers is the speaker's name
                if (shape.equals("M") && items.get(i).has("speaker")) items.get(i).add("speakers", items.get(i).get("speaker"));
                page.add(items.get(i));
            }
            if (shape.equals("A")) return ok(page);
            JsonObject o = new JsonObject();
            o.add("data", page);
            o.addProperty("pageIndex", index);
            o.addProperty("pageSize", size);
            o.addProperty("total", items.size());
            o.addProperty("isMore", (index + 1) * size < items.size());
            return ok(o);
        };
    }

    static List<JsonObject> select(BackendServer b, BackendServer.Req r, String coll, String... filters) {
        String kind = kindOf(coll);
        Set<String> followed = kind == null ? null : followed(b, r, kind);
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonElement e : b.coll(coll)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("password");
            // a live's speakers as its lists read them (master)
            if (coll.equals("lives")) item.add("master", masters(item));
            for (String f : filters) {
                String field = f.substring(0, f.indexOf('=')), src = f.substring(f.indexOf('=') + 1);
                Set<String> want = resolve(b, r, src);
                if (want != null && !matches(field.equals("ID") ? new JsonPrimitive(id(item)) : item.get(field), want)) continue next;
            }
            for (String k : KEYWORDS) {
                String v = r.params.get(k);
                if (v != null && !v.isEmpty() && !item.toString().contains(v)) continue next;
            }
            if (followed != null) {
                item.addProperty("isCollected", followed.contains(id(item)) ? "Y" : "N");
                String only = r.get("isCollected");
                if ((only.equals("1") || only.equals("true") || only.equals("Y")) && !followed.contains(id(item))) continue;
            }
            out.add(item);
        }
        // exam lists: orderColumn (desc, or asc by orderType), or the exam centre's orderType=1 (latest
        // published first) and orderCountType=1 (most taken first)
        String col = !r.get("orderColumn").isEmpty() ? r.get("orderColumn") : r.get("orderCountType").equals("1") ? "examCount"
                : r.get("orderType").equals("1") ? "publishDate" : null;
        if (col != null && Arrays.asList("exams", "specialTests", "examPapers", "brushRules").contains(coll)) {
            out.sort((x, y) -> {
                String xValue = x.has(col) ? x.get(col).getAsString() : "", yValue = y.has(col) ? y.get(col).getAsString() : "";
                int n = xValue.matches("-?[0-9.]+") && yValue.matches("-?[0-9.]+") ? Double.compare(Double.parseDouble(xValue), Double.parseDouble(yValue)) : xValue.compareTo(yValue);
                return r.get("orderType").equals("asc") ? n : -n;
            });
        }
        return out;
    }

    /** The speakers of a course or live as the skill lists read them (master, masterArray): ID, name, realName, avatar. */
    static JsonArray masters(JsonObject item) {
        JsonArray out = new JsonArray();
        if (item.has("speakers") && item.get("speakers").isJsonArray()) {
            for (JsonElement e : item.getAsJsonArray("speakers")) {
                JsonObject s = e.getAsJsonObject(), m = new JsonObject();
                m.addProperty("ID", id(s));
                m.add("name", s.get("name"));
                m.add("realName", s.get("name"));
                m.add("avatar", s.has("logoFile") ? s.get("logoFile") : new JsonPrimitive(""));
                out.add(m);
            }
        }
        return out;
    }

    static Set<String> resolve(BackendServer b, BackendServer.Req r, String src) {
        if (src.startsWith(":")) return new HashSet<>(Arrays.asList(src.substring(1)));
        if (src.equals("@user")) return new HashSet<>(Arrays.asList(r.user == null ? "-" : id(r.user)));
        if (src.startsWith("@att:")) return followed(b, r, src.substring(5));
        // "@catalog:param": the ids of the catalogs under the inner code the parameter names
        if (src.startsWith("@catalog:") && !r.get(src.substring(9)).isEmpty()) {
            Set<String> ids = new HashSet<>();
            for (JsonElement c : b.coll("catalogs")) if (c.getAsJsonObject().get("innercode").getAsString().startsWith(r.get(src.substring(9)))) ids.add(id(c.getAsJsonObject()));
            return ids;
        }
        String v = r.get(src);
        return v.isEmpty() ? null : new HashSet<>(Arrays.asList(v.split(",")));
    }

    static boolean matches(JsonElement value, Set<String> want) {
        if (value == null || value.isJsonNull()) return false;
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) if (matches(e, want)) return true;
            return false;
        }
        return want.contains(value.isJsonPrimitive() ? value.getAsString() : value.toString());
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A stored object (the config documents of the seed) as the data. */
    static BackendServer.Handler object(BackendServer b, String name) {
        return r -> ok(b.db.getAsJsonObject("objects").get(name));
    }

    static BackendServer.Handler done(String message) {
        return r -> env("1", message, JsonNull.INSTANCE);
    }

    /**
     * Keeps what the app posts (non-empty parameters and the JSON body) as a new item of the user's in a
     * collection. Fields "field=source" copy a parameter (resourceId=courseid names what the item is about);
     * "one" replaces the user's earlier item about the same resource (one assessment each).
     */
    static BackendServer.Handler add(BackendServer b, String coll, String message, String... fields) {
        return r -> {
            // a template in the seed's objects ("new-problems") gives the fields the app reads but never sends
            JsonElement template = b.db.getAsJsonObject("objects").get("new-" + coll);
            JsonObject item = template != null ? template.getAsJsonObject().deepCopy() : new JsonObject();
            if (r.body.isJsonObject()) r.body.getAsJsonObject().entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
            r.params.forEach((k, v) -> { if (!k.equals("deviceinfo") && !v.isEmpty()) item.addProperty(k, v); });
            boolean one = false;
            for (String f : fields) {
                if (f.equals("one")) one = true;
                else item.addProperty(f.substring(0, f.indexOf('=')), r.get(f.substring(f.indexOf('=') + 1)));
            }
            int id = b.newId();
            item.addProperty("ID", id);
            item.addProperty("id", id);
            item.addProperty("userId", id(r.user));
            for (String k : new String[]{"userName", "realName", "avatar"}) if (!item.has(k)) item.add(k, r.user.get(k));
            item.addProperty("addTime", now());
            if (one) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : b.coll(coll)) {
                    JsonObject o = e.getAsJsonObject();
                    if (!(o.get("userId").getAsString().equals(id(r.user)) && String.valueOf(o.get("resourceId")).equals(String.valueOf(item.get("resourceId")))
                            && String.valueOf(o.get("type")).equals(String.valueOf(item.get("type"))))) kept.add(o);
                }
                b.db.add(coll, kept);
            }
            b.coll(coll).add(item);
            return env("1", message, JsonNull.INSTANCE);
        };
    }

    /**
     * Keeps an assessment as its readers take it: general (the stars of the lists, the totals and the live or special form)
     * the mean of the ratings sent (a live's or special's score; a course's content, shown and teacher and its paper's
     * three; an expert's three), courseAssess and questionAssess a course's and its paper's; an expert's text (other) is
     * also its content, where the expert's form reads it back. One a user for each thing assessed.
     */
    static BackendServer.Handler assess(BackendServer b, String var, String type) {
        return r -> {
            // the kind of what is assessed (course, live, special, master): their ids overlap
            r.params.put("type", type);
            JsonElement out = add(b, "comments", "评价成功", "resourceId=" + var, "one").handle(r);
            JsonArray all = b.coll("comments");
            JsonObject c = all.get(all.size() - 1).getAsJsonObject();
            if (c.has("score")) {
                c.addProperty("general", mean(c, "score"));
            } else if (c.has("teachingSkills")) {
                c.add("content", c.get("other"));
                c.addProperty("general", mean(c, "teachingSkills", "expertise", "teachingAttitude"));
            } else {
                c.addProperty("courseAssess", mean(c, "content", "shown", "teacher"));
                c.addProperty("questionAssess", mean(c, "pertinence", "newOld", "precipitability"));
                c.addProperty("general", mean(c, "content", "shown", "teacher", "pertinence", "newOld", "precipitability"));
            }
            return out;
        };
    }

    /** The mean of the ratings among [keys] that an item holds, to one decimal (0 for none). */
    static double mean(JsonObject item, String... keys) {
        double sum = 0;
        int n = 0;
        for (String k : keys) {
            if (item.has(k) && item.get(k).isJsonPrimitive() && item.get(k).getAsString().matches("\\d+(\\.\\d+)?")) {
                sum += item.get(k).getAsDouble();
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    /** The ids of the users who liked a question or reply. */
    static JsonArray likes(JsonObject item) {
        if (!item.has("likers")) item.add("likers", new JsonArray());
        return item.getAsJsonArray("likers");
    }

    static JsonElement like(JsonObject item, BackendServer.Req r, boolean on) {
        if (item == null) return fail("内容不存在");
        JsonPrimitive me = new JsonPrimitive(id(r.user));
        likes(item).remove(me);
        if (on) likes(item).add(me);
        return env("1", on ? "点赞成功" : "取消点赞成功", JsonNull.INSTANCE);
    }

    /** Removes the user's items named by the comma-separated ids of a path variable. */
    static BackendServer.Handler remove(BackendServer b, String coll, String var) {
        return r -> {
            Set<String> ids = new HashSet<>(Arrays.asList(r.get(var).split(",")));
            JsonArray kept = new JsonArray();
            for (JsonElement e : b.coll(coll)) {
                JsonObject o = e.getAsJsonObject();
                if (!(ids.contains(id(o)) && id(r.user).equals(o.get("userId").getAsString()))) kept.add(o);
            }
            b.db.add(coll, kept);
            return env("1", "删除成功", JsonNull.INSTANCE);
        };
    }

    // ---- attention

    static Set<String> followed(BackendServer b, BackendServer.Req r, String kind) {
        Set<String> ids = new HashSet<>();
        if (r.user == null) return ids;
        for (JsonElement e : b.coll("attentions")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsString().equals(id(r.user)) && a.get("kind").getAsString().equals(kind)) ids.add(a.get("targetId").getAsString());
        }
        return ids;
    }

    /** Follows (on) or unfollows the ids in the path variable; on == null reads attentionStatus Y/N. */
    static BackendServer.Handler attention(BackendServer b, String kind, String var, Boolean on) {
        return r -> {
            if (r.user == null) return BackendServer.tokenError();
            boolean follow = on != null ? on : !r.get("attentionStatus").equals("N");
            for (String target : r.get(var).split(",")) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : b.coll("attentions")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!(a.get("userId").getAsString().equals(id(r.user)) && a.get("kind").getAsString().equals(kind)
                            && a.get("targetId").getAsString().equals(target))) kept.add(a);
                }
                if (follow) {
                    JsonObject a = new JsonObject();
                    a.addProperty("userId", id(r.user));
                    a.addProperty("kind", kind);
                    a.addProperty("targetId", target);
                    a.addProperty("addTime", now());
                    kept.add(a);
                }
                b.db.add("attentions", kept);
            }
            return env("1", follow ? "关注成功" : "取消关注成功", JsonNull.INSTANCE);
        };
    }

    // ---- account

    static boolean weak(String pw) {
        return !(pw.length() >= 8 && pw.length() <= 24 && pw.matches(".*[A-Z].*") && pw.matches(".*[a-z].*")
                && pw.matches(".*\\d.*") && pw.matches("(?s).*[^\\p{L}\\p{N}].*"));
    }

    static JsonObject userByName(BackendServer b, String name) {
        for (JsonElement e : b.coll("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!name.isEmpty() && (name.equals(u.get("userName").getAsString()) || name.equals(u.get("mobile").getAsString()))) return u;
        }
        return null;
    }

    /** The user as UserInfoBean: the stored fields less the password, with the token of this session. */
    static JsonObject userView(BackendServer.Req r, JsonObject u, String token) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.addProperty("token", token);
        v.addProperty("expire", BackendServer.TOKEN_LIFE_MS / 1000);
        v.addProperty("weakPassword", weak(u.get("password").getAsString()));
        return v;
    }

    static JsonObject userBean(String status, String message, JsonElement data) {
        JsonObject o = env(status, message, data);
        o.addProperty("status", Integer.parseInt(status));
        return o;
    }

    static JsonElement login(BackendServer b, BackendServer.Req r) {
        String name = r.get("userName").isEmpty() ? r.get("username") : r.get("userName");
        if (name.trim().isEmpty()) return userBean("0", "请输入用户名", JsonNull.INSTANCE);
        if (r.get("password").isEmpty()) return userBean("0", "请输入密码", JsonNull.INSTANCE);
        if (!b.checkCaptcha(r)) return userBean("0", "图形验证码错误", JsonNull.INSTANCE);
        JsonObject u = userByName(b, name.trim());
        if (u == null || !u.get("password").getAsString().equals(r.get("password"))) return userBean("0", "用户名或密码错误", JsonNull.INSTANCE);
        return userBean("1", "登录成功", userView(r, u, b.newToken(u)));
    }

    static JsonElement smsSend(BackendServer b, BackendServer.Req r) {
        String mobile = r.get("mobile").trim();
        if (!mobile.matches("1\\d{10}")) return userBean("0", "请输入正确的手机号", JsonNull.INSTANCE);
        if (!b.checkCaptcha(r)) return userBean("0", "图形验证码错误", JsonNull.INSTANCE);
        boolean used = userByName(b, mobile) != null;
        if (r.get("checkUsed").equals("Y") && used) return userBean("0", "该手机号已注册", JsonNull.INSTANCE);
        if (r.get("checkUsed").equals("N") && !used) return userBean("0", "该手机号未注册", JsonNull.INSTANCE);
        b.sendSms(mobile);
        return userBean("1", "验证码已发送", JsonNull.INSTANCE);
    }

    static JsonElement register(BackendServer b, BackendServer.Req r) {
        String mobile = r.get("mobile").trim();
        if (userByName(b, mobile) != null) return userBean("0", "该手机号已注册", JsonNull.INSTANCE);
        if (!b.checkSms(mobile, r.get("smsCode"))) return userBean("0", "短信验证码错误", JsonNull.INSTANCE);
        if (r.get("password").trim().isEmpty()) return userBean("0", "请输入密码", JsonNull.INSTANCE);
        JsonObject u = b.db.getAsJsonObject("objects").getAsJsonObject("newUser").deepCopy();
        int id = b.newId();
        u.addProperty("id", id);
        u.addProperty("ID", id);
        u.addProperty("userName", mobile);
        u.addProperty("mobile", mobile);
        u.addProperty("password", r.get("password").trim());
        b.coll("users").add(u);
        return userBean("1", "注册成功", JsonNull.INSTANCE);
    }

    static JsonElement resetPassword(BackendServer b, BackendServer.Req r) {
        JsonObject u = userByName(b, r.get("mobile").trim());
        if (u == null) return fail("该手机号未注册");
        if (!b.checkSms(r.get("mobile").trim(), r.get("smsCode"))) return fail("短信验证码错误");
        if (r.get("password").trim().isEmpty()) return fail("请输入密码");
        u.addProperty("password", r.get("password").trim());
        b.smsCodes.remove(r.get("mobile").trim());
        return env("1", "密码重置成功", JsonNull.INSTANCE);
    }

    static JsonElement verifyResetSms(BackendServer b, BackendServer.Req r) {
        String mobile = r.get("mobile").trim();
        JsonObject u = userByName(b, r.get("userName").isEmpty() ? mobile : r.get("userName"));
        // status "0" tells the app the verification ran out; a wrong code is another failure
        if (u == null || !b.checkSms(mobile, r.get("smsCode"))) return env("2", "短信验证码错误", JsonNull.INSTANCE);
        String ticket = java.util.UUID.randomUUID().toString();
        b.tickets.put(ticket, id(u));
        b.smsCodes.remove(mobile);
        return env("1", "验证成功", new JsonPrimitive(ticket));
    }

    static JsonElement resetBySafeTicket(BackendServer b, BackendServer.Req r) {
        String userId = b.tickets.remove(r.get("safeTicket"));
        if (userId == null) return env("0", "验证已失效", new JsonPrimitive(true));
        if (weak(r.get("password"))) return env("2", "密码强度不足", JsonNull.INSTANCE);
        b.find("users", userId).addProperty("password", r.get("password"));
        return env("1", "密码修改成功", JsonNull.INSTANCE);
    }

    static JsonElement changePhone(BackendServer b, BackendServer.Req r) {
        String mobile = r.get("mobile").trim();
        if (!b.checkSms(mobile, r.get("code"))) return userBean("0", "短信验证码错误", JsonNull.INSTANCE);
        if (userByName(b, mobile) != null) return userBean("0", "该手机号已注册", JsonNull.INSTANCE);
        r.user.addProperty("mobile", mobile);
        return userBean("1", "手机号修改成功", userView(r, r.user, r.token));
    }

    static JsonElement editUser(BackendServer b, BackendServer.Req r) {
        String idCard = r.params.get("idCard");
        if (idCard != null && !idCard.isEmpty() && !idCardValid(idCard)) return userBean("0", "请输入正确的身份证号", JsonNull.INSTANCE);
        for (String k : r.params.keySet()) {
            String v = r.params.get(k);
            JsonElement old = r.user.get(k);
            if (k.equals("deviceinfo") || k.equals("password") || k.equals("token") || k.equalsIgnoreCase("id")) continue;
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() && !v.matches("-?\\d+")) continue;
            if (k.equals("traineesTypes") && v.startsWith("[")) r.user.add("traineesTypeAndGrade", trades(b, new JsonParser().parse(v).getAsJsonArray()));
            else r.user.addProperty(k, v);
        }
        // the names of the keys chosen, from the lists the app picks them from
        r.user.addProperty("educationName", named(b, "education", r.user.get("education").getAsString()));
        r.user.addProperty("politicalName", named(b, "political", r.user.get("political").getAsString()));
        // the basic info is saved only with every required field (the ID card upload sends no name): complete now
        if (r.params.containsKey("realName")) r.user.addProperty("consummate", false);
        return userBean("1", "保存成功", userView(r, r.user, r.token));
    }

    /** The value of a key in one of the seed's key-value lists (education, political, grades). */
    static String named(BackendServer b, String list, String key) {
        for (JsonElement e : b.db.getAsJsonObject("objects").getAsJsonArray(list))
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) return e.getAsJsonObject().get("value").getAsString();
        return "";
    }

    /** The trades sent (traineesType, grade and their typed others) with their names as TrainAndGrade reads them. */
    static JsonArray trades(BackendServer b, JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            JsonObject trade = skill(b.db.getAsJsonObject("objects").getAsJsonObject("skillTree").getAsJsonArray("data"), t.get("traineesType").getAsString());
            t.addProperty("traineesTypeName", trade == null ? "" : trade.get("name").getAsString());
            t.addProperty("isTraineesTypeOther", trade == null ? "N" : trade.get("isOther").getAsString());
            t.addProperty("GradeName", named(b, "grades", t.get("grade").getAsString()));
            t.addProperty("isGradeOther", "N");
            out.add(t);
        }
        return out;
    }

    /** A trade of the skill tree (or of its children) by its ID. */
    static JsonObject skill(JsonArray tree, String id) {
        for (JsonElement e : tree) {
            JsonObject n = e.getAsJsonObject(), found = id(n).equals(id) ? n : skill(n.getAsJsonArray("children"), id);
            if (found != null) return found;
        }
        return null;
    }

    /** An 18-character resident ID: 17 digits and the ISO 7064 check character. */
    static boolean idCardValid(String s) {
        if (!s.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    static JsonElement captcha(BackendServer b) throws Exception {
        String key = b.newCaptcha();
        String code = b.lastCaptcha();
        // A picture of the code in seven-segment strokes (no fonts needed on a headless JVM).
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(java.awt.Color.DARK_GRAY);
        String[] segs = {"1110111", "0010010", "1011101", "1011011", "0111010", "1101011", "1101111", "1010010", "1111111", "1111011"};
        int[][] lines = {{0, 0, 1, 0}, {0, 0, 0, 1}, {1, 0, 1, 1}, {0, 1, 1, 1}, {0, 1, 0, 2}, {1, 1, 1, 2}, {0, 2, 1, 2}};
        for (int i = 0; i < code.length(); i++) {
            String s = segs[code.charAt(i) - '0'];
            for (int k = 0; k < 7; k++) {
                if (s.charAt(k) == '1') g.drawLine(12 + i * 22 + lines[k][0] * 12, 6 + lines[k][1] * 14, 12 + i * 22 + lines[k][2] * 12, 6 + lines[k][3] * 14);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        JsonObject o = new JsonObject();
        o.addProperty("encryptCode", key);
        o.addProperty("expireTime", String.valueOf(System.currentTimeMillis() + 300_000));
        o.addProperty("image", Base64.getEncoder().encodeToString(png.toByteArray()));
        return ok(o);
    }

    // ---- papers

    /** The key Utils decrypts with (its own private getKeyCode, so both sides share one derivation). */
    static String paperKey() throws Exception {
        Method m = Class.forName("com.fenvoza.coaledu.utils.Utils").getDeclaredMethod("getKeyCode");
        m.setAccessible(true);
        return (String) m.invoke(null);
    }

    /**
     * The kind of a paper session, as the answer records' tabs name it (paperType): a special test's rule "28", a case
     * practice's rule "case", a formal exam "25", the daily practice "99", else a paper practised on its own "26".
     */
    static String kind(BackendServer b, BackendServer.Req r) {
        if (b.find("specialTests", r.get("ruleID")) != null) return "28";
        if (b.find("brushRules", r.get("ruleID")) != null) return "case";
        if (b.find("exams", r.get("examID")) != null) return "25";
        if (b.find("dailyPractices", r.get("examID")) != null) return "99";
        return "26";
    }

    static String kindOf(JsonObject answer) {
        return answer.has("kind") ? answer.get("kind").getAsString() : "26";
    }

    static JsonElement paperInit(BackendServer b, BackendServer.Req r, String paperId) throws Exception {
        JsonObject paper = b.find("papers", paperId);
        if (paper == null) return fail("试卷不存在");
        JsonObject o = paper.deepCopy();
        JsonArray questions = o.getAsJsonArray("questions");
        o.addProperty("questions", CryptoUtil.encrypt(paperKey(), questions.toString()));
        o.addProperty("totalQuestionCount", questions.size());
        // the rule drawn from goes back with the hand-in, which tells the session's kind by it
        if (!r.get("ruleID").isEmpty()) o.addProperty("ruleID", r.get("ruleID"));
        String answerId = paperId + "-" + id(r.user), kind = kind(b, r);
        JsonObject info = new JsonObject();
        info.addProperty("answerID", answerId);
        info.addProperty("beginTime", now());
        info.addProperty("status", "N");
        info.addProperty("remainingTime", o.get("time").getAsInt() * 60L);
        o.add("answerInfo", info);
        // the answers kept in a session of this kind; a review of the result (as from a record, which names the
        // paper alone) the last hand-in of the paper
        boolean review = r.get("answerResult").equals("Y");
        JsonObject mine = null;
        for (JsonElement e : b.coll("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("answerID").getAsString().equals(answerId)) continue;
            if (review ? a.has("result") && (mine == null || !kind.equals(kindOf(mine))) : kind.equals(kindOf(a))) mine = a;
        }
        if (review && mine == null) return fail("暂无答题记录");
        o.add("userAnswers", mine == null ? new JsonArray() : mine.getAsJsonArray("userAnswers"));
        if (review) o.add("answerResult", mine.get("result"));
        if (r.get("correctAnswer").equals("Y")) {
            JsonArray right = new JsonArray();
            for (JsonElement qe : questions) {
                JsonObject q = qe.getAsJsonObject(), c = new JsonObject();
                c.addProperty("QID", parse(id(q), 0));
                c.add("answer", q.get("answer"));
                c.add("explainInfo", q.get("explaininfo"));
                right.add(c);
            }
            o.add("correctAnswers", right);
        }
        return ok(o);
    }

    /** Scores the hand-in against the stored answers; keeps the answers of the user. */
    static JsonElement handIn(BackendServer b, BackendServer.Req r, boolean finished) {
        String paperId = r.get("paperID");
        JsonObject paper = b.find("papers", paperId);
        if (paper == null) return fail("试卷不存在");
        JsonArray answers = r.get("answers").isEmpty() ? new JsonArray() : new JsonParser().parse(r.get("answers")).getAsJsonArray();
        JsonArray questions = paper.getAsJsonArray("questions");
        int right = 0;
        double mark = 0;
        JsonArray kept = new JsonArray();
        for (JsonElement qe : questions) {
            JsonObject q = qe.getAsJsonObject();
            for (JsonElement ae : answers) {
                JsonObject a = ae.getAsJsonObject();
                if (a.get("questionID").getAsString().equals(id(q))) {
                    JsonObject ua = new JsonObject();
                    ua.addProperty("QID", parse(id(q), 0));
                    ua.addProperty("answer", a.get("answer").getAsString());
                    ua.addProperty("paperID", paperId);
                    kept.add(ua);
                    if (normal(a.get("answer").getAsString()).equals(normal(q.get("answer").getAsString()))) {
                        right++;
                        mark += q.has("score") ? q.get("score").getAsDouble() : 100.0 / questions.size();
                    }
                }
            }
        }
        JsonObject record = new JsonObject();
        String answerId = r.get("answerID").isEmpty() ? paperId + "-" + id(r.user) : r.get("answerID");
        record.addProperty("answerID", answerId);
        record.addProperty("kind", kind(b, r));
        record.add("userAnswers", kept);
        JsonArray others = new JsonArray();
        for (JsonElement e : b.coll("answers"))
            if (!(e.getAsJsonObject().get("answerID").getAsString().equals(answerId) && kindOf(e.getAsJsonObject()).equals(kindOf(record)))) others.add(e);
        others.add(record);
        b.db.add("answers", others);
        if (!finished) return env("1", "保存成功", JsonNull.INSTANCE);
        JsonObject o = new JsonObject();
        o.addProperty("answerID", answerId);
        o.addProperty("paperID", paperId);
        o.addProperty("answerWrongCount", String.valueOf(questions.size() - right));
        o.addProperty("correctPercent", questions.size() == 0 ? "0" : String.valueOf(right * 100 / questions.size()));
        o.addProperty("mark", String.valueOf(Math.round(mark)));
        o.addProperty("anwerTime", now());
        o.addProperty("result", mark >= paper.get("passScore").getAsDouble() ? "Y" : "N");
        // a watch check (FGJ) is passed only by right answers: the player asks again
        if (paper.get("paperType").getAsString().equals("FGJ") && mark < paper.get("passScore").getAsDouble()) return fail("回答错误，请重新作答");
        record.add("result", o);
        return ok(o);
    }

    static String normal(String answer) {
        char[] c = answer.replace(",", "").replace(" ", "").toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    // ---- orders (always unpaid)

    static JsonObject goods(BackendServer b, BackendServer.Req r) {
        for (String coll : new String[]{"courses", "lives", "specials", "brushRules"}) {
            JsonObject g = b.find(coll, r.get("id"));
            if (g != null) return g;
        }
        return null;
    }

    /** PreviewOrderBean: the goods at its price, and the user's points against the points it needs. */
    static JsonElement previewOrder(BackendServer b, BackendServer.Req r) {
        JsonObject g = goods(b, r);
        if (g == null) return fail("商品不存在");
        double price = Double.parseDouble(g.get("sellPrice").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("count", 1);
        item.add("cover", g.get("logoFile"));
        item.addProperty("goodsID", parse(id(g), 0));
        item.addProperty("goodsOldID", parse(id(g), 0));
        item.add("goodsName", g.get("name"));
        item.addProperty("goodsPrice", price);
        item.addProperty("goodsSN", "G" + id(g));
        item.addProperty("points", (int) Math.round(price * 10));
        item.addProperty("vipPrice", price);
        item.addProperty("marketPrice", price);
        JsonArray goods = new JsonArray();
        goods.add(item);
        JsonObject o = new JsonObject();
        o.add("goodsdata", goods);
        o.addProperty("activityDiscount", "0.00");
        o.addProperty("payamount", String.format("%.2f", price));
        o.addProperty("isVipMember", false);
        o.addProperty("canUsePoints", true);
        o.addProperty("needPoints", (int) Math.round(price * 10));
        o.addProperty("totalPoints", r.user.get("integration").getAsInt());
        return ok(o);
    }

    /** Keeps an order for the goods; payment is a stand-in, so the order stays unpaid. */
    static JsonElement submitOrder(BackendServer b, BackendServer.Req r) {
        JsonObject g = goods(b, r);
        if (g == null) return fail("商品不存在");
        JsonObject o = new JsonObject();
        int id = b.newId();
        o.addProperty("ID", String.valueOf(id));
        o.addProperty("orderID", String.valueOf(id));
        o.addProperty("orderNO", "NO" + System.currentTimeMillis());
        o.add("goodsName", g.get("name"));
        o.add("logoFile", g.get("logoFile"));
        o.addProperty("orderAmount", Double.parseDouble(g.get("sellPrice").getAsString()));
        o.addProperty("orderTime", now());
        o.addProperty("payed", "N");
        o.addProperty("status", "N");
        o.addProperty("attribute", r.get("goodsType"));
        o.addProperty("buyURL", "");
        o.addProperty("detailURL", "");
        o.addProperty("userId", id(r.user));
        b.coll("orders").add(o);
        JsonObject s = new JsonObject();
        s.addProperty("orderID", id);
        s.addProperty("orderNo", o.get("orderNO").getAsString());
        s.addProperty("needPayStatus", 1);
        s.addProperty("paymentID", id);
        s.addProperty("paymentType", r.get("paymentType"));
        JsonObject pay = new JsonObject();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "sign"}) pay.addProperty(k, "");
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        s.add("paymentURL", pay);
        return ok(s);
    }

    // ---- brush practice: sessions over the question bank of all papers, 10 questions a page

    static final int BRUSH_PAGE = 10;

    static JsonArray bank(BackendServer b) {
        JsonArray all = new JsonArray();
        for (JsonElement p : b.coll("papers")) for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) all.add(q);
        return all;
    }

    /** The user's unfinished session of this type, or a new one. */
    static JsonObject brushSession(BackendServer b, BackendServer.Req r, String type) {
        for (JsonElement e : b.coll("brushes")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("userId").getAsString().equals(id(r.user)) && s.get("type").getAsString().equals(type) && !s.get("finished").getAsBoolean()) return s;
        }
        JsonObject s = new JsonObject();
        s.addProperty("brushID", String.valueOf(b.newId()));
        s.addProperty("userId", id(r.user));
        s.addProperty("type", type);
        s.addProperty("finished", false);
        s.addProperty("beginTime", now());
        s.add("answers", new JsonObject());
        b.coll("brushes").add(s);
        return s;
    }

    static JsonObject brushById(BackendServer b, BackendServer.Req r, String brushId) {
        for (JsonElement e : b.coll("brushes")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("brushID").getAsString().equals(brushId) && s.get("userId").getAsString().equals(id(r.user))) return s;
        }
        return null;
    }

    /**
     * Questions of one page as BrushQuestionBean, with the user's answers (and, if asked, the right ones);
     * page -1: the first page of those not answered yet. A random session (type 1) takes the bank in an
     * order of its own.
     */
    static JsonArray brushPage(BackendServer b, JsonObject s, int page, boolean reveal, boolean onlyWrong) {
        JsonArray bank = bank(b), out = new JsonArray();
        JsonObject answers = s.getAsJsonObject("answers");
        List<JsonObject> picked = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < bank.size(); i++) order.add(i);
        if (s.get("type").getAsString().equals("1")) java.util.Collections.shuffle(order, new java.util.Random(s.get("brushID").getAsLong()));
        for (int i : order) {
            JsonObject q = bank.get(i).getAsJsonObject();
            String given = answers.has(id(q)) ? answers.get(id(q)).getAsString() : null;
            if (onlyWrong && (given == null || right(q, given)) || page < 0 && given != null) continue;
            JsonObject o = new JsonObject();
            o.add("ID", q.get("ID"));
            for (String k : new String[]{"title", "options", "type", "typeName", "pTitle"}) o.add(k, q.get(k));
            o.addProperty("parentID", "");
            o.addProperty("rowNo", String.valueOf(order.indexOf(i) + 1));
            o.addProperty("answer", given == null ? "" : given);
            boolean show = reveal || given != null;
            o.addProperty("correctAnswer", show ? q.get("answer").getAsString() : "");
            o.addProperty("explainInfo", show ? q.get("explaininfo").getAsString() : "");
            o.addProperty("answerType", given == null ? "" : right(q, given) ? "Y" : "N");
            o.addProperty("itemAnswerType", given == null ? "" : right(q, given) ? "Y" : "N");
            picked.add(o);
        }
        page = Math.max(page, 0);
        for (int i = page * BRUSH_PAGE; i < Math.min(picked.size(), (page + 1) * BRUSH_PAGE); i++) out.add(picked.get(i));
        return out;
    }

    static boolean right(JsonObject q, String given) {
        return normal(given).equals(normal(q.get("answer").getAsString()));
    }

    static JsonElement brushPaper(BackendServer b, BackendServer.Req r) {
        JsonObject s = brushSession(b, r, r.get("type"));
        JsonArray bank = bank(b);
        int answered = s.getAsJsonObject("answers").size();
        JsonObject o = new JsonObject();
        o.add("brushID", s.get("brushID"));
        o.add("brushType", s.get("type"));
        o.addProperty("brushTypeName", "智能刷题");
        o.addProperty("answeredQuestionCount", String.valueOf(answered));
        o.addProperty("leaveQuestionCount", String.valueOf(bank.size() - answered));
        o.addProperty("totalQuestionCount", String.valueOf(bank.size()));
        o.addProperty("answerTimeLong", "0");
        o.addProperty("answerWrongCount", brushResult(b, s).get("answerWrongCount").getAsString());
        // the app numbers the batch on from the answered count: the questions not answered yet, with
        // the right answers that the page shows once a question is answered
        o.add("questions", brushPage(b, s, -1, true, false));
        return ok(o);
    }

    static JsonObject brushResult(BackendServer b, JsonObject s) {
        JsonArray bank = bank(b);
        JsonObject answers = s.getAsJsonObject("answers");
        int rightCount = 0;
        for (JsonElement q : bank) {
            JsonObject qo = q.getAsJsonObject();
            if (answers.has(id(qo)) && right(qo, answers.get(id(qo)).getAsString())) rightCount++;
        }
        JsonObject o = new JsonObject();
        o.add("brushID", s.get("brushID"));
        o.addProperty("totalQuestionCount", String.valueOf(bank.size()));
        o.addProperty("answerQuestionCount", String.valueOf(answers.size()));
        o.addProperty("answerRightCount", String.valueOf(rightCount));
        o.addProperty("answerWrongCount", String.valueOf(answers.size() - rightCount));
        o.addProperty("noAnswerQuestionCount", String.valueOf(bank.size() - answers.size()));
        o.addProperty("accuracy", percent(rightCount, answers.size()));
        o.addProperty("brushFinished", s.get("finished").getAsBoolean() ? "Y" : "N");
        o.addProperty("noFinishBrushID", s.get("finished").getAsBoolean() ? "" : s.get("brushID").getAsString());
        o.add("elapsedTime", s.has("elapsedTime") ? s.get("elapsedTime") : new JsonPrimitive("0"));
        o.addProperty("endTime", s.has("endTime") ? s.get("endTime").getAsString() : "");
        return o;
    }

    static String percent(int part, int whole) {
        return (whole == 0 ? 0 : part * 100 / whole) + "%";
    }

    static JsonElement brushCommit(BackendServer b, BackendServer.Req r) {
        JsonObject s = brushById(b, r, r.get("brushID"));
        if (s == null) return fail("刷题记录不存在");
        if (r.get("isReTest").equals("1")) s.add("answers", new JsonObject());
        String answers = r.get("answers");
        if (!answers.isEmpty()) {
            for (JsonElement e : new JsonParser().parse(answers).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                s.getAsJsonObject("answers").add(a.get("questionID").getAsString(), a.get("answer"));
            }
        }
        s.addProperty("elapsedTime", r.get("elapsedTime"));
        if (r.get("isFinished").equals("1")) {
            s.addProperty("finished", true);
            s.addProperty("endTime", now());
        }
        return ok(brushResult(b, s));
    }

    /** The user's scored hand-ins of the paper a case practice names. */
    static JsonArray caseHandIns(BackendServer b, BackendServer.Req r, JsonObject rule) {
        JsonArray out = new JsonArray();
        if (r.user == null) return out;
        for (JsonElement e : b.coll("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("result") && kindOf(a).equals("case") && rule.has("paperID") && a.get("answerID").getAsString().equals(rule.get("paperID").getAsString() + "-" + id(r.user))) out.add(a.get("result"));
        }
        return out;
    }

    static List<String> checkPapers(BackendServer b, String logId) {
        List<String> out = new ArrayList<>();
        JsonObject log = b.find("examChecks", logId);
        if (log != null) for (JsonElement e : log.getAsJsonArray("paperIDs")) out.add(e.getAsString());
        return out;
    }

    static JsonElement brushHistory(BackendServer b, BackendServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.coll("brushes")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("userId").getAsString().equals(id(r.user))) continue;
            JsonObject res = brushResult(b, s), o = new JsonObject();
            o.add("ID", s.get("brushID"));
            o.add("paperID", s.get("brushID"));
            o.add("beginTime", s.get("beginTime"));
            o.add("endTime", res.get("endTime"));
            o.add("answerQuestionCount", res.get("answerQuestionCount"));
            o.add("accuracy", res.get("accuracy"));
            o.addProperty("mark", res.get("answerRightCount").getAsString());
            o.addProperty("completionRate", String.valueOf(s.getAsJsonObject("answers").size() * 100 / Math.max(1, bank(b).size())));
            o.addProperty("typeName", s.get("type").getAsString().equals("1") ? "随" : "顺");
            out.add(o);
        }
        JsonObject page = new JsonObject();
        page.add("data", out);
        page.addProperty("pageIndex", 0);
        page.addProperty("pageSize", out.size());
        page.addProperty("total", out.size());
        return ok(page);
    }

    /** Questions the user got wrong in papers and brush sessions (ErrorQABean), newest first. */
    static List<JsonObject> wrongQuestions(BackendServer b, BackendServer.Req r) {
        JsonArray bank = bank(b);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement qe : bank) {
            JsonObject q = qe.getAsJsonObject();
            int wrong = 0;
            for (JsonElement e : b.coll("answers")) {
                if (!e.getAsJsonObject().get("answerID").getAsString().endsWith("-" + id(r.user))) continue;
                for (JsonElement ua : e.getAsJsonObject().getAsJsonArray("userAnswers")) {
                    JsonObject a = ua.getAsJsonObject();
                    if (a.get("QID").getAsString().equals(id(q)) && !right(q, a.get("answer").getAsString())) wrong++;
                }
            }
            for (JsonElement e : b.coll("brushes")) {
                JsonObject s = e.getAsJsonObject(), given = s.getAsJsonObject("answers");
                if (s.get("userId").getAsString().equals(id(r.user)) && given.has(id(q)) && !right(q, given.get(id(q)).getAsString())) wrong++;
            }
            if (wrong > 0) {
                JsonObject o = q.deepCopy();
                o.addProperty("ID", parse(id(q), 0));
                o.addProperty("wrongCounts", wrong);
                o.addProperty("answerTime", now());
                out.add(o);
            }
        }
        return out;
    }

    // ---- CMS documents (json/...)

    /** A stored CMS document by path; a stored array is served in pages with isMore and nextPageUrl. */
    static JsonElement cms(BackendServer b, BackendServer.Req r) {
        JsonObject docs = b.db.getAsJsonObject("cms");
        String path = r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        JsonElement doc = docs.has(path) ? docs.get(path) : docs.get(path.replaceAll("\\.json$", ""));
        if (doc == null) return fail("内容不存在");
        doc = siteLinks(doc, r.host);
        if (!doc.isJsonArray()) return ok(doc);
        int size = parse(r.get("pageSize"), 10), index = parse(r.get("pageIndex"), 0);
        JsonArray all = doc.getAsJsonArray(), page = new JsonArray();
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) page.add(all.get(i));
        JsonObject o = ok(page);
        o.addProperty("isMore", (index + 1) * size < all.size());
        o.addProperty("nextPageUrl", "?pageIndex=" + (index + 1));
        o.addProperty("prevPageUrl", index == 0 ? "" : "?pageIndex=" + (index - 1));
        o.addProperty("pageIndex", index);
        o.addProperty("pageSize", size);
        o.addProperty("total", all.size());
        o.addProperty("name", path.replaceAll(".*/", ""));
        return o;
    }

    /** A copy of a stored CMS value whose links to the site's own pages ("html/...") are absolute on the address the
     *  app called, as a real server gives them (the app tells its own pages, e.g. a live's, by that address). */
    static JsonElement siteLinks(JsonElement e, String host) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("html/")) return new JsonPrimitive("http://" + host + "/" + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(siteLinks(x, host));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (String k : e.getAsJsonObject().keySet()) o.add(k, siteLinks(e.getAsJsonObject().get(k), host));
        return o;
    }

    // ---- the table

    static void install(BackendServer b) {
        // account: captcha, SMS, register, login, token, user info
        b.on("GET", "course/front/authcode", r -> captcha(b));
        b.on("GET", "course/front/member/login/smssend", r -> smsSend(b, r));
        b.on("GET", "course/front/member/login/mobileregeist", r -> register(b, r));
        b.on("POST", "course/front/member/login/v3/app", r -> login(b, r));
        b.on("POST", "course/front/member/login/app/test", r -> login(b, r));
        b.on("POST", "course/front/member/login/restpwd", r -> resetPassword(b, r));
        b.on("POST", "course/front/member/login/verifyresetpwdsmscode", r -> verifyResetSms(b, r));
        b.on("POST", "course/front/member/login/resetpwdbysafeticket", r -> resetBySafeTicket(b, r));
        b.on("GET", "course/front/token/refresh/app", r -> ok(userView(r, r.user, r.token)));
        // with the work experiences the user keeps (the record lists them)
        b.on("GET", "course/front/member/personalcenter/userbasic", r -> {
            JsonObject v = userView(r, r.user, r.token);
            JsonArray work = new JsonArray();
            select(b, r, "workExperiences", "userId=@user").forEach(work::add);
            v.add("workExperience", work);
            return userBean("1", "操作成功", v);
        });
        b.on("PUT", "course/front/member/personalcenter/userbasic", r -> editUser(b, r));
        b.on("PUT", "course/front/member/personalcenter/idcardinfo", r -> editUser(b, r));
        b.on("GET", "course/front/member/personalcenter/idcard", r -> userBean("1", "操作成功", userView(r, r.user, r.token)));
        b.on("GET", "course/front/member/personalcenter/modifymobile", r -> changePhone(b, r));
        b.on("GET", "course/front/member/personalcenter/cardid/checkedstatus", r -> ok(r.user.get("isCheckedInfo")));
        b.on("GET", "course/front/permit/course/verificationcode", r -> {
            // the player's play code (the video service is a stand-in); isLatest Y lets the app play
            JsonObject o = new JsonObject();
            o.addProperty("isLatest", "Y");
            o.addProperty("verificationcode", "play-" + Integer.toHexString(r.params.toString().hashCode()));
            o.addProperty("sdksid", "stand-in-sid");
            return ok(o);
        });

        // start: version, notices, home tab
        b.on("GET", "course/front/permit/appversion", r -> {
            JsonObject v = b.db.getAsJsonObject("objects").getAsJsonObject("appVersion").deepCopy();
            String url = v.get("apkDownloadUrl").getAsString();
            if (!url.contains("://")) v.addProperty("apkDownloadUrl", "http://" + r.host + "/" + url);
            return userBean("1", "操作成功", v);
        });
        // files the app downloads: the new version, exported PDFs, attachments (stand-in contents)
        b.on("GET", "download/{file}", r -> new JsonPrimitive("stand-in file " + r.get("file")));
        for (String file : new String[]{"course/front/member/learningcenter/download", "course/front/member/personalcenter/download",
                "course/front/member/{trainId}/record/{itemId}/download", "course/front/member/notice/{id}/attachment"}) {
            b.on("GET", file, r -> new JsonPrimitive("%PDF-1.4\n% stand-in " + r.path + " " + r.get("fileName") + "\n%%EOF\n"));
        }
        b.on("GET", "course/front/member/notice/unreadmessage", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("messageCount", select(b, r, "notices", "userId=@user", "readFlag=:false").size());
            return userBean("1", "操作成功", o);
        });
        b.on("GET", "course/front/member/config/enterprise", object(b, "company"));
        b.on("GET", "course/front/member/config/enterprise/out/exam/page", r -> ok(new JsonPrimitive("N")));
        b.on("GET", "course/front/member/config/enterprise/exam/auto/commit/config", object(b, "handPaperConfig"));
        b.on("GET", "course/front/permit/course/excellent", list(b, "courses", "A", "excellent=:true"));
        b.on("GET", "course/front/permit/course/latest", list(b, "courses", "A"));
        // the most viewed first
        b.on("GET", "course/front/permit/course/hottest", r -> {
            List<JsonObject> items = select(b, r, "courses");
            items.sort((x, y) -> Double.compare(y.get("viewCount").getAsDouble(), x.get("viewCount").getAsDouble()));
            JsonArray out = new JsonArray();
            items.forEach(out::add);
            return ok(out);
        });
        b.on("GET", "course/front/permit/course/mostpopular", list(b, "courses", "P"));
        // the course centre's categories (专业技术, 管理, 技能操作), each course in one by its jobCode
        b.on("GET", "course/front/permit/course/homejngz", list(b, "jobTypes", "A"));
        b.on("GET", "course/front/permit/course/raisecourse/v2", list(b, "courses", "A"));
        b.on("GET", "course/front/permit/course/home/list", list(b, "courses", "A"));
        b.on("GET", "course/front/permit/course/latest/{moduletype}", list(b, "courses", "A", "moduleType=moduletype"));
        b.on("GET", "course/front/permit/leariningcenter/modulecourses/{type}", list(b, "courses", "A", "moduleType=type"));
        b.on("GET", "course/front/permit/course", list(b, "courses", "P", "catalogID=catalogID"));
        b.on("GET", "course/front/permit/course/speaker", list(b, "teachers", "A"));
        b.on("GET", "course/front/permit/course/speaker/v2", list(b, "teachers", "A"));
        b.on("GET", "course/front/permit/course/speaker/types", object(b, "speakerTypes"));
        b.on("GET", "course/front/permit/course/speaker/classifylist", list(b, "teachers", "P", "type=typeCode"));
        b.on("GET", "course/front/permit/course/speaker/{id}", list(b, "teachers", "1", "ID=id"));
        b.on("GET", "course/front/permit/course/speaker/{id}/courses", list(b, "courses", "A", "speakerIds=id"));
        b.on("GET", "course/front/permit/course/speaker/{id}/lives", list(b, "lives", "A", "speakerIds=id"));
        b.on("GET", "course/front/permit/course/speaker/{id}/specials", list(b, "specials", "A", "speakerIds=id"));
        // the public special list (the special centre sends isCollected=1): every special, each marked followed or not
        b.on("GET", "course/front/permit/special", r -> { r.params.remove("isCollected"); return list(b, "specials", "P").handle(r); });
        b.on("GET", "course/front/permit/module/course", r -> {
            JsonObject o = ok(b.db.getAsJsonObject("objects").get("modules"));
            o.addProperty("status", 1);
            return o;
        });
        b.on("GET", "course/front/permit/catalogtree", list(b, "catalogs", "A", "isMasterSkill=isMasterSkill", "isExamCenter=isExamCenter", "moduleType=moduleType"));
        b.on("GET", "course/front/permit/catalogtree/examcentercategories", list(b, "catalogs", "A", "type=:exam"));
        b.on("GET", "course/front/catalogtree/skilltree", object(b, "skillTree"));
        b.on("GET", "course/front/permit/course/classify/v2", list(b, "courses", "A", "jobCode=knowledgeType"));
        b.on("GET", "course/front/permit/query", r -> search(b, r));
        b.on("GET", "course/front/permit/search", r -> search(b, r));
        b.on("GET", "course/front/permit/content/stat/{contentId}/hit/count", done("操作成功"));

        // study and personal centre
        b.on("GET", "course/front/member/personalcenter/app/v2", r -> {
            JsonObject o = b.db.getAsJsonObject("objects").getAsJsonObject("personData").deepCopy();
            JsonObject sign = o.getAsJsonObject("signed2PointsRankInfo");
            sign.add("integration", r.user.get("integration"));
            sign.add("accumulatedPoints", r.user.get("accumulatedPoints"));
            sign.addProperty("hasSigned", signedToday(b, r) ? 1 : 0);
            return ok(o);
        });
        b.on("GET", "course/front/member/learningcenter/courselist", list(b, "courses", "M", "ID=@att:course"));
        b.on("GET", "course/front/member/learningcenter/courseschedule/v2", r -> {
            // the courses the user has watched, with how far
            Set<String> watched = new HashSet<>();
            for (JsonObject v : select(b, r, "schedules", "userId=@user")) watched.add(v.get("courseId").getAsString());
            r.params.put("watched", watched.isEmpty() ? "-" : String.join(",", watched));
            JsonObject page = list(b, "courses", "P", "ID=watched").handle(r).getAsJsonObject();
            for (JsonElement c : page.getAsJsonObject("data").getAsJsonArray("data")) {
                c.getAsJsonObject().addProperty("finishPercent", finishPercent(b, r, id(c.getAsJsonObject())));
            }
            return page;
        });
        b.on("GET", "course/front/member/learningcenter/freecourse", list(b, "courses", "P", "isFree=:1"));
        b.on("GET", "course/front/member/learningcenter/interestedlist", list(b, "courses", "M", "ID=@att:course"));
        b.on("GET", "course/front/member/newscollection", list(b, "news", "M", "ID=@att:news"));
        b.on("GET", "course/front/member/attention/special", list(b, "specials", "P", "ID=@att:special"));
        b.on("GET", "course/front/member/attention/live", list(b, "lives", "P", "ID=@att:live"));
        b.on("GET", "course/front/member/attention/master", list(b, "experts", "P", "ID=@att:master"));
        b.on("GET", "course/front/member/browselog/course", list(b, "courses", "M"));
        b.on("GET", "course/front/member/browselog/live", list(b, "lives", "P"));
        b.on("GET", "course/front/member/browselog/special", list(b, "specials", "P"));
        b.on("POST", "course/front/member/browselog", done("操作成功"));
        // MineSpecialBean reads isFree as a number (1 free); the free tab asks isFree=1
        b.on("GET", "course/front/special/getmyspecials", r -> {
            JsonObject page = list(b, "specials", "P", "ID=@att:special").handle(r).getAsJsonObject().getAsJsonObject("data");
            JsonArray kept = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("data")) {
                JsonObject s = e.getAsJsonObject();
                s.addProperty("isFree", parse(s.get("isFree").getAsString(), 0));
                if (!r.get("isFree").equals("1") || s.get("isFree").getAsInt() == 1) kept.add(s);
            }
            page.add("data", kept);
            return ok(page);
        });
        b.on("GET", "course/front/member/learningcenter/traningclasslist", list(b, "trainings", "P", "userId=@user"));
        b.on("GET", "course/front/member/notice", list(b, "notices", "P", "userId=@user"));
        b.on("GET", "course/front/member/notice/{id}", r -> {
            List<JsonObject> n = select(b, r, "notices", "userId=@user", "ID=id");
            if (n.isEmpty()) return fail("消息不存在");
            b.find("notices", r.get("id")).addProperty("readFlag", true);
            return ok(n.get(0));
        });
        b.on("GET", "course/front/member/mypoints/totalpoints", r -> ok(userView(r, r.user, r.token)));
        b.on("GET", "course/front/member/mypoints/detail", list(b, "points", "P", "userId=@user"));
        b.on("GET", "course/front/member/personalcenter/integration", r -> ok(r.user.get("integration")));
        b.on("POST", "course/front/member/personalcenter/sign", r -> {
            if (signedToday(b, r)) return fail("今日已签到");
            JsonObject p = new JsonObject();
            p.addProperty("ID", b.newId());
            p.addProperty("userId", id(r.user));
            p.addProperty("addTime", now());
            p.addProperty("integrationCode", "SIGN");
            p.addProperty("integrationName", "每日签到");
            p.addProperty("message", "签到");
            p.addProperty("score", "+2");
            b.coll("points").add(p);
            for (String k : new String[]{"integration", "accumulatedPoints"}) r.user.addProperty(k, r.user.get(k).getAsInt() + 2);
            return env("1", "签到成功", JsonNull.INSTANCE);
        });
        b.on("GET", "course/front/member/personalcenter/mystudystatistic/v2", list(b, "studyStats", "P", "userId=@user"));
        b.on("GET", "dashboard/front/member/app/mystudystatistic", object(b, "studyMonth"));
        b.on("GET", "dashboard/front/member/app/mystudystatistic/detail", object(b, "studyDay"));
        b.on("GET", "course/front/member/personalcenter/politicalstatus", object(b, "political"));
        b.on("GET", "course/front/member/personalcenter/educationtype", object(b, "education"));
        b.on("GET", "course/front/member/personalcenter/{traineesType}/gradetype", object(b, "grades"));
        b.on("GET", "course/front/district/province", list(b, "districts", "A", "parent=:0"));
        b.on("GET", "course/front/district/{code}/city", list(b, "districts", "A", "parent=code"));
        b.on("GET", "course/front/district/{code}/area", list(b, "districts", "A", "parent=code"));
        // seconds of the day's study left (0 would end a safety course's playback at once)
        b.on("GET", "course/front/member/course/remaining/time", r -> ok(new JsonPrimitive(8 * 3600)));

        // courses: detail, chapters, comments, notes, questions, attention
        b.on("GET", "course/front/permit/course/{courseid}/v2", list(b, "courses", "1", "ID=courseid"));
        b.on("GET", "course/front/permit/course/{courseid}/chapter/v2", list(b, "chapters", "1", "courseId=courseid"));
        b.on("GET", "course/front/permit/course/{courseid}/directory", r -> watched(b, r, list(b, "chapters", "1", "courseId=courseid").handle(r)));
        b.on("GET", "course/front/permit/course/{courseid}/speakers", list(b, "teachers", "A", "courseIds=courseid"));
        b.on("GET", "course/front/permit/course/{courseid}/handouts", list(b, "handouts", "P", "courseId=courseid"));
        b.on("GET", "course/front/permit/course/{courseid}/practices", list(b, "papers", "P", "courseId=courseid"));
        b.on("GET", "course/front/permit/course/recommend", r -> {
            JsonObject o = new JsonObject();
            JsonArray others = new JsonArray(), speakers = new JsonArray();
            for (JsonObject c : select(b, r, "courses")) if (!id(c).equals(r.get("courseID"))) others.add(c);
            for (JsonObject t : select(b, r, "teachers")) speakers.add(t);
            o.add("course", others);
            o.add("heatCourse", new JsonArray());
            o.add("speakerCourse", new JsonArray());
            o.add("speaker", speakers);
            return ok(o);
        });
        b.on("GET", "course/front/course/{courseid}/studyway", object(b, "studyWay"));
        b.on("GET", "course/front/course/{courseid}/schedule", r -> {
            JsonObject o = new JsonObject(), videos = new JsonObject();
            // each video's progress as a percent of its length (the app reads "25" or "25%")
            for (JsonObject v : select(b, r, "schedules", "userId=@user", "courseId=courseid")) {
                JsonObject video = video(b, v.get("videoID").getAsString());
                int length = video == null ? 0 : video.get("length").getAsInt();
                videos.addProperty(v.get("videoID").getAsString(), String.valueOf(length == 0 ? 0 : Math.min(100.0, v.get("position").getAsInt() * 100.0 / length)));
            }
            o.addProperty("finishPercent", finishPercent(b, r, r.get("courseid")));
            o.add("videoSchedules", videos);
            return ok(o);
        });
        b.on("PUT", "course/front/course/{courseid}/sign/v2", done("签到成功"));
        b.on("POST", "course/front/course/{courseid}/code", r -> b.checkCaptcha(r) ? env("1", "验证成功", JsonNull.INSTANCE) : fail("图形验证码错误")); // AuthPicPop's picture code
        b.on("PUT", "course/front/course/{courseid}/attention", attention(b, "course", "courseid", null));
        b.on("PUT", "course/front/course/{courseids}/uncollection", attention(b, "course", "courseids", false));
        b.on("GET", "course/front/permit/course/{courseid}/assess", list(b, "comments", "P", "resourceId=courseid", "type=:course"));
        b.on("GET", "course/front/permit/course/{id}/getassesstotal", r -> commentTotal(b, r, "id", "course"));
        b.on("GET", "course/front/course/{courseid}/assess", list(b, "comments", "1", "resourceId=courseid", "userId=@user", "type=:course"));
        b.on("POST", "course/front/course/{courseid}/assess", assess(b, "courseid", "course"));
        b.on("GET", "course/front/member/assess", list(b, "comments", "M", "userId=@user"));
        b.on("GET", "course/front/member/assess/{id}", list(b, "comments", "1", "ID=id", "userId=@user"));
        b.on("POST", "course/front/course/{courseid}/note", add(b, "notes", "保存成功", "courseID=courseid"));
        b.on("GET", "course/front/course/notelist", list(b, "notes", "P", "courseID=courseID", "courseID=courseid", "courseID=courseId", "userId=@user"));
        b.on("GET", "course/front/member/note/course", r -> {
            // the courses the user took notes in, with the count of notes
            JsonArray data = new JsonArray();
            for (JsonObject c : select(b, r, "courses")) {
                int n = select(b, r, "notes", "userId=@user", "courseID=:" + id(c)).size();
                if (n == 0) continue;
                c.add("speakers", c.get("speaker"));
                c.addProperty("count", n);
                c.addProperty("courseID", parse(id(c), 0));
                data.add(c);
            }
            JsonObject page = new JsonObject();
            page.add("data", data);
            page.addProperty("pageIndex", 0);
            page.addProperty("pageSize", data.size());
            page.addProperty("total", data.size());
            return ok(page);
        });
        b.on("GET", "course/front/member/note", list(b, "notes", "M", "courseID=courseID", "courseID=courseid", "userId=@user"));
        b.on("DELETE", "course/front/member/note/{ids}", remove(b, "notes", "ids"));
        // kept as its two readers take it: IContent (the course's list), iContent with the course's and video's names (my questions)
        b.on("POST", "course/front/course/{courseid}/askquestion", r -> {
            JsonObject course = b.find("courses", r.get("courseid")), video = video(b, r.get("videoID"));
            r.params.put("name", course == null ? "" : course.get("name").getAsString());
            r.params.put("videoName", video == null ? "" : video.get("name").getAsString());
            return add(b, "courseQuestions", "提问成功", "courseid=courseid", "courseID=courseid", "IContent=content", "iContent=content").handle(r);
        });
        b.on("GET", "course/front/course/{courseid}/question", list(b, "courseQuestions", "P", "courseid=courseid"));
        b.on("GET", "course/front/member/memberquestion", list(b, "courseQuestions", "M", "userId=@user"));
        b.on("GET", "course/front/integration/share/course/{courseid}", r -> userBean("1", "分享成功", JsonNull.INSTANCE));
        b.on("POST", "schedule/front/course/{courseid}/checklock", r -> {
            // a course whose chapters are locked (isLock "Y") is not open yet, whichever chapter is asked for
            for (JsonObject c : select(b, r, "chapters", "courseId=courseid"))
                if (c.has("isLock") && c.get("isLock").getAsString().equals("Y")) return fail("该课程已锁定，暂不能学习");
            return env("1", "操作成功", JsonNull.INSTANCE);
        });
        for (String lock : new String[]{"schedule/front/course/{courseid}/lockvideo",
                "schedule/front/livereplay/{id}/checklock",
                "schedule/front/livereplay/{id}/lockreplay", "tk/front/paper/checkanswerlock", "tk/front/paper/lockanswer",
                "course/front/permit/courselive/replaylog", "course/front/permit/app/courselive/confirm"}) b.on("POST", lock, done("操作成功"));
        for (String unlock : new String[]{"schedule/front/course/{courseid}/releaselock",
                "schedule/front/livereplay/{id}/releaselock", "tk/front/paper/releaseanswerlock"}) b.on("PUT", unlock, done("操作成功"));
        for (String up : new String[]{"schedule/front/course/{courseid}/batchuploadvideoschedule", "schedule/front/course/{courseid}/batchuploadvideoschedule/v2"})
            b.on("POST", up, r -> uploadSchedule(b, r));
        b.on("POST", "schedule/front/live/{id}/batchuploadwatchtime", r -> userBean("1", "操作成功", JsonNull.INSTANCE));
        b.on("GET", "course/front/liveplay/accesslive", done("操作成功"));
        b.on("GET", "course/front/liveplay/accessliverecord", done("操作成功"));

        // news: comments, collection, integral
        b.on("GET", "course/front/permit/appcomment/{cid}", list(b, "comments", "P", "resourceId=cid", "type=:news"));
        b.on("GET", "course/front/permit/appcomment/{ids}/commentcount", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.get("ids").split(",")) {
                JsonObject o = new JsonObject();
                List<JsonObject> c = select(b, r, "comments", "resourceId=:" + id, "type=:news");
                Set<String> people = new HashSet<>();
                for (JsonObject one : c) people.add(one.get("userId").getAsString());
                o.addProperty("contentID", parse(id, 0));
                o.addProperty("commentTotal", c.size());
                o.addProperty("personTotal", people.size());
                out.add(o);
            }
            return ok(out);
        });
        // a news comment names its author (addUser) as NewsCommentAdapter reads it
        b.on("POST", "course/front/permit/appcomment", r -> {
            if (r.user == null) return BackendServer.tokenError();
            r.params.put("type", "news");
            r.params.put("addUser", r.user.get("realName").getAsString().isEmpty() ? r.user.get("userName").getAsString() : r.user.get("realName").getAsString());
            return add(b, "comments", "评论成功", "resourceId=ContentID", "content=CmntContent").handle(r);
        });
        b.on("GET", "course/front/member/newscollection/{contentid}", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isCollected", followed(b, r, "news").contains(r.get("contentid")) ? "Y" : "N");
            return ok(o);
        });
        b.on("POST", "course/front/member/newscollection", attention(b, "news", "contentID", true));
        b.on("PUT", "course/front/member/newscollection/{ids}", attention(b, "news", "ids", false));
        for (String kind : new String[]{"read/news/{contentid}", "comment/news/{contentid}", "share/news/{contentid}", "share/special/{contentid}", "share/live/{contentid}"})
            b.on("GET", "course/front/integration/" + kind, r -> userBean("1", "操作成功", JsonNull.INSTANCE));

        // lives and replays
        b.on("GET", "course/front/permit/app/courselive", list(b, "lives", "P", "liveStatus=liveStatus", "isFree=isFree"));
        b.on("GET", "course/front/permit/courselive", list(b, "lives", "P", "liveStatus=liveStatus", "catalogID=@catalog:innerCode"));
        b.on("GET", "course/front/permit/courselive/list", list(b, "lives", "A", "liveStatus=liveStatus"));
        b.on("GET", "course/front/permit/courselive/latest/{moduletype}", list(b, "lives", "A", "moduleType=moduletype"));
        b.on("GET", "course/front/live/freelive", list(b, "lives", "P", "isFree=:1"));
        b.on("GET", "course/front/live", list(b, "lives", "P", "ID=@att:live"));
        b.on("GET", "course/front/permit/app/courselive/{id}", list(b, "lives", "1", "ID=id"));
        b.on("GET", "course/front/permit/courselive/{id}/speakerlist", list(b, "teachers", "A", "liveIds=id"));
        b.on("GET", "course/front/permit/app/courselive/{id}/playbacklist", list(b, "replays", "A", "liveCourseID=id"));
        // one device per account in a live: the lock names the device, a check from another device is refused
        b.on("POST", "schedule/front/live/{id}/locklive", r -> liveLock(b, r, true));
        b.on("POST", "schedule/front/live/{id}/checklock", r -> liveLock(b, r, false));
        b.on("PUT", "schedule/front/live/{id}/releaselock", r -> {
            liveLockOf(b, r).ifPresent(l -> b.coll("liveLocks").remove(l));
            return env("1", "操作成功", JsonNull.INSTANCE);
        });
        b.on("POST", "schedule/front/livereplay/{id}/batchuploadlivereplayschedule", r -> replaySchedule(b, r));
        b.on("GET", "course/front/permit/courselive/{id}/practices", list(b, "papers", "P", "liveId=id"));
        b.on("PUT", "course/front/permit/courselive/{id}/attention", attention(b, "live", "id", null));
        // the user's assessment of the live, or a blank one (ID 0) to fill in the first time
        b.on("GET", "course/front/live/{id}/assess", r -> {
            List<JsonObject> mine = select(b, r, "comments", "resourceId=id", "userId=@user", "type=:live");
            if (!mine.isEmpty()) return ok(mine.get(0));
            JsonObject blank = new JsonObject();
            blank.addProperty("ID", 0);
            blank.addProperty("general", 0);
            blank.addProperty("other", "");
            return ok(blank);
        });
        b.on("POST", "course/front/live/{id}/assess", assess(b, "id", "live"));
        b.on("GET", "course/front/permit/courselive/{id}/getassesstotal", r -> commentTotal(b, r, "id", "live"));
        b.on("GET", "course/front/permit/courselive/{id}/getassesslist", list(b, "comments", "P", "resourceId=id", "type=:live"));

        // specials
        b.on("GET", "course/front/permit/special/{id}", list(b, "specials", "1", "ID=id"));
        b.on("GET", "course/front/permit/special/{id}/courselist", list(b, "courses", "A", "specialIds=id"));
        b.on("GET", "course/front/permit/special/{id}/livelist", list(b, "lives", "A", "specialIds=id"));
        b.on("GET", "course/front/permit/special/{id}/speakerlist", list(b, "teachers", "A", "specialIds=id"));
        b.on("GET", "course/front/permit/special/latest/{moduletype}", list(b, "specials", "A", "moduleType=moduletype"));
        b.on("GET", "course/front/permit/special/home/list", list(b, "specials", "A"));
        b.on("PUT", "course/front/permit/special/{id}/attention", attention(b, "special", "id", null));
        // resourceType LIVE (the followed lives) or SPECIAL
        b.on("PUT", "course/front/member/attention/{courseids}/unattention", r -> attention(b, "LIVE".equals(r.get("resourceType")) ? "live" : "special", "courseids", false).handle(r));
        b.on("GET", "course/front/special/{id}/assess", list(b, "comments", "1", "resourceId=id", "userId=@user", "type=:special"));
        b.on("POST", "course/front/special/{id}/assess", assess(b, "id", "special"));
        b.on("GET", "course/front/permit/special/{id}/getassesstotal", r -> commentTotal(b, r, "id", "special"));
        b.on("GET", "course/front/permit/special/{id}/getassesslist", list(b, "comments", "P", "resourceId=id", "type=:special"));
        b.on("GET", "tk/front/permit/practice/specialrule", list(b, "specialTests", "P", "specialID=specialID"));
        b.on("GET", "tk/front/permit/practice", list(b, "papers", "P", "courseId=courseId"));
        b.on("GET", "tk/front/member/specialrule", list(b, "specialTests", "P"));

        // exams: categories, formal exams, special tests, daily practice, papers and hand-ins
        b.on("GET", "tk/front/member/examcenter/specialties", list(b, "examPapers", "P", "catalogID=catalogID"));
        b.on("GET", "tk/front/member/examcenter/allspecialties", list(b, "examPapers", "P"));
        b.on("GET", "tk/front/member/examcenter/exams", list(b, "exams", "P", "isAuthorized=isAuthorized"));
        b.on("GET", "tk/front/member/examcenter/specialtests", list(b, "specialTests", "P"));
        b.on("GET", "tk/front/paper", list(b, "dailyPractices", "P"));
        b.on("POST", "tk/front/paper/dailypractice", r -> {
            // data: the daily paper the user left unfinished (saved, not handed in), else null
            for (JsonElement d : b.coll("dailyPractices")) {
                for (JsonElement e : b.coll("answers")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("answerID").getAsString().equals(id(d.getAsJsonObject()) + "-" + id(r.user)) && kindOf(a).equals("99") && !a.has("result")) return ok(new JsonPrimitive(parse(id(d.getAsJsonObject()), 0)));
                }
            }
            return ok(JsonNull.INSTANCE);
        });
        b.on("GET", "tk/front/papermobileterminal/myexaminfo", r -> {
            JsonObject o = new JsonObject();
            int answered = 0;
            for (JsonElement e : b.coll("answers")) if (e.getAsJsonObject().get("answerID").getAsString().endsWith("-" + id(r.user))) answered++;
            o.addProperty("answeredCount", answered);
            o.add("integration", r.user.get("integration"));
            o.addProperty("lastDailyAnswerMark", "");
            return ok(o);
        });
        b.on("GET", "tk/front/papermobileterminal/{paperid}/paperinit", r -> paperInit(b, r, r.get("paperid")));
        b.on("GET", "tk/front/papermobileterminal/{ruleid}/ruleinit", r -> {
            // a rule (special test, brush rule) draws its questions from the paper it names
            String paper = r.get("ruleid");
            for (String c : new String[]{"specialTests", "brushRules"}) {
                JsonObject rule = b.find(c, r.get("ruleid"));
                if (rule != null && rule.has("paperID")) {
                    paper = rule.get("paperID").getAsString();
                    r.params.put("ruleID", r.get("ruleid"));
                }
            }
            return paperInit(b, r, paper);
        });
        b.on("POST", "tk/front/papermobileterminal/handinpaper", r -> handIn(b, r, true));
        b.on("POST", "tk/front/papermobileterminal/savinngexit", r -> handIn(b, r, false));
        b.on("POST", "tk/front/papermobileterminal/upload", done("上传成功"));
        b.on("GET", "tk/front/permit/examquestion", list(b, "brushRules", "P", "catalogID=catalogID", "catalogID=@catalog:innerCode"));
        b.on("GET", "tk/front/permit/examquestion/public", list(b, "brushRules", "A"));
        // the open-course page (home menu 公开课): its courses, lives and specials, first page
        for (String k : new String[]{"courses", "lives", "specials"}) b.on("GET", "course/front/permit/publiccourse/" + k, list(b, k, "A"));
        b.on("GET", "tk/front/permit/examquestion/latest/{moduletype}", list(b, "brushRules", "A", "moduleType=moduletype"));
        b.on("GET", "tk/front/permit/examquestion/{id}", r -> {
            // a case practice, with the user's hand-ins of its paper (myAnswer)
            JsonObject rule = b.find("brushRules", r.get("id")), my = new JsonObject();
            if (rule == null) return fail("内容不存在");
            rule = rule.deepCopy();
            JsonArray done = caseHandIns(b, r, rule);
            double best = 0, sum = 0;
            for (JsonElement e : done) {
                double m = e.getAsJsonObject().get("mark").getAsDouble();
                best = Math.max(best, m);
                sum += m;
            }
            my.addProperty("answerCount", done.size());
            my.addProperty("maxScore", String.valueOf(Math.round(best)));
            my.addProperty("averageScore", String.valueOf(done.size() == 0 ? 0 : Math.round(sum / done.size())));
            JsonObject last = done.size() == 0 ? null : done.get(done.size() - 1).getAsJsonObject();
            my.addProperty("lastAnswerScore", last == null ? "0" : last.get("mark").getAsString());
            my.addProperty("lastAnswerTime", last == null ? "" : last.get("anwerTime").getAsString());
            rule.add("myAnswer", my);
            return ok(rule);
        });
        b.on("GET", "tk/front/examquestion/owner", list(b, "brushRules", "P", "hasPermission=:1"));

        // brush practice, wrong questions, answer records
        b.on("POST", "tk/front/member/brush/question/init", r -> brushPaper(b, r));
        b.on("POST", "tk/front/member/brush/question/next", r -> brushPaper(b, r));
        b.on("POST", "tk/front/member/brush/question/prev", r -> {
            JsonObject s = brushById(b, r, r.get("brushID"));
            return s == null ? fail("刷题记录不存在") : ok(brushPage(b, s, parse(r.get("pageIndex"), 0), false, false));
        });
        b.on("POST", "tk/front/member/brush/question/answer/detail", r -> {
            JsonObject s = brushById(b, r, r.get("brushID"));
            return s == null ? fail("刷题记录不存在") : ok(brushPage(b, s, parse(r.get("pageIndex"), 0), true, r.get("viewError").equals("1")));
        });
        b.on("POST", "tk/front/member/brush/question/commit", r -> brushCommit(b, r));
        b.on("POST", "tk/front/member/brush/question/completion", r -> {
            JsonObject o = new JsonObject();
            for (JsonElement q : bank(b)) {
                if (id(q.getAsJsonObject()).equals(r.get("qid"))) {
                    String[] want = q.getAsJsonObject().get("answer").getAsString().split("_FENVOZA_", -1), got = r.get("answer").split("_FENVOZA_", -1);
                    StringBuilder items = new StringBuilder();
                    boolean all = true;
                    for (int i = 0; i < want.length; i++) {
                        boolean ok = i < got.length && want[i].trim().equals(got[i].trim());
                        all &= ok;
                        items.append(i == 0 ? "" : "_FENVOZA_").append(ok ? "Y" : "N");
                    }
                    o.addProperty("answerType", all ? "Y" : "N");
                    o.addProperty("itemAnswerType", items.toString());
                }
            }
            return o.size() == 0 ? fail("试题不存在") : ok(o);
        });
        b.on("GET", "tk/front/member/brush/question/{id}/detail", r -> {
            JsonObject s = brushById(b, r, r.get("id"));
            return s == null ? fail("刷题记录不存在") : ok(brushResult(b, s));
        });
        b.on("GET", "tk/front/member/brush/question/history", r -> brushHistory(b, r));
        b.on("GET", "tk/front/examquestion/{brushId}/history", r -> {
            JsonObject rule = b.find("brushRules", r.get("brushId"));
            if (rule == null || !rule.has("paperID")) return brushHistory(b, r);
            // a case practice's records: the hand-ins of its paper
            JsonArray out = new JsonArray();
            for (JsonElement e : caseHandIns(b, r, rule)) {
                JsonObject h = e.getAsJsonObject(), o = new JsonObject();
                o.add("ID", h.get("paperID"));
                o.add("paperID", h.get("paperID"));
                o.add("beginTime", h.get("anwerTime"));
                o.add("endTime", h.get("anwerTime"));
                o.add("accuracy", h.get("correctPercent"));
                o.add("mark", h.get("mark"));
                o.addProperty("typeName", "案例练习");
                out.add(o);
            }
            JsonObject page = new JsonObject();
            page.add("data", out);
            page.addProperty("total", out.size());
            return ok(page);
        });
        // over the user's sessions: the unfinished one to continue (brushID, brashType), the last finished one
        b.on("GET", "tk/front/member/brush/question/stat", r -> {
            String open = "", type = "", last = "";
            int count = 0, finished = 0, answered = 0, right = 0;
            for (JsonElement e : b.coll("brushes")) {
                JsonObject s = e.getAsJsonObject(), res = brushResult(b, s);
                if (!s.get("userId").getAsString().equals(id(r.user))) continue;
                count++;
                answered += parse(res.get("answerQuestionCount").getAsString(), 0);
                right += parse(res.get("answerRightCount").getAsString(), 0);
                if (s.get("finished").getAsBoolean()) { finished++; last = s.get("brushID").getAsString(); }
                else { open = s.get("brushID").getAsString(); type = s.get("type").getAsString(); }
            }
            JsonObject o = new JsonObject();
            o.addProperty("accuracy", percent(right, answered));
            o.addProperty("answerQuestionCount", String.valueOf(answered));
            o.addProperty("brushFinished", String.valueOf(finished));
            o.addProperty("brushID", open);
            o.addProperty("brashType", type);
            o.addProperty("brushCount", String.valueOf(count));
            o.addProperty("finishBrushID", last);
            o.addProperty("questionCount", String.valueOf(bank(b).size()));
            return ok(o);
        });
        b.on("GET", "tk/front/member/learningcenter/errorquestionlist", r -> {
            JsonObject page = new JsonObject();
            JsonArray data = new JsonArray();
            List<JsonObject> wrong = wrongQuestions(b, r);
            int size = parse(r.get("pageSize"), wrong.size()), index = parse(r.get("pageIndex"), 0);
            for (int i = index * size; i < Math.min(wrong.size(), (index + 1) * size); i++) data.add(wrong.get(i));
            page.add("data", data);
            page.addProperty("pageIndex", index);
            page.addProperty("pageSize", size);
            page.addProperty("total", wrong.size());
            return ok(page);
        });
        b.on("GET", "tk/front/member/learningcenter/{id}/errorquestiondetail", r -> {
            for (JsonElement q : bank(b)) if (id(q.getAsJsonObject()).equals(r.get("id"))) return ok(q);
            return fail("试题不存在");
        });
        for (String records : new String[]{"tk/front/papermobileterminal/answerrecords", "tk/front/member/examcenter/fcbk/answerrecords"}) {
            b.on("GET", records, r -> {
                JsonArray data = new JsonArray();
                for (JsonElement e : b.coll("answers")) {
                    JsonObject a = e.getAsJsonObject();
                    String paperId = a.get("answerID").getAsString().split("-")[0];
                    if (!a.has("result") || !a.get("answerID").getAsString().endsWith("-" + id(r.user))) continue;
                    if (!r.get("paperID").isEmpty() && !r.get("paperID").equals(paperId)) continue;
                    // a records tab (paperType): the hand-ins of its kind
                    if (!r.get("paperType").isEmpty() && !r.get("paperType").equals(kindOf(a))) continue;
                    // an exam check's records (logID): only the hand-ins of the check's papers
                    if (!r.get("logID").isEmpty() && !checkPapers(b, r.get("logID")).contains(paperId)) continue;
                    JsonObject paper = b.find("papers", paperId), o = new JsonObject();
                    // a record opens its result by the paper (paperinit answers the user's hand-in of it)
                    o.addProperty("ID", paperId);
                    o.add("name", paper.get("name"));
                    o.add("answerDate", a.getAsJsonObject("result").get("anwerTime"));
                    o.add("mark", a.getAsJsonObject("result").get("mark"));
                    o.addProperty("counts", "1");
                    o.addProperty("time", paper.get("time").getAsString());
                    o.addProperty("totalScore", "100");
                    data.add(o);
                }
                JsonObject page = new JsonObject();
                page.add("data", data);
                page.addProperty("pageIndex", 0);
                page.addProperty("pageSize", data.size());
                page.addProperty("total", data.size());
                return ok(page);
            });
        }
        // exam check: a scanned code names a check log (logID); its papers, marked answered by the user's hand-ins
        b.on("GET", "tk/front/member/examcenter/fcbk/exams", r -> {
            if (b.find("examChecks", r.get("logID")) == null) return fail("考核不存在或已结束");
            JsonArray data = new JsonArray();
            for (String paperId : checkPapers(b, r.get("logID"))) {
                JsonObject o = b.find("examPapers", paperId).deepCopy();
                boolean done = false;
                for (JsonElement e : b.coll("answers")) done |= e.getAsJsonObject().has("result") && e.getAsJsonObject().get("answerID").getAsString().equals(paperId + "-" + id(r.user));
                o.addProperty("isAnswer", done ? "Y" : "N");
                o.addProperty("answerNum", o.get("answerCount").getAsInt() - (done ? 1 : 0));
                data.add(o);
            }
            JsonObject page = new JsonObject();
            page.add("data", data);
            page.addProperty("total", data.size());
            return ok(page);
        });
        // An exam marked needPassword answers data "Y" (asks for the password); the right password answers "Y".
        b.on("GET", "tk/front/exam/check/{id}", r -> b.find("exams", r.get("id")) != null && b.find("exams", r.get("id")).has("needPassword")
                ? env("1", "需要密码", new JsonPrimitive("Y")) : env("1", "无需密码", JsonNull.INSTANCE));
        b.on("POST", "tk/front/exam/check/password", r -> r.get("passWord").equals(b.db.getAsJsonObject("objects").get("examPassword").getAsString())
                ? env("1", "验证成功", new JsonPrimitive("Y")) : fail("考试密码错误"));

        // training classes and special archives: records by class and kind
        for (String prefix : new String[]{"course/front/member/{trainingclassid}/record/", "tk/front/member/{trainingclassid}/record/", "course/front/special/archives/{trainingclassid}/",
                "course/front/special/archives/{trainingclassid}/record/"}) {
            for (String kind : new String[]{"notice", "lessonlist", "examlist", "paperimagedatalist", "courseimagedatalist", "attendancereportlist", "lessonplan",
                    "survey", "specialteststatistics"}) {
                b.on("GET", prefix + kind, list(b, "trainingRecords", "P", "trainingClassID=trainingclassid", "kind=:" + kind));
            }
            b.on("GET", prefix + "notice/{noticeid}", list(b, "trainingRecords", "1", "ID=noticeid"));
            b.on("GET", prefix + "notice/memberlist", r -> ok(new JsonArray()));
        }
        // a handout of a class: the handout itself, its pages in url
        b.on("GET", "course/front/member/{trainingclassid}/record/handout/{handoutid}", list(b, "handouts", "1", "ID=handoutid"));
        b.on("GET", "course/front/course/{courseid}/handout", list(b, "handouts", "P", "courseId=courseid"));
        b.on("GET", "course/front/member/classsurvey", list(b, "trainingRecords", "P", "kind=:survey"));
        // the user's surveys (MineDataBean): voted or not from the stored answers, the class as the resource
        b.on("GET", "course/front/member/survey", r -> {
            JsonObject res = list(b, "trainingRecords", "M", "kind=:survey").handle(r).getAsJsonObject().deepCopy();
            for (JsonElement e : res.getAsJsonObject("data").getAsJsonArray("data")) {
                JsonObject o = e.getAsJsonObject();
                boolean voted = !select(b, r, "surveyAnswers", "userId=@user", "vid=:" + o.get("voteID").getAsString()).isEmpty();
                o.addProperty("status", voted ? "已投票" : "未投票");
                o.addProperty("resourceType", "Class");
                o.add("resourceID", o.get("classID"));
                o.add("resourceName", o.get("trainingClassName"));
            }
            return res;
        });
        b.on("GET", "course/front/member/classsurvey/user/detail", list(b, "trainingRecords", "1", "kind=:survey", "ID=voteID"));
        b.on("GET", "course/front/member/classsurvey/preview/option", list(b, "trainingRecords", "1", "kind=:survey", "ID=voteID"));
        b.on("POST", "course/front/member/survey/{vid}/submit", r -> {
            // a survey with no subject answered is refused
            if (r.params.entrySet().stream().noneMatch(e -> e.getKey().startsWith("Subject_") && !e.getValue().isEmpty()))
                return userBean("0", "请至少回答一题后再提交", JsonNull.INSTANCE);
            add(b, "surveyAnswers", "").handle(r);
            return userBean("1", "提交成功", JsonNull.INSTANCE);
        });
        // the PDF exports name a file the download link then fetches
        for (String export : new String[]{"course/front/member/learningcenter/{id}/certificate", "course/front/member/learningcenter/{id}/hoursproof",
                "course/front/member/learningcenter/{id}/scertificate", "course/front/member/learningcenter/{id}/shoursproof",
                "course/front/member/personalcenter/app/export/certifications", "course/front/member/personalcenter/app/export/diploma",
                "course/front/member/personalcenter/app/export/traningclasslist", "course/front/member/personalcenter/app/export/userinfo",
                "course/front/member/personalcenter/app/export/violation"}) {
            b.on("GET", export, r -> {
                JsonObject o = new JsonObject();
                o.addProperty("taskID", String.valueOf(b.newId()));
                o.addProperty("fileName", r.path.replaceAll(".*/", "") + "-" + id(r.user) + ".pdf");
                return ok(o);
            });
        }
        b.on("GET", "course/front/permit/publiccourse/courses", list(b, "courses", "A", "isFree=:1"));
        b.on("GET", "course/front/permit/publiccourse/lives", list(b, "lives", "A", "isFree=:1"));
        b.on("GET", "course/front/permit/publiccourse/specials", list(b, "specials", "A", "isFree=:1"));
        // an experience sent with the id of one kept is that one edited
        b.on("POST", "course/front/member/personalcenter/addworkexperience", r -> b.find("workExperiences", r.get("id")) != null
                ? update(b, r, "workExperiences") : add(b, "workExperiences", "保存成功").handle(r));
        b.on("DELETE", "course/front/member/personalcenter/delworkexperience/{id}", remove(b, "workExperiences", "id"));
        b.on("PUT", "course/front/member/personalcenter/certifications/{id}", r -> update(b, r, "certifications"));
        b.on("PUT", "course/front/member/personalcenter/diploma/{id}", r -> update(b, r, "diplomas"));
        b.on("PUT", "course/front/problem/{pid}", r -> { r.params.put("id", r.get("pid")); return update(b, r, "problems"); });
        // reading the ID card (a service): the user's own particulars in AliIdCardBean's fields, and the pictures' names
        b.on("POST", "course/front/member/personalcenter/upload/idcard", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("idNumber", r.user.get("idCard").getAsString());
            o.addProperty("name", r.user.get("realName").getAsString());
            o.addProperty("gender", "F".equals(r.user.get("gender").getAsString()) ? "女" : "男");
            o.addProperty("birthDate", r.user.get("birthday").getAsString());
            o.addProperty("idCardFront", "idcard/" + id(r.user) + "-front.jpg");
            o.addProperty("idCardRear", "idcard/" + id(r.user) + "-rear.jpg");
            return ok(o);
        });
        b.on("POST", "course/front/course/videophoto/upload", done("上传成功"));
        b.on("POST", "course/front/gmgft/socialbind", r -> userBean("0", "该第三方账号未绑定", JsonNull.INSTANCE));

        // experts, duty rooms, questions and replies
        b.on("GET", "course/front/permit/master/recommend", list(b, "experts", "A"));
        b.on("GET", "course/front/permit/master/{id}", list(b, "experts", "1", "ID=id"));
        b.on("GET", "course/front/permit/master/{id}/courses", list(b, "courses", "A", "speakerIds=id"));
        b.on("GET", "course/front/permit/master/{id}/lives", list(b, "lives", "A", "speakerIds=id"));
        b.on("GET", "course/front/permit/master/{id}/specials", list(b, "specials", "A", "speakerIds=id"));
        b.on("GET", "course/front/permit/master/{id}/assesses", list(b, "comments", "P", "resourceId=id", "type=:master"));
        b.on("GET", "course/front/permit/master/{id}/problems", list(b, "problems", "P", "masterId=id"));
        b.on("PUT", "course/front/master/{id}/attention", attention(b, "master", "id", null));
        b.on("PUT", "course/front/master/{masterids}/uncollection", attention(b, "master", "masterids", false));
        b.on("POST", "course/front/master/{masterid}/assess", assess(b, "masterid", "master"));
        b.on("GET", "course/front/member/assess/{resourceid}/mymasterassess", list(b, "comments", "1", "resourceId=resourceid", "userId=@user", "type=:master"));
        b.on("GET", "course/front/member/assess/{resourceid}/masterassess", list(b, "comments", "1", "resourceId=resourceid", "type=:master"));
        b.on("GET", "course/front/member/assess/v2", list(b, "comments", "M", "userId=@user"));
        b.on("GET", "course/front/member/personalcenter/receivedassesses", list(b, "comments", "M", "resourceId=@user", "type=:master"));
        b.on("GET", "course/front/permit/problem/hotreplies", list(b, "problems", "A"));
        b.on("GET", "course/front/permit/dutyroom/qa", object(b, "dutyQa"));
        b.on("GET", "course/front/permit/dutyroom/latest", list(b, "problems", "A"));
        b.on("GET", "course/front/permit/dutyroom/current", list(b, "dutyRooms", "1"));
        b.on("GET", "course/front/permit/dutyroom/{id}", list(b, "dutyRooms", "1", "ID=id"));
        // room "0": the questions of every room (the all-questions list)
        b.on("GET", "course/front/permit/dutyroom/{id}/problems", r -> { if (r.get("id").equals("0")) r.params.put("id", ""); return list(b, "problems", "P", "dutyRoomId=id").handle(r); });
        b.on("GET", "course/front/permit/dutyroom/problemranks", list(b, "experts", "A"));
        b.on("GET", "course/front/permit/dutyroom/masteracceptranks", list(b, "experts", "A"));
        b.on("PUT", "course/front/dutyroom/{id}/clockin/{rid}", done("签到成功"));
        b.on("GET", "course/front/member/personalcenter/dutyroom", list(b, "dutyRooms", "P"));
        b.on("POST", "course/front/problem", r -> {
            // the room and the expert asked (by user name) as the lists filter them; the pictures sent as attachments
            JsonObject master = userByName(b, r.get("master"));
            r.params.put("masterId", master == null ? "" : id(master));
            // the catalog asked in, by name: a question's categories are a text, as its readers print them
            JsonObject catalog = b.find("catalogs", r.get("catalogID"));
            r.params.put("categories", catalog == null ? "" : catalog.get("name").getAsString());
            JsonElement out = add(b, "problems", "提问成功", "dutyRoomId=dutyRoomID").handle(r);
            JsonArray files = new JsonArray();
            for (String f : r.get("files").split(",")) if (!f.isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("ID", String.valueOf(b.newId()));
                a.addProperty("name", f);
                a.addProperty("filePath", "upload/" + f);
                files.add(a);
            }
            JsonArray all = b.coll("problems");
            all.get(all.size() - 1).getAsJsonObject().add("attachments", files);
            return out;
        });
        b.on("GET", "course/front/permit/problem/{id}", r -> {
            // the question with the replies posted to it, the experts' apart from the others'
            List<JsonObject> found = select(b, r, "problems", "ID=id");
            if (found.isEmpty()) return fail("问题不存在");
            JsonObject p = found.get(0);
            for (String k : new String[]{"masterReplyInfo", "studentReplyInfo", "acceptReplyInfo", "attachments"}) if (!p.has(k)) p.add(k, new JsonArray());
            String accepted = p.get("acceptedReplyID").getAsString();
            for (JsonObject reply : select(b, r, "replies", "problemId=id")) {
                JsonObject info = new JsonObject();
                JsonObject author = b.find("users", reply.get("userId").getAsString());
                boolean master = author != null && author.get("isMaster").getAsInt() == 1;
                info.add("replyContent", reply.get("replyContent"));
                info.addProperty("isMasterReply", master ? "1" : "0");
                info.addProperty("isAccepted", id(reply).equals(accepted) ? "1" : "0");
                info.addProperty("replyID", id(reply));
                info.add("replyRealName", reply.get("realName"));
                info.add("replyTime", reply.get("addTime"));
                info.addProperty("likeCount", String.valueOf(likes(reply).size() + parse(reply.has("likeCount") ? reply.get("likeCount").getAsString() : "", 0)));
                info.addProperty("replyUser", reply.get("realName").getAsString());
                info.addProperty("replyUserType", master ? 1 : 0);
                info.addProperty("isLike", r.user != null && likes(reply).contains(new JsonPrimitive(id(r.user))) ? "1" : "0");
                p.getAsJsonArray(id(reply).equals(accepted) ? "acceptReplyInfo" : master ? "masterReplyInfo" : "studentReplyInfo").add(info);
                p.add("latestReplyInfo", info);
            }
            p.addProperty("likeCount", String.valueOf(likes(p).size() + parse(p.get("likeCount").getAsString(), 0)));
            int replies = 0;
            for (String k : new String[]{"acceptReplyInfo", "masterReplyInfo", "studentReplyInfo"}) replies += p.getAsJsonArray(k).size();
            p.addProperty("replyCount", String.valueOf(replies));
            p.addProperty("isOwnerProblem", r.user != null && id(r.user).equals(p.get("userId").getAsString()) ? "1" : "0");
            return ok(p);
        });
        b.on("GET", "course/front/permit/problem/{id}/relative", list(b, "problems", "A"));
        b.on("PUT", "course/front/permit/problem/{pid}/read", done("操作成功"));
        // a like of a question (each user's once) and of a reply (status 1 likes, 0 takes it back): the likers are kept
        b.on("GET", "course/front/problem/{pid}/like", r -> like(b.find("problems", r.get("pid")), r, true));
        b.on("PUT", "course/front/problem/{pid}/reply/{prid}/like", r -> like(b.find("replies", r.get("prid")), r, !r.get("status").equals("0")));
        // the asker takes one reply (acceptedReplyID)
        b.on("PUT", "course/front/problem/{pid}/reply/{prid}/accept", r -> {
            JsonObject p = b.find("problems", r.get("pid")), reply = b.find("replies", r.get("prid"));
            if (p == null || reply == null) return fail("回答不存在");
            if (!p.get("userId").getAsString().equals(id(r.user))) return fail("只能采纳自己问题的回答");
            p.addProperty("acceptedReplyID", id(reply));
            return env("1", "采纳成功", JsonNull.INSTANCE);
        });
        b.on("DELETE", "course/front/problem/{pid}", remove(b, "problems", "pid"));
        b.on("POST", "course/front/problem/{pid}/reply", add(b, "replies", "回复成功", "problemId=pid"));
        b.on("DELETE", "course/front/problem/{pid}/reply/{prid}", remove(b, "replies", "prid"));
        b.on("GET", "course/front/member/personalcenter/problems", list(b, "problems", "P", "userId=@user"));
        // the user's replies with the question each answers, as QaReplyBean reads them (ID the question's, replyID the reply's)
        b.on("GET", "course/front/member/personalcenter/problemreply", r -> {
            JsonObject res = list(b, "replies", "P", "userId=@user").handle(r).getAsJsonObject();
            for (JsonElement e : res.getAsJsonObject("data").getAsJsonArray("data")) {
                JsonObject reply = e.getAsJsonObject(), p = b.find("problems", reply.get("problemId").getAsString());
                reply.addProperty("replyID", id(reply));
                if (p == null) continue;
                for (String k : new String[]{"ID", "title", "categories", "readCount", "replyCount"}) reply.add(k, p.get(k));
            }
            return res;
        });
        // type "1" the lives the user teaches (TeachingLiveListFragment), otherwise the courses
        b.on("GET", "course/front/member/personalcenter/teachcourses", r -> list(b, "1".equals(r.get("type")) ? "lives" : "courses", "A", "speakerIds=@user").handle(r));
        b.on("POST", "course/front/member/message", r -> {
            JsonElement out = add(b, "leaveMessages", "留言成功").handle(r);
            // SkillLeaveMessageBean reads email as a number: the address is kept apart as mail
            JsonObject m = b.coll("leaveMessages").get(b.coll("leaveMessages").size() - 1).getAsJsonObject();
            m.add("mail", m.remove("email"));
            m.addProperty("email", 0);
            m.addProperty("readFlag", 0);
            return out;
        });
        b.on("GET", "course/front/member/personalcenter/messages", list(b, "leaveMessages", "P", "userId=@user"));

        // orders (never paid here)
        b.on("GET", "course/front/goodsbuy/previeworder/{id}", r -> previewOrder(b, r));
        b.on("GET", "course/front/goodsbuy/submitorder/{id}", r -> submitOrder(b, r));
        b.on("GET", "course/front/goodsbuy/payorder/{orderid}", r -> fail("支付未完成"));
        // status "01" the unfinished (unpaid) orders, "00" the finished (paid) ones
        b.on("GET", "course/front/member/order/list", r -> list(b, "orders", "P", "userId=@user", "00".equals(r.get("status")) ? "payed=:Y" : "payed=:N").handle(r));
        b.on("POST", "course/front/member/order/cancel", r -> {
            for (JsonObject o : select(b, r, "orders", "userId=@user", "ID=orderID")) b.find("orders", id(o)).addProperty("status", "C");
            return env("1", "订单已取消", JsonNull.INSTANCE);
        });

        // personal records
        b.on("GET", "course/front/member/personalcenter/certifications", list(b, "certifications", "P", "userId=@user"));
        b.on("POST", "course/front/member/personalcenter/certifications", add(b, "certifications", "保存成功"));
        b.on("DELETE", "course/front/member/personalcenter/certifications/{id}", remove(b, "certifications", "id"));
        b.on("GET", "course/front/member/personalcenter/diploma", list(b, "diplomas", "P", "userId=@user"));
        b.on("POST", "course/front/member/personalcenter/diploma", add(b, "diplomas", "保存成功"));
        // the server keeps the picture and names it by its address (imgSrc), which the edit screen keeps unless a new one is picked
        b.on("GET", "course/front/member/personalcenter/diploma/{id}", r -> { JsonObject o = (JsonObject) list(b, "diplomas", "1", "ID=id", "userId=@user").handle(r);
            if (o.get("data").isJsonObject()) o.getAsJsonObject("data").addProperty("imgSrc", "http://" + r.host + "/upload/diploma/" + r.get("id") + ".jpg");
            return o; });
        b.on("DELETE", "course/front/member/personalcenter/diploma/{id}", remove(b, "diplomas", "id"));
        b.on("GET", "course/front/member/personalcenter/violation", list(b, "violations", "P", "userId=@user"));
        b.on("GET", "course/front/member/face/verify/check", object(b, "faceCheck"));
        b.on("POST", "course/front/member/face/verify/init", r -> ok(new JsonPrimitive("stand-in-certify")));
        b.on("GET", "course/front/member/face/verify/detail", done("验证通过"));
        // the assistant is a service: a stand-in that keeps sessions and answers in the event-stream form the app reads
        b.on("GET", "course/front/agent/enable", object(b, "aiAgent"));
        b.on("POST", "course/front/agent/{agentId}/session", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(b.newId()));
            o.addProperty("title", r.get("title").isEmpty() ? "新对话" : r.get("title"));
            o.addProperty("addTime", now());
            o.addProperty("userId", id(r.user));
            o.addProperty("agentId", r.get("agentId"));
            b.coll("aiSessions").add(o);
            return ok(o);
        });
        b.on("GET", "course/front/agent/{agentId}/sessions", list(b, "aiSessions", "A", "userId=@user", "agentId=agentId", "asked=:Y"));
        b.on("GET", "course/front/agent/session/{sessionId}/messages", list(b, "aiMessages", "A", "sessionId=sessionId", "userId=@user"));
        b.on("POST", "course/front/agent/{agentId}/chat/completions/sse", r -> {
            JsonObject req = r.body.getAsJsonObject();
            JsonArray msgs = req.getAsJsonArray("messages");
            String question = msgs.size() == 0 ? "" : msgs.get(msgs.size() - 1).getAsJsonObject().get("content").getAsString();
            String answer = answer(b, question);
            String sid = req.get("sessionId").getAsString();
            // the request carries the whole context: the session's stored messages become it plus the answer
            JsonArray kept = new JsonArray();
            for (JsonElement e : b.coll("aiMessages")) if (!e.getAsJsonObject().get("sessionId").getAsString().equals(sid)) kept.add(e);
            b.db.add("aiMessages", kept);
            JsonArray all = msgs.deepCopy();
            JsonObject a = new JsonObject();
            a.addProperty("role", "assistant");
            a.addProperty("content", answer);
            all.add(a);
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("sessionId", sid);
                o.addProperty("userId", id(r.user));
                o.addProperty("addTime", now());
                kept.add(o);
            }
            // a session enters the history with its first question, which titles it
            JsonObject session = b.find("aiSessions", sid);
            if (session != null && !session.has("asked")) {
                session.addProperty("asked", "Y");
                session.addProperty("title", question.length() > 20 ? question.substring(0, 20) : question);
            }
            StringBuilder sse = new StringBuilder();
            for (int i = 0; i < answer.length(); i += 8) {
                JsonObject d = new JsonObject();
                d.addProperty("contentDelta", answer.substring(i, Math.min(answer.length(), i + 8)));
                sse.append("data: ").append(d).append("\n\n");
            }
            JsonObject end = new JsonObject();
            end.addProperty("isFinal", true);
            end.addProperty("finalContent", answer);
            end.addProperty("finishReason", "stop");
            end.addProperty("sessionId", sid);
            return new JsonPrimitive(sse.append("data: ").append(end).append("\n\ndata: [DONE]\n\n").toString());
        });
    }

    /** The assistant's answer: the courses, specials and news whose titles share a two-character word with the question. */
    static String answer(BackendServer b, String question) {
        StringBuilder hits = new StringBuilder();
        String[][] sources = {{"courses", "课程"}, {"specials", "专题"}, {"news", "资讯"}};
        for (String[] src : sources) {
            for (JsonElement e : b.coll(src[0])) {
                JsonObject o = e.getAsJsonObject();
                String title = o.has("title") ? o.get("title").getAsString() : o.has("name") ? o.get("name").getAsString() : "";
                for (int i = 0; i + 2 <= question.length(); i++) {
                    if (!title.isEmpty() && title.contains(question.substring(i, i + 2))) {
                        hits.append("\n- ").append(src[1]).append("：").append(title);
                        break;
                    }
                }
            }
        }
        return hits.length() == 0
                ? "关于「" + question + "」，暂未找到相关的课程、专题或资讯，请换个说法再问。"
                : "关于「" + question + "」，可以参考以下内容：\n" + hits;
    }

    /** Changes the user's own item (id in the path) by the fields sent. */
    static JsonElement update(BackendServer b, BackendServer.Req r, String coll) {
        JsonObject item = b.find(coll, r.get("id"));
        if (item == null || !item.has("userId") || !item.get("userId").getAsString().equals(id(r.user))) return fail("内容不存在");
        r.params.forEach((k, v) -> { if (!k.equals("deviceinfo") && !k.equals("id") && !k.equals("pid")) item.addProperty(k, v); });
        return env("1", "保存成功", JsonNull.INSTANCE);
    }

    /** The user's lock of the live in the path (id), if the user holds one. */
    static java.util.Optional<JsonElement> liveLockOf(BackendServer b, BackendServer.Req r) {
        String user = r.user == null ? "-" : id(r.user);
        for (JsonElement e : b.coll("liveLocks"))
            if (e.getAsJsonObject().get("userId").getAsString().equals(user) && e.getAsJsonObject().get("liveId").getAsString().equals(r.get("id")))
                return java.util.Optional.of(e);
        return java.util.Optional.empty();
    }

    static JsonElement liveLock(BackendServer b, BackendServer.Req r, boolean lock) {
        if (r.user == null) return BackendServer.tokenError();
        java.util.Optional<JsonElement> held = liveLockOf(b, r);
        if (held.isPresent() && !held.get().getAsJsonObject().get("device").getAsString().equals(r.get("deviceinfo")))
            return env("0", "您的账号正在其他设备观看该直播", JsonNull.INSTANCE);
        if (lock && !held.isPresent()) {
            JsonObject l = new JsonObject();
            l.addProperty("userId", id(r.user));
            l.addProperty("liveId", r.get("id"));
            l.addProperty("device", r.get("deviceinfo"));
            b.coll("liveLocks").add(l);
        }
        return env("1", "操作成功", JsonNull.INSTANCE);
    }

    /** The replay progress the app reports: each record keeps the furthest position, where it resumes. */
    static JsonElement replaySchedule(BackendServer b, BackendServer.Req r) {
        String datas = r.get("datas");
        if (datas.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(datas).getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                for (JsonElement rec : b.coll("replays")) {
                    JsonObject o = rec.getAsJsonObject();
                    if (d.has("recordID") && id(o).equals(d.get("recordID").getAsString()) && d.has("position"))
                        o.addProperty("lastPosition", Math.max(d.get("position").getAsInt(), o.get("lastPosition").getAsInt()));
                }
            }
        }
        return userBean("1", "操作成功", JsonNull.INSTANCE);
    }

    /** Keeps the furthest position of each video from the uploaded records ("datas", a JSON array). */
    static JsonElement uploadSchedule(BackendServer b, BackendServer.Req r) {
        String datas = r.get("datas");
        if (datas.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(datas).getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                String video = d.get("videoID").getAsString();
                int pos = d.has("position") ? d.get("position").getAsInt() : 0;
                List<JsonObject> old = select(b, r, "schedules", "userId=@user", "videoID=:" + video);
                JsonObject v = old.isEmpty() ? new JsonObject() : null;
                if (v == null) {
                    for (JsonElement s : b.coll("schedules")) {
                        JsonObject o = s.getAsJsonObject();
                        if (o.get("userId").getAsString().equals(id(r.user)) && o.get("videoID").getAsString().equals(video)) v = o;
                    }
                } else {
                    b.coll("schedules").add(v);
                }
                v.addProperty("userId", id(r.user));
                v.addProperty("courseId", r.get("courseid"));
                v.addProperty("videoID", video);
                v.addProperty("position", Math.max(pos, v.has("position") ? v.get("position").getAsInt() : 0));
            }
        }
        return userBean("1", "操作成功", JsonNull.INSTANCE);
    }

    /** A chapter video by its ID, from the chapters of every course. */
    static JsonObject video(BackendServer b, String videoId) {
        for (JsonElement c : b.coll("chapters"))
            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) if (id(v.getAsJsonObject()).equals(videoId)) return v.getAsJsonObject();
        return null;
    }

    /** The chapters with the user's watched positions (lastPosition, maxPosition) and the last video watched. */
    static JsonElement watched(BackendServer b, BackendServer.Req r, JsonElement env) {
        JsonObject data = env.getAsJsonObject().get("data").isJsonObject() ? env.getAsJsonObject().getAsJsonObject("data") : null;
        if (data == null || r.user == null) return env;
        List<JsonObject> seen = select(b, r, "schedules", "userId=@user", "courseId=courseid");
        for (JsonObject s : seen) data.addProperty("lastWatchVideoID", s.get("videoID").getAsString());
        List<JsonArray> lists = new ArrayList<>(Arrays.asList(data.getAsJsonArray("videos")));
        for (JsonElement d : data.getAsJsonArray("directorys")) lists.add(d.getAsJsonObject().getAsJsonArray("videos"));
        for (JsonArray list : lists)
            for (JsonElement v : list)
                for (JsonObject s : seen)
                    if (s.get("videoID").getAsString().equals(id(v.getAsJsonObject()))) {
                        v.getAsJsonObject().add("lastPosition", s.get("position"));
                        v.getAsJsonObject().add("maxPosition", s.get("position"));
                    }
        return env;
    }

    /** Share of the course's videos watched to (nearly) the end, in percent. */
    static String finishPercent(BackendServer b, BackendServer.Req r, String courseId) {
        List<JsonObject> ch = select(b, r, "chapters", "courseId=:" + courseId);
        if (ch.isEmpty()) return "0";
        JsonArray videos = ch.get(0).getAsJsonArray("videos");
        int done = 0;
        for (JsonElement v : videos) {
            List<JsonObject> s = select(b, r, "schedules", "userId=@user", "videoID=:" + id(v.getAsJsonObject()));
            if (!s.isEmpty() && s.get(0).get("position").getAsInt() >= v.getAsJsonObject().get("length").getAsInt() * 9 / 10) done++;
        }
        return String.valueOf(videos.size() == 0 ? 0 : done * 100 / videos.size());
    }

    static boolean signedToday(BackendServer b, BackendServer.Req r) {
        for (JsonObject p : select(b, r, "points", "userId=@user", "integrationCode=:SIGN")) {
            if (p.get("addTime").getAsString().startsWith(now().substring(0, 10))) return true;
        }
        return false;
    }

    static JsonElement commentTotal(BackendServer b, BackendServer.Req r, String var, String type) {
        List<JsonObject> all = select(b, r, "comments", "resourceId=" + var, "type=:" + type);
        double sum = 0;
        int[] kinds = new int[3];
        for (JsonObject c : all) {
            double g = mean(c, "general");
            sum += g;
            kinds[g >= 4 ? 0 : g >= 3 ? 1 : 2]++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("average", all.isEmpty() ? 0 : Math.round(sum / all.size() * 10) / 10.0);
        o.addProperty("positiveNum", kinds[0]);
        o.addProperty("midNum", kinds[1]);
        o.addProperty("netiveNum", kinds[2]);
        return ok(o);
    }

    /** The search index: courses, teachers and news as hits {id, type, source}, by keyword and type. */
    static JsonElement search(BackendServer b, BackendServer.Req r) {
        String type = r.get("type");
        JsonArray hits = new JsonArray();
        // the app sends q already URL-encoded (then encoded again by the query map): decode it once more
        for (String k : KEYWORDS) if (r.get(k).contains("%")) r.params.put(k, BackendServer.decode(r.get(k)));
        String[][] kinds = {{"courses", "Course"}, {"teachers", "Teacher"}, {"news", "News"}, {"lives", "Live"}, {"specials", "Special"},
                {"experts", "Master"}, {"problems", "Problem"}, {"brushRules", "ExamQuestion"}, {"books", "Book"}, {"faceTrainings", "FaceTrain"}};
        for (String[] k : kinds) {
            if (!type.isEmpty() && !("," + type.toLowerCase() + ",").contains("," + k[1].toLowerCase() + ",")) continue;
            for (JsonObject item : select(b, r, k[0])) {
                // a date range (face trainings: beginTime, endTime as yyyy-MM-dd) bounds the publish date
                String day = item.has("publishDate") ? item.get("publishDate").getAsString() : "";
                if (!r.get("beginTime").isEmpty() && day.compareTo(r.get("beginTime")) < 0) continue;
                // the book list's publish range (issueBeginTime, yyyy-MM-dd)
                if (!r.get("issueBeginTime").isEmpty() && day.compareTo(r.get("issueBeginTime")) < 0) continue;
                if (!r.get("endTime").isEmpty() && day.compareTo(r.get("endTime") + "~") > 0) continue;
                // a course category (its catalog's innercode) and the recommended sort (excellent courses) narrow the courses
                if (k[0].equals("courses") && !r.get("knowledgeType").isEmpty() && !select(b, r, "catalogs", "ID=:" + item.get("catalogID").getAsString()).toString().contains("\"innercode\":\"" + r.get("knowledgeType") + "\"")) continue;
                if (k[0].equals("courses") && r.get("sort").equals("isRecommend") && !item.get("excellent").getAsBoolean()) continue;
                // a course centre category (jobCode, or jobType as its lists send it too)
                String job = !r.get("jobCode").isEmpty() ? r.get("jobCode") : r.get("jobType");
                if (k[0].equals("courses") && !job.isEmpty() && !matches(item.get("jobCode"), new HashSet<>(Arrays.asList(job)))) continue;
                JsonObject hit = new JsonObject();
                hit.addProperty("id", id(item));
                hit.addProperty("type", k[1]);
                // the index's common names: title, masterName (an expert's or a question's answerer), publishDate
                if (!item.has("title")) item.add("title", item.has("realName") ? item.get("realName") : item.get("name"));
                for (String n : new String[]{"realName", "replyRealName"}) if (item.has(n)) {
                    JsonArray names = new JsonArray();
                    names.add(item.get(n));
                    item.add("masterName", names);
                }
                if (item.has("addTime")) item.add("publishDate", item.get("addTime"));
                if (item.has("speakers")) item.add("masterArray", masters(item));
                hit.add("source", item);
                hits.add(hit);
            }
        }
        // the named sort (publishDate, viewCount, studyCount, ...), largest first unless sortOrder is asc
        List<JsonElement> sorted = new ArrayList<>();
        hits.forEach(sorted::add);
        String by = r.get("sort");
        sorted.sort((x, y) -> {
            JsonElement xValue = x.getAsJsonObject().getAsJsonObject("source").get(by), yValue = y.getAsJsonObject().getAsJsonObject("source").get(by);
            if (by.isEmpty() || xValue == null || yValue == null || !xValue.isJsonPrimitive() || !yValue.isJsonPrimitive()) return 0;
            int direction = r.get("sortOrder").equals("asc") ? -1 : 1;
            try {
                return direction * Double.compare(yValue.getAsDouble(), xValue.getAsDouble());
            } catch (NumberFormatException e) {
                return direction * yValue.getAsString().compareTo(xValue.getAsString());
            }
        });
        int size = parse(r.get("pageSize"), hits.size()), index = parse(r.get("pageIndex"), 0);
        JsonArray page = new JsonArray();
        for (int i = index * size; i < Math.min(hits.size(), (index + 1) * size); i++) page.add(sorted.get(i));
        JsonObject o = new JsonObject();
        o.add("hits", page);
        o.addProperty("total", hits.size());
        o.addProperty("cost", 1);
        o.add("aggs", new JsonObject());
        return ok(o);
    }
}
