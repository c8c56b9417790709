package agenda

import android.content.Context
import java.util.Locale
import logging.Logger

/** The locale the app's resources are shown in. */
fun Context.getDefaultLocale(): Locale = resources.configuration.locales[0]

fun String.log() = Logger.d(this)
