package app.cloud.manager

import android.content.Context
import java.io.File
import app.util.AssetUtils
import app.store.FileUtils

// File locator for the packed asset loader, backed by FileUtils
object CacheDirProvider : AssetUtils.PackedAssetLoader.FileLocator {
    override fun getFile(context: Context, name: String): File {
        return FileUtils.getFile(context, name)
    }
}
