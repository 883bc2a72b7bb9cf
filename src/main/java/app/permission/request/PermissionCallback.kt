package app.permission.request

/** The answer to a [PermissionRequest]. */
interface PermissionCallback {
    fun onGranted(permissions: List<String>, all: Boolean)

    fun onDenied(permissions: List<String>, never: Boolean)
}
