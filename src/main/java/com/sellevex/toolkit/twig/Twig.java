/*
 * Static logging facade. The level methods turn the message into text for startLog, which reads
 * one shared configuration and drops calls that are disabled or below the minimum level. It can
 * prefix a call chain, then hands a LogTuple to the configured logger. Builder fills a fresh
 * instance and build() swaps it in; until then getInstance lazily creates the defaults.
 */
package com.sellevex.toolkit.twig;

import com.sellevex.toolkit.twig.logger.AbsLogger;
import com.sellevex.toolkit.twig.logger.LogcatLogger;

public class Twig {
    private static Twig sInstance;

    private boolean mIsEnable = true;
    private AbsLogger mLogger = new LogcatLogger();
    private LogLevel mMinLogLevel = LogLevel.VERBOSE;
    /**
     * A value of 0 or less turns off the call-chain prefix, and a positive value caps how many
     * frames are printed.
     */
    private int mMaxStackEntries = 0;
    private boolean mShowFullName = false;

    public static class Builder {
        private Twig mTwig = new Twig();

        public void build() {
            // Replaces any earlier instance as a whole, so settings not made on this Builder go
            // back to their defaults.
            sInstance = mTwig;
        }

        public Builder enable(boolean enable) {
            mTwig.mIsEnable = enable;
            return this;
        }

        public Builder setLogger(AbsLogger logger) {
            mTwig.mLogger = logger;
            return this;
        }

        public Builder setMaxStackEntries(int maxStackEntries) {
            mTwig.mMaxStackEntries = maxStackEntries;
            return this;
        }

        public Builder setMinimumLogLevel(LogLevel logLevel) {
            mTwig.mMinLogLevel = logLevel;
            return this;
        }

        public Builder showFullyQualifiedClassNames(boolean showFullyQualifiedClassNames) {
            mTwig.mShowFullName = showFullyQualifiedClassNames;
            return this;
        }
    }

    private static Twig getInstance() {
        if (sInstance == null) {
            sInstance = new Twig();
        }

        return sInstance;
    }

    private static void startLog(LogLevel logLevel, String tag, String message) {
        Twig twig = getInstance();

        if (!twig.mIsEnable) {
            return;
        }

        // For example, with a minimum of WARN (3), DEBUG (2) is dropped and ERROR (4) passes.
        if (logLevel.getValue() < twig.mMinLogLevel.getValue()) {
            return;
        }

        StringBuilder messageBuilder = new StringBuilder();

        if (twig.mMaxStackEntries > 0) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            int mark = elements.length - 1;
            // With 4 or fewer frames the skip below is bypassed, and every frame from last to
            // first is printed.
            int start = 0;

            // Skip the first 4 frames, which belong to the logging calls themselves
            if (elements.length > 4) {
                // With 10 frames and a cap of 3, lastUsable is 3, mark is 6 and start is 4, so
                // frames 6, 5 and 4 print, outermost first. A cap of 20 pushes mark to 23, and the
                // min clamps it to 9, so all six usable frames print.
                int lastUsable = (elements.length - twig.mMaxStackEntries - 4);
                mark -= lastUsable;
                mark = Math.min(mark, elements.length - 1);
                start = 4;
            }

            for (int i = mark; i >= start; i--) {
                String lineNumber = "->";
                // Only a line number of 0 is left out, and that frame then reads Class.method->.
                if (elements[i].getLineNumber() != 0) {
                    lineNumber = String.format("(%d)->", elements[i].getLineNumber());
                }

                String className = null;
                if (twig.mShowFullName) {
                    className = elements[i].getClassName();
                } else {
                    // Keeps the text after the last dot, so com.example.Foo becomes Foo. If the
                    // split yields nothing, the full name is used.
                    String[] parsedName = elements[i].getClassName().split("\\.");
                    if (parsedName.length == 0) {
                        className = elements[i].getClassName();
                    } else {
                        className = parsedName[parsedName.length - 1];
                    }
                }

                messageBuilder.append(className)
                        .append(".")
                        .append(elements[i].getMethodName()).append(lineNumber);
            }
            // The message follows the chain, as in Outer.run(12)->Inner.call(40)->: hello.
            messageBuilder.append(": ").append(message);
        } else {
            messageBuilder.append(message);
        }

        twig.mLogger.log(new LogTuple(logLevel, tag, messageBuilder.toString()));
    }

    /**
     * A null message is logged as the text null, and any other object goes through String.valueOf.
     * The other level methods differ only in the level they pass.
     */
    public static void d(String tag, Object message) {
        if (message == null) {
            startLog(LogLevel.DEBUG, tag, "null");
        } else {
            startLog(LogLevel.DEBUG, tag, String.valueOf(message));
        }
    }

    public static void e(String tag, Object message) {
        if (message == null) {
            startLog(LogLevel.ERROR, tag, "null");
        } else {
            startLog(LogLevel.ERROR, tag, String.valueOf(message));
        }
    }

    public static void i(String tag, Object message) {
        if (message == null) {
            startLog(LogLevel.INFO, tag, "null");
        } else {
            startLog(LogLevel.INFO, tag, String.valueOf(message));
        }
    }

    public static void v(String tag, Object message) {
        if (message == null) {
            startLog(LogLevel.VERBOSE, tag, "null");
        } else {
            startLog(LogLevel.VERBOSE, tag, String.valueOf(message));
        }
    }

    public static void w(String tag, Object message) {
        if (message == null) {
            startLog(LogLevel.WARN, tag, "null");
        } else {
            startLog(LogLevel.WARN, tag, String.valueOf(message));
        }
    }

}
