/*
 * Part of the backend stand-in (see BackendServer): real-time data, alarm statistics and subscriptions, mileage statistics, install progress.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Periods, as the screens send them: Type 2 daily (bars: the last 7 days), 4 monthly (bars: the last 6 months),
 * 5 custom (bars: each day from BeginDate to EndDate, "yyyy-MM-dd"). Bars go newest first (the screens reverse
 * them). The mileage totals are of today, this month or the range (the screen's "当日/当月/自定义"); the alarm
 * list is of the whole charted period. Install progress: nType 1 and 0 one bar per day from StartTime to EndTime,
 * 2 one per month of this year.
 */
class StatisticsApi {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter END = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String BAD_RANGE = "请选择正确的开始结束时间";

    /** One bar: its label and its time span [from, to). */
    static final class Bucket {
        final String label;
        final LocalDateTime from;
        final LocalDateTime to;

        Bucket(String label, LocalDateTime from, LocalDateTime to) {
            this.label = label;
            this.from = from;
            this.to = to;
        }

        boolean holds(LocalDateTime t) {
            return !t.isBefore(from) && t.isBefore(to);
        }
    }

    static void register(BackendServer s) {
        // Today's fleet: vehicles in operation, online (states 1 to 4) and offline (any other state), today's
        // outsoil loads and their volume, and today's distance driven.
        s.on("/api/EnterpriseReports/GetRealData", call -> {
            List<JsonObject> vehicles = VehicleData.vehicles(s, call.user, null);
            int online = 0;
            double km = 0;
            Set<String> devices = new LinkedHashSet<>();
            LocalDateTime today = LocalDate.now().atStartOfDay();
            for (JsonObject vehicle : vehicles) {
                if (online(vehicle)) online++;
                devices.add(vehicle.get("DeviceNo").getAsString());
                km += km(s, vehicle, today, today.plusDays(1));
            }
            int loads = 0;
            for (JsonElement e : s.array("outsoil")) {
                JsonObject load = e.getAsJsonObject();
                LocalDateTime t = VehicleData.time(load);
                if (devices.contains(load.get("DeviceNo").getAsString()) && !t.isBefore(today) && !t.isAfter(LocalDateTime.now())) loads++;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("OperationTotal", vehicles.size());
            reply.put("OnLineTotal", online);
            reply.put("OffLine", vehicles.size() - online);
            reply.put("UnearthedTotal", loads * rate(s, "CubicMetresPerLoad"));
            reply.put("UnearthedTrip", loads);
            reply.put("MileageTotal", Math.round(km * 10) / 10.0);
            return reply;
        });

        // The vehicles behind one tile: Type 1 all, 2 online, 3 offline.
        s.on("/api/EnterpriseReports/GetVehRealData", call -> {
            int type = call.num("Type", 0);
            if (type < 1 || type > 3) throw new BackendServer.ApiError(1, "类型错误");
            List<Map<String, Object>> reply = new ArrayList<>();
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, null)) {
                boolean online = online(vehicle);
                if (type == 2 && !online || type == 3 && online) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("VehicleNo", vehicle.get("VehicleNo").getAsString());
                row.put("PhoneNum", vehicle.get("PhoneNum").getAsString());
                row.put("VehState", online ? 1 : 0);
                reply.add(row);
            }
            return reply;
        });

