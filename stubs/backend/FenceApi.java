/*
 * Part of the backend stand-in (see BackendServer): electronic fences: list, switch on/off, add.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FenceApi {
    /** Switch codes (HttpConstants): 1 open, 2 closed; alarm codes in List: 2 into, 3 out of the fence. */
    static final int OPEN = 1, CLOSE = 2, INTO = 2, OUT = 3;

    static void register(BackendServer s) {
        // The user's fences: CloudMapId, CloudMapName, IsOpen, List of alarm codes, FenceJson points (Lat/Lng).
        s.on("/api/EnterpriseReports/GetFenceUserList", call -> {
            List<JsonObject> reply = new ArrayList<>();
            for (JsonObject fence : fences(s, call.user)) {
                JsonObject row = fence.deepCopy();
                row.remove("UserId");
                reply.add(row);
            }
            return reply;
        });
        s.on("/api/EnterpriseReports/SetFenceRuleIsOpen", call -> {
            int flag = call.num("Flag", 0);
            if (flag != OPEN && flag != CLOSE) throw new BackendServer.ApiError(1, "开关参数错误");
            for (JsonObject fence : fences(s, call.user)) {
                if (fence.get("CloudMapId").getAsInt() == call.num("CloudMapId", 0)) {
                    fence.addProperty("IsOpen", flag);
                    return flag == OPEN ? "围栏已开启" : "围栏已关闭";
                }
            }
            throw new BackendServer.ApiError(1, "围栏不存在");
        });
        // Flag / Flag2 = 1 ask for the into / out alarm; the points come as Lat/Lon and are kept as Lat/Lng.
        s.on("/api/EnterpriseReports/AddFenceUser", call -> {
            String name = call.str("CloudMapName");
            if (name == null || name.trim().isEmpty()) throw new BackendServer.ApiError(1, "围栏名称不能为空");
            JsonArray alarms = new JsonArray();
            if (call.num("Flag", 0) == 1) alarms.add(INTO);
            if (call.num("Flag2", 0) == 1) alarms.add(OUT);
            if (alarms.size() == 0) throw new BackendServer.ApiError(1, "请至少选择一种报警类型");
            JsonArray points = new JsonArray();
            JsonArray sent = call.body.getAsJsonArray("FenceJson");
            for (JsonElement e : sent == null ? new JsonArray() : sent) {
                JsonObject point = new JsonObject();
                point.add("Lat", e.getAsJsonObject().get("Lat"));
                point.add("Lng", e.getAsJsonObject().get("Lon"));
                points.add(point);
            }
            if (points.size() < 3) throw new BackendServer.ApiError(1, "围栏至少需要3个点");
            int id = 0;
            for (JsonElement e : s.array("fences")) id = Math.max(id, e.getAsJsonObject().get("CloudMapId").getAsInt());
            JsonObject fence = new JsonObject();
            fence.addProperty("CloudMapId", id + 1);
            fence.addProperty("CloudMapName", name.trim());
            fence.addProperty("IsOpen", OPEN);
            fence.add("List", alarms);
            fence.add("FenceJson", points);
            fence.addProperty("UserId", call.user.get("Id").getAsInt());
            s.array("fences").add(fence);
            return "添加成功";
        });
    }

    static List<JsonObject> fences(BackendServer s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("fences")) {
            if (e.getAsJsonObject().get("UserId").getAsInt() == user.get("Id").getAsInt()) out.add(e.getAsJsonObject());
        }
        return out;
    }
}
