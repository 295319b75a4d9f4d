/*
 * Shows a list of app languages and lets the user pick one. The rows come from the binding: four
 * locales when BuildConfigUtils.isIrm() is true, otherwise only the Dutch row. onCreate seeds the
 * activity-scoped view model with the current locale, reduced to its language. onCreateView binds
 * the layout, labels the rows, observes the locale to move the check mark, and wires the row
 * clicks. A click writes the chosen locale to the view model, which re-checks the rows, passes it
 * to UserLocaleManager and reapplies the theme.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings.appLanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import be.galsavo.kmi.meteo.R
import be.galsavo.kmi.meteo.common.managers.ThemeManager
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils
import be.galsavo.kmi.meteo.databinding.MtoFragmentAppLanguageBinding
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class AppLanguageFragment : MenuFragment() {
    private lateinit var binding: MtoFragmentAppLanguageBinding
    /**
     * Scoped to the activity rather than the fragment, so the selected locale outlives this
     * fragment's view.
     */
    private val viewModel: AppLanguageViewModel by lazy { ViewModelProvider(requireActivity())[AppLanguageViewModel::class.java] }
    /**
     * Built on each access because it reads binding, so it must not be accessed before onCreateView assigns it.
     */
    private val localeMap: Map<Locale, LocaleView> get() = run {
        if (BuildConfigUtils.isIrm()) mapOf(
            Locale.ENGLISH to LocaleView(binding.containerEnglish, binding.labelEnglish, binding.iconCheckEnglish),
            Locale.FRENCH to LocaleView(binding.containerFrench, binding.labelFrench, binding.iconCheckFrench),
            UserLocaleManager.sNederlands to LocaleView(binding.containerDutch, binding.labelDutch, binding.iconCheckDutch),
            Locale.GERMAN to LocaleView(binding.containerGerman, binding.labelGerman, binding.iconCheckGerman)
        ) else {
            mapOf(UserLocaleManager.sNederlands to LocaleView(binding.containerDutch, binding.labelDutch, binding.iconCheckDutch))
        }
    }

    private fun attachListeners() {
        localeMap.forEach { (locale, view) ->
            view.container.setOnClickListener {
                // Setting the value fires the observer from attachObservers, which moves the check
                // mark to this row.
                viewModel.currentLocale.value = locale
                UserLocaleManager.getInstance().moveLocale(requireContext(), locale, 0)
                applyTheme(ThemeManager.getInstance().getTheme().resolve())
            }
        }
    }

    private fun attachObservers() {
        // Tied to viewLifecycleOwner, so the observer stops with the view. For example, a value of
        // fr checks only the French row, and null checks none.
        viewModel.currentLocale.observe(viewLifecycleOwner) { currentLocale ->
            localeMap.forEach { (locale, view) ->
                view.setChecked(locale == currentLocale)
            }
        }
    }

    // A locale with a country, such as nl-BE, is shown as the app's locale for its language
    private fun Locale.coerce(): Locale = Locale(language)


    /**
     * Labels each row with the language's name in that language: Locale.GERMAN gives "Deutsch",
     * and French "français" is capitalized to "Français".
     */
    private fun initView() {
        localeMap.forEach { (locale, view) ->
            view.setLabel(StringUtils.capitalize(locale.getDisplayLanguage(locale)))
            // Only rows that are keys of localeMap are made visible here.
            view.container.isVisible = true
        }
    }

    override fun applyTheme(theme: ThemeManager.Theme) {
        binding.rootFragmentAppLanguage.setBackgroundResource(theme.backgroundColor)
    }

    override fun getScreenTitle(): String = getString(R.string.mto_settings_languages)

    override fun getLayoutResId(): Int = R.layout.mto_fragment_app_language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again on each creation and resets the selection to the manager's locale. For
        // example, fr-BE coerces to fr, which equals Locale.FRENCH, so the French row gets the
        // check.
        viewModel.currentLocale.value = UserLocaleManager.getInstance().currentLocale.coerce()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            // The binding must be assigned before the three calls below, because each one reads
            // localeMap, which reads binding.
            binding = MtoFragmentAppLanguageBinding.bind(it)
            initView()
            attachObservers()
            attachListeners()
        }
    }

    companion object {
        fun newInstance(): AppLanguageFragment = AppLanguageFragment()
    }
}
