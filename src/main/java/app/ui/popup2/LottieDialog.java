/*
 * Shows a dialog that plays an animation and reports its end through a callback. The constructor
 * inflates the layout in a static helper and hands the view to BaseDialog along with size and
 * gravity arguments. onCreate then locks the dialog open, logs an analytics event and attaches an
 * AnimatorListener. That listener's end handler invokes the stored callback.
 */
package app.ui.popup2;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.events.Logger;
import app.analytics.params.keys.StringDecoder;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.dialog2.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 播放Lottie动画的弹窗，动画结束时回调
 */
public final class LottieDialog extends BaseDialog {
    /**
     * Runs from onAnimationEnd. Nothing in this class dismisses the dialog.
     */
    public Function0<Unit> onFinishCallback;
    /**
     * 构造函数
     * @param context 上下文
     * @param onFinishCallback 动画完成后的回调函数
     */
    public LottieDialog(Context context, Function0<Unit> onFinishCallback) {
        // inflate is static because it runs inside the super call's argument list, before any
        // instance state exists.
        super(context, inflate(context), -1, -1, 0, 0.0f, 48, null);
        Intrinsics.checkNotNullParameter(onFinishCallback, StringDecoder.decode(""));
        this.onFinishCallback = onFinishCallback;
    }

    private static View inflate(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // With a non-null root and no attachToRoot flag, the layout is attached to the new
        // FrameLayout, and that FrameLayout is what gets returned, not the layout's own root.
        View view = LayoutInflater.from(context).inflate(LayoutIds.lottieDialog, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 弹窗不可取消，用户必须等待动画完成
        setCancelable(false);
        // Together with setCancelable(false), neither a back press nor an outside tap closes the
        // dialog.
        setCanceledOnTouchOutside(false);

        // Only the event name is passed; every other argument is left null.
        Logger.log(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);

        ((LottieAnimationView) findViewById(ViewIds.lottieView)).addAnimatorListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // The callback fires when the animation ends. If the animation repeats without
                // end, this never runs, and the dialog cannot be cancelled.
                onFinishCallback.invoke();
            }
        });
    }
}
