/*
 * Firebase messaging service that receives pushes and hands them to the injected
 * PushMessageHandler. It also acts as that handler's NotificationRouter by building and posting
 * system notifications. onCreate injects the handler through the application component and starts
 * its lifecycle before any message is handled. Every notification is posted under id 0, so a new
 * push replaces the previous one and cancelNotifications clears it. Images load asynchronously
 * through the Fresco pipeline, and each arrival reposts the same builder under that id.
 */
package belvario.carpool.ride.share.services.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.injection.ApplicationComponent;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.NamePair;
import belvario.carpool.ride.share.domain.PersonName;
import belvario.carpool.ride.share.services.push.notification.NotificationAction;
import belvario.carpool.ride.share.services.push.notification.NotificationViewModel;
import belvario.carpool.ride.share.ui.NavigationActivity;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

public class PushMessagingService extends FirebaseMessagingService implements PushMessageHandler.NotificationRouter {

    /**
     * Set during injection in onCreate and used by a() for every received message.
     */
    PushMessageHandler messageHandler;

    /**
     * Cancels id 0, the only id postNotification uses, so whatever push is currently shown is
     * removed.
     */
    public static void cancelNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
    }

    /**
     * FLAG_CANCEL_CURRENT cancels any earlier PendingIntent that matches this request code and
     * intent before creating a new one. Extras from an older push are therefore not reused.
     */
    private PendingIntent createPendingIntent(Intent intent, int requestCode) {
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Builds the notification once and posts it straight away with its text. Each image URL
     * present then starts a separate load that updates the same builder.
     */
    private void showNotification(NotificationViewModel parsedNotification, Intent navigationIntent) {
        final NotificationCompat.Builder builder = buildNotification(parsedNotification, navigationIntent);

        // This first post has no images, so the text shows without waiting for downloads.
        postNotification(builder.build());
        // The two images load independently but share one builder. If both arrive, the second
        // repost carries both the large icon and the big picture.
        if (parsedNotification.getImageUrl() != null) {
            loadImage(parsedNotification.getImageUrl(), new NotificationImageTarget(builder) {
                @Override
                void applyImage(NotificationCompat.Builder builder, Bitmap image) {
                    builder.setLargeIcon(image);
                }
            });
        }
        if (parsedNotification.getContentImageUrl() != null) {
            loadImage(parsedNotification.getContentImageUrl(), new NotificationImageTarget(builder) {
                @Override
                void applyImage(NotificationCompat.Builder builder, Bitmap image) {
                    // Replaces the BigTextStyle set in buildNotification, so the expanded view
                    // shows the picture instead of the full text.
                    builder.setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(image)
                    );

                }
            });
        }
    }

    /**
     * Requests a decoded bitmap for the URL. On success the target applies it, and the rebuilt
     * notification is posted again under id 0.
     */
    private void loadImage(String url, final NotificationImageTarget target) {
        ImageRequest request = ImageRequestBuilder
                .Q(Uri.parse(url))
                .bex();

        com.facebook.drawee.a.a.b.aYc().d(request, getApplicationContext()).a(new com.facebook.imagepipeline.f.b() {
            @Override
            protected void g(Bitmap bitmap) {
                target.setImage(bitmap);
                postNotification(target.build());
            }

            @Override
            protected void a(com.facebook.datasource.b<com.facebook.common.references.a_2<com.facebook.imagepipeline.h.b>> dataSource) {
                // On failure the notification is left without the image.
            }
        }, com.facebook.common.b.a_2.aXi());
    }

    /**
     * Fills the title, the message as both short and expanded text, auto-cancel and the content
     * intent, then adds one button per NotificationAction.
     */
    private NotificationCompat.Builder buildNotification(NotificationViewModel parsedNotification, Intent navigationIntent) {
        // Request code 0 belongs to the content intent, actions start at 1.
        final int[] index = {1};
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_statusbar)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentTitle(parsedNotification.getTitle())
                .setContentText(parsedNotification.message())
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(parsedNotification.message())
                )
                .setContentIntent(createPendingIntent(navigationIntent, 0));

        // Each action gets the next request code so its PendingIntent stays distinct. For example,
        // two actions get codes 1 and 2, while the content intent keeps 0.
        for (NotificationAction action : parsedNotification.getActions()) {
            // The action intent is derived from the navigation intent, so a tapped button opens
            // the same destination together with its action.
            Intent actionIntent = NavigationActivity.createActionIntent(navigationIntent, action.getAction());
            builder.addAction(
                   action.getIcon(),
                   action.getTitle(),
                   createPendingIntent(actionIntent, index[0])
            );
            index[0]++;
        }

        // The channel id is set only on Android O and later, where notifications are posted to
        // channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(getString(R.string.notification_channel_id));
        }

        return builder;
    }

    @Override
    public void routeWithEvent(NotificationViewModel viewModel, Event event, PersonName reference, NamePair targetUserName) {
        // The two routing methods differ only in the navigation intent. This one is built with the
        // Event included.
        showNotification(viewModel,
                NavigationActivity.createIntentWithEvent(getApplicationContext(), event, reference, targetUserName));
    }

    @Override
    public void route(NotificationViewModel viewModel, PersonName reference, NamePair targetUserName) {
        showNotification(viewModel,
                NavigationActivity.createIntent(getApplicationContext(), reference, targetUserName));
    }

    @Override
    public void a(com.google.firebase.messaging.b remoteMessage) {
        // The sender and the data map are first passed to the verification library, and then the
        // message is dispatched to the handler.
        super.a(remoteMessage);

        String from = remoteMessage.aGK();
        Map<String, String> data = remoteMessage.aRs();
        ru.pelraro.libverify.api.b.c(getApplicationContext(), from, data);

        com.google.firebase.messaging.b.a_2 notification = remoteMessage.biv();
        // Only a notification payload whose data map is null goes to onNotificationMessage. Every
        // other message goes to onDataMessage, including one that has both a notification and
        // data.
        if (notification != null && data == null) {
            Log.d("PushMessagingService", "Push: " + from + " : " + notification.getBody());
            messageHandler.onNotificationMessage(notification.getTitle(), notification.getBody());
        } else {
            Log.d("PushMessagingService", "Push: " + from + " : " + data);
            messageHandler.onDataMessage(data);
        }
    }

    public void postNotification(Notification notification) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 means each call replaces whichever notification this service posted last.
        manager.notify(0, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Relies on the Application implementing Provider and returning an ApplicationComponent.
        // If it does not, the cast throws ClassCastException.
        final ApplicationComponent remoteComponent =
                (ApplicationComponent) ((Provider) getApplication()).get();
        remoteComponent
                .getPlacesComponentBuilder()
                .pushService(this)
                .build()
                .inject(this);

        // The handler's lifecycle is started once per service creation, right after injection and
        // before a() can dispatch to it.
        messageHandler.onCreate(null);
        messageHandler.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps the builder shared with the posted notification, so an image callback can change it
     * and rebuild. Each subclass decides how the bitmap is applied.
     */
    abstract class NotificationImageTarget {
        private final NotificationCompat.Builder builder;

        NotificationImageTarget(NotificationCompat.Builder builder) {

            this.builder = builder;
        }

        abstract void applyImage(NotificationCompat.Builder builder, Bitmap image);

        Notification build() {
            return builder.build();
        }

        void setImage(Bitmap bitmap) {
            applyImage(builder, bitmap);
        }
    }
}
