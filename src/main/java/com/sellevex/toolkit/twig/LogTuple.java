/*
 * Holds one log entry's level, tag and final message text. Twig builds one for each accepted call
 * and passes it to the configured logger.
 */
package com.sellevex.toolkit.twig;

public class LogTuple {
    private LogLevel mLogLevel;
    private String mMessage;
    private String mTag;

    public LogTuple(LogLevel logLevel, String tag, String message) {
        mLogLevel = logLevel;
        mTag = tag;
        mMessage = message;
    }

    public LogLevel getLogLevel() {
        return mLogLevel;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getTag() {
        return mTag;
    }
}
