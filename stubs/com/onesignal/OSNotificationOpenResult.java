// Stand-in for the OneSignal SDK's result of opening a notification.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