        // The enterprise's alarms of the user's subscribed types (every type while none is saved): count per bar,
        // and count and total duration per type over the period.
        s.on("/api/EnterpriseReports/GetAlarmDateTotal", call -> {
            List<Bucket> bars = bars(call.num("Type", 0), call.str("BeginDate"), call.str("EndDate"));
            LocalDateTime from = bars.get(bars.size() - 1).from;
            LocalDateTime to = bars.get(0).to;
            Set<Integer> types = subscribed(s, call.user);
            if (types.isEmpty()) {
                for (JsonElement e : s.array("alarmTypes")) types.add(e.getAsJsonObject().get("AlarmType").getAsInt());
            }
            List<JsonObject> alarms = alarms(s, call.user, types);
            List<Map<String, Object>> chart = new ArrayList<>();
            for (Bucket bar : bars) {
                int count = 0;
                for (JsonObject alarm : alarms) if (bar.holds(VehicleData.time(alarm))) count++;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Day", bar.label);
                row.put("Count", count);
                chart.add(row);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : s.array("alarmTypes")) {
                int type = e.getAsJsonObject().get("AlarmType").getAsInt();
                if (!types.contains(type)) continue;
                int count = 0;
                int seconds = 0;
                for (JsonObject alarm : alarms) {
                    LocalDateTime t = VehicleData.time(alarm);
                    if (alarm.get("AlarmType").getAsInt() != type || t.isBefore(from) || !t.isBefore(to)) continue;
                    count++;
                    seconds += alarm.get("Seconds").getAsInt();
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("AlarmType", type);
                row.put("Title", e.getAsJsonObject().get("Name").getAsString());
                row.put("Count", count);
                row.put("Mins", seconds >= 60 ? seconds / 60 + "分" + seconds % 60 + "秒" : seconds + "秒");
                list.add(row);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("ChartList", chart);
            reply.put("AlarmList", list);
            reply.put("EndTime", (to.isAfter(LocalDateTime.now()) ? LocalDateTime.now().withNano(0) : to.minusSeconds(1)).format(END));
            return reply;
        });

        // The enterprise's alarms of the AlarmType list up to EndDate (now when empty), newest first, one page
        // (PageIndex from 1; PageSize 0: all). The request has no start, so Type is not needed.
        s.on("/api/EnterpriseReports/GetAlarmDataDetail", call -> {
            String end = call.str("EndDate");
            LocalDateTime to = end == null || end.isEmpty() ? LocalDateTime.now() : time(end);
            if (to == null) throw new BackendServer.ApiError(1, BAD_RANGE);
            Set<Integer> types = new LinkedHashSet<>();
            JsonElement wanted = call.body.get("AlarmType");
            if (wanted != null && wanted.isJsonArray()) for (JsonElement e : wanted.getAsJsonArray()) types.add(e.getAsInt());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject alarm : alarms(s, call.user, types)) if (!VehicleData.time(alarm).isAfter(to)) found.add(alarm);
            found.sort((a, b) -> VehicleData.time(b).compareTo(VehicleData.time(a)));
            int size = call.num("PageSize", 0) > 0 ? call.num("PageSize", 0) : Math.max(1, found.size());
            int first = (Math.max(1, call.num("PageIndex", 1)) - 1) * size;
            List<Map<String, Object>> reply = new ArrayList<>();
            for (JsonObject alarm : found.subList(Math.min(first, found.size()), Math.min(first + size, found.size()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("VehicleNo", plate(s, alarm.get("DeviceNo").getAsString()));
                row.put("AlarmDateTime", VehicleData.time(alarm).format(ISO));
                row.put("Mins", alarm.get("Seconds").getAsInt());
                row.put("Address", alarm.get("Address").getAsString());
                row.put("Lat", alarm.get("Lat").getAsDouble());
                row.put("Lon", alarm.get("Lon").getAsDouble());
                reply.add(row);
            }
            return reply;
        });

        // Every alarm type, IsSub 1 for those the user has saved.
        s.on("/api/EnterpriseReports/GetAlarmTypeList", call -> {
            Set<Integer> mine = subscribed(s, call.user);
            List<Map<String, Object>> reply = new ArrayList<>();
            for (JsonElement e : s.array("alarmTypes")) {
                JsonObject type = e.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("AlarmType", type.get("AlarmType").getAsInt());
                row.put("Name", type.get("Name").getAsString());
                row.put("IsSub", mine.contains(type.get("AlarmType").getAsInt()) ? 1 : 0);
                reply.add(row);
            }
            return reply;
        });

        // Replaces the user's subscription with the AlarmType list (known types only, at least one).
        s.on("/api/EnterpriseReports/AddUserAlarmType", call -> {
            Set<Integer> known = new LinkedHashSet<>();
            for (JsonElement e : s.array("alarmTypes")) known.add(e.getAsJsonObject().get("AlarmType").getAsInt());
            Set<Integer> chosen = new LinkedHashSet<>();
            JsonElement wanted = call.body.get("AlarmType");
            if (wanted != null && wanted.isJsonArray()) for (JsonElement e : wanted.getAsJsonArray()) chosen.add(e.getAsInt());
            if (chosen.isEmpty()) throw new BackendServer.ApiError(1, "请至少订阅一项报警");
            if (!known.containsAll(chosen)) throw new BackendServer.ApiError(1, "报警类型不存在");
            JsonArray saved = new JsonArray();
            for (int type : chosen) saved.add(type);
            s.data.getAsJsonObject("subscriptions").add(call.user.get("Id").getAsString(), saved);
            return "订阅成功";
        });

        // The fleet's distance (km) and fuel (litres) of the totals period, and the distance of each bar.
        s.on("/api/EnterpriseReports/GetVehTotalMileageChart", call -> {
            int type = call.num("Type", 0);
            List<Bucket> bars = bars(type, call.str("BeginDate"), call.str("EndDate"));
            Bucket total = total(type, bars);
            List<JsonObject> vehicles = VehicleData.vehicles(s, call.user, null);
            double km = 0;
            for (JsonObject vehicle : vehicles) km += km(s, vehicle, total.from, total.to);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Bucket bar : bars) {
                double barKm = 0;
                for (JsonObject vehicle : vehicles) barKm += km(s, vehicle, bar.from, bar.to);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Day", bar.label);
                row.put("Mileage", (int) Math.round(barKm));
                list.add(row);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Mileage", (int) Math.round(km));
            reply.put("Oilcom", (int) Math.round(km * rate(s, "LitresPer100Km") / 100));
            reply.put("List", list);
            return reply;
        });

        // The distance (km) of each vehicle that moved in the totals period, longest first.
        s.on("/api/EnterpriseReports/GetMileageVehDetail", call -> {
            int type = call.num("Type", 0);
            Bucket total = total(type, bars(type, call.str("BeginDate"), call.str("EndDate")));
            List<Map<String, Object>> reply = new ArrayList<>();
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, null)) {
                int km = (int) Math.round(km(s, vehicle, total.from, total.to));
                if (km == 0) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("VehicleNo", vehicle.get("VehicleNo").getAsString());
                row.put("Mileage", km);
                reply.add(row);
            }
            reply.sort((a, b) -> (Integer) b.get("Mileage") - (Integer) a.get("Mileage"));
            return reply;
        });

        // The enterprise's install records grouped by their day: how many were reported and installed, and
        // the vehicles (Id = VehicleId, as the detail is asked for).
        s.on("/api/Vehicle/GetVehicleInstallReport", call -> {
            int type = call.num("nType", -1);
            List<Bucket> bars = new ArrayList<>();
            if (type == 2) {
                YearMonth now = YearMonth.now();
                for (YearMonth m = now; m.getYear() == now.getYear(); m = m.minusMonths(1)) {
                    bars.add(new Bucket(m.getYear() + "年" + m.getMonthValue() + "月", m.atDay(1).atStartOfDay(),
                            m.plusMonths(1).atDay(1).atStartOfDay()));
                }
            } else if (type == 0 || type == 1) {
                LocalDateTime from = time(call.str("StartTime"));
                LocalDateTime to = time(call.str("EndTime"));
                if (from == null || to == null || from.isAfter(to)) throw new BackendServer.ApiError(1, BAD_RANGE);
                for (LocalDate d = to.toLocalDate(); !d.isBefore(from.toLocalDate()); d = d.minusDays(1)) {
                    bars.add(new Bucket(d.atStartOfDay().format(ISO), d.atStartOfDay(), d.plusDays(1).atStartOfDay()));
                }
            } else {
                throw new BackendServer.ApiError(1, "类型错误");
            }
            List<JsonObject> installs = installs(s, call.user);
            List<Map<String, Object>> reply = new ArrayList<>();
            for (Bucket bar : bars) {
                List<Map<String, Object>> vehicles = new ArrayList<>();
                int installed = 0;
                for (JsonObject install : installs) {
                    LocalDateTime day = LocalDate.now().plusDays(install.get("Day").getAsInt()).atStartOfDay();
                    if (!bar.holds(day)) continue;
                    boolean done = install.get("AZStatus").getAsInt() == 1;
                    if (done) installed++;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("Id", install.get("VehicleId").getAsInt());
                    row.put("VehicleNo", install.get("VehicleNo").getAsString());
                    row.put("DeviceNo", install.get("DeviceNo").getAsString());
                    row.put("InstallTime", done ? day.format(ISO) : "");
                    row.put("AZStatus", done ? 1 : 2);
                    row.put("AZStatusStr", done ? "已安装" : "未安装");
                    vehicles.add(row);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ReportTime", bar.label);
                row.put("Upload_count", vehicles.size());
                row.put("Ready_Install_count", installed);
                row.put("VehList", vehicles);
                reply.add(row);
            }
            return reply;
        });

        // An enterprise vehicle's install: plate, device, day and photo addresses; no photo list while it is not
        // installed.
        s.on("/api/Vehicle/GetBossVehicleInfoById", call -> {
            int id = Integer.parseInt(call.q("VehicleId") == null ? "0" : call.q("VehicleId"));
            JsonObject vehicle = null;
            for (JsonObject v : VehicleData.vehicles(s, call.user, null)) if (v.get("VehicleId").getAsInt() == id) vehicle = v;
            if (vehicle == null) throw new BackendServer.ApiError(1, "车辆不存在");
            JsonObject install = null;
            for (JsonObject i : installs(s, call.user)) {
                if (i.get("VehicleId").getAsInt() == id && i.get("AZStatus").getAsInt() == 1) install = i;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("VehicleNo", vehicle.get("VehicleNo").getAsString());
            reply.put("MainDeviceNo", install == null ? vehicle.get("DeviceNo").getAsString() : install.get("DeviceNo").getAsString());
            if (install != null) {
                reply.put("InstallTime", LocalDate.now().plusDays(install.get("Day").getAsInt()).atStartOfDay().format(ISO));
                List<Map<String, Object>> images = new ArrayList<>();
                for (JsonElement path : install.getAsJsonArray("Images")) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("ImgUrl", s.url() + path.getAsString());
                    images.add(image);
                }
                reply.put("VehicleImgs", images);
            }
            return reply;
        });
    }

    /** The bars of a period type, newest first. */
    static List<Bucket> bars(int type, String begin, String end) throws BackendServer.ApiError {
        List<Bucket> bars = new ArrayList<>();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM-dd");
        if (type == 2) {
            for (int i = 0; i < 7; i++) {
                LocalDate d = LocalDate.now().minusDays(i);
                bars.add(new Bucket(d.format(day), d.atStartOfDay(), d.plusDays(1).atStartOfDay()));
            }
        } else if (type == 4) {
            for (int i = 0; i < 6; i++) {
                YearMonth m = YearMonth.now().minusMonths(i);
                bars.add(new Bucket(m.toString(), m.atDay(1).atStartOfDay(), m.plusMonths(1).atDay(1).atStartOfDay()));
            }
        } else if (type == 5) {
            LocalDateTime from = time(begin);
            LocalDateTime to = time(end);
            if (from == null || to == null || from.isAfter(to)) throw new BackendServer.ApiError(1, BAD_RANGE);
            for (LocalDate d = to.toLocalDate(); !d.isBefore(from.toLocalDate()); d = d.minusDays(1)) {
                bars.add(new Bucket(d.format(day), d.atStartOfDay(), d.plusDays(1).atStartOfDay()));
            }
        } else {
            throw new BackendServer.ApiError(1, "类型错误");
        }
        return bars;
    }

    /** The span of the mileage totals: today, this month, or the whole custom range. */
    static Bucket total(int type, List<Bucket> bars) {
        Bucket last = bars.get(bars.size() - 1);
        return type == 5 ? new Bucket("", last.from, bars.get(0).to) : bars.get(0);
    }

    /** "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss" or with a 'T'; null when it is none of them. */
    static LocalDateTime time(String text) {
        if (text == null) return null;
        try {
            text = text.trim().replace(' ', 'T');
            return text.length() == 10 ? LocalDate.parse(text).atStartOfDay() : LocalDateTime.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean online(JsonObject vehicle) {
        int state = vehicle.get("VehStatus").getAsInt();
        return state >= 1 && state <= 4;
    }

    /** Great-circle length (km) of the vehicle's GPS track in [from, to), up to now. */
    static double km(BackendServer s, JsonObject vehicle, LocalDateTime from, LocalDateTime to) {
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> points = VehicleData.points(s, vehicle.get("DeviceNo").getAsString(), from,
                to.isAfter(now) ? now : to.minusNanos(1));
        return VehicleData.kilometres(points);
    }

    static int rate(BackendServer s, String name) {
        return s.data.getAsJsonObject("rates").get(name).getAsInt();
    }

    static String plate(BackendServer s, String deviceNo) {
        for (JsonElement e : s.array("vehicles")) {
            if (e.getAsJsonObject().get("DeviceNo").getAsString().equals(deviceNo)) return e.getAsJsonObject().get("VehicleNo").getAsString();
        }
        return deviceNo;
    }

    /** The alarms, up to now, of the user's enterprise's vehicles whose type is in `types`. */
    static List<JsonObject> alarms(BackendServer s, JsonObject user, Set<Integer> types) {
        Set<String> devices = new LinkedHashSet<>();
        for (JsonObject vehicle : VehicleData.vehicles(s, user, null)) devices.add(vehicle.get("DeviceNo").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("alarms")) {
            JsonObject alarm = e.getAsJsonObject();
            if (devices.contains(alarm.get("DeviceNo").getAsString()) && types.contains(alarm.get("AlarmType").getAsInt())
                    && !VehicleData.time(alarm).isAfter(LocalDateTime.now())) out.add(alarm);
        }
        return out;
    }

    static Set<Integer> subscribed(BackendServer s, JsonObject user) {
        Set<Integer> out = new LinkedHashSet<>();
        JsonElement saved = s.data.getAsJsonObject("subscriptions").get(user.get("Id").getAsString());
        if (saved != null) for (JsonElement e : saved.getAsJsonArray()) out.add(e.getAsInt());
        return out;
    }

    /** Install records of the enterprise's vehicles, or reported by one of its users. */
    static List<JsonObject> installs(BackendServer s, JsonObject user) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject vehicle : VehicleData.vehicles(s, user, null)) ids.add(vehicle.get("VehicleId").getAsInt());
        Set<Integer> colleagues = new LinkedHashSet<>();
        for (JsonElement e : s.array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("EnterpriseName").getAsString().equals(user.get("EnterpriseName").getAsString())) colleagues.add(u.get("Id").getAsInt());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("installs")) {
            JsonObject install = e.getAsJsonObject();
            boolean ours = ids.contains(install.get("VehicleId").getAsInt())
                    || install.has("UserId") && colleagues.contains(install.get("UserId").getAsInt());
            if (ours) out.add(install);
        }
        return out;
    }
}
