/*
 * Wraps one language row, so the fragment sets its label and check state without touching the
 * views directly.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings.appLanguage

import android.view.View
import android.widget.TextView

class LocaleView(
    val container: View,
    private val label: TextView,
    private val checkMark: View
) {
    fun setChecked(checked: Boolean) {
        // The check mark shows through the selected state, not through visibility.
        checkMark.isSelected = checked
    }

    fun setLabel(text: String) {
        label.text = text
    }
}
