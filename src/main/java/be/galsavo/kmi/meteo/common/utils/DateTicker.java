/*
 * Runs a repeating timer on an Android Handler that steps through a list of DateTime frames and
 * reports each one to an OnTick callback. The outer class owns the Handler and a private runnable
 * that holds the frame list, the position, the running flag and a pause counter. The runnable
 * reposts itself every period whether or not it is running, so start, stop and toggle only flip
 * the flag and notify an optional state listener. setDateTimeList and setCurrentDate shape what
 * later ticks deliver, and destroy must be the last call.
 */
package be.galsavo.kmi.meteo.common.utils;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

@SuppressWarnings("SameParameterValue")
public class DateTicker {

    private Handler mHandler;

    private DateTimeRunnable mDateRunnable;

    private DateTicker.OnAnimationStateChanged mOnAnimationStateChanged;

    private DateTicker() {
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be built on a
     * thread that has one; every tick then runs on that thread. The first tick comes one full
     * period after construction.
     */
    public DateTicker(final int timeInMillis, final DateTicker.OnTick onTick) {
        mHandler = new Handler();

        mDateRunnable = new DateTimeRunnable(onTick) {
            @Override
            public void run() {
                super.run();
                // Reposting after super.run() keeps the loop alive even while stopped, so a later
                // startAnimation resumes at the next period without scheduling anything new.
                mHandler.postDelayed(this, timeInMillis);
            }
        };
        mDateRunnable.setRunning(true);
        notifyStateChanged();
        mHandler.postDelayed(mDateRunnable, timeInMillis);
    }

    private void notifyStateChanged() {
        if (mOnAnimationStateChanged != null) {
            mOnAnimationStateChanged.onAnimationStateChanged(mDateRunnable.isRunning());
        }
    }

    /**
     * The pending tick is removed before the fields are nulled, so no queued run reaches the
     * cleared runnable; no other method may be called afterwards, since they all use the nulled
     * runnable.
     */
    public void destroy() {
        mHandler.removeCallbacks(mDateRunnable);
        mHandler = null;
        mDateRunnable.setRunning(false);
        mDateRunnable.setDateTimeList(null);
        mDateRunnable = null;
        mOnAnimationStateChanged = null;
    }

    public boolean isAnimationRunning() {
        return mDateRunnable.isRunning();
    }

    public void setAnimationState(final boolean running) {
        mDateRunnable.setRunning(running);
        notifyStateChanged();
    }

    public void setCurrentDate(final DateTime time) {
        mDateRunnable.setCurrentTime(time);
    }

    public void setDateTimeList(final List<DateTime> dateTimeList) {
        mDateRunnable.setDateTimeList(dateTimeList);
    }

    public void setOnAnimationStateChanged(final DateTicker.OnAnimationStateChanged onAnimationStateChanged) {
        mOnAnimationStateChanged = onAnimationStateChanged;
    }

    public void startAnimation() {
        mDateRunnable.setRunning(true);
        notifyStateChanged();
    }

    public void stopAnimation() {
        mDateRunnable.setRunning(false);
        notifyStateChanged();
    }

    public void toggleAnimation() {
        mDateRunnable.setRunning(!mDateRunnable.isRunning());
        notifyStateChanged();
    }

    private static class DateTimeRunnable implements Runnable {

        private final OnTick mOnTick;
        private AtomicBoolean mIsRunning = new AtomicBoolean();
        private AtomicInteger mPausedTicks = new AtomicInteger();
        /**
         * Grows by one per delivered frame and is reduced modulo the list size when read, so it
         * stays in range even after the list is replaced by a shorter one.
         */
        private int mCurrentIndex;
        private List<DateTime> mDateTimeList = new ArrayList<>();

        private DateTimeRunnable(final OnTick onTick) {
            mOnTick = onTick;
        }

        public boolean isRunning() {
            return mIsRunning.get();
        }

        @Override
        public void run() {
            if (!isRunning()) {
                return;
            }

            if (mDateTimeList == null || mDateTimeList.isEmpty()) {
                if (mOnTick != null) {
                    // With no frames, each running tick reports null instead of a date.
                    mOnTick.onDateTimeSelected(null);
                }
            } else {
                final DateTime dateTime = mDateTimeList.get(mCurrentIndex % mDateTimeList.size());

                // Hold on the frame close to the current time for a couple of ticks before moving on.
                if (mPausedTicks.get() <= 1 && dateTime.isAfter(DateTime.now().minusMinutes(10)) && dateTime.isBefore(DateTime.now().plusMinutes(10))) {
                    // With the counter at 0, the first near-now tick sets it to 1 and the second
                    // sets it to 2, and both return without a callback or advancing; on the third
                    // tick the check fails, the counter resets and the frame is delivered.
                    mPausedTicks.incrementAndGet();
                    return;
                }
                mPausedTicks.set(0);

                if (mOnTick != null) {
                    mOnTick.onDateTimeSelected(dateTime);
                }
                mCurrentIndex++;
            }
        }

        public void setCurrentTime(final DateTime currentTime) {
            for (int i = 0; i < mDateTimeList.size(); i++) {
                final DateTime item = mDateTimeList.get(i);
                if (item.equals(currentTime)) {
                    // Points at the frame after the match, so the next delivered tick continues
                    // from there; with duplicates the last match wins, and no match leaves the
                    // position unchanged.
                    mCurrentIndex = i + 1;
                }
            }
        }

        public void setDateTimeList(final List<DateTime> dateTimeList) {
            // The frames are copied into the runnable's own list, so later changes to the caller's
            // list don't affect ticking; null just empties it.
            mDateTimeList.clear();
            if (dateTimeList != null) {
                for (final DateTime dateTime : dateTimeList) {
                    mDateTimeList.add(dateTime);
                }
            }
        }

        public void setRunning(final boolean running) {
            mIsRunning.set(running);
        }
    }

    public interface OnAnimationStateChanged {
        void onAnimationStateChanged(final boolean running);
    }

    public interface OnTick {
        void onDateTimeSelected(final DateTime dateTime);
    }
}
