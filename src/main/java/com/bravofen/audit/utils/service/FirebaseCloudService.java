/*
 * Saves refreshed FCM tokens and turns incoming messages into one of three activities.
 * onMessageReceived depends on SendReceiver having put a NotificationData in AppConfig: it reuses
 * that demand type, parses the message's own content field, routes the result and clears the
 * shared slot. routeNotification hands data to the target activity through its static fields, then
 * starts it in a new task.
 */
package com.bravofen.audit.utils.service;

import app.util.JsonUtils;

import app.prefs.FeatureFlags;

import android.content.ContextWrapper;
import android.content.Intent;

import com.bravofen.audit.activity.bg.NotificationAuditActivity;
import com.bravofen.audit.activity.bg.NotificationMessageActivity;
import com.bravofen.audit.activity.bg.StationCodeRequestActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.notification.NotificationAudit;
import com.bravofen.audit.data.res.notification.NotificationContent;
import com.bravofen.audit.data.res.notification.NotificationData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseCloudService extends FirebaseMessagingService
{
	@Override
	public final void onNewToken( String token )
	{
		FeatureFlags.putString( "token", token );
		// Set on every refresh together with the token; nothing here clears it.
		FeatureFlags.putBoolean( "NEW_TOKEN_FCM", true );
	}

	@Override
	public final void onMessageReceived( RemoteMessage message )
	{
		if( !message.getData().isEmpty() )
			message.getData();

		message.getNotification();

		message.getData()
				.getClass();

		NotificationData notification = AppConfig.instance.notificationData;

		if( notification != null )
		{
			notification = new NotificationData();

			// The demand type comes from the receiver's parse; the message data is not searched
			// for one here.
			notification.setDemandType( AppConfig.instance.notificationData.getDemandType() );
			// getOrDefault passes null to the parser when the data map has no content key.
			notification.setContent( ( NotificationContent ) JsonUtils.fromJson( NotificationContent.class, message.getData()
					.getOrDefault( "content", null ) ) );

			// The title serves as the session id, as in SendReceiver.
			routeNotification( this, notification, message.getNotification().getTitle() );

			// Clearing the slot means a stored notification is routed once, not again on the next
			// message.
			AppConfig.instance.notificationData = null;
		}
	}

	public final static int defaultFlags = 0;

	/**
	 * Static fields are set before startActivity so the new activity can read them when created;
	 * FLAG_ACTIVITY_NEW_TASK is needed because the context is a service, not an activity.
	 */
	public static void routeNotification( ContextWrapper context, NotificationData notification, String sessionId )
	{
		switch( notification.getDemandType() )
		{
			case Audit:
				NotificationAudit notificationAudit = notification.getContent()
						.getNotificationAudit();

				// For audits the audit id is kept as authToken and the title as session id.
				AppConfig.instance.authToken = notificationAudit.getAuditId();
				AppConfig.instance.sessionId = sessionId;
				NotificationAuditActivity.notification = notificationAudit;
				NotificationAuditActivity.dialogTitle = sessionId;
				Intent intent_ = new Intent( context, NotificationAuditActivity.class );
				intent_.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				context.startActivity( intent_ );
				break;

			case Message:
				NotificationMessageActivity.notification = notification.getContent()
						.getNotificationMessage();
				NotificationMessageActivity.dialogTitle = sessionId;
				Intent intent = new Intent( context, NotificationMessageActivity.class );
				intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				context.startActivity( intent );
				break;

			case Read:
				// Read notifications pass no title to their activity.
				StationCodeRequestActivity.notificationRead = notification.getContent()
						.getNotificationRead();
				Intent intent1 = new Intent( context, StationCodeRequestActivity.class );
				intent1.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				context.startActivity( intent1 );
				break;
		}
	}
}
