package util

import android.app.Activity
import androidx.activity.ComponentActivity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.managers.ViewComponentManager

/** The activity that hosts this composition, or null when there is none. */
@Composable
fun findActivity(): Activity? = LocalContext.current.activity()

/** The activity that hosts the composition this composer is composing. */
@OptIn(InternalComposeApi::class)
fun Composer.findActivity(): Activity? = consume(LocalContext).activity()

private fun Context.activity(): Activity? = when (val context = this) {
    is ComponentActivity -> context
    is ViewComponentManager.FragmentContextWrapper -> context.baseContext as Activity
    else -> null
}

/** The activity component's [entryPoint], looked up for [activity]. */
fun <T : Any> entryPoint(entryPoint: Class<T>, activity: Activity): T = EntryPointAccessors.fromActivity(activity, entryPoint)
