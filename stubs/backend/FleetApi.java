/*
 * Part of the backend stand-in (see BackendServer): the fleet map (mapCar) and the vehicle search (searchCarList).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class FleetApi {
    static void register(BackendServer s) {
        // The user's enterprise's cars that have a position, and the counts card. As the app reads the states
        // (CheckCarActivity's card and its count buttons' search flags): 1 to 4 online, 5 offline; the total is
        // what the all-cars button searches for (1 to 5), so a car not installed (99) is in none of them.
        s.on("/api/EnterpriseReports/GetHomeMapVehicleList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int online = 0;
            int offline = 0;
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, null)) {
                int state = vehicle.get("VehStatus").getAsInt();
                if (state >= 1 && state <= 4) online++;
                if (state == 5) offline++;
                JsonObject point = VehicleData.latest(s, vehicle.get("DeviceNo").getAsString());
                if (point == null) continue;
                Map<String, Object> car = car(vehicle, point);
                car.put("Lat", point.get("Lat").getAsDouble());
                car.put("Lon", point.get("Lon").getAsDouble());
                list.add(car);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("OnLineTotal", online);
            reply.put("OfflineTotal", offline);
            reply.put("Total", online + offline);
            reply.put("List", list);
            return reply;
        });

        // The cars whose state is in VehStatus (any state when it is empty) and whose plate holds VehicleNo,
        // nearest to CenrtPoint first (those with no position last), one page of them (PageIndex from 1).
        s.on("/api/EnterpriseReports/GetVehicleList", call -> {
            Set<Integer> states = new HashSet<>();
            JsonElement wanted = call.body.get("VehStatus");
            if (wanted != null && wanted.isJsonArray()) {
                for (JsonElement e : wanted.getAsJsonArray()) states.add((int) e.getAsDouble());
            }
            String text = call.str("VehicleNo") == null ? "" : call.str("VehicleNo").trim().toUpperCase(Locale.ROOT);
            JsonObject centre = call.body.has("CenrtPoint") && call.body.get("CenrtPoint").isJsonObject()
                    ? call.body.getAsJsonObject("CenrtPoint") : null;
            List<Map<String, Object>> matches = new ArrayList<>();
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, null)) {
                if (!states.isEmpty() && !states.contains(vehicle.get("VehStatus").getAsInt())) continue;
                if (!vehicle.get("VehicleNo").getAsString().toUpperCase(Locale.ROOT).contains(text)) continue;
                JsonObject point = VehicleData.latest(s, vehicle.get("DeviceNo").getAsString());
                Map<String, Object> car = car(vehicle, point);
                car.put("Distance", point == null || centre == null ? -1 : (int) Math.round(VehicleData.metres(
                        centre.get("Lat").getAsDouble(), centre.get("Lon").getAsDouble(),
                        point.get("Lat").getAsDouble(), point.get("Lon").getAsDouble())));
                matches.add(car);
            }
            matches.sort((a, b) -> Long.compare(order((int) a.get("Distance")), order((int) b.get("Distance"))));
            int size = call.num("PageSize", 10);
            int from = size <= 0 ? 0 : Math.min(matches.size(), (Math.max(1, call.num("PageIndex", 1)) - 1) * size);
            int to = size <= 0 ? matches.size() : Math.min(matches.size(), from + size);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Total", matches.size());
            // No VehList at all when nothing matches: that is how SearchCarActivity knows to show its empty
            // view (an empty page past the last one still comes as an empty list, which ends its load-more).
            reply.put("VehList", matches.isEmpty() ? null : new ArrayList<>(matches.subList(from, to)));
            return reply;
        });
    }

    /** A car as both replies name it; the address is the one of its latest point. */
    private static Map<String, Object> car(JsonObject vehicle, JsonObject point) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("VehicleNo", vehicle.get("VehicleNo").getAsString());
        car.put("PhoneNum", vehicle.get("PhoneNum").getAsString());
        car.put("EnterpriseName", vehicle.get("EnterpriseName").getAsString());
        car.put("VehStatus", vehicle.get("VehStatus").getAsInt());
        if (point != null && point.has("Address")) car.put("Address", point.get("Address").getAsString());
        return car;
    }

    /** Distances sort ascending, unknown (-1) after every known one. */
    private static long order(int distance) {
        return distance < 0 ? Long.MAX_VALUE : distance;
    }
}
