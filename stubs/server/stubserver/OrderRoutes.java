/*
 * Answers the app's requests about followed goods, browsing and purchase history, the cart,
 * orders, payment, invoices, logistics and returns, by registering handlers on the StubServer that
 * turn a map of request parameters into a JSON answer built with StubServer.ok or
 * StubServer.error. The handlers read and change the live objects in s.state, so a change persists
 * into later requests: adding to the cart fills state.carts, submitting an order moves the chosen
 * lines into per-supplier orders, lowers goods stock and may add an unpaid period bill, payment
 * moves an order from status 2 onward, and cancelling restores stock and drops that order's bills.
 * Most order lookups go through a helper that returns an order only when it belongs to the
 * logged-in user. Money is summed as BigDecimal from the goods lines, freight and any on-account
 * amount, then printed with two decimals rounded half up, and the PDFs it shares are assembled in
 * memory and stored in s.files under the path it returns.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's answers to followed goods, footprints, the cart, orders, payment, invoices, logistics and returns.
 * State: the cart per userId in state.carts ([{goodsId, quantity}]), orders in state.orders (one per supplier, the goods
 * bought with their price), followed goods, browse marks, bank cards, returns; the balance is the PingAn account's
 * (bankAccounts) and account-period credit the credit lines with their bills (credits, periodBills).
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        // followed goods, footprint, purchase history
        s.route("/concernedGoods/concernedGoodsList.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.mine("concernedGoods", account)) {
                JsonObject g = goods(s, str(e, "goodsId"));
                JsonObject a = new JsonObject();
                a.add("concernedId", e.getAsJsonObject().get("concernedId"));
                a.add("goodsId", g.get("goodsId"));
                a.add("goodsName", g.get("goodsName"));
                a.add("specification", g.get("spec"));
                a.add("manufacturer", g.get("manufacturer"));
                a.add("productionAddress", g.get("manufacturer"));
                a.addProperty("quantity", g.get("stock").getAsString());
                a.addProperty("isPublish", g.get("stock").getAsInt() > 0 ? "1" : "0");
                a.add("memberPrice", g.get("price"));
                a.add("currPrice", g.get("price"));
                a.add("sellPrice", g.get("price"));
                a.addProperty("minSellCount", g.get("minSellCount").getAsString());
                a.addProperty("pictureUrl", picture(g));
                list.add(a);
            }
            return StubServer.ok("data", StubServer.page(list, p, "pageNum"));
        });
        s.route("/concernedGoods/concernGoods.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            for (String id : split(p.get("goodsId"))) {
                if (goods(s, id) == null) return StubServer.error(2, "商品不存在");
                if (StubServer.filter(s.mine("concernedGoods", account), "goodsId", id).size() > 0) continue;
                JsonObject c = new JsonObject();
                c.addProperty("concernedId", "c" + id + "-" + account.get("userId").getAsString());
                c.add("userId", account.get("userId"));
                c.addProperty("goodsId", id);
                s.state.getAsJsonArray("concernedGoods").add(c);
            }
            return StubServer.ok(null, null);
        });
        s.route("/concernedGoods/cancelConcerned.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            List<String> ids = split(p.get("ids"));
            JsonArray all = s.state.getAsJsonArray("concernedGoods");
            int before = all.size();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (ids.contains(str(c, "concernedId")) && str(c, "userId").equals(account.get("userId").getAsString())) all.remove(i);
            }
            return all.size() == before ? StubServer.error(2, "未找到关注的商品") : StubServer.ok(null, null);
        });
        s.route("/browseMark/getListByAccountId", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            List<JsonElement> marks = new ArrayList<>();
            s.mine("browseMarks", account).forEach(marks::add);
            marks.sort((a, b) -> str(b, "addTime").compareTo(str(a, "addTime")));
            String before = p.getOrDefault("dateStr", "");
            for (JsonElement m : marks) {
                if (!before.isEmpty() && str(m, "date").compareTo(before) >= 0) continue;
                JsonObject g = goods(s, str(m, "goodsId"));
                JsonObject f = new JsonObject();
                f.add("goodsId", g.get("goodsId"));
                f.add("goodsName", g.get("goodsName"));
                f.add("specification", g.get("spec"));
                f.add("productionFactory", g.get("manufacturer"));
                f.add("memberPrice", g.get("price"));
                f.addProperty("pictureUrl", picture(g));
                f.add("addTime", m.getAsJsonObject().get("addTime"));
                byDate.computeIfAbsent(str(m, "date"), d -> new JsonArray()).add(f);
            }
            JsonArray dates = new JsonArray();
            String end = "";
            for (Map.Entry<String, JsonArray> d : byDate.entrySet()) {
                if (dates.size() == StubServer.number(p.get("pageSize"), 3)) break;
                JsonObject day = new JsonObject();
                day.addProperty("date", d.getKey());
                day.add("list", d.getValue());
                dates.add(day);
                end = d.getKey();
            }
            JsonObject a = StubServer.ok("dateList", dates);
            a.addProperty("endTime", end);
            return a;
        });
        s.route("/goods/historyGoods.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            Map<String, JsonObject> bought = new LinkedHashMap<>();
            for (JsonObject o : orders(s, account)) {
                if (Arrays.asList("2", "11").contains(str(o, "orderStatus"))) continue;
                for (JsonElement line : o.getAsJsonArray("goods")) {
                    JsonObject g = goods(s, str(line, "goodsId"));
                    if (!g.get("goodsName").getAsString().contains(p.getOrDefault("goodsName", ""))) continue;
                    JsonObject h = bought.computeIfAbsent(str(line, "goodsId"), id -> {
                        JsonObject n = new JsonObject();
                        n.add("goodsId", g.get("goodsId"));
                        n.add("goodsName", g.get("goodsName"));
                        n.add("specification", g.get("spec"));
                        n.add("factory", g.get("manufacturer"));
                        n.addProperty("picture", picture(g));
                        n.addProperty("count", "0");
                        n.addProperty("subTotal", "0.00");
                        return n;
                    });
                    int count = line.getAsJsonObject().get("count").getAsInt();
                    h.addProperty("count", String.valueOf(Integer.parseInt(str(h, "count")) + count));
                    h.addProperty("subTotal", money(new BigDecimal(str(h, "subTotal")).add(new BigDecimal(str(line, "price")).multiply(BigDecimal.valueOf(count)))));
                }
            }
            JsonArray list = new JsonArray();
            bought.values().forEach(list::add);
            JsonObject a = StubServer.ok("result", pageOf(list, p.get("showCount"), p.get("currentPage")));
            return a;
        });

        // the cart (the H5 cart page reads it; re-buy, copy and followed goods add to it)
        s.route("/shoppingCart/addCart.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonObject problem = addToCart(s, account.get("userId").getAsString(), split(p.get("goodsId")), split(p.get("quantity")));
            return problem != null ? problem : StubServer.ok("count", new JsonPrimitive(cart(s, account.get("userId").getAsString()).size()));
        });
        s.route("/shoppingCart/addCartList.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            // the goods of the requisitions named, at their counts
            List<String> ids = new ArrayList<>(), counts = new ArrayList<>();
            for (String oid : split(p.get("oid"))) {
                JsonObject r = ServiceRoutes.requisition(s, p, "oid", oid);
                if (r == null) return StubServer.error(2, "需求单不存在");
                for (JsonElement l : r.getAsJsonArray("goods")) {
                    ids.add(str(l, "goodsId"));
                    counts.add(str(l, "count"));
                }
            }
            JsonObject problem = addToCart(s, account.get("userId").getAsString(), ids, counts);
            if (problem != null) return problem;
            JsonObject a = StubServer.ok(null, null);
            a.addProperty("errorInfo", "需求单商品已加入购物车");
            return a;
        });
        s.route("/shoppingCart/newCartList", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray datas = new JsonArray();
            for (JsonElement line : cart(s, account.get("userId").getAsString())) {
                JsonObject g = goods(s, str(line, "goodsId"));
                JsonObject d = new JsonObject();
                d.add("goodsId", g.get("goodsId"));
                d.add("goodsName", g.get("goodsName"));
                d.add("quantity", line.getAsJsonObject().get("quantity"));
                d.add("price", g.get("price"));
                d.add("supplierId", g.get("supplierId"));
                datas.add(d);
            }
            return StubServer.ok("datas", datas);
        });

        // the confirm-order page (order.html) submits the goods chosen in the cart, or in the requisitions named
        // (oidListStr); the app then reads the order
        s.route("/auth/orders/saveV2", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            String userId = account.get("userId").getAsString();
            List<String> chosen = split(p.get("goodsList")), named = split(p.get("oidListStr"));
            JsonArray from = named.isEmpty() ? cart(s, userId) : new JsonArray();
            for (String oid : named) {
                JsonObject r = ServiceRoutes.requisition(s, p, "oid", oid);
                if (r == null || r.get("purchaseOrderState").getAsInt() != 0) return StubServer.error(2, "需求单" + oid + "不可下单");
                for (JsonElement l : r.getAsJsonArray("goods")) add(from, str(l, "goodsId"), l.getAsJsonObject().get("count").getAsInt());
            }
            Map<String, List<JsonObject>> bySupplier = new LinkedHashMap<>();
            for (JsonElement line : from) {
                if (!chosen.contains(str(line, "goodsId"))) continue;
                JsonObject g = goods(s, str(line, "goodsId"));
                if (g.get("stock").getAsInt() < line.getAsJsonObject().get("quantity").getAsInt()) return StubServer.error(2, g.get("goodsName").getAsString() + " 库存不足，无法下单");
                bySupplier.computeIfAbsent(g.get("supplierId").getAsString(), k -> new ArrayList<>()).add(line.getAsJsonObject());
            }
            if (bySupplier.isEmpty()) return StubServer.error(2, "请选择要购买的商品");
            String payType = p.getOrDefault("orderPayType", "1").isEmpty() ? "1" : p.get("orderPayType");
            List<JsonObject> made = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : bySupplier.entrySet()) {
                JsonObject o = new JsonObject();
                int n = s.state.getAsJsonArray("orders").size() + 1;
                o.addProperty("orderId", String.valueOf(9000 + n));
                o.addProperty("oid", "SX" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", n));
                o.addProperty("userId", userId);
                o.addProperty("supplierId", e.getKey());
                o.addProperty("orderStatus", "3".equals(payType) ? "3" : "2");
                o.addProperty("orderPayType", payType);
                o.addProperty("addTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                o.addProperty("isReturn", "0");
                o.addProperty("remark", p.getOrDefault("remarkCustomer", ""));
                o.addProperty("oidListStr", p.getOrDefault("oidListStr", ""));
                o.add("invoices", new JsonArray());
                JsonArray lines = new JsonArray();
                for (JsonObject line : e.getValue()) {
                    JsonObject g = goods(s, str(line, "goodsId"));
                    JsonObject l = new JsonObject();
                    l.add("goodsId", g.get("goodsId"));
                    l.add("count", line.get("quantity"));
                    l.add("price", g.get("price"));
                    lines.add(l);
                    g.addProperty("stock", g.get("stock").getAsInt() - line.get("quantity").getAsInt());
                    if (named.isEmpty()) cart(s, userId).remove(line);
                }
                o.add("goods", lines);
                o.addProperty("freight", money(total(o).compareTo(new BigDecimal("50")) < 0 ? new BigDecimal("5") : BigDecimal.ZERO));
                if ("4".equals(payType)) {
                    // on account with the supplier, as far as the credit line reaches: a bill to repay; the rest is paid online
                    BigDecimal period = credit(s, userId, e.getKey()).min(payable(o));
                    o.addProperty("periodAmount", money(period));
                    if (period.signum() > 0) {
                        JsonObject bill = new JsonObject();
                        for (String k : Arrays.asList("oid", "userId", "supplierId")) bill.add(k, o.get(k));
                        bill.addProperty("addTime", LocalDate.now().toString());
                        bill.addProperty("amountPayable", money(period));
                        bill.addProperty("amountPaid", "0.00");
                        bill.addProperty("isEphedrineOrder", "");
                        bill.addProperty("state", "unpaid");
                        s.state.getAsJsonArray("periodBills").add(bill);
                    }
                }
                s.state.getAsJsonArray("orders").add(o);
                made.add(o);
            }
            for (String oid : named) {
                JsonObject r = ServiceRoutes.requisition(s, p, "oid", oid);
                r.addProperty("purchaseOrderState", 2);
                r.add("orderId", made.get(0).get("orderId"));
            }
            JsonObject a = StubServer.ok("orderId", made.get(0).get("orderId"));
            a.add("oid", made.get(0).get("oid"));
            return a;
        });
        s.route("/auth/orders/getThisOrderDetail", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            JsonObject a = StubServer.ok("amountPayable", new JsonPrimitive(money(payable(o))));
            a.addProperty("isApprove", buysFromASupplier(s, str(o, "userId")) ? "1" : "0");
            a.addProperty("fristOrderReduceAmountPrice", "0.00");
            a.addProperty("appNewOrderYH", "0.00");
            a.add("oid", o.get("oid"));
            return a;
        });
        s.route("/auth/orders/getOrderToWX", p -> {
            List<String> lines = new ArrayList<>();
            for (String id : split(p.get("goodsIds"))) {
                JsonObject g = goods(s, id);
                if (g != null) lines.add(id + "  " + g.get("spec").getAsString() + "  " + g.get("price").getAsString());
            }
            if (lines.isEmpty()) return StubServer.error(2, "暂时无法分享订单");
            lines.add("freight " + p.getOrDefault("yf", "") + "  total " + p.getOrDefault("totalAmount", ""));
            return StubServer.ok("url", new JsonPrimitive(pdf(s, "/files/share/cart-" + System.nanoTime() + ".pdf", lines)));
        });

        // paying an order
        s.route("/auth/orders/useBalancePay", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            BigDecimal balance = balance(s, str(o, "userId")), due = payable(o);
            BigDecimal used = "1".equals(p.get("status")) ? balance.min(due) : BigDecimal.ZERO;
            JsonObject a = StubServer.ok("totalBalanceAmount", new JsonPrimitive(money(balance)));
            a.addProperty("balancePayAmount", money(used));
            a.addProperty("thirdShouldPayAmount", money(due.subtract(used)));
            a.addProperty("isNeedBalancePayType", used.compareTo(due) == 0 && due.signum() > 0);
            return a;
        });
        s.route("/quickPay/isShowOrNot", p -> StubServer.ok("isShow", new JsonPrimitive(s.state.getAsJsonArray("bankCards").size() > 0 ? "1" : "0")));
        s.route("/aliPay/getSysParam", p -> {
            if ("PAY_TYPE_FOR_APP".equals(p.get("paramKey"))) return StubServer.ok("data", s.array("payChannels"));
            if ("PAY_TYPE_INCLUDE__OFFLINE".equals(p.get("paramKey"))) {
                JsonArray data = new JsonArray();
                data.add(s.state.get("offlinePayment"));
                return StubServer.ok("data", data);
            }
            return StubServer.error(2, "参数不存在");
        });
        s.route("/aliPay/pay_url", p -> {
            JsonObject o = order(s, p, "oid", p.get("oid"));
            if (o == null) return StubServer.error(2, "订单不存在");
            if (!"2".equals(str(o, "orderStatus"))) return StubServer.error(2, "订单状态已改变，请刷新");
            String amount = money(payable(o));
            if ("2".equals(p.get("payType"))) {
                // The stand-in has no merchant key to sign with: WeChat refuses this request
                JsonObject msg = new JsonObject();
                msg.addProperty("appid", "YOUR_WECHAT_APP_ID");
                msg.addProperty("partnerid", "stub-partner");
                msg.addProperty("prepayid", "wx" + str(o, "oid"));
                msg.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
                msg.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                msg.addProperty("package", "Sign=WXPay");
                msg.addProperty("sign", "");
                return StubServer.ok("msg", msg);
            }
            // An order string without a signature: Alipay's SDK refuses it
            return StubServer.ok("orderStr", new JsonPrimitive("app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + str(o, "oid") + "\",\"total_amount\":\"" + amount + "\"}", StandardCharsets.UTF_8)));
        });
        s.route("/aliPay/pingAnBalancePay", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            if (!"2".equals(str(o, "orderStatus"))) return StubServer.error(2, "订单状态已改变，请刷新");
            BigDecimal balance = balance(s, str(o, "userId"));
            if (balance.compareTo(payable(o)) < 0) return StubServer.error(2, "余额不足");
            s.state.getAsJsonObject("bankAccounts").getAsJsonObject(str(o, "userId")).addProperty("totalBalance", money(balance.subtract(payable(o))));
            paid(o, "余额支付");
            return StubServer.ok(null, null);
        });
        s.route("/quickPay/queryBindingAcctNo", p -> {
            JsonObject account = s.loggedIn(p);
            return account == null ? StubServer.error(2, "请先登录") : StubServer.ok("dataList", s.mine("bankCards", account));
        });
        s.route("/quickPay/binding", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonObject a = StubServer.ok("pabankBindingUrl", new JsonPrimitive(s.url() + "/quickPay/bindingForm"));
            a.addProperty("pabankBindingUrl_real", s.url() + "/quickPay/bindingForm");
            a.addProperty("orig", account.get("userId").getAsString());
            a.addProperty("sign", Long.toHexString(s.random.nextLong()));
            a.addProperty("returnurl", s.url() + "/quickPay/bound");
            return a;
        });
        // the bank's add-card page, as the app posts to it (orig, sign, returnurl): a form that posts the card to returnurl
        s.html("/quickPay/bindingForm", p -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>添加银行卡</title></head><body>"
                + "<form method=\"post\" action=\"" + escape(p.getOrDefault("returnurl", "")) + "\">"
                + "<input type=\"hidden\" name=\"orig\" value=\"" + escape(p.getOrDefault("orig", "")) + "\">"
                + "<input type=\"hidden\" name=\"sign\" value=\"" + escape(p.getOrDefault("sign", "")) + "\">"
                + "<p>银行卡号 <input name=\"accNo\"></p><p>预留手机号 <input name=\"telephone\"></p>"
                + "<button type=\"submit\">绑定</button></form></body></html>");
        // where that form posts: the card, bound to the account the form was made for (orig)
        s.html("/quickPay/bound", p -> {
            String number = p.getOrDefault("accNo", "").replace(" ", ""), userId = p.getOrDefault("orig", "");
            JsonArray cards = s.state.getAsJsonArray("bankCards");
            if (number.length() < 4) return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>请输入银行卡号</p></body></html>";
            JsonObject card = new JsonObject();
            card.addProperty("userId", userId);
            card.addProperty("accNo", "**** **** **** " + number.substring(number.length() - 4));
            card.addProperty("bankType", "1");
            card.addProperty("openId", "op-" + userId + "-" + (cards.size() + 1));
            card.addProperty("telephone", p.getOrDefault("telephone", ""));
            cards.add(card);
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>绑定成功</p></body></html>";
        });
        s.route("/quickPay/sendMsg", p -> {
            JsonObject card = card(s, p);
            if (card == null) return StubServer.error(2, "银行卡不存在");
            if (order(s, p, "orderId", p.get("orderId")) == null) return StubServer.error(2, "订单不存在");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.sentCodes.put(str(card, "telephone"), code);
            System.out.println("stub server: SMS to " + str(card, "telephone") + ": " + code);
            return StubServer.ok(null, null);
        });
        s.route("/quickPay/pay", p -> {
            JsonObject card = card(s, p);
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (card == null || o == null) return StubServer.error(2, "支付信息有误");
            String code = s.sentCodes.get(str(card, "telephone"));
            if (code == null || !code.equals(p.get("verifyCode"))) return StubServer.error(2, "验证码错误");
            if (!"2".equals(str(o, "orderStatus"))) return StubServer.error(2, "订单状态已改变，请刷新");
            s.sentCodes.remove(str(card, "telephone"));
            paid(o, "快捷支付");
            return StubServer.ok(null, null);
        });
        s.route("/luckDraw/getMyLuckDrawCount", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonObject chances = s.state.getAsJsonObject("luckDraws").getAsJsonObject(account.get("userId").getAsString());
            if (chances == null) return StubServer.ok("count", new JsonPrimitive(0));
            JsonObject a = chances.deepCopy();
            a.addProperty("errorNo", 0);
            a.addProperty("errorInfo", "");
            return a;
        });
        s.route("/accounts/getSupplierUserReceivables", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            // the supplier's receiving account, as its credit line with the user names it
            JsonObject line = creditLine(s, str(o, "userId"), str(o, "supplierId"));
            if (line == null) return StubServer.error(2, "供应商暂未设置收款账户");
            JsonObject data = new JsonObject();
            data.add("receivablesOpenAcctName", line.get("payee"));
            data.add("receivablesOpenAcctBankName", line.get("depositBank"));
            data.add("receivablesOpenAcctNo", line.get("account"));
            return StubServer.ok("data", data);
        });
        s.route("/imputOfflinePayment/saveOfflinePayment", p -> {
            // The upload names no account (multipart: oid and the proofs); the order number says whose it is
            JsonObject o = null;
            for (JsonElement e : s.state.getAsJsonArray("orders")) if (str(e, "oid").equals(p.getOrDefault("oid", ""))) o = e.getAsJsonObject();
            if (o == null) return StubServer.error(2, "订单不存在");
            JsonArray proofs = new JsonArray();
            for (String part : Arrays.asList("sy001File", "sy002File", "sy003File")) if (p.get(part) != null) proofs.add(p.get(part));
            if (proofs.size() == 0) return StubServer.error(2, "请至少上传一张支付凭证");
            if (!"2".equals(str(o, "orderStatus"))) return StubServer.error(2, "订单状态已改变，请刷新");
            o.add("paymentProofs", proofs);
            o.addProperty("orderStatus", "14");
            return StubServer.ok(null, null);
        });
        s.route("/auth/orders/queryOrderPayAmount", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            JsonObject a = StubServer.ok("amountPayAble", new JsonPrimitive(money(payable(o))));
            a.addProperty("zhangQiAmountPayAble", o.has("periodAmount") ? str(o, "periodAmount") : "0.00");
            a.addProperty("totalFristOrderReduceAmount", "0.00");
            return a;
        });
        s.route("/auth/orders/getOidListStr", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            return StubServer.ok("oidListStr", new JsonPrimitive(o == null || !o.has("oidListStr") ? "" : str(o, "oidListStr")));
        });
        s.route("/auth/orders/createPurchasePdf", p -> {
            List<String> lines = new ArrayList<>();
            for (String oid : split(p.get("oidListStr"))) {
                JsonObject o = order(s, p, "oid", oid), r = ServiceRoutes.requisition(s, p, "oid", oid);
                if (o != null) lines.addAll(pdfLines(s, o));
                if (r == null) continue;
                // a requisition: its goods at their price
                BigDecimal sum = BigDecimal.ZERO;
                lines.add("requisition " + oid);
                for (JsonElement l : r.getAsJsonArray("goods")) {
                    String price = goods(s, str(l, "goodsId")).get("price").getAsString();
                    lines.add("goods " + str(l, "goodsId") + "  x" + str(l, "count") + "  " + price);
                    sum = sum.add(new BigDecimal(price).multiply(new BigDecimal(str(l, "count"))));
                }
                lines.add("amount " + money(sum));
            }
            if (lines.isEmpty()) return StubServer.error(2, "没有可导出的订单");
            return StubServer.ok("url", new JsonPrimitive(pdf(s, "/files/purchase/" + String.join("-", split(p.get("oidListStr"))) + ".pdf", lines)));
        });

        // the order list, search and detail
        s.route("/auth/orders/getNewMyOrders", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            List<String> statuses = split(p.get("orderStatus"));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(s, account)) if (statuses.isEmpty() || statuses.contains(str(o, "orderStatus"))) list.add(listItem(s, o));
            return StubServer.ok("dataList", pageOf(list, p.get("showCount"), p.get("currentPage")));
        });
        s.route("/auth/orders/orderGoodsSearch", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray list = new JsonArray();
            String key = p.getOrDefault("key", "");
            for (JsonObject o : orders(s, account)) {
                for (JsonElement line : o.getAsJsonArray("goods")) {
                    if (str(o, "oid").equals(key) || goods(s, str(line, "goodsId")).get("goodsName").getAsString().contains(key)) {
                        list.add(listItem(s, o));
                        break;
                    }
                }
            }
            return StubServer.ok("dataList", pageOf(list, p.get("pageSize"), p.get("pageNumber")));
        });
        s.route("/auth/orders/queryOrdersStatus.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            int paying = 0, paid = 0, delivered = 0;
            for (JsonObject o : orders(s, account)) {
                String st = str(o, "orderStatus");
                if (st.equals("2")) paying++;
                if (Arrays.asList("3", "7", "14").contains(st)) paid++;
                if (st.equals("4")) delivered++;
            }
            JsonObject a = StubServer.ok("countPaying", new JsonPrimitive(paying));
            a.addProperty("countPaid", paid);
            a.addProperty("countDelivered", delivered);
            return a;
        });
        s.route("/auth/orders/myOrderDetail", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            JsonObject account = s.account("userId", str(o, "userId"));
            JsonObject supplier = new JsonObject();
            supplier.addProperty("longName", supplierName(s, str(o, "supplierId")));
            supplier.add("oid", o.get("oid"));
            supplier.add("orderStatus", o.get("orderStatus"));
            JsonObject shipped = new JsonObject();
            shipped.add("supplierUserInfo", supplier);
            shipped.add("goodsList", goodsLines(s, o));
            shipped.addProperty("goodsTotalAmount", money(total(o)));
            JsonArray fh = new JsonArray();
            fh.add(shipped);
            JsonObject data = new JsonObject();
            data.add("fhGoodsMapList", fh);
            data.add("qhGoodsMapList", new JsonArray());
            data.add("thGoodsMapList", new JsonArray());
            JsonObject a = StubServer.ok("dataList", data);
            for (String k : Arrays.asList("orderId", "oid", "orderStatus", "addTime", "isReturn", "orderPayType")) a.add(k, o.get(k));
            a.addProperty("orderStatusStr", statusText(s, o));
            a.addProperty("orderPayTypeStr", s.state.getAsJsonObject("payTypes").get(str(o, "orderPayType")).getAsString());
            a.addProperty("supplierUserLongName", supplierName(s, str(o, "supplierId")));
            a.addProperty("goodsTotalAmount", money(total(o)));
            a.add("freightPayable", o.get("freight"));
            a.addProperty("amountPayable", money(payable(o)));
            a.addProperty("excessReduceAmount", "0");
            a.addProperty("largessPrice", "0");
            a.addProperty("fristOrderReduceAmount", "0.00");
            a.addProperty("fristOrderReduceAmountPrice", "0.00");
            a.addProperty("hasEleInvoice", o.getAsJsonArray("invoices").size() > 0);
            a.add("receivePerson", account.get("userName"));
            a.add("mobile", account.get("mobile"));
            a.add("detailAddress", account.get("addrDetail"));
            a.add("yhList", new JsonArray());
            return a;
        });
        s.route("/auth/orders/orderStatusChange.do", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            String st = str(o, "orderStatus"), event = p.getOrDefault("event", "");
            if (event.equals("CANCEL") && st.equals("2")) {
                o.addProperty("orderStatus", "11");
                o.addProperty("reason", p.getOrDefault("cancelReason", ""));
                for (JsonElement line : o.getAsJsonArray("goods")) {
                    JsonObject g = goods(s, str(line, "goodsId"));
                    g.addProperty("stock", g.get("stock").getAsInt() + line.getAsJsonObject().get("count").getAsInt());
                }
                JsonArray bills = s.state.getAsJsonArray("periodBills");
                for (int i = bills.size() - 1; i >= 0; i--) if (str(bills.get(i), "oid").equals(str(o, "oid"))) bills.remove(i);
            } else if (event.equals("RECEIVED") && st.equals("4")) {
                o.addProperty("orderStatus", "5");
                if (o.has("logistics")) o.getAsJsonObject("logistics").addProperty("status", "1");
            } else {
                return StubServer.error(2, "订单当前状态不能进行此操作");
            }
            return StubServer.ok(null, null);
        });
        s.route("/auth/ordersUrge/save.do", p -> {
            JsonObject o = order(s, p, "oid", p.get("oid"));
            if (o == null) return StubServer.error(2, "订单不存在");
            if (!Arrays.asList("3", "7").contains(str(o, "orderStatus"))) return StubServer.error(2, "订单当前状态不能催促发货");
            String today = LocalDate.now().toString();
            if (today.equals(o.has("urgedOn") ? str(o, "urgedOn") : "")) {
                JsonObject a = StubServer.ok(null, null);
                a.addProperty("errorInfo", "今天已催促过，请耐心等待");
                return a;
            }
            o.addProperty("urgedOn", today);
            JsonObject a = StubServer.ok(null, null);
            a.addProperty("errorInfo", "已提醒" + supplierName(s, str(o, "supplierId")) + "尽快发货");
            return a;
        });
        s.route("/accounts/getOtherAccounts", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : StubServer.filter(s.array("accounts"), "mobile", account.get("mobile").getAsString())) list.add(s.publicUser(e.getAsJsonObject()));
            return StubServer.ok("list", list);
        });
        s.route("/accounts/switchAccounts", p -> {
            JsonObject account = s.loggedIn(p), target = s.account("userId", p.get("switchAccountId"));
            if (account == null) return StubServer.error(2, "请先登录");
            if (target == null || !target.get("mobile").equals(account.get("mobile"))) return StubServer.error(2, "该账号未关联");
            return s.login(target);
        });
        s.route("/auth/ordersCopy/copyOrderFront", p -> {
            JsonObject account = s.loggedIn(p), target = s.account("userId", p.get("accountId"));
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (account == null || o == null) return StubServer.error(2, "订单不存在");
            if (target == null || !target.get("mobile").equals(account.get("mobile"))) return StubServer.error(2, "该账号未关联");
            List<String> ids = new ArrayList<>(), counts = new ArrayList<>();
            for (JsonElement line : o.getAsJsonArray("goods")) {
                ids.add(str(line, "goodsId"));
                counts.add(str(line, "count"));
            }
            JsonObject problem = addToCart(s, target.get("userId").getAsString(), ids, counts);
            if (problem != null) return problem;
            JsonObject a = StubServer.ok(null, null);
            a.addProperty("errorInfo", "订单商品已复制到" + target.get("companyName").getAsString() + "的购物车");
            return a;
        });
        s.route("/auth/orders/getShareDetailedToWX", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            List<String> lines = pdfLines(s, o);
            lines.add("freight " + p.getOrDefault("yf", "") + "  goods " + p.getOrDefault("totalAmount", ""));
            return StubServer.ok("url", new JsonPrimitive(pdf(s, "/files/share/" + str(o, "oid") + ".pdf", lines)));
        });

        // electronic invoices
        s.route("/auth/orders/downloadEleInvoice.do", p -> {
            JsonObject o = order(s, p, "oid", p.get("oid"));
            if (o == null) return StubServer.error(2, "订单不存在");
            JsonArray list = o.getAsJsonArray("invoices").deepCopy();
            if (list.size() == 0) return StubServer.error(2, "该订单暂无电子发票");
            for (JsonElement e : list) pdf(s, str(e, "filePath"), pdfLines(s, o));
            return StubServer.ok("fileList", list);
        });

        // logistics
        s.route("/auth/orders/showLogistics", p -> {
            JsonObject o = order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            if (!o.has("logistics")) return StubServer.error(2, "订单尚未发货，暂无物流信息");
            JsonObject data = new JsonObject();
            data.add("result", o.getAsJsonObject("logistics").deepCopy());
            return StubServer.ok("data", data);
        });

        // returns
        s.route("/salesReturn/createReturnOrders", p -> {
            JsonObject request;
            try {
                request = new JsonParser().parse(p.getOrDefault("jsonGoodsList", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                return StubServer.error(2, "退货信息有误");
            }
            JsonObject o = order(s, p, "oid", str(request, "oid"));
            if (o == null || !str(o, "userId").equals(str(request, "accountId"))) return StubServer.error(2, "订单不存在");
            if (!"0".equals(str(o, "isReturn"))) return StubServer.error(2, "该订单已申请过退货");
            JsonArray list = new JsonArray();
            for (JsonElement e : request.getAsJsonArray("list")) {
                JsonObject g = e.getAsJsonObject();
                if (!g.has("isSelect") || !g.get("isSelect").getAsBoolean()) continue;
                int want = StubServer.number(str(g, "returnRequestCount"), 0), had = StubServer.number(str(g, "count"), 0);
                JsonObject line = null;
                for (JsonElement l : o.getAsJsonArray("goods")) if (str(l, "goodsId").equals(str(g, "goodsId"))) line = l.getAsJsonObject();
                if (line == null || want <= 0 || want > line.get("count").getAsInt() || had != line.get("count").getAsInt()) return StubServer.error(2, "退货数量有误");
                if (str(g, "returnReason").trim().isEmpty()) return StubServer.error(2, "请填写退货原因");
                JsonObject r = new JsonObject();
                r.add("goodsId", line.get("goodsId"));
                r.addProperty("returnRequestCount", String.valueOf(want));
                r.add("returnReason", g.get("returnReason"));
                list.add(r);
            }
            if (list.size() == 0) return StubServer.error(2, "当前暂无选择退货商品");
            JsonObject ret = new JsonObject();
            ret.add("oid", o.get("oid"));
            ret.addProperty("returnStatus", "1");
            ret.add("list", list);
            s.state.getAsJsonArray("returns").add(ret);
            o.addProperty("isReturn", "1");
            return StubServer.ok(null, null);
        });
        s.route("/salesReturn/getReturnList", p -> {
            JsonObject o = order(s, p, "oid", p.get("oid"));
            JsonArray found = StubServer.filter(s.array("returns"), "oid", p.get("oid"));
            if (o == null || found.size() == 0) return StubServer.error(2, "没有退货记录");
            JsonObject ret = found.get(0).getAsJsonObject();
            JsonArray list = new JsonArray();
            int asked = 0, bought = 0;
            for (JsonElement l : o.getAsJsonArray("goods")) bought += l.getAsJsonObject().get("count").getAsInt();
            for (JsonElement e : ret.getAsJsonArray("list")) {
                JsonObject g = goods(s, str(e, "goodsId"));
                JsonObject line = null;
                for (JsonElement l : o.getAsJsonArray("goods")) if (str(l, "goodsId").equals(str(e, "goodsId"))) line = l.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("goodId", g.get("goodsId"));
                r.add("goodsName", g.get("goodsName"));
                r.add("specification", g.get("spec"));
                r.add("manufactureName", g.get("manufacturer"));
                r.addProperty("pictureUrl", picture(g));
                r.add("returnReason", e.getAsJsonObject().get("returnReason"));
                r.add("returnRequestCount", e.getAsJsonObject().get("returnRequestCount"));
                r.addProperty("orderCount", str(line, "count"));
                r.addProperty("deliveryCount", str(line, "count"));
                r.addProperty("returnGoodsPrice", money(new BigDecimal(str(line, "price")).multiply(new BigDecimal(str(e, "returnRequestCount")))));
                asked += Integer.parseInt(str(e, "returnRequestCount"));
                list.add(r);
            }
            JsonObject a = StubServer.ok("list", list);
            a.add("returnStatus", ret.get("returnStatus"));
            a.addProperty("returnStatusStr", "退货申请已提交，等待供应商审核");
            a.addProperty("bfth", asked < bought);
            return a;
        });
    }

    /** Adds goods to the user's cart (quantities line up with the ids; one quantity counts for all); an error answer when refused. */
    static JsonObject addToCart(StubServer s, String userId, List<String> ids, List<String> quantities) {
        if (ids.isEmpty()) return StubServer.error(2, "请选择商品");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject g = goods(s, ids.get(i));
            if (g == null) return StubServer.error(2, "商品不存在");
            int quantity = StubServer.number(quantities.isEmpty() ? "" : quantities.get(Math.min(i, quantities.size() - 1)), 0);
            if (quantity <= 0) return StubServer.error(2, "请输入数量");
            JsonObject line = null;
            for (JsonElement e : cart(s, userId)) if (str(e, "goodsId").equals(ids.get(i))) line = e.getAsJsonObject();
            int had = line == null ? 0 : line.get("quantity").getAsInt();
            if (had + quantity > g.get("stock").getAsInt()) return StubServer.error(2, g.get("goodsName").getAsString() + "库存不足");
        }
        for (int i = 0; i < ids.size(); i++) add(cart(s, userId), ids.get(i), StubServer.number(quantities.get(Math.min(i, quantities.size() - 1)), 0));
        return null;
    }

    /** Adds the quantity of the goods to its line in the lines ([{goodsId, quantity}]), a new line if it has none. */
    static void add(JsonArray lines, String goodsId, int quantity) {
        JsonObject line = null;
        for (JsonElement e : lines) if (str(e, "goodsId").equals(goodsId)) line = e.getAsJsonObject();
        if (line == null) {
            line = new JsonObject();
            line.addProperty("goodsId", goodsId);
            line.addProperty("quantity", 0);
            lines.add(line);
        }
        line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
    }

    /** The user's cart lines, live (state.carts[userId]). */
    static JsonArray cart(StubServer s, String userId) {
        JsonObject carts = s.state.getAsJsonObject("carts");
        if (!carts.has(userId)) carts.add(userId, new JsonArray());
        return carts.getAsJsonArray(userId);
    }

    static JsonObject goods(StubServer s, String goodsId) {
        for (JsonElement e : s.state.getAsJsonArray("goods")) if (str(e, "goodsId").equals(goodsId)) return e.getAsJsonObject();
        return null;
    }

    static String picture(JsonObject goods) {
        return goods.has("pictureUrl") ? goods.get("pictureUrl").getAsString() : "";
    }

    /** The order (live) with this key's value, if it is the requesting user's. */
    static JsonObject order(StubServer s, Map<String, String> p, String key, String value) {
        JsonObject account = s.loggedIn(p);
        if (account == null || value == null) return null;
        for (JsonElement e : s.state.getAsJsonArray("orders")) {
            if (value.equals(str(e, key)) && str(e, "userId").equals(account.get("userId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's orders (live), newest first. */
    static List<JsonObject> orders(StubServer s, JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("orders")) if (str(e, "userId").equals(account.get("userId").getAsString())) list.add(e.getAsJsonObject());
        list.sort((a, b) -> str(b, "addTime").compareTo(str(a, "addTime")));
        return list;
    }

    /** The user's balance: what the PingAn account holds (none without one). */
    static BigDecimal balance(StubServer s, String userId) {
        JsonObject bank = s.state.getAsJsonObject("bankAccounts").getAsJsonObject(userId);
        return bank == null ? BigDecimal.ZERO : new BigDecimal(str(bank, "totalBalance"));
    }

    /** Whether the user has a purchasing relationship with any supplier: a credit line, or an account opened (all its documents passed). */
    static boolean buysFromASupplier(StubServer s, String userId) {
        if (StubServer.filter(StubServer.filter(s.array("credits"), "userId", userId), "isQualification", "1").size() > 0) return true;
        JsonArray files = StubServer.filter(StubServer.filter(s.array("supplierFiles"), "userId", userId), "isAuditPass", "1");
        for (JsonElement supplier : s.array("suppliers")) {
            JsonArray asked = StubServer.filter(s.array("supplierDocuments"), "supplierId", str(supplier, "id"));
            boolean all = asked.size() > 0;
            for (JsonElement d : asked) all &= StubServer.filter(StubServer.filter(files, "supplierId", str(supplier, "id")), "fileId", str(d, "fileId")).size() > 0;
            if (all) return true;
        }
        return false;
    }

    /** The user's credit line with the supplier (null without one). */
    static JsonObject creditLine(StubServer s, String userId, String supplierId) {
        JsonArray lines = StubServer.filter(StubServer.filter(s.array("credits"), "userId", userId), "supplierId", supplierId);
        return lines.size() == 0 ? null : lines.get(0).getAsJsonObject();
    }

    /** What the user's credit line with the supplier still allows: its total less the unpaid bills. */
    static BigDecimal credit(StubServer s, String userId, String supplierId) {
        JsonObject line = creditLine(s, userId, supplierId);
        if (line == null) return BigDecimal.ZERO;
        BigDecimal left = new BigDecimal(str(line, "totalCredit"));
        for (JsonElement b : StubServer.filter(StubServer.filter(s.array("periodBills"), "userId", userId), "supplierId", supplierId)) {
            if (str(b, "state").equals("unpaid")) left = left.subtract(new BigDecimal(str(b, "amountPayable")).subtract(new BigDecimal(str(b, "amountPaid"))));
        }
        return left.max(BigDecimal.ZERO);
    }

    static JsonObject card(StubServer s, Map<String, String> p) {
        JsonObject account = s.loggedIn(p);
        if (account == null) return null;
        JsonArray found = StubServer.filter(s.mine("bankCards", account), "openId", p.get("openId"));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    static void paid(JsonObject order, String how) {
        order.addProperty("orderStatus", "3");
        order.addProperty("paidBy", how);
    }

    /** Whether the order's money is in: it is not unpaid (2), cancelled (11) or a transfer awaiting confirmation (14). */
    static boolean paidFor(JsonObject order) {
        return !Arrays.asList("2", "11", "14").contains(str(order, "orderStatus"));
    }

    /** What the goods of the order cost. */
    static BigDecimal total(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement l : order.getAsJsonArray("goods")) sum = sum.add(new BigDecimal(str(l, "price")).multiply(new BigDecimal(str(l, "count"))));
        return sum;
    }

    /** What is still to pay online: goods and freight, less what goes on account. */
    static BigDecimal payable(JsonObject order) {
        BigDecimal due = total(order).add(new BigDecimal(str(order, "freight")));
        return order.has("periodAmount") ? due.subtract(new BigDecimal(str(order, "periodAmount"))) : due;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String supplierName(StubServer s, String supplierId) {
        JsonArray found = StubServer.filter(s.array("suppliers"), "id", supplierId);
        return found.size() == 0 ? "" : found.get(0).getAsJsonObject().get("name").getAsString();
    }

    static String statusText(StubServer s, JsonObject order) {
        return s.state.getAsJsonObject("orderStatuses").get(str(order, "orderStatus")).getAsString();
    }

    /** The order's goods as the app's GoodsBean reads them. */
    static JsonArray goodsLines(StubServer s, JsonObject order) {
        JsonArray list = new JsonArray();
        for (JsonElement l : order.getAsJsonArray("goods")) {
            JsonObject g = goods(s, str(l, "goodsId"));
            JsonObject b = new JsonObject();
            b.add("goodsId", g.get("goodsId"));
            b.add("goodsName", g.get("goodsName"));
            b.add("specification", g.get("spec"));
            b.add("factory", g.get("manufacturer"));
            b.addProperty("count", str(l, "count"));
            b.addProperty("deliveryCount", str(l, "count"));
            b.add("dealPrice", l.getAsJsonObject().get("price"));
            b.add("sellPrice", l.getAsJsonObject().get("price"));
            b.addProperty("imgUrl", picture(g));
            b.addProperty("pictureUrl", picture(g));
            b.add("oid", order.get("oid"));
            b.add("orderId", order.get("orderId"));
            list.add(b);
        }
        return list;
    }

    /** The order as the order list's OrderCentreBean reads it. */
    static JsonObject listItem(StubServer s, JsonObject o) {
        JsonObject b = new JsonObject();
        for (String k : Arrays.asList("oid", "orderId", "orderStatus", "addTime")) b.add(k, o.get(k));
        b.addProperty("orderStatusStr", statusText(s, o));
        b.addProperty("goodsTypeCount", String.valueOf(o.getAsJsonArray("goods").size()));
        b.addProperty("supplierUserLongName", supplierName(s, str(o, "supplierId")));
        b.addProperty("amountPayable", money(payable(o)));
        b.addProperty("fristOrderReduceAmount", "0.00");
        b.addProperty("fristOrderRandomReduceAmount", "0.00");
        b.addProperty("oidListStr", o.has("oidListStr") ? str(o, "oidListStr") : "");
        b.addProperty("hasEleInvoice", o.getAsJsonArray("invoices").size() > 0);
        b.add("list", goodsLines(s, o));
        return b;
    }

    static List<String> pdfLines(StubServer s, JsonObject o) {
        List<String> lines = new ArrayList<>();
        lines.add("order " + str(o, "oid") + "  " + str(o, "addTime"));
        for (JsonElement l : o.getAsJsonArray("goods")) lines.add("goods " + str(l, "goodsId") + "  x" + str(l, "count") + "  " + str(l, "price"));
        lines.add("amount " + money(payable(o)));
        return lines;
    }

    /** Makes a one-page PDF of these (ASCII) lines, served at the path; returns the path. */
    static String pdf(StubServer s, String path, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        s.files.put(path, pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        return path;
    }

    static JsonArray pageOf(JsonArray list, String size, String page) {
        Map<String, String> p = new java.util.HashMap<>();
        p.put("pageSize", size);
        p.put("page", page);
        return StubServer.page(list, p, "page");
    }

    /** The text as an HTML attribute value holds it. */
    static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) for (String v : list.split(",")) if (!v.trim().isEmpty()) out.add(v.trim());
        return out;
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
