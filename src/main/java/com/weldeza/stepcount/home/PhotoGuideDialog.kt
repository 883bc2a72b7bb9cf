/*
 * Shows a dialog the user cannot cancel, displaying the image resource passed to the constructor.
 * It closes through the click handler on the CLOSE view or a direct dismiss() call. onDismiss
 * cancels any delayed run of closeCallback.
 */
package com.weldeza.stepcount.home

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog2.BaseDialog
import app.network.upload.AppResourceIds
import app.network.upload.LayoutRes2
import app.widget.RoundedImageView
import com.weldeza.stepcount.tools.HandlerUtilsKt.cancelDelayed

class PhotoGuideDialog(context:Context,private val imageRes:Int):BaseDialog(context, LayoutInflater.from(context).inflate(LayoutRes2.PHOTO_GUIDE,FrameLayout(context)),-1,ViewGroup.LayoutParams.WRAP_CONTENT,0,0.3f),DialogInterface.OnDismissListener{
    private val closeCallback:()->Unit={if(isShowing)dismiss()}
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)
        // The !! means onCreate throws if the inflated layout lacks either the IMAGE or the CLOSE
        // view.
        findViewById<RoundedImageView>(AppResourceIds.IMAGE)!!.setImageResource(imageRes)
        findViewById<TextView>(AppResourceIds.CLOSE)!!.setOnClickListener{dismiss()}
    }
    /**
     * Clears any delayed closeCallback still queued, so it cannot run after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        cancelDelayed(closeCallback)
    }
}
