// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXClientType.
package im.floo.floolib;

public enum BMXClientType {
    Android
}
