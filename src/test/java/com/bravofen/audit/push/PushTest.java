/*
 * Robolectric tests for Firebase Cloud Messaging pushes and tokens. The push helper follows FCM's
 * delivery order, the receive broadcast to SendReceiver and then the message to
 * FirebaseCloudService.onMessageReceived, and returns the activity the app started, which the
 * tests check along with the static fields the notification screens read. Set-up stores an
 * organization id, without which a push opens nothing, as signedOutPushOpensNothing shows by
 * removing it. The token test has the service store a new token, then signs in and reads the token
 * back from the Firestore collections it is written to.
 */
package com.bravofen.audit.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import app.audit.callbacks.TaskDetailFragment;
import app.firebase.AppServices;
import app.login.LoginBaseFragment;
import app.prefs.FeatureFlags;

import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.MenuActivity;

import com.bravofen.audit.activity.bg.NotificationAuditActivity;
import com.bravofen.audit.activity.bg.NotificationMessageActivity;
import com.bravofen.audit.activity.bg.StationCodeRequestActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.utils.receiver.SendReceiver;
import com.bravofen.audit.utils.service.FirebaseCloudService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends ScreenTestBase {
    private AppConfig app;
    private FirebaseCloudService service;

    @Before
    public void inAnOrganisation() {
        app = AppConfig.instance;
        FeatureFlags.putString("organizationId", "org-1");
        // A new service per test, created through Robolectric's service lifecycle.
        service = Robolectric.setupService(FirebaseCloudService.class);
    }

    /** As FCM delivers a push: the c2dm broadcast reaches SendReceiver first, then the service gets the message. */
    private Intent push(String demandType, String content) {
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE");
        broadcast.putExtra("demandType", demandType);
        broadcast.putExtra("content", content);
        broadcast.putExtra("gcm.notification.title", "Inspection");
        // The broadcast carries the same values as the message data below, as both reach the app
        // for one push.
        new SendReceiver().onReceive(app, broadcast);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("demandType", demandType)
                .addData("content", content)
                .addData("gcm.n.e", "1")
                .addData("gcm.notification.title", "Inspection")
                .build());
        // Both steps together leave nothing pending in notificationData.
        assertNull(app.notificationData);
        // Null when the push started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachDemandTypeOpensItsScreen() {
        Intent audit = push("Audit", "{\"notificationAudit\":{\"auditId\":\"A-17\",\"content\":\"New task\"}}");
        assertEquals(NotificationAuditActivity.class.getName(), audit.getComponent().getClassName());
        // The audit id from the push's content is kept in authToken, where the menu later picks it
        // up.
        assertEquals("A-17", app.authToken);
        assertEquals("New task", NotificationAuditActivity.notification.getContent());
        // The dialog title comes from the push's notification title.
        assertEquals("Inspection", NotificationAuditActivity.dialogTitle);

        Intent message = push("Message", "{\"notificationMessage\":{\"messageId\":\"m1\",\"content\":\"Hello\"}}");
        assertEquals(NotificationMessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("Hello", NotificationMessageActivity.notification.getContent());

        Intent read = push("Read", "{\"notificationRead\":{\"readId\":\"r1\",\"content\":\"QR-42\",\"type\":\"Qr\"}}");
        assertEquals(StationCodeRequestActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("QR-42", StationCodeRequestActivity.notificationRead.getContent());
        // The screen is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((read.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        StationCodeRequestActivity screen = Robolectric.buildActivity(StationCodeRequestActivity.class, read).setup().get();
        // The read request's content is shown as the code on the screen.
        assertEquals("QR-42", screen.binding.tvCode.getText().toString());
    }

    /** OK on the pushed task keeps its id; the menu then opens my tasks and that task's detail from the server. */
    @Test
    public void auditPushLeadsIntoThatTask() throws Exception {
        String task = "0b6f2c1e-0000-4000-8000-0000000000b2";
        NotificationAuditActivity screen = Robolectric.buildActivity(NotificationAuditActivity.class,
                push("Audit", "{\"notificationAudit\":{\"auditId\":\"" + task + "\",\"content\":\"Round\"}}")).setup().get();
        // OK on the push's dialog keeps the task id and closes the screen.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());

        // Ada (who may edit tasks) comes to the menu as the sign-in leaves it: the task opens there
        openMenu("ada@harbour.test");
        // Signing in as a user allowed to edit tasks leads the menu into that task's detail.
        await(() -> menu.currentFragment() instanceof TaskDetailFragment);
        assertEquals(task, TaskDetailFragment.auditData.getId());
        // The kept id is cleared once the task has opened, so a later sign-in does not open it
        // again.
        assertNull(app.authToken);
    }

    @Test
    public void signedOutPushOpensNothing() {
        // Without an organization the push must start no activity.
        FeatureFlags.remove("organizationId");
        assertNull(push("Audit", "{\"notificationAudit\":{\"auditId\":\"A-18\"}}"));
    }

    /** The token FCM hands out is stored by the service, and signing in sends it with the session. */
    @Test
    public void newTokenIsStoredAndSentAtSignIn() {
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        service.onNewToken(token);
        // The service stores the token and sets NEW_TOKEN_FCM, which marks it as not yet sent.
        assertEquals(token, FeatureFlags.getString("token"));
        assertTrue(FeatureFlags.preferences.getBoolean("NEW_TOKEN_FCM", false));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SessionEventDTO session = new SessionEventDTO();
        session.employeeId = "emp-7";
        Employee employee = new Employee();
        employee.setId("emp-7");
        ((LoginBaseFragment) login.currentFragment()).chooseBranch(employee, session);
        ShadowLooper.idleMainLooper();

        // Exactly one tokenFCM entry holds the token.
        assertEquals(1, AppServices.accountDocument().collection("tokenFCM")
                .whereEqualTo("token", token).get().getResult().size());
        // The employee's session record in the organization carries the same token as
        // deviceTokenFCM.
        assertEquals(token, AppServices.accountDocument().collection("organization").document("org-1")
                .collection("sessionEmployeeFCM").whereEqualTo("employeeId", "emp-7").get().getResult()
                .getDocuments().get(0).getString("deviceTokenFCM"));
        // After the token writes the sign-in goes on to the menu.
        assertEquals(MenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
