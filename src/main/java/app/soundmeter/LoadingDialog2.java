/*
 * A centered dialog built from a fixed layout, which neither the back key nor an outside tap can
 * cancel; the cancel and confirm buttons both close it, and its width is derived from the owning
 * activity's screen.
 */
package app.soundmeter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.ui.kit.res.ToastCompat;
import app.ui.kit.res.ToastIds;
import app.ui.kit.res.ToastLayoutIds;
import app.ui.kit.res.ToastStyleId;

public class LoadingDialog2 extends Dialog implements View.OnClickListener {

	public Activity activity;

	public LoadingDialog2(Activity activity) {
		super(activity);

		this.activity = activity;
	}

	@Override
	public void dismiss() {
		// Closing only while showing, and swallowing any exception, makes repeated calls harmless.
		try {
			if (isShowing())
				super.dismiss();
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {

		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ToastLayoutIds.loadingLayout);

		findViewById(ToastIds.idCancel).setOnClickListener(this);
		findViewById(ToastIds.idConfirm).setOnClickListener(this);

		setCancelable(false);
		setCanceledOnTouchOutside(false);

		if (getWindow() == null) {
			dismiss();
			return;
		}

		WindowManager.LayoutParams p = getWindow().getAttributes();

		// The width is the screen width minus 50dp, rounded: at density 3 on a 1080px screen,
		// 150.5 truncates to 150, leaving 930px.
		p.width = ScreenUtils.getScreenWidth(activity) - (int) (activity.getResources().getDisplayMetrics().density * 50 + 0.5f);
		// -2 is wrap content, so the height follows the layout.
		p.height = -2;

		getWindow().setGravity(Gravity.CENTER);
		getWindow().setBackgroundDrawableResource(ToastCompat.dialogBackground);
		getWindow().setWindowAnimations(ToastStyleId.animStyle);
		getWindow().setAttributes(p);
	}

}
