/*
 * Checks the B2B suite list built from the sibling apps' provider configs. A sibling counts as
 * installed when the package manager knows a provider for its authority; only the fitness provider
 * is registered here through Robolectric's shadow. The view model lists the siblings in config
 * order, each installed or not, and then this app, Yoga, with its button hidden.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import android.content.pm.ProviderInfo
import androidx.test.core.app.ApplicationProvider
import app.category.Category
import app.provider.ProviderConfig
import coach.teams.ButtonState
import com.evrobex.library.coach.ui.b2b.presentation.B2BSuitePresentationViewModel
import kotlinx.coroutines.runBlocking
import managers.B2BAppsSuiteManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import yoga.coaches.CoachTypeRegistry

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class SuitePresentationTest {
    @Test
    fun theSuiteListsTheSiblingAppsInstalledOrNotThenThisApp() = runBlocking {
        val context: Application = ApplicationProvider.getApplicationContext()
        val fitness = context.getString(R.string.coachsuite_fitness_authority)
        // Only the fitness authority gets a provider in the shadow package manager, which is what
        // makes it the one installed sibling.
        shadowOf(context.packageManager).addOrUpdateProvider(ProviderInfo().apply { authority = fitness; packageName = "com.evrobex.android.fitnesscoach"; name = "Provider" })
        // the sibling providers as AppComponent's binding 30 lists them, each with the category its authority names
        val configs = listOf(R.string.coachsuite_fitness_authority, R.string.coachsuite_running_authority,
            R.string.coachsuite_nutri_authority, R.string.coachsuite_mental_authority).map(context::getString).map { authority ->
            ProviderConfig(context, authority, CoachTypeRegistry.coachTypesByName.entries.first { authority.contains(it.key) }.value)
        }
        val model = B2BSuitePresentationViewModel(context, B2BAppsSuiteManager(Category.Yoga, configs))
        // The order is the config order, then Category.Yoga last, with ButtonState.Hide for this
        // app itself.
        assertEquals(listOf(Category.Fitness to ButtonState.Installed, Category.Running to ButtonState.NotInstalled,
            Category.Nutrition to ButtonState.NotInstalled, Category.Mental to ButtonState.NotInstalled, Category.Yoga to ButtonState.Hide),
            model.uiState.value.apps.map { it.app to it.buttonState })
    }
}
