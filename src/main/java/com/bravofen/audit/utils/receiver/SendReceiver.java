/*
 * Reads a push broadcast's extras, resolves a known demand type and stores the parsed notification
 * and its title in the shared AppConfig singleton. FirebaseCloudService.onMessageReceived acts
 * only when notificationData has been stored here: it routes that notification and then clears it.
 * Nothing is stored unless FeatureFlags holds an organization id and a demand type matched.
 */
package com.bravofen.audit.utils.receiver;

import app.util.JsonUtils;

import app.prefs.FeatureFlags;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.notification.NotificationDemandType;
import com.bravofen.audit.data.res.notification.NotificationContent;
import com.bravofen.audit.data.res.notification.NotificationData;

import java.util.Objects;

public class SendReceiver extends BroadcastReceiver
{
	/**
	 * Prefix of the extras keys that carry the notification block's fields; joined with "title"
	 * below.
	 */
	public final String notificationPrefix = "gcm.notification.";

	@Override
	public final void onReceive( Context context, Intent intent )
	{
		if( intent != null )
		{
			BaseBundle bundle = intent.getExtras();

			if( bundle != null )
			{
				NotificationDemandType demandType = null;
				String sessionId;

				for( String key : bundle.keySet() )
				{
					Objects.toString( bundle.get( key ) );

					if( key.equals( "demandType" ) )
						if( bundle.getString( "demandType" ) != null )
						{
							String type = bundle.getString( "demandType" );
							NotificationDemandType value_find = null;

							// Case-insensitive match on enum names, so "audit" picks Audit; an
							// unknown string leaves demandType unchanged.
							for( NotificationDemandType b : NotificationDemandType.values() )
								if( b.name()
										.equalsIgnoreCase( type ) )
								{
									value_find = b;
									break;
								}

							if( value_find != null )
								demandType = value_find;
						}
				}

				// Returning here leaves AppConfig untouched, so the service later finds no
				// notification to route.
				if( FeatureFlags.getString( "organizationId" ) == null )
					return;

				if( demandType == null )
					return;

				// The notification title is kept as the session id.
				sessionId = bundle.getString( notificationPrefix + "title" );

				NotificationData notification = new NotificationData();
				notification.setDemandType( demandType );
				// The "content" extra holds JSON, parsed into NotificationContent.
				notification.setContent( ( NotificationContent ) JsonUtils.fromJson( NotificationContent.class, bundle.getString( "content" ) ) );

				AppConfig config = AppConfig.instance;

				config.notificationData = notification;
				config.sessionId = sessionId;
			}
		}
	}
}
