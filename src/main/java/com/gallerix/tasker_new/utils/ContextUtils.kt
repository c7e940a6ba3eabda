/*
 * Resolves a string resource under a chosen locale without changing this context's own
 * configuration. Also copies plain text to the system clipboard and confirms it with a toast.
 */
package com.gallerix.tasker_new.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast

import java.util.Locale

/**
 * Returns the string resource resolved for the given locale.
 */
fun Context.getLocalizedString(resId: Int, vararg args: Any, locale: Locale = Locale.getDefault()): String {
    // The locale is set on a copy of the configuration, so the override lives only in the
    // temporary context created below.
    val conf = Configuration(resources.configuration)
    conf.setLocale(locale)
    return createConfigurationContext(conf).getString(resId, *args)
}

fun Context.copyToClipboard(txt: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "shareable_text" is only the clip's label; the copied content is txt.
    val clip = ClipData.newPlainText("shareable_text", txt)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, "COPIED TO CLIPBOARD", Toast.LENGTH_LONG)
        .show()
}
