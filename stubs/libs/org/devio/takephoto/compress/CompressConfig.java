// Stand-in for TakePhoto 4.x's org.devio.takephoto.compress.CompressConfig (kept by TakePhotoImpl; no compression is done).
package org.devio.takephoto.compress;

public class CompressConfig {
    private int maxSize;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
