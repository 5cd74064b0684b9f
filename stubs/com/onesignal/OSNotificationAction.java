// Stand-in for the OneSignal SDK's action on an opened notification.
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened }

    public ActionType type;
}
