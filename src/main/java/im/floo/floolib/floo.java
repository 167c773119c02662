/*
 * Static entry points into the native library: looking up error text for a BMXErrorCode, reading
 * string key constants held on the native side, and converting a BMXMessageConfig to and from its
 * string form. Every method delegates directly to flooJNI. The key getters return whatever strings
 * the native constants hold. decodeBMXMessageConfig hands the caller a new config that it owns, or
 * null.
 */
package im.floo.floolib;

public class floo implements flooConstants {
  public static String getErrorMessage(BMXErrorCode errorCode) {
    // The enum is passed to the native side as its underlying integer via swigValue.
    return flooJNI.getErrorMessage(errorCode.swigValue());
  }

  public static String getKMentionAll() {
    return flooJNI.kMentionAll_get();
  }

  public static String getKMentionList() {
    return flooJNI.kMentionList_get();
  }

  public static String getKMentionedMessage() {
    return flooJNI.kMentionedMessage_get();
  }

  public static String getKPushMessage() {
    return flooJNI.kPushMessage_get();
  }

  public static String getKSenderNickname() {
    return flooJNI.kSenderNickname_get();
  }

  public static String getKGroupAck() {
    return flooJNI.kGroupAck_get();
  }

  public static String getKGroupMemberList() {
    return flooJNI.kGroupMemberList_get();
  }

  public static String getKIOSConfig() {
    return flooJNI.kIOSConfig_get();
  }

  public static String getKAndroidConfig() {
    return flooJNI.kAndroidConfig_get();
  }

  public static String getKPushShowBeginTime() {
    return flooJNI.kPushShowBeginTime_get();
  }

  public static String getKPushShowEndTime() {
    return flooJNI.kPushShowEndTime_get();
  }

  public static String getKPushTitle() {
    return flooJNI.kPushTitle_get();
  }

  public static String getKSilence() {
    return flooJNI.kSilence_get();
  }

  public static String getKBadge() {
    return flooJNI.kBadge_get();
  }

  public static String encodeBMXMessageConfig(BMXMessageConfig config) {
    // The Java object is passed together with its pointer, which keeps it reachable during the
    // native call, so it cannot be finalized and freed midway.
    return flooJNI.encodeBMXMessageConfig(BMXMessageConfig.getCPtr(config), config);
  }

  public static BMXMessageConfig decodeBMXMessageConfig(String data) {
    long cPtr = flooJNI.decodeBMXMessageConfig(data);
    // A zero pointer means decoding produced no config, so the method returns null. Otherwise the
    // wrapper owns the new native config and frees it on delete or finalize.
    return (cPtr == 0) ? null : new BMXMessageConfig(cPtr, true);
  }

}
