/*
 * Holds the selected locale for the language screen; it is null until set.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings.appLanguage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale

class AppLanguageViewModel : ViewModel() {
    val currentLocale = MutableLiveData<Locale?>(null)
}
