/*
 * Keeps the latest weather warnings in memory, persists them to a file in the warnings folder, and
 * shares them over the Otto bus. The singleton's constructor loads any cached list and takes the
 * file's modification time as the creation time. initialize() registers the manager and posts a
 * warning request in the user's language. Incoming answers replace the in-memory state, and
 * produceWarnings replays that state to new subscribers as a non-remote answer.
 */
package be.galsavo.kmi.meteo.common.managers;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetWarnings;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetWarnings;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.Alert;

import com.sellevex.toolkit.twig.Twig;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AlertManager {

    private static final String FILE_NAME = "warningList.dat";
    private static final String FOLDER_NAME = "warnings";
    private static final File sWarningFolder = new File(FileManager.getRootFolder() + File.separator + FOLDER_NAME);

    private static AlertManager sSharedInstance;

    private DateTime mCreationDateTime;

    private List<Alert> mWarningList;

    private AlertManager() {
        File warningFile = FileManager.getInstance().getFile(sWarningFolder, FILE_NAME);
        // When getFile returns null, the creation time falls back to now.
        mCreationDateTime = warningFile != null ? new DateTime(warningFile.lastModified()) : DateTime.now();
        // The stored object is cast to ArrayList<Alert>, so the file must hold that type.
        mWarningList = (ArrayList<Alert>) FileManager.getInstance().readFromFile(sWarningFolder, FILE_NAME);
    }

    private void cacheWarning(List<Alert> warnings) {
        Twig.i("ForeCastManager", "Caching warnings");
        // The list is copied into a new ArrayList before writing, so the saved object has the
        // concrete type that the constructor casts back to.
        FileManager.getInstance().updateFile(new File(sWarningFolder + File.separator + FILE_NAME), new ArrayList<>(warnings));
    }

    public static AlertManager getInstance() {
        if(sSharedInstance == null) {
            sSharedInstance = new AlertManager();
        }
        return sSharedInstance;
    }

    public void clearWarnings() {
        FileManager.getInstance().recursiveDelete(sWarningFolder);
    }

    public void initialize() {
        BusProvider.getBus().register(this);
        String language = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();
        BusProvider.getBus().post(new EventGetWarnings(language));
    }

    @Subscribe
    public void onWarningFetch(AnswerGetWarnings event) {
        List<Alert> warningList = event.getAlerts();
        // A null alert list leaves the previous warnings and creation time untouched.
        if (warningList != null) {
            mWarningList = event.getAlerts();
            mCreationDateTime = event.getCreationDateTime();
            // Only remote answers are cached, so when the manager receives its own produced,
            // non-remote answer it does not rewrite the file.
            if(event.isRemote()) {
                cacheWarning(warningList);
            }
        }
    }

    @Produce
    public AnswerGetWarnings produceWarnings() {
        return new AnswerGetWarnings(mWarningList, false, mCreationDateTime);
    }
}
