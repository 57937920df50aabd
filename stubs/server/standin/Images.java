/*
 * Part of the stand-in for the app's servers: the coach's photos and certificates, kept in the
 * coach's "images" and "certificates" lists (coaches.json). coach/image/uptoken and
 * coach/certificate/uptoken hand out upload tokens (Uploads), and a stored upload joins the list
 * its token is for. Both kinds are deleted through coach/image/delete by their id (ids: one id,
 * or several separated by commas).
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.StandIn.ApiError;

public class Images {
    Images(StandIn standIn, Accounts accounts, Uploads uploads) {
        uploads.purpose("image", (coach, url, id) -> coach.getJSONArray("images").add(image(url, id)));
        uploads.purpose("certificate", (coach, url, id) -> coach.getJSONArray("certificates").add(image(url, id)));
        standIn.route("/coach/image/delete", r -> {
            JSONObject coach = accounts.coach(r);
            for (String id : r.need("ids").split(",")) {
                if (!remove(coach, id.trim())) {
                    throw new ApiError("4004", "图片不存在");
                }
            }
            return true;
        });
    }

    private static JSONObject image(String url, int id) {
        JSONObject image = new JSONObject(true);
        image.put("id", id);
        image.put("url", url);
        return image;
    }

    private static boolean remove(JSONObject coach, String id) {
        for (String list : new String[]{"images", "certificates"}) {
            JSONArray images = coach.getJSONArray(list);
            for (int i = 0; i < images.size(); i++) {
                if (id.equals(images.getJSONObject(i).getString("id"))) {
                    images.remove(i);
                    return true;
                }
            }
        }
        return false;
    }
}
