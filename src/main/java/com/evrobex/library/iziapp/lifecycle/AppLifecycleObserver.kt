package com.evrobex.library.iziapp.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the app is in the foreground, from the process lifecycle. Built on the main thread. */
class AppLifecycleObserver : DefaultLifecycleObserver {
    private val foreground = MutableStateFlow(false)
    val foregroundFlow: StateFlow<Boolean> = foreground

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        foreground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground.value = false
    }
}
