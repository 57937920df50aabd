/*
 * Part of the stand-in for the app's servers: gyms, their images, and the contracts that bind a
 * coach to a gym (status 1 sponsored, 2 agreed, 4 rejected, 8 terminated). Seeded from gyms.json
 * and contracts.json; the gyms' picture files are served from data/images under /images/.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandIn.ApiError;
import standin.StandIn.Request;

public class Gyms {
    final JSONArray gyms;
    final JSONArray contracts;

    Gyms(StandIn standIn) {
        gyms = standIn.load("gyms.json");
        contracts = standIn.load("contracts.json");
        standIn.route("/coach/gym/get", r -> gym(r.needInt("id")));
        standIn.route("/coach/gym/*/images", r -> {
            String id = r.path.substring("/coach/gym/".length(), r.path.length() - "/images".length());
            try {
                return gym(Integer.parseInt(id)).getJSONArray("images");
            } catch (NumberFormatException e) {
                throw new ApiError("4000", "id is not a number");
            }
        });
        standIn.route("/coach/contract/query", this::queryContracts);
        standIn.route("/coach/gym/query", this::queryNearby);
        standIn.route("/coach/gym/search", r -> {
            String keywords = r.get("keywords") == null ? "" : r.get("keywords").trim();
            JSONArray found = new JSONArray();
            for (int i = 0; i < gyms.size(); i++) {
                JSONObject gym = gyms.getJSONObject(i);
                if (gym.getString("name").contains(keywords) || gym.getString("address").contains(keywords)) {
                    found.add(gym);
                }
            }
            return found;
        });
        standIn.route("/coach/gym/bind", this::bind);
        standIn.rawRoute("/images/*", r -> StandIn.sendFile(r.exchange,
                new File(new File(standIn.dataDir, "images"), new File(r.path).getName()), "image/png"));
    }

    /** The gyms within radius km of lat,lng, nearest first. */
    private Object queryNearby(Request r) {
        double lat = needDouble(r, "lat");
        double lng = needDouble(r, "lng");
        double radius = needDouble(r, "radius");
        JSONArray found = new JSONArray();
        for (int i = 0; i < gyms.size(); i++) {
            JSONObject gym = gyms.getJSONObject(i);
            if (distance(lat, lng, gym) <= radius) {
                found.add(gym);
            }
        }
        found.sort((a, b) -> Double.compare(distance(lat, lng, (JSONObject) a), distance(lat, lng, (JSONObject) b)));
        return found;
    }

    /** Great-circle distance in km. */
    private static double distance(double lat, double lng, JSONObject gym) {
        double dLat = Math.toRadians(gym.getDoubleValue("lat") - lat);
        double dLng = Math.toRadians(gym.getDoubleValue("lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(gym.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static double needDouble(Request r, String name) {
        try {
            return Double.parseDouble(r.need(name));
        } catch (NumberFormatException e) {
            throw new ApiError("4000", name + " is not a number");
        }
    }

    /** The coach applies to be bound to the gym: a pending contract, once per gym until it is decided. */
    private Object bind(Request r) {
        int uid = r.needInt("uid");
        int gymId = gym(r.needInt("id")).getIntValue("id");
        int lastId = 0;
        for (int i = 0; i < contracts.size(); i++) {
            JSONObject contract = contracts.getJSONObject(i);
            lastId = Math.max(lastId, contract.getIntValue("id"));
            if (contract.getIntValue("coachId") == uid && contract.getIntValue("gymId") == gymId
                    && contract.getIntValue("status") <= 2) {
                throw new ApiError("4003", contract.getIntValue("status") == 1 ? "已申请绑定该场馆，请等待审核" : "已绑定该场馆");
            }
        }
        JSONObject contract = new JSONObject(true);
        contract.put("id", lastId + 1);
        contract.put("coachId", uid);
        contract.put("gymId", gymId);
        contract.put("status", 1);
        contract.put("creatTime", new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
        contracts.add(contract);
        return true;
    }

    private Object queryContracts(Request r) {
        int uid = r.needInt("uid");
        String status = r.get("status");
        JSONArray found = new JSONArray();
        for (int i = 0; i < contracts.size(); i++) {
            JSONObject contract = contracts.getJSONObject(i);
            if (contract.getIntValue("coachId") == uid
                    && (status == null || status.equals(contract.getString("status")))) {
                found.add(contract);
            }
        }
        return found;
    }

    JSONObject gym(int id) {
        return StandIn.byId(gyms, id, "场馆不存在");
    }
}
