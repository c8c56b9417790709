/*
 * Once the base activity's onCreate has run, sets the activity's content to the cached navigation
 * host composable.
 */
package com.evrobex.android.yogacoach

import android.os.Bundle
import app.di.ComposableCache
import app.di.InjectedActivity
import ui.ActivityContent

class MainActivity : InjectedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityContent.setContent(this, ComposableCache.navHostContent)
    }
}
