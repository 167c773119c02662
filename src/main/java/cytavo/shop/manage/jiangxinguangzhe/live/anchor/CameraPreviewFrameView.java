/*
 * A GLSurfaceView adding only the two constructors, so it can be created in code or inflated from
 * layout XML with attributes.
 */
package cytavo.shop.manage.jiangxinguangzhe.live.anchor;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 推流相机预览，交给MediaStreamingManager渲染
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
