/*
 * Drives B2BCodeSendingViewModel directly against the local B2B server, through a length error, a
 * valid code and a refused send. Tracking events are recorded by name. A polling helper pumps the
 * main looper until each expected state appears.
 */
package com.evrobex.android.yogacoach

import android.app.Application
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.b2b.code.B2BCodeSendingViewModel
import app.suite.ui.Origin
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tracking.EventChannel
import tracking.TrackingEvent
import uistate.ErrorText

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class CodeSendingViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() = ContentStandIn.ensureB2BRunning()
    }

    @Test
    fun aTooLongCodeIsInvalidAndACodeTheServerRefusesShowsTheInvalidAccountError() {
        val context: Application = ApplicationProvider.getApplicationContext()
        // Only event names are kept, so the check below compares names alone.
        val events = mutableListOf<String>()
        // built as the app's fragment component builds it, from the settings entry
        val model = B2BCodeSendingViewModel(context, ContentStandIn.b2bManager(context), null, NavHostController(context), Origin.Settings,
            object : EventChannel { override fun send(event: TrackingEvent) { events += event.name } })
        // Polls up to 500 times, idling the main looper and sleeping 10 ms, about 5 s, and stops
        // once check holds; it never fails on its own, so the assertions after it do.
        fun settle(check: () -> Boolean) = repeat(500) { if (!check()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }

        model.onCodeChanged("ABCDEF")
        settle { model.uiState.value.errorText.hasError }
        assertEquals(ErrorText("This code is not valid", true), model.uiState.value.errorText)
        model.onCodeChanged("ABCDE")
        settle { !model.uiState.value.errorText.hasError }
        // Only the five-character code produced an event; the six-character one sent none.
        assertEquals(listOf("b2b_code_complete"), events)

        model.onSendCodeClick()
        settle { model.uiState.value.errorText.hasError }
        assertEquals(ErrorText("This account is not valid", true), model.uiState.value.errorText)
        // After the server's refusal, loading is off again and the account error is shown.
        assertEquals(false, model.uiState.value.isLoading)
    }
}
