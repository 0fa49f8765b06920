/*
 * Turns an incoming push message into a local notification when the message's data map is not
 * empty. Title and body come from the data map, or else from the notification part. The
 * notification goes to the "friend_request_channel" and cancels itself when tapped. Its tap intent
 * opens MainActivity only when the app's shown flag is false. The notification is posted only if
 * the POST_NOTIFICATIONS permission is granted.
 */
package com.gardanor.cmrg.carquiz;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import collection.CompactMap;

import com.google.firebase.messaging.FirebaseMessagingService;

import messaging.PushMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
   @Override
   public final void d(PushMessage message) {
      // A message with an empty data map produces nothing here, even if it has a notification
      // part.
      if(((CompactMap)message.getData()).size > 0) {
         String empty = "";
         String body;
         String title;
         // A data title selects this branch, and the body may then be null when the data map has
         // no "body" entry.
         if(((CompactMap)message.getData()).getOrDefault("title", (Object)null) != null) {
            String dataTitle = (String)((CompactMap)message.getData()).getOrDefault("title", (Object)null);
            String dataBody = (String)((CompactMap)message.getData()).getOrDefault("body", (Object)null);
            System.out.println("Data title: " + dataTitle + " body: " + dataBody);
            body = dataBody;
            title = dataTitle;
         } else {
            // Without a data title, both values start as empty strings and are replaced only if a
            // notification part exists.
            title = empty;
            body = empty;
            if(message.getNotification() != null) {
               String notificationTitle = message.getNotification().title;
               body = message.getNotification().body;
               System.out.println("Noti title: " + notificationTitle + " body: " + body);
               title = notificationTitle;
            }
         }

         Intent intent;
         // The application context must be an instance of isLoaded, or the cast throws. Its shown
         // flag picks between an intent with no target and one that opens MainActivity.
         if(((isLoaded)this.getApplicationContext()).shown) {
            System.out.println("isRunning App is running");
            intent = new Intent();
         } else {
            System.out.println("isRunning App not running");
            intent = new Intent(this, MainActivity.class);
            intent.addFlags(335544320);
         }

         // Request code 0 is used for every message.
         PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 1140850688);
         NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "friend_request_channel");
         builder.setSmallIcon(R.drawable.noti_icon);
         builder.setColor(this.getResources().getColor(R.color.coinyellow));
         builder.setContentTitle(title);
         builder.setContentText(body);
         builder.setPriority(1);
         builder.setAutoCancel(true);
         builder.setContentIntent(pendingIntent);
         NotificationManagerCompat sender = NotificationManagerCompat.from(this);
         // Any result other than 0 means the permission is missing. The notification is then built
         // but never posted, and only a log line is printed.
         if(ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            System.out.println("No Permission for POST_NOTIFICATIONS");
         } else {
            // Fixed id 0 and no tag, so each message replaces the previous notification (notify also
            // takes the side channel when the notification's extras ask for it).
            sender.notify((String)null, 0, builder.build());
         }

      }
   }
}
