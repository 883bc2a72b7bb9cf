/*
 * Displays the privacy text from AppConfig in a dialog and lets the user copy it. onCreate reads
 * the text once and tries to show its first two split parts as title and body. If that fails, the
 * whole text goes into the content view. The content view and the copy button both go through
 * static handlers to copyToClipboard, which copies the entire text rather than only the displayed
 * body. The close and back icons only dismiss.
 */
package app.ui.popup2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.dialog2.BaseDialog;
import app.util.ToastCompat;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.analytics.params.keys.StringDecoder;
import app.config2.AppConfig;

public final class CopyPopup extends BaseDialog {
    public CopyPopup(Context context) {
        // The view is inflated in a static helper because a constructor must call super before any
        // other statement; the remaining arguments go straight to BaseDialog.
        super(context, inflateView(context), -1, -1, 0, 0.0f, 48, null);
    }

    private static View inflateView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Passing a fresh FrameLayout as root attaches the inflated layout to it, so the returned
        // view is that FrameLayout wrapper rather than the layout's own root.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.copyPopupLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    /**
     * Bound to the content text view in onCreate. content is the complete privacy text, so tapping
     * the body copies the title part as well.
     */
    public static final void onContentClick(String content, CopyPopup this$0, View it) {
        Intrinsics.checkNotNullParameter(content, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        this$0.copyToClipboard(context, content);
    }

    /**
     * Close and back icons behave the same way: they dismiss without copying anything.
     */
    public static final void onCloseIconClick(CopyPopup this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.dismiss();
    }

    public static final void onCopyButtonClick(String content, CopyPopup this$0, View it) {
        Intrinsics.checkNotNullParameter(content, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        this$0.copyToClipboard(context, content);
    }

    public static final void onBackIconClick(CopyPopup this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Holds any throwable from the title/body assignment, so the whole-text fallback below
        // runs only after a failure.
        Throwable e = null;
        super.onCreate(bundle);
        String privacyContent = AppConfig.getPrivacyText();
        List<String> split$default = StringsKt.split(privacyContent, new String[]{}, false, 0);
        // An empty split result leaves no title to show, so the unsplit text fills the content
        // view directly.
        if (split$default == null || split$default.isEmpty()) {
            ((TextView) findViewById(ViewIds.contentText)).setText(privacyContent);
        } else {
            // Shows title and content separately; falls back to the whole text if that fails.
            try {
                // At least two parts are needed. With a one-element list, get(1) throws
                // IndexOutOfBoundsException before either view is set, the catch records it, and
                // the whole text is shown instead. Parts after the second are ignored.
                String str = split$default.get(0);
                String str2 = split$default.get(1);
                ((TextView) findViewById(ViewIds.titleText)).setText(str);
                ((TextView) findViewById(ViewIds.contentText)).setText(str2);
            } catch (Throwable th) {
                e = th;
            }
            if (e != null) {
                ((TextView) findViewById(ViewIds.contentText)).setText(privacyContent);
            }
        }
        // The content view and both icons get listeners only if they exist in the layout. The copy
        // button below is cast and used without that check.
        TextView textView = (TextView) findViewById(ViewIds.contentText);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    CopyPopup.onContentClick(privacyContent, CopyPopup.this, view);
                }
            });
        }
        ImageView imageView = (ImageView) findViewById(ViewIds.closeIcon);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    CopyPopup.onCloseIconClick(CopyPopup.this, view);
                }
            });
        }
        ImageView imageView2 = (ImageView) findViewById(ViewIds.backIcon);
        if (imageView2 != null) {
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    CopyPopup.onBackIconClick(CopyPopup.this, view);
                }
            });
        }
        ((TextView) findViewById(ViewIds.copyButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CopyPopup.onCopyButtonClick(privacyContent, CopyPopup.this, view);
            }
        });
    }

    public final void copyToClipboard(Context context, String text) {
        // A null service becomes an explicit NullPointerException before the result is cast to
        // ClipboardManager and given a plain-text clip of the full text.
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""), text));
        // The toast comes after setPrimaryClip, so it appears only if that call returned without
        // throwing.
        ToastCompat.show(context, StringDecoder.decode(""), 0);
    }
}
