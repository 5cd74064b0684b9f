// Stand-in for the OneSignal SDK's notification: its payload.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
