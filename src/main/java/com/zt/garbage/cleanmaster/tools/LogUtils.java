/*
 * Logging entry points whose public methods all have empty bodies, so every call returns without
 * writing anything. The two private helpers turn a stack frame into a tag (its class name) or into
 * a prefix such as com.a.Foo.run.42: followed by a newline and the message.
 */
package com.zt.garbage.cleanmaster.tools;

public class LogUtils {

    public static void v(String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void ee(String msg) {
    }

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String tag, String msg) {
    }

    private static String getDefaultTag(StackTraceElement element) {
        return element.getClassName();
    }

    private static String getFormatMsg(StackTraceElement element, String msg) {
        return element.getClassName() + "." + element.getMethodName() + "." + element.getLineNumber() + ":\n" + msg;
    }
}
