/*
 * Part of the backend stand-in (see BackendServer): login by account or by phone and SMS code, the user's own
 * pages (info, password, feedback, avatar) and the home menu tree.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        s.onOpen("/api/AppUserLogin/Login", call -> {
            String account = call.str("Account");
            String password = call.str("Password");
            JsonObject user = null;
            if (call.num("LoginType", 1) == 2) {
                String code = s.smsCodes.get(String.valueOf(account));
                if (code == null || !code.equals(password)) throw new BackendServer.ApiError(1, "验证码错误");
                s.smsCodes.remove(account);
                user = find(s, "Phone", account);
            } else {
                JsonObject found = find(s, "Account", account);
                if (found != null && found.get("Password").getAsString().equals(password)) user = found;
            }
            if (user == null) throw new BackendServer.ApiError(1, "用户名或密码错误");
            Map<String, Object> reply = new HashMap<>();
            reply.put("Id", user.get("Id").getAsInt());
            reply.put("Token", s.login(user));
            reply.put("Ztc_url", s.url());
            return reply;
        });
        s.onOpen("/api/AppUserLogin/GetPhoneVerCode", call -> {
            String phone = call.q("Phone");
            if (find(s, "Phone", phone) == null) throw new BackendServer.ApiError(1, "该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone, code);
            // The SMS itself is a device: the code is logged instead of sent.
            System.out.println("SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        s.on("/api/UserData/GetUserInfoEnterprise", call -> {
            int count = 0;
            int online = 0;
            for (JsonObject vehicle : VehicleData.vehicles(s, call.user, null)) {
                count++;
                if (VehicleData.points(s, vehicle.get("DeviceNo").getAsString(), 30).size() > 0) online++;
            }
            Map<String, Object> reply = new HashMap<>();
            reply.put("EnterpriseName", call.user.get("EnterpriseName").getAsString());
            reply.put("DayReal_30", (count == 0 ? 0 : Math.round(online * 100f / count)) + "%");
            reply.put("VehicleCount", count);
            return reply;
        });
        s.on("/api/UserData/ModifyPwd", call -> {
            if (!call.user.get("Password").getAsString().equals(call.str("OldPwd"))) {
                throw new BackendServer.ApiError(1, "原密码错误");
            }
            if (!String.valueOf(call.str("NewPwd")).equals(call.str("RePwd"))) {
                throw new BackendServer.ApiError(1, "两次输入的密码不一致");
            }
            call.user.addProperty("Password", call.str("NewPwd"));
            return "修改成功";
        });
        s.on("/api/AppUserLogin/UserFeedback", call -> {
            JsonObject feedback = call.body.deepCopy();
            feedback.addProperty("UserId", call.user.get("Id").getAsInt());
            s.array("feedback").add(feedback);
            return "提交成功";
        });
        s.on("/api/AppUserLogin/UserAvaterUpLoad", call -> {
            byte[] image = multipartFile(call.raw, call.contentType);
            if (image == null) throw new BackendServer.ApiError(1, "未收到图片");
            s.avatars.put(call.user.get("Id").getAsInt(), image);
            return "上传成功";
        });
        s.on("/api/SysUserInfo/GetUserMenuTree", call -> s.data.getAsJsonObject("menus").get(call.q("MenuType")));
    }

    static JsonObject find(BackendServer s, String field, String value) {
        for (JsonElement e : s.array("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get(field).getAsString().equals(value)) return user;
        }
        return null;
    }

    /** The bytes of the first file part of a multipart/form-data body. */
    static byte[] multipartFile(byte[] body, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return null;
        byte[] boundary = ("\r\n--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("filename="));
        if (start < 0) return null;
        start += 4;
        int end = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        if (end < 0) return null;
        byte[] file = new byte[end - start];
        System.arraycopy(body, start, file, 0, file.length);
        return file;
    }
}
