/*
 * Base fragment that holds back subclass work until a fixed set of runtime permissions is granted,
 * and that lists the photos and videos saved in one output folder. When the view is created it
 * either calls onPermissionsGranted at once or asks for the permissions, and the launcher result
 * calls the same hook only when every request was granted. getMediaItems picks the source by API
 * level: MediaStore queries on Android 10 and newer, a plain directory listing before that. Both
 * are matched against outputDirectory and return CacheKey entries sorted by inputSize.
 */
package com.weldeza.stepcount.home.camera

import android.content.ContentUris
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.ui.popup.CacheKey
import app.util.showToast
import java.io.File

abstract class BaseCameraFragment : Fragment() {

    /**
     * Keyed by Int and emptied in onDestroyView, so entries never outlive the view they came from.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private val permissions = mutableListOf(
        "",
        ""
    ).apply {
        // The third entry is added only on API 29 and newer, so older devices are never asked for
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            add("")
        }
    }

    // Android 10+ keeps the relative DCIM path, older versions the app's external files folder
    val outputDirectory by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_DCIM + ""
        } else {
            "${requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)}" + ""
        }
    }

    /**
     * Registration happens in the property initializer, during construction, because
     * registerForActivityResult must be called before the fragment reaches the CREATED state.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            // An empty result map also counts as granted, because all on an empty collection
            // returns true.
            permissions.values.all { it } -> {
                onPermissionsGranted()
            }
            else -> {
                // The result can arrive after the view is gone, so the toast is shown only while a
                // view still exists.
                view?.let { it.context.showToast("") }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This check runs on every view creation, so a recreated view calls onPermissionsGranted
        // again.
        if (hasPermissions()) {
            onPermissionsGranted()
        } else {
            requestPermissions()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    open fun onPermissionsGranted() {
        // Override in child class
    }

    private fun requestPermissions() {
        // Blank names (blanked hidden strings) are left out: the launcher refuses them
        permissionLauncher.launch(permissions.filter { it.isNotEmpty() }.toTypedArray())
    }

    /**
     * Uses requireContext, so it throws if the fragment is not attached.
     */
    fun hasPermissions(): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) ==
                PackageManager.PERMISSION_GRANTED
        }

    // Items found before a failure are still returned
    fun queryMediaStoreItems(): List<CacheKey> {
       val items = mutableListOf<CacheKey>()
       try {
           // requireContext sits inside the try, so a detached fragment yields an empty list
           // instead of a crash.
           val contentResolver = requireContext().applicationContext.contentResolver

           // Query Videos
           contentResolver.query(
               MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
               arrayOf(
                   "",
                   "",
                   ""
               ),
               null,
               null,
               ""
           )?.use { cursor ->
               val idColumn = cursor.getColumnIndexOrThrow("")
               // getColumnIndexOrThrow throws if a column is missing. The catch then skips the
               // rest, and a failure here also skips the image query.
               val pathColumn = cursor.getColumnIndexOrThrow("")
               val dateColumn = cursor.getColumnIndexOrThrow("")

               while (cursor.moveToNext()) {
                   val id = cursor.getLong(idColumn)
                   val path = cursor.getString(pathColumn)
                   val date = cursor.getLong(dateColumn)

                   // Builds the row's content URI from the collection URI plus its id.
                   val videoUri = ContentUris.withAppendedId(
                       MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                       id
                   )

                   // Plain string equality with no prefix match, so rows in subfolders or with a
                   // differently written path are left out.
                   if (path == outputDirectory) {
                       // true marks rows from the video collection, while rows from the image
                       // collection get false.
                       items.add(CacheKey(videoUri, true, date))
                   }
               }
           }

           // Query Images
           contentResolver.query(
               MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
               arrayOf(
                   "",
                   "",
                   ""
               ),
               null,
               null,
               ""
           )?.use { cursor ->
               val idColumn = cursor.getColumnIndexOrThrow("")
               val pathColumn = cursor.getColumnIndexOrThrow("")
               val dateColumn = cursor.getColumnIndexOrThrow("")

               while (cursor.moveToNext()) {
                   val id = cursor.getLong(idColumn)
                   val path = cursor.getString(pathColumn)
                   val date = cursor.getLong(dateColumn)

                   val imageUri = ContentUris.withAppendedId(
                       MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                       id
                   )

                   if (path == outputDirectory) {
                       items.add(CacheKey(imageUri, false, date))
                   }
               }
           }
       } catch (e: Throwable) {
           e.printStackTrace()
       }
       return items
    }

    fun getMediaItems(): List<CacheKey> {
        // Each branch matches the form outputDirectory takes on that API level.
        val unsortedItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryMediaStoreItems()
        } else {
            listFilesInOutputDir()
        }

        // sortedBy is stable and ascending, so ties keep query order, with videos ahead of images
        // on Android 10 and newer.
        return unsortedItems.sortedBy { it.inputSize }
    }

    fun listFilesInOutputDir(): List<CacheKey> {
        val items = mutableListOf<CacheKey>()
        try {
            // listFiles returns null for a missing or unreadable folder, which gives an empty
            // list. Subfolders are listed too.
            File(outputDirectory).listFiles()?.forEach { file ->
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + "",
                    file
                )

                // Exact, case-sensitive match on the extension.
                val isFileType = file.extension == ""
                val timeStamp = file.lastModified()

                items.add(CacheKey(uri, isFileType, timeStamp))
            }
        } catch (e: Throwable) {
            // getUriForFile throws for a file outside the provider's configured paths, so the
            // entries built before that failure are still returned.
            e.printStackTrace()
        }
        return items
    }

}
