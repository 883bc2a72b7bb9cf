package com.weldeza.stepcount.home.camera

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.popup.CacheKey
import app.widget.CameraActivity
import com.bumptech.glide.Glide
import java.io.File

/**
 * The camera page: take a photo (the system camera writes it to a cache file) or pick one from the album or from
 * the photos this app took before (BaseCameraFragment's list, once the permissions are granted).
 */
class CameraFragment : BaseCameraFragment() {

    private var photoUri: Uri? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) (activity as? CameraActivity)?.openCrop(uri)
    }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = photoUri
        if (saved && uri != null) (activity as? CameraActivity)?.openCrop(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.camera_title)!!.text = (activity as? CameraActivity)?.cameraConfig?.title
        view.findViewById<View>(R.id.camera_album)!!.setOnClickListener { pickImage.launch("image/*") }
        view.findViewById<View>(R.id.camera_take)!!.setOnClickListener {
            val file = File(requireContext().cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
            // Same authority as BaseCameraFragment's own FileProvider lookups
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + "", file)
            photoUri = uri
            takePicture.launch(uri)
        }
    }

    override fun onPermissionsGranted() {
        val list = view?.findViewById<RecyclerView>(R.id.camera_gallery) ?: return
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        list.adapter = GalleryAdapter(getMediaItems().filter { !it.useInverseFormat })
    }

    private inner class GalleryAdapter(val items: List<CacheKey>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / 4)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val uri = items[position].uri
            Glide.with(holder.itemView).load(uri).into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener { (activity as? CameraActivity)?.openCrop(uri) }
        }

        override fun getItemCount(): Int = items.size
    }
}
