package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import org.alex.analytics.server.AlexServer;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.n.account.server.AccountServer;
import org.photo.server.PhotoServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.cloud.manager.CloudManager;

/**
 * The app's start command under Robolectric (README): launches the manifest's launcher activity, or -Dstart=CLASS
 * with -Dextras=key=value;key2=value2, follows the activities each screen starts, prints each screen (activity, open
 * dialog, visible texts and view ids) and writes a PNG of it to target/screens. -Dclick=a,b clicks views by id name or
 * text (or, where the listener sits on an ancestor, the nearest clickable ancestor; in a list, its row), one after
 * another; back, where no view is so named, presses the back key, and an item key=text types text into the field
 * with that id name or hint; -Didle=ms lets each screen's timers run (default 10000). Without -Dapp.host it starts
 * the stand-in servers of stubs/ behind one loopback address and points app.host at it. -Dphoto=file answers the
 * system's gallery pick and camera with that image, as the phone's gallery and camera app would; -Dgrant=true answers
 * the app's permission requests with yes, as the user would. A screen that
 * finishes with nothing started goes back to the one below. An intent that no screen of the app answers (a share
 * sheet, say) is printed with its extras.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWalker {
    private int shot;
    private int toasts;
    private ShadowActivity.PermissionsRequest answered;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppWalker.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void walk() throws Exception {
        if (System.getProperty("app.host") != null) {
            walkApp();
            return;
        }
        // one address for every path the app calls, each answered by its stand-in
        try (PhotoServer photo = new PhotoServer(); AlexServer alex = new AlexServer(); AccountServer account = new AccountServer()) {
            alex.putFile(CloudManager.PATH, "{\"status\":1,\"values\":{}}".getBytes(StandardCharsets.UTF_8));
            alex.putFile("/", "[]".getBytes(StandardCharsets.UTF_8)); // the update list: no newer version
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String to = path.startsWith("/account/") ? "AccountServer"
                        : path.equals("/") && exchange.getRequestURI().getQuery() == null || path.matches("/[A-Z_]+/t\\d+")
                        ? "PhotoServer" : "AlexServer";
                System.out.println("[walker] server: " + exchange.getRequestMethod() + " " + path + " -> " + to);
                if (to.equals("AccountServer")) account.handle(exchange);
                else if (to.equals("PhotoServer")) photo.handle(exchange);
                else alex.handle(exchange);
            });
            server.start();
            System.setProperty("app.host", "http://127.0.0.1:" + server.getAddress().getPort());
            System.out.println("[walker] stand-in servers at " + System.getProperty("app.host"));
            try {
                walkApp();
            } finally {
                server.stop(0);
                System.clearProperty("app.host");
            }
        }
    }

    private void walkApp() {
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
            int eq = click.indexOf('=');
            String key = eq > 0 ? click.substring(0, eq) : click;
            View view = find(key, activity);
            if (view == null && key.equals("back")) {
                System.out.println("[walker] press back");
                activity.onBackPressed();
                idle(idle);
                Activity next = activity.isFinishing() ? back(idle) : followStarted(activity, idle);
                if (next != null) activity = next;
                else if (!activity.isFinishing()) print(activity);
                continue;
            }
            if (view == null) {
                System.out.println("[walker] no view '" + key + "' on this screen");
                break;
            }
            if (eq > 0 && !(view instanceof TextView)) {
                System.out.println("[walker] '" + key + "' is no text field");
                break;
            }
            if (eq > 0) {
                System.out.println("[walker] type '" + click.substring(eq + 1) + "' into " + key);
                ((TextView) view).setText(click.substring(eq + 1));
                continue;
            }
            System.out.println("[walker] click " + click);
            click(view);
            idle(idle);
            answerPermissions(activity, idle);
            Activity next = followStarted(activity, idle);
            if (next == null && activity.isFinishing()) next = back(idle);
            if (next != null) activity = next;
            else print(activity);
        }
    }

    /** Answers the permissions that the app last asked for: with -Dgrant, yes, as the user would on the system's dialog. */
    private void answerPermissions(Activity activity, long idle) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null || asked == answered) return;
        answered = asked;
        String names = String.join(" ", asked.requestedPermissions);
        if (!Boolean.getBoolean("grant")) {
            System.out.println("[walker] the app asks for " + names + ": unanswered (-Dgrant=true answers yes)");
            return;
        }
        System.out.println("[walker] the app asks for " + names + ": granted");
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]));
        idle(idle);
    }

    /** Clicks the view, else its nearest ancestor with a click listener, or as the list's item the row it lies in. */
    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    /** Goes back to the screen below the finished one, resuming it. */
    private Activity back(long idle) {
        while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) stack.remove(stack.size() - 1);
        if (stack.isEmpty()) return null;
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        System.out.println("[walker] back to " + below.get().getClass().getName());
        below.pause().resume();
        idle(idle);
        Activity next = followStarted(below.get(), idle);
        if (next != null) return next;
        print(below.get());
        return below.get();
    }

    /** Creates the manifest's content providers, as the platform does when the app's process starts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startProviders() {
        ProviderInfo[] providers;
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            providers = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(pkg, PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            try {
                Robolectric.buildContentProvider((Class) Class.forName(info.name)).create(info);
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
            stack.add(controller);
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
        if (started != null && started.getComponent() == null && answerHost(activity, started)) {
            idle(idle);
            return followStarted(activity, idle);
        }
        if (started != null && started.getComponent() == null) {
            System.out.println("[walker] no screen of the app answers " + describe(started));
        }
        if (started == null || started.getComponent() == null) {
            if (activity.isFinishing()) System.out.println("[walker] " + activity.getClass().getName() + " finished");
            return null;
        }
        print(activity);
        return launch(started, idle);
    }

    /** The intent's action, type and extras, an intent among them described the same way. */
    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder("{" + intent.getAction() + (intent.getType() != null ? " " + intent.getType() : ""));
        Bundle extras = intent.getExtras();
        for (String key : extras != null ? new TreeSet<>(extras.keySet()) : new TreeSet<String>()) {
            Object value = extras.get(key);
            out.append(' ').append(key).append('=').append(value instanceof Intent ? describe((Intent) value) : value);
        }
        return out.append('}').toString();
    }

    /**
     * Answers the system's gallery pick (ACTION_GET_CONTENT) and camera (ACTION_IMAGE_CAPTURE, into its output) with
     * the -Dphoto image, as the phone's gallery and camera app would.
     */
    private boolean answerHost(Activity activity, Intent asked) {
        String action = asked.getAction();
        if (!Intent.ACTION_GET_CONTENT.equals(action) && !MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) return false;
        String photo = System.getProperty("photo", "");
        if (photo.isEmpty()) {
            System.out.println("[walker] the app asks the system for " + action + ": -Dphoto names no image to answer with");
            return false;
        }
        File file = new File(photo).getAbsoluteFile();
        shadowOf(activity).getNextStartedActivityForResult();
        Intent data = null;
        try {
            if (Intent.ACTION_GET_CONTENT.equals(action)) {
                data = new Intent().setData(Uri.fromFile(file));
            } else {
                Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                    out.write(Files.readAllBytes(file.toPath()));
                }
            }
        } catch (Exception e) {
            System.out.println("[walker] " + action + " not answered with " + file + ": " + e);
            shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
            return true;
        }
        System.out.println("[walker] " + action + " answered with " + file);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, data);
        return true;
    }

    private void idle(long ms) {
        try {
            // the server answers and other background work take real time
            for (long t = 0; t < ms; t += 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable t) {
            System.out.println("[walker] while idling: " + t);
        }
        for (int n = ShadowToast.shownToastCount(); toasts < n; toasts = n) {
            System.out.println("[walker] toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    private View find(String key, Activity activity) {
        for (View popup : popups(activity)) {
            View found = find(key, popup);
            if (found != null) return found;
        }
        Dialog dialog = topDialog(activity);
        View found = dialog != null && dialog.isShowing() ? find(key, dialog.getWindow().getDecorView()) : null;
        return found != null ? found : find(key, activity.getWindow().getDecorView());
    }

    /** The activity's open popup windows, latest first. */
    private static List<View> popups(Activity activity) {
        List<View> popups = new ArrayList<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root != null && root.getClass().getName().startsWith("android.widget.PopupWindow")
                    && root.getContext() == activity) {
                popups.add(0, root);
            }
        }
        return popups;
    }

    private View find(String key, View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(view)) || (view instanceof TextView && (key.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() != null
                && key.contentEquals(((TextView) view).getHint())))) {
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
        Context owner = latest != null ? latest.getContext() : null;
        while (owner instanceof ContextWrapper && owner != activity) owner = ((ContextWrapper) owner).getBaseContext();
        return latest != null && latest.isShowing() && owner == activity ? latest : null;
    }

    private void print(Activity activity) {
        System.out.println("[walker] ===== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        dump(activity.getWindow().getDecorView(), "  ");
        snapshot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        for (View popup : popups(activity)) {
            System.out.println("[walker] ----- popup");
            dump(popup, "  ");
        }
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
        CharSequence hint = view instanceof TextView && text.isEmpty() ? ((TextView) view).getHint() : null;
        if (id != null || (text != null && !text.isEmpty()) || hint != null) {
            System.out.println("[walker] " + indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text.replace('\n', ' ') + "\"" : "")
                    + (hint != null ? " hint \"" + hint + "\"" : ""));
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
