/*
 * Chooses image sizes from device traits. getBitmapSize picks a map overlay quality tier from the
 * Android API level. getRadarPictureSize returns 1 or 2 based on RAM, network type and screen
 * density. Each BitmapSize tier scales one 640 by 490 base size by its own factor when the enum is
 * first loaded.
 */
package be.galsavo.kmi.meteo.common.utils;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Size;

import com.sellevex.toolkit.helpers.ConnectivityHelper;
import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.ui.AppContext;
import com.sellevex.toolkit.utils.DeviceInfoUtil;

@SuppressWarnings("WeakerAccess")
public class Utils {
    private static final double bitmapScaleFactorHigh = 0.8D;
    private static final Size bitmapSizeMapOverlayOriginal = new Size(640, 490);

    private static final double bitmapScaleFactorMedium = 0.6D;

    private static final double bitmapScaleFactorLow = 0.4D;

    public static BitmapSize getBitmapSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Api 29+, high quality marker
            return BitmapSize.HIGH_RESOLUTION;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Api 26 to Api 28, medium quality marker
            return BitmapSize.MEDIUM_RESOLUTION;
        } else {
            // Api < 26 low quality marker
            return BitmapSize.LOW_RESOLUTION;
        }
    }

    public static int getRadarPictureSize() {
        // Devices with less than 1500 MB of RAM always get 1, before network or density are
        // checked.
        if (DeviceInfoUtil.getDeviceRamInMb(AppContext.get()) < 1500) {
            return 1;
        } else {
            final DisplayMetrics displayMetrics = AppContext.get().getResources().getDisplayMetrics();
            final int dpi = displayMetrics.densityDpi;

            // The result is 2 only with at least 1500 MB of RAM, no 3G connection and a density
            // above medium (160 dpi); a 3 GB phone that is not on 3G, at 420 dpi, gets 2.
            if (ConnectivityHelper.isConnectedAndOn3G(AppContext.get())) {

                Twig.w("Utils", " 3g");
                return 1;
            } else if (dpi > DisplayMetrics.DENSITY_MEDIUM) {

                return 2;
            } else {

                return 1;
            }
        }
    }

    public enum BitmapSize {
        /**
         * The int casts truncate the scaled sizes: 0.4 gives 256 by 196, 0.6 gives 384 by 294 and
         * 0.8 gives 512 by 392.
         */
        LOW_RESOLUTION(bitmapScaleFactorLow, new Size(
                (int) (bitmapSizeMapOverlayOriginal.getWidth() * bitmapScaleFactorLow),
                (int) (bitmapSizeMapOverlayOriginal.getHeight() * bitmapScaleFactorLow)
        )),
        MEDIUM_RESOLUTION(bitmapScaleFactorMedium, new Size(
                (int) (bitmapSizeMapOverlayOriginal.getWidth() * bitmapScaleFactorMedium),
                (int) (bitmapSizeMapOverlayOriginal.getHeight() * bitmapScaleFactorMedium)
        )),
        HIGH_RESOLUTION(bitmapScaleFactorHigh, new Size(
                (int) (bitmapSizeMapOverlayOriginal.getWidth() * bitmapScaleFactorHigh),
                (int) (bitmapSizeMapOverlayOriginal.getHeight() * bitmapScaleFactorHigh)
        ));

        public final double scaleFactor;
        public final Size mapOverlayBitmapSize;

        BitmapSize(final double scaleFactor, final Size mapOverlayBitmapSize) {
            this.scaleFactor = scaleFactor;
            this.mapOverlayBitmapSize = mapOverlayBitmapSize;
        }
    }
}
