/*
 * Registers handlers on the server object for points, sign-in, promotions, coupons, lottery
 * tickets, red packets and VIP purchase, reading and changing the shared JSON state, including
 * account points, treasure records, coupons, tickets, VIP orders and VIP expiry dates.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The server stand-in's answers to promotions, group buying, coupons, lottery, red packets, points and gold, sign-in, VIP, invitations and the star-coin store. */
final class MarketingRoutes {

    private MarketingRoutes() {
    }

    static void register(StubServer s) {
        // my wealth: the account's gold coins and star coins (points)
        s.route("/integralGold/getTotalIntegralAndGold", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonObject a = StubServer.ok("goldSum", account.get("gold"));
            a.add("integralSum", account.get("integral"));
            return a;
        });
        // the records behind them: treasureType 1 star coins, 2 gold; selectType 0 all, 1 income, 2 expenditure
        s.route("/integralGold/integralAndGoldDetail", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray mine = StubServer.filter(s.mine("treasureLog", account), "treasureType", p.get("treasureType"));
            String selectType = p.getOrDefault("selectType", "0");
            JsonArray chosen = selectType.equals("0") ? mine : StubServer.filter(mine, "selectType", selectType);
            JsonArray newestFirst = new JsonArray();
            for (int i = chosen.size() - 1; i >= 0; i--) newestFirst.add(chosen.get(i));
            JsonObject a = StubServer.ok("date", StubServer.page(newestFirst, p, "pageNumber"));
            a.addProperty("totalScore", account.get("integral").getAsInt());
            a.addProperty("totalOrderScore", sum(mine, "order"));
            a.addProperty("totalSingScore", sum(mine, "sign"));
            a.addProperty("pastDueScore", sum(mine, "expire"));
            return a;
        });
        // daily sign-in: 5 points on the first day, 5 more each day after, 30 from the fourth day on
        s.route("/accounts/signin.do", p -> {
            JsonObject account = live(s, s.loggedIn(p));
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray signins = account.getAsJsonArray("signins");
            JsonPrimitive today = new JsonPrimitive(LocalDate.now().toString());
            if (signins.contains(today)) return StubServer.error(2, "您今天已签到");
            int points = signins.size() < 3 ? 5 + signins.size() * 5 : 30;
            signins.add(today);
            int integral = account.get("integral").getAsInt() + points;
            account.addProperty("integral", integral);
            log(s, account, "1", "1", "sign", points, "签到");
            return StubServer.ok("score", new JsonPrimitive(integral));
        });
        // the promotion goods shown under the sign-in board
        s.route("/saleGoods/getList", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("saleGoods")) {
                JsonObject sale = e.getAsJsonObject();
                JsonObject goods = goods(s, sale.get("goodsId").getAsString());
                sale.add("goodsName", goods.get("goodsName"));
                sale.add("specification", goods.get("spec"));
                list.add(sale);
            }
            return StubServer.ok("dataList", StubServer.page(list, p, "pageIndex"));
        });
        // promotion goods of an activity (the banner's link), with its picture and colour
        s.route("/activity/innerRecommendGoods", p -> {
            JsonArray found = StubServer.filter(s.array("promotions"), "activityId", p.get("activityId"));
            if (found.size() == 0) return StubServer.error(2, "活动已结束");
            JsonObject activity = found.get(0).getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement id : activity.getAsJsonArray("goodsIds")) {
                JsonObject goods = goods(s, id.getAsString());
                JsonObject g = new JsonObject();
                g.add("goodsId", goods.get("goodsId"));
                g.add("goodsName", goods.get("goodsName"));
                g.add("specification", goods.get("spec"));
                g.add("memberPrice", goods.get("price"));
                list.add(g);
            }
            s.absolute(activity, "pictureUrl");
            JsonObject a = StubServer.ok("innerRecommendGoods", StubServer.page(list, p, "pageIndex"));
            a.add("pictureUrl", activity.get("pictureUrl"));
            a.add("colour", activity.get("colour"));
            return a;
        });
        // my coupons: isUsed 0 the usable ones, 2 the expired ones, with both counts
        s.route("/voucher/getMyVoucherAndHasReceive", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray mine = s.mine("coupons", account);
            JsonArray list = new JsonArray();
            for (JsonElement e : StubServer.filter(mine, "state", p.getOrDefault("isUsed", "0"))) list.add(coupon(e.getAsJsonObject()));
            JsonObject a = StubServer.ok("dataList", StubServer.page(list, p, "pageNumber"));
            a.addProperty("available", StubServer.filter(mine, "state", "0").size());
            a.addProperty("expired", StubServer.filter(mine, "state", "2").size());
            return a;
        });
        // converting an exchangeable coupon to the other range (once)
        s.route("/voucher/exchangeSXVoucherCode", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            for (JsonElement e : s.state.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("couponId").getAsString().equals(p.get("voucherCodeId")) && c.get("userId").getAsString().equals(account.get("userId").getAsString())) {
                    if (!c.get("exchange").getAsBoolean() || !c.get("state").getAsString().equals("0")) return StubServer.error(2, "该优惠券不可转换");
                    c.addProperty("useRange", c.get("useRange").getAsString().equals("1") ? "0" : "1");
                    c.addProperty("exchange", false);
                    return StubServer.ok(null, null);
                }
            }
            return StubServer.error(2, "优惠券不存在");
        });
        // my lottery tickets: isUsed 0 not drawn yet, 1 drawn, 2 expired
        s.route("/drawTicket/getMyDrawTicket", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray list = StubServer.filter(s.mine("drawTickets", account), "isUsed", p.getOrDefault("isUsed", "0"));
            return StubServer.ok("dataList", StubServer.page(list, p, "pageNumber"));
        });
        // the lottery tickets a paid order brought, given once: one for each full drawTicketAmount of its goods
        s.route("/drawTicket/getDrawTicketFreq", p -> {
            JsonObject o = OrderRoutes.order(s, p, "orderId", p.get("orderId"));
            if (o == null) return StubServer.error(2, "订单不存在");
            JsonArray tickets = s.state.getAsJsonArray("drawTickets");
            int given = StubServer.filter(tickets, "orderId", o.get("orderId").getAsString()).size();
            if (given == 0 && OrderRoutes.paidFor(o)) {
                given = OrderRoutes.total(o).divide(new java.math.BigDecimal(s.state.get("drawTicketAmount").getAsString()), 0, java.math.RoundingMode.DOWN).intValue();
                LocalDate today = LocalDate.now();
                for (int i = 0; i < given; i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", "t" + (tickets.size() + 1));
                    t.add("userId", o.get("userId"));
                    t.add("orderId", o.get("orderId"));
                    t.addProperty("isUsed", "0");
                    t.addProperty("drawStartTime", today.withDayOfMonth(1).toString());
                    t.addProperty("drawEndTime", today.withDayOfMonth(today.lengthOfMonth()).toString());
                    t.addProperty("hasLottery", "0");
                    t.addProperty("winner", "0");
                    t.addProperty("level", "");
                    t.addProperty("prizeLevelId", "");
                    t.addProperty("lotteryTime", "");
                    t.addProperty("winningNumber", String.format("A%04d", tickets.size() + 1));
                    tickets.add(t);
                }
            }
            return StubServer.ok("drawTicketFreq", new JsonPrimitive(given));
        });
        // my red packets (the usable ones)
        s.route("/redPacket/getMyRedPackets.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : StubServer.filter(s.mine("redPackets", account), "state", "0")) {
                JsonObject r = e.getAsJsonObject();
                r.add("faceValue", r.get("amount"));
                list.add(r);
            }
            return StubServer.ok("dataList", StubServer.page(list, p, "page"));
        });
        // buying VIP: an unpaid VIP order, and what the payment app needs to pay it (1 Alipay, 2 WeChat)
        s.route("/aliPay/payUrlForVip", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            JsonArray levels = StubServer.filter(s.array("vipLevels"), "vipId", p.get("vipId"));
            if (levels.size() == 0) return StubServer.error(2, "会员类型不存在");
            String payType = p.getOrDefault("payType", "");
            if (!payType.equals("1") && !payType.equals("2")) return StubServer.error(2, "不支持的支付方式");
            JsonObject level = levels.get(0).getAsJsonObject();
            String orderId = "VIP" + System.currentTimeMillis() + s.random.nextInt(1000);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.add("accountId", account.get("userId"));
            order.add("vipId", level.get("vipId"));
            order.addProperty("subject", p.getOrDefault("subject", ""));
            order.addProperty("payType", payType);
            order.add("amount", level.get("price"));
            order.addProperty("state", "unpaid");
            s.state.getAsJsonArray("vipOrders").add(order);
            if (payType.equals("1")) {
                // The order string has a fixed app_id and a sign of "stub", unlike an Alipay
                // app-payment order string, whose sign is an RSA2 signature computed over the
                // other parameters.
                return StubServer.ok("orderStr", new JsonPrimitive("app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(
                        "{\"out_trade_no\":\"" + orderId + "\",\"total_amount\":\"" + level.get("price").getAsString() + "\",\"subject\":\"" + level.get("name").getAsString() + "\"}",
                        java.nio.charset.StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0&sign=stub"));
            }
            // The WeChat payment parameters have a fixed appid and partnerid, a prepayid built
            // from the order number and a sign of "stub", unlike WeChat Pay, where the prepayid
            // comes from its unified order call and the sign is computed over these fields.
            JsonObject msg = new JsonObject();
            msg.addProperty("appid", "wx0000000000000000");
            msg.addProperty("partnerid", "1900000000");
            msg.addProperty("prepayid", "wx" + orderId);
            msg.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
            msg.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            msg.addProperty("package", "Sign=WXPay");
            msg.addProperty("sign", "stub");
            return StubServer.ok("msg", msg);
        });
        // the payment app reported a VIP order paid: the account's newest unpaid one is settled, its VIP added or extended
        s.route("/vip/getPaySuccer", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return StubServer.error(2, "请先登录");
            String userId = account.get("userId").getAsString();
            JsonArray unpaid = StubServer.filter(StubServer.filter(s.state.getAsJsonArray("vipOrders"), "accountId", userId), "state", "unpaid");
            if (unpaid.size() == 0) return StubServer.error(2, "没有待支付的会员订单");
            JsonObject order = unpaid.get(unpaid.size() - 1).getAsJsonObject();
            order.addProperty("state", "paid");
            JsonObject level = StubServer.filter(s.array("vipLevels"), "vipId", order.get("vipId").getAsString()).get(0).getAsJsonObject();
            JsonArray mine = StubServer.filter(s.state.getAsJsonArray("vips"), "userId", userId);
            JsonObject vip = mine.size() > 0 ? mine.get(0).getAsJsonObject() : new JsonObject();
            if (mine.size() == 0) {
                vip.addProperty("userId", userId);
                s.state.getAsJsonArray("vips").add(vip);
            }
            LocalDate from = vip.has("expireDate") ? LocalDate.parse(vip.get("expireDate").getAsString()) : LocalDate.now();
            if (from.isBefore(LocalDate.now())) from = LocalDate.now();
            vip.addProperty("expireDate", from.plusDays(level.get("days").getAsInt()).toString());
            return StubServer.ok("expireDate", vip.get("expireDate"));
        });
    }

    /** The account itself in the state (loggedIn answers a copy), to change it. */
    private static JsonObject live(StubServer s, JsonObject account) {
        if (account == null) return null;
        for (JsonElement e : s.state.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("userId").equals(account.get("userId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The total of the records of one kind (order, sign, expire, exchange). */
    private static int sum(JsonArray records, String kind) {
        int total = 0;
        for (JsonElement e : StubServer.filter(records, "kind", kind)) total += e.getAsJsonObject().get("money").getAsInt();
        return total;
    }

    /** Adds a star-coin (1) or gold (2) record, income (1) or expenditure (2), to the account's records. */
    private static void log(StubServer s, JsonObject account, String treasureType, String selectType, String kind, int money, String explain) {
        JsonObject r = new JsonObject();
        r.add("userId", account.get("userId"));
        r.addProperty("treasureType", treasureType);
        r.addProperty("selectType", selectType);
        r.addProperty("kind", kind);
        r.addProperty("money", money);
        r.addProperty("explain", explain);
        r.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        s.state.getAsJsonArray("treasureLog").add(r);
    }

    private static JsonObject goods(StubServer s, String goodsId) {
        return StubServer.filter(s.array("goods"), "goodsId", goodsId).get(0).getAsJsonObject();
    }

    /** A coupon of the seed as the app's CouponBean reads it. */
    private static JsonObject coupon(JsonObject c) {
        JsonObject b = new JsonObject();
        b.add("couponId", c.get("couponId"));
        b.add("voucherCodeId", c.get("couponId"));
        b.add("couponContent", c.get("name"));
        b.add("couponReduce", c.get("money"));
        b.add("couponFull", c.get("full"));
        b.add("couponStartTime", c.get("startTime"));
        b.add("couponEndTime", c.get("endTime"));
        b.add("useType", c.get("useType"));
        b.add("useRange", c.get("useRange"));
        b.add("exchange", c.get("exchange"));
        b.addProperty("couponType", 1);
        return b;
    }
}
