/*
 * Robolectric tests of MyFirebaseMessagingService posting notifications, and of MainActivity's
 * first-run permission prompt. receive() grants POST_NOTIFICATIONS only when asked, sets up the
 * service and hands it a PushMessage built from the data map and a fixed notification part. The
 * tests read what was posted from the shadow of the system NotificationManager.
 */
package com.gardanor.cmrg.carquiz;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import messaging.PushMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final NotificationManager manager = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    private void receive(Map<String, String> data, boolean permitted) {
        if (permitted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The data map's title and body are expected on the posted notification, not the
        // notification part's n-title and n-body.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .d(new PushMessage(data, new PushMessage.Notification("n-title", "n-body")));
    }

    private Map<String, String> titled(String title, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        return data;
    }

    @Test
    public void dataMessageShowsItsTextAndOpensMain() {
        receive(titled("Request", "Ann wants to play"), true);
        // getNotification(0) reads the one posted with id 0.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Request", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ann wants to play", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void whileMainIsShownItPostsOnItsChannelAndOpensNothingNew() {
        // Once MainActivity has been set up, friend_request_channel exists and the posted intent
        // is expected to have no component.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(manager.getNotificationChannel("friend_request_channel"));
        receive(titled("Turn", "Your move"), true);
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("friend_request_channel", posted.getChannelId());
        assertNull(shadowOf(posted.contentIntent).getSavedIntent().getComponent());
    }

    @Test
    public void emptyDataPostsNothing() {
        // An empty data map posts nothing, even with the permission and a notification part
        // present.
        receive(Collections.emptyMap(), true);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void withoutThePermissionNothingIsPosted() {
        receive(titled("Request", "Ann"), false);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void firstRunPromptAsksForThePermission() {
        MainDriver.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Login, confirm and closing the overlay lead to the permission request; a result of 0
        // (PERMISSION_GRANTED) for request code 1 then hides the prompt after the looper idles.
        MainDriver.click(main, R.id.loginLayout);
        MainDriver.click(main, R.id.confirmButton);
        MainDriver.click(main, R.id.overlayCloseButton);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(View.VISIBLE, main.findViewById(R.id.promptLayer).getVisibility());
        main.onRequestPermissionsResult(1, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.promptLayer).getVisibility());
    }
}
