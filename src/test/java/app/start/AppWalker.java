package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start command under Robolectric (README): launches the manifest's launcher activity, or -Dstart=CLASS
 * with -Dextras=key=value;key2=value2, follows the activities each screen starts, prints each screen (activity, open
 * dialog, visible texts and view ids) and writes a PNG of it to target/screens. -Dclick=a,b clicks views by id name or
 * text, one after another; -Didle=ms lets each screen's timers run (default 10000).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWalker {
    private int shot;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppWalker.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void walk() {
        startProviders();
        Intent intent = startIntent();
        if (intent == null) {
            System.out.println("[walker] the manifest names no launcher activity");
            return;
        }
        long idle = Long.getLong("idle", 10000L);
        List<String> clicks = new ArrayList<>();
        for (String c : System.getProperty("click", "").split(",")) if (!c.isBlank()) clicks.add(c.trim());
        Activity activity = launch(intent, idle);
        for (String click : clicks) {
            if (activity == null) break;
            View view = find(click, activity);
            if (view == null) {
                System.out.println("[walker] no view '" + click + "' on this screen");
                break;
            }
            System.out.println("[walker] click " + click);
            view.performClick();
            idle(idle);
            Activity next = followStarted(activity, idle);
            if (next != null) activity = next;
            else print(activity);
        }
    }

    /** Creates the manifest's content providers, as the platform does when the app's process starts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startProviders() {
        ProviderInfo[] providers;
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            providers = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            try {
                Robolectric.setupContentProvider((Class) Class.forName(info.name), info.authority);
            } catch (Throwable t) {
                System.out.println("[walker] provider " + info.name + " not started: " + t);
            }
        }
    }

    private Intent startIntent() {
        String start = System.getProperty("start", "");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent();
        if (!start.isEmpty()) {
            intent.setComponent(new ComponentName(pkg, start));
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) return null;
            intent = main.setComponent(new ComponentName(pkg, found.get(0).activityInfo.name));
        }
        for (String kv : System.getProperty("extras", "").split(";")) {
            int eq = kv.indexOf('=');
            if (eq > 0) intent.putExtra(kv.substring(0, eq).trim(), kv.substring(eq + 1));
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent, long idle) {
        String name = intent.getComponent().getClassName();
        System.out.println("[walker] start " + name);
        Activity activity;
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            activity = controller.setup().get();
        } catch (Throwable t) {
            System.out.println("[walker] " + name + " stops here: " + t);
            for (Throwable c = t; c != null; c = c.getCause()) {
                StackTraceElement[] st = c.getStackTrace();
                for (int i = 0; i < Math.min(6, st.length); i++) System.out.println("[walker]     at " + st[i]);
                if (c.getCause() != null) System.out.println("[walker]   caused by " + c.getCause());
            }
            return null;
        }
        idle(idle);
        Activity next = followStarted(activity, idle);
        if (next != null) return next;
        print(activity);
        return activity;
    }

    /** Follows the activity that this one started, if any; prints this one first. */
    private Activity followStarted(Activity activity, long idle) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null || started.getComponent() == null) {
            if (activity.isFinishing()) System.out.println("[walker] " + activity.getClass().getName() + " finished");
            return null;
        }
        print(activity);
        return launch(started, idle);
    }

    private void idle(long ms) {
        try {
            for (long t = 0; t < ms; t += 500) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        } catch (Throwable t) {
            System.out.println("[walker] while idling: " + t);
        }
    }

    private View find(String key, Activity activity) {
        Dialog dialog = topDialog(activity);
        View found = dialog != null && dialog.isShowing() ? find(key, dialog.getWindow().getDecorView()) : null;
        return found != null ? found : find(key, activity.getWindow().getDecorView());
    }

    private View find(String key, View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(view)) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View f = find(key, group.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private Dialog topDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return ((DialogFragment) f).getDialog();
            }
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest : null;
    }

    private void print(Activity activity) {
        System.out.println("[walker] ===== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        dump(activity.getWindow().getDecorView(), "  ");
        snapshot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        Dialog dialog = topDialog(activity);
        if (dialog != null) {
            System.out.println("[walker] ----- dialog " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "  ");
            snapshot(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println("[walker] " + indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text.replace('\n', ' ') + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private void snapshot(View root, String name) {
        try {
            int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("screens", "target/screens"));
            dir.mkdirs();
            File out = new File(dir, String.format("%02d-%s.png", ++shot, name));
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("[walker] picture " + out.getPath());
        } catch (Throwable t) {
            System.out.println("[walker] no picture: " + t);
        }
    }
}
