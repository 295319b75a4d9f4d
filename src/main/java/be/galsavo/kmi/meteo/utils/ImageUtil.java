/*
 * Turns an image at a content Uri into a Base64 string for upload. processForUploading loads the
 * bitmap, reads its orientation from MediaStore, and scales and rotates it in one pass so the
 * longer side is at most 2048 pixels. It then compresses the result to JPEG at quality 95 and
 * Base64-encodes the bytes. An IOException while loading makes it return null.
 */
package be.galsavo.kmi.meteo.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtil {
    /**
     * Compresses a bitmap as JPEG and encodes it in Base64.
     *
     * @param bitmap the image to encode.
     * @return null if something occurred while converting, or the Base64 string.
     */
    @Nullable
    private static String bitmapToB64Jpg(Bitmap bitmap) {
        String encodedString = null;
        try {
            ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_QUALITY, byteArrayOS);

            byte[] byteArray = byteArrayOS.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output, so the returned string contains
            // newlines.
            encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT);
            byteArrayOS.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    /**
     * Returns the ORIENTATION column value in degrees, or 0 when the query gives no cursor, no
     * columns, no rows, no such column or a null value.
     */
    private static int getOrientation(Context context, Uri photoUri) {
        String[] columns = {MediaStore.Images.Media.ORIENTATION};
        Cursor cursor = context.getContentResolver().query(
                photoUri,
                columns, null, null, null);

        int orientation = 0;
        if (cursor != null) {
            try {
                if (cursor.getColumnCount() > 0) {
                    int orientationColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
                    if (orientationColumnIndex >= 0 && cursor.moveToFirst() && !cursor.isNull(orientationColumnIndex)) {
                        orientation = cursor.getInt(orientationColumnIndex);
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the column throws.
                cursor.close();
            }
        }
        return orientation;
    }

    @Nullable
    public static String processForUploading(Context context, Uri uri) {
        Bitmap bitmap;
        try {
            // getBitmap decodes the image at full size before any scaling, so peak memory follows
            // the source dimensions.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            int orientation = getOrientation(context, uri);
            // Example: a 4000 by 3000 image with orientation 90 is scaled by 2048 / 4000 = 0.512
            // to 2048 by 1536, then rotated to 1536 by 2048.
            bitmap = scaleRotateImage(bitmap, orientation, 2048.0F);
            return bitmapToB64Jpg(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap rotateImage(Bitmap bitmap, float rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /* Scale so the biggest width/height will be max size, smaller will be proportional */
    private static Bitmap scaleDown(Bitmap realImage, float maxImageSize) {
        float maxSize = Math.max(realImage.getWidth(), realImage.getHeight());
        if (maxSize <= maxImageSize) {
            return realImage;
        }
        float ratio = maxSize / maxImageSize;
        int width = Math.round(realImage.getWidth() / ratio);
        int height = Math.round(realImage.getHeight() / ratio);

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, true);
        realImage.recycle();
        return newBitmap;
    }

    /**
     * Scale and rotation share one matrix, so only one new bitmap is allocated. realImage is
     * recycled unless it is returned, and must not be used afterwards.
     */
    private static Bitmap scaleRotateImage(Bitmap realImage, float rotation, float maxImageSize) {
        Matrix matrix = new Matrix();

        // Scale is set only when the longer side exceeds the limit, so smaller images keep their
        // size and the matrix may hold only the rotation.
        float maxSize = Math.max(realImage.getWidth(), realImage.getHeight());
        if (maxSize > maxImageSize) {
            float scale = maxImageSize / maxSize;
            matrix.setScale(scale, scale);
        }
        // postRotate appends the rotation after any scale already in the matrix, so one
        // createBitmap call applies both.
        matrix.postRotate(rotation);
        Bitmap newBitmap = Bitmap.createBitmap(realImage, 0, 0, realImage.getWidth(),
                realImage.getHeight(), matrix, true);
        // createBitmap can return the same object when the matrix changes nothing, such as a small
        // image with rotation 0. Recycling in that case would destroy the bitmap being returned.
        if (newBitmap != realImage) {
            realImage.recycle();
        }
        return newBitmap;
    }

    /**
     * JPEG quality on the 0 to 100 scale, read by bitmapToB64Jpg.
     */
    private static int COMPRESSION_QUALITY = 95;
}
