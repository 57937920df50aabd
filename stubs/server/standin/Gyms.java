/*
 * Part of the stand-in for the app's servers: gyms, their images, and the contracts that bind a
 * coach to a gym (status 1 sponsored, 2 agreed, 4 rejected, 8 terminated). Seeded from gyms.json
 * and contracts.json.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
        for (int i = 0; i < gyms.size(); i++) {
            if (gyms.getJSONObject(i).getIntValue("id") == id) {
                return gyms.getJSONObject(i);
            }
        }
        throw new ApiError("4004", "场馆不存在");
    }
}
