// Stand-in for the shop backend: login, account, profile, follow and address endpoints.
package shopserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {
    static void routes(ShopServer s) {
        s.open("POST", "server-user/generalUser/sendLoginMsg/{phone}", AccountApi::sendLoginMsg);
        s.open("POST", "server-user/generalUser/login", AccountApi::login);
        s.open("POST", "server-user/generalUser/register", AccountApi::register);
        s.post("server-user/generalUser/session/refreshToken", q -> tokenVo(q.store, q.user));
        s.get("server-user/general@c/generalUser/userData", AccountApi::userData);
        s.get("server-user/general@c/generalUserInfo", q -> person(q.store, q.user));
        s.get("server-user/general@c/generalUserInfo/otherLook/{userId}", AccountApi::otherLook);
        s.get("server-user/general@c/generalUserInfo/otherLook/{userId}/{anchordId}", AccountApi::otherLook);
        s.put("server-user/general@c/saveGeneralUserInfo", AccountApi::saveInfo);
        s.post("server-user/general@c/generalUser/updateGeneralUserWxByCode/{code}", q -> {
            q.user.openid = "wx-" + q.p("code");
            return null;
        });
        s.post("server-user/general@c/generalUser/updateGeneralUserPhone", AccountApi::updatePhone);
        s.post("server-user/anchor@c/applyBecomeAnchor", AccountApi::becomeAnchor);
        s.post("server-user/general@c/distributionUser/applyBecomeDistribution", AccountApi::becomeDistribution);
        s.post("server-user/general@c/distributionUser/queryDistributionUserByUserId", q -> Json.obj("shareCode", q.user.shareCode));
        s.post("server-user/general@c/distributionUser/createDistributionUserShareUrl",
                q -> q.server.baseUrl() + "server-user/generalUser/register?shareCode=" + q.user.shareCode);
        s.post("server-user/general@c/general/focus/whetherfocus/{targetUserId}", q -> q.user.follows.contains(q.p("targetUserId")));
        s.post("server-user/general@c/general/focus/focusUser", AccountApi::focus);
        s.post("server-user/general@c/general/focus/deletefocus", q -> {
            q.user.follows.remove(q.s("targetUserId"));
            return null;
        });
        s.post("server-user/general@c/general/focus/focusUserByuserId", AccountApi::focusList);
        s.post("server-user/general@c/general/focus/focusUserByuserId/{userId}", AccountApi::followsOf);
        s.post("server-user/general@c/generalUserAddress/list", AccountApi::addressList);
        s.get("server-user/general@c/generalUserAddress/{id}", q -> {
            Store.Address a = address(q, q.p("id"));
            return a == null ? Json.fail("地址不存在") : addressRow(a);
        });
        s.post("server-user/general@c/addGeneralUserAddress", AccountApi::addAddress);
        s.put("server-user/general@c/saveGeneralUserAddress", AccountApi::saveAddress);
        s.delete("server-user/general@c/deleteGeneralUserAddress/{id}", q -> {
            Store.Address a = address(q, q.p("id"));
            if (a == null) return Json.fail("地址不存在");
            q.store.addresses.remove(a);
            return null;
        });
    }

    static Object sendLoginMsg(Req q) {
        String phone = q.p("phone");
        if (!phone.matches("1\\d{10}")) return Json.fail("手机号格式不正确");
        String code = String.format("%06d", q.store.random.nextInt(1000000));
        q.store.smsCodes.put(phone, code);
        // The code is kept in smsLog and printed to standard output; no SMS goes to the phone.
        String line = "SMS code for " + phone + ": " + code;
        q.store.smsLog.add(line);
        System.out.println(line);
        return null;
    }

    /** Takes the SMS code sent to phone, if code is it. */
    private static boolean useCode(Store s, String phone, String code) {
        if (phone == null || code == null || !code.equals(s.smsCodes.get(phone))) return false;
        s.smsCodes.remove(phone);
        return true;
    }

    static Object login(Req q) {
        String phone = q.ne("phone");
        if (!useCode(q.store, phone, q.ne("code"))) return Json.fail(400, "验证码错误");
        Store.User u = Store.find(q.store.users, x -> phone.equals(x.phone));
        if (u == null) u = q.store.newUser(phone);
        return Json.obj("token", u.token, "userId", u.id, "imUserId", u.imUserId, "nickName", u.nickName, "avatar", u.avatar,
                "isAnchor", u.isAnchor, "pushUrl", u.pushUrl, "shareCode", u.shareCode, "phone", u.phone);
    }

    static Object register(Req q) {
        String phone = q.ne("phone");
        if (Store.find(q.store.users, x -> phone != null && phone.equals(x.phone)) != null) return Json.fail("该手机号已注册");
        if (!useCode(q.store, phone, q.ne("code"))) return Json.fail(400, "验证码错误");
        Store.User u = q.store.newUser(phone);
        String share = q.ne("shareCode");
        Store.User ref = Store.find(q.store.users, x -> share != null && share.equals(x.shareCode));
        if (ref != null) u.referrerId = ref.id;
        return null;
    }

    /** TokenBean's data: isAnchor and isDistribution are booleans there. */
    static Object tokenVo(Store s, Store.User u) {
        return Json.obj("id", u.id, "nickName", u.nickName, "avatar", u.avatar, "phone", u.phone, "email", u.email, "openid", u.openid,
                "imUserName", u.imUserId, "isAnchor", "1".equals(u.isAnchor), "isDistribution", u.isDistribution,
                "focus", String.valueOf(u.follows.size()), "beFocus", String.valueOf(s.fans(u.id).size()), "terraceExperince", terrace(s, u));
    }

    static Map<String, Object> terrace(Store s, Store.User u) {
        return Json.obj("userId", u.id, "level", String.valueOf(u.level), "value", u.experience, "max", u.level * 100, "icon", s.levelIcon);
    }

    static Map<String, Object> person(Store s, Store.User u) {
        Map<String, Object> m = Json.obj("id", u.id, "nickName", u.nickName, "avatar", u.avatar, "introduction", u.introduction,
                "birthday", u.birthday, "email", u.email, "phone", u.phone, "openid", u.openid, "flagWithFollow", u.flagWithFollow,
                "aliRealName", u.aliRealName, "aliRelaPhone", u.aliRelaPhone, "imUserId", u.imUserId);
        m.put("focus", String.valueOf(u.follows.size()));
        m.put("beFocus", String.valueOf(s.fans(u.id).size()));
        m.put("terraceExperince", terrace(s, u));
        m.put("generalUserExperince", Json.obj("value", String.valueOf(u.experience), "icon", s.levelIcon));
        return m;
    }

    static Object otherLook(Req q) {
        Store.User u = q.store.user(q.p("userId"));
        return u == null ? Json.fail("用户不存在") : person(q.store, u);
    }

    static Object saveInfo(Req q) {
        Store.User u = q.user;
        for (String k : new String[]{"nickName", "email", "introduction", "avatar", "birthday", "flagWithFollow", "aliRealName", "aliRelaPhone"}) {
            String v = q.s(k);
            if (v == null) continue;
            switch (k) {
                case "nickName": u.nickName = v; break;
                case "email": u.email = v; break;
                case "introduction": u.introduction = v; break;
                case "avatar": u.avatar = v; break;
                case "birthday": u.birthday = v; break;
                case "flagWithFollow": u.flagWithFollow = v; break;
                case "aliRealName": u.aliRealName = v; break;
                default: u.aliRelaPhone = v; break;
            }
        }
        return null;
    }

    static Object updatePhone(Req q) {
        String phone = q.ne("phone");
        if (Store.find(q.store.users, x -> phone != null && phone.equals(x.phone)) != null) return Json.fail("该手机号已注册");
        if (!useCode(q.store, phone, q.ne("code"))) return Json.fail(400, "验证码错误");
        q.user.phone = phone;
        return null;
    }

    /** The application is granted at once; the user is told by IM and logs in again as an anchor. */
    static Object becomeAnchor(Req q) {
        Store.User u = q.user;
        if ("1".equals(u.isAnchor)) return Json.fail("您已经是主播");
        u.isAnchor = "1";
        u.pushUrl = "rtmp://127.0.0.1/live/" + u.id;
        ImPush.user(q, u, "EVENT_BECOME_ANCHOR", Json.obj("userId", u.id));
        return null;
    }

    static Object becomeDistribution(Req q) {
        Store.User u = q.user;
        if (q.ne("companyName") == null || q.ne("contactName") == null || q.ne("phone") == null) return Json.fail("请填写完整信息");
        u.isDistribution = true;
        ImPush.user(q, u, "EVENT_BECOME_DISTRBUTION", Json.obj("userId", u.id, "role", q.s("role")));
        return null;
    }

    static Object focus(Req q) {
        String target = q.ne("targetUserId");
        if (q.store.user(target) == null) return Json.fail("用户不存在");
        if (target.equals(q.user.id)) return Json.fail("不能关注自己");
        if (!q.user.follows.contains(target)) q.user.follows.add(target);
        return null;
    }

    static Object focusList(Req q) {
        String name = q.s("nickName") == null ? "" : q.s("nickName");
        String anchor = q.ne("targetIsAnchor");
        List<Object> rows = new ArrayList<>();
        for (String id : q.user.follows) {
            Store.User u = q.store.user(id);
            if (u == null || !u.nickName.contains(name) || anchor != null && !anchor.equals(u.isAnchor)) continue;
            rows.add(Json.obj("id", u.id, "nickName", u.nickName, "avatar", u.avatar, "isOnline", q.store.liveRoomOfAnchor(u.id) != null ? "1" : "0"));
        }
        return Json.page(rows, q);
    }

    static Object followsOf(Req q) {
        Store.User of = q.store.user(q.p("userId"));
        List<Object> rows = new ArrayList<>();
        if (of != null) for (String id : of.follows) rows.add(head(q.store, q.store.user(id)));
        return rows;
    }

    /** A HeadInfoBean row. */
    static Map<String, Object> head(Store s, Store.User u) {
        return Json.obj("id", u.id, "imUserId", u.imUserId, "nickName", u.nickName, "avatar", u.avatar,
                "terraceExperince", terrace(s, u), "generalUserExperince", Json.obj("value", String.valueOf(u.experience), "icon", s.levelIcon));
    }

    static Object userData(Req q) {
        Store s = q.store;
        Store.User u = q.user;
        int shareCount = 0, anchorCount = 0, mixCount = 0;
        BigDecimal shareMoney = BigDecimal.ZERO, anchorMoney = BigDecimal.ZERO, mixMoney = BigDecimal.ZERO, saving = BigDecimal.ZERO;
        List<String> joined = new ArrayList<>();
        for (Store.Order o : s.orders) {
            if (!Store.paid(o)) continue;
            Store.User buyer = s.user(o.userId);
            if (buyer != null && u.id.equals(buyer.referrerId)) {
                shareCount++;
                shareMoney = shareMoney.add(o.ammout);
            }
            if (u.id.equals(o.anchorId)) anchorMoney = anchorMoney.add(o.ammout);
            if (u.id.equals(o.userId) && "0".equals(o.type)) {
                mixMoney = mixMoney.add(o.ammout);
                saving = saving.add(MixApi.saveMoney(s, o));
                if (o.dumplingId != null && !joined.contains(o.dumplingId)) joined.add(o.dumplingId);
            }
        }
        for (Store.Dumpling d : s.dumplings) if (u.id.equals(d.leaderId) && s.actualNum(d) > 0) mixCount++;
        for (Store.Room r : s.rooms) if (u.id.equals(r.anchorId) && !"AWAIT".equals(r.status)) anchorCount++;
        final String id = u.id;
        return Json.obj("favorites", String.valueOf(Store.filter(s.collects, c -> id.equals(c.userId)).size()),
                "focus", String.valueOf(u.follows.size()), "balance", Store.money(u.balance),
                "dataGiveup", String.valueOf(Store.filter(s.rooms, r -> r.likes.contains(id)).size()),
                "shareRegister", String.valueOf(Store.filter(s.users, x -> id.equals(x.referrerId)).size()),
                "shareOrderCount", String.valueOf(shareCount), "shareOrderMoney", Store.money(shareMoney),
                "shareOrderCommisionMoney", Store.money(shareMoney.multiply(s.shareCommissionRate)),
                "mixGroupMyCount", String.valueOf(mixCount), "mixGroupCount", String.valueOf(joined.size()),
                "mixGroupMoney", Store.money(mixMoney), "mixGroupSavingMoney", Store.money(saving),
                "anchorOrderMoney", Store.money(anchorMoney), "anchorOrderCommisionMoney", Store.money(anchorMoney.multiply(s.anchorCommissionRate)),
                "anchorFocus", String.valueOf(s.fans(u.id).size()), "anchorCount", String.valueOf(anchorCount));
    }

    // ---- addresses ----

    static Store.Address address(Req q, String id) {
        return Store.find(q.store.addresses, a -> a.id.equals(id) && a.userId.equals(q.user.id));
    }

    static Map<String, Object> addressRow(Store.Address a) {
        return Json.obj("id", a.id, "name", a.name, "phone", a.phone, "address", a.address, "addressDetail", a.addressDetail, "isDefault", a.isDefault);
    }

    static Object addressList(Req q) {
        boolean onlyDefault = "1".equals(q.ne("isDefault"));
        List<Object> rows = new ArrayList<>();
        for (Store.Address a : q.store.addresses) {
            if (a.userId.equals(q.user.id) && (!onlyDefault || a.isDefault == 1)) rows.add(addressRow(a));
        }
        return Json.page(rows, q);
    }

    static Object addAddress(Req q) {
        if (q.ne("name") == null || q.ne("phone") == null || q.ne("address") == null) return Json.fail("请填写完整的收货信息");
        Store.Address a = new Store.Address();
        a.id = q.store.nextId();
        a.userId = q.user.id;
        a.name = q.s("name");
        a.phone = q.s("phone");
        a.address = q.s("address");
        if (q.s("addressDetail") != null) a.addressDetail = q.s("addressDetail");
        a.isDefault = Store.find(q.store.addresses, x -> x.userId.equals(q.user.id)) == null ? 1 : 0;
        q.store.addresses.add(a);
        return a.id;
    }

    static Object saveAddress(Req q) {
        Store.Address a = address(q, q.s("id"));
        if (a == null) return Json.fail("地址不存在");
        if (q.s("name") != null) a.name = q.s("name");
        if (q.s("phone") != null) a.phone = q.s("phone");
        if (q.s("address") != null) a.address = q.s("address");
        if (q.s("addressDetail") != null) a.addressDetail = q.s("addressDetail");
        if (q.ne("isDefault") != null) {
            a.isDefault = "1".equals(q.ne("isDefault")) ? 1 : 0;
            if (a.isDefault == 1) for (Store.Address x : q.store.addresses) if (x != a && x.userId.equals(a.userId)) x.isDefault = 0;
        }
        return null;
    }
}
