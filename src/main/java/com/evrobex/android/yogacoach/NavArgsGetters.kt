/*
 * Builds a destination's argument object from a SavedStateHandle by matching the requested class
 * against a fixed set of cases; the reified helper only passes on T's class.
 */
package com.evrobex.android.yogacoach

import androidx.lifecycle.SavedStateHandle
import app.filter.ui.SessionListNavArgs
import app.sessionplayer.SessionPlayerNavArgs
import sessiondetails.SessionDetailsNavArgs
import yoga.domain.SessionType

/** The navigation arguments of a destination, read from its view model's saved state. */
inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

/**
 * The cast is unchecked, but each branch builds exactly the class it matched.
 */
@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T = when (argsClass) {
    // A missing key throws instead of yielding null, and any class not listed here throws as well.
    SessionListNavArgs::class.java -> SessionListNavArgs(
        argsContainer.get<SessionType>("type")
            ?: throw RuntimeException("'type' argument is not mandatory and not nullable but was not present!")
    )
    SessionDetailsNavArgs::class.java -> SessionDetailsNavArgs(
        argsContainer.get<String>("id")
            ?: throw RuntimeException("'id' argument is not mandatory and not nullable but was not present!")
    )
    SessionPlayerNavArgs::class.java -> SessionPlayerNavArgs(
        argsContainer.get<String>("id") ?: throw RuntimeException("'id' argument is mandatory, but was not present!")
    )
    else -> throw RuntimeException("Unknown navigation arguments class $argsClass")
} as T
