/*
 * Builds the state for a screen that presents a suite of related apps, once, from the suite
 * manager, and turns taps into effects that open an app's store page. Each other app gets an
 * Installed or NotInstalled button, and the current app is added last with its button hidden.
 * Titles, subtitles and package names come from CategoryResolver.
 */
package com.evrobex.library.coach.ui.b2b.presentation

import android.content.Context
import app.category.Category
import category.CategoryResolver
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import managers.B2BAppsSuiteManager
import coach.teams.B2BPresentationAppState
import presentation.B2BPresentationState
import coach.teams.ButtonState
import coach.teams.SuiteEvent
import app.viewmodel.ViewModelBase

class B2BSuitePresentationViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val b2BAppsSuiteManager: B2BAppsSuiteManager,
) : ViewModelBase<B2BPresentationState, SuiteEvent>(
    buildState(b2BAppsSuiteManager, context)
) {
    companion object {
        /**
         * Runs as the base-class constructor argument, so it must live in the companion object and
         * take the manager and context as parameters; the state is never rebuilt here, so installs
         * made after construction do not show.
         */
        private fun buildState(
            b2BAppsSuiteManager: B2BAppsSuiteManager,
            context: Context
        ): B2BPresentationState {
            val category = b2BAppsSuiteManager.category
            // current app
            val currentApp = listOf(
                B2BPresentationAppState(
                    app = category,
                    title = CategoryResolver.title(category),
                    subtitle = CategoryResolver.subtitle(b2BAppsSuiteManager.category, context),
                    buttonState = ButtonState.Hide,
                )
            )
            // With two other apps A and B, the list reads A, B, then the current app.
            return B2BPresentationState(
                // other apps, followed by the current app
                b2BAppsSuiteManager.apps().map {
                    val category = it.category
                    B2BPresentationAppState(
                        app = category,
                        title = CategoryResolver.title(category),
                        subtitle = CategoryResolver.subtitle(it.category, context),
                        buttonState = if (it.installed) ButtonState.Installed else ButtonState.NotInstalled,
                    )
                } + currentApp
            )
        }
    }

    /** Opens the store page of the tapped app. */
    fun onAppsClicked(app: Category) = sendUiEffect(SuiteEvent.OpenPlayStore(CategoryResolver.packageName(app, context)))
}
