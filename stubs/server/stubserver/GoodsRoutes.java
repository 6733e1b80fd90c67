/*
 * Registers handlers on the server object that answer the app's home page, personal centre,
 * category, search, bar-code and PC-login requests from the shared JSON state; the search and
 * PC-login requests also append records to that state, in searchLogs and pcLogins.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server stand-in's answers to the home page, categories, goods lists, search, scanning, goods detail and brands. */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(StubServer s) {
        // the home page (StoreActivity): the running activity theme, the alert picture and the reward popup
        s.route("/activityTheme/getActivityTheme", p -> StubServer.ok("activityTheme", s.state.getAsJsonObject("activityTheme").deepCopy()));
        s.route("/home/activityAlertPic", p -> {
            JsonArray pics = s.array("alertPics");
            JsonObject pic = pics.size() == 0 ? new JsonObject() : pics.get(0).getAsJsonObject();
            if (pic.has("filePath")) s.absolute(pic, "filePath");
            return StubServer.ok("dataInfo", pic);
        });
        s.route("/home/getRewardPopup", p -> {
            JsonArray mine = StubServer.filter(s.array("rewards"), "userId", p.get("accountsId"));
            if (mine.size() == 0) return StubServer.ok(null, null);
            JsonObject reward = mine.get(0).getAsJsonObject();
            JsonObject a = StubServer.error(reward.get("errorNo").getAsInt(), "");
            a.add("filePath", reward.get("filePath"));
            a.add("reward", reward.get("reward"));
            return a;
        });

        // the personal centre: chain store, VIP state, agreement account (its order counts: OrderRoutes)
        s.route("/accounts/isChainDrugStores", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            return StubServer.ok("chain", new JsonPrimitive(chain(s, account) ? "1" : "0"));
        });
        s.route("/accounts/isAgreementAccount", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            boolean chain = chain(s, account);
            JsonObject a = StubServer.ok("isChain", new JsonPrimitive(chain));
            a.addProperty("isChainZdAndFd", chain ? 1 : -1);
            a.addProperty("isAgreementAccount", false);
            a.addProperty("vip", vip(s, account) != null);
            return a;
        });
        s.route("/vip/getVipState", p -> {
            JsonObject account = s.account("userId", p.get("accountId"));
            if (account == null) return StubServer.error(2, "用户不存在");
            JsonObject vip = vip(s, account);
            if (vip == null) return StubServer.ok("isVip", new JsonPrimitive("0"));
            LocalDate expires = LocalDate.parse(vip.get("expireDate").getAsString());
            LocalDate today = LocalDate.now();
            JsonObject a = StubServer.ok("isVip", new JsonPrimitive(expires.isBefore(today) ? "2" : "1"));
            a.addProperty("vipMsg", expires.isBefore(today) ? String.valueOf(ChronoUnit.DAYS.between(expires, today)) : expires.toString());
            return a;
        });

        // categories and goods lists
        s.route("/goods/getAllGoodsTypeByOrgId", p -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : s.array("categories")) {
                JsonObject type = new JsonObject();
                type.add("typeId", e.getAsJsonObject().get("id"));
                type.add("typeName", e.getAsJsonObject().get("name"));
                types.add(type);
            }
            return StubServer.ok("typeList", types);
        });
        s.route("/goods/search.do", p -> {
            JsonObject account = s.loggedIn(p);
            String key = p.getOrDefault("key", "").trim();
            if (account != null && !key.isEmpty()) {
                JsonObject log = new JsonObject();
                log.add("userId", account.get("userId"));
                log.addProperty("searchKey", key);
                s.state.getAsJsonArray("searchLogs").add(log);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.array("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (matches(s, g, p)) found.add(g);
            }
            if ("1".equals(p.get("isSalesVolume"))) found.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
            Set<String> manufacturers = new LinkedHashSet<>();
            for (JsonObject g : found) manufacturers.add(g.get("manufacturer").getAsString());
            JsonArray list = new JsonArray();
            for (JsonObject g : found) {
                String manufacturer = p.getOrDefault("manufacturer", "");
                if (manufacturer.isEmpty() || manufacturer.equals(g.get("manufacturer").getAsString())) list.add(commodity(s, g));
            }
            JsonObject a = StubServer.ok("searchData", StubServer.page(list, p, "pageNum"));
            JsonArray names = new JsonArray();
            for (String m : manufacturers) names.add(m);
            a.add("manufacturers", names);
            a.add("agentTypeList", new JsonArray());
            return a;
        });

        // search: hot keys and goods name suggestions; non-medicine types for the H5 lists
        s.route("/goods/searchLogs", p -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : s.array("searchLogs")) counts.merge(e.getAsJsonObject().get("searchKey").getAsString(), 1, Integer::sum);
            List<Map.Entry<String, Integer>> keys = new ArrayList<>(counts.entrySet());
            keys.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray hot = new JsonArray();
            for (Map.Entry<String, Integer> k : keys.subList(0, Math.min(10, keys.size()))) {
                JsonObject key = new JsonObject();
                key.addProperty("searchKey", k.getKey());
                hot.add(key);
            }
            return StubServer.ok("searchKeyData", hot);
        });
        s.route("/goods/getGoodsNameList", p -> {
            String name = p.getOrDefault("goodsName", "").trim();
            JsonArray names = new JsonArray();
            for (JsonElement e : s.array("goods")) {
                String goodsName = e.getAsJsonObject().get("goodsName").getAsString();
                if (!name.isEmpty() && goodsName.contains(name)) {
                    JsonObject n = new JsonObject();
                    n.addProperty("goodsName", goodsName);
                    names.add(n);
                }
            }
            return StubServer.ok("dataInfo", names);
        });
        s.route("/goods/getNoMedicineType", p -> {
            String type = p.getOrDefault("drugsType", "");
            JsonArray types = type.isEmpty() ? s.array("noMedicineTypes") : StubServer.filter(s.array("noMedicineTypes"), "drugsType", type);
            return StubServer.ok("noMedicineList", types);
        });

        // scanning a goods bar code
        s.route("/goods/getGoodIdByBarCode", p -> {
            JsonArray found = StubServer.filter(s.array("goods"), "barCode", p.get("barCode"));
            if (found.size() == 0) return StubServer.error(2, "未找到该商品");
            return StubServer.ok("goodId", found.get(0).getAsJsonObject().get("goodsId"));
        });

        // a PC-login QR code: the address it holds, with the scanning account, confirms that PC's login
        s.route("/scan/login", p -> {
            JsonObject account = s.account("userId", p.get("accountId"));
            if (account == null) return StubServer.error(2, "请先登录");
            if (p.getOrDefault("code", "").isEmpty()) return StubServer.error(2, "二维码已失效");
            JsonObject login = new JsonObject();
            login.addProperty("code", p.get("code"));
            login.add("accountId", account.get("userId"));
            s.state.getAsJsonArray("pcLogins").add(login);
            return StubServer.ok(null, null);
        });

    }

    /** Whether the goods pass the search's filters: category, brand, supplier, keyword. */
    private static boolean matches(StubServer s, JsonObject g, Map<String, String> p) {
        String category = name(s, "categories", g.get("categoryId").getAsString());
        String brand = name(s, "brands", g.get("brandId").getAsString());
        String senior = p.getOrDefault("senior", "");
        if (!senior.isEmpty() && !senior.equals(category)) return false;
        String brandName = p.getOrDefault("brand", "");
        if (!brandName.isEmpty() && !brandName.equals(brand)) return false;
        String shop = p.getOrDefault("shopId", "");
        if (!shop.isEmpty() && !shop.equals(g.get("supplierId").getAsString())) return false;
        String key = p.getOrDefault("key", "").trim();
        return key.isEmpty() || g.get("goodsName").getAsString().contains(key) || g.get("manufacturer").getAsString().contains(key)
                || key.equals(category) || key.equals(brand);
    }

    /** The goods as the app's CommodityBean reads them. */
    private static JsonObject commodity(StubServer s, JsonObject g) {
        JsonObject c = new JsonObject();
        c.add("searchId", g.get("goodsId"));
        c.add("name", g.get("goodsName"));
        c.add("specifications", g.get("spec"));
        c.add("manufacturer", g.get("manufacturer"));
        c.addProperty("stock", g.get("stock").getAsString());
        c.add("memberPrice", g.get("price"));
        c.add("resellPrice", g.get("price"));
        c.addProperty("minSellCount", g.get("minSellCount").getAsString());
        c.addProperty("shopName", name(s, "suppliers", g.get("supplierId").getAsString()));
        return c;
    }

    private static String name(StubServer s, String list, String id) {
        JsonArray found = StubServer.filter(s.array(list), "id", id);
        return found.size() == 0 ? "" : found.get(0).getAsJsonObject().get("name").getAsString();
    }

    private static boolean chain(StubServer s, JsonObject account) {
        return s.state.getAsJsonArray("chainDrugStores").contains(account.get("userId"));
    }

    private static JsonObject vip(StubServer s, JsonObject account) {
        JsonArray found = s.mine("vips", account);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }
}
