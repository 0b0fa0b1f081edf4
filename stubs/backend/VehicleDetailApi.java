/*
 * Part of the backend stand-in (see BackendServer): a vehicle's detail tabs: state, latest outsoil site, alarms and alarm detail, mileage.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VehicleDetailApi {
    /** The text of VehStatus 1..4 (the app counts these as online); any other status is 离线. */
    private static final String[] STATES = {"离线", "行驶", "停车", "熄火", "定位失败"};
    /** The switches of the base tab and the status codes of a GPS report that turn them on. */
    private static final String[] OPTIONS = {"ACC", "左转", "右转", "远光灯", "近光灯", "油路", "刹车"};
    private static final int[] OPTION_CODES = {1, 11, 12, 13, 14, 7, 10};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Days of the default alarm and daily mileage periods, months of the monthly one. */
    static final int DAYS = 7, MONTHS = 6;

    static void register(BackendServer s) {
        // The state of a device (its number or its SIM phone number): status text, and speed, place, time and
        // switches of its latest point.
        s.on("/api/AppVehicleData/GetDevVehicleState", call -> {
            JsonObject vehicle = device(s, call.user, call.q("devNo"));
            List<JsonObject> track = VehicleData.points(s, vehicle.get("DeviceNo").getAsString(),
                    LocalDate.MIN.atStartOfDay(), LocalDateTime.now());
            JsonObject latest = track.isEmpty() ? null : track.get(track.size() - 1);
            List<Integer> codes = latest == null ? Collections.emptyList()
                    : GpsHub.status(latest, track.size() > 1 ? track.get(track.size() - 2) : null);
            int status = vehicle.get("VehStatus").getAsInt();
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("DeviceNo", vehicle.get("DeviceNo").getAsString());
            state.put("DeviceStatusStr", STATES[status >= 1 && status <= 4 ? status : 0]);
            state.put("Speed", latest == null ? 0 : latest.get("Speed").getAsInt());
            state.put("SerAddress", latest == null ? "" : latest.get("Address").getAsString());
            String time = "0001-01-01 00:00:00";
            if (latest != null) {
                LocalDateTime at = VehicleData.time(latest);
                time = at.format(TIME) + (at.isBefore(LocalDateTime.now().minusDays(3)) ? "(3天以前)" : "");
            }
            state.put("LastDWTime", time);
            List<Map<String, Object>> options = new ArrayList<>();
            for (int i = 0; i < OPTIONS.length; i++) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("OptionName", OPTIONS[i]);
                option.put("IsOk", codes.contains(OPTION_CODES[i]) ? 1 : 0);
                options.add(option);
            }
            state.put("SsStatus", options);
            return Collections.singletonList(state);
        });
        // The site of the device's latest outsoil record up to now (a year of 0001 when it has none).
        s.on("/api/AppReports/GetVehicleLastUner", call -> {
            String deviceNo = device(s, call.user, call.str("PhoneNum")).get("DeviceNo").getAsString();
            JsonObject latest = null;
            for (JsonElement e : s.array("outsoil")) {
                JsonObject record = e.getAsJsonObject();
                if (!deviceNo.equals(record.get("DeviceNo").getAsString())
                        || VehicleData.time(record).isAfter(LocalDateTime.now())) continue;
                if (latest == null || VehicleData.time(record).isAfter(VehicleData.time(latest))) latest = record;
            }
            Map<String, Object> site = new LinkedHashMap<>();
            site.put("SiteName", "");
            site.put("SiteTime", "0001-01-01T00:00:00");
            site.put("SiteAddress", "");
            for (JsonElement e : s.array("sites")) {
                if (latest != null && e.getAsJsonObject().get("Id").getAsInt() == latest.get("SiteId").getAsInt()) {
                    site.put("SiteName", e.getAsJsonObject().get("Name").getAsString());
                    site.put("SiteTime", TrajectoryApi.iso(latest).replace("+08:00", ""));
                    site.put("SiteAddress", e.getAsJsonObject().get("Address").getAsString());
                }
            }
            return site;
        });
        // A vehicle's alarms of the period (TypeId 1: the last DAYS days, 2: the given dates) per day, newest
        // first, and per type with their total duration.
        s.on("/api/AppVehicleStat/QueryAlarmStat", call -> {
            JsonObject vehicle = TrajectoryApi.vehicle(s, call.user, call.str("VehicleNo"));
            LocalDate[] period = call.num("TypeId", 1) == 2
                    ? days(call.str("StartDateTime"), call.str("EndDateTime"))
                    : new LocalDate[]{LocalDate.now().minusDays(DAYS - 1), LocalDate.now()};
            List<JsonObject> alarms = alarms(s, vehicle, 0, period[0].atStartOfDay(), period[1].atTime(LocalTime.MAX));
            List<Map<String, Object>> perDay = new ArrayList<>();
            for (LocalDate day = period[1]; !day.isBefore(period[0]); day = day.minusDays(1)) {
                int count = 0;
                for (JsonObject alarm : alarms) {
                    if (VehicleData.time(alarm).toLocalDate().equals(day)) count++;
                }
                Map<String, Object> bar = new LinkedHashMap<>();
                bar.put("Title", day.format(DateTimeFormatter.ofPattern("MM月dd日")));
                bar.put("Value", count);
                perDay.add(bar);
            }
            List<Map<String, Object>> perType = new ArrayList<>();
            for (JsonElement e : s.array("alarmTypes")) {
                int type = e.getAsJsonObject().get("AlarmType").getAsInt();
                int count = 0;
                int seconds = 0;
                for (JsonObject alarm : alarms) {
                    if (alarm.get("AlarmType").getAsInt() != type) continue;
                    count++;
                    seconds += alarm.get("Seconds").getAsInt();
                }
                if (count == 0) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Alarmtypeid", type);
                row.put("Title", e.getAsJsonObject().get("Name").getAsString());
                row.put("Value", count);
                row.put("Timer", seconds < 60 ? seconds + "秒" : seconds / 60 + "分" + seconds % 60 + "秒");
                perType.add(row);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("AlarmDayData", perDay);
            reply.put("AlermTypeListData", perType);
            reply.put("EndDateTime", period[1].atTime(23, 59, 59).format(TIME));
            return reply;
        });
        // A vehicle's alarms of one type (all types for 0) up to EndDateTime (now when empty), newest first, one
        // page (pageIndex from 1; pageSize 0: all); Count numbers them from the latest (the highest) down.
        s.on("/api/AppVehicleStat/QueryAlarmDetail", call -> {
            JsonObject vehicle = TrajectoryApi.vehicle(s, call.user, call.str("VehicleNo"));
            String end = call.str("EndDateTime");
            List<JsonObject> alarms = alarms(s, vehicle, call.num("AlarmTypeId", 0), LocalDateTime.MIN,
                    end == null || end.isEmpty() ? LocalDateTime.now() : TrajectoryApi.parse(end, true));
            Collections.reverse(alarms);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject alarm : alarms) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Lat", alarm.get("Lat").getAsDouble());
                row.put("Lon", alarm.get("Lon").getAsDouble());
                row.put("GpsDateTime", TrajectoryApi.iso(alarm));
                row.put("Seconds", alarm.get("Seconds").getAsInt());
                row.put("Count", alarms.size() - rows.size());
                row.put("Address", alarm.get("Address").getAsString());
                rows.add(row);
            }
            int size = call.num("pageSize", 0) > 0 ? call.num("pageSize", 0) : Math.max(1, rows.size());
            int start = (Math.max(1, call.num("pageIndex", 1)) - 1) * size;
            return start >= rows.size() ? new ArrayList<>() : rows.subList(start, Math.min(rows.size(), start + size));
        });
        // A vehicle's GPS mileage (great-circle length of each day's points) and fuel: TypeId 1 the last DAYS days
        // with today's totals, 3 the last MONTHS months with this month's totals, 2 the given dates with their
        // totals; entries newest first.
        s.on("/api/AppVehicleStat/DrivingMileageStat", call -> {
            JsonObject vehicle = TrajectoryApi.vehicle(s, call.user, call.str("VehicleNo"));
            int type = call.num("TypeId", 1);
            LocalDate today = LocalDate.now();
            LocalDate[] period = type == 2 ? days(call.str("StartDateTime"), call.str("EndDateTime"))
                    : type == 3 ? new LocalDate[]{YearMonth.now().minusMonths(MONTHS - 1).atDay(1), today}
                    : new LocalDate[]{today.minusDays(DAYS - 1), today};
            Map<TemporalAccessor, Double> km = new LinkedHashMap<>();
            for (LocalDate day = period[1]; !day.isBefore(period[0]); day = day.minusDays(1)) {
                km.merge(type == 3 ? YearMonth.from(day) : day, VehicleData.kilometres(VehicleData.points(s,
                        vehicle.get("DeviceNo").getAsString(), day.atStartOfDay(), day.atTime(LocalTime.MAX))), Double::sum);
            }
            double litresPerKm = s.data.getAsJsonObject("rates").get("LitresPer100Km").getAsDouble() / 100;
            DateTimeFormatter title = DateTimeFormatter.ofPattern(type == 3 ? "MM月" : type == 2 ? "MM月dd日" : "dd日");
            List<Map<String, Object>> entries = new ArrayList<>();
            double total = 0;
            for (Map.Entry<TemporalAccessor, Double> entry : km.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Title", title.format(entry.getKey()));
                row.put("Mileage", (int) Math.round(entry.getValue()));
                row.put("Oilcom", (int) Math.round(entry.getValue() * litresPerKm));
                entries.add(row);
                // Daily and monthly totals are those of the current day or month: the first entry.
                if (type == 2 || entries.size() == 1) total += entry.getValue();
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Daytotalmileage", (int) Math.round(total));
            reply.put("Daytotaltimes", (int) Math.round(total * litresPerKm));
            reply.put("Daymilagestat", entries);
            return reply;
        });
    }

    /** The vehicle whose device number or SIM phone number this is (of the user's company; any for no user). */
    static JsonObject device(BackendServer s, JsonObject user, String key) throws BackendServer.ApiError {
        for (JsonElement e : s.array("vehicles")) {
            JsonObject vehicle = e.getAsJsonObject();
            if ((user == null || user.get("EnterpriseName").equals(vehicle.get("EnterpriseName")))
                    && (vehicle.get("DeviceNo").getAsString().equals(key) || vehicle.get("PhoneNum").getAsString().equals(key))) {
                return vehicle;
            }
        }
        throw new BackendServer.ApiError(1, "未找到车辆: " + key);
    }

    /** The first and last day of a picked period ("2019-03-05", or date-times); the start may not follow the end. */
    static LocalDate[] days(String start, String end) throws BackendServer.ApiError {
        LocalDate[] days = {TrajectoryApi.parse(start, false).toLocalDate(), TrajectoryApi.parse(end, true).toLocalDate()};
        if (days[0].isAfter(days[1])) throw new BackendServer.ApiError(1, "开始时间不能晚于结束时间");
        return days;
    }

    /** The vehicle's alarms of the type (any for 0) from `from` to `to` and up to now, oldest first. */
    static List<JsonObject> alarms(BackendServer s, JsonObject vehicle, int type, LocalDateTime from, LocalDateTime to) {
        LocalDateTime until = to.isAfter(LocalDateTime.now()) ? LocalDateTime.now() : to;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("alarms")) {
            JsonObject alarm = e.getAsJsonObject();
            LocalDateTime at = VehicleData.time(alarm);
            if (alarm.get("DeviceNo").equals(vehicle.get("DeviceNo")) && (type == 0 || alarm.get("AlarmType").getAsInt() == type)
                    && !at.isBefore(from) && !at.isAfter(until)) out.add(alarm);
        }
        out.sort((a, b) -> VehicleData.time(a).compareTo(VehicleData.time(b)));
        return out;
    }
}
