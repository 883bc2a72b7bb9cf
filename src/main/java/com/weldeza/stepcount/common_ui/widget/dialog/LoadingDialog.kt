/*
 * Shows a loading dialog that the user cannot cancel, with an optional message. show() does
 * nothing if the dialog is already up. When autoClose is set, show() schedules closeCallback to
 * run after 5000 ms. onDismiss cancels that pending run and then calls dismissCallback.
 */
package com.weldeza.stepcount.common_ui.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog2.BaseDialog
import app.res.LayoutIds
import app.res.ViewIds
import com.weldeza.stepcount.tools.HandlerUtilsKt.cancelDelayed
import com.weldeza.stepcount.tools.HandlerUtilsKt.runDelayed

class LoadingDialog(context:Context,var message:String?=null,private val dismissCallback:(()->Unit)?=null,private val autoClose:Boolean=false):BaseDialog(context,LayoutInflater.from(context).inflate(LayoutIds.LOADING_DIALOG,FrameLayout(context)),-1,ViewGroup.LayoutParams.WRAP_CONTENT,0,0.3f),DialogInterface.OnDismissListener{
    companion object{
    }
    /**
     * Kept in a field so the same function instance goes to both runDelayed and cancelDelayed. The
     * isShowing check means a delayed run does nothing once the dialog is already dismissed.
     */
    private val closeCallback:()->Unit={if(isShowing)dismiss()}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)

        updateMessage()
    }
    override fun onDismiss(dialog: DialogInterface?) {
        cancelDelayed(closeCallback)
        dismissCallback?.invoke()
    }

    override fun show() {
        if(!isShowing) {
            super.show()
            if (autoClose) runDelayed(5000, closeCallback)
        }
    }

    fun updateMessage(){
        // A null or empty message leaves the layout's own text in place. Call this again after
        // changing message to update a dialog that is already shown.
        if(!TextUtils.isEmpty(message)) findViewById<TextView>(ViewIds.MESSAGE)?.text=message
    }
}
