// Stand-in for TakePhoto 4.x's org.devio.takephoto.permission.InvokeListener: asked before each TakePhoto call.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
