// Stand-in for the shop backend: live rooms (lists, create/start/close, figures), goods bags, viewers and anchor settings.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LiveApi {
    static final String ROOM = "server-activity/general@c/liveRoom/", BAG = "server-activity/general@c/liveRoomGoodsBag/",
            SETTING = "server-activity/general@c/liveRoomAnchorSetting/";

    static void routes(ShopServer s) {
        s.post(ROOM + "queryLiveRoomPageC", LiveApi::page);
        s.post(ROOM + "queryliveRoomlist", q -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Room r : q.store.rooms) if (!"END".equals(r.status)) rows.add(info(q.store, r));
            return rows;
        });
        s.get(ROOM + "queryMyFocusLivingRoom", q -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Room r : q.store.rooms) if ("INPROGRESS".equals(r.status) && q.user.follows.contains(r.anchorId)) rows.add(info(q.store, r));
            return rows;
        });
        s.post(ROOM + "createLive", LiveApi::create);
        s.post(ROOM + "qureyliveroombyanchorid", q -> {
            Store.Room r = q.store.liveRoomOfAnchor(q.user.id);
            if (r == null) for (Store.Room x : q.store.rooms) if (x.anchorId.equals(q.user.id) && "AWAIT".equals(x.status)) r = x;
            return r == null ? null : info(q.store, r);
        });
        s.get(ROOM + "getRoomInfo/{liveId}", q -> {
            Store.Room r = q.store.room(q.p("liveId"));
            return r == null ? Json.fail("直播间不存在") : info(q.store, r);
        });
        s.post(ROOM + "startLive/{id}", LiveApi::start);
        s.post(ROOM + "closureliveroom/{id}", LiveApi::close);
        s.post(ROOM + "createRpc", q -> q.store.userByIm(q.query.get("imuserId")) == null ? Json.fail("用户不存在") : q.store.newToken());
        s.post(ROOM + "addLiveRoomRebotPeople/{liveId}/{num}", q -> {
            Store.Room r = own(q, q.p("liveId"));
            int n = num(q.p("num"));
            if (r == null) return Json.fail("直播间不存在");
            if (n < 1 || n > 500) return Json.fail("请输入1-500的人数");
            robots(q, r, n);
            return null;
        });
        s.put(ROOM + "stopChat/{liveId}/{userId}", q -> mute(q, true));
        s.put(ROOM + "cancleStopChat/{liveId}/{userId}", q -> mute(q, false));
        s.put(ROOM + "statisticsLiveOrderMain", q -> {
            List<Store.Order> os = orders(q.store, q.ne("pamra1"), "1".equals(q.ne("pamra2")));
            return Json.obj("count", String.valueOf(os.size()), "amount", Store.money(sum(os)));
        });
        s.put(ROOM + "queryLiveOrder/{liveId}", LiveApi::liveOrders);
        s.post(ROOM + "showStatisticsLiveData", LiveApi::figures);
        s.post(ROOM + "statisticsLiveData/{liveId}", q -> {
            Store.Room r = q.store.room(q.p("liveId"));
            if (r == null) return Json.fail("直播间不存在");
            Map<String, Object> row = liveRow(q.store, r);
            List<Object> rows = new ArrayList<>();
            if ("END".equals(r.status)) rows.add(row);
            return Json.obj("broswerCount", String.valueOf(r.browseCount), "focusCount", row.get("newFoucsCount"), "orderCount", row.get("orderCount"),
                    "orderAmount", row.get("orderAmount"), "agoLiveInfo", rows);
        });
        s.post("server-activity/general@c/joinliveRoom/{id}", LiveApi::join);
        s.post(ROOM + "recordBrowse/{liveId}", q -> {
            Store.Room r = q.store.room(q.p("liveId"));
            if (r == null) return Json.fail("直播间不存在");
            r.browseCount++;
            return null;
        });
        s.post(ROOM + "givelike/exist/{liveId}", q -> {
            Store.Room r = q.store.room(q.p("liveId"));
            return r == null ? Json.fail("直播间不存在") : r.likes.contains(q.user.id);
        });
        s.post(ROOM + "givelike/{liveId}", q -> {
            Store.Room r = q.store.room(q.p("liveId"));
            if (r == null) return Json.fail("直播间不存在");
            if (r.likes.contains(q.user.id)) return Json.fail("您已点过赞");
            r.likes.add(q.user.id);
            return null;
        });
        s.post(ROOM + "giveLikeCancle/{liveId}", q -> {
            Store.Room r = q.store.room(q.p("liveId"));
            return r == null || !r.likes.remove(q.user.id) ? Json.fail("您还没有点赞") : null;
        });

        s.get(BAG + "findAllLiveRoomGoodsBagByliveid/{liveId}", q -> {
            Store.Room r = q.store.room(q.p("liveId"));
            List<Object> rows = new ArrayList<>();
            if (r != null) for (Store.Bag b : r.bag) rows.add(bagRow(q.store, r, b));
            return rows;
        });
        s.post(BAG + "findAllLiveRoomInStatusGoods", q -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Room r : q.store.rooms) {
                if (q.ne("liveId") == null ? "INPROGRESS".equals(r.status) : r.id.equals(q.ne("liveId"))) {
                    for (Store.Bag b : r.bag) if (b.statusShow == 1) rows.add(bagRow(q.store, r, b));
                }
            }
            return rows;
        });
        s.post(BAG + "addLiveRoomGoodsBagWithNewGoods/{liveId}", LiveApi::addGoods);
        s.delete(BAG + "deleteLiveRoomGoodsBag/{goodsBagId}", q -> {
            Store.Room r = roomOfBag(q);
            Store.Bag b = r == null ? null : bag(r, q.p("goodsBagId"));
            if (b == null) return Json.fail("商品不存在");
            if (b.objectType == 1 && !"3".equals(spikeStatus(spike(q.store, b.objectId)))) return Json.fail("秒杀未结束,无法删除商品");
            r.bag.remove(b);
            if (Store.find(r.bag, x -> x.goodsId.equals(b.goodsId)) == null) r.goodsIds.remove(b.goodsId);
            ImPush.room(q, r, null, "COMMODITY_CHANGE", Json.obj("liveId", r.id));
            return null;
        });
        s.put(BAG + "updatestatusShowLiveRoomGoodsBagEntity/{goodsBagId}", LiveApi::shelf);
        s.post(BAG + "applySpike/{goodsId}", LiveApi::applySpike);
        s.post(BAG + "goodsSpike/operGoodsLiveSpikeStatus", LiveApi::operSpike);

        s.get(SETTING + "selectByidLiveRoomAnchorSetting/{anchorId}", q -> {
            Store.Setting st = q.store.setting(q.p("anchorId"));
            return Json.obj("id", st.id, "anchorId", st.anchorId, "notice", st.notice, "adminList", st.admins, "blackList", st.blacks);
        });
        s.post(SETTING + "addAdmin/{imUserId}", q -> {
            Store.User u = q.store.userByIm(q.p("imUserId"));
            if (u == null) return Json.fail("用户不存在");
            q.store.setting(q.user.id).admins.put(u.imUserId, u.nickName);
            return null;
        });
        s.post(SETTING + "addBlack/{imUserId}", q -> {
            Store.User u = q.store.userByIm(q.p("imUserId"));
            if (u == null) return Json.fail("用户不存在");
            Store.Setting st = q.store.setting(q.user.id);
            st.admins.remove(u.imUserId);
            if (!st.blacks.contains(u.imUserId)) st.blacks.add(u.imUserId);
            return null;
        });
        s.post(SETTING + "addOrUpdateLiveRoomAnchorSetting", q -> {
            if (q.s("notice") != null) q.store.setting(q.user.id).notice = q.s("notice");
            return null;
        });
        s.post(SETTING + "createLiveRoomAnchorSetting", q -> {
            Store.Setting st = q.store.setting(q.user.id);
            st.notice = q.s("notice");
            return st.id;
        });

        s.post("server-user/anchor@c/queryAnchorUsefulExpressionsByType", q -> {
            String anchorId = q.ne("anchorId") == null ? q.user.id : q.ne("anchorId");
            int type = q.i("type", 0);
            List<Object> rows = new ArrayList<>();
            for (Store.Phrase p : q.store.phrases) if (p.anchorId.equals(anchorId) && p.type == type) rows.add(Json.obj("id", p.id, "content", p.content));
            return rows;
        });
        s.post("server-user/anchor@c/addAnchorUsefulExpressions", q -> {
            if (q.ne("content") == null) return Json.fail("请输入常用语");
            Store.Phrase p = new Store.Phrase();
            p.id = q.store.nextId();
            p.anchorId = q.user.id;
            p.content = q.ne("content");
            p.type = q.i("type", 0);
            q.store.phrases.add(p);
            return p.id;
        });
        s.delete("server-user/anchor@c/deleteAnchorUsefulExpressionsById/{id}", q -> {
            Store.Phrase p = Store.find(q.store.phrases, x -> x.id.equals(q.p("id")) && x.anchorId.equals(q.user.id));
            return p == null || !q.store.phrases.remove(p) ? Json.fail("常用语不存在") : null;
        });

        s.post("server-user/general@c/generalUser/selectGeneralUserByImUserIds", q -> heads(q, null));
        s.post("server-user/general@c/generalUser/selectGeneralUserByImUserIds/{anchorId}", q -> heads(q, q.p("anchorId")));
        s.post("server-user/general@c/generalUser/queryGeneralUserAvatarByUserId", q -> {
            List<Object> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (String id : q.bodyList()) {
                Store.User u = q.store.user(id);
                if (u != null && !seen.contains(id) && seen.add(id)) rows.add(Json.obj("id", u.id, "nickName", u.nickName, "avatar", u.avatar));
            }
            return rows;
        });
        s.post("server-user/general@c/createExperienceJob", q -> {
            if (q.store.user(q.ne("objectId")) == null) return Json.fail("主播不存在");
            q.store.jobs.put(q.user.id + "/" + q.ne("objectId"), q.server.clock.getAsLong() + q.store.watchSeconds * 1000L);
            return String.valueOf(q.store.watchSeconds);
        });
        s.post("server-user/general@c/checkExperienceJob", LiveApi::checkJob);
    }

    /** Request status filters "1"/"AWAIT" and "2"/"INPROGRESS"; none = both. */
    static Object page(Req q) {
        List<String> want = new ArrayList<>();
        for (String st : q.list("status")) want.add("1".equals(st) ? "AWAIT" : "2".equals(st) ? "INPROGRESS" : st);
        List<Object> rows = new ArrayList<>();
        for (Store.Room r : q.store.rooms) {
            if (want.isEmpty() ? !"AWAIT".equals(r.status) && !"INPROGRESS".equals(r.status) : !want.contains(r.status)) continue;
            Store.User a = q.store.user(r.anchorId);
            List<Object> bags = new ArrayList<>();
            for (String id : r.goodsIds) bags.add(Json.obj("goodsId", id, "goodsCover", q.store.goods(id).img));
            rows.add(Json.obj("id", r.id, "anchorId", a.id, "anchorName", a.nickName, "avatar", a.avatar, "cover", r.cover, "title", r.title,
                    "status", r.status, "imRoomId", r.imRoomId, "actualStartTime", r.actualStartTime, "planStartTime", r.planStartTime, "bags", bags));
        }
        return Json.page(rows, q);
    }

    /** RoomInfoBean data: counts as numeric text, the anchor's push URL as the play URL. */
    static Map<String, Object> info(Store s, Store.Room r) {
        Store.User a = s.user(r.anchorId);
        String url = a.pushUrl == null ? "" : a.pushUrl;
        return Json.obj("id", r.id, "anchorId", a.id, "anchorName", a.nickName, "avatar", a.avatar, "anchorImUserId", a.imUserId,
                "title", r.title, "cover", r.cover, "type", r.type, "status", r.status, "imRoomId", r.imRoomId, "mixGroupId", r.mixGroupId,
                "dumpingId", r.dumpingId, "notice", s.setting(a.id).notice, "flagIsOpenAnnounce", r.flagIsOpenAnnounce,
                "announceTitle", r.announceTitle, "announceCover", r.announceCover, "createTime", r.createTime, "planStartTime", r.planStartTime,
                "actualStartTime", r.actualStartTime, "actualEndTime", r.actualEndTime, "rebotNum", String.valueOf(r.robots.size()),
                "rebotImUserIds", r.robots, "dataGiveUpCount", String.valueOf(r.likes.size()), "dataBrowserCount", String.valueOf(r.browseCount),
                "qiniuHub", "live", "qiniuStream", url.substring(url.lastIndexOf('/') + 1), "qiniuPushUrl", url, "qiniuPlayUrl", url, "qiniuCoverUrl", r.cover);
    }

    /** The token anchor's room. */
    static Store.Room own(Req q, String id) {
        Store.Room r = q.store.room(id);
        return r != null && r.anchorId.equals(q.user.id) ? r : null;
    }

    static int num(String text) {
        try {
            return text == null ? -1 : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Object create(Req q) {
        Store s = q.store;
        if (!"1".equals(q.user.isAnchor)) return Json.fail("只有主播可以创建直播间");
        if (q.ne("title") == null) return Json.fail("请输入直播标题");
        List<String> ids = q.list("goodsIds");
        for (String id : ids) if (s.goods(id) == null) return Json.fail("商品不存在");
        String mix = q.ne("mixGroupId");
        if (mix != null && s.mixGroup(mix) == null) return Json.fail("混拼组不存在");
        Store.Room r = new Store.Room();
        r.id = s.nextId();
        r.anchorId = q.user.id;
        r.status = "AWAIT";
        r.title = q.ne("title");
        r.cover = q.s("cover");
        r.type = q.ne("type") == null ? "0" : q.ne("type");
        r.announceTitle = q.s("announceTitle");
        r.announceCover = q.s("announceCover");
        r.flagIsOpenAnnounce = "true".equals(q.ne("flagIsOpenAnnounce"));
        r.createTime = Store.now();
        r.planStartTime = q.ne("planStartTime") == null ? r.createTime : q.ne("planStartTime");
        r.mixGroupId = mix;
        for (String id : ids) {
            if (r.goodsIds.contains(id)) continue;
            r.goodsIds.add(id);
            r.bag.add(s.bag(id, 0, mix, 0));
        }
        if (mix != null) {
            Store.Dumpling d = new Store.Dumpling();
            d.id = s.nextId();
            d.mixGroupId = mix;
            d.leaderId = q.user.id;
            d.liveId = r.id;
            d.createTime = r.createTime;
            s.dumplings.add(d);
            r.dumpingId = d.id;
        }
        s.rooms.add(r);
        return r.id;
    }

    /** The room goes live: it gets its IM chat room and the anchor's stream; viewers are told the anchor is here. */
    static Object start(Req q) {
        Store.Room r = own(q, q.p("id"));
        if (r == null) return Json.fail("直播间不存在");
        if ("END".equals(r.status)) return Json.fail("直播已结束");
        r.status = "INPROGRESS";
        if (r.actualStartTime == null) r.actualStartTime = Store.now();
        if (r.imRoomId == null || r.imRoomId.isEmpty()) r.imRoomId = String.valueOf(600000 + Integer.parseInt(r.id));
        ImPush.room(q, r, null, "EVENT_LIVE_ROOM_COME", Json.obj("liveId", r.id));
        return null;
    }

    static Object close(Req q) {
        Store s = q.store;
        Store.Room r = own(q, q.p("id"));
        if (r == null) return Json.fail("直播间不存在");
        if ("END".equals(r.status)) return Json.fail("直播已结束");
        r.status = "END";
        r.actualEndTime = Store.now();
        if (r.actualStartTime == null) r.actualStartTime = r.actualEndTime;
        for (Store.Visit v : s.visits) if (v.liveId.equals(r.id) && v.leaveTime == null) leave(s, v);
        for (Store.Bag b : r.bag) {
            Store.Spike k = b.objectType == 1 ? spike(s, b.objectId) : null;
            if (k != null && !"3".equals(k.status)) k.status = "3";
        }
        ImPush.room(q, r, null, "END_LIVE", Json.obj("liveId", r.id));
        ImPush.room(q, r, null, "EVENT_LIVE_ROOM_CLOSE", Json.obj("liveId", r.id));
        return r.id;
    }

    /** Adds n virtual viewers to the room and tells it (EVENT_JOIN_REBOT: the new IM ids and the room's robot count). */
    static List<Store.User> robots(Req q, Store.Room r, int n) {
        List<Store.User> added = new ArrayList<>();
        List<String> ims = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Store.User u = q.store.robot();
            added.add(u);
            ims.add(u.imUserId);
        }
        r.robots.addAll(ims);
        if (n > 0) ImPush.room(q, r, null, "EVENT_JOIN_REBOT", Json.obj("imUserIds", Json.json(ims), "rebotNum", String.valueOf(r.robots.size())));
        return added;
    }

    static Object mute(Req q, boolean on) {
        Store.Room r = own(q, q.p("liveId"));
        Store.User u = q.store.userByIm(q.p("userId"));
        if (r == null || u == null) return Json.fail(r == null ? "直播间不存在" : "用户不存在");
        if (on == r.muted.contains(u.imUserId)) return Json.fail(on ? "该用户已被禁言" : "该用户未被禁言");
        if (on) r.muted.add(u.imUserId);
        else r.muted.remove(u.imUserId);
        return null;
    }

    // ---- viewers ----

    static boolean follows(Store s, String userId, String anchorId) {
        Store.User u = s.user(userId);
        return u != null && u.follows.contains(anchorId);
    }

    static void leave(Store s, Store.Visit v) {
        v.leaveTime = Store.now();
        v.followedAfter = follows(s, v.userId, s.room(v.liveId).anchorId);
    }

    /** A viewer enters a room: the stay in another room ends, a new stay is recorded. */
    static Object join(Req q) {
        Store s = q.store;
        Store.Room r = s.room(q.p("id"));
        if (r == null) return Json.fail("直播间不存在");
        if ("END".equals(r.status)) return Json.fail("直播已结束");
        if (s.setting(r.anchorId).blacks.contains(q.user.imUserId)) return Json.fail("您已被主播拉黑,无法进入直播间");
        for (Store.Visit v : s.visits) {
            if (!v.userId.equals(q.user.id) || v.leaveTime != null) continue;
            if (v.liveId.equals(r.id)) return null;
            leave(s, v);
        }
        Store.Visit v = new Store.Visit();
        v.liveId = r.id;
        v.userId = q.user.id;
        v.joinTime = Store.now();
        v.followedBefore = follows(s, q.user.id, r.anchorId);
        s.visits.add(v);
        return null;
    }

    static int fanValue(Store s, String userId, String anchorId) {
        return s.fanValues.getOrDefault(userId + "/" + anchorId, 0);
    }

    /** HeadInfoBean rows of the IM ids (robots too), once each; toward an anchor: its fans first, by fan value. */
    static Object heads(Req q, String anchorId) {
        List<Store.User> users = new ArrayList<>();
        for (String im : q.bodyList()) {
            Store.User u = q.store.userByIm(im);
            if (u != null && !users.contains(u)) users.add(u);
        }
        if (anchorId != null) users.sort(Comparator.comparingInt((Store.User u) -> fanValue(q.store, u.id, anchorId)).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.User u : users) {
            Map<String, Object> row = AccountApi.head(q.store, u);
            if (anchorId != null) row.put("generalUserExperince", Json.obj("value", String.valueOf(fanValue(q.store, u.id, anchorId)), "icon", q.store.levelIcon));
            rows.add(row);
        }
        return rows;
    }

    /** Watched long enough: fan value toward the anchor and experience grow (level up at level * 100). */
    static Object checkJob(Req q) {
        Store s = q.store;
        String key = q.user.id + "/" + q.ne("objectId");
        Long due = s.jobs.get(key);
        if (due == null) return Json.fail("没有观看任务");
        if (q.server.clock.getAsLong() < due) return Json.fail("观看时长未到");
        s.jobs.remove(key);
        s.fanValues.merge(key, s.watchExperience, Integer::sum);
        Store.User u = q.user;
        u.experience += s.watchExperience;
        while (u.experience >= u.level * 100) u.experience -= u.level++ * 100;
        return null;
    }

    // ---- goods bag ----

    static Store.Spike spike(Store s, String id) {
        return Store.find(s.spikes, k -> k.id.equals(id));
    }

    /** "2" (running) turns "3" once its time is up. */
    static String spikeStatus(Store.Spike k) {
        return "2".equals(k.status) && System.currentTimeMillis() >= k.endAt ? "3" : k.status;
    }

    static Store.Bag bag(Store.Room r, String id) {
        return Store.find(r.bag, b -> b.id.equals(id));
    }

    /** The token anchor's room whose bag holds the path's goodsBagId. */
    static Store.Room roomOfBag(Req q) {
        return Store.find(q.store.rooms, r -> r.anchorId.equals(q.user.id) && bag(r, q.p("goodsBagId")) != null);
    }

    /** LiveGoodsBagBean row: a mix item at the room group's price now, or a flash sale with its state. */
    static Map<String, Object> bagRow(Store s, Store.Room r, Store.Bag b) {
        Store.Goods g = s.goods(b.goodsId);
        Map<String, Object> m = Json.obj("id", b.id, "liveId", r.id, "goodsId", g.id, "goodsName", g.goodsName, "goodsDesc", g.goodsLessName,
                "goodsCover", g.img, "goodsMetaPrice", Store.money(g.priceOut), "objectId", b.objectId, "objectType", b.objectType,
                "sourceObjectId", r.id, "sourceObjectType", "1", "statusShow", b.statusShow, "statusExplain", b.statusExplain);
        if (b.objectType == 1) {
            Store.Spike k = spike(s, b.objectId);
            m.put("goodsOutPrice", Store.money(k.price));
            m.put("goodsSpikeVO", Json.obj("id", k.id, "price", Store.money(k.price), "desc", k.desc, "num", k.num, "remainingNum", k.remainingNum,
                    "limitTime", k.limitTime, "reamingTime", Store.reamingTime(k), "status", spikeStatus(k)));
        } else {
            m.put("goodsOutPrice", Store.money(Store.price(g, s.mixGroup(b.objectId), s.actualNum(s.dumpling(r.dumpingId)) + 1)));
        }
        return m;
    }

    static Object addGoods(Req q) {
        Store s = q.store;
        Store.Room r = own(q, q.p("liveId"));
        if (r == null) return Json.fail("直播间不存在");
        List<String> ids = q.list("goodsIds");
        if (ids.isEmpty()) return Json.fail("请选择商品");
        for (String id : ids) if (s.goods(id) == null) return Json.fail("商品不存在");
        for (String id : ids) {
            if (Store.find(r.bag, b -> b.objectType == 0 && b.goodsId.equals(id)) != null) continue;
            r.bag.add(s.bag(id, 0, r.mixGroupId, 0));
            if (!r.goodsIds.contains(id)) r.goodsIds.add(id);
        }
        ImPush.room(q, r, null, "COMMODITY_CHANGE", Json.obj("liveId", r.id));
        return null;
    }

    /** Shelf state (statusShow) and explaining (statusExplain 1; the item explained before turns 2, done). */
    static Object shelf(Req q) {
        Store.Room r = roomOfBag(q);
        if (r == null) return Json.fail("商品不存在");
        Store.Bag b = bag(r, q.p("goodsBagId"));
        int show = q.i("statusShow", b.statusShow), explain = q.i("statusExplain", b.statusExplain);
        if (show < 0 || show > 2 || explain < 0 || explain > 2) return Json.fail("状态不正确");
        boolean explaining = explain == 1 && b.statusExplain != 1;
        if (explaining) for (Store.Bag x : r.bag) if (x.statusExplain == 1) x.statusExplain = 2;
        b.statusShow = show;
        b.statusExplain = explain;
        ImPush.room(q, r, null, explaining ? "EVNET_GOODS_BAG_EXPALING" : "COMMODITY_CHANGE", Json.obj("liveId", r.id, "goodsBagId", b.id, "goodsId", b.goodsId));
        return null;
    }

    /** A flash sale of the goods in the live; the stand-in's platform approves it at once (GOODS_SPIKE_PASS). */
    static Object applySpike(Req q) {
        Store s = q.store;
        Store.Room r = own(q, q.ne("liveId"));
        Store.Goods g = s.goods(q.p("goodsId"));
        if (r == null || "END".equals(r.status)) return Json.fail("直播间不存在");
        if (g == null) return Json.fail("商品不存在");
        BigDecimal price = OrderApi.amount(q.ne("price") == null ? "" : q.ne("price"));
        int n = num(q.ne("num")), limit = q.i("limitTime", 0);
        if (price == null || price.signum() <= 0) return Json.fail("请输入秒杀价格");
        if (n < 1) return Json.fail("请输入秒杀数量");
        if (n > g.stock) return Json.fail("库存不足");
        if (limit < 1) return Json.fail("请输入秒杀时长");
        Store.Spike k = new Store.Spike();
        k.id = s.nextId();
        k.goodsId = g.id;
        k.sourceObjectId = r.id;
        k.sourceObjectType = "1";
        k.desc = q.s("desc");
        k.price = price;
        k.num = n;
        k.remainingNum = n;
        k.limitTime = limit;
        k.status = "1";
        s.spikes.add(k);
        r.bag.add(s.bag(g.id, 1, k.id, 1));
        if (!r.goodsIds.contains(g.id)) r.goodsIds.add(g.id);
        ImPush.room(q, r, null, "GOODS_SPIKE_PASS", Json.obj("liveId", r.id, "goodsId", g.id, "objectId", k.id));
        return true;
    }

    /** enumSpikeStatus "2" starts an approved flash sale for its limitTime, "3" ends it. */
    static Object operSpike(Req q) {
        Store s = q.store;
        String goodsId = q.s("goodsSpikeUniqe", "goodsId"), op = q.ne("enumSpikeStatus");
        Store.Room r = own(q, q.s("goodsSpikeUniqe", "sourceObjectId"));
        if (r == null) return Json.fail("直播间不存在");
        Store.Spike k = null;
        for (Store.Bag b : r.bag) {
            if (b.objectType != 1 || !b.goodsId.equals(goodsId)) continue;
            Store.Spike x = spike(s, b.objectId);
            if (k == null || !"3".equals(spikeStatus(x))) k = x;
        }
        if (k == null) return Json.fail("秒杀不存在");
        long now = System.currentTimeMillis();
        if ("2".equals(op)) {
            if (!"1".equals(spikeStatus(k))) return Json.fail("2".equals(k.status) && now < k.endAt ? "秒杀已开始" : "秒杀已结束");
            k.status = "2";
            k.startAt = now;
            k.endAt = now + k.limitTime * 1000L;
            ImPush.room(q, r, null, "EVENT_SPIKE_START", Json.obj("liveId", r.id, "goodsId", goodsId, "objectId", k.id, "reamingTime", String.valueOf(k.limitTime)));
        } else if ("3".equals(op)) {
            if ("3".equals(k.status)) return Json.fail("秒杀已结束");
            k.status = "3";
            k.endAt = Math.min(k.endAt, now);
            ImPush.room(q, r, null, "EVENT_SPIKE_END", Json.obj("liveId", r.id, "goodsId", goodsId, "objectId", k.id));
        } else {
            return Json.fail("状态不正确");
        }
        return null;
    }

    // ---- orders and figures ----

    /** Paid orders placed in the live; refunds: those with an after-sale request. */
    static List<Store.Order> orders(Store s, String liveId, boolean refunds) {
        return Store.filter(s.orders, o -> !o.deleted && Store.paid(o) && "1".equals(o.sourceObjectType) && o.sourceObjectId.equals(liveId)
                && (!refunds || Store.find(s.refunds, f -> f.orderCode.equals(o.code)) != null));
    }

    static BigDecimal sum(List<Store.Order> os) {
        BigDecimal t = BigDecimal.ZERO;
        for (Store.Order o : os) t = t.add(o.ammout);
        return t;
    }

    static Object liveOrders(Req q) {
        List<Object> rows = new ArrayList<>();
        List<Store.Order> os = orders(q.store, q.p("liveId"), "1".equals(q.ne("type")));
        os.sort(Comparator.comparing((Store.Order o) -> o.createTime).reversed());
        for (Store.Order o : os) {
            Store.User u = q.store.user(o.userId);
            Map<String, Object> row = OrderApi.base(q.store, o);
            row.put("userId", u.id);
            row.put("userNickname", u.nickName);
            row.put("userAvatar", u.avatar);
            row.put("num", o.num);
            row.put("goodsNormsIds", String.join(",", o.normIds));
            row.put("consignee", o.consignee);
            row.put("phone", o.phone);
            row.put("address", o.address);
            rows.add(row);
        }
        return Json.page(rows, q);
    }

    /** LiveOverBean.DataBean.AgoLiveInfoBean of one live. */
    static Map<String, Object> liveRow(Store s, Store.Room r) {
        List<String> people = new ArrayList<>(), fans = new ArrayList<>();
        for (Store.Visit v : s.visits) {
            if (!v.liveId.equals(r.id)) continue;
            if (!people.contains(v.userId)) people.add(v.userId);
            boolean after = v.leaveTime == null ? follows(s, v.userId, r.anchorId) : v.followedAfter;
            if (!v.followedBefore && after && !fans.contains(v.userId)) fans.add(v.userId);
        }
        List<Store.Order> os = orders(s, r.id, false);
        return Json.obj("liveId", r.id, "imRoomId", r.imRoomId, "title", r.title, "startTime", r.actualStartTime, "endTime", r.actualEndTime,
                "totalPeopleCount", String.valueOf(people.size()), "newFoucsCount", String.valueOf(fans.size()),
                "orderCount", String.valueOf(os.size()), "orderAmount", Store.money(sum(os)));
    }

    /** The token anchor's totals over all lives and a page of its finished lives, latest first. */
    static Object figures(Req q) {
        Store s = q.store;
        int browse = 0;
        List<Store.Order> os = new ArrayList<>();
        List<Store.Room> ended = new ArrayList<>();
        for (Store.Room r : s.rooms) {
            if (!r.anchorId.equals(q.user.id)) continue;
            browse += r.browseCount;
            os.addAll(orders(s, r.id, false));
            if ("END".equals(r.status)) ended.add(r);
        }
        ended.sort(Comparator.comparing((Store.Room r) -> r.actualEndTime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.Room r : ended) rows.add(liveRow(s, r));
        Map<String, Object> page = Json.page(rows, q);
        return Json.obj("broswerCount", String.valueOf(browse), "focusCount", String.valueOf(s.fans(q.user.id).size()),
                "orderCount", String.valueOf(os.size()), "orderAmount", Store.money(sum(os)), "total", page.get("total"), "agoLiveInfo", page.get("result"));
    }
}
