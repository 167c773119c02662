// Stand-in for the shop backend: orders, payment (balance payment done for real), wallet and refunds.
package shopserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OrderApi {
    static final int PAGE = 10;

    static void routes(ShopServer s) {
        s.post("server-serve/general@c/order/createSimpleInfo", OrderApi::create);
        s.post("server-serve/general@c/order/myorder.scroll.list", OrderApi::list);
        s.get("server-serve/general@c/order/myorder.info/{code}", q -> {
            Store.Order o = mine(q, q.p("code"));
            return o == null ? Json.fail("订单不存在") : detail(q.store, o);
        });
        s.get("server-serve/general@c/order/{code}/order.codestatus", q -> {
            Store.Order o = mine(q, q.p("code"));
            return o == null ? Json.fail("订单不存在") : o.status;
        });
        s.get("server-serve/general@c/order/{code}/logistics.info", q -> {
            Store.Order o = mine(q, q.p("code"));
            return o == null ? Json.fail("订单不存在") : Json.obj("code", o.code, "status", o.status, "packTime", o.packTime,
                    "logisticsType", o.logisticsType, "logisticsCode", o.logisticsCode, "consignee", o.consignee, "phone", o.phone,
                    "address", o.address, "addressDetail", o.addressDetail);
        });
        s.post("server-serve/general@c/order/updateSimpleInfo", OrderApi::shipTo);
        s.get("server-serve/general@c/updateOrderMainStatus/{code}", q -> {
            Store.Order o = mine(q, q.p("code"));
            if (o == null || !"3".equals(o.status)) return Json.fail("订单未发货,不能确认收货");
            o.status = "4";
            return null;
        });
        s.delete("server-serve/general@c/deleteOrderByCode/{code}", q -> {
            Store.Order o = mine(q, q.p("code"));
            if (o == null) return Json.fail("订单不存在");
            if ("2".equals(o.status) || "3".equals(o.status)) return Json.fail("订单进行中,不能删除");
            o.deleted = true;
            return null;
        });
        s.post("server-serve/general@c/order/pay", OrderApi::pay);
        s.open("GET", "server-pay/balancePaymentIsSuccess", q -> {
            Store.Payment p = q.store.payments.get(q.query.get("outTradeNo"));
            if (p == null) return Json.fail("支付单不存在");
            return p.ok ? true : Json.fail(p.reason);
        });
        s.get("server-user/general@c/wallet/selectBalance", q -> Store.money(q.user.balance));
        s.get("server-user/general@c/wallet/existPayPassword", q -> q.user.payPassword != null);
        s.post("server-user/general@c/wallet/checkPayPassword", q -> q.user.payPassword != null && q.user.payPassword.equals(q.raw()));
        s.put("server-user/general@c/wallet/updatePayPassword", OrderApi::setPassword);
        s.put("server-user/general@c/wallethistory/deposit", OrderApi::deposit);
        s.post("server-user/general@c/wallethistory/querywallethistory", OrderApi::history);
        s.post("server-finance/paymentBalanceApply@c/add", OrderApi::withdraw);
        s.post("server-serve/orderRefund@c/add", OrderApi::refund);
        s.get("server-serve/orderRefund@c/list", q -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Refund r : q.store.refunds) if (r.userId.equals(q.user.id)) rows.add(refundRow(q.store, r));
            return rows;
        });
        s.get("server-serve/orderRefund@c/detail/{id}", q -> {
            Store.Refund r = refundOf(q);
            return r == null ? Json.fail("售后单不存在") : refundRow(q.store, r);
        });
        s.delete("server-serve/orderRefund@c/remove/{id}", q -> {
            Store.Refund r = refundOf(q);
            return r != null && q.store.refunds.remove(r);
        });
    }

    static Store.Order mine(Req q, String code) {
        Store.Order o = q.store.order(code);
        return o != null && o.userId.equals(q.user.id) ? o : null;
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The spike offer of a goods in a source (platform "-1" or a live room), running now. */
    static Store.Spike spikeOf(Store s, String goodsId, String srcId, String srcType) {
        return Store.find(s.spikes, k -> k.goodsId.equals(goodsId) && k.sourceObjectId.equals(srcId == null ? "-1" : srcId)
                && k.sourceObjectType.equals(srcType == null ? "-1" : srcType) && Store.reamingTime(k) > 0);
    }

    static Object create(Req q) {
        Store s = q.store;
        Store.Goods g = s.goods(q.ne("goodsId"));
        if (g == null) return Json.fail("商品不存在");
        int num = q.i("num", 0);
        if (num < 1) return Json.fail("购买数量不正确");
        List<String> norms = q.list("normIds");
        int groups = 0;
        for (Store.NormGroup ng : g.normsGroup) if (!ng.items.isEmpty()) groups++;
        if (norms.size() != groups) return Json.fail("请选择规格");
        for (String id : norms) {
            boolean found = false;
            for (Store.NormGroup ng : g.normsGroup) for (Store.Item it : ng.items) found |= it.id.equals(id);
            if (!found) return Json.fail("规格不存在");
        }
        Store.Order o = new Store.Order();
        o.type = "1".equals(q.ne("orderType")) ? "1" : "0";
        o.sourceObjectType = q.ne("sourceObjectType") == null ? "-1" : q.ne("sourceObjectType");
        o.sourceObjectId = q.ne("sourceObjectId") == null ? "-1" : q.ne("sourceObjectId");
        Store.Room room = "1".equals(o.sourceObjectType) ? s.room(o.sourceObjectId) : null;
        o.anchorId = q.ne("anchorId") != null ? q.ne("anchorId") : room == null ? null : room.anchorId;
        if (o.type.equals("1")) {
            Store.Spike k = spikeOf(s, g.id, o.sourceObjectId, o.sourceObjectType);
            if (k == null) return Json.fail("秒杀活动不存在或已结束");
            if (k.remainingNum < num) return Json.fail("库存不足");
            o.price = k.price;
        } else {
            Store.Dumpling d = s.dumpling(q.ne("dumplingId") != null ? q.ne("dumplingId") : room == null ? null : room.dumpingId);
            Store.MixGroup m = s.mixGroup(d != null ? d.mixGroupId : q.ne("goodsMixGroupId"));
            if (m == null) m = Store.find(s.mixGroups, x -> x.ownerId == null && x.goodsIds.contains(g.id));
            o.goodsMixGroupId = m == null ? null : m.id;
            o.dumplingId = d == null ? null : d.id;
            o.price = Store.price(g, m, s.actualNum(d) + num);
        }
        if (g.stock < num) return Json.fail("库存不足");
        o.code = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.nextId();
        o.userId = q.user.id;
        o.goodsId = g.id;
        o.normIds = norms;
        o.num = num;
        o.status = "1";
        o.createTime = Store.now();
        o.ammout = o.price.multiply(BigDecimal.valueOf(num)).add(BigDecimal.valueOf(g.priceTransport));
        s.orders.add(o);
        return o.code;
    }

    static Object list(Req q) {
        String status = q.ne("orderStatus"), before = q.ne("createTime");
        List<Store.Order> list = Store.filter(q.store.orders, o -> !o.deleted && o.userId.equals(q.user.id)
                && (status == null || status.equals(o.status) || "1".equals(status) && "0".equals(o.status))
                && (before == null || o.createTime.compareTo(before) < 0));
        list.sort(Comparator.comparing((Store.Order o) -> o.createTime).thenComparing(o -> o.code).reversed());
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.size() && i < PAGE; i++) {
            Store.Order o = list.get(i);
            Map<String, Object> row = base(q.store, o);
            row.put("num", o.num);
            row.put("goodsNormsIds", String.join(",", o.normIds));
            List<Object> infos = new ArrayList<>();
            if (o.dumplingId != null) {
                for (Store.Order x : q.store.orders) {
                    Store.User u = q.store.user(x.userId);
                    if (o.dumplingId.equals(x.dumplingId) && Store.paid(x)) infos.add(Json.obj("nickName", u.nickName, "avatar", u.avatar));
                }
            }
            row.put("memberMixInfo", Json.obj("dumpingId", o.dumplingId, "infos", infos));
            rows.add(row);
        }
        return rows;
    }

    /** The fields an order row and its detail share. */
    static Map<String, Object> base(Store s, Store.Order o) {
        Store.Goods g = o.prize != null ? o.prize : s.goods(o.goodsId);
        BigDecimal save = MixApi.downPrice(s, o);
        List<Object> down = new ArrayList<>();
        if (save.signum() > 0) down.add(Json.obj("ammout", Store.money(save), "desc", "混拼阶梯降价"));
        return Json.obj("id", o.code, "code", o.code, "status", o.status, "type", o.type, "createTime", o.createTime,
                "goodsId", g.id, "goodsName", g.goodsName, "goodsNameLess", g.goodsLessName, "goodsImg", g.img,
                "goodsPriceOut", Store.money(o.price), "goodsPriceTransport", g.priceTransport, "ammout", Store.money(o.ammout),
                "goodsSupplyBussinessName", g.supplyBussinessName, "goodsSupplyBussinessAvatar", g.supplyBussinessAvatar,
                "goodsSupplyBussinessPhone", g.supplyBussinessPhone, "goodsMixGroupId", o.goodsMixGroupId, "dumplingId", o.dumplingId,
                "sourceObjectId", o.sourceObjectId, "sourceObjectType", o.sourceObjectType, "anchorId", o.anchorId,
                "downPriceMixDumping", save.doubleValue(), "downPriceDetail", down);
    }

    /** myorder.info: OrderDetailBean and OrderItenDetailBean read it (num as text, goodsNormsIds as an array, a spike order's offer as objectId). */
    static Map<String, Object> detail(Store s, Store.Order o) {
        Map<String, Object> m = base(s, o);
        m.put("num", String.valueOf(o.num));
        m.put("goodsNormsIds", o.normIds);
        m.put("consignee", o.consignee);
        m.put("phone", o.phone);
        m.put("address", o.address);
        m.put("addressDetail", o.addressDetail);
        m.put("payTime", o.payTime);
        m.put("payType", o.payType);
        m.put("payTypeDesc", o.prize != null ? "抽奖奖品" : o.payType == null ? "未支付" : o.payType.equals("0") ? "微信支付" : o.payType.equals("1") ? "支付宝支付" : "余额支付");
        m.put("packTime", o.packTime);
        m.put("logisticsType", o.logisticsType);
        m.put("logisticsCode", o.logisticsCode);
        Store.Spike k = "1".equals(o.type) ? Store.find(s.spikes, x -> x.goodsId.equals(o.goodsId) && x.sourceObjectId.equals(o.sourceObjectId)) : null;
        m.put("objectId", k == null ? null : k.id);
        return m;
    }

    static Object shipTo(Req q) {
        Store.Order o = mine(q, q.ne("code"));
        if (o == null) return Json.fail("订单不存在");
        if (!"0".equals(o.status) && !"1".equals(o.status) && !"2".equals(o.status)) return Json.fail("订单已发货,不能修改地址");
        if (q.ne("consignee") == null || q.ne("phone") == null || q.ne("address") == null) return Json.fail("请填写完整的收货信息");
        o.consignee = q.s("consignee");
        o.phone = q.s("phone");
        o.address = q.s("address");
        o.addressDetail = q.s("addressDetail");
        return null;
    }

    static Object pay(Req q) {
        Store s = q.store;
        Store.Order o = mine(q, q.ne("code"));
        if (o == null) return Json.fail("订单不存在");
        if (!"0".equals(o.status) && !"1".equals(o.status)) return Json.fail("订单不是待付款状态");
        if (o.consignee == null) return Json.fail("请添加收货地址");
        String payType = q.ne("payType");
        Store.Goods g = s.goods(o.goodsId);
        Store.Spike k = "1".equals(o.type) ? spikeOf(s, o.goodsId, o.sourceObjectId, o.sourceObjectType) : null;
        if (g.stock < o.num || "1".equals(o.type) && (k == null || k.remainingNum < o.num)) {
            o.status = "-2";
            ImPush.user(q, q.user, "EVENT_INVENTORY_FAIL", Json.obj("code", o.code, "reason", "库存不足"));
            return Json.fail(5003, "库存不足,订单待处理");
        }
        String tradeNo = "T" + System.currentTimeMillis() + s.nextId();
        if ("0".equals(payType)) {
            // The WeChat Pay parameters are built here: prepayid is this server's own trade
            // number, and sign is the order code. In WeChat Pay, the prepay id comes from its
            // unified-order call and the sign is computed over these fields. So the WeChat SDK
            // cannot complete a payment with them, and this branch leaves the order's status
            // unchanged.
            return Json.json(Json.obj("appid", "wx-shop", "partnerid", "shop", "prepayid", tradeNo, "noncestr", q.store.newToken(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", o.code));
        } else if ("1".equals(payType)) {
            // This order string has no sign or biz_content. Alipay's app-pay order string must be
            // signed and must carry the order details in biz_content. Like the WeChat branch, this
            // branch leaves the order's status unchanged.
            return "app_id=shop&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo + "&total_amount=" + Store.money(o.ammout);
        } else if (!"2".equals(payType)) {
            return Json.fail("请选择支付方式");
        }
        Store.Payment p = new Store.Payment();
        p.outTradeNo = tradeNo;
        p.userId = q.user.id;
        s.payments.put(tradeNo, p);
        if (q.user.payPassword == null) p.reason = "请先设置支付密码";
        else if (!q.user.payPassword.equals(q.ne("password"))) p.reason = "支付密码错误";
        else if (q.user.balance.compareTo(o.ammout) < 0) p.reason = "余额不足";
        if (p.reason != null) {
            ImPush.user(q, q.user, "EVENT_BLANCE_FAIL", Json.obj("outTradeNo", tradeNo, "code", o.code, "reason", p.reason));
            return tradeNo;
        }
        p.ok = true;
        s.addWallet(q.user, "PAY_OUT", "购买" + g.goodsName, o.ammout.negate());
        ImPush.user(q, q.user, "EVENT_BLANCE_SUCCESS", Json.obj("outTradeNo", tradeNo, "code", o.code));
        paid(q, o, k, "2");
        return tradeNo;
    }

    /** An order whose money came in: stock, sales, spike stock and the mix group move on; the room is told. */
    static void paid(Req q, Store.Order o, Store.Spike k, String payType) {
        Store s = q.store;
        Store.Goods g = s.goods(o.goodsId);
        o.status = "2";
        o.payType = payType;
        o.payTime = Store.now();
        g.stock -= o.num;
        g.saleCount += o.num;
        g.virtualSaleCount += o.num;
        if (k != null) k.remainingNum -= o.num;
        Store.Room room = "1".equals(o.sourceObjectType) ? s.room(o.sourceObjectId) : null;
        if ("0".equals(o.type) && o.dumplingId == null && o.goodsMixGroupId != null) {
            Store.Dumpling d = new Store.Dumpling();
            d.id = s.nextId();
            d.mixGroupId = o.goodsMixGroupId;
            d.leaderId = o.userId;
            d.liveId = room == null ? null : room.id;
            d.createTime = Store.now();
            s.dumplings.add(d);
            o.dumplingId = d.id;
        }
        ImPush.user(q, q.user, "EVENT_PAY_SUCCESS", Json.obj("code", o.code, "dumplingId", o.dumplingId));
        if (room != null && "INPROGRESS".equals(room.status)) {
            ImPush.room(q, room, q.user, "0".equals(o.type) ? "EVENT_DUMPLING_HANDLER" : "EVENT_SPIKE_HANDLER",
                    Json.obj("userName", q.user.nickName, "userId", q.user.id, "generalUserExperince", s.levelIcon, "terraceExperince", s.levelIcon));
        }
    }

    static Object setPassword(Req q) {
        Store.User u = q.user;
        String old = q.s("oldpassword"), pw = q.ne("newpassword");
        if (u.payPassword != null && !u.payPassword.equals(old)) return Json.fail("原支付密码错误");
        if (pw == null || !pw.matches("\\d{6}")) return Json.fail("支付密码须为6位数字");
        u.payPassword = pw;
        return null;
    }

    static Object deposit(Req q) {
        String text = q.ne("ammount") != null ? q.ne("ammount") : q.ne("amount");
        BigDecimal a = text == null ? null : amount(text);
        if (a == null || a.signum() <= 0) return Json.fail("充值金额不正确");
        String tradeNo = "T" + System.currentTimeMillis() + q.store.nextId(), payType = q.ne("payType");
        // pay parameters as order/pay answers them; the balance grows only on the provider's paid notice (none here)
        if ("0".equals(payType)) {
            return Json.json(Json.obj("appid", "wx-shop", "partnerid", "shop", "prepayid", tradeNo, "noncestr", q.store.newToken(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", tradeNo));
        }
        if ("1".equals(payType)) return "app_id=shop&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo + "&total_amount=" + Store.money(a);
        return Json.fail("请选择充值方式");
    }

    static Object history(Req q) {
        String type = q.ne("tradeType");
        List<Object> rows = new ArrayList<>();
        for (Store.WalletRow w : q.store.wallet) {
            if (!w.userId.equals(q.user.id) || type != null && !type.equals(w.tradeType)) continue;
            rows.add(Json.obj("tradeType", w.tradeType, "tradeTitle", w.tradeTitle, "createTime", w.createTime,
                    "balanceSnapshot", Store.money(w.snapshot), "balance", Store.money(w.amount)));
        }
        return Json.page(rows, q);
    }

    static Object withdraw(Req q) {
        Store.User u = q.user;
        BigDecimal a = q.ne("ammount") == null ? null : amount(q.ne("ammount"));
        if (a == null || a.signum() <= 0) return Json.fail("提现金额不正确");
        if (u.balance.compareTo(a) < 0) return Json.fail("余额不足");
        String type = q.ne("payType");
        if ("1".equals(type) && (u.aliRealName == null || u.aliRealName.isEmpty() || u.aliRelaPhone == null || u.aliRelaPhone.isEmpty())) {
            return Json.fail(800, "没有验证支付宝信息");
        }
        if ("0".equals(type) && u.openid == null) return Json.fail("请先绑定微信");
        q.store.addWallet(u, "WITHDRAW", "0".equals(type) ? "提现到微信" : "提现到支付宝", a.negate());
        return Store.money(u.balance);
    }

    static Object refund(Req q) {
        Store.Order o = mine(q, q.ne("orderCode"));
        if (o == null || !Store.paid(o)) return Json.fail("订单未支付,不能申请售后");
        BigDecimal a = q.ne("applyRefundAmount") == null ? null : amount(q.ne("applyRefundAmount"));
        if (a == null || a.signum() <= 0 || a.compareTo(o.ammout) > 0) return Json.fail("退款金额不正确");
        Store.Refund r = new Store.Refund();
        r.id = q.store.nextId();
        r.userId = q.user.id;
        r.orderCode = o.code;
        r.applyRefundAmount = Store.money(a);
        r.imgUrls = q.s("imgUrls");
        r.phone = q.s("phone");
        r.refundReasonCode = q.s("refundReasonCode");
        r.refundReasonDesc = q.s("refundReasonDesc");
        r.type = q.ne("type") == null ? "1" : q.ne("type");
        r.step = "0";
        r.createTime = Store.now();
        q.store.refunds.add(0, r);
        return r.id;
    }

    static Store.Refund refundOf(Req q) {
        return Store.find(q.store.refunds, r -> r.id.equals(q.p("id")) && r.userId.equals(q.user.id));
    }

    static Map<String, Object> refundRow(Store s, Store.Refund r) {
        Store.User u = s.user(r.userId);
        Store.Order o = Store.find(s.orders, x -> x.code.equals(r.orderCode));
        Store.Goods g = s.goods(o.goodsId);
        return Json.obj("id", r.id, "orderCode", r.orderCode, "nickName", u.nickName, "applyUserAvatar", u.avatar, "goodsName", g.goodsName,
                "goodsImg", g.img, "applyRefundAmount", r.applyRefundAmount, "imgUrls", r.imgUrls, "phone", r.phone, "type", r.type,
                "refundReasonCode", r.refundReasonCode, "refundReasonDesc", r.refundReasonDesc, "step", r.step, "createTime", r.createTime);
    }
}
