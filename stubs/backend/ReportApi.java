/*
 * Part of the backend stand-in (see BackendServer): sites, excavation and install reports, approval progress.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ReportApi {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Approval states of an excavation report; a new one waits for approval. */
    private static final String[] STATUS = {"", "待审核", "已通过", "未通过"};

    static void register(BackendServer s) {
        // Sites whose name contains SiteName (all of them when it is empty or absent).
        s.on("/api/Site/GetSiteList", call -> {
            String name = call.q("SiteName") == null ? "" : call.q("SiteName").trim();
            List<Map<String, Object>> reply = new ArrayList<>();
            for (JsonElement e : s.array("sites")) {
                JsonObject site = e.getAsJsonObject();
                if (!site.get("Name").getAsString().contains(name)) continue;
                Map<String, Object> row = new HashMap<>();
                row.put("Id", site.get("Id").getAsInt());
                row.put("Name", site.get("Name").getAsString());
                reply.add(row);
            }
            return reply;
        });
        // UploadSiteId 0: the enterprise's vehicles that can be reported; else the vehicles of that stored report.
        // Each with Online 1 when its state is online (1 to 4, as on the map and in the statistics).
        s.on("/api/UploadSite/GetVehList", call -> {
            int reportId = Integer.parseInt(call.q("UploadSiteId") == null ? "0" : call.q("UploadSiteId"));
            List<Integer> ids = null;
            if (reportId != 0) {
                JsonObject report = report(s, call.user, reportId);
                if (report == null) throw new BackendServer.ApiError(1, "上报记录不存在");
                ids = new ArrayList<>();
                for (JsonElement id : report.getAsJsonArray("VehicleIds")) ids.add(id.getAsInt());
            }
            List<Map<String, Object>> reply = new ArrayList<>();
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, null)) {
                if (ids != null && !ids.contains(vehicle.get("VehicleId").getAsInt())) continue;
                boolean online = StatisticsApi.online(vehicle);
                Map<String, Object> row = new HashMap<>();
                row.put("Id", reportId);
                row.put("VehicleId", vehicle.get("VehicleId").getAsInt());
                row.put("VehicleNo", vehicle.get("VehicleNo").getAsString());
                row.put("Online", online ? 1 : 0);
                row.put("OnlineStr", online ? "在线" : "离线");
                reply.add(row);
            }
            return reply;
        });
        // Stores an excavation report of the user's vehicles for a site, valid from now to the end of the day,
        // waiting for approval.
        s.on("/api/UploadSite/SetUploadSiteVehcles", call -> {
            JsonObject site = null;
            for (JsonElement e : s.array("sites")) {
                if (e.getAsJsonObject().get("Id").getAsInt() == call.num("SiteId", 0)) site = e.getAsJsonObject();
            }
            if (site == null) throw new BackendServer.ApiError(1, "请选择出土工地");
            JsonArray ids = new JsonArray();
            JsonArray chosen = call.body.getAsJsonArray("Vehiclelis");
            for (JsonElement e : chosen == null ? new JsonArray() : chosen) {
                int id = e.getAsJsonObject().get("VehicleId").getAsInt();
                boolean known = false;
                for (JsonObject vehicle : VehicleData.vehicles(s, call.user, null)) known |= vehicle.get("VehicleId").getAsInt() == id;
                if (!known) throw new BackendServer.ApiError(1, "车辆不存在");
                ids.add(id);
            }
            if (ids.size() == 0) throw new BackendServer.ApiError(1, "请选择出土车辆");
            JsonArray reports = s.array("excavations");
            JsonObject report = new JsonObject();
            report.addProperty("Id", reports.size() + 1);
            report.addProperty("UserId", call.user.get("Id").getAsInt());
            report.addProperty("SiteId", site.get("Id").getAsInt());
            report.addProperty("BeginDate", LocalDateTime.now().format(ISO));
            report.addProperty("EndDate", LocalDate.now().atTime(23, 59, 59).format(ISO));
            report.addProperty("Status", 1);
            report.addProperty("CheckOlineRate", Math.round(call.body.has("CheckOlineRate") ? call.body.get("CheckOlineRate").getAsDouble() : 0));
            report.add("VehicleIds", ids);
            reports.add(report);
            return "上报成功";
        });
        // The user's excavation reports of the asked Status (0: all), newest first.
        s.on("/api/UploadSite/QueryUploadSite", call -> {
            int status = call.num("Status", 0);
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement e : s.array("excavations")) {
                JsonObject report = e.getAsJsonObject();
                if (report.get("UserId").getAsInt() != call.user.get("Id").getAsInt()) continue;
                if (status != 0 && report.get("Status").getAsInt() != status) continue;
                List<Map<String, Object>> vehicles = new ArrayList<>();
                for (JsonElement id : report.getAsJsonArray("VehicleIds")) {
                    for (JsonElement v : s.array("vehicles")) {
                        if (v.getAsJsonObject().get("VehicleId").getAsInt() != id.getAsInt()) continue;
                        Map<String, Object> vehicle = new HashMap<>();
                        vehicle.put("VehicleNo", v.getAsJsonObject().get("VehicleNo").getAsString());
                        vehicles.add(vehicle);
                    }
                }
                String siteName = "";
                for (JsonElement site : s.array("sites")) {
                    if (site.getAsJsonObject().get("Id").getAsInt() == report.get("SiteId").getAsInt()) {
                        siteName = site.getAsJsonObject().get("Name").getAsString();
                    }
                }
                Map<String, Object> item = new HashMap<>();
                item.put("BeginDate", report.get("BeginDate").getAsString());
                item.put("EndDate", report.get("EndDate").getAsString());
                item.put("StatusStr", STATUS[report.get("Status").getAsInt()]);
                item.put("SiteName", siteName);
                item.put("UpVehicleCouunt", vehicles.size());
                item.put("CheckOlineRate", report.get("CheckOlineRate").getAsInt());
                item.put("VehicleLis", vehicles);
                items.add(0, item);
            }
            Map<String, Object> reply = new HashMap<>();
            reply.put("DataItems", items);
            return reply;
        });
        // Stores one install request per plate (not installed yet, on the asked day); they show in the install data.
        s.on("/api/Vehicle/SetUploadInstallVehcles", call -> {
            JsonArray plates = call.body.getAsJsonArray("VehcleNos");
            if (plates == null || plates.size() == 0) throw new BackendServer.ApiError(1, "请输入安装车辆");
            if (call.str("Contact") == null || call.str("Phone") == null) throw new BackendServer.ApiError(1, "请填写联系人和电话");
            LocalDate day;
            try {
                day = LocalDate.parse(String.valueOf(call.str("InstallTime")), DateTimeFormatter.ofPattern("yyyy-M-d"));
            } catch (RuntimeException e) {
                throw new BackendServer.ApiError(1, "安装时间格式不正确");
            }
            JsonArray installs = s.array("installs");
            for (JsonElement plate : plates) {
                JsonObject install = new JsonObject();
                install.addProperty("Id", installs.size() + 1);
                install.addProperty("VehicleId", 0);
                for (JsonElement v : s.array("vehicles")) {
                    if (v.getAsJsonObject().get("VehicleNo").getAsString().equals(plate.getAsString())) {
                        install.addProperty("VehicleId", v.getAsJsonObject().get("VehicleId").getAsInt());
                    }
                }
                install.addProperty("VehicleNo", plate.getAsString());
                install.addProperty("DeviceNo", "");
                install.addProperty("Day", ChronoUnit.DAYS.between(LocalDate.now(), day));
                install.addProperty("AZStatus", 0);
                install.add("Images", new JsonArray());
                install.addProperty("Contact", call.str("Contact"));
                install.addProperty("Phone", call.str("Phone"));
                install.addProperty("Address", call.str("Remark"));
                install.addProperty("UserId", call.user.get("Id").getAsInt());
                installs.add(install);
            }
            return "提交成功，等待安装";
        });
    }

    private static JsonObject report(BackendServer s, JsonObject user, int id) {
        for (JsonElement e : s.array("excavations")) {
            JsonObject report = e.getAsJsonObject();
            if (report.get("Id").getAsInt() == id && report.get("UserId").getAsInt() == user.get("Id").getAsInt()) return report;
        }
        return null;
    }
}
