package stubserver;

import static stubserver.StubServer.error;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The server stand-in's answers to purchase requisitions, account period, bank cards, withdrawals, suppliers and their shops, messages, customer service and push. */
final class ServiceRoutes {

    /** Requisition states as the app numbers them, and the labels the list shows. */
    private static final String[] PURCHASE_STATES = {"已提交", "已退回", "已下单", "已发货", "已收货"};

    private ServiceRoutes() {
    }

    static void register(StubServer s) {
        purchaseRequisitions(s);
    }

    // ---- chain stores: purchase requisitions (需求单) ----

    private static void purchaseRequisitions(StubServer s) {
        s.route("/accounts/isAgreementAccount", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject chain = s.state.getAsJsonObject("chainStores").getAsJsonObject(account.get("userId").getAsString());
            JsonObject a = ok(null, null);
            a.addProperty("isChain", chain != null && chain.get("isChain").getAsBoolean());
            a.addProperty("isChainZdAndFd", chain == null ? -1 : chain.get("isChainZdAndFd").getAsInt());
            a.addProperty("isAgreementAccount", chain != null && chain.get("isAgreementAccount").getAsBoolean());
            return a;
        });
        s.route("/auth/orders/queryPurchaseOrdersStatus", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            int[] counts = new int[PURCHASE_STATES.length];
            JsonArray mine = requisitions(s, account);
            for (JsonElement e : mine) counts[e.getAsJsonObject().get("purchaseOrderState").getAsInt()]++;
            JsonObject a = ok("countAll", new JsonPrimitive(mine.size()));
            a.addProperty("countPaying", counts[0]);
            a.addProperty("countPaid", counts[2]);
            a.addProperty("countDelivered", counts[3]);
            a.addProperty("countReceived", counts[4]);
            a.addProperty("countOther", counts[1]);
            return a;
        });
        s.route("/auth/orders/getPurchaseOrders", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            String state = p.getOrDefault("purchaseOrderState", ""), search = p.getOrDefault("purchaseSearch", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : requisitions(s, account)) {
                JsonObject r = e.getAsJsonObject();
                if (!state.isEmpty() && !r.get("purchaseOrderState").getAsString().equals(state)) continue;
                if (!search.isEmpty() && !r.get("oid").getAsString().contains(search) && !r.get("companyNameBk").getAsString().contains(search)) continue;
                found.add(r);
            }
            found.sort((x, y) -> Long.compare(y.get("creatTime").getAsLong(), x.get("creatTime").getAsLong()));
            JsonArray all = new JsonArray();
            for (JsonObject r : found) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "oid", "orderId", "creatTime", "companyNameBk", "purchaseOrderState"}) row.add(key, r.get(key));
                row.addProperty("purchaseState", PURCHASE_STATES[r.get("purchaseOrderState").getAsInt()]);
                row.addProperty("goodsTotalAmount", total(s, r.getAsJsonArray("goods")).toPlainString());
                all.add(row);
            }
            return ok("purchaseOrdersInfoList", StubServer.page(all, withPageSize(p, "showCount"), "currentPage"));
        });
        s.route("/auth/orders/getPurchaseOrdersDetail", p -> {
            JsonObject r = requisition(s, p, "id", p.get("purchaseOrderId"));
            if (r == null) return error(2, "需求单不存在");
            JsonObject a = ok("goodsList", goodsLines(s, r.getAsJsonArray("goods")));
            a.add("largessList", goodsLines(s, r.getAsJsonArray("largess")));
            return a;
        });
        s.route("/auth/orders/updatePurchaseOrderStatus", p -> {
            JsonObject r = requisition(s, p, "oid", p.get("oid"));
            if (r == null) return error(2, "需求单不存在");
            // a head office returns a submitted requisition to its store (the only change the app asks for)
            if (!"1".equals(p.get("purchaseOrderState")) || r.get("purchaseOrderState").getAsInt() != 0) return error(2, "仅限已提交的需求单可退回");
            r.addProperty("purchaseOrderState", 1);
            return error(0, "退回成功");
        });
        s.route("/auth/orders/deletePurchaseOrder", p -> {
            JsonObject r = requisition(s, p, "id", p.get("purchaseOrderId"));
            if (r == null) return error(2, "需求单不存在");
            if (r.get("purchaseOrderState").getAsInt() != 1) return error(2, "仅限已退回的需求单可删除");
            s.state.getAsJsonArray("purchaseOrders").remove(r);
            return error(0, "删除成功");
        });
        s.route("/auth/orders/createPurchaseOrder", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            // the goods of the requisitions named, as the order page takes them: ids of the goods in stock, and hints for the rest
            List<String> goods = new ArrayList<>(), largess = new ArrayList<>(), hints = new ArrayList<>();
            for (String oid : p.getOrDefault("oidListStr", "").split(",")) {
                if (oid.isEmpty()) continue;
                JsonObject r = requisition(s, p, "oid", oid);
                if (r == null || r.get("purchaseOrderState").getAsInt() != 0) return error(2, "需求单" + oid + "不可下单");
                for (JsonElement e : r.getAsJsonArray("goods")) {
                    JsonObject g = goods(s, e.getAsJsonObject().get("goodsId").getAsString());
                    if (g.get("stock").getAsInt() < e.getAsJsonObject().get("count").getAsInt()) hints.add(g.get("goodsName").getAsString() + "库存不足");
                    else if (!goods.contains(g.get("goodsId").getAsString())) goods.add(g.get("goodsId").getAsString());
                }
                for (JsonElement e : r.getAsJsonArray("largess")) largess.add(e.getAsJsonObject().get("goodsId").getAsString());
            }
            JsonObject a = ok("goodsList", new JsonPrimitive(String.join(",", goods)));
            a.addProperty("largessGoodsIdList", String.join(",", largess));
            a.addProperty("hints", hints.isEmpty() ? "" : String.join("，", hints) + "，是否继续下单？");
            return a;
        });
        s.route("/auth/orders/getPackageOrderId", p -> {
            JsonObject r = requisition(s, p, "orderId", p.get("orderId"));
            if (r == null) return error(2, "订单不存在");
            JsonObject a = ok("type", new JsonPrimitive(r.get("purchaseOrderState").getAsInt() >= 3 ? 0 : 1));
            a.addProperty("text", r.get("purchaseOrderState").getAsInt() >= 3 ? r.get("orderId").getAsString() : "暂无物流信息");
            return a;
        });
    }

    /** The requisitions the account's stores sent (live objects of the state). */
    private static JsonArray requisitions(StubServer s, JsonObject account) {
        return filter(s.state.getAsJsonArray("purchaseOrders"), "userId", account.get("userId").getAsString());
    }

    private static JsonObject requisition(StubServer s, Map<String, String> p, String key, String value) {
        JsonObject account = s.loggedIn(p);
        if (account == null) return null;
        JsonArray found = filter(requisitions(s, account), key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    static JsonObject goods(StubServer s, String goodsId) {
        JsonArray found = filter(s.state.getAsJsonArray("goods"), "goodsId", goodsId);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static String supplierName(StubServer s, String supplierId) {
        JsonArray found = filter(s.state.getAsJsonArray("suppliers"), "id", supplierId);
        return found.size() == 0 ? "" : found.get(0).getAsJsonObject().get("name").getAsString();
    }

    /** Goods lines ({goodsId, count}) as the detail lists show them. */
    private static JsonArray goodsLines(StubServer s, JsonArray lines) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject g = goods(s, e.getAsJsonObject().get("goodsId").getAsString());
            JsonObject line = new JsonObject();
            line.add("goodsName", g.get("goodsName"));
            line.add("specification", g.get("spec"));
            line.add("count", e.getAsJsonObject().get("count"));
            line.add("dealPrice", g.get("price"));
            line.addProperty("supplierName", supplierName(s, g.get("supplierId").getAsString()));
            out.add(line);
        }
        return out;
    }

    private static BigDecimal total(StubServer s, JsonArray lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject g = goods(s, e.getAsJsonObject().get("goodsId").getAsString());
            sum = sum.add(new BigDecimal(g.get("price").getAsString()).multiply(new BigDecimal(e.getAsJsonObject().get("count").getAsInt())));
        }
        return sum.setScale(2);
    }

    /** The request's parameters with its page size under the name the app sends it. */
    private static Map<String, String> withPageSize(Map<String, String> p, String sizeKey) {
        Map<String, String> q = new java.util.HashMap<>(p);
        if (p.containsKey(sizeKey)) q.put("pageSize", p.get(sizeKey));
        return q;
    }
}
