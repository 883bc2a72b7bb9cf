/*
 * Shows a screen whose title is the caption held by ImageCache.Companion, with one button that
 * copies that same caption to the system clipboard and shows a toast, and another that closes the
 * screen. onCreate sets the layout, fills the title and wires lambdas to static handlers that
 * receive the activity as an explicit parameter. Each view lookup is null-checked, so a layout
 * without one of the ids just leaves that part unset or unbound.
 */
package app.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.network.upload.AppResourceIds;
import app.network.upload.LayoutRes2;
import app.analytics.params.keys.StringDecoder;
import app.ui.SecureActivity;
import app.util.ToastDisplay;
import app.camera.result.config.ImageCache;

import kotlin.jvm.internal.Intrinsics;

public final class CopyTextActivity extends SecureActivity {
  private Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(LayoutRes2.customLayout);

    TextView idTitleText = (TextView)
      this.findViewById(AppResourceIds.titleText);
    if (idTitleText != null) {
      idTitleText.setText(ImageCache.Companion.getCaption());
    }

    View idCopyAction = this.findViewById(AppResourceIds.copyButton);
    if (idCopyAction != null) {
      idCopyAction.setOnClickListener(v -> {
        onCopyClick(this, v);
      });
    }

    View idActionBar = this.findViewById(AppResourceIds.backButton);
    if (idActionBar != null) {
      idActionBar.setOnClickListener(v -> {
        onCloseClick(this, v);
      });
    }

  }

  /**
   * The caption is read again at click time, not taken from the title view, so the copied text is
   * whatever ImageCache holds at that moment.
   */
  public static final void onCopyClick(CopyTextActivity copyTextActivity, View view) {
    Intrinsics.checkNotNullParameter(copyTextActivity,
      StringDecoder.decode("AV0rQFEF"));

    // The clicked view's context serves both the clipboard lookup and the toast; the Kotlin check
    // throws NullPointerException if it is null.
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(
      context, StringDecoder.decode("HEFsUBpbNlYNQQ=="));

    copyTextActivity.copyToClipboard(context,
      ImageCache.Companion.getCaption());
  }

  /**
   * Ends the activity without touching the clipboard.
   */
  public static final void onCloseClick(CopyTextActivity copyTextActivity, View view) {
    Intrinsics.checkNotNullParameter(copyTextActivity,
      StringDecoder.decode("AV0rQFEF"));
    copyTextActivity.finish();
  }

  public final void copyToClipboard(Context context, String text) {
    // By type: the service's name is a hidden string that names no service while encoded
    Object systemService = context.getSystemService(ClipboardManager.class);
    // Throws instead of copying when the clipboard service cannot be obtained, so the toast below
    // is never shown in that case.
    if (systemService == null) {
      throw new NullPointerException(
        StringDecoder.decode("G0AuX1VWI10bWjYTF1BiUBRGNhMBWmJdGltvXQBZLhMBTDJWVVQsVwdaK1dbVi1dAVAsR1t2LloFVy1SB1EPUhtUJVYH")
      );
    }
    ((ClipboardManager) systemService).setPrimaryClip(
      ClipData.newPlainText(
        StringDecoder.decode("kY/O1M6BpZP0"), text));
    // The confirmation appears only after setPrimaryClip has returned.
    ToastDisplay.show(context,
      StringDecoder.decode("kJHP1v2DpLvl0Mis"), 0, 4, null);
  }
}
