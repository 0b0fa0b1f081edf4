/*
 * Part of the backend stand-in (see BackendServer): trips, trajectory search and playback points.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TrajectoryApi {
    /** A longer silence between two points ends the trip even without a stop. */
    static final Duration GAP = Duration.ofMinutes(30);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(BackendServer s) {
        // A vehicle's trips of today (TypeId 1) or of the picked days (TypeId 2), newest first, a page at a time.
        s.on("/api/AppVehicleStat/HisLocStat", call -> {
            JsonObject vehicle = vehicle(s, call.user, call.str("VehicleNo"));
            LocalDateTime from;
            LocalDateTime to;
            int type = call.num("TypeId", 1);
            if (type == 1) {
                from = LocalDate.now().atStartOfDay();
                to = LocalDate.now().atTime(LocalTime.MAX);
            } else if (type == 2) {
                from = parse(call.str("StartDateTime"), false);
                to = parse(call.str("EndDateTime"), true);
            } else {
                throw new BackendServer.ApiError(1, "查询类型错误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<JsonObject> trip : trips(VehicleData.points(s, vehicle.get("DeviceNo").getAsString(), from, to))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Mileage", (int) Math.round(VehicleData.kilometres(trip)));
                row.put("StartDateTime", iso(trip.get(0)));
                row.put("EndDateTime", iso(trip.get(trip.size() - 1)));
                row.put("StartAddress", trip.get(0).get("Address").getAsString());
                row.put("EndAddress", trip.get(trip.size() - 1).get("Address").getAsString());
                rows.add(row);
            }
            Collections.reverse(rows);
            int size = Math.max(1, call.num("pageSize", 20));
            int start = (Math.max(1, call.num("pageIndex", 1)) - 1) * size;
            return start >= rows.size() ? new ArrayList<>() : rows.subList(start, Math.min(rows.size(), start + size));
        });
        // The plates of the user's company that contain the typed text.
        s.on("/api/EnterpriseReports/GetVehicleTips", call -> {
            List<String> plates = new ArrayList<>();
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, call.str("VehicleNo"))) {
                plates.add(vehicle.get("VehicleNo").getAsString());
            }
            return plates;
        });
        // Per matching vehicle: the first and last point of the day(s) and the mileage of its trips.
        s.on("/api/EnterpriseReports/GetTotalVehHisLocList", call -> {
            LocalDateTime from = parse(call.str("BeginDate"), false);
            String end = call.str("EndDate");
            LocalDateTime to = end == null || end.isEmpty() ? from.toLocalDate().atTime(LocalTime.MAX) : parse(end, true);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, call.str("VehicleNo"))) {
                List<JsonObject> points = VehicleData.points(s, vehicle.get("DeviceNo").getAsString(), from, to);
                if (points.isEmpty()) continue;
                double km = 0;
                for (List<JsonObject> trip : trips(points)) km += VehicleData.kilometres(trip);
                JsonObject first = points.get(0);
                JsonObject last = points.get(points.size() - 1);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("VehicleNo", vehicle.get("VehicleNo").getAsString());
                row.put("TotalMileage", (int) Math.round(km));
                row.put("FirstTime", iso(first));
                row.put("LastTime", iso(last));
                row.put("FirstAddress", first.get("Address").getAsString());
                row.put("LastAddress", last.get("Address").getAsString());
                rows.add(row);
            }
            return rows;
        });
        // The points from start to end for the playback, newest first.
        s.on("/api/AppVehicleStat/HisLocPay", call -> {
            JsonObject vehicle = vehicle(s, call.user, call.str("VehicleNo"));
            List<JsonObject> points = VehicleData.points(s, vehicle.get("DeviceNo").getAsString(),
                    parse(call.str("StartDateTime"), false), parse(call.str("EndDateTime"), true));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject point : points) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("VehicleNo", vehicle.get("VehicleNo").getAsString());
                row.put("Lat", point.get("Lat").getAsDouble());
                row.put("Lon", point.get("Lon").getAsDouble());
                row.put("Speed", point.get("Speed").getAsInt());
                row.put("GpsDateTime", iso(point));
                row.put("Address", point.get("Address").getAsString());
                rows.add(0, row);
            }
            return rows;
        });
    }

    /**
     * Splits points (oldest first) into trips: a trip starts at the stop the vehicle leaves (or at its first moving
     * point), takes the moving points, and ends at the next stop (speed 0), before a silence longer than GAP, or at
     * the last point. Points standing still between trips belong to none.
     */
    static List<List<JsonObject>> trips(List<JsonObject> points) {
        List<List<JsonObject>> trips = new ArrayList<>();
        List<JsonObject> trip = null;
        JsonObject previous = null;
        for (JsonObject point : points) {
            boolean gap = previous != null
                    && Duration.between(VehicleData.time(previous), VehicleData.time(point)).compareTo(GAP) > 0;
            if (gap && trip != null) {
                trips.add(trip);
                trip = null;
            }
            if (point.get("Speed").getAsDouble() > 0) {
                if (trip == null) {
                    trip = new ArrayList<>();
                    if (previous != null && !gap && previous.get("Speed").getAsDouble() <= 0) trip.add(previous);
                }
                trip.add(point);
            } else if (trip != null) {
                trip.add(point);
                trips.add(trip);
                trip = null;
            }
            previous = point;
        }
        if (trip != null) trips.add(trip);
        return trips;
    }

    /** The point's time as the app reads it: ISO date-time with the +08:00 offset. */
    static String iso(JsonObject point) {
        return VehicleData.time(point).format(ISO) + "+08:00";
    }

    /**
     * A date ("2019-3-5", "2019-03-05": its start, or its end when `end`) or a date-time ("2019-03-05 08:10:00",
     * "2019-03-05T08:10:00+08:00").
     */
    static LocalDateTime parse(String text, boolean end) throws BackendServer.ApiError {
        try {
            String[] parts = text.trim().replace('T', ' ').replaceAll("[+Z].*$", "").split(" +");
            String[] ymd = parts[0].split("-");
            LocalDate date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            if (parts.length == 1) return end ? date.atTime(LocalTime.MAX) : date.atStartOfDay();
            String[] hms = parts[1].split(":");
            return date.atTime(Integer.parseInt(hms[0]), Integer.parseInt(hms[1]), hms.length > 2 ? Integer.parseInt(hms[2]) : 0);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException | NumberFormatException | DateTimeException e) {
            throw new BackendServer.ApiError(1, "时间格式错误: " + text);
        }
    }

    /** The user's company's vehicle with exactly this plate. */
    static JsonObject vehicle(BackendServer s, JsonObject user, String plate) throws BackendServer.ApiError {
        String wanted = plate == null ? "" : plate.trim();
        for (JsonObject vehicle : VehicleData.vehicles(s, user, wanted)) {
            if (vehicle.get("VehicleNo").getAsString().equalsIgnoreCase(wanted)) return vehicle;
        }
        throw new BackendServer.ApiError(1, "未找到车辆: " + plate);
    }
}
