/*
 * A Thread.UncaughtExceptionHandler whose callback takes no action on the thread or throwable it
 * receives.
 */
package com.zt.garbage.cleanmaster.applistabout;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler{

    @Override
    public void uncaughtException(Thread t, Throwable e) {
    }
}
