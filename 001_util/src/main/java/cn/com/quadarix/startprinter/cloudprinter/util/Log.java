/*
 * Static logging facade over SLF4J. Each debug, info, warn and error call looks up, on every call,
 * a logger named after the class that called it. Overloads take a plain message, a tag and message
 * logged as [tag]: [msg], placeholder arguments, or a Throwable.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Log {
    private static Logger getLogger() {
        try {
            // Stack index 3 is the caller of the public method: 0 is getStackTrace, 1 is getLogger
            // and 2 is the d, i, w or e method. So getLogger must be called directly from those
            // methods. If the class can't be loaded, Log's own logger is used.
            return LoggerFactory.getLogger(Class.forName(Thread.currentThread().getStackTrace()[3].getClassName()));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return LoggerFactory.getLogger(Log.class);
    }

    public static void d(String msg) {
        getLogger().debug(msg);
    }

    /**
     * With exactly two String arguments, Java picks this fixed-arity overload over the varargs
     * one, so d("x {}", value) is logged as a tag and message, not as a filled placeholder.
     */
    public static void d(String tag, String msg) {
        getLogger().debug("[{}]: [{}]", tag, msg);
    }

    public static void d(String msg, String... arg) {
        getLogger().debug(msg, arg);
    }

    public static void d(String msg, Throwable e) {
        getLogger().debug(msg, e);
    }

    public static void i(String msg) {
        getLogger().info(msg);
    }

    public static void i(String tag, String msg) {
        getLogger().info("[{}]: [{}]", tag, msg);
    }

    public static void i(String msg, String... arg) {
        getLogger().info(msg, arg);
    }

    public static void i(String msg, Throwable e) {
        getLogger().info(msg, e);
    }

    public static void w(String msg) {
        getLogger().warn(msg);
    }

    public static void w(String tag, String msg) {
        getLogger().warn("[{}]: [{}]", tag, msg);
    }

    public static void w(String msg, String... arg) {
        getLogger().warn(msg, arg);
    }

    public static void w(String msg, Throwable e) {
        getLogger().warn(msg, e);
    }

    public static void e(String msg) {
        getLogger().error(msg);
    }

    public static void e(String tag, String msg) {
        getLogger().error("[{}]: [{}]", tag, msg);
    }

    public static void e(String msg, String... arg) {
        getLogger().error(msg, arg);
    }

    public static void e(String msg, Throwable e) {
        getLogger().error(msg, e);
    }
}
