/*
 * Builds and starts a float ValueAnimator, forwards each frame's value to an update callback, and
 * calls the start and end callbacks around the run.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.animation.Interpolator
import app.ui.anim.AnimatorCallbacks

/**
 * @describe 自定义属性动画转场组合
 *
 * 组合动画的封装接口可扩展添加多种动画组合效果
 *
 * 属性动画过程中.数值更新需要借助接口回调给UI层进行属性设置
 *
 * 构造方法默认私有化处理
 */
object ViewTransitionHelper {

    /**
     * 封装同时多组动画的接口
     * @param duration 动画时长
     * @param interpolator 插值器
     * @param startCallback 开始回调
     * @param endCallback 最终结束执行的回调
     * @param updateCallback 根据属性动画更新的值进行Callback到UI层进行属性设置
     * @param floatValues 同时播放组动画数值个数
     */
    fun animateGroup(
        duration: Long = 700,
        interpolator: Interpolator? = null,
        startCallback: ((ValueAnimator) -> Unit)? = null,
        endCallback: ((ValueAnimator) -> Unit)? = null,
        updateCallback: ((Float) -> Unit)? = null,
        vararg floatValues: Float,
    ) {
        val animator = ValueAnimator.ofFloat(*floatValues).setDuration(duration)
        animator.interpolator = interpolator
        animator.addUpdateListener {
            // The cast holds because ofFloat yields Float values; the callback gets raw animated
            // values, e.g. 0 to 1 for floatValues 0f, 1f.
            updateCallback?.invoke(it.animatedValue as Float)
        }
        val endCall = AnimateGroupEndCallback(
            endCallback,
            animator
        )
        animator.addListener(AnimatorCallbacks(null, endCall, null, null))
        // startCallback runs before start(), so it receives the animator before the first frame.
        startCallback?.invoke(animator)
        animator.start()
    }


}
