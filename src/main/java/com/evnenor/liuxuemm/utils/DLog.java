/*
 * Wraps android.util.Log so a message is forwarded only when debug mode is on or that level's
 * release flag is set. Otherwise nothing is logged and 0 is returned. All flags are static and
 * shared by every caller in the process, and the setters change them for all later calls. Debug
 * mode starts true, so the release flags only matter after setInDebugMode(false). Each int
 * overload logs the number as decimal text.
 */
package com.evnenor.liuxuemm.utils;

import android.util.Log;

public final class DLog {
    /**
     * Every method checks this first, and while it is true the release flags below have no effect.
     */
    private static boolean mbDebugMode = true;

    // Levels logged in release by default: I, W and E
    private static boolean mbLogDInRelease = false;
    private static boolean mbLogVInRelease = false;
    private static boolean mbLogIInRelease = true;
    private static boolean mbLogWInRelease = true;
    private static boolean mbLogEInRelease = true;

    /**
     * Because the flag is static, the change applies to logging from every class.
     */
    public static void setInDebugMode(boolean bDebug) {
        mbDebugMode = bDebug;
    }

    public static void setLogDInRelease(boolean bLog) {
        mbLogDInRelease = bLog;
    }

    public static void setLogVInRelease(boolean bLog) {
        mbLogVInRelease = bLog;
    }

    public static void setLogIInRelease(boolean bLog) {
        mbLogIInRelease = bLog;
    }

    public static void setLogWInRelease(boolean bLog) {
        mbLogWInRelease = bLog;
    }

    public static void setLogEInRelease(boolean bLog) {
        mbLogEInRelease = bLog;
    }

    public static boolean isInDebugMode() {
        return mbDebugMode;
    }

    /**
     * Returns Log.d's result when forwarded. With debug mode off and the D release flag at its
     * default false, the message is dropped and 0 is returned.
     */
    public static int d(String tag, String msg) {
        if(mbDebugMode || mbLogDInRelease) {
            return Log.d(tag, msg);
        }else{

            return 0;
        }
    }

    public static int d(String tag, int msg) {
        if(mbDebugMode || mbLogDInRelease) {
            // Concatenating with an empty string gives the same text as Integer.toString in the
            // other int overloads, e.g. 42 becomes "42".
            return Log.d(tag, msg + "");
        }else{

            return 0;
        }
    }

    /**
     * Log appends the Throwable's stack trace after the message.
     */
    public static int d(String tag, String msg, Throwable tr) {
        if(mbDebugMode || mbLogDInRelease) {
            return Log.d(tag, msg, tr);
        }else{
            return 0;
        }
    }

    /**
     * Info passes in release by default; setLogIInRelease(false) silences it only while debug mode
     * is also off.
     */
    public static int i(String tag, String msg) {
        if(mbDebugMode || mbLogIInRelease) {
            return Log.i(tag, msg);
        }else{
            return 0;
        }
    }

    public static int i(String tag, int msg) {
        if(mbDebugMode || mbLogIInRelease) {
            return Log.i(tag, Integer.toString(msg));
        }else{
            return 0;
        }
    }

    public static int i(String tag, String msg, Throwable tr) {
        if(mbDebugMode || mbLogIInRelease) {
            return Log.i(tag, msg, tr);
        }else{
            return 0;
        }
    }

    /**
     * Verbose, like debug, goes quiet once debug mode is off, unless setLogVInRelease(true) is
     * called.
     */
    public static int v(String tag, String msg) {
        if(mbDebugMode || mbLogVInRelease) {
            return Log.v(tag, msg);
        }else{
            return 0;
        }
    }

    public static int v(String tag, int msg) {
        if(mbDebugMode || mbLogVInRelease) {
            return Log.v(tag, Integer.toString(msg));
        }else{
            return 0;
        }
    }

    public static int v(String tag, String msg, Throwable tr) {
        if(mbDebugMode || mbLogVInRelease) {
            return Log.v(tag, msg, tr);
        }else{
            return 0;
        }
    }

    /**
     * Warnings pass in release by default; setLogWInRelease(false) silences them only when debug
     * mode is off as well.
     */
    public static int w(String tag, String msg) {
        if(mbDebugMode || mbLogWInRelease) {
            return Log.w(tag, msg);
        }else{
            return 0;
        }
    }

    public static int w(String tag, int msg) {
        if(mbDebugMode || mbLogWInRelease) {
            return Log.w(tag, Integer.toString(msg));
        }else{
            return 0;
        }
    }

    public static int w(String tag, String msg, Throwable tr) {
        if(mbDebugMode || mbLogWInRelease) {
            return Log.w(tag, msg, tr);
        }else{
            return 0;
        }
    }

    /**
     * Errors stay on in release unless setLogEInRelease(false) is called with debug mode off.
     */
    public static int e(String tag, String msg) {
        if (mbDebugMode || mbLogEInRelease) {
            return Log.e(tag, msg);
        }else{
            return 0;
        }
    }

    public static int e(String tag, int msg) {
        if(mbDebugMode || mbLogEInRelease) {
            return Log.e(tag, Integer.toString(msg));
        }else{
            return 0;
        }
    }

    public static int e(String tag, String msg, Throwable tr) {
        if(mbDebugMode || mbLogEInRelease) {
            return Log.e(tag, msg, tr);
        }else{
            return 0;
        }
    }

}
