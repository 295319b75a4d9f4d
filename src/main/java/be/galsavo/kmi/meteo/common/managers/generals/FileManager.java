/*
 * Manages the app's private files directory, mainly a "cities" subtree where each city id gets its
 * own folder of stored objects and images. Objects are written with Java serialization through
 * commons-lang3 and read back the same way; bitmaps are written as PNG; input streams are copied
 * byte for byte. The static path helpers only build File objects from the application context's
 * files dir and never touch the disk. The instance methods create, read, overwrite and delete.
 * Most failures are logged or printed rather than thrown, so callers just get null or nothing
 * back.
 */
package be.galsavo.kmi.meteo.common.managers.generals;

import android.graphics.Bitmap;
import android.util.Log;

import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.ui.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.SerializationUtils;

public class FileManager {

    private static FileManager sSharedInstance;

    private static final String PRIVATE_CITIES_FOLDER = File.separator + "cities" + File.separator;

    private FileManager() {
    }

    /**
     * Deletes depth first, children before the directory, because File.delete fails on a non-empty
     * directory. It stops at the first child that fails and returns false, leaving the remaining
     * entries in place. A plain file skips the loop and is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static File getCityFolder(String cityId) {
        // Path is the files dir, then "cities", then the city id. The folder is not created here.
        return new File(AppContext.get().getFilesDir() + PRIVATE_CITIES_FOLDER + cityId);
    }

    /**
     * Same path as getCityFolder plus a separator and the file name; nothing is created on disk.
     */
    public static File getCityFolderFile(String cityId, String name) {
        return new File(AppContext.get().getFilesDir() + PRIVATE_CITIES_FOLDER + cityId + File.separator + name);
    }

    public static FileManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new FileManager();
        }
        return sSharedInstance;
    }

    /**
     * Parent of every folder getCityFolder returns; getCitiesFolder lists its subdirectories.
     */
    public static File getRootCitiesFolder() {
        return new File(AppContext.get().getFilesDir() + PRIVATE_CITIES_FOLDER);
    }

    public static File getRootFolder() {
        return AppContext.get().getFilesDir();
    }

    /**
     * Reads the whole file into memory before deserializing. A missing, corrupt or incompatible
     * file makes this throw, and readFromFile catches that.
     */
    private static Object readObject(File file) throws IOException {
        byte[] bytes = FileUtils.readFileToByteArray(file);
        return SerializationUtils.deserialize(bytes);
    }

    /**
     * Serializes to a byte array first, then writes it, replacing any existing content.
     */
    private static void writeObject(File file, java.io.Serializable objects) throws IOException {
        byte[] bytes = SerializationUtils.serialize(objects);
        FileUtils.writeByteArrayToFile(file, bytes);
    }

    /**
     * Treats the parent of the cache dir as the app's data root and recursively deletes every
     * entry in it except one named "lib".
     */
    public void clearApplicationData() {
        File cache = AppContext.get().getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    public List<File> getCitiesFolder() {
        List<File> result = new ArrayList<>();
        File root = getRootCitiesFolder();
        // list returns null when the cities root doesn't exist yet, so the result is then an empty
        // list.
        String[] folders = root.list();
        if (folders != null) {
            for (String folder : folders) {
                File f = new File(root, folder);
                if (f.isDirectory()) {
                    result.add(f);
                }
            }
        }
        return result;
    }

    public File getFile(File parent, String fileName) {
        // Only the parent is checked. The returned file may itself be missing, and readFromFile
        // then ends up returning null.
        if (!parent.exists()) {
            return null;
        }
        return new File(parent + File.separator + fileName);
    }

    /**
     * readFromFile from internal folder of application private files
     *
     * @param parent
     * @param fileName
     * @return
     */
    public Object readFromFile(File parent, String fileName) {
        File file = getFile(parent, fileName);
        if (file == null) {
            return null;
        }
        Object o;
        try {
            o = readObject(file);
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or deserialization failure deletes the file, so a corrupt entry is dropped
            // and the next read returns null without reaching the bad data again.
            boolean deleted = file.delete();
            Twig.e("FileManager", "delete : " + deleted);
            o = null;
        }
        return o;
    }

    public void recursiveDelete(File file) {
        try {
            // Removes the folder and everything in it. An IOException is only printed, so a partly
            // deleted folder can remain.
            FileUtils.deleteDirectory(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remove a file
     *
     * @param cityId
     * @param fullName
     */

    public void removeCityFile(String cityId, String fullName) {
        // The result of delete is ignored, so a missing file goes unreported.
        getCityFolderFile(cityId, fullName).delete();
    }

    public boolean removeFile(File file) {
        return file.delete();
    }

    public void removeFolder(String folder) {
        File folderToRemove = getCityFolder(folder);
        recursiveDelete(folderToRemove);
    }

    public void saveOrUpdateBitmap(File parent, String fileName, Bitmap bitmap) {
        if (parent == null) {
            String TAG = "";
            Log.d(TAG, "Error creating media file, check storage permissions: ");
            return;
        }

        if (bitmap == null) {
            Twig.e("FileManager", " : Bitmap was null");
            return;
        }

        // mkdir creates one level only, so the parent's own parent must already exist or the
        // stream open below fails and is logged.
        if (!parent.exists()) {
            parent.mkdir();
        }

        FileOutputStream fileOutputStream = null;
        try {
            File f = new File(parent + File.separator + fileName);
            if (f.exists()) {
                Twig.w("FileManager", "Rewriting existing file " + fileName);
            }
            fileOutputStream = new FileOutputStream(parent + File.separator + fileName);
            // PNG is lossless, so Bitmap.compress ignores this quality value.
            int quality = 80; // 0 meaning compress for small size, 100 meaning compress for max quality
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);
            // Closed here on success; the catch closes it only when an IOException interrupted the
            // write.
            fileOutputStream.close();
        } catch (IOException e) {
            Twig.e("FileManager", "Error saving bitmap " + fileName + " : " + e.getMessage());
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void updateCityFile(String cityId, String fullName, Serializable element) {

        File parent = getCityFolder(cityId);
        // Only the city folder is created here; the cities root above it is not.
        if (!parent.exists()) {
            parent.mkdir();
        }
        try {
            // Write errors are only printed, so the caller cannot tell whether the object was
            // stored.
            writeObject(getCityFolderFile(cityId, fullName), element);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * writeToFile object to internal storage
     *
     * @param file
     * @param objects
     */

    public void updateFile(File file, Serializable objects) {
        // No folder is created here, unlike updateCityFile; the write goes straight to the given
        // file.
        try {
            writeObject(file, objects);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * writeToFile InputStream to a File
     *
     * @param file
     * @param inputStream
     */
    public void writeToFile(File file, InputStream inputStream) {
        OutputStream out = null;
        try {
            // Creates the whole parent chain, unlike the single-level mkdir used by the city and
            // bitmap methods.
            file.getParentFile().mkdirs();
            file.createNewFile();
            out = new FileOutputStream(file);
            // Copies in 4096-byte chunks until read returns -1, writing only the len bytes filled
            // in each round. Any IOException ends the copy silently.
            byte[] buf = new byte[4096];

            int len;
            while ((len = inputStream.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (IOException ignored) {
        } finally {
            // The input stream is closed here whether or not the copy succeeded, so callers must
            // not reuse it afterwards.
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
