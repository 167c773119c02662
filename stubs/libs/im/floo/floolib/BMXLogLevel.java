// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXLogLevel.
package im.floo.floolib;

public enum BMXLogLevel {
    Debug
}
