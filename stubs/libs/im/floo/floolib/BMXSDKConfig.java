// Stand-in for the Qiniu IM (floo) SDK's im.floo.floolib.BMXSDKConfig: the client's settings.
package im.floo.floolib;

/**
 * Each setter here only keeps its value in a field. The SDK's config hands these settings to its
 * native client.
 */
public class BMXSDKConfig {
    private final BMXClientType clientType;
    private final String clientVersion;
    private final String dataDir;
    private final String cacheDir;
    private final String name;
    private boolean consoleOutput;
    private BMXLogLevel logLevel;
    private String appID;
    private BMXPushEnvironmentType environmentType;

    public BMXSDKConfig(BMXClientType clientType, String clientVersion, String dataDir, String cacheDir, String name) {
        this.clientType = clientType;
        this.clientVersion = clientVersion;
        this.dataDir = dataDir;
        this.cacheDir = cacheDir;
        this.name = name;
    }

    public void setConsoleOutput(boolean consoleOutput) {
        this.consoleOutput = consoleOutput;
    }

    public void setLogLevel(BMXLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setEnvironmentType(BMXPushEnvironmentType environmentType) {
        this.environmentType = environmentType;
    }
}
