// Stand-in for the shop backend's database: the records of one ShopServer instance, loaded from seed.json.
package shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Store {
    static final String SEED = "stubs/server/seed.json";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class User {
        String id, phone, nickName, avatar, isAnchor = "0", imUserId, pushUrl, shareCode, token, referrerId;
        String introduction = "", birthday = "", email = "", openid, flagWithFollow = "1", aliRealName, aliRelaPhone;
        String payPassword;
        boolean isDistribution, robot;
        BigDecimal balance = BigDecimal.ZERO;
        int level = 1, experience;
        List<String> follows = new ArrayList<>();
    }

    static class Item {
        String id, name;
    }

    static class NormGroup {
        String id, name;
        List<Item> items = new ArrayList<>();
    }

    static class Goods {
        String id, goodsName, goodsLessName, img, description = "", supplyBussinessName, supplyBussinessAvatar, supplyBussinessPhone;
        BigDecimal priceOut;
        int priceTransport, stock, saleCount, virtualSaleCount;
        List<String> classIds = new ArrayList<>(), rotaImg = new ArrayList<>(), tagsEnsure = new ArrayList<>(), tagsSpecail = new ArrayList<>();
        List<NormGroup> normsGroup = new ArrayList<>();
    }

    /** A step of a mix group's price ladder: from num pieces bought in one group on, the price is priceOut * radio. */
    static class Tier {
        int num;
        BigDecimal radio;
    }

    static class MixGroup {
        String id, mixGroupName, ownerId;
        List<String> goodsIds = new ArrayList<>();
        List<Tier> ladder = new ArrayList<>();
    }

    static class Spike {
        String id, goodsId, classId, sourceObjectId = "-1", sourceObjectType = "-1", status = "2", desc;
        BigDecimal price;
        int num, remainingNum, limitTime;
        /** seed: minutes from the load to the start and to the end */
        long startIn, endIn;
        long startAt, endAt;
    }

    /** A live room: status AWAIT, INPROGRESS or END (closed). */
    static class Room {
        String id, anchorId, title, cover, status, imRoomId, mixGroupId, dumpingId, planStartTime, actualStartTime, actualEndTime;
        String createTime, type, announceTitle, announceCover;
        boolean flagIsOpenAnnounce;
        /** seed: minutes from the load to the planned start (AWAIT) or since the start (INPROGRESS, negative) */
        long startIn;
        int browseCount;
        /** goods in the bag; likes are user ids, robots and muted IM user ids */
        List<String> goodsIds = new ArrayList<>(), likes = new ArrayList<>(), robots = new ArrayList<>(), muted = new ArrayList<>();
        List<Bag> bag = new ArrayList<>();
    }

    /** A goods-bag item: a mix item (objectType 0, objectId the room's mix group) or a flash sale (1, objectId the spike). */
    static class Bag {
        String id, goodsId, objectId;
        int objectType, statusShow, statusExplain;
    }

    /** A viewer's stay in a room; whether the viewer followed the anchor on joining and on leaving. */
    static class Visit {
        String liveId, userId, joinTime, leaveTime;
        boolean followedBefore, followedAfter;
    }

    /** An anchor's room settings: notice, admins (IM user id to nick name) and blacklisted IM user ids. */
    static class Setting {
        String id, anchorId, notice;
        Map<String, String> admins = new LinkedHashMap<>();
        List<String> blacks = new ArrayList<>();
    }

    /** A common phrase of an anchor: type 0 for the anchor's screen, 1 for the viewers'. */
    static class Phrase {
        String id, anchorId, content;
        int type;
    }

    /** A prize in an anchor's library: type "1" draw prize, "2" upgrade prize (with level). */
    static class Prize {
        String id, anchorId, title, cover, count, prizeAmount, type, level;
    }

    /**
     * A lucky draw (activityType "1") or red packet ("2") of a live. Status "0" new (a red packet unpaid), "1" paid and
     * counting down, "2" open for grabbing or drawn, "3" closed. count includes robotCount robot shares or winners.
     */
    static class Activity {
        String id, liveId, anchorId, activityType, attendType, status, createTime, prizeId, prizeName, prizeImg, prizeAmount;
        int countdown, count, robotCount;
        BigDecimal amount, realAmount;
        /** user ids: the robots it brought, the draw's participants and winners */
        List<String> robots = new ArrayList<>(), joined = new ArrayList<>(), winners = new ArrayList<>();
        List<Grab> grabs = new ArrayList<>();
    }

    static class Grab {
        String userId, createTime;
        BigDecimal amount;
    }

    /** An open group of a mix group ("团"): its members are the paid orders that name it. */
    static class Dumpling {
        String id, mixGroupId, leaderId, liveId, createTime;
    }

    static class Order {
        String code, userId, goodsId, type, status, sourceObjectId, sourceObjectType, anchorId, goodsMixGroupId, dumplingId;
        String createTime, payTime, payType, consignee, phone, address, addressDetail, packTime = "", logisticsType = "", logisticsCode = "";
        List<String> normIds = new ArrayList<>();
        int num;
        BigDecimal price, ammout;
        boolean deleted;
        /** what a prize order (type "2") shows as its goods */
        Goods prize;
        /** seed: minutes ago */
        long ago;
    }

    static class Address {
        String id, userId, name, phone, address, addressDetail = "";
        int isDefault;
    }

    static class Refund {
        String id, userId, orderCode, applyRefundAmount, imgUrls, phone, refundReasonCode, refundReasonDesc, type, step, createTime;
    }

    static class WalletRow {
        String userId, tradeType, tradeTitle, createTime;
        BigDecimal amount, snapshot;
    }

    static class Banner {
        String img, androidJumpDictCode;
        Map<String, String> argsMap = new HashMap<>();
    }

    static class Collect {
        String userId, goodsId, objectId, objectType, sourceObjectId, sourceObjectType;
    }

    /** A balance payment, polled by balancePaymentIsSuccess. */
    static class Payment {
        String outTradeNo, userId, reason;
        boolean ok;
    }

    // seed
    List<User> users = new ArrayList<>();
    List<Item> classes = new ArrayList<>(), spikeClasses = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<MixGroup> mixGroups = new ArrayList<>();
    List<Tier> defaultLadder = new ArrayList<>();
    List<Spike> spikes = new ArrayList<>();
    List<Room> rooms = new ArrayList<>();
    List<Dumpling> dumplings = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    Map<String, String> texts = new HashMap<>(), company = new HashMap<>();
    List<Setting> settings = new ArrayList<>();
    List<Phrase> phrases = new ArrayList<>();
    List<Prize> prizes = new ArrayList<>();
    String version, defaultAvatar, levelIcon;
    /** the watch-time job: seconds to watch, experience (and fan value) earned */
    int watchSeconds, watchExperience;
    BigDecimal shareCommissionRate = BigDecimal.ZERO, anchorCommissionRate = BigDecimal.ZERO;

    // made at run time
    List<Collect> collects = new ArrayList<>();
    List<Refund> refunds = new ArrayList<>();
    List<WalletRow> wallet = new ArrayList<>();
    Map<String, Payment> payments = new HashMap<>();
    Map<String, String> smsCodes = new HashMap<>();
    List<String> smsLog = new ArrayList<>();
    Map<String, byte[]> files = new HashMap<>();
    List<Visit> visits = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    /** fan value by "userId/anchorId"; watch-time jobs due (millis) by the same key */
    Map<String, Integer> fanValues = new HashMap<>();
    Map<String, Long> jobs = new HashMap<>();
    transient Random random = new Random();
    int seq = 100;

    static Store load() throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(SEED)), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.random = new Random();
            LocalDateTime now = LocalDateTime.now();
            for (User u : s.users) {
                if (u.token == null) u.token = s.newToken();
            }
            for (Spike k : s.spikes) {
                k.startAt = System.currentTimeMillis() + k.startIn * 60000;
                k.endAt = System.currentTimeMillis() + k.endIn * 60000;
            }
            for (Room m : s.rooms) {
                String t = now.plusMinutes(m.startIn).format(TIME);
                if ("INPROGRESS".equals(m.status)) m.actualStartTime = t;
                m.planStartTime = t;
                m.createTime = now.minusDays(1).format(TIME);
                for (String g : m.goodsIds) m.bag.add(s.bag(g, 0, m.mixGroupId, 1));
            }
            for (Order o : s.orders) o.createTime = now.minusMinutes(o.ago).format(TIME);
            for (Dumpling d : s.dumplings) d.createTime = now.minusDays(1).format(TIME);
            return s;
        }
    }

    Bag bag(String goodsId, int objectType, String objectId, int statusShow) {
        Bag b = new Bag();
        b.id = nextId();
        b.goodsId = goodsId;
        b.objectType = objectType;
        b.objectId = objectId;
        b.statusShow = statusShow;
        return b;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    User user(String id) {
        return id == null ? null : find(users, u -> id.equals(u.id));
    }

    User userByToken(String token) {
        return token == null ? null : find(users, u -> token.equals(u.token));
    }

    Goods goods(String id) {
        return id == null ? null : find(goods, g -> id.equals(g.id));
    }

    MixGroup mixGroup(String id) {
        return id == null ? null : find(mixGroups, m -> id.equals(m.id));
    }

    Dumpling dumpling(String id) {
        return id == null ? null : find(dumplings, d -> id.equals(d.id));
    }

    Room room(String id) {
        return id == null ? null : find(rooms, r -> id.equals(r.id));
    }

    Order order(String code) {
        return code == null ? null : find(orders, o -> code.equals(o.code) && !o.deleted);
    }

    /** The in-progress room whose goods bag holds the goods, or null. */
    Room liveRoomOf(String goodsId) {
        return find(rooms, r -> "INPROGRESS".equals(r.status) && r.goodsIds.contains(goodsId));
    }

    Room liveRoomOfAnchor(String anchorId) {
        return find(rooms, r -> "INPROGRESS".equals(r.status) && r.anchorId.equals(anchorId));
    }

    List<User> fans(String userId) {
        return filter(users, u -> u.follows.contains(userId));
    }

    static boolean paid(Order o) {
        return "2".equals(o.status) || "3".equals(o.status) || "4".equals(o.status);
    }

    /** Seconds left of a running spike, 0 before its start and after its end. */
    static int reamingTime(Spike k) {
        long t = System.currentTimeMillis();
        return t < k.startAt || t >= k.endAt || "3".equals(k.status) ? 0 : (int) ((k.endAt - t + 999) / 1000);
    }

    void addWallet(User u, String type, String title, BigDecimal amount) {
        u.balance = u.balance.add(amount);
        WalletRow w = new WalletRow();
        w.userId = u.id;
        w.tradeType = type;
        w.tradeTitle = title;
        w.amount = amount;
        w.snapshot = u.balance;
        w.createTime = now();
        wallet.add(0, w);
    }

    /** A virtual viewer: a user with an IM id and no login. */
    User robot() {
        User u = new User();
        u.id = nextId();
        u.imUserId = String.valueOf(200000 + Integer.parseInt(u.id));
        u.nickName = "游客" + u.imUserId.substring(2);
        u.avatar = defaultAvatar;
        u.robot = true;
        users.add(u);
        return u;
    }

    User userByIm(String imUserId) {
        return imUserId == null ? null : find(users, u -> imUserId.equals(u.imUserId));
    }

    Setting setting(String anchorId) {
        Setting st = find(settings, x -> x.anchorId.equals(anchorId));
        if (st == null) {
            st = new Setting();
            st.id = nextId();
            st.anchorId = anchorId;
            settings.add(st);
        }
        return st;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = nextId();
        u.imUserId = String.valueOf(200000 + Integer.parseInt(u.id));
        u.phone = phone;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.avatar = defaultAvatar;
        u.shareCode = Long.toString(Math.abs(random.nextLong()) % 100000000L, 36).toUpperCase();
        u.token = newToken();
        users.add(u);
        return u;
    }

    // ---- the mix-group ladder ----

    /** Pieces bought so far in the group: the paid orders that name it. */
    int actualNum(Dumpling d) {
        int n = 0;
        if (d != null) for (Order o : orders) if (d.id.equals(o.dumplingId) && paid(o)) n += o.num;
        return n;
    }

    static BigDecimal radio(MixGroup m, int count) {
        BigDecimal r = BigDecimal.ONE;
        if (m != null) for (Tier t : m.ladder) if (count >= t.num) r = t.radio;
        return r;
    }

    static BigDecimal price(Goods g, MixGroup m, int count) {
        return g.priceOut.multiply(radio(m, count)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Ladder of a group that has actual pieces, for one goods, when add more are bought: the fields of DumplingPriceInfoVO. */
    Map<String, Object> ladder(MixGroup m, Goods g, int actual, int add) {
        List<Tier> tiers = m == null ? new ArrayList<>() : m.ladder;
        int max = tiers.isEmpty() ? 0 : tiers.get(tiers.size() - 1).num;
        Tier next = find(tiers, t -> t.num > actual);
        List<Object> regions = new ArrayList<>();
        int prev = 0;
        for (Tier t : tiers) {
            regions.add(Json.obj("regionPeopleNum", t.num, "regionPeopleRange", t.num - prev,
                    "price", money(g.priceOut.multiply(t.radio)), "radio", t.radio.toPlainString()));
            prev = t.num;
        }
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("actualNum", actual);
        l.put("actualNumStretch", Math.min(actual, max));
        l.put("maxRightValue", max);
        l.put("maxRightValueStretch", max);
        l.put("yourHandlePrice", money(price(g, m, actual + add)));
        l.put("nextReginDiffer", next == null ? 0 : next.num - actual);
        l.put("nextReginDownPrice", next == null ? "0.00" : money(price(g, m, actual).subtract(price(g, m, next.num))));
        l.put("allDumplingRegionDetail", regions);
        return l;
    }
}
