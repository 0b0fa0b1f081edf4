/*
 * Part of the backend stand-in (see BackendServer): the user's vehicles (all vehicles) and vehicle info.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PersonalApi {
    static void register(BackendServer s) {
        // The enterprise's vehicles whose plate contains the typed text (all of them when it is empty or absent),
        // each with its state and the address of its latest GPS point.
        s.on("/api/UserData/GetUserEnterpriseVehicle", call -> {
            List<Map<String, Object>> reply = new ArrayList<>();
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, call.q("VehicleNo"))) {
                String no = vehicle.get("VehicleNo").getAsString();
                JsonObject latest = VehicleData.latest(s, vehicle.get("DeviceNo").getAsString());
                Map<String, Object> row = new HashMap<>();
                row.put("VehicleNo", no);
                row.put("DeviceNo", vehicle.get("DeviceNo").getAsString());
                row.put("VehStatus", vehicle.get("VehStatus").getAsInt());
                row.put("Address", latest == null ? "" : latest.get("Address").getAsString());
                reply.add(row);
            }
            return reply;
        });
    }
}
