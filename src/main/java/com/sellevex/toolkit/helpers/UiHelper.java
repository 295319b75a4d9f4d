/*
 * Android view helpers: a reflection tweak on ViewConfiguration, soft-keyboard calls through
 * InputMethodManager, and a one-shot global-layout hook. onGlobalLayout wraps the caller's
 * callback in the nested listener. On its first layout pass that listener unregisters itself,
 * calls back once with the view and then drops both references.
 */
package com.sellevex.toolkit.helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class UiHelper {
    /**
     * Uses reflection to set the private sHasPermanentMenuKey field of this context's
     * ViewConfiguration to false. If the field is missing or can't be accessed, the exception is
     * swallowed and the call does nothing.
     */
    public static void alwaysShowOverFlowActionBarButton(Context context) {
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField(
                    "sHasPermanentMenuKey");

            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ignored) {
        }
    }

    public static void onGlobalLayout(View view,
            OnGlobalLayoutListener.OnGlobalLayout callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new OnGlobalLayoutListener(view, callback));
    }

    public static void requestHideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);

        // Uses the view's window token, so the view must belong to the window whose keyboard
        // should close.
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, 0);
    }

    public static void toggleKeyboard(Context context) {
        ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, 0);
    }

    public static class OnGlobalLayoutListener
            implements ViewTreeObserver.OnGlobalLayoutListener {
        private View mView;
        private OnGlobalLayout mCallback;

        public OnGlobalLayoutListener(View view, OnGlobalLayout callback) {
            mView = view;
            mCallback = callback;
        }

        @Override
        public final void onGlobalLayout() {
            // Detaching before the callback runs keeps it to a single call, even if the callback
            // triggers another layout.
            CompatHelper.removeOnGlobalLayoutListener(mView, this);

            if (mCallback != null) {
                mCallback.onGlobalLayout(mView);
            }

            // Clearing both references lets the view and the callback be collected even if this
            // listener object stays reachable.
            mView = null;
            mCallback = null;
        }

        public interface OnGlobalLayout {
            void onGlobalLayout(View view);
        }
    }
}
