// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnErrorListener: player errors.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_OPEN_FAILED = -2;

    boolean onError(int errorCode);
}
