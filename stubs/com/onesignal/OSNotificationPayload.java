// Stand-in for the OneSignal SDK's notification payload: the fields the app reads.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
    public String notificationID, body;
}
