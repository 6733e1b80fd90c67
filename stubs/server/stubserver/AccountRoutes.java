package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The server stand-in's answers to the account calls: registering, qualification, passwords, settings, linked accounts. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // who proved an SMS code for a password reset (mobile + login name) or for their old number (user id)
        Set<String> resetAllowed = ConcurrentHashMap.newKeySet();
        Set<String> oldMobileProved = ConcurrentHashMap.newKeySet();

        s.route("/accounts/sendShortMessage.do", p -> {
            String mobile = p.getOrDefault("mobile", "");
            if (!mobile.matches("1\\d{10}")) return StubServer.error(2, "手机号格式不正确");
            if (!md5(mobile).equals(p.get("mobileToken"))) return StubServer.error(2, "非法请求");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.sentCodes.put(mobile, code);
            // Unlike a real SMS service, the code is never sent to the phone: it is only printed
            // to the console and kept in sentCodes, where codeOk checks it.
            System.out.println("stub server: SMS to " + mobile + ": " + code);
            return StubServer.ok(null, null);
        });
        s.route("/accounts/saveAccountInfo.do", p -> {
            String mobile = p.getOrDefault("mobile", "");
            if (!codeOk(s, mobile, p.get("verifyCode"))) return StubServer.error(2, "验证码错误");
            if (blank(p.get("loginName")) || blank(p.get("password")) || blank(p.get("companyName"))) return StubServer.error(2, "请填写完整信息");
            if (live(s, "loginName", p.get("loginName")) != null) return StubServer.error(2, "该用户名已被注册");
            s.sentCodes.remove(mobile);
            JsonObject account = s.state.getAsJsonObject("newAccount").deepCopy();
            String id = String.valueOf(1001 + s.state.getAsJsonArray("accounts").size());
            account.addProperty("userId", id);
            account.addProperty("id", id);
            account.addProperty("loginName", p.get("loginName"));
            account.addProperty("password", p.get("password"));
            account.addProperty("mobile", mobile);
            String inviteCode;
            do inviteCode = String.format("%06X", s.random.nextInt(0x1000000)); while (live(s, "inviteCode", inviteCode) != null);
            account.addProperty("inviteCode", inviteCode);
            account.addProperty("companyName", p.get("companyName"));
            account.addProperty("provinceId", p.getOrDefault("consigneeProvinceId", ""));
            account.addProperty("cityId", p.getOrDefault("consigneeCityId", ""));
            account.addProperty("areaId", p.getOrDefault("consigneeAreaId", ""));
            account.addProperty("areaName", areaName(s, p.get("consigneeProvinceId"), p.get("consigneeCityId"), p.get("consigneeAreaId"), true));
            account.addProperty("streetId", p.getOrDefault("dwszdS", ""));
            s.state.getAsJsonArray("accounts").add(account);
            JsonArray granted = s.state.getAsJsonArray("registerCoupons");
            for (int i = 0; i < granted.size(); i++) {
                JsonObject coupon = granted.get(i).getAsJsonObject().deepCopy();
                coupon.addProperty("couponId", "r" + id + "-" + i);
                coupon.addProperty("userId", id);
                s.state.getAsJsonArray("coupons").add(coupon);
            }
            JsonObject data = new JsonObject();
            data.addProperty("hasGrantRegisterVoucher", granted.size() > 0 ? "1" : "0");
            return StubServer.ok("data", data);
        });
        s.route("/accounts/getStreetIdByCountryId", p -> {
            JsonElement streets = s.state.getAsJsonObject("streets").get(p.getOrDefault("countyId", ""));
            return StubServer.ok("list", streets == null ? new JsonArray() : streets.deepCopy());
        });

        // qualification
        s.route("/accounts/getWriteData.do", p -> {
            JsonObject a = StubServer.ok("qyxzData", options(s, "enterpriseTypes"));
            a.add("cgypData", options(s, "goodsScopes"));
            a.add("sfylcldList", options(s, "coldChainTypes"));
            return a;
        });
        s.route("/accounts/chooseLicense", p -> {
            if (blank(p.get("qyxz"))) return StubServer.error(2, "请选择企业类型");
            JsonArray pictures = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("licences")) {
                JsonObject licence = e.getAsJsonObject();
                if (needed(licence, p.get("qyxz"), p)) {
                    JsonObject picture = new JsonObject();
                    for (String key : new String[]{"key", "value", "setFlag"}) picture.add(key, licence.get(key));
                    pictures.add(picture);
                }
            }
            return StubServer.ok("date", pictures);
        });
        s.route("/accounts/uploadPicture.do", p -> {
            JsonObject account = me(s, p);
            if (account == null) return StubServer.error(2, "用户异常,请重新登录");
            String file = p.get("attachFile");
            if (!isImage(file)) return StubServer.error(2, "请上传图片");
            return StubServer.ok("filePath", new JsonPrimitive(keep(s, account, p.get("setFlag"), file)));
        });
        s.route("/accounts/newSaveCertifyInfo.do", p -> {
            JsonObject account = me(s, p);
            if (account == null) return StubServer.error(2, "用户异常,请重新登录");
            if (blank(p.get("dwmc")) || blank(p.get("qyxz")) || blank(p.get("shr")) || blank(p.get("shrdh"))) return StubServer.error(2, "请填写完整信息");
            if (!uploaded(s, account, p.get("yyzz"))) return StubServer.error(2, "请上传营业执照");
            JsonObject info = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) info.addProperty(e.getKey(), e.getValue());
            info.addProperty("fddbr", p.getOrDefault("managerName", ""));
            info.addProperty("yyzzState", 0);
            for (JsonElement e : s.state.getAsJsonArray("licences")) {
                JsonObject licence = e.getAsJsonObject();
                String key = licence.get("key").getAsString();
                boolean given = uploaded(s, account, p.get(key));
                if (!given && needed(licence, p.get("qyxz"), p) && !licence.get("setFlag").getAsString().equals("003")) {
                    return StubServer.error(2, "请上传" + licence.get("value").getAsString());
                }
                info.addProperty(key, given ? p.get(key) : "");
                info.addProperty(key + "State", given ? 0 : -1);
            }
            info.addProperty("modifyApplyStatus", "0");
            s.state.getAsJsonObject("certifyInfos").add(account.get("userId").getAsString(), info);
            account.addProperty("certificateAuditStatus", "0");
            account.addProperty("companyName", p.get("dwmc"));
            return StubServer.ok(null, null);
        });
        s.route("/accounts/getCertifyInfo.do", p -> {
            JsonObject account = me(s, p);
            if (account == null) return StubServer.error(2, "用户异常,请重新登录");
            JsonElement stored = s.state.getAsJsonObject("certifyInfos").get(account.get("userId").getAsString());
            if (stored == null) return StubServer.error(2, "尚未提交资质信息");
            JsonObject info = stored.getAsJsonObject();
            JsonObject other = new JsonObject();
            other.addProperty("managerName", text(info, "managerName"));
            other.addProperty("dwszdAreaName", areaName(s, text(info, "dwszdP"), text(info, "dwszdC"), text(info, "dwszdA"), false));
            other.addProperty("shqtAreaName", areaName(s, text(info, "shqyP"), text(info, "shqyC"), text(info, "shqyA"), false));
            other.addProperty("townName", streetName(s, text(info, "shqyA"), text(info, text(info, "shqyS").isEmpty() ? "dwszdS" : "shqyS")));
            other.addProperty("qyxz", optionName(s, "enterpriseTypes", text(info, "qyxz")));
            StringBuilder scopes = new StringBuilder();
            for (JsonElement e : s.state.getAsJsonArray("goodsScopes")) {
                String key = e.getAsJsonObject().get("key").getAsString();
                if ("on".equals(text(info, key))) scopes.append(scopes.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("value").getAsString());
            }
            other.addProperty("ypxz", scopes.toString());
            other.addProperty("modifyApplyStatus", text(info, "modifyApplyStatus"));
            other.addProperty("cetificateAuditStatus", Integer.parseInt(account.get("certificateAuditStatus").getAsString()));
            JsonObject a = StubServer.ok("data", info.deepCopy());
            a.add("otherData", other);
            return a;
        });
        s.route("/accounts/updateAccountInfoForCompany", p -> {
            JsonObject account = me(s, p);
            if (account == null) return StubServer.error(2, "用户异常,请重新登录");
            JsonElement stored = s.state.getAsJsonObject("certifyInfos").get(account.get("userId").getAsString());
            if (stored == null) return StubServer.error(2, "尚未提交资质信息");
            JsonObject info = stored.getAsJsonObject();
            int replaced = 0;
            for (Map.Entry<String, String> e : p.entrySet()) {
                String key = e.getKey().equals("yyzzFile") ? "yyzz" : null;
                for (JsonElement l : s.state.getAsJsonArray("licences")) {
                    if (l.getAsJsonObject().get("fileKey").getAsString().equals(e.getKey())) key = l.getAsJsonObject().get("key").getAsString();
                }
                if (key == null) continue;
                if (!isImage(e.getValue())) return StubServer.error(2, "请上传图片");
                info.addProperty(key, keep(s, account, key, e.getValue()));
                info.addProperty(key + "State", 0);
                replaced++;
            }
            if (replaced == 0) return StubServer.error(2, "请上传过期证件");
            account.addProperty("overTime", "0");
            return StubServer.ok(null, null);
        });
        s.route("/accounts/applyModifyDeliveryAddress", p -> {
            JsonObject account = me(s, p);
            if (account == null) return StubServer.error(2, "用户异常,请重新登录");
            JsonElement stored = s.state.getAsJsonObject("certifyInfos").get(account.get("userId").getAsString());
            if (stored == null) return StubServer.error(2, "尚未提交资质信息");
            if (areaName(s, p.get("province"), p.get("city"), p.get("country"), false).isEmpty()) return StubServer.error(2, "请选择地址");
            if (blank(p.get("detailAddress")) || blank(p.get("reason"))) return StubServer.error(2, "请填写完整信息");
            if ("1".equals(text(stored.getAsJsonObject(), "modifyApplyStatus"))) return StubServer.error(2, "已有修改申请在审核中");
            JsonObject apply = new JsonObject();
            apply.add("userId", account.get("userId"));
            for (String key : new String[]{"province", "city", "country", "town", "detailAddress", "reason"}) apply.addProperty(key, p.getOrDefault(key, ""));
            s.state.getAsJsonArray("addressApplies").add(apply);
            stored.getAsJsonObject().addProperty("modifyApplyStatus", "1");
            return StubServer.ok(null, null);
        });

        // passwords and phone numbers
        s.route("/accounts/forgotPassword.do", p -> {
            JsonObject account = live(s, "loginName", p.get("loginName"));
            if (account == null || !account.get("mobile").getAsString().equals(p.get("mobile"))) return StubServer.error(2, "用户名与手机号不匹配");
            if (!codeOk(s, p.get("mobile"), p.get("verifyCode"))) return StubServer.error(2, "验证码错误");
            s.sentCodes.remove(p.get("mobile"));
            resetAllowed.add(p.get("mobile") + "/" + p.get("loginName"));
            return StubServer.ok(null, null);
        });
        s.route("/accounts/updatePasswordByPhone", p -> {
            if (!resetAllowed.remove(p.get("mobile") + "/" + p.get("loginName"))) return StubServer.error(2, "请先验证手机号");
            if (blank(p.get("newPassword"))) return StubServer.error(2, "请输入新密码");
            live(s, "loginName", p.get("loginName")).addProperty("password", p.get("newPassword"));
            return StubServer.ok(null, null);
        });
        s.route("/accounts/modifyPassword.do", p -> {
            JsonObject account = me(s, p);
            if (account == null) return StubServer.error(2, "用户异常,请重新登录");
            String mobile = account.get("mobile").getAsString();
            if (!mobile.equals(p.get("mobile")) || !codeOk(s, mobile, p.get("verifyCode"))) return StubServer.error(2, "验证码错误");
            if (blank(p.get("newPassword"))) return StubServer.error(2, "请输入新密码");
            s.sentCodes.remove(mobile);
            account.addProperty("password", p.get("newPassword"));
            return StubServer.ok(null, null);
        });
        s.route("/accounts/verifyAccountMobile", p -> {
            JsonObject account = me(s, p);
            if (account == null) return StubServer.error(2, "用户异常,请重新登录");
            String mobile = account.get("mobile").getAsString();
            if (!mobile.equals(p.get("mobile"))) return StubServer.error(2, "原手机号不正确");
            if (!codeOk(s, mobile, p.get("verifyCodeY"))) return StubServer.error(2, "验证码错误");
            s.sentCodes.remove(mobile);
            oldMobileProved.add(account.get("userId").getAsString());
            return StubServer.ok(null, null);
        });
        s.route("/accounts/changeAccountMobile", p -> {
            JsonObject account = me(s, p);
            if (account == null) return StubServer.error(2, "用户异常,请重新登录");
            if (!oldMobileProved.contains(account.get("userId").getAsString())) return StubServer.error(2, "请先验证原手机号");
            String mobile = p.getOrDefault("mobile", "");
            if (!codeOk(s, mobile, p.get("verifyCodeX"))) return StubServer.error(2, "验证码错误");
            if (live(s, "mobile", mobile) != null) return StubServer.error(2, "该手机号已被使用");
            s.sentCodes.remove(mobile);
            oldMobileProved.remove(account.get("userId").getAsString());
            account.addProperty("mobile", mobile);
            return StubServer.ok(null, null);
        });

        // settings and linked accounts
        s.route("/accounts/isChangeBusiness", p -> StubServer.ok("isShow",
                new JsonPrimitive(s.state.getAsJsonArray("businessSwitchAccounts").contains(new JsonPrimitive(p.getOrDefault("accountsId", ""))))));
    }

    /** The account itself (not a copy) by one of its keys. */
    static JsonObject live(StubServer s, String key, String value) {
        for (JsonElement e : s.state.getAsJsonArray("accounts")) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The account the request names (not a copy). */
    static JsonObject me(StubServer s, Map<String, String> p) {
        JsonObject copy = s.loggedIn(p);
        return copy == null ? null : live(s, "userId", copy.get("userId").getAsString());
    }

    static boolean codeOk(StubServer s, String mobile, String code) {
        String sent = s.sentCodes.get(mobile == null ? "" : mobile);
        return sent != null && sent.equals(code);
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A list of choices as the app's WriteBean reads them. */
    static JsonArray options(StubServer s, String list) {
        JsonArray out = s.array(list);
        for (JsonElement e : out) e.getAsJsonObject().addProperty("select", false);
        return out;
    }

    static String optionName(StubServer s, String list, String key) {
        for (JsonElement e : s.state.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) return e.getAsJsonObject().get("value").getAsString();
        }
        return "";
    }

    /** Whether the licence is asked of this enterprise type with these goods scopes ("on" under a scope's key). */
    static boolean needed(JsonObject licence, String enterpriseType, Map<String, String> scopes) {
        if (licence.has("enterpriseType")) return licence.get("enterpriseType").getAsString().equals(enterpriseType);
        return "on".equals(scopes.get(licence.get("scope").getAsString()));
    }

    /** Province, city and area names joined, as the region pickers show them ("" when the codes name no area). */
    static String areaName(StubServer s, String province, String city, String area, boolean areaOnly) {
        for (JsonElement pe : s.state.getAsJsonArray("provinces")) {
            JsonObject po = pe.getAsJsonObject();
            if (!po.get("code").getAsString().equals(province)) continue;
            for (JsonElement ce : po.getAsJsonArray("citySet")) {
                JsonObject co = ce.getAsJsonObject();
                if (!co.get("code").getAsString().equals(city)) continue;
                for (JsonElement ae : co.getAsJsonArray("countySet")) {
                    JsonObject ao = ae.getAsJsonObject();
                    if (ao.get("code").getAsString().equals(area)) {
                        return areaOnly ? ao.get("name").getAsString() : po.get("name").getAsString() + co.get("name").getAsString() + ao.get("name").getAsString();
                    }
                }
            }
        }
        return "";
    }

    static String streetName(StubServer s, String area, String street) {
        JsonElement streets = s.state.getAsJsonObject("streets").get(area);
        if (streets != null) {
            for (JsonElement e : streets.getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsString().equals(street)) return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** Whether the uploaded file (the path the stand-in saved it under) holds a PNG or JPEG picture. */
    static boolean isImage(String file) {
        try {
            byte[] head = file == null ? new byte[0] : Files.readAllBytes(Paths.get(file));
            return head.length > 3 && ((head[0] & 0xff) == 0x89 && head[1] == 'P' || (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8);
        } catch (IOException e) {
            return false;
        }
    }

    /** Keeps an uploaded picture of the account; returns the path the server gives it. */
    static String keep(StubServer s, JsonObject account, String what, String file) {
        JsonArray uploads = s.state.getAsJsonArray("uploads");
        String path = "/upload/" + account.get("userId").getAsString() + "/" + (uploads.size() + 1) + ".png";
        JsonObject upload = new JsonObject();
        upload.addProperty("path", path);
        upload.add("userId", account.get("userId"));
        upload.addProperty("what", what);
        try {
            upload.addProperty("size", Files.size(Paths.get(file)));
        } catch (IOException e) {
            upload.addProperty("size", 0);
        }
        uploads.add(upload);
        return path;
    }

    /** Whether the path is one the server gave to an upload of this account. */
    static boolean uploaded(StubServer s, JsonObject account, String path) {
        for (JsonElement e : s.state.getAsJsonArray("uploads")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("path").getAsString().equals(path) && u.get("userId").equals(account.get("userId"))) return true;
        }
        return false;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
