/*
 * Part of the backend stand-in (see BackendServer): the seed's GPS points. A point's day is given relative to
 * today ("Day": 0 today, -1 yesterday) so that the data stays current; its time of day is "Time".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

class VehicleData {
    static LocalDateTime time(JsonObject point) {
        return LocalDate.now().plusDays(point.get("Day").getAsInt()).atTime(LocalTime.parse(point.get("Time").getAsString()));
    }

    /** The device's points from `from` to `to` (both included), oldest first. */
    static List<JsonObject> points(BackendServer s, String deviceNo, LocalDateTime from, LocalDateTime to) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = s.data.getAsJsonObject("gps").getAsJsonArray(deviceNo);
        if (all == null) return out;
        for (JsonElement e : all) {
            LocalDateTime t = time(e.getAsJsonObject());
            if (!t.isBefore(from) && !t.isAfter(to)) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> time(a).compareTo(time(b)));
        return out;
    }

    /** The device's points of the last `days` days, up to now. */
    static List<JsonObject> points(BackendServer s, String deviceNo, int days) {
        return points(s, deviceNo, LocalDate.now().minusDays(days - 1).atStartOfDay(), LocalDateTime.now());
    }

    /** The device's latest point up to now, or null. */
    static JsonObject latest(BackendServer s, String deviceNo) {
        List<JsonObject> points = points(s, deviceNo, LocalDate.MIN.atStartOfDay(), LocalDateTime.now());
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }

    /** The seed vehicles of the user's enterprise whose plate contains the text (any case; all for no text). */
    static List<JsonObject> vehicles(BackendServer s, JsonObject user, String plateText) {
        String wanted = plateText == null ? "" : plateText.trim().toUpperCase();
        String enterprise = user.get("EnterpriseName").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("vehicles")) {
            JsonObject vehicle = e.getAsJsonObject();
            if (enterprise.equals(vehicle.get("EnterpriseName").getAsString())
                    && vehicle.get("VehicleNo").getAsString().toUpperCase().contains(wanted)) {
                found.add(vehicle);
            }
        }
        return found;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Great-circle length of the path through the points, in km. */
    static double kilometres(List<JsonObject> path) {
        double m = 0;
        for (int i = 1; i < path.size(); i++) {
            JsonObject a = path.get(i - 1);
            JsonObject b = path.get(i);
            m += metres(a.get("Lat").getAsDouble(), a.get("Lon").getAsDouble(), b.get("Lat").getAsDouble(), b.get("Lon").getAsDouble());
        }
        return m / 1000;
    }
}
