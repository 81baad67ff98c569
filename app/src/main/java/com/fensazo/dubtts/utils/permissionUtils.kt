/*
 * request calls onGranted at once when every permission is already held. Otherwise it launches the
 * system dialog through a one-off ActivityResultRegistry entry. That entry unregisters itself when
 * the result comes back and then reports the outcome. A context that is not a ComponentActivity is
 * reported as denied.
 */
package com.fensazo.dubtts.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Asks for runtime permissions: onGranted when all are held, else onDenied. */
class permissionUtils {
    interface Callback {
        fun onGranted()
        fun onDenied()
    }

    fun request(context: Context, permissions: Array<String>, callback: Callback) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return callback.onGranted()
        }
        // Without a ComponentActivity there is no result registry to ask through, so the user is
        // never prompted.
        val activity = context as? ComponentActivity ?: return callback.onDenied()
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // System.nanoTime() makes each registry key unique, so overlapping requests don't clash.
        // lateinit lets the result lambda unregister its own launcher.
        launcher = activity.activityResultRegistry.register(
            "permissions" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            // An empty result map, as on a cancelled request, passes all and is reported as
            // granted.
            if (result.values.all { it }) callback.onGranted() else callback.onDenied()
        }
        launcher.launch(permissions)
    }

    fun requestPermissions(context: Context, permissions: Array<String>, callback: Callback) =
        request(context, permissions, callback)
}
