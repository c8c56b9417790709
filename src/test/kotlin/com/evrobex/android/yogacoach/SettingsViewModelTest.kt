/*
 * Tests the settings view model under the B2B variant of ContentStandIn. The model does no work
 * until observeLifecycle gives it a lifecycle owner, here a Robolectric activity. The first test
 * waits for the item list and checks its order, the B2B entry and the free-user flags. The second
 * shows that destroying the owner clears the model's scope and that a new owner sets it again.
 */
package com.evrobex.android.yogacoach

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.settings.SettingsItemType
import com.evrobex.android.yogacoach.features.settings.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class SettingsViewModelTest {
    companion object {
        /**
         * Unlike the other view model tests, this class needs the B2B setup of ContentStandIn.
         */
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureB2BRunning()
    }

    @Test
    fun aFreeUserSeesTheB2BEntryToDiscoverAndTheUpgradeText() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val model = ContentStandIn.viewModels(app).hiltViewModelMap[SettingsViewModel::class.java]!!.get() as SettingsViewModel
        // The model only starts once it observes an owner; without this line the wait below would
        // run all 300 rounds and find no items.
        model.observeLifecycle(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        repeat(300) { if (model.uiState.value.items.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        with(model.uiState.value) {
            assertEquals(listOf(SettingsItemType.B2B, SettingsItemType.TnC, SettingsItemType.Privacy, SettingsItemType.Contact, SettingsItemType.Rate), items.map { it.type })
            // The first item, the B2B entry, reads "Discover" and shows an arrow.
            assertEquals("Discover" to true, items[0].description to items[0].showArrow)
            assertEquals(Triple(true, false, "Upgrade to premium"), Triple(isFree, isB2B, upgradeCta))
        }
    }

    @Test
    fun theScreenRecreatedHandsItsNewOwnerToTheModelWhichStartsAgain() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val model = ContentStandIn.viewModels(app).hiltViewModelMap[SettingsViewModel::class.java]!!.get() as SettingsViewModel
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        model.observeLifecycle(first.get())
        // Taking the activity through pause, stop and destroy is what makes the model drop its
        // scope.
        first.pause().stop().destroy()
        assertNull(model.scope)
        // A second, fresh activity is handed to the same model instance, as happens when the
        // screen is recreated.
        model.observeLifecycle(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        assertNotNull(model.scope)
    }
}
