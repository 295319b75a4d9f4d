/*
 * Writes each LogTuple to Android Logcat at its level, putting an optional prefix before the tag
 * and splitting messages longer than mMaxMessageLength into consecutive entries.
 */
package com.sellevex.toolkit.twig.logger;

import android.util.Log;

import com.sellevex.toolkit.twig.LogTuple;

public class LogcatLogger extends AbsLogger {

    /**
     * Default limit of 4096 characters per entry.
     */
    private static final int MAX_MESSAGE_LENGTH = 4096;
    protected int mMaxMessageLength = MAX_MESSAGE_LENGTH;
    protected String mPrefix;

    public LogcatLogger() {
    }

    public LogcatLogger(String prefix) {
        mPrefix = prefix;
    }

    public LogcatLogger(String prefix, int maxMessageLength) {
        mPrefix = prefix;
        mMaxMessageLength = maxMessageLength;
    }

    public LogcatLogger(int maxMessageLength) {
        mMaxMessageLength = maxMessageLength;
    }

    @Override
    public void log(LogTuple tuple) {
        // A null or empty prefix leaves the tag unchanged; prefix "net" with tag "Http" gives
        // "net:Http".
        String tag = mPrefix == null || mPrefix.length() == 0 ? tuple.getTag() : mPrefix + ":" + tuple.getTag();
        boolean makePartition = tuple.getMessage().length() > mMaxMessageLength;
        final String message = makePartition ? tuple.getMessage().substring(0, mMaxMessageLength) : tuple.getMessage();
        switch (tuple.getLogLevel()){
            case VERBOSE:
                Log.v(tag, message);
                break;
            case INFO:
                Log.i(tag, message);
                break;
            case DEBUG:
                Log.d(tag, message);
                break;
            case WARN:
                Log.w(tag, message);
                break;
            case ERROR:
                Log.e(tag, message);
                break;
        }

        // Messages longer than the limit are logged in several parts
        if (makePartition) {
            // Recurses on the remainder with the unprefixed tag, so the prefix is added once per
            // part; with a limit of 4096, a 10000-character message is logged as parts of 4096,
            // 4096 and 1808 characters.
            log(new LogTuple(tuple.getLogLevel(), tuple.getTag(), tuple.getMessage().substring(mMaxMessageLength)));
        }
    }

}
