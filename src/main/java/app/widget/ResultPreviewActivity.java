/*
 * Displays the outcome of a load driven by CommonResultActivity, which calls onStartLoading,
 * onBitmap, showResult and onFinishLoading; this class reflects each step with a loading dialog,
 * an image loaded by Glide and a status text. The action button serves as either save or retry,
 * chosen by comparing its current text with the label showResult sets, and reloadCount caps the
 * retries. The dialog and cachedBitmap fields are shared between callbacks and cleared in
 * onDestroy. The backButton click and the system back key start either LinkOpener's endpoint class
 * or MainActivity, depending on BusinessModule, while the nextLayout area only finishes.
 */
package app.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.stepcount.common_ui.widget.dialog.LoadingDialog;
import com.weldeza.stepcount.home.CommonResultActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.network.upload.AppResourceIds;
import app.network.upload.LayoutRes2;
import app.analytics.params.keys.StringDecoder;
import app.dialog2.BaseDialog;
import app.util.ToastDisplay;
import app.ads.analytics.LinkOpener;
import app.ads.di.ServiceLocator;
import app.core.feature.business.BusinessModule;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPreviewActivity extends CommonResultActivity {
  public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

  /**
   * Non-null only from onStartLoading until onFinishLoading or onDestroy; each of those dismisses
   * it and resets it to null, so a later dismiss is skipped.
   */
  public LoadingDialog dialog;

  /**
   * Set only by showResult; onActionClick saves it, and onDestroy recycles it and clears the
   * field.
   */
  public Bitmap cachedBitmap;

  /**
   * Counts retries made through onActionClick; the values 0, 1 and 2 still allow a reload, so an
   * instance reloads at most three times.
   */
  public int reloadCount;


  @Override
  public int getLayoutId() {
    return LayoutRes2.resultLayout;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The title comes from the base class's camera config; with no config the text is set to null,
    // which a TextView shows as empty.
    TextView titleTv = (TextView) this._$_findCachedView(AppResourceIds.resultTitle);
    CameraConfig config = getCameraConfigs();
    titleTv.setText(config != null ? config.getTitle() : null);

    bindListeners();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    BaseDialog d = this.dialog;
    if (d != null) {
      d.dismiss();
    }
    this.dialog = null;

    // Recycling frees the pixel memory of the bitmap last passed to showResult, and nulling the
    // field keeps later code from reading a recycled bitmap.
    Bitmap b = this.cachedBitmap;
    if (b != null) {
      b.recycle();
    }
    this.cachedBitmap = null;
  }

  @Override
  public void onFinishLoading() {
    super.onFinishLoading();

    // Late callbacks after the activity has begun finishing skip the UI work; onDestroy still
    // dismisses the dialog.
    if (isFinishing() || isDestroyed()) {
      return;
    }

    BaseDialog d = this.dialog;
    if (d != null) {
      d.dismiss();
    }
    this.dialog = null;

  }

  @Override
  public void onBitmap(Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(bitmap,
      StringDecoder.decode("F1w2XhRF"));
    super.onBitmap(bitmap);

    // This path covers a bitmap that arrives without a count: the status view becomes visible with
    // a fixed message, and cachedBitmap is not set here, so saving stays unavailable.
    TextView idResultCount = (TextView)
      _$_findCachedView(AppResourceIds.resultView);
    Intrinsics.checkNotNullExpressionValue(
      idResultCount, StringDecoder.decode("AUMdXQBY"));
    idResultCount.setVisibility(View.VISIBLE);
    TextView idResultCount2 = (TextView)
      _$_findCachedView(AppResourceIds.resultView);
    if (idResultCount2 != null) {
      idResultCount2.setText(StringDecoder.decode("k6nP1v+UpK/80sCKnKLs2tetrY/53e2Ek6721fiXqpzz0MqYkK781PyypLvj3MW+k6Py2/uCp7zj0vmgk6ve"));
    }

    TextView idActionText = (TextView) this._$_findCachedView(AppResourceIds.actionButton);
    // onActionClick takes the save branch only when the button text equals the label showResult
    // sets, so this label leads a click into the retry branch.
    idActionText.setText(StringDecoder.decode("nLLP1eOFqr3C0M2lko7R1eup"));



    ImageView idResult = (ImageView) this._$_findCachedView(AppResourceIds.resultImage);
    if (idResult != null) {
      Glide.with(this).load(bitmap).into(idResult);
    }
  }

  @Override
  public void showResult(Bitmap bitmap, int count) {
    super.showResult(bitmap, count);

    if (isFinishing() || isDestroyed()) {
      return;
    }

    // Stored before any UI work so onActionClick can save it; the same bitmap is also loaded into
    // the image view below.
    this.cachedBitmap = bitmap;
    TextView idResultCount = (TextView)
      _$_findCachedView(AppResourceIds.resultView);
    Intrinsics.checkNotNullExpressionValue(
      idResultCount, StringDecoder.decode("AUMdXQBY"));
    idResultCount.setVisibility(View.VISIBLE);


    ImageView idResult = (ImageView) this._$_findCachedView(AppResourceIds.resultImage);
    if (idResult != null) {
      Glide.with(this).load(bitmap).into(idResult);
    }

    TextView idResultCount2 = (TextView)
      _$_findCachedView(AppResourceIds.resultView);
    if (idResultCount2 != null) {
      // The count sits between two fixed characters; for a count of 3 the text is the first
      // character, then 3, then the second.
      idResultCount2.setText("\u5171" + count + "\u4e2a");
    }

    TextView idResultCount2e = (TextView)
      _$_findCachedView(AppResourceIds.resultView);
    if (idResultCount2e != null) {
      idResultCount2e.setTextColor(Color.BLACK);
    }

    TextView idActionText = (TextView) this._$_findCachedView(AppResourceIds.actionButton);
    // onActionClick compares the button text against this label to choose saving over reloading.
    idActionText.setText(StringDecoder.decode("kYrf1titpYjm09yv"));

  }

  @Override
  public void onStartLoading() {
    super.onStartLoading();

    if (isFinishing() || isDestroyed()) {
      return;
    }

    // Created only while the activity is alive; onFinishLoading or onDestroy dismiss it.
    this.dialog = new LoadingDialog(this, null, null, false);

    BaseDialog d = this.dialog;
    if (d != null) {
      d.show();
    }
  }

  /**
   * Called once from onCreate; each lookup goes through the view cache, and a missing view just
   * leaves that click unbound.
   */
  public final void bindListeners() {

    TextView idActionButton = (TextView)
      _$_findCachedView(AppResourceIds.actionButton);
    if (idActionButton != null) {
      idActionButton.setOnClickListener(v -> {
        onActionClick(this, v);
      });
    }

    // The backButton id is wired to onNextClick, which starts another screen, while nextLayout
    // below is wired to onBackClick, which only finishes.
    ImageView idBackButton =
      (ImageView)_$_findCachedView(AppResourceIds.backButton);
    if (idBackButton != null) {
      idBackButton.setOnClickListener(v -> {
        onNextClick(this, v);
      });
    }

    LinearLayout idNextLayout =
      (LinearLayout)_$_findCachedView(AppResourceIds.nextLayout);
    if (idNextLayout != null) {
      idNextLayout.setOnClickListener(v -> {
        onBackClick(this, v);
      });
    }

  }

  /**
   * The mode is set by the action text: equal to the showResult label means save, and any other
   * text means retry, including a missing view, whose text becomes the string "null".
   */
  public static final void onActionClick(ResultPreviewActivity this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0,
      StringDecoder.decode("AV0rQFEF"));
    TextView actionText = (TextView) this$0._$_findCachedView(AppResourceIds.actionButton);
    if (Intrinsics.areEqual(String.valueOf(actionText != null ? actionText.getText() : null),
      StringDecoder.decode("kYrf1titpYjm09yv"))) {

      Bitmap cachedBitmap = this$0.cachedBitmap;
      // Without a bitmap from showResult, nothing is saved and a toast is shown instead.
      if (cachedBitmap != null) {

        if (cachedBitmap != null) {
          this$0.saveImage(cachedBitmap);
        }

      } else {

        ToastDisplay.show(this$0,
          StringDecoder.decode("kYrf1titp5fE3faW"), 0, 4, null);
      }
    } else {

      // Example: reloadCount values 0, 1 and 2 each pass and become 1, 2 and 3; at 3 the toast
      // below is shown and no reload starts.
      if (this$0.reloadCount <= 2) {
        this$0.reloadCount += 1;
        this$0.super$reloadContent();

        TextView idResultCount = (TextView)
          this$0._$_findCachedView(AppResourceIds.resultView);
        Intrinsics.checkNotNullExpressionValue(
          idResultCount, StringDecoder.decode("AUMdXQBY"));
        // The status view is hidden while new content loads; onBitmap or showResult makes it
        // visible again.
        idResultCount.setVisibility(View.INVISIBLE);
      } else {

        ToastDisplay.show(this$0,
          StringDecoder.decode("nZrE1v2ep5fE3faWmonO1s6Pqp3b09mHk7jg1u6Lpbry3e2mnZrX"), 0, 4, null);
      }
    }
  }

  public static final void onBackClick(ResultPreviewActivity this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0,
      StringDecoder.decode("AV0rQFEF"));

    this$0.finish();
  }

  /**
   * Shares its navigation with onBackPressed and is reached from the backButton click.
   */
  public static final void onNextClick(ResultPreviewActivity this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0,
      StringDecoder.decode("AV0rQFEF"));

    // Opens the cloud switch's home when it is the app's home (LinkOpener's endpoint), otherwise MainActivity.
    // finish() then removes this screen from the back stack.
    this$0.startActivity(ServiceLocator.INSTANCE.get(BusinessModule.class).isAvailable() ? new Intent(this$0,
      ServiceLocator.INSTANCE.get(LinkOpener.class).getEndpointClass()) : new Intent(this$0, MainActivity.class));
    this$0.finish();
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed runs first, then the chosen screen is started and finish() is called
    // explicitly.
    super.onBackPressed();

    this.startActivity(ServiceLocator.INSTANCE.get(BusinessModule.class).isAvailable()
      ? new Intent(this, ServiceLocator.INSTANCE.get(LinkOpener.class).getEndpointClass())
      : new Intent(this, MainActivity.class));
    this.finish();
  }

  /**
   * Same lookup cache as the other screens: a hit returns the stored view, and a miss calls
   * findViewById and stores only a non-null result.
   */
  public View _$_findCachedView(int resId) {
    Map<Integer, View> viewCache = this._$_findViewCache;

    View t = viewCache.get(resId);
    if (t == null) {
      t = this.findViewById(resId);

      if (t != null) {
        viewCache.put(resId, t);
      }
    }
    return t;
  }

  // Lets the static click handler reach the base implementation.
  private void super$reloadContent() {
    super.loadData();
  }

}
