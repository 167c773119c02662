// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXPushEnvironmentType.
package im.floo.floolib;

public enum BMXPushEnvironmentType {
    Production
}
