package com.bravofen.audit.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.prefs.FeatureFlags;

import com.bravofen.audit.activity.bg.NotificationAuditActivity;
import com.bravofen.audit.activity.bg.NotificationMessageActivity;
import com.bravofen.audit.activity.bg.StationCodeRequestActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.utils.receiver.SendReceiver;
import com.bravofen.audit.utils.service.FirebaseCloudService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AppConfig app;
    private FirebaseCloudService service;

    @Before
    public void signedIn() {
        app = AppConfig.instance;
        FeatureFlags.putString("organizationId", "org-1");
        service = Robolectric.setupService(FirebaseCloudService.class);
    }

    /** As FCM delivers a push: the c2dm broadcast reaches SendReceiver first, then the service gets the message. */
    private Intent push(String demandType, String content) {
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE");
        broadcast.putExtra("demandType", demandType);
        broadcast.putExtra("content", content);
        broadcast.putExtra("gcm.notification.title", "Inspection");
        new SendReceiver().onReceive(app, broadcast);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("demandType", demandType)
                .addData("content", content)
                .addData("gcm.n.e", "1")
                .addData("gcm.notification.title", "Inspection")
                .build());
        assertNull(app.notificationData);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachDemandTypeOpensItsScreen() {
        Intent audit = push("Audit", "{\"notificationAudit\":{\"auditId\":\"A-17\",\"content\":\"New task\"}}");
        assertEquals(NotificationAuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("A-17", app.authToken);
        assertEquals("New task", NotificationAuditActivity.notification.getContent());
        assertEquals("Inspection", NotificationAuditActivity.dialogTitle);

        Intent message = push("Message", "{\"notificationMessage\":{\"messageId\":\"m1\",\"content\":\"Hello\"}}");
        assertEquals(NotificationMessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("Hello", NotificationMessageActivity.notification.getContent());

        Intent read = push("Read", "{\"notificationRead\":{\"readId\":\"r1\",\"content\":\"QR-42\",\"type\":\"Qr\"}}");
        assertEquals(StationCodeRequestActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("QR-42", StationCodeRequestActivity.notificationRead.getContent());
        assertTrue((read.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        StationCodeRequestActivity screen = Robolectric.buildActivity(StationCodeRequestActivity.class, read).setup().get();
        assertEquals("QR-42", screen.binding.tvCode.getText().toString());
    }

    @Test
    public void signedOutPushOpensNothing() {
        FeatureFlags.remove("organizationId");
        assertNull(push("Audit", "{\"notificationAudit\":{\"auditId\":\"A-18\"}}"));
    }

    @Test
    public void newTokenIsStored() {
        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", FeatureFlags.getString("token"));
        assertTrue(FeatureFlags.preferences.getBoolean("NEW_TOKEN_FCM", false));
    }
}
