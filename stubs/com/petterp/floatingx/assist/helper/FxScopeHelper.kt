/*
 * Stand-in for FloatingX (com.petterp.floatingx, not served): a floating view inside one activity. Only what the
 * app calls: the builder (layout, gravity, margins, start x, enable, click listener) and the control that attaches
 * the view to the activity's content and shows or hides it.
 */
package com.petterp.floatingx.assist.helper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxGravity

class FxScopeHelper private constructor(private val builder: Builder) {
    private var view: View? = null

    /** Adds the floating view (hidden until [show]) to the activity's content. */
    fun attach(activity: Activity): FxScopeHelper {
        if (!builder.enable || builder.layoutId == 0) return this
        val parent = activity.findViewById<FrameLayout>(android.R.id.content) ?: return this
        val v = LayoutInflater.from(activity).inflate(builder.layoutId, parent, false)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity.value
        )
        lp.setMargins(builder.left.toInt(), builder.top.toInt(), builder.right.toInt(), builder.bottom.toInt())
        v.layoutParams = lp
        if (builder.startX >= 0F && builder.gravity == FxGravity.DEFAULT) v.x = builder.startX
        v.visibility = View.GONE
        builder.clickListener?.let { v.setOnClickListener(it) }
        parent.addView(v)
        view = v
        return this
    }

    fun show() {
        view?.visibility = View.VISIBLE
    }

    fun hide() {
        view?.visibility = View.GONE
    }

    fun getView(): View? = view

    open class Builder {
        internal var layoutId = 0
        internal var gravity = FxGravity.DEFAULT
        internal var left = 0F
        internal var top = 0F
        internal var right = 0F
        internal var bottom = 0F
        internal var startX = -1F
        internal var enable = true
        internal var clickListener: View.OnClickListener? = null

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }

        fun setMargin(left: Float, top: Float, right: Float, bottom: Float) = apply {
            this.left = left; this.top = top; this.right = right; this.bottom = bottom
        }

        fun setStartX(x: Float) = apply { startX = x }

        fun setEnable(enable: Boolean) = apply { this.enable = enable }

        fun setOnClickListener(time: Long = 500L, listener: View.OnClickListener) = apply {
            var last = 0L
            clickListener = View.OnClickListener { v ->
                val now = System.currentTimeMillis()
                if (now - last >= time) {
                    last = now
                    listener.onClick(v)
                }
            }
        }

        fun build(): FxScopeHelper = FxScopeHelper(this)
    }
}
