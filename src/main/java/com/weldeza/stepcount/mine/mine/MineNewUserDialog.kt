/*
 * Modal dialog that offers a new-user reward and reports the choice through two callbacks. Back
 * presses and outside touches are disabled, so it closes only through its buttons or its timer.
 * The close and skip buttons call onSkip, and the confirm button calls onConfirm. Each button then
 * dismisses the dialog. A countdown started in onCreate updates the confirm button on each tick.
 * When the countdown finishes, it calls onConfirm itself. Because dismiss cancels the countdown, a
 * button press before it ends stops the automatic confirm.
 */
package com.weldeza.stepcount.mine.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.http.client.util.DrawableIds
import app.http.client.util.LayoutIds
import app.http.client.util.ViewIds
import app.timer.CallbackCountDownTimer
import app.analytics.params.keys.StringDecoder
import app.dialog2.BaseDialog
import app.analytics.events.Logger
import app.ads.di.ServiceRegistry
import app.camera.result.config.ResultActivityProvider

class MineNewUserDialog(context: Context,
                        private val onSkip: () -> Unit,
                        private val onConfirm: () -> Unit) : BaseDialog(context, LayoutInflater.from(context).inflate(LayoutIds.new_user_dialog, FrameLayout(context)), -1, -1, 0, 0.7f) {

    private var countDownTimer: CallbackCountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        Logger.log(StringDecoder.decode(""))
        // The image is replaced only when the registered provider reports it is available;
        // otherwise the layout's own image stays.
        if (ServiceRegistry.INSTANCE.get(ResultActivityProvider::class.java).isAvailable) {
            findViewById<ImageView>(ViewIds.new_user_image)?.setImageResource(DrawableIds.new_user_drawable)
        }
        findViewById<ImageView>(ViewIds.close_button)?.setOnClickListener {
            onSkip()
            dismiss()
            Logger.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        findViewById<TextView>(ViewIds.confirm_button)?.setOnClickListener {
            onConfirm()
            dismiss()
            Logger.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        // Unlike the close button, skip calls onSkip without logging an event.
        findViewById<TextView>(ViewIds.skip_button)?.setOnClickListener {
            onSkip()
            dismiss()
        }
        initFiveCountDownTimer()
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the timer here covers every exit path, including the timer's own finish
        // callback, which also calls dismiss.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Shows the remaining seconds on the confirm button and confirms automatically when time runs out
    fun initFiveCountDownTimer() {
        // The countdown runs 6000 ms with a 1000 ms interval, and the tick value is appended to
        // the confirm button's text.
        countDownTimer = CallbackCountDownTimer(6000, 1000, {
            findViewById<TextView>(ViewIds.confirm_button)?.text = StringDecoder.decode("") + it + ""
        }, {
            Logger.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            onConfirm()
            dismiss()
        })
        countDownTimer?.start()
    }
}
