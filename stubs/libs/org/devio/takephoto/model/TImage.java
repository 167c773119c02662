// Stand-in for TakePhoto 4.x's org.devio.takephoto.model.TImage: the picked picture's file path.
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
