/*
 * Runs a runtime permission request for a target object and reports the granted and denied
 * permissions back to it, either locally or through a bound PermissionService. request() first
 * validates the request and records the permissions already granted. It then reports success at
 * once, or shows a rationale or dialog whose handle() calls startRequest(), or calls
 * startRequest() directly. startRequest() either starts an activity in the own package, binds the
 * service, or reuses the static serverBinder; requests made while a bind is in progress wait in
 * static lists until onServiceConnected flushes them. A static count of registered callbacks drops
 * in release(), called after every accept or deny, and the service is unbound when it reaches
 * zero.
 */
package app.permission.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import app.analytics.params.keys.StringDecoder;
import annotations.LevelTag;
import annotations.OrderTag;
import annotations.PriorityTag;
import annotations.RankTag;

public class PermissionRequester {

  /**
   * Shared by every instance. It is set in onServiceConnected and cleared on disconnect or when
   * release() brings the count to zero; a non-null value lets startRequest skip binding.
   */
  public static IServerBinder serverBinder;
  /**
   * Counts callbacks registered with the service and not yet answered. Every registration
   * increments it and every release() decrements it.
   */
  public static AtomicInteger refCount = new AtomicInteger(0);
  /**
   * Requests made while a bind is in progress. flushPending sends them and then clears the list
   * once the service connects.
   */
  public static ArrayList<ClassPool> pendingRequests = new ArrayList<>();
  /**
   * Callbacks of pending requests, keyed by requestId, so that flushPending can register each
   * request with its own callback rather than the connecting instance's.
   */
  public static HashMap<Long, IResultCallback> callbacks = new HashMap<>();
  public Context context;
  public boolean exclusive = false;
  public Object target;
  public String[] permissions;
  public boolean useCallback = false;
  public int requestCode = 0;
  /**
   * True from the bindService call until onServiceConnected. While it is true, startRequest queues
   * new requests instead of binding a second time.
   */
  public static volatile boolean binding = false;
  /**
   * The connection passed to bindService, held statically so that release() on any instance
   * unbinds that same connection.
   */
  public static ServiceConnection boundConnection;
  /**
   * Filled by recordGranted with the permissions that were already granted when request() began.
   */
  public HashMap<String, Boolean> grantedPermissions = new HashMap<String, Boolean>();
  /**
   * Time-based id set in startRequest; it ties the request to AppInitializer, the service and the
   * callbacks map.
   */
  public long requestId = 0;

  /**
   * Binder stub the service calls with the outcome of a request. Both methods end in release(),
   * which pairs with the increment made when the stub was registered.
   */
  public IResultCallback callback = new IResultCallback.Stub() {

    @Override public void accept(String[] permissions) {
      try {
        // An AppContext target receives onGranted only while getState() returns 0; any other
        // target is dispatched with OrderTag and requestCode.
        if (target instanceof AppContext) {
          if (((AppContext) target).getState() == 0) {
            ((AppContext) target).onGranted(permissions);
          }
        } else {
          AccountManager2.dispatchToTarget(target, requestCode, OrderTag.class,
              permissions);
        }
      } catch (Exception ex) {
      }
      // Runs even when notifying the target threw, because that exception is caught above, so the
      // count still drops.
      release();
    }

    @Override public void deny(String[] permissions) {

      // Splits the permissions by the result of AccountManager2.checkPermission: 1 goes to
      // daylyDenis and any other value to userDenies. For example, results 1 for A and -1 for B
      // give daylyDenis [A] and userDenies [B].
      ArrayList<String> userDenies = new ArrayList<>();
      ArrayList<String> daylyDenis = new ArrayList<>();
      // Stays 0 unless onDenied ran for an AppContext target; it then holds getState() read right
      // after onDenied, and that value decides whether onRejected is called below.
      int state = 0;
      for (String p : permissions) {

        int result = AccountManager2.checkPermission(context, p);
        if (result == 1) {
          daylyDenis.add(p);
        } else {
          userDenies.add(p);
        }
      }

      if (daylyDenis.size() != 0) {
        if (target instanceof AppContext) {
          ((AppContext) target).onDenied(daylyDenis.toArray(new String[daylyDenis.size()]));
          state = ((AppContext) target).getState();
        } else {
          AccountManager2.dispatchToTarget(target, requestCode, RankTag.class,
              daylyDenis.toArray(new String[daylyDenis.size()]));
        }
      }

      // AppContext targets get onRejected only if state is still 0, while any other target is
      // dispatched with PriorityTag whatever happened to the first group.
      if (userDenies.size() != 0) {
        if (target instanceof AppContext) {
          if (state == 0) {
            ((AppContext) target).onRejected(
                userDenies.toArray(new String[userDenies.size()]));
          }
        } else {
          AccountManager2.dispatchToTarget(target, requestCode, PriorityTag.class,
              userDenies.toArray(new String[userDenies.size()]));
        }
      }
      release();
    }
  };

