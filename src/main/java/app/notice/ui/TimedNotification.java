package app.notice.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import app.ads.popup.NotificationPopupView;
import app.ads.popup.PopupView;
import app.analytics.params.keys.StringDecoder;

/**
 * A Notification that can additionally be shown as an in-app popup.
 * <p/>
 * Uses a {@link NotificationBuilder} to construct the notification.
 */
public class TimedNotification {
    private static final int NOTIFICATION_SHOW_DELAY = 5000;

    public NotificationManager notificationManager;
    public Context context;
    public Notification notification;
    public NotificationPopupView notificationPopup;
    public RemoteViews remoteViews;
    public boolean autoShow = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (notificationPopup != null) {
                notificationPopup.dismissAnimated();
            }
        }
    };

    public TimedNotification(Context context, Notification notification, RemoteViews remoteViews) {
        this.context = context;
        this.notification = notification;
        this.remoteViews = remoteViews;
        notificationManager = (NotificationManager) this.context.getSystemService(StringDecoder.decode(""));
    }

    public static class NotificationBuilder {
        public final NotificationManager notificationManager;
        public Context context;
        public boolean useContentView = false;
        public boolean useBigContentView = false;
        public boolean autoShow = false;
        public TimedNotification timedNotification;
        public RemoteViews headsUpView;
        public CharSequence contentText;
        public int smallIcon;
        public CharSequence title;
        public int defaults = -1;
        public int priority = -1;
        public Notification notification;
        public RemoteViews bigContentView;
        public RemoteViews contentView;

        public Notification.Builder builder;

        /**
         * Build a new notification.
         *
         * @param context   The context of the app that will display the notification.
         * @param channelId Id of Notification Channel or pass null to use the default channel
         */
        public NotificationBuilder(Context context, @Nullable String channelId) {
            this.context = context.getApplicationContext();

            notificationManager = (NotificationManager) this.context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
                if (TextUtils.isEmpty(channelId)) {
                    //Needs to create channel if it doesn't already exist
                    if (notificationManager.getNotificationChannel(StringDecoder.decode("")) == null) {
                        createChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH);
                    }
                    this.builder = new Notification.Builder(this.context, StringDecoder.decode(""));
                } else {
                    //Use specified channel
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        //If channel doesn't exist create it with a default name.
                        createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    }
                    this.builder = new Notification.Builder(this.context, channelId);
                }
            } else {
                //Use legacy API
                this.builder = new Notification.Builder(this.context);
            }
        }

        public TimedNotification getTimedNotification() {
            return this.timedNotification;
        }

        public NotificationBuilder setDefaults(int defaults) {
            this.defaults = defaults;
            this.builder.setDefaults(defaults);
            return this;
        }

        public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= 14) {
                this.builder.setProgress(max, progress, indeterminate);
            }
            return this;
        }

        public NotificationBuilder setWhen(long when) {
            if (Build.VERSION.SDK_INT >= 24) {
                this.builder.setShowWhen(true);
            }

            this.builder.setWhen(when);
            return this;
        }

        public NotificationBuilder setContentIntent(PendingIntent intent) {
            this.builder.setContentIntent(intent);
            return this;
        }

        public NotificationBuilder setSound(Uri uri) {
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(this.getChannelId())) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(this.getChannelId());
                if (notificationChannel != null) {
                    notificationChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                this.builder.setSound(uri);
            }

            return this;
        }

        public NotificationBuilder setHeadsUpContentView(RemoteViews view) {
            this.headsUpView = view;
            if (Build.VERSION.SDK_INT >= 26) {
                this.builder.setCustomHeadsUpContentView(view);
            }

            return this;
        }

        public NotificationBuilder setContentText(CharSequence text) {
            this.contentText = text;
            this.builder.setContentText(text);
            return this;
        }

        public NotificationBuilder setGroup(String group) {
            if (Build.VERSION.SDK_INT >= 20) {
                this.builder.setGroup(group);
            }

            return this;
        }

        public NotificationBuilder setOngoing(boolean ongoing) {
            this.builder.setOngoing(ongoing);
            return this;
        }

        public NotificationBuilder setVibrate(long[] pattern) {
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(this.getChannelId())) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(this.getChannelId());
                if (notificationChannel != null) {
                    notificationChannel.setVibrationPattern(pattern);
                }
            } else {
                this.builder.setVibrate(pattern);
            }

            return this;
        }

        public final void createDefaultHeadsUpView() {

            if (this.headsUpView == null) {
                if (smallIcon != 0) {
                    this.headsUpView = new RemoteViews(context.getPackageName(), AccessibilityAppScanner.layoutNotification);
                    this.headsUpView.setImageViewResource(ViewIds.icon, smallIcon);
                    this.headsUpView.setTextViewText(ViewIds.title, title);
                    this.headsUpView.setTextViewText(ViewIds.text, contentText);
                    setHeadsUpContentView(this.headsUpView);
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.O)
        public final void createChannel(String channelId, String channelName, int importance) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    importance);

            notificationManager.createNotificationChannel(channel);
        }

        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= 26) {
                if (notification != null) {
                    return notification.getChannelId();
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }

        public NotificationBuilder setSmallIcon(int resId) {
            this.smallIcon = resId;
            this.builder.setSmallIcon(resId);
            return this;
        }

        public NotificationBuilder setInfoText(CharSequence text) {
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setSubText(text);
            } else {
                builder.setContentInfo(text);
            }
            return this;
        }

        public Notification getNotification() {
            return notification;
        }

        @Deprecated
        public NotificationBuilder setPriority(int priority) {
            this.priority = priority;
            this.builder.setPriority(priority);
            return this;
        }

        public NotificationBuilder setDeleteIntent(PendingIntent intent) {
            this.builder.setDeleteIntent(intent);
            return this;
        }

        public NotificationBuilder setContentTitle(CharSequence title) {
            this.title = title;
            this.builder.setContentTitle(title);
            return this;
        }

        public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            this.builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }


        /**
         * Construct the notification
         *
         * @return TimedNotification wrapping the built notification
         */
        public TimedNotification build() {

            if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
                if (priority == -1) {
                    this.builder.setPriority(Notification.PRIORITY_HIGH);
                }
                if (defaults == -1) {
                    this.builder.setDefaults(Notification.DEFAULT_ALL);
                }
            }

            notification = this.builder.build();

            if (Build.VERSION.SDK_INT >= 21) {
                notification.headsUpContentView = headsUpView;
            } else {
                if (autoShow) {
                    createDefaultHeadsUpView();
                }
            }

            if (useContentView) {
                notification.contentView = contentView;
            }

            if (useBigContentView) {

                if (Build.VERSION.SDK_INT >= 16) {
                    notification.bigContentView = bigContentView;
                }
            }

            timedNotification = new TimedNotification(context, notification, headsUpView);
            timedNotification.autoShow = autoShow;
            return timedNotification;
        }
    }

    public final void showPopup() {
        if (notificationPopup != null) {
            notificationPopup.setOnDismissListener(null);
            notificationPopup.dismissNow();
            notificationPopup = null;
        }

        notificationPopup = new NotificationPopupView(context, remoteViews, notification);
        notificationPopup.setOnDismissListener(new PopupView.DismissListener() {
            @Override
            public void onDismiss() {
                notificationPopup.reset();

                notificationPopup = null;

                handler.removeCallbacks(dismissRunnable);
            }
        });
        notificationPopup.setStateDraggingListener(new NotificationPopupView.StateDraggingListener() {
            @Override
            public void onDragStateChanged() {
                handler.removeCallbacks(dismissRunnable);
                handler.postDelayed(dismissRunnable, NOTIFICATION_SHOW_DELAY);
            }
        });
        notificationPopup.show();
        handler.postDelayed(dismissRunnable, NOTIFICATION_SHOW_DELAY);
    }

    /**
     * Posts the notification and, if enabled, shows it as a popup.
     *
     * @param id The ID for the notification
     *           <p/>
     *           Calls {@link NotificationManager#notify(int, Notification)}
     */
    public void postNotification(int id) {
        notificationManager.notify(id, notification);

        if (this.autoShow) {

            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    showPopup();
                }
            });
        }

    }
}
