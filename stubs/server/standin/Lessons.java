/*
 * Part of the stand-in for the app's servers: the coaches' lessons (classType 2 group, 3 private),
 * the receipts by which students booked them (status bits: 1 booked, 2 cancelled) and the reasons
 * a coach may give for cancelling one. Seeded from lessons.json, receipts.json and reasons.json; a
 * seed's "day" counts from the day the stand-in starts (0 today, -1 yesterday), so the lessons
 * always lie in the week that the app shows.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.function.Function;

import standin.StandIn.ApiError;
import standin.StandIn.Request;

public class Lessons {
    final JSONArray lessons;
    final JSONArray receipts;
    final JSONArray reasons;

    Lessons(StandIn standIn) {
        lessons = standIn.load("lessons.json");
        receipts = standIn.load("receipts.json");
        reasons = standIn.load("reasons.json");
        for (int i = 0; i < lessons.size(); i++) {
            JSONObject lesson = lessons.getJSONObject(i);
            lesson.put("beginTime", at(lesson.getIntValue("day"), lesson.getString("time")));
        }
        for (int i = 0; i < receipts.size(); i++) {
            JSONObject receipt = receipts.getJSONObject(i);
            receipt.put("createdTime", at(receipt.getIntValue("bookedDay"), receipt.getString("bookedTime")));
        }
        standIn.route("/coach/lesson/query", this::queryLessons);
        standIn.route("/coach/receipt/query", this::queryReceipts);
        standIn.route("/coach/lesson/receipts", r -> {
            int id = r.needInt("id");
            JSONArray found = new JSONArray();
            for (int i = 0; i < receipts.size(); i++) {
                JSONObject receipt = receipts.getJSONObject(i);
                if (receipt.getIntValue("lessonId") == id && booked(receipt)) {
                    found.add(view(receipt));
                }
            }
            return found;
        });
        standIn.route("/coach/receipt/cancel", this::cancel);
        standIn.route("/coach/filter/reasons", r -> {
            r.needInt("uid");
            return reasons;
        });
    }

    private static String at(int day, String time) {
        return LocalDate.now().plusDays(day).format(DateTimeFormatter.BASIC_ISO_DATE) + time;
    }

    /** The lessons of the coach (uid) on the day of beginTime, of classType if given. */
    private Object queryLessons(Request r) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < lessons.size(); i++) {
            if (matches(lessons.getJSONObject(i), r)) {
                found.add(view(lessons.getJSONObject(i)));
            }
        }
        return sorted(found, o -> o);
    }

    /** The bookings, not cancelled, of the lessons that lesson/query would give. */
    private Object queryReceipts(Request r) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < receipts.size(); i++) {
            JSONObject receipt = receipts.getJSONObject(i);
            if (booked(receipt) && matches(lesson(receipt.getIntValue("lessonId")), r)) {
                found.add(view(receipt));
            }
        }
        return sorted(found, o -> o.getJSONObject("lesson"));
    }

    private Object cancel(Request r) {
        int uid = r.needInt("uid");
        int id = r.needInt("id");
        for (int i = 0; i < receipts.size(); i++) {
            JSONObject receipt = receipts.getJSONObject(i);
            if (receipt.getIntValue("id") == id && lesson(receipt.getIntValue("lessonId")).getIntValue("coachId") == uid) {
                if (!booked(receipt)) {
                    throw new ApiError("4005", "订单已取消");
                }
                receipt.put("status", receipt.getIntValue("status") & ~1 | 2);
                receipt.put("cancelReason", r.get("reason"));
                return true;
            }
        }
        throw new ApiError("4004", "订单不存在");
    }

    private boolean matches(JSONObject lesson, Request r) {
        String beginTime = r.need("beginTime");
        if (beginTime.length() < 8) {
            throw new ApiError("4000", "beginTime is not a time");
        }
        String classType = r.get("classType");
        return lesson.getIntValue("coachId") == r.needInt("uid")
                && lesson.getString("beginTime").startsWith(beginTime.substring(0, 8))
                && (classType == null || classType.equals(lesson.getString("classType")));
    }

    private static boolean booked(JSONObject receipt) {
        return (receipt.getIntValue("status") & 2) == 0;
    }

    private JSONObject lesson(int id) {
        return StandIn.byId(lessons, id, "课程不存在");
    }

    /** A lesson with its bookings counted and their students, or a receipt with its lesson. */
    private JSONObject view(JSONObject seed) {
        JSONObject view = new JSONObject(true);
        view.putAll(seed);
        if (seed.containsKey("lessonId")) {
            view.put("lesson", view(lesson(seed.getIntValue("lessonId"))));
            return view;
        }
        JSONArray members = new JSONArray();
        for (int i = 0; i < receipts.size(); i++) {
            JSONObject receipt = receipts.getJSONObject(i);
            if (receipt.getIntValue("lessonId") == seed.getIntValue("id") && booked(receipt)) {
                members.add(receipt.getJSONObject("member").clone());
            }
        }
        view.put("bookedMembers", members);
        view.put("numberBooked", members.size());
        return view;
    }

    /** By the lesson's start, then its id. */
    private static JSONArray sorted(JSONArray found, Function<JSONObject, JSONObject> lessonOf) {
        found.sort(Comparator.comparing((Object o) -> lessonOf.apply((JSONObject) o).getString("beginTime"))
                .thenComparing(o -> lessonOf.apply((JSONObject) o).getIntValue("id")));
        return found;
    }
}
