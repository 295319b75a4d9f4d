/*
 * Builds and launches a share chooser for a city's current weather. Each channel gets text from
 * its own string resource, formatted with the city name, the formatted temperature and a Play
 * Store link built from the app's package name. IntentUtils.socialShare then combines the
 * per-channel contents into one intent.
 */
package be.galsavo.kmi.meteo.utils;

import android.app.Activity;
import android.content.Intent;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.Weather;

import com.sellevex.toolkit.utils.IntentUtils;

import org.apache.commons.lang3.StringUtils;

public class ShareUtils {
    public static void shareWeather(Activity activity, Weather weather) {
        // weather must have an observation; its temperature is formatted through
        // mto_temperature_format before being placed in every share text.
        String temperature = String.format(activity.getString(R.string.mto_temperature_format), weather.getObservation().getTemperature());
        String appStoreUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        String twitterUrl = activity.getString(R.string.mto_forecast_share_twitter_format, weather.getCityName(), temperature, appStoreUrl);
        String facebookUrl = activity.getString(R.string.mto_forecast_share_facebook_format, weather.getCityName(), temperature, appStoreUrl);
        String message = activity.getString(R.string.mto_forecast_share_message_format, weather.getCityName(), temperature, appStoreUrl);

        // Every occurrence of iOS in the formatted texts becomes Android. The replacement runs
        // after formatting, so it also applies to the city name and the link.
        twitterUrl = StringUtils.replace(twitterUrl, "iOS", "Android");
        facebookUrl = StringUtils.replace(facebookUrl, "iOS", "Android");
        message = StringUtils.replace(message, "iOS", "Android");

        IntentUtils.FacebookContent facebookContent = new IntentUtils.FacebookContent(facebookUrl);
        IntentUtils.TwitterContent twitterContent = new IntentUtils.TwitterContent(twitterUrl);
        IntentUtils.SmsContent smsContent = new IntentUtils.SmsContent(message);
        // Mail gets the message with each newline replaced by <br/>, while SMS and the default
        // content keep plain newlines; subjects are empty strings.
        IntentUtils.MailContent mailContent = new IntentUtils.MailContent("", StringUtils.replace(message, "\n", "<br/>"));
        IntentUtils.DefaultContent defaultContent = new IntentUtils.DefaultContent("", message);
        Intent share = IntentUtils.socialShare(activity,
                "",
                facebookContent,
                twitterContent,
                smsContent,
                mailContent,
                defaultContent
        );

        // The chooser is shown with an empty title.
        activity.startActivity(Intent.createChooser(share, ""));
    }
}
