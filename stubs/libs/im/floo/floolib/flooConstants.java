// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.flooConstants, which the app's floo class
// implements; the app reads no constant from it.
package im.floo.floolib;

public interface flooConstants {
}
