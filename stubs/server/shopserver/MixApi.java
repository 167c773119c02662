// Stand-in for the shop backend: mix groups (混拼), their price ladders and open groups (dumplings).
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MixApi {
    static void routes(ShopServer s) {
        s.post("server-basedata/general@c/queryMixGroupGoodsList", MixApi::groupGoods);
        s.post("server-basedata/general@c/goods/qureyAnchorIndexMixGroupGoods", MixApi::anchorGoods);
        s.post("server-basedata/general@c/showAllMixGroupByGoodsId/{goodsId}", q -> {
            List<Store.MixGroup> list = Store.filter(q.store.mixGroups, m -> m.goodsIds.contains(q.p("goodsId")));
            list.sort(Comparator.comparing(m -> m.ownerId != null));
            return names(list);
        });
        s.post("server-basedata/general@c/goods/getGoodsCurrentLadderMap", MixApi::ladderMap);
        s.post("server-basedata/general@c/goods/getGoodsCurrentExampleInfoInDumpingOrMixGroup", MixApi::example);
        s.post("server-basedata/general@c/queryBestMatchDumping", q -> {
            List<Store.Dumpling> open = open(q.store, q.ne("goodsId"));
            return open.isEmpty() ? null : group(q.store, open.get(0), q.store.goods(q.ne("goodsId")), q.i("num", 1));
        });
        s.post("server-basedata/general@c/dumpingInfo/{dumpingId}", q -> {
            Store.Dumpling d = q.store.dumpling(q.p("dumpingId"));
            Store.Goods g = q.store.goods(q.ne("goodsId"));
            return d == null || g == null ? null : group(q.store, d, g, q.i("num", 1));
        });
        s.post("server-basedata/general@c/queryMatchingGroupList", q -> {
            Store.Goods g = q.store.goods(q.ne("goodsId"));
            List<Object> rows = new ArrayList<>();
            if (g != null) for (Store.Dumpling d : open(q.store, g.id)) rows.add(group(q.store, d, g, q.i("num", 1)));
            return Json.page(rows, q);
        });
        s.get("server-serve/general@c/orderMixDumpling/me", MixApi::mine);
        s.get("server-serve/general@c/orderMixDumpling/focus", MixApi::followed);
        s.post("server-serve/general@c/orderMixDumpling/querySaveMoneyList", MixApi::savings);
        s.post("server-basedata/general@c/goods/selectFixMixGroupBySelf", q -> names(owned(q)));
        s.post("server-basedata/general@c/goods/selectFixMixGroupByUserId", q -> names(owned(q)));
        s.post("server-basedata/general@c/goods/mixgroup/addGoodsMixGroup", MixApi::add);
        s.put("server-basedata/general@c/goods/mixgroup/updateGoodsMixGroup", MixApi::update);
        s.post("server-basedata/general@c/goods/mixgroup/deleteMixGroup/{id}", q -> {
            Store.MixGroup m = own(q, q.p("id"));
            if (m == null) return Json.fail("混拼组不存在");
            q.store.mixGroups.remove(m);
            return null;
        });
        s.post("server-basedata/general@c/goods/mixgroup/deleteFixGoodsGroupsGoods", q -> {
            Store.MixGroup m = own(q, q.ne("mixGroupId"));
            if (m == null || !m.goodsIds.remove(q.ne("goodsId"))) return Json.fail("混拼组中没有该商品");
            return null;
        });
        s.post("server-basedata/general@c/goods/queryMixGroupGoodsListAnchor/{mixGroupId}", q -> {
            Store.MixGroup m = q.store.mixGroup(q.p("mixGroupId"));
            List<Object> rows = new ArrayList<>();
            if (m != null) for (String id : m.goodsIds) {
                Store.Goods g = q.store.goods(id);
                rows.add(Json.obj("goodsId", g.id, "goodsName", g.goodsName, "img", g.img, "mixGroupId", m.id, "priceOut", Store.money(g.priceOut)));
            }
            return rows;
        });
    }

    static List<Object> names(List<Store.MixGroup> groups) {
        List<Object> rows = new ArrayList<>();
        for (Store.MixGroup m : groups) rows.add(Json.obj("id", m.id, "mixGroupName", m.mixGroupName));
        return rows;
    }

    static List<Store.MixGroup> owned(Req q) {
        return Store.filter(q.store.mixGroups, m -> q.user.id.equals(m.ownerId));
    }

    static Store.MixGroup own(Req q, String id) {
        Store.MixGroup m = q.store.mixGroup(id);
        return m != null && q.user.id.equals(m.ownerId) ? m : null;
    }

    /** The group's own or the first platform mix group that holds the goods. */
    static Store.MixGroup groupOf(Store s, Store.Dumpling d, String mixGroupId, String goodsId) {
        Store.MixGroup m = s.mixGroup(d != null ? d.mixGroupId : mixGroupId);
        return m != null ? m : Store.find(s.mixGroups, x -> x.ownerId == null && x.goodsIds.contains(goodsId));
    }

    /** A MixGoodBean row: the goods in one mix group. */
    static Map<String, Object> goodsRow(Store s, Store.MixGroup m, Store.Goods g) {
        Map<String, Object> row = GoodsApi.row(s, g);
        row.put("goodsId", g.id);
        row.put("mixGroupId", m.id);
        row.put("mixGroupName", m.mixGroupName);
        return row;
    }

    static Object groupGoods(Req q) {
        String name = q.ne("goodsName");
        Store.MixGroup only = q.store.mixGroup(q.ne("mixGroupId"));
        List<Object> rows = new ArrayList<>();
        for (Store.MixGroup m : q.store.mixGroups) {
            if (only != null ? m != only : m.ownerId != null) continue;
            List<Store.Goods> in = Store.filter(q.store.goods, g -> m.goodsIds.contains(g.id) && (name == null || g.goodsName.contains(name)));
            for (Store.Goods g : GoodsApi.select(q.store, in, q.ne("classId"), q.ne("sortType"))) rows.add(goodsRow(q.store, m, g));
        }
        return Json.page(rows, q);
    }

    static Object anchorGoods(Req q) {
        String anchorId = q.ne("anchorId");
        List<Object> rows = new ArrayList<>();
        for (Store.MixGroup m : q.store.mixGroups) {
            if (anchorId != null && anchorId.equals(m.ownerId)) for (String id : m.goodsIds) rows.add(goodsRow(q.store, m, q.store.goods(id)));
        }
        return Json.page(rows, q);
    }

    static Object ladderMap(Req q) {
        Store.Goods g = q.store.goods(q.ne("goodsId"));
        if (g == null) return Json.fail("商品不存在");
        Store.MixGroup m = groupOf(q.store, null, q.ne("mixGroupId"), g.id);
        return Json.obj("price", Store.money(Store.price(g, m, 1)), "inventory", String.valueOf(g.stock), "ladderInfo", q.store.ladder(m, g, 0, 1));
    }

    /** Price and stock of the chosen spec when num more are bought in the group (or in a new one). */
    static Object example(Req q) {
        Store s = q.store;
        Store.Goods g = s.goods(q.ne("goodsId"));
        if (g == null) return Json.fail("商品不存在");
        Store.Dumpling d = s.dumpling(q.ne("dumplingId"));
        Store.MixGroup m = groupOf(s, d, q.ne("mixGroupId"), g.id);
        int num = Math.max(1, q.i("num", 1)), actual = s.actualNum(d);
        String price = Store.money(Store.price(g, m, actual + num));
        return Json.obj("price", price, "inventory", String.valueOf(g.stock),
                "exampleInfo", Json.obj("goodsExampleVO", Json.obj("goodsId", g.id, "normIds", q.list("normIds"), "count", String.valueOf(g.stock), "price", price),
                        "goodsVO", Json.obj("id", g.id, "goodsName", g.goodsName, "img", g.img)),
                "ladderInfo", s.ladder(m, g, actual, num));
    }

    /** Open platform groups that can take the goods, fullest first. */
    static List<Store.Dumpling> open(Store s, String goodsId) {
        List<Store.Dumpling> list = Store.filter(s.dumplings, d -> d.liveId == null && s.actualNum(d) > 0
                && s.mixGroup(d.mixGroupId) != null && s.mixGroup(d.mixGroupId).goodsIds.contains(goodsId));
        list.sort(Comparator.comparingInt((Store.Dumpling d) -> s.actualNum(d)).reversed());
        return list;
    }

    /** MixFirstGroupBean / MixGroupListBean data: the group, its members and its ladder for the goods. */
    static Map<String, Object> group(Store s, Store.Dumpling d, Store.Goods g, int add) {
        Store.MixGroup m = s.mixGroup(d.mixGroupId);
        Store.User leader = s.user(d.leaderId);
        Map<String, Object> row = s.ladder(m, g, s.actualNum(d), add);
        row.put("id", d.id);
        row.put("mixGroupId", d.mixGroupId);
        row.put("name", (m == null ? "" : m.mixGroupName) + "·" + leader.nickName + "的团");
        List<Object> members = new ArrayList<>();
        for (Store.Order o : s.orders) {
            if (!d.id.equals(o.dumplingId) || !Store.paid(o)) continue;
            Store.User u = s.user(o.userId);
            Store.Goods og = s.goods(o.goodsId);
            members.add(Json.obj("userNickName", u.nickName, "userAvatar", u.avatar, "goodsName", og.goodsName, "goodsImg", og.img,
                    "orderPaymentAmount", Store.money(o.ammout), "goodsNum", o.num, "isLeader", u.id.equals(d.leaderId)));
        }
        row.put("memberList", members);
        return row;
    }

    static Map<String, Object> dumpRow(Store s, Store.Order o) {
        Store.Dumpling d = s.dumpling(o.dumplingId);
        Store.Goods g = s.goods(o.goodsId);
        return Json.obj("dumplingId", d.id, "mixGroupId", d.mixGroupId, "goodsCover", g.img, "goodsName", g.goodsName,
                "goodsPayment", Store.money(o.ammout), "userNickname", s.user(d.leaderId).nickName);
    }

    /** Groups the user bought in, with the user's latest order in each. */
    static Object mine(Req q) {
        List<Object> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = q.store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = q.store.orders.get(i);
            if (o.userId.equals(q.user.id) && o.dumplingId != null && Store.paid(o) && !seen.contains(o.dumplingId)) {
                seen.add(o.dumplingId);
                rows.add(dumpRow(q.store, o));
            }
        }
        return rows;
    }

    /** Groups led by users the user follows, with the leader's order. */
    static Object followed(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Store.Dumpling d : q.store.dumplings) {
            if (!q.user.follows.contains(d.leaderId)) continue;
            Store.Order o = Store.find(q.store.orders, x -> d.id.equals(x.dumplingId) && x.userId.equals(d.leaderId) && Store.paid(x));
            if (o != null) rows.add(dumpRow(q.store, o));
        }
        return rows;
    }

    /** Saved against the goods' own price, at the group's price now. */
    static BigDecimal saveMoney(Store s, Store.Order o) {
        if (!"0".equals(o.type) || !Store.paid(o) || o.dumplingId == null) return BigDecimal.ZERO;
        Store.Goods g = s.goods(o.goodsId);
        BigDecimal now = Store.price(g, s.mixGroup(o.goodsMixGroupId), s.actualNum(s.dumpling(o.dumplingId)));
        return g.priceOut.subtract(now.min(o.price)).multiply(BigDecimal.valueOf(o.num));
    }

    /** How much the group's price fell since the order was paid. */
    static BigDecimal downPrice(Store s, Store.Order o) {
        if (!"0".equals(o.type) || !Store.paid(o) || o.dumplingId == null) return BigDecimal.ZERO;
        BigDecimal now = Store.price(s.goods(o.goodsId), s.mixGroup(o.goodsMixGroupId), s.actualNum(s.dumpling(o.dumplingId)));
        return o.price.subtract(now).max(BigDecimal.ZERO).multiply(BigDecimal.valueOf(o.num));
    }

    static Object savings(Req q) {
        List<Object> rows = new ArrayList<>();
        for (int i = q.store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = q.store.orders.get(i);
            if (!o.userId.equals(q.user.id) || !"0".equals(o.type) || !Store.paid(o)) continue;
            Store.Goods g = q.store.goods(o.goodsId);
            rows.add(Json.obj("orderCode", o.code, "goodsImg", g.img, "goodsName", g.goodsName, "orderPaymentAmount", Store.money(o.ammout),
                    "goodsNum", o.num, "createTime", o.createTime, "saveMoney", Store.money(saveMoney(q.store, o))));
        }
        return Json.page(rows, q);
    }

    /** Fills a mix group's name and goods from the body; an error text if they are not valid. */
    static String fill(Req q, Store.MixGroup m) {
        String name = q.ne("mixGroupName");
        List<String> ids = q.list("goodsId");
        if (name == null) return "请输入混拼组名称";
        if (ids.isEmpty()) return "请选择商品";
        for (String id : ids) if (q.store.goods(id) == null) return "商品不存在";
        m.mixGroupName = name;
        m.goodsIds = new ArrayList<>(ids);
        return null;
    }

    static Object add(Req q) {
        if (!"1".equals(q.user.isAnchor)) return Json.fail("只有主播可以创建混拼组");
        Store.MixGroup m = new Store.MixGroup();
        String err = fill(q, m);
        if (err != null) return Json.fail(err);
        m.id = q.store.nextId();
        m.ownerId = q.user.id;
        m.ladder = q.store.defaultLadder;
        q.store.mixGroups.add(m);
        return m.id;
    }

    static Object update(Req q) {
        Store.MixGroup m = own(q, q.ne("id"));
        if (m == null) return Json.fail("混拼组不存在");
        String err = fill(q, m);
        return err == null ? null : Json.fail(err);
    }
}
