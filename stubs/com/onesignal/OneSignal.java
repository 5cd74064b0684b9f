// Stand-in for the OneSignal SDK's entry point: its push service can't be reached here. init() keeps
// the builder with its handlers and options; the push side reads them to deliver a notification.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /**
     * Exists only in this stub, so that tests can reach the handlers given to init.
     */
    public static Builder initialized;

    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    /**
     * The context is ignored here; the real builder keeps it for init.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public NotificationOpenedHandler openedHandler;
        public NotificationReceivedHandler receivedHandler;
        public OSInFocusDisplayOption inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        /**
         * Only records this builder, whereas the real init starts the SDK and registers the device
         * for push.
         */
        public void init() {
            initialized = this;
        }
    }
}
