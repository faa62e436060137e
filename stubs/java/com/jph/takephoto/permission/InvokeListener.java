// Stand-in for TakePhoto's permission.InvokeListener (com.jph.takephoto 4.0.x, not served): asked before
// each pick request; invoke(InvokeParam) returns the permission state.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
