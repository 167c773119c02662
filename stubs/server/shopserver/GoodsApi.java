// Stand-in for the shop backend: catalogue, specs, spike (flash-sale) offers and goods collects.
package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class GoodsApi {
    static void routes(ShopServer s) {
        s.post("server-basedata/general@c/goods/list", GoodsApi::list);
        s.get("server-basedata/general@c/goods/class", q -> classes(q.store.classes));
        s.get("server-basedata/general@c/goods/{goodsId}", GoodsApi::info);
        s.get("server-basedata/general@c/goodsEntityLongInfo/{goodsId}", q -> {
            Store.Goods g = q.store.goods(q.p("goodsId"));
            return g == null ? Json.fail("商品不存在") : Json.obj("rotaImg", g.rotaImg, "description", g.description);
        });
        s.get("server-basedata/general@c/goodAllNorms/{goodsId}", q -> {
            Store.Goods g = q.store.goods(q.p("goodsId"));
            return g == null ? Json.fail("商品不存在") : Json.obj("goodsId", g.id, "normsGroup", g.normsGroup);
        });
        s.post("server-system/general@c/recommend/queryAllMixGroupGoods", GoodsApi::hotMix);
        s.post("server-system/general@c/recommend/queryAllSpikeGoods", GoodsApi::hotSpike);
        s.post("server-basedata/general@c/goodsSpike/class/list", q -> classes(q.store.spikeClasses));
        s.post("server-basedata/general@c/goodsSpike/list", GoodsApi::spikeList);
        s.post("server-basedata/general@c/goodsSpike/queryGoodsSpikePriceById/{id}", q -> {
            Store.Spike k = Store.find(q.store.spikes, x -> x.id.equals(q.p("id")));
            if (k == null) return Json.fail("秒杀活动不存在");
            return Json.obj("id", k.id, "goodsName", q.store.goods(k.goodsId).goodsName, "price", Store.money(k.price),
                    "remainingNum", String.valueOf(k.remainingNum), "reamingTime", Store.reamingTime(k));
        });
        s.post("server-user/general@c/GeneralUserGoodsCollect/queryGeneralUserGoodsCollect", GoodsApi::collects);
        s.post("server-user/general@c/GeneralUserGoodsCollect/checkGeneralUserGoodsCollect", q -> collect(q) != null);
        s.post("server-user/general@c/GeneralUserGoodsCollect/addGeneralUserGoodsCollect", GoodsApi::addCollect);
        s.post("server-user/general@c/GeneralUserGoodsCollect/deleteGeneralUserGoodsCollect", q -> {
            q.store.collects.remove(collect(q));
            return null;
        });
    }

    static List<Object> classes(List<Store.Item> items) {
        List<Object> rows = new ArrayList<>();
        for (Store.Item c : items) rows.add(Json.obj("id", c.id, "name", c.name));
        return rows;
    }

    /** "-1" platform goods, or "1" with the live room whose bag holds it. */
    static void source(Store s, Store.Goods g, Map<String, Object> row) {
        Store.Room r = s.liveRoomOf(g.id);
        row.put("sourceObjectId", r == null ? "-1" : r.id);
        row.put("sourceObjectType", r == null ? "-1" : "1");
        if (r != null) {
            Store.User a = s.user(r.anchorId);
            row.put("roomvo", Json.obj("id", r.id, "anchorId", a.id, "anchorName", a.nickName, "avatar", a.avatar, "dumpingId", r.dumpingId, "title", r.title));
        }
    }

    /** A row of goods/list (AllGoodsBean). */
    static Map<String, Object> row(Store s, Store.Goods g) {
        List<String> names = new ArrayList<>();
        for (Store.MixGroup m : s.mixGroups) if (m.ownerId == null && m.goodsIds.contains(g.id)) names.add(m.mixGroupName);
        Map<String, Object> row = Json.obj("id", g.id, "goodsName", g.goodsName, "goodsNameLess", g.goodsLessName, "img", g.img,
                "priceOut", Store.money(g.priceOut), "priceTransport", g.priceTransport, "stock", g.stock, "saleCount", g.saleCount,
                "virtualSaleCount", g.virtualSaleCount, "mixGroupNames", String.join(" ", names), "tagsEnsure", g.tagsEnsure, "tagsSpecail", g.tagsSpecail);
        source(s, g, row);
        return row;
    }

    /** Goods of classId (null = all) in sortType order. */
    static List<Store.Goods> select(Store s, List<Store.Goods> from, String classId, String sortType) {
        List<Store.Goods> list = Store.filter(from, g -> classId == null || g.classIds.contains(classId));
        if (sortType != null) {
            Comparator<Store.Goods> c = sortType.startsWith("PRICE") ? Comparator.comparing((Store.Goods g) -> g.priceOut)
                    : Comparator.comparingInt((Store.Goods g) -> g.virtualSaleCount);
            list.sort(sortType.endsWith("DESC") ? c.reversed() : c);
        }
        return list;
    }

    static Object list(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Store.Goods g : select(q.store, q.store.goods, q.ne("classId"), q.ne("sortType"))) rows.add(row(q.store, g));
        return Json.page(rows, q);
    }

    static Object info(Req q) {
        Store.Goods g = q.store.goods(q.p("goodsId"));
        if (g == null) return Json.fail("商品不存在");
        List<String> names = new ArrayList<>();
        for (Store.Item c : q.store.classes) if (g.classIds.contains(c.id)) names.add(c.name);
        Map<String, Object> m = row(q.store, g);
        m.put("className", names);
        m.put("supplyBussinessName", g.supplyBussinessName);
        m.put("supplyBussinessPhone", g.supplyBussinessPhone);
        return m;
    }

    static String discount(BigDecimal ratio) {
        return ratio.multiply(BigDecimal.TEN).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "折";
    }

    static Map<String, Object> hotRow(Store.Goods g, BigDecimal price, String objectId, String objectType, String srcId, String srcType) {
        return Json.obj("goodsId", g.id, "goodsName", g.goodsName, "goodsLessName", g.goodsLessName, "img", g.img,
                "priceOut", Store.money(price), "originalPrice", Store.money(g.priceOut),
                "discount", price.compareTo(g.priceOut) < 0 ? discount(price.divide(g.priceOut, 2, RoundingMode.HALF_UP)) : null,
                "objectId", objectId, "objectType", objectType, "argsMap", Json.obj("sourceObjectId", srcId, "sourceObjectType", srcType));
    }

    /** Platform mix groups' goods at their ladder's lowest price. */
    static Object hotMix(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Store.MixGroup m : q.store.mixGroups) {
            if (m.ownerId != null) continue;
            for (String id : m.goodsIds) {
                Store.Goods g = q.store.goods(id);
                rows.add(hotRow(g, Store.price(g, m, Integer.MAX_VALUE), m.id, "0", "-1", "-1"));
            }
        }
        return rows;
    }

    static Object hotSpike(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Store.Spike k : q.store.spikes) {
            if (Store.reamingTime(k) > 0) rows.add(hotRow(q.store.goods(k.goodsId), k.price, k.id, "1", k.sourceObjectId, k.sourceObjectType));
        }
        return rows;
    }

    /** Approved spike offers that have not ended, of classId (null = all), soonest first. */
    static Object spikeList(Req q) {
        String classId = q.ne("classId");
        long now = System.currentTimeMillis();
        List<Store.Spike> list = Store.filter(q.store.spikes, k -> !"0".equals(k.status) && !"3".equals(k.status) && k.endAt > now
                && (classId == null || classId.equals(k.classId)));
        list.sort(Comparator.comparingLong(k -> k.startAt));
        List<Object> rows = new ArrayList<>();
        for (Store.Spike k : list) {
            Store.Goods g = q.store.goods(k.goodsId);
            rows.add(Json.obj("id", k.id, "goodsId", g.id, "goodsName", g.goodsName, "supplyBussinessName", g.supplyBussinessName, "img", g.img,
                    "price", Store.money(k.price), "num", k.num, "remainingNum", k.remainingNum, "reamingTime", Store.reamingTime(k),
                    "objectType", "1", "sourceObjectId", k.sourceObjectId, "sourceObjectType", k.sourceObjectType));
        }
        return Json.page(rows, q);
    }

    static Store.Collect collect(Req q) {
        String goodsId = q.ne("goodsId"), type = q.ne("objectType"), obj = q.ne("objectId");
        return Store.find(q.store.collects, c -> c.userId.equals(q.user.id) && c.goodsId.equals(goodsId)
                && c.objectType.equals(type) && String.valueOf(c.objectId).equals(String.valueOf(obj)));
    }

    static Object addCollect(Req q) {
        if (q.store.goods(q.ne("goodsId")) == null || q.ne("objectType") == null) return Json.fail("商品不存在");
        if (collect(q) == null) {
            Store.Collect c = new Store.Collect();
            c.userId = q.user.id;
            c.goodsId = q.ne("goodsId");
            c.objectId = q.ne("objectId");
            c.objectType = q.ne("objectType");
            c.sourceObjectId = q.ne("sourceObjectId");
            c.sourceObjectType = q.ne("sourceObjectType");
            q.store.collects.add(0, c);
        }
        return null;
    }

    static Object collects(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Store.Collect c : q.store.collects) {
            if (!c.userId.equals(q.user.id)) continue;
            Store.Goods g = q.store.goods(c.goodsId);
            rows.add(Json.obj("goodsId", g.id, "goodsName", g.goodsName, "img", g.img, "priceOut", Store.money(g.priceOut),
                    "supplyBussinessName", g.supplyBussinessName, "supplyBussinessAvatar", g.supplyBussinessAvatar,
                    "objectId", c.objectId, "objectType", c.objectType, "sourceObjectId", c.sourceObjectId, "sourceObjectType", c.sourceObjectType));
        }
        return Json.page(rows, q);
    }
}
