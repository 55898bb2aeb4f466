/*
 * Holds the usage-stats permission name as a shared constant.
 */
package com.zt.garbage.cleanmaster.tools.permissrequest

val PACKAGEGUSERPERMISS = "android.permission.PACKAGE_USAGE_STATS"