  public ServiceConnection connection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      serverBinder = IServerBinder.Stub.asInterface(service);
      try {
        // At this point serverBinder is set and binding is false, so startRequest calls made from
        // now on use the binder directly instead of queueing.
        binding = false;
        refCount.incrementAndGet();
        // Registers only this instance's callback. The permissions for this request travelled in
        // the bind intent's extras, so no requestpermission call is made here for it.
        serverBinder.registerCallback(requestId, callback);
        flushPending();
      } catch (RemoteException e) {
      }
    }

    @Override public void onServiceDisconnected(ComponentName name) {
      // Only the binder is cleared here; refCount and binding keep their values.
      serverBinder = null;
    }
  };

  public PermissionRequester(Context _context) {
    context = _context;
  }

  public void requestPermissions(Activity target, String[] permissions, int requestCode) {
    ActivityCompat.requestPermissions(target, permissions, requestCode);
  }

  public void requestPermissions(Fragment target, String[] permissions, int requestCode) {
    target.requestPermissions(permissions, requestCode);
  }

  public final void startRequest() {

    // Nanoseconds since boot on API levels above 17, otherwise wall-clock milliseconds.
    requestId = Build.VERSION.SDK_INT > 17 ? SystemClock.elapsedRealtimeNanos() : System.currentTimeMillis();
    // In the own package, the target is stored in AppInitializer under the id, and an activity is
    // started with the id and permissions. This path neither binds the service nor touches
    // refCount.
    if (isSelfPackage()) {
      // go to self package.
      AppInitializer.getInstance().put(requestId, target);
      Intent i = new Intent();
      i.setClass(context, PServiceManager.getServiceClass());
      i.setPackage(context.getPackageName());
      i.putExtra(AppInitializer.KEY_REQUEST_ID, requestId);
      i.putExtra(AppInitializer.KEY_PERMISSIONS, permissions);
      // Needed because context may not be an Activity, and starting an activity from a
      // non-Activity context requires a new task.
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(i);
    } else if (serverBinder == null) {
      // we need bind service if is not bind.

      if (binding) {
        // binding is in process, so add this request to pending list.
        callbacks.put(requestId, callback);
        // The callback was stored under the same id above, so flushPending can pair them.
        // Returning here leaves a single bind in flight.
        addPending(requestId, permissions);
        return;
      }
      // Set before bindService, so requests made before the connection arrives take the queueing
      // branch.
      binding = true;
      Intent intent = new Intent();
      intent.setClass(context, PermissionService.class);
      Bundle b = new Bundle();
      b.putLong(AppInitializer.KEY_REQUEST_ID, requestId);
      b.putStringArray(AppInitializer.KEY_PERMISSIONS, permissions);
      intent.putExtras(b);
      boundConnection = connection;
      // Binds through the application context, so the binding is not tied to the lifecycle of an
      // Activity context.
      context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    } else {
      try {
        // The binder already exists, so the request is counted, its callback registered and the
        // request sent right away.
        refCount.incrementAndGet();
        serverBinder.registerCallback(requestId, callback);
        serverBinder.requestpermission(requestId, permissions);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Compares Build.MANUFACTURER with each decoded name in order, and the first match picks the
   * opener. Several branches reach openAppDetails through one-line wrappers, and a manufacturer
   * that matches none also ends in openAppDetails.
   */
  public void openManufacturerSettings(Context context, int... requestCodes) {
    String manufacturer = Build.MANUFACTURER;
    String packageName = context.getApplicationInfo().packageName;
    // each branch matches one manufacturer name
    if (manufacturer.equals(StringDecoder.decode(""))) {
      openSettingsAction(context, requestCodes, packageName);
    } else if (manufacturer.equals(StringDecoder.decode(""))) {
      openSettingsWithToast(context, requestCodes, packageName);
    } else if (manufacturer.equals(StringDecoder.decode(""))) {
      openComponent(context, requestCodes, packageName);
    } else if (manufacturer.equals(StringDecoder.decode(""))) {
      openSettingsDefault(context, requestCodes);
    } else if (manufacturer.equals(StringDecoder.decode(""))) {
      openFallbackSettings(context, requestCodes);
    } else if (manufacturer.equals(StringDecoder.decode(""))) {
      openBasicSettings(context, requestCodes);
    } else if (manufacturer.equals(StringDecoder.decode(""))) {
      Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
      openDefaultFallback(context, requestCodes);
    } else if (manufacturer.equals(StringDecoder.decode(""))) {
      openPackageSettings(context, requestCodes, packageName);
    } else if (manufacturer.equals(StringDecoder.decode(""))) {
      openCategorySettings(context, requestCodes, packageName);
    } else {
      openAppDetails(context, requestCodes);
    }
  }

  /**
   * Delegates to openAppDetails with the same request codes.
   */
  public final void openDefaultFallback(Context context, int[] requestCodes) {
    openAppDetails(context, requestCodes);
  }

  public final void openFallbackSettings(Context context, int[] requestCodes) {
    //open app details as fallback
    openAppDetails(context, requestCodes);
  }

  public final void openSettingsDefault(Context context, int[] requestCodes) {

    // open app details.
    openAppDetails(context, requestCodes);

  }

  /**
   * Sends an intent whose action is the package name to an explicit component. Any exception,
   * including a missing activity, falls back to the app details screen.
   */
  public final void openPackageSettings(Context context, int[] requestCodes, String packageName) {
    try {
      Intent intent = new Intent(packageName);
      intent.setComponent(new ComponentName(StringDecoder.decode(""),
          StringDecoder.decode("")));
      // A result is requested only when the context is an Activity and exactly one request code
      // was passed; otherwise a plain start is used.
      if (isActivity(context) && requestCodes.length == 1) {
        ((Activity) context).startActivityForResult(intent, requestCodes[0]);
      } else {
        context.startActivity(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
      openAppDetails(context, requestCodes);
    }
  }

  /**
   * Only ActivityNotFoundException leads to the app details fallback here; other exceptions
   * propagate to the caller.
   */
  public final void openCategorySettings(Context context, int[] requestCodes, String packageName) {
    try {
      Intent intent = new Intent(StringDecoder.decode(""));
      intent.addCategory(StringDecoder.decode(""));
      intent.putExtra(StringDecoder.decode(""), packageName);
      if (isActivity(context) && requestCodes.length == 1) {
        ((Activity) context).startActivityForResult(intent, requestCodes[0]);
      } else {
        context.startActivity(intent);
      }
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      openAppDetails(context, requestCodes);
    }
  }

  /**
   * Same as openPackageSettings, except that the plain-start path adds FLAG_ACTIVITY_NEW_TASK.
   */
  public final void openSettingsAction(Context context, int[] requestCodes, String packageName) {
    try {
      Intent intent = new Intent(packageName);
      intent.setComponent(
          new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
      if (isActivity(context) && requestCodes.length == 1) {
        ((Activity) context).startActivityForResult(intent, requestCodes[0]);
      } else {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
      openAppDetails(context, requestCodes);
    }
  }

  public final void openBasicSettings(Context context, int[] requestCodes) {

    //open app details as fallback
    openAppDetails(context, requestCodes);

  }

  /**
   * Chooses between two intents by the system property value. Any other value, including the null
   * returned on a read failure, opens app details and returns.
   */
  public final void openSettingsWithToast(Context context, int[] requestCodes, String packageName) {

    String version = readSystemProperty();
    Intent intent = new Intent();
    if (StringDecoder.decode("").equals(version) || StringDecoder.decode("").equals(version)) {
      intent.setAction(StringDecoder.decode(""));
      intent.setClassName(StringDecoder.decode(""),
          StringDecoder.decode(""));
      intent.putExtra(StringDecoder.decode(""), packageName);
    } else if (StringDecoder.decode("").equals(version) || StringDecoder.decode("").equals(version) ||
        StringDecoder.decode("").equals(version)) {
      intent.setAction(StringDecoder.decode(""));
      intent.setClassName(StringDecoder.decode(""),
          StringDecoder.decode(""));
      intent.putExtra(StringDecoder.decode(""), packageName);
    } else {
      //open app details
      openAppDetails(context, requestCodes);
      return;
    }

    try {
      // The toast uses the instance's context, not the parameter, and is shown before the launch
      // inside the same try block.
      ShadowToast.show(Toast.makeText(this.context, this.context.getString(R.string.perm_settings_toast_hint),
          Toast.LENGTH_SHORT));
      if (isActivity(context) && requestCodes.length == 1) {
        ((Activity) context).startActivityForResult(intent, requestCodes[0]);
      } else {
        context.startActivity(intent);
      }
    } catch (Exception e) {
      // Any launch failure opens app details without logging.
      openAppDetails(context, requestCodes);
    }
  }

  /**
   * Same shape as openPackageSettings: an explicit component with the package name as action,
   * falling back to app details on any exception.
   */
  public final void openComponent(Context context, int[] requestCodes, String packageName) {

    try {
      Intent i = new Intent(packageName);
      i.setComponent(
          new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
      if (isActivity(context) && requestCodes.length == 1) {
        ((Activity) context).startActivityForResult(i, requestCodes[0]);
      } else {
        context.startActivity(i);
      }
    } catch (Exception e) {
      openAppDetails(context, requestCodes);
    }
  }

  /**
   * Builds a URI from a decoded scheme and the parameter context's package name. For example,
   * codes {7} start for result with 7, while {} or {1, 2} use 152.
   */
  public final void openAppDetails(Context context, int... requestCodes) {
    Intent intent = new Intent(StringDecoder.decode(""));
    intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
    if (context instanceof Activity) {
      // a single request code is used as is, otherwise a default one
      int code = requestCodes.length == 1 ? requestCodes[0] : 152;
      ((Activity) context).startActivityForResult(intent, code);
    } else {
      // A non-Activity context can only start the screen in a new task, and no result comes back.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  public final boolean isActivity(Context context) {
    return context instanceof Activity;
  }

  public static PermissionRequester create(Context context) {
    return new PermissionRequester(context);
  }

  /**
   * Fluent setter; exclusive, useCallback and requestCode have no setters and are assigned as
   * public fields.
   */
  public PermissionRequester setPermissions(String[] permissions) {
    this.permissions = permissions;
    return this;
  }

  public PermissionRequester setTarget(Object target) {
    this.target = target;
    return this;
  }

  /**
   * A null array counts as granted, and so does an empty one; the loop stops at the first
   * PERMISSION_DENIED.
   */
  public final boolean hasAllPermissions(String[] permissions) {

    if (permissions == null) {
      return true;
    }

    boolean result = true;
    for (String s : permissions) {
      int check = ContextCompat.checkSelfPermission(context, s);
      if (check == PackageManager.PERMISSION_DENIED) {
        result = false;
        break;
      }
    }

    return result;
  }

  /**
   * Throws when permissions is null, or when exclusive is set and more than one permission is
   * given; an empty array passes.
   */
  public final void validate() {

    if (permissions == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    } else {

      if (exclusive) {
        if (permissions.length > 1) {
          throw new IllegalArgumentException(
              StringDecoder.decode(""));
        }
      }
    }
  }

  public void request() {
    validate();

    // Runs before any outcome, so grantedPermissions reflects the state before the request.
    recordGranted();

    // Below API 23 runtime permissions do not exist, so every permission is reported as granted
    // without checking.
    if (Build.VERSION.SDK_INT < 23) {
      try {
        if (target instanceof AppContext) {
          ((AppContext) target).onGranted(permissions);
        } else {

          AccountManager2.dispatchToTarget(target, requestCode, OrderTag.class, permissions);
        }
      } catch (Exception ex) {
      }
    } else {

      // check permission.
      boolean granted = hasAllPermissions(permissions);

      if (granted) {
        try {
          if (target instanceof AppContext) {
            ((AppContext) target).onGranted(permissions);
          } else {
            AccountManager2.dispatchToTarget(target, requestCode, OrderTag.class, permissions);
          }
        } catch (Exception ex) {
        }
      } else {

        // This path casts target to AppContext without a type check, so it needs useCallback to be
        // set only for AppContext targets.
        if (useCallback) {

          ((AppContext) target).showRationale(new AppInfo() {
            // The request starts only when the target invokes handle(), after it has shown its
            // rationale.
            @Override public void handle() {
              startRequest();
            }

            @Override public String[] permissions() {
              return permissions;
            }

            @Override public String getMessage() {
              return null;
            }
          });
        } else {
          // The dialog step applies only to an exclusive request, which validate limits to one
          // permission, when checkPermission returns 0 for it; otherwise the request starts
          // directly.
          if (exclusive && AccountManager2.checkPermission(context, permissions[0])
              == 0) {
            // show tips.

            if (target instanceof AppContext) {
              ((AppContext) target).showDialog(new AppInfo() {
                @Override public void handle() {
                  startRequest();
                }

                @Override public String[] permissions() {
                  return permissions;
                }

                @Override public String getMessage() {
                  return null;
                }
              });
            } else {
              AccountManager2.dispatchToTarget(target, requestCode, LevelTag.class,
                  new AppInfo() {
                    @Override public void handle() {
                      startRequest();
                    }

                    @Override public String[] permissions() {
                      return permissions;
                    }

                    @Override public String getMessage() {
                      return null;
                    }
                  });
            }
          } else {
            startRequest();
          }
        }
      }
    }
  }

  /**
   * Null or empty permissions leave the map unchanged; only permissions reported as
   * PERMISSION_GRANTED are added.
   */
  public final void recordGranted() {
    if (permissions != null && permissions.length > 0) {
      for (String permission : permissions) {
        if (AccountManager2.checkPermission(context, permission)
            == PackageManager.PERMISSION_GRANTED) {
          grantedPermissions.put(permission, true);
        }
      }
    }
  }

  /**
   * True when the context's package equals AccountManager2.getSelfPackageName(); startRequest then
   * uses the activity path instead of the service.
   */
  public final boolean isSelfPackage() {
    String selfPackageName = AccountManager2.getSelfPackageName();
    if (context.getPackageName().equals(selfPackageName)) {
      return true;
    }
    return false;
  }

  public final void addPending(long requestId, String[] permissions) {
    pendingRequests.add(new ClassPool(requestId, permissions));
  }

  /**
   * Each pending request is counted, registered with the callback stored under its id, and sent. A
   * RemoteException skips only that request and leaves its count in place.
   */
  public final void flushPending() {
    for (ClassPool c : pendingRequests) {
      try {
        refCount.incrementAndGet();
        serverBinder.registerCallback(c.requestId, callbacks.get(c.requestId));
        serverBinder.requestpermission(c.requestId, c.permissions);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    // Both lists are cleared together, so later requests start from an empty queue.
    callbacks.clear();
    pendingRequests.clear();
  }

  /**
   * Inner class pairing a queued request id with its permissions until flushPending sends them.
   */
  public class ClassPool {
    public long requestId;
    public String[] permissions;

    public ClassPool(long requestId, String[] permissions) {
      this.requestId = requestId;
      this.permissions = permissions;
    }
  }

  /**
   * Decrements the shared count and, at zero, unbinds the stored connection through the
   * application context and clears the binder; binding is not reset here.
   */
  public final void release() {
    if (refCount.decrementAndGet() == 0) {
      context.getApplicationContext().unbindService(boundConnection);
      serverBinder = null;
    }
  }

  /**
   * Runs a command built from a decoded prefix and property name, and returns the first line of
   * its output, null if the output is empty, or null on IOException.
   */
  public final String readSystemProperty() {
    String propName = StringDecoder.decode("");
    String line;
    BufferedReader input = null;
    try {
      Process p = Runtime.getRuntime().exec(StringDecoder.decode("") + propName);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      line = input.readLine();
      input.close();
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return line;
  }
}
