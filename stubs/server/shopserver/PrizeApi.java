// Stand-in for the shop backend: anchors' prize library, lucky draws and red packets of a live (paid from the balance).
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class PrizeApi {
    static final String PRIZE = "server-activity/general@c/anchorprize/", ACT = "server-activity/general@c/liveActivity/";

    static void routes(ShopServer s) {
        s.post(PRIZE + "addAnchorPrize", q -> {
            Store.Prize p = new Store.Prize();
            String err = fill(q, p);
            if (err != null) return Json.fail(err);
            p.id = q.store.nextId();
            p.anchorId = q.user.id;
            q.store.prizes.add(p);
            return null;
        });
        s.put(PRIZE + "update/{id}", q -> {
            Store.Prize p = ownPrize(q, q.p("id"));
            String err = p == null ? "奖品不存在" : fill(q, p);
            return err == null ? null : Json.fail(err);
        });
        s.post(PRIZE + "delete/{id}", q -> {
            Store.Prize p = ownPrize(q, q.p("id"));
            return p == null || !q.store.prizes.remove(p) ? Json.fail("奖品不存在") : null;
        });
        s.post(PRIZE + "selectAnchorPrizeByType", q -> {
            String anchorId = q.ne("anchorId") == null ? q.user.id : q.ne("anchorId"), type = q.ne("type");
            List<Object> rows = new ArrayList<>();
            for (Store.Prize p : q.store.prizes) {
                if (p.anchorId.equals(anchorId) && (type == null || type.equals(p.type))) {
                    rows.add(Json.obj("id", p.id, "title", p.title, "cover", p.cover, "count", p.count, "prizeAmount", p.prizeAmount,
                            "type", p.type, "level", p.level, "anchorId", p.anchorId));
                }
            }
            return Json.page(rows, q);
        });

        s.post(ACT + "addLiveActivity", PrizeApi::add);
        s.post(ACT + "getRedPackagePayParams/{activityId}", PrizeApi::pay);
        s.post(ACT + "updateActivitylive/{activityId}", PrizeApi::update);
        s.post(ACT + "selectLiveActivityliveNumber/{liveId}", PrizeApi::running);
        s.post(ACT + "handleLuckydraw/{activityId}/{anchorId}", PrizeApi::joinDraw);
        s.post(ACT + "startLuckDraw/{activityId}", PrizeApi::draw);
        s.get(ACT + "selectLiveActivityLuckdrawHandleUserByActivityId/{activityId}", q -> {
            Store.Activity a = act(q, "1");
            List<Object> rows = new ArrayList<>();
            if (a != null) for (String id : a.joined) rows.add(userRow(q.store, id));
            return rows;
        });
        s.get(ACT + "existLiveActivityLuckdrawHandleUserIsHandleByActivityId/isHandler/{activityId}", q -> {
            Store.Activity a = act(q, "1");
            return a == null ? Json.fail("抽奖不存在") : a.joined.contains(q.user.id);
        });
        s.post(ACT + "startRedPack/{activityId}", PrizeApi::open);
        s.post(ACT + "handleRedPackage/{activityId}/{anchorId}", PrizeApi::grab);
        s.get(ACT + "existLiveActivityRedPackageHandleUserIsHandleByActivityId/isHandler/{activityId}", q -> {
            Store.Activity a = act(q, "2");
            return a == null ? Json.fail("红包不存在") : grabOf(a, q.user.id) != null;
        });
        s.get(ACT + "selectLiveActivityRedPackageHandleUserByActivityId/{activityId}", q -> {
            Store.Activity a = act(q, "2");
            if (a == null) return Json.fail("红包不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Grab g : a.grabs) {
                Map<String, Object> row = userRow(q.store, g.userId);
                row.put("amount", Store.money(g.amount));
                row.put("createTime", g.createTime);
                rows.add(0, row);
            }
            return Json.obj("result", rows, "count", String.valueOf(a.count), "allAmmout", Store.money(a.amount));
        });
        s.get(ACT + "queryLiveRoomAllLuckyDrawDetail/{liveId}", q -> records(q, "1"));
        s.get(ACT + "queryLiveRoomAllRedPackageDetail/{liveId}", q -> records(q, "2"));
    }

    static Store.Prize ownPrize(Req q, String id) {
        return Store.find(q.store.prizes, p -> p.id.equals(id) && p.anchorId.equals(q.user.id));
    }

    /** Checks the body's prize fields, then copies them; an error text if they are not valid. */
    static String fill(Req q, Store.Prize p) {
        String type = q.ne("type"), amount = q.ne("prizeAmount");
        if (!"1".equals(type) && !"2".equals(type)) return "请选择奖品类型";
        if (q.ne("cover") == null) return "请上传奖品图片";
        if (q.ne("title") == null) return "请输入名称标题";
        if (LiveApi.num(q.ne("count")) < 0) return "请输入奖品数量";
        if (amount == null || OrderApi.amount(amount) == null || OrderApi.amount(amount).signum() < 0) return "请输入奖品价格";
        if ("2".equals(type) && LiveApi.num(q.ne("level")) < 1) return "请输入奖品的等级";
        p.type = type;
        p.cover = q.ne("cover");
        p.title = q.ne("title");
        p.count = String.valueOf(LiveApi.num(q.ne("count")));
        p.prizeAmount = amount;
        p.level = "2".equals(type) ? String.valueOf(LiveApi.num(q.ne("level"))) : "";
        return null;
    }

    /** The path's activity of that type ("1" draw, "2" red packet). */
    static Store.Activity act(Req q, String type) {
        return Store.find(q.store.activities, a -> a.id.equals(q.p("activityId")) && (type == null || type.equals(a.activityType)));
    }

    static Map<String, Object> userRow(Store s, String userId) {
        Store.User u = s.user(userId);
        return Json.obj("userId", u.id, "userNickName", u.nickName, "userAvatar", u.avatar);
    }

    static Store.Grab grabOf(Store.Activity a, String userId) {
        return Store.find(a.grabs, g -> g.userId.equals(userId));
    }

    static boolean open(Store.Activity a) {
        return "0".equals(a.status) || "1".equals(a.status) || "2".equals(a.status);
    }

    /** A draw (activityType "1") or a red packet ("2", then paid by getRedPackagePayParams) in the token anchor's live. */
    static Object add(Req q) {
        Store s = q.store;
        Store.Room r = LiveApi.own(q, q.ne("liveId"));
        if (r == null || !"INPROGRESS".equals(r.status)) return Json.fail("直播间未开播");
        String type = q.ne("activityType"), dto = "1".equals(type) ? "drawDetailDtoInsert" : "redPackageDetailDtoInsert";
        if (!"1".equals(type) && !"2".equals(type)) return Json.fail("活动类型不正确");
        Store.Activity a = new Store.Activity();
        a.activityType = type;
        a.attendType = q.ne("attendType") == null ? "0" : q.ne("attendType");
        a.countdown = q.i("countdown", -1);
        a.count = LiveApi.num(q.s(dto, "count"));
        a.robotCount = Math.max(0, LiveApi.num(q.s(dto, "1".equals(type) ? "rebotCount" : "rebootCount")));
        if (a.countdown < 0) return Json.fail("请输入倒计时");
        if (a.count - a.robotCount < 1) return Json.fail("1".equals(type) ? "请输入奖品数量" : "请输入红包数量");
        if ("1".equals(type)) {
            Store.Prize p = q.s(dto, "prizeId") == null ? null : ownPrize(q, q.s(dto, "prizeId"));
            if (p == null) return Json.fail("请从奖品库选择奖品");
            if (LiveApi.num(p.count) < a.count - a.robotCount) return Json.fail("奖品数量不足");
            p.count = String.valueOf(LiveApi.num(p.count) - (a.count - a.robotCount));
            a.prizeId = p.id;
            a.prizeName = q.s(dto, "prizeName") == null ? p.title : q.s(dto, "prizeName");
            a.prizeImg = q.s(dto, "prizeImg") == null ? p.cover : q.s(dto, "prizeImg");
            a.prizeAmount = q.s(dto, "prizeAmount") == null ? p.prizeAmount : q.s(dto, "prizeAmount");
        } else {
            a.amount = OrderApi.amount(q.s(dto, "amount") == null ? "" : q.s(dto, "amount"));
            a.realAmount = OrderApi.amount(q.s(dto, "realAmount") == null ? "" : q.s(dto, "realAmount"));
            if (a.amount == null || a.realAmount == null || a.realAmount.signum() <= 0 || a.amount.compareTo(a.realAmount) < 0) {
                return Json.fail("请输入红包价格");
            }
        }
        a.id = s.nextId();
        a.liveId = r.id;
        a.anchorId = q.user.id;
        a.status = "0";
        a.createTime = Store.now();
        s.activities.add(a);
        if ("1".equals(type)) {
            for (Store.User u : LiveApi.robots(q, r, a.robotCount)) a.robots.add(u.id);
            a.joined.addAll(a.robots);
            ImPush.room(q, r, null, "EVNET_LUCKY_ACTIVITY_CREATE", Json.obj("activityId", a.id, "countDown", String.valueOf(a.countdown)));
        }
        return a.id;
    }

    /** Pays an unpaid red packet's realAmount from the anchor's balance with the typed password (the raw body). */
    static Object pay(Req q) {
        Store s = q.store;
        Store.Activity a = act(q, "2");
        if (a == null || !a.anchorId.equals(q.user.id)) return Json.fail("红包不存在");
        if (!"0".equals(a.status)) return Json.fail("红包已支付");
        Store.User u = q.user;
        Store.Payment p = new Store.Payment();
        p.outTradeNo = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.nextId();
        p.userId = u.id;
        s.payments.put(p.outTradeNo, p);
        if (u.payPassword == null) p.reason = "请先设置支付密码";
        else if (!u.payPassword.equals(q.raw())) p.reason = "支付密码错误";
        else if (u.balance.compareTo(a.realAmount) < 0) p.reason = "余额不足";
        if (p.reason != null) {
            ImPush.user(q, u, "EVENT_BLANCE_FAIL", Json.obj("outTradeNo", p.outTradeNo, "activityId", a.id, "reason", p.reason));
            return p.outTradeNo;
        }
        p.ok = true;
        s.addWallet(u, "PAY_OUT", "直播间红包", a.realAmount.negate());
        a.status = "1";
        Store.Room r = s.room(a.liveId);
        for (Store.User x : LiveApi.robots(q, r, a.robotCount)) a.robots.add(x.id);
        ImPush.user(q, u, "EVENT_BLANCE_SUCCESS", Json.obj("outTradeNo", p.outTradeNo, "activityId", a.id));
        ImPush.room(q, r, null, "EVNET_RED_PACK_ACTIVITY_CREATE", Json.obj("activityId", a.id, "countDown", String.valueOf(a.countdown)));
        return p.outTradeNo;
    }

    /** Closes an activity (status "3"): the money of ungrabbed real shares and the prizes not drawn go back to the anchor. */
    static Object update(Req q) {
        Store s = q.store;
        Store.Activity a = act(q, null);
        if (a == null || !a.anchorId.equals(q.user.id)) return Json.fail("活动不存在");
        String status = q.ne("status") == null ? "3" : q.ne("status");
        if (!open(a)) return Json.fail("活动已结束");
        if ("3".equals(status)) {
            if ("2".equals(a.activityType) && !"0".equals(a.status)) {
                BigDecimal rest = a.realAmount;
                for (Store.Grab g : a.grabs) if (!a.robots.contains(g.userId)) rest = rest.subtract(g.amount);
                if (rest.signum() > 0) s.addWallet(q.user, "REFUND", "红包退回", rest);
            }
            if ("1".equals(a.activityType) && "0".equals(a.status)) giveBack(s, a, 0);
        }
        a.status = status;
        return null;
    }

    static void giveBack(Store s, Store.Activity a, int used) {
        Store.Prize p = Store.find(s.prizes, x -> x.id.equals(a.prizeId));
        if (p != null) p.count = String.valueOf(LiveApi.num(p.count) + a.count - a.robotCount - used);
    }

    /** LiveActivityBean / records row. */
    static Map<String, Object> row(Store.Activity a) {
        Map<String, Object> m = Json.obj("id", a.id, "liveId", a.liveId, "activityType", a.activityType, "attendType", a.attendType,
                "status", a.status, "countdown", String.valueOf(a.countdown), "createTime", a.createTime);
        if ("1".equals(a.activityType)) {
            m.put("liveActivityLuckyDrawDetailVO", Json.obj("prizeId", a.prizeId, "prizeName", a.prizeName, "prizeImg", a.prizeImg,
                    "prizeAmount", a.prizeAmount, "count", String.valueOf(a.count), "haveCount", String.valueOf(a.winners.size())));
        } else {
            m.put("liveActivityRedPackageDetailVO", Json.obj("amount", Store.money(a.amount), "realAmount", Store.money(a.realAmount),
                    "count", String.valueOf(a.count), "reamingCount", String.valueOf(a.count - a.grabs.size())));
        }
        return m;
    }

    /** The room's running activities (not closed; red packets once paid), draws first, latest first. */
    static Object running(Req q) {
        String id = q.p("liveId");
        List<Store.Activity> list = Store.filter(q.store.activities, a -> a.liveId.equals(id) && open(a)
                && !("2".equals(a.activityType) && "0".equals(a.status)));
        Collections.reverse(list);
        list.sort(Comparator.comparing(a -> a.activityType));
        List<Object> rows = new ArrayList<>();
        for (Store.Activity a : list) rows.add(row(a));
        return rows;
    }

    static Object records(Req q, String type) {
        List<Object> rows = new ArrayList<>();
        for (Store.Activity a : q.store.activities) if (a.liveId.equals(q.p("liveId")) && a.activityType.equals(type)) rows.add(0, row(a));
        return rows;
    }

    /** attendType "0" everyone, "1" and "2" followers of the anchor (follow dates are not kept), "3" its buyers. */
    static boolean may(Store s, Store.Activity a, Store.User u) {
        switch (a.attendType) {
            case "1":
            case "2":
                return u.follows.contains(a.anchorId);
            case "3":
                return Store.find(s.orders, o -> o.userId.equals(u.id) && a.anchorId.equals(o.anchorId) && Store.paid(o)) != null;
            default:
                return true;
        }
    }

    static Object joinDraw(Req q) {
        Store.Activity a = act(q, "1");
        if (a == null || !"0".equals(a.status)) return Json.fail("抽奖已结束");
        if (a.joined.contains(q.user.id)) return Json.fail("您已参与抽奖");
        if (!may(q.store, a, q.user)) return Json.fail("您不符合参与条件");
        a.joined.add(q.user.id);
        return a.id;
    }

    /** Draws count - robotCount winners among the real participants (each gets a prize order) and the robots' share. */
    static Object draw(Req q) {
        Store s = q.store;
        Store.Activity a = act(q, "1");
        if (a == null || !a.anchorId.equals(q.user.id)) return Json.fail("抽奖不存在");
        if (!"0".equals(a.status)) return Json.fail("已开奖");
        List<String> real = new ArrayList<>(a.joined);
        real.removeAll(a.robots);
        Collections.shuffle(real, s.random);
        real = real.subList(0, Math.min(real.size(), a.count - a.robotCount));
        List<Object> people = new ArrayList<>();
        Store.User anchor = q.user;
        for (String id : real) {
            Store.Order o = new Store.Order();
            o.code = "PO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.nextId();
            o.userId = id;
            o.type = "2";
            o.status = "2";
            o.num = 1;
            o.price = OrderApi.amount(a.prizeAmount) == null ? BigDecimal.ZERO : OrderApi.amount(a.prizeAmount);
            o.ammout = BigDecimal.ZERO;
            o.sourceObjectId = "-1";
            o.sourceObjectType = "-1";
            o.anchorId = a.anchorId;
            o.createTime = Store.now();
            o.payTime = o.createTime;
            o.prize = new Store.Goods();
            o.prize.id = a.prizeId;
            o.prize.goodsName = a.prizeName;
            o.prize.goodsLessName = a.prizeName;
            o.prize.img = a.prizeImg;
            o.prize.supplyBussinessName = anchor.nickName;
            o.prize.supplyBussinessAvatar = anchor.avatar;
            s.orders.add(o);
            people.add(Json.obj("userId", id, "orderCode", o.code));
            a.winners.add(id);
        }
        for (String id : a.robots) people.add(Json.obj("userId", id, "orderCode", ""));
        a.winners.addAll(a.robots);
        giveBack(s, a, real.size());
        a.status = "2";
        ImPush.room(q, s.room(a.liveId), null, "EVNET_LUCKY_ACTIVITY_RESULT", Json.obj("activityId", a.id, "peopleIds", Json.json(people)));
        return true;
    }

    /** One share of money, in cents: total over n, the last share taking the rest. */
    static BigDecimal share(BigDecimal total, int n, int taken) {
        BigDecimal each = total.divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN);
        return taken == n - 1 ? total.subtract(each.multiply(BigDecimal.valueOf(n - 1))) : each;
    }

    /** After the countdown the first call opens the paid red packet: the robots take the fake shares. */
    static Object open(Req q) {
        Store s = q.store;
        Store.Activity a = act(q, "2");
        if (a == null) return Json.fail("红包不存在");
        if ("1".equals(a.status)) {
            a.status = "2";
            BigDecimal fake = a.amount.subtract(a.realAmount);
            for (int i = 0; i < a.robots.size(); i++) {
                Store.Grab g = new Store.Grab();
                g.userId = a.robots.get(i);
                g.amount = share(fake, a.robots.size(), i);
                g.createTime = Store.now();
                a.grabs.add(g);
            }
            ImPush.room(q, s.room(a.liveId), null, "EVNET_RED_PACK_ACTIVITY_START", Json.obj("activityId", a.id));
        }
        return "2".equals(a.status);
    }

    /** A viewer takes one real share (realAmount split evenly) into the balance; the last one ends the packet. */
    static Object grab(Req q) {
        Store s = q.store;
        Store.Activity a = act(q, "2");
        if (a == null || "0".equals(a.status)) return Json.fail("红包不存在");
        if ("1".equals(a.status)) return Json.fail("红包还未开始");
        if (!"2".equals(a.status)) return Json.fail("红包已结束");
        if (grabOf(a, q.user.id) != null) return Json.fail("您已经抢过该红包");
        if (!may(s, a, q.user)) return Json.fail("您不符合领取条件");
        int shares = a.count - a.robotCount, taken = a.grabs.size() - a.robots.size();
        if (taken >= shares) return Json.fail("红包已抢完");
        Store.Grab g = new Store.Grab();
        g.userId = q.user.id;
        g.amount = share(a.realAmount, shares, taken);
        g.createTime = Store.now();
        a.grabs.add(g);
        s.addWallet(q.user, "RED_PACKET", "抢到直播间红包", g.amount);
        if (taken + 1 == shares) ImPush.room(q, s.room(a.liveId), null, "EVNET_RED_PACK_ACTIVITY_OVER", Json.obj("activityId", a.id));
        return Store.money(g.amount);
    }
}
