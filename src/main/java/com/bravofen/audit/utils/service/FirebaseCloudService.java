package com.bravofen.audit.utils.service;

import app.util.JsonUtils;

import app.prefs.FeatureFlags;

import app.common.MultiCallbackAdapter;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import app.sparse.DataMap;

import com.bravofen.audit.activity.bg.NotificationAuditActivity;
import com.bravofen.audit.activity.bg.NotificationMessageActivity;
import com.bravofen.audit.activity.bg.StationCodeRequestActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.notification.NotificationDemandType;
import com.bravofen.audit.data.res.notification.NotificationAudit;
import com.bravofen.audit.data.res.notification.NotificationContent;
import com.bravofen.audit.data.res.notification.NotificationData;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.messaging.AttachmentPresenter;

public class FirebaseCloudService extends FirebaseMessagingService
{
	@Override
	public final void onNewToken( String token )
	{
		FeatureFlags.putString( "token", token );
		FeatureFlags.putBoolean( "NEW_TOKEN_FCM", true );
	}

	@Override
	public final void onMessageReceived( AttachmentPresenter message )
	{
		if( !( ( DataMap ) message.getData() ).isEmpty() )
			message.getData();

		// The notification part is built lazily from the raw bundle
		if( message.notification == null )
		{
			Bundle bundle = message.bundle;

			if( MultiCallbackAdapter.hasNotification( bundle ) )
				message.notification = new AttachmentPresenter.Notification( new MultiCallbackAdapter( bundle ) );
		}

		message.getData()
				.getClass();

		NotificationData notification = AppConfig.instance.notificationData;

		if( notification != null )
		{
			notification = new NotificationData();

			notification.setDemandType( NotificationDemandType.valueOf( ( String ) ( ( DataMap ) message.getData() )
					.getOrDefault( "demandType", null ) ) );
			notification.setContent( JsonUtils.fromJson( NotificationContent.class, ( String ) ( ( DataMap ) message.getData() )
					.getOrDefault( "content", null ) ) );

			if( message.notification == null )
			{
				Bundle bundle = message.bundle;

				if( MultiCallbackAdapter.hasNotification( bundle ) )
					message.notification = new AttachmentPresenter.Notification( new MultiCallbackAdapter( bundle ) );
			}

			routeNotification( this, notification, message.notification.title );

			AppConfig.instance.notificationData = null;
		}
	}

	public final static int defaultFlags = 0;

	public static void routeNotification( ContextWrapper context, NotificationData notification, String sessionId )
	{
		switch( notification.getDemandType() )
		{
			case Audit:
				NotificationAudit notificationAudit = notification.getContent()
						.getNotificationAudit();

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
				StationCodeRequestActivity.notificationRead = notification.getContent()
						.getNotificationRead();
				Intent intent1 = new Intent( context, StationCodeRequestActivity.class );
				intent1.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				context.startActivity( intent1 );
				break;
		}
	}
}
