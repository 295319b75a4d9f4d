/*
 * Gives loggers five final shortcuts, d, e, i, v and w, that wrap tag and message in a LogTuple
 * with the matching LogLevel and send it to the single abstract log method that subclasses
 * implement.
 */
package com.sellevex.toolkit.twig.logger;

import com.sellevex.toolkit.twig.LogLevel;
import com.sellevex.toolkit.twig.LogTuple;

public abstract class AbsLogger {

    public final void d(String tag, String msg) {
        log(new LogTuple(LogLevel.DEBUG, tag, msg));
    }

    public abstract void log(LogTuple tuple);

    public final void e(String tag, String msg) {
        log(new LogTuple(LogLevel.ERROR, tag, msg));
    }

    public final void i(String tag, String msg) {
        log(new LogTuple(LogLevel.INFO, tag, msg));
    }

    public final void v(String tag, String msg) {
        log(new LogTuple(LogLevel.VERBOSE, tag, msg));
    }

    public final void w(String tag, String msg) {
        log(new LogTuple(LogLevel.WARN, tag, msg));
    }
}
