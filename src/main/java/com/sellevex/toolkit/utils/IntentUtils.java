/*
 * Builds intents without starting them. openLink wraps a URL in an ACTION_VIEW intent, and
 * socialShare fills one ACTION_SEND intent from the content holders below. Those holders are
 * immutable value classes with public final fields.
 */
package com.sellevex.toolkit.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent openLink(String url) {
        // The string is parsed as it is; nothing here checks that it is a valid URL.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * One plain-text send intent for the chooser: subject and text from the default content, the
     * mail content's HTML body as its HTML text. The chooser offers every app that accepts text, so
     * the per-network contents are not read here.
     */
    public static Intent socialShare(Activity activity, String title, FacebookContent facebookContent, TwitterContent twitterContent,
                                     SmsContent smsContent, MailContent mailContent, DefaultContent defaultContent) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type decides which apps a share chooser lists.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, title);
        // defaultContent is read without a null check, so it must not be null.
        intent.putExtra(Intent.EXTRA_SUBJECT, defaultContent.subject);
        intent.putExtra(Intent.EXTRA_TEXT, defaultContent.text);
        // Without mail content, no HTML extra is added.
        if (mailContent != null) {
            intent.putExtra(Intent.EXTRA_HTML_TEXT, mailContent.htmlBody);
        }
        return intent;
    }

    public static class FacebookContent {
        public final String url;

        public FacebookContent(String url) {
            this.url = url;
        }
    }

    public static class TwitterContent {
        public final String text;

        public TwitterContent(String text) {
            this.text = text;
        }
    }

    public static class SmsContent {
        public final String message;

        public SmsContent(String message) {
            this.message = message;
        }
    }

    /**
     * Of its two fields, socialShare reads only htmlBody; the subject extra comes from
     * DefaultContent.
     */
    public static class MailContent {
        public final String subject;
        public final String htmlBody;

        public MailContent(String subject, String htmlBody) {
            this.subject = subject;
            this.htmlBody = htmlBody;
        }
    }

    /**
     * Supplies the subject and text extras of every share intent.
     */
    public static class DefaultContent {
        public final String subject;
        public final String text;

        public DefaultContent(String subject, String text) {
            this.subject = subject;
            this.text = text;
        }
    }
}
