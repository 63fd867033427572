// Replacement for the TakePhoto library (not served by any registry): the app's permission check, asked before
// each pick call.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
