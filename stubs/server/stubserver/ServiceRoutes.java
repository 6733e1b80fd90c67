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
        accountPeriod(s);
        bank(s);
        suppliers(s);
        messages(s);
        customerService(s);
        // a push the user opened is marked read, with the device it reached
        s.route("/sysMessage/updatePushIsRead", p -> {
            JsonArray found = filter(s.state.getAsJsonArray("pushes"), "pushId", p.get("pushId"));
            if (found.size() == 0) return error(2, "推送不存在");
            found.get(0).getAsJsonObject().addProperty("read", true);
            found.get(0).getAsJsonObject().addProperty("deviceToken", p.getOrDefault("deviceToken", ""));
            return ok(null, null);
        });
    }

    // ---- chain stores: purchase requisitions (需求单) ----

    private static void purchaseRequisitions(StubServer s) {
        // when the chain store's VIP began (empty: not a chain VIP), asked after each payment
        s.route("/appChainVip/getChainOpenVIPTime", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject chain = s.state.getAsJsonObject("chainStores").getAsJsonObject(account.get("userId").getAsString());
            return ok("vipTime", new JsonPrimitive(chain != null && chain.has("vipTime") ? chain.get("vipTime").getAsString() : ""));
        });
        // what the chain store bought (paid orders' goods) since startTime: the VIP task is done (start) once that reaches the
        // store's vipAmount; typeInfo 0 while the store holds no VIP (the gift is still to take), 1 when it does
        s.route("/appChainVip/getDesignatedTimeMoney", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject chain = s.state.getAsJsonObject("chainStores").getAsJsonObject(account.get("userId").getAsString());
            if (chain == null || !chain.has("vipAmount")) return error(2, "暂无连锁VIP任务");
            BigDecimal bought = BigDecimal.ZERO;
            for (JsonObject o : OrderRoutes.orders(s, account)) {
                if (o.get("addTime").getAsString().compareTo(p.getOrDefault("startTime", "")) < 0) continue;
                if (OrderRoutes.paidFor(o)) bought = bought.add(OrderRoutes.total(o));
            }
            int typeInfo = 0;
            for (JsonElement v : filter(s.state.getAsJsonArray("vips"), "userId", account.get("userId").getAsString())) {
                if (!java.time.LocalDate.parse(v.getAsJsonObject().get("expireDate").getAsString()).isBefore(java.time.LocalDate.now())) typeInfo = 1;
            }
            JsonObject info = new JsonObject();
            info.addProperty("money", OrderRoutes.money(bought));
            info.addProperty("start", bought.compareTo(new BigDecimal(chain.get("vipAmount").getAsString())) >= 0);
            info.addProperty("typeInfo", typeInfo);
            return ok("ordersInfoList", info);
        });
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

    // ---- account period (账期): bills to repay, credit lines ----

    private static void accountPeriod(StubServer s) {
        s.route("/auth/orders/getAccountPeriodList", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonArray titles = new JsonArray();
            for (JsonElement c : s.mine("credits", account)) {
                JsonObject credit = c.getAsJsonObject();
                JsonArray bills = unpaidBills(s, account, credit.get("supplierId").getAsString());
                if (bills.size() == 0) continue;
                BigDecimal noPay = BigDecimal.ZERO;
                Map<String, JsonArray> months = new java.util.TreeMap<>();
                for (JsonElement b : bills) {
                    JsonObject bill = b.getAsJsonObject(), line = new JsonObject();
                    BigDecimal pending = pending(bill);
                    noPay = noPay.add(pending);
                    line.add("oid", bill.get("oid"));
                    line.add("addTimeStr", bill.get("addTime"));
                    line.addProperty("pendingPayment", pending.toPlainString());
                    line.add("amountPayable", bill.get("amountPayable"));
                    line.add("amountPaid", bill.get("amountPaid"));
                    line.add("isEphedrineOrder", bill.get("isEphedrineOrder"));
                    line.add("name", credit.get("payee"));
                    line.add("depositBank", credit.get("depositBank"));
                    line.add("paBankRightPublic", credit.get("account"));
                    String month = bill.get("addTime").getAsString().substring(0, 7);
                    months.computeIfAbsent(month.replace("-", "年") + "月", k -> new JsonArray()).add(line);
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonArray> m : months.entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("yh", m.getKey());
                    group.add("dataList", m.getValue());
                    list.add(group);
                }
                BigDecimal returned = credit.get("returnMoney").getAsBigDecimal();
                JsonObject title = new JsonObject();
                title.addProperty("shopName", supplierName(s, credit.get("supplierId").getAsString()));
                title.addProperty("ordersCount", String.valueOf(bills.size()));
                title.addProperty("totalNoPayMoney", noPay.toPlainString());
                title.addProperty("totalToPayMoney", noPay.subtract(returned).setScale(2).toPlainString());
                title.add("totalReturnMoney", credit.get("returnMoney"));
                title.add("list", list);
                titles.add(title);
            }
            return ok("dataList", titles);
        });
        // the app names the bills it repays (or pays) under a blank key: they are taken from it as sent
        s.route("/auth/orders/zhangQiRepayment", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            List<JsonObject> bills = namedBills(s, account, p.getOrDefault("", ""));
            if (bills.isEmpty()) return error(2, "请选择还款的账单");
            for (JsonObject bill : bills) bill.addProperty("state", "confirming");   // paid offline: the supplier confirms it
            return ok(null, null);
        });
        s.route("/auth/orders/paymentOrder", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            List<JsonObject> bills = namedBills(s, account, p.getOrDefault("", ""));
            if (bills.isEmpty()) return error(2, "请选择还款的账单");
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject bill : bills) sum = sum.add(pending(bill));
            JsonObject credit = filter(s.mine("credits", account), "supplierId", bills.get(0).get("supplierId").getAsString()).get(0).getAsJsonObject();
            JsonObject a = ok("amountPayable", new JsonPrimitive(sum.subtract(credit.get("returnMoney").getAsBigDecimal()).setScale(2).toPlainString()));
            a.addProperty("oidList", String.join(",", bills.stream().map(b -> b.get("oid").getAsString()).toArray(String[]::new)));
            return a;
        });
        s.route("/accounts/getCreditInfo", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement c : s.mine("credits", account)) {
                JsonObject credit = c.getAsJsonObject(), line = new JsonObject();
                BigDecimal used = BigDecimal.ZERO;
                for (JsonElement b : unpaidBills(s, account, credit.get("supplierId").getAsString())) used = used.add(pending(b.getAsJsonObject()));
                line.addProperty("name", supplierName(s, credit.get("supplierId").getAsString()));
                line.add("CreditTerm", credit.get("creditTerm"));
                line.add("CreditTermDays", credit.get("creditTermDays"));
                line.add("totalCredit", credit.get("totalCredit"));
                line.addProperty("creditBalance", credit.get("totalCredit").getAsBigDecimal().subtract(used).setScale(2).toPlainString());
                line.add("isQualification", credit.get("isQualification"));
                line.add("balance", credit.get("returnMoney"));
                line.addProperty("ErrCode", "0");
                list.add(line);
            }
            return ok("dataList", list);
        });
    }

    /** The account's unpaid bills with a supplier (live objects of the state). */
    private static JsonArray unpaidBills(StubServer s, JsonObject account, String supplierId) {
        JsonArray mine = filter(s.state.getAsJsonArray("periodBills"), "userId", account.get("userId").getAsString());
        return filter(filter(mine, "supplierId", supplierId), "state", "unpaid");
    }

    /** The account's unpaid bills among the comma list of oids (live objects of the state). */
    private static List<JsonObject> namedBills(StubServer s, JsonObject account, String oids) {
        List<JsonObject> bills = new ArrayList<>();
        JsonArray mine = filter(filter(s.state.getAsJsonArray("periodBills"), "userId", account.get("userId").getAsString()), "state", "unpaid");
        for (String oid : oids.split(",")) {
            JsonArray found = filter(mine, "oid", oid);
            if (found.size() > 0) bills.add(found.get(0).getAsJsonObject());
        }
        return bills;
    }

    private static BigDecimal pending(JsonObject bill) {
        return new BigDecimal(bill.get("amountPayable").getAsString()).subtract(new BigDecimal(bill.get("amountPaid").getAsString())).setScale(2);
    }

    // ---- bank card (PingAn), merchant authentication, withdrawals ----

    private static void bank(StubServer s) {
        s.route("/withdraw/getAccountBalanceinfo", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject bank = bankAccount(s, account);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"totalAmount", "totalBalance", "bankName", "cardId", "openAccountName", "IdType", "IdCode", "phoneNumber"}) data.add(key, bank.get(key));
            JsonObject a = ok("data", data);
            a.add("isBinded", bank.get("isBinded"));
            a.add("isOld", bank.get("isOld"));
            a.addProperty("gotoApply", filter(s.mine("withdrawals", account), "status", "0").size() == 0);   // one open application at a time
            return a;
        });
        s.route("/pabank/agreePingAnAgreement", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            if (!"1".equals(p.get("funcFlag")) || p.getOrDefault("operTime", "").length() != 14) return error(2, "签约信息不完整");
            bankAccount(s, account).addProperty("agreedAt", p.get("operTime"));
            return ok(null, null);
        });
        s.route("/pabank/getPABankAndIdTypeList", p -> {
            JsonObject a = ok("idTypelist", s.array("idTypes"));
            a.add("bankInfoList", s.array("banks"));
            return a;
        });
        s.route("/pabank/getBranch", p -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : filter(s.array("bankBranches"), "bankClsCode", p.get("bankclscode"))) {
                if (e.getAsJsonObject().get("bankName").getAsString().contains(p.getOrDefault("bankname", ""))) found.add(e);
            }
            return ok("list", StubServer.page(found, withPageSize(p, "showCount"), "currentPage"));
        });
        s.route("/pabank/authenticate", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            for (String key : new String[]{"CustName", "AcctId", "IdType", "IdCode", "BankName", "BankCode", "MobilePhone"}) {
                if (p.getOrDefault(key, "").isEmpty()) return error(2, "请填写完全部信息");
            }
            if (!p.get("MobilePhone").matches("1\\d{10}")) return error(2, "手机号不正确");
            if (bankAccount(s, account).get("agreedAt") == null) return error(2, "请先同意见证宝服务协议");
            JsonObject pending = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) pending.addProperty(e.getKey(), e.getValue());
            if ("1".equals(p.get("isSmallAuth"))) {
                // the small transfer to the card, whose amount the user reads from the account and types in
                pending.addProperty("TranAmount", BigDecimal.valueOf(1 + s.random.nextInt(99), 2).toPlainString());
                System.out.println("stub server: small transfer to " + p.get("AcctId") + ": " + pending.get("TranAmount").getAsString());
            }
            s.state.getAsJsonObject("bankPending").add(account.get("userId").getAsString(), pending);
            sms(s, p.get("MobilePhone"));   // the bank's code (a corporate card gets a small transfer and its order number)
            return ok(null, null);
        });
        s.route("/pabank/fillSMSCode", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject pending = s.state.getAsJsonObject("bankPending").getAsJsonObject(account.get("userId").getAsString());
            if (pending == null || !pending.get("AcctId").getAsString().equals(p.get("AcctId"))) return error(2, "请先获取验证码");
            String proof = "1".equals(pending.get("isSmallAuth").getAsString()) ? p.get("OrderNo") : p.get("MessageCode");
            String sent = s.sentCode(pending.get("MobilePhone").getAsString());
            if (proof == null || !proof.equals(sent)) return error(2, "验证码错误");
            if (pending.has("TranAmount") && !(p.getOrDefault("TranAmount", "").matches("\\d+(\\.\\d+)?")
                    && new BigDecimal(p.get("TranAmount")).compareTo(pending.get("TranAmount").getAsBigDecimal()) == 0)) return error(2, "鉴权金额错误");
            JsonObject bank = bankAccount(s, account);
            bank.addProperty("isBinded", true);
            bank.addProperty("isOld", false);
            bank.add("bankName", pending.get("BankName"));
            bank.add("cardId", pending.get("AcctId"));
            bank.add("openAccountName", pending.get("CustName"));
            bank.add("IdType", pending.get("IdType"));
            bank.add("IdCode", pending.get("IdCode"));
            bank.add("phoneNumber", pending.get("MobilePhone"));
            s.state.getAsJsonObject("bankPending").remove(account.get("userId").getAsString());
            return ok(null, null);
        });
        s.route("/pabank/unbind", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject bank = bankAccount(s, account);
            if (!bank.get("isBinded").getAsBoolean()) return error(2, "未绑定银行卡");
            bank.addProperty("isBinded", false);
            for (String key : new String[]{"bankName", "cardId"}) bank.addProperty(key, "");
            return ok(null, null);
        });
        s.route("/pabank/legalSMS", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject bank = bankAccount(s, account);
            if (!bank.get("IdCode").getAsString().equals(p.get("IdCode"))) return error(2, "证件信息与绑定的账户不符");
            sms(s, bank.get("phoneNumber").getAsString());   // to the phone the bank holds for the account
            return ok(null, null);
        });
        s.route("/pabank/legalBackFill", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject bank = bankAccount(s, account);
            String sent = s.sentCode(bank.get("phoneNumber").getAsString());
            if (sent == null || !sent.equals(p.get("MessageCode"))) return error(2, "验证码错误");
            if (p.getOrDefault("LegalName", "").isEmpty()) return error(2, "请填写完整信息");
            bank.addProperty("isOld", false);
            bank.add("legalName", new JsonPrimitive(p.get("LegalName")));
            return ok(null, null);
        });
        s.route("/withdraw/addWithdrawalRecord", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonObject bank = bankAccount(s, account);
            String sent = s.sentCode(p.getOrDefault("mobile", ""));
            if (sent == null || !sent.equals(p.get("code"))) return error(2, "验证码错误");
            if (filter(s.mine("withdrawals", account), "status", "0").size() > 0) return error(2, "有未处理申请，请耐心等待");
            BigDecimal amount, balance = new BigDecimal(bank.get("totalBalance").getAsString());
            try {
                amount = new BigDecimal(p.get("withdrawalAmount"));
            } catch (RuntimeException e) {
                return error(2, "提现金额有误");
            }
            if (amount.signum() <= 0 || amount.compareTo(balance) > 0) return error(2, "提现金额超出可提现余额");
            JsonObject record = new JsonObject();
            record.addProperty("id", "w" + (s.state.getAsJsonArray("withdrawals").size() + 1));
            record.add("userId", account.get("userId"));
            record.addProperty("withdrawalAmount", amount.setScale(2).toPlainString());
            record.addProperty("status", "0");
            record.addProperty("applyTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            record.addProperty("operatorTime", "");
            record.addProperty("supplierRemark", p.getOrDefault("supplierRemark", ""));
            record.addProperty("operatorRemark", "");
            s.state.getAsJsonArray("withdrawals").add(record);
            bank.addProperty("totalBalance", balance.subtract(amount).setScale(2).toPlainString());
            return ok(null, null);
        });
        s.route("/withdraw/supplierRequestWithdrawalList", p -> {
            JsonObject account = s.account("userId", p.getOrDefault("applySupplier", p.get("userId")));
            if (account == null) return error(2, "请先登录");
            String status = p.getOrDefault("status", ""), from = p.getOrDefault("startTime", ""), to = p.getOrDefault("endTime", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.mine("withdrawals", account)) {
                JsonObject r = e.getAsJsonObject();
                String day = r.get("applyTime").getAsString().substring(0, 10);
                if (!status.isEmpty() && !status.equals(r.get("status").getAsString())) continue;
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                r.addProperty("companyName", account.get("companyName").getAsString());
                r.add("applySupplier", account.get("userId"));
                found.add(r);
            }
            found.sort((x, y) -> y.get("applyTime").getAsString().compareTo(x.get("applyTime").getAsString()));
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            JsonObject data = new JsonObject();
            data.add("list", StubServer.page(all, p, "currentPage"));
            return ok("data", data);
        });
    }

    private static JsonObject bankAccount(StubServer s, JsonObject account) {
        JsonObject all = s.state.getAsJsonObject("bankAccounts");
        String id = account.get("userId").getAsString();
        if (!all.has(id)) {
            JsonObject none = new JsonObject();
            none.addProperty("isBinded", false);
            none.addProperty("isOld", false);
            for (String key : new String[]{"bankName", "cardId", "openAccountName", "IdType", "IdCode"}) none.addProperty(key, "");
            none.add("phoneNumber", account.get("mobile"));
            none.addProperty("totalAmount", "0.00");
            none.addProperty("totalBalance", "0.00");
            all.add(id, none);
        }
        return all.getAsJsonObject(id);
    }

    /** Sends an SMS code to the stand-in's "phone" (read back with sentCode). */
    private static void sms(StubServer s, String mobile) {
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.sentCodes.put(mobile, code);
        // No text message is sent here: the six-digit code is only kept in sentCodes and printed
        // to the console, so it must be read from the server's output rather than from a phone.
        System.out.println("stub server: SMS to " + mobile + ": " + code);
    }

    // ---- opening accounts with suppliers: the documents each one asks for ----

    private static void suppliers(StubServer s) {
        s.route("/accounts/getSupplierInfo.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("suppliers")) {
                JsonObject supplier = e.getAsJsonObject(), row = new JsonObject();
                row.add("supplierId", supplier.get("id"));
                row.add("supplierName", supplier.get("name"));
                row.addProperty("authStatus", openingState(documents(s, account, supplier.get("id").getAsString())));
                list.add(row);
            }
            return ok("data", StubServer.page(list, p, "pageNumber"));
        });
        s.route("/accounts/getDataBySupplierId.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            if (filter(s.array("suppliers"), "id", p.get("supplierId")).size() == 0) return error(2, "供应商不存在");
            return ok("data", documents(s, account, p.get("supplierId")));
        });
        s.route("/accounts/uploadImgBySupplierId.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            JsonArray asked = filter(filter(s.array("supplierDocuments"), "supplierId", p.get("supplierId")), "fileId", p.get("fileId"));
            if (asked.size() == 0 || !asked.get(0).getAsJsonObject().get("fileType").getAsString().equals(p.get("setFlag"))) return error(2, "证件类型有误");
            if (!p.containsKey("attachFile")) return error(2, "请选择图片");
            JsonArray files = s.state.getAsJsonArray("supplierFiles");
            for (JsonElement e : filter(filter(filter(files, "userId", account.get("userId").getAsString()), "supplierId", p.get("supplierId")), "fileId", p.get("fileId"))) files.remove(e);
            JsonObject file = new JsonObject();
            file.add("userId", account.get("userId"));
            file.addProperty("supplierId", p.get("supplierId"));
            file.addProperty("fileId", p.get("fileId"));
            file.addProperty("filePath", "/files/uploads/" + account.get("userId").getAsString() + "-" + p.get("fileId") + ".png");
            file.addProperty("isAuditPass", "0");   // waits for the supplier's review
            try {
                s.files.put(file.get("filePath").getAsString(), java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(p.get("attachFile"))));
            } catch (java.io.IOException e) {
                return error(2, "上传失败");
            }
            files.add(file);
            return ok("filePath", new JsonPrimitive(s.url() + file.get("filePath").getAsString()));
        });
    }

    /** The documents a supplier asks for, with what the account uploaded of them (isAuditPass -1 none, 0 in review, 1 passed, 2 refused). */
    private static JsonArray documents(StubServer s, JsonObject account, String supplierId) {
        JsonArray out = new JsonArray();
        JsonArray mine = filter(filter(s.array("supplierFiles"), "userId", account.get("userId").getAsString()), "supplierId", supplierId);
        for (JsonElement e : filter(s.array("supplierDocuments"), "supplierId", supplierId)) {
            JsonObject doc = e.getAsJsonObject();
            JsonArray uploaded = filter(mine, "fileId", doc.get("fileId").getAsString());
            doc.addProperty("supplierName", supplierName(s, supplierId));
            doc.addProperty("filePath", uploaded.size() == 0 ? "" : s.url() + uploaded.get(0).getAsJsonObject().get("filePath").getAsString());
            doc.addProperty("isAuditPass", uploaded.size() == 0 ? "-1" : uploaded.get(0).getAsJsonObject().get("isAuditPass").getAsString());
            out.add(doc);
        }
        return out;
    }

    /** The account's standing with a supplier: 1 opened, 2 a document refused, 3 documents missing, 0 in review, -1 nothing sent. */
    private static String openingState(JsonArray documents) {
        List<String> states = new ArrayList<>();
        for (JsonElement e : documents) states.add(e.getAsJsonObject().get("isAuditPass").getAsString());
        if (states.stream().allMatch("1"::equals)) return "1";
        if (states.contains("2")) return "2";
        if (states.stream().allMatch("-1"::equals)) return "-1";
        return states.contains("-1") ? "3" : "0";
    }

    // ---- messages, platform notices, the network-sales agreement notice ----

    private static void messages(StubServer s) {
        s.route("/sysMessage/getSysMessageList.do", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.mine("messages", account)) mine.add(e.getAsJsonObject());
            mine.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject m : mine) {
                JsonObject line = new JsonObject();
                line.add("messageTitle", m.get("title"));
                line.add("messageContent", m.get("content"));
                line.add("messageType", m.get("type"));
                line.add("createTime", m.get("time"));
                line.addProperty("recordTime", String.valueOf(java.sql.Timestamp.valueOf(m.get("time").getAsString()).getTime()));
                line.addProperty("isRead", m.get("read").getAsBoolean() ? "1" : "0");
                String orderId = m.has("orderId") ? m.get("orderId").getAsString() : "";
                line.addProperty("orderId", orderId);
                line.addProperty("orderStatus", orderStatus(s, orderId));
                list.add(line);
            }
            return ok("data", StubServer.page(list, p, "pageIndex"));
        });
        s.route("/storeArticle/getPtggAndNotice", p -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement e : s.array("notices")) {
                String province = e.getAsJsonObject().get("provinceId").getAsString();
                if (province.isEmpty() || province.equals(p.get("provinceId"))) shown.add(e.getAsJsonObject());
            }
            shown.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject n : shown) {
                JsonObject line = new JsonObject();
                line.add("messageTitle", n.get("title"));
                line.add("createTime", n.get("time"));
                line.add("url", n.get("url"));
                list.add(line);
            }
            return ok("list", list);
        });
        // the platform's network-sales agreement: shown on the main screen until the account agrees to it
        s.route("/first/agree", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            return ok("data", new JsonPrimitive(!s.state.getAsJsonArray("noticeAgreed").contains(account.get("userId"))));
        });
        s.route("/first/getNotice", p -> ok("noSa", s.state.getAsJsonObject("platformNotice").deepCopy()));
        s.route("/first/save", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            if (!s.state.getAsJsonArray("noticeAgreed").contains(account.get("userId"))) s.state.getAsJsonArray("noticeAgreed").add(account.get("userId"));
            return ok(null, null);
        });
    }

    /** An order's status, where the server holds the order ("" otherwise). */
    private static String orderStatus(StubServer s, String orderId) {
        JsonArray orders = s.state.getAsJsonArray("orders");
        JsonArray found = orders == null ? new JsonArray() : filter(orders, "orderId", orderId);
        return found.size() == 0 ? "" : found.get(0).getAsJsonObject().get("orderStatus").getAsString();
    }

    // ---- customer service: complaints and feedback ----

    private static void customerService(StubServer s) {
        s.route("/auth/complain/save", p -> {
            JsonObject account = s.loggedIn(p);
            if (account == null) return error(2, "请先登录");
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty()) return error(2, "请填写内容");
            if (content.length() > 500) return error(2, "内容不能超过500字");
            JsonObject complaint = new JsonObject();
            complaint.addProperty("id", "c" + (s.state.getAsJsonArray("complaints").size() + 1));
            complaint.add("accountId", account.get("userId"));
            complaint.addProperty("type", p.getOrDefault("type", "0"));
            complaint.addProperty("content", content);
            complaint.addProperty("photos", p.getOrDefault("files", ""));
            complaint.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            s.state.getAsJsonArray("complaints").add(complaint);
            return ok(null, null);
        });
    }

    /** The requisitions the account's stores sent (live objects of the state). */
    private static JsonArray requisitions(StubServer s, JsonObject account) {
        return filter(s.state.getAsJsonArray("purchaseOrders"), "userId", account.get("userId").getAsString());
    }

    static JsonObject requisition(StubServer s, Map<String, String> p, String key, String value) {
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
