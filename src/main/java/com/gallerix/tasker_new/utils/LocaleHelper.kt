/*
 * Applies the chosen app language to resources and to the JVM default locale. On API 24 and up it
 * builds a new configuration context, which the caller has to use in place of the original. Below
 * that it rewrites the existing Resources in place and hands back the same context.
 * configurationContext reads the selection stored in Language, while setLanguage first records a
 * new selection and then applies it.
 */
package com.gallerix.tasker_new.utils

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import com.gallerix.tasker_new.model.enums.Language
import java.util.Locale

object LocaleHelper {

    fun configurationContext(context: Context) : Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // The context built here carries the new locale, and the original is left as the
            // caller's fallback.
            createConfigurationContext(context, Language.selectedLanguage().toString())
        else {
            updateResourcesLegacy(context, Language.selectedLanguage().toString())
            context
        }
    }

    fun setLanguage(context: Context, language: Language) =
        setLanguage(context, language.toString())

    fun setLanguage(context: Context, language: String) {
        // Clears the earlier selection before marking the new entry, so selectedLanguage then
        // returns this language.
        Language.clearSelection()
        Language[language].isSelected = true
        // On N and up the context built here is not kept, so only the default-locale change and
        // the mutated configuration outlast this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createConfigurationContext(context, language)
        else updateResourcesLegacy(context, language)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun createConfigurationContext(context: Context, language: String) : Context {
        // Language only with no country, while the legacy path below adds the country taken from
        // the Language entry.
        val locale = Locale(language)
        Locale.setDefault(locale)

        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // Forces a scale of 1, so the system font-size setting does not enlarge text under this
        // configuration.
        configuration.fontScale = 1f

        return context.createConfigurationContext(configuration)
    }

    @Suppress("deprecation")
    private fun updateResourcesLegacy(context: Context, language: String) {
        val locale = Locale(language, Language[language].country)
        Locale.setDefault(locale)

        val resources = context.resources

        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        configuration.fontScale = 1f

        // Pushes the edited configuration into the live Resources, which is the deprecated route
        // that the suppression covers.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
