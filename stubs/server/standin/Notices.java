/*
 * Part of the stand-in for the app's servers: the system notices of each coach, one per
 * conversation (xid, type, and who it is from), seeded from notices.json and answered a page at a
 * time (page counts from 1).
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandIn.Request;

public class Notices {
    final JSONArray notices;

    Notices(StandIn standIn) {
        notices = standIn.load("notices.json");
        standIn.route("/coach/message/query", this::query);
    }

    private Object query(Request r) {
        int uid = r.needInt("uid");
        int pageSize = r.needInt("pageSize");
        int first = (r.needInt("page") - 1) * pageSize;
        JSONArray page = new JSONArray();
        int index = 0;
        for (int i = 0; i < notices.size(); i++) {
            JSONObject notice = notices.getJSONObject(i);
            if (notice.getIntValue("coachId") == uid && index++ >= first && page.size() < pageSize) {
                page.add(notice);
            }
        }
        return page;
    }
}
