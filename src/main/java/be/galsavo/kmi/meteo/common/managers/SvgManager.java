/*
 * Fetches SVG images by URL, caches the raw file under the app files dir and renders it into a
 * BitmapDrawable of a requested width. loadSvg wraps the blocking loadSvgBlocking in a Maybe. That
 * method downloads only when no cached file exists, then reads the file and hands the stream to
 * svgToBitmapDrawable. clearSvgCache deletes the whole cache folder, so the next load of each URL
 * downloads again.
 */
package be.galsavo.kmi.meteo.common.managers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.network.Server;
import be.galsavo.kmi.meteo.common.utils.Utils;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.sellevex.toolkit.ui.AppContext;

import io.reactivex.Maybe;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SvgManager {

    private static final String sSvgFolderName = "pictures_svg";
    private static SvgManager sInstance;

    private SvgManager() {
    }

    public static SvgManager getInstance() {
        if (sInstance == null) {
            sInstance = new SvgManager();
        }

        return sInstance;
    }

    /**
     * The cache file is named after the URL's hashCode, so the same URL always maps to the same
     * file.
     */
    private String getSvgFilePath(String svgUrl) {
        return getSvgFolderPath() + File.separator + svgUrl.hashCode();
    }

    private String getSvgFolderPath() {
        return AppContext.get().getFilesDir() + File.separator + sSvgFolderName;
    }

    /**
     * Returns null when the server answers with a non-success code or when any step throws; a
     * parse failure also ends as null through svgToBitmapDrawable.
     */
    private BitmapDrawable loadSvgBlocking(final String svgUrl, double svgAspectRatio, int width){
        try {
            File svgFile = new File(getSvgFilePath(svgUrl));

            if (!svgFile.exists()) { //Download if not exists
                Call call = Server.getInstance().getBaseClient().newCall(new Request.Builder().url(svgUrl).build());
                Response response = call.execute();
                if (response.isSuccessful()) {
                    FileManager.getInstance().writeToFile(svgFile, response.body().byteStream());
                } else {
                    response.close();
                    return null;
                }
            }

            FileInputStream svgInputStream = new FileInputStream(svgFile);
            try {
                return svgToBitmapDrawable(svgInputStream, svgAspectRatio, width);
            } finally {
                svgInputStream.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void clearSvgCache(){
        FileManager.getInstance().recursiveDelete(new File(getSvgFolderPath()));
    }

    public Maybe<BitmapDrawable> loadSvg(final String svgUrl, double svgAspectRatio, int width) {
        // Nothing runs until subscription, on whatever scheduler the subscriber uses; a null
        // result completes the Maybe empty instead of emitting.
        return Maybe.fromCallable(new Callable<BitmapDrawable>() {
            @Override
            public BitmapDrawable call() throws Exception {
                return loadSvgBlocking(svgUrl, svgAspectRatio, width);
            }
        });
    }

    public BitmapDrawable svgToBitmapDrawable(InputStream svgInputStream, double svgAspectRatio, int width) {
        try {
            SVG svg = SVG.getFromInputStream(svgInputStream);
            // A positive ratio from the caller wins over the document's own ratio, both taken as
            // width over height.
            float documentAspectRatio = (float) (svgAspectRatio > 0 ? svgAspectRatio : svg.getDocumentAspectRatio());

            // Let the document fill the whole canvas
            svg.setDocumentWidth("100%");
            svg.setDocumentHeight("100%");

            double scaleFactor = Utils.getBitmapSize().scaleFactor;

            // Height follows the ratio and both sides are scaled: width 100, ratio 2 and scale
            // factor 1.5 give a 150 x 75 bitmap.
            Bitmap bitmapKeepingRatio = Bitmap.createBitmap((int) (width * scaleFactor), (int) ((width / documentAspectRatio) * scaleFactor), Bitmap.Config.ARGB_4444);
            svg.renderToCanvas(new Canvas(bitmapKeepingRatio));

            return new BitmapDrawable(AppContext.get().getResources(), bitmapKeepingRatio);
        } catch (SVGParseException e) {
            return null;
        }
    }
}
