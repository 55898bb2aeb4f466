package com.zt.garbage.cleanmaster.fragmnets.advancedfeature

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/**
 * The app's notification listener. Once the user grants it notification access (hub optimisation
 * item 1), each notification posted is removed, as that item's dialog tells the user.
 */
class NotificationCleanService : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Every posted notification is cancelled by its key; this works only while notification
        // access is granted.
        cancelNotification(sbn.key)
    }
}
