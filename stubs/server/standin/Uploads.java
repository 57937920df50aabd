/*
 * Part of the stand-in for the app's servers: the cloud storage that the Qiniu SDK uploads to
 * (its zone query on uc.qbox.me and its form upload on the upload host, both out of reach here),
 * and the upload tokens that the app's server hands out for it.
 *
 * A token is "<access key>:<sign>:<policy>" as the SDK reads it: the policy is URL-safe Base64 of
 * JSON naming the bucket (scope), a deadline, the coach (uid) and what the upload is for
 * (purpose); the sign is an HMAC of the policy with this process's secret. The zone query answers
 * the upload host. The form upload (multipart: token, file, maybe key) checks the token, stores the
 * file as <work dir>/uploads/<id>, hands it to what its purpose registered (which changes the
 * coach), and answers {"object": {"url": ..., "id": ...}} with an X-Reqid header, as the app
 * server's callback would through the real storage. Stored files are served back at
 * http://upload.qiniup.com/files/<id>.
 *
 * A purpose is registered with purpose(name, use), which also answers /coach/<name>/uptoken.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.StandIn.Request;

public class Uploads {
    static final String HOST = "upload.qiniup.com";
    static final String BUCKET = "sugarcoach";
    static final String ACCESS_KEY = "standin";

    /** What an upload for one purpose does with the stored file. */
    public interface Use {
        void stored(JSONObject coach, String url, int id);
    }

    private final StandIn standIn;
    private final Accounts accounts;
    private final File dir;
    private final Map<String, Use> uses = new HashMap<String, Use>();
    private final byte[] secret = new byte[32];
    private int lastId;

    Uploads(StandIn standIn, Accounts accounts) {
        this.standIn = standIn;
        this.accounts = accounts;
        dir = new File(standIn.workDir, "uploads");
        dir.mkdirs();
        new SecureRandom().nextBytes(secret);
        standIn.rawRoute("/v2/query", r -> {
            JSONObject up = new JSONObject();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) {
                JSONObject hosts = new JSONObject();
                hosts.put("main", new String[]{HOST});
                up.put(kind, hosts);
            }
            JSONObject zone = new JSONObject();
            zone.put("ttl", 86400);
            zone.put("up", up);
            answer(r.exchange, 200, zone);
        });
        standIn.rawRoute("/", this::upload);
        standIn.rawRoute("/files/*", r -> StandIn.sendFile(r.exchange,
                new File(dir, r.path.substring("/files/".length())), "application/octet-stream"));
        purpose("avatar", (coach, url, id) -> coach.put("avatar", url));
    }

    public void purpose(String name, Use use) {
        uses.put(name, use);
        standIn.route("/coach/" + name + "/uptoken", r -> {
            JSONObject policy = new JSONObject(true);
            policy.put("scope", BUCKET);
            policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
            policy.put("uid", accounts.coach(r).getInteger("id"));
            policy.put("purpose", name);
            String encoded = Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
            return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
        });
    }

    private void upload(Request r) throws IOException {
        Map<String, byte[]> parts = multipart(r);
        String[] token = text(parts.get("token")).split(":");
        if (token.length != 3 || !token[1].equals(sign(token[2])) || parts.get("file") == null) {
            answer(r.exchange, 401, error("bad token"));
            return;
        }
        JSONObject policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8));
        if (policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) {
            answer(r.exchange, 401, error("expired token"));
            return;
        }
        JSONObject object = new JSONObject(true);
        synchronized (standIn) {
            JSONObject coach = accounts.coach(policy.getIntValue("uid"));
            int id = ++lastId;
            Files.write(new File(dir, String.valueOf(id)).toPath(), parts.get("file"));
            String url = "http://" + HOST + "/files/" + id;
            uses.get(policy.getString("purpose")).stored(coach, url, id);
            object.put("url", url);
            object.put("id", id);
        }
        JSONObject answer = new JSONObject();
        answer.put("object", object);
        answer(r.exchange, 200, answer);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(Request r) {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String content = part.substring(headerEnd + 4, part.length() - 2);
            parts.put(part.substring(nameAt + 6, part.indexOf('"', nameAt + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    private static JSONObject error(String message) {
        JSONObject error = new JSONObject();
        error.put("error", message);
        return error;
    }

    private void answer(HttpExchange exchange, int status, JSONObject body) throws IOException {
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        StandIn.send(exchange, status, "application/json", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }
}
