/*
 * Part of the stand-in for the app's servers: coaches, their passwords, the passcodes "sent" to
 * phones and the sessions of signed-in coaches. A passcode is random per request; instead of an
 * SMS it is written to outbox.log in the work dir ("<mobile> <code>" per line), which stands in
 * for the SMS gateway.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.StandIn.ApiError;
import standin.StandIn.Request;

public class Accounts {
    final JSONArray coaches;
    final Map<String, String> passcodes = new HashMap<String, String>();
    final Map<String, Integer> sessions = new HashMap<String, Integer>();
    final JSONArray suggestions = new JSONArray();
    private final SecureRandom random = new SecureRandom();
    private final File outbox;

    Accounts(StandIn standIn) {
        coaches = standIn.load("coaches.json");
        outbox = new File(standIn.workDir, "outbox.log");
        standIn.route("/coach/passcode", this::passcode);
        standIn.route("/coach/login", r -> signIn(byMobile(r.need("mobile")), r.get("password")));
        standIn.route("/coach/register", this::register);
        standIn.route("/coach/mobile/exist", r -> byMobile(r.need("mobile")) != null);
        standIn.route("/coach/get", r -> view(coach(r)));
        standIn.route("/coach/update", this::update);
        // The courses a coach can choose; a coach's skillsNum has one bit per course in this order.
        JSONArray skills = standIn.load("skills.json");
        standIn.route("/coach/filter/skills", r -> {
            coach(r);
            return skills;
        });
        standIn.route("/coach/logout", r -> {
            JSONObject coach = coach(r);
            sessions.values().removeIf(id -> id.equals(coach.getInteger("id")));
            return true;
        });
        standIn.route("/coach/resetPassword", r -> {
            JSONObject coach = byMobile(r.need("mobile"));
            if (coach == null) {
                throw new ApiError("4004", "该手机号还未注册");
            }
            usePasscode(r.get("mobile"), r.need("passcode"));
            coach.put("password", r.need("password"));
            return true;
        });
        standIn.route("/coach/updatePassword", r -> {
            JSONObject coach = coach(r);
            checkPassword(coach, r.need("old"));
            coach.put("password", r.need("new"));
            return true;
        });
        standIn.route("/coach/updateMobile", r -> {
            JSONObject coach = coach(r);
            String mobile = r.need("mobile");
            checkPassword(coach, r.need("password"));
            if (byMobile(mobile) != null) {
                throw new ApiError("4002", "该手机号已注册");
            }
            usePasscode(mobile, r.need("passcode"));
            coach.put("mobile", mobile);
            return true;
        });
        standIn.route("/coach/suggest", r -> {
            JSONObject suggestion = new JSONObject();
            suggestion.put("uid", coach(r).getInteger("id"));
            suggestion.put("content", r.need("content"));
            suggestions.add(suggestion);
            return true;
        });
    }

    private Object passcode(Request r) {
        String mobile = r.need("mobile");
        String code = String.format("%06d", random.nextInt(1000000));
        passcodes.put(mobile, code);
        try (FileWriter out = new FileWriter(outbox, true)) {
            out.write(mobile + " " + code + "\n");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private Object register(Request r) {
        String mobile = r.need("mobile");
        if (byMobile(mobile) != null) {
            throw new ApiError("4002", "该手机号已注册");
        }
        usePasscode(mobile, r.need("passcode"));
        JSONObject coach = new JSONObject(true);
        int id = 1;
        for (int i = 0; i < coaches.size(); i++) {
            id = Math.max(id, coaches.getJSONObject(i).getIntValue("id") + 1);
        }
        coach.put("id", id);
        coach.put("mobile", mobile);
        coach.put("password", r.need("password"));
        coach.put("gender", 1);
        coach.put("teachHistory", 0);
        coach.put("images", new JSONArray());
        coach.put("certificates", new JSONArray());
        coaches.add(coach);
        return signIn(coach, coach.getString("password"));
    }

    private Object update(Request r) {
        JSONObject coach = coach(r);
        for (String key : new String[]{"name", "address", "description"}) {
            if (r.get(key) != null) {
                coach.put(key, r.get(key));
            }
        }
        for (String key : new String[]{"gender", "teachHistory", "age"}) {
            if (r.get(key) != null) {
                coach.put(key, r.needInt(key));
            }
        }
        if (r.get("skills") != null) {
            coach.put("skillsNum", r.needInt("skills"));
        }
        return view(coach);
    }

    private Object signIn(JSONObject coach, String password) {
        if (coach == null || !coach.getString("password").equals(password)) {
            throw new ApiError("4001", "手机号或密码错误");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, coach.getInteger("id"));
        JSONObject data = new JSONObject(true);
        data.put("session", session);
        data.put("user", view(coach));
        return data;
    }

    private void checkPassword(JSONObject coach, String password) {
        if (!coach.getString("password").equals(password)) {
            throw new ApiError("4001", "密码错误");
        }
    }

    private void usePasscode(String mobile, String code) {
        if (!code.equals(passcodes.get(mobile))) {
            throw new ApiError("4003", "验证码错误");
        }
        passcodes.remove(mobile);
    }

    JSONObject byMobile(String mobile) {
        for (int i = 0; i < coaches.size(); i++) {
            if (mobile.equals(coaches.getJSONObject(i).getString("mobile"))) {
                return coaches.getJSONObject(i);
            }
        }
        return null;
    }

    /** The coach the request's uid names. */
    JSONObject coach(Request r) {
        return coach(r.needInt("uid"));
    }

    JSONObject coach(int uid) {
        return StandIn.byId(coaches, uid, "用户不存在");
    }

    /** The coach as the app sees it: everything but the password. */
    static JSONObject view(JSONObject coach) {
        JSONObject view = new JSONObject(true);
        view.putAll(coach);
        view.remove("password");
        return view;
    }
}
