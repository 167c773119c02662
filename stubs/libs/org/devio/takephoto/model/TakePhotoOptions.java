// Stand-in for TakePhoto 4.x's org.devio.takephoto.model.TakePhotoOptions (kept by TakePhotoImpl).
package org.devio.takephoto.model;

public class TakePhotoOptions {
    /**
     * Never read here; TakePhoto corrects picture rotation when true.
     */
    private boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
