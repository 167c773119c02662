// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.flooJNI, the JNI side of libfloo.so, with the
// functions the app's floo, TagList and ListOfLongLong call, in Java: a "pointer" is a key into a
// table of the objects it points to.
package im.floo.floolib;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class flooJNI {
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong lastPtr = new AtomicLong();

    /** A C++ vector: its elements and the capacity reserved for it. */
    private static class NativeVector<T> extends ArrayList<T> {
        long capacity;

        NativeVector(long count, T value) {
            super(Collections.nCopies((int) count, value));
            capacity = count;
        }

        /**
         * Unlike std::vector, whose clear() keeps its capacity and whose capacity may run ahead of
         * its size as elements are added, this reports only the larger of the reserved count and
         * the size: add five elements to an unreserved list, then clear it, and capacity gives 0
         * here.
         */
        long capacity() {
            return Math.max(capacity, size());
        }

        void reserve(long n) {
            capacity = Math.max(capacity, n);
        }
    }

    private static long store(Object object) {
        long ptr = lastPtr.incrementAndGet();
        objects.put(ptr, object);
        return ptr;
    }

    @SuppressWarnings("unchecked")
    private static NativeVector<String> tags(long ptr) {
        return (NativeVector<String>) objects.get(ptr);
    }

    @SuppressWarnings("unchecked")
    private static NativeVector<Long> longs(long ptr) {
        return (NativeVector<Long>) objects.get(ptr);
    }

    public static String getErrorMessage(int code) {
        for (BMXErrorCode errorCode : BMXErrorCode.values()) {
            if (errorCode.swigValue() == code) {
                return errorCode.name();
            }
        }
        return "Unknown error " + code;
    }

    public static String kMentionAll_get() {
        return "mentionAll";
    }

    public static String kMentionList_get() {
        return "mentionList";
    }

    public static String kMentionedMessage_get() {
        return "mentionedMessage";
    }

    public static String kPushMessage_get() {
        return "pushMessage";
    }

    public static String kSenderNickname_get() {
        return "senderNickname";
    }

    public static String kGroupAck_get() {
        return "groupAck";
    }

    public static String kGroupMemberList_get() {
        return "groupMemberList";
    }

    public static String kIOSConfig_get() {
        return "iOSConfig";
    }

    public static String kAndroidConfig_get() {
        return "androidConfig";
    }

    public static String kPushShowBeginTime_get() {
        return "pushShowBeginTime";
    }

    public static String kPushShowEndTime_get() {
        return "pushShowEndTime";
    }

    public static String kPushTitle_get() {
        return "pushTitle";
    }

    public static String kSilence_get() {
        return "silence";
    }

    public static String kBadge_get() {
        return "badge";
    }

    /** A message config is a JSON object; its text is the encoding. */
    public static String encodeBMXMessageConfig(long ptr, BMXMessageConfig config) {
        return objects.get(ptr).toString();
    }

    /** 0 when the text is no JSON object. */
    public static long decodeBMXMessageConfig(String data) {
        try {
            return store(new JSONObject(data));
        } catch (JSONException e) {
            return 0;
        }
    }

    public static long new_TagList__SWIG_0() {
        return store(new NativeVector<String>(0, null));
    }

    public static long new_TagList__SWIG_1(long count) {
        return store(new NativeVector<>(count, ""));
    }

    public static void delete_TagList(long ptr) {
        objects.remove(ptr);
    }

    public static long TagList_size(long ptr, TagList self) {
        return tags(ptr).size();
    }

    public static long TagList_capacity(long ptr, TagList self) {
        return tags(ptr).capacity();
    }

    public static void TagList_reserve(long ptr, TagList self, long n) {
        tags(ptr).reserve(n);
    }

    public static boolean TagList_isEmpty(long ptr, TagList self) {
        return tags(ptr).isEmpty();
    }

    public static void TagList_clear(long ptr, TagList self) {
        tags(ptr).clear();
    }

    public static void TagList_add(long ptr, TagList self, String x) {
        tags(ptr).add(x);
    }

    public static String TagList_get(long ptr, TagList self, int i) {
        return tags(ptr).get(i);
    }

    public static void TagList_set(long ptr, TagList self, int i, String val) {
        tags(ptr).set(i, val);
    }

    public static long new_ListOfLongLong__SWIG_0() {
        return store(new NativeVector<Long>(0, null));
    }

    public static long new_ListOfLongLong__SWIG_1(long count) {
        return store(new NativeVector<>(count, 0L));
    }

    public static void delete_ListOfLongLong(long ptr) {
        objects.remove(ptr);
    }

    public static long ListOfLongLong_size(long ptr, ListOfLongLong self) {
        return longs(ptr).size();
    }

    public static long ListOfLongLong_capacity(long ptr, ListOfLongLong self) {
        return longs(ptr).capacity();
    }

    public static void ListOfLongLong_reserve(long ptr, ListOfLongLong self, long n) {
        longs(ptr).reserve(n);
    }

    public static boolean ListOfLongLong_isEmpty(long ptr, ListOfLongLong self) {
        return longs(ptr).isEmpty();
    }

    public static void ListOfLongLong_clear(long ptr, ListOfLongLong self) {
        longs(ptr).clear();
    }

    public static void ListOfLongLong_add(long ptr, ListOfLongLong self, long x) {
        longs(ptr).add(x);
    }

    public static long ListOfLongLong_get(long ptr, ListOfLongLong self, int i) {
        return longs(ptr).get(i);
    }

    public static void ListOfLongLong_set(long ptr, ListOfLongLong self, int i, long val) {
        longs(ptr).set(i, val);
    }
}
