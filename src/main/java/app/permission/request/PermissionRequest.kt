package app.permission.request

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions from an activity: single permissions and the app's permission groups (the
 * dangerous permissions its manifest requests); permissions already granted are not asked again.
 */
class PermissionRequest private constructor(private val activity: ComponentActivity) {
    private val permissions = LinkedHashSet<String>()

    fun addPermission(permission: String): PermissionRequest {
        if (permission.isNotEmpty()) permissions.add(permission)
        return this
    }

    fun addPermissionGroups(): PermissionRequest {
        val pm = activity.packageManager
        val info = pm.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
        info.requestedPermissions?.forEach { name ->
            val level = try {
                pm.getPermissionInfo(name, 0).protectionLevel and android.content.pm.PermissionInfo.PROTECTION_MASK_BASE
            } catch (e: PackageManager.NameNotFoundException) {
                -1
            }
            if (level == android.content.pm.PermissionInfo.PROTECTION_DANGEROUS) permissions.add(name)
        }
        return this
    }

    fun request(callback: PermissionCallback) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions.toList(), true)
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + System.identityHashCode(this),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = permissions.filter { it !in missing || result[it] == true }
            val denied = permissions.filter { it !in granted }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true)
            } else {
                if (granted.isNotEmpty()) callback.onGranted(granted, false)
                val never = denied.none { activity.shouldShowRequestPermissionRationale(it) }
                callback.onDenied(denied, never)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(activity: ComponentActivity): PermissionRequest = PermissionRequest(activity)
    }
}
