/*
 * Checks that FlagFeatureFlipItem reports the B2B feature as on only after its FeatureFlipManager
 * has been started, and that the feature stays off when the flags cannot be read or hold another
 * value. Each check builds a manager with manager(), calls start(), and then asks a new
 * FlagFeatureFlipItem. The second test sets the system property "experiment.flags" to a missing
 * file and then to a temporary file, and the @After hook clears it.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.identity.UserIdProvider
import config.EnvironmentConfig
import experiment2.ExperimentConfiguration
import experiment2.FeatureFlipManager
import experiment2.FlagFeatureFlipItem
import experiment2.start
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The id is fixed, so every manager built here asks for flags as the same user.
     */
    private val users = object : UserIdProvider { override suspend fun getUserId() = "1700000000000111111" }

    // as AppComponent's createFeatureFlipManager builds it; staging reads the staging key's instance
    private fun manager(staging: Boolean) =
        FeatureFlipManager(context, ExperimentConfiguration(), EnvironmentConfig(staging = staging), users, Dispatchers.IO)

    /**
     * Clears the property after each test, so a path set in one test does not carry into the next.
     */
    @After fun flagsFile() { System.clearProperty("experiment.flags") }

    @Test
    fun theB2BFlagIsReadFromTheFlagStandIn() = runBlocking {
        val manager = manager(staging = false)
        // Nothing has been read before start(), so the flag is off; after start() a new item on
        // the same manager gives true.
        assertFalse(FlagFeatureFlipItem(manager).isB2BActive())
        manager.start()
        assertTrue(FlagFeatureFlipItem(manager).isB2BActive())
    }

    @Test
    fun aFailedFetchOrAnyOtherValueLeavesTheFlagOff() = runBlocking {
        // No file of this name is created, so the fetch has nothing to read and the flag must stay
        // off.
        System.setProperty("experiment.flags", "missing-flags.json")
        manager(staging = true).let { it.start(); assertFalse(FlagFeatureFlipItem(it).isB2BActive()) }
        // The key is present, but its value is "off", which must not count as on either.
        val file = File.createTempFile("flags", ".json").apply { writeText("""{"b2b-feature": {"value": "off"}}""") }
        System.setProperty("experiment.flags", file.path)
        manager(staging = true).let { it.start(); assertFalse(FlagFeatureFlipItem(it).isB2BActive()) }
    }
}
