/*
 * Hosts the onboarding welcome screen in Compose and opens the B2B dialog sheet when the view
 * model emits a loading-start event. onCreate registers a fragment attach listener, subscribes to
 * view model events and sets the content. onDestroy removes that listener. New intents go to
 * AppsFlyer deep linking. Subclasses supply finishOnboarding, which the dismiss and mark-seen
 * actions call to end the flow.
 */
package app.b2b

import android.content.Intent
import ui.theme.colors.wrapTheme
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.appsflyer.AppsFlyerLib
import com.evrobex.library.coach.ui.b2b.B2BOnboardingViewModel
import app.suite.ui.B2BDialogFragment
import app.suite.ui.Origin
import app.suite.ui.LoadingEvent
import app.viewmodel.observeEvents

abstract class B2BOnboardingActivity : BaseOnboardingActivity() {
    internal val viewModel: B2BOnboardingViewModel by viewModels()
    private val backStackListener = BackStackListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addFragmentOnAttachListener(backStackListener)
        viewModel.observeEvents(this) { action ->
            if (action is LoadingEvent.Start) {
                // The event's code is passed with Origin.Deeplink. The tag is the same one
                // OnboardingOriginHandler uses for the welcome-screen path.
                B2BDialogFragment.newInstance(action.code, Origin.Deeplink)
                    .show(supportFragmentManager, "B2BOnboardFragment")
            }
        }
        setContent {
            wrapTheme {
                OnboardingContentComposable(this@B2BOnboardingActivity)()
            }
        }
    }

    override fun onDestroy() {
        supportFragmentManager.removeFragmentOnAttachListener(backStackListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
           // Inside apply, `context` resolves on the tracker first and falls back to the activity.
           viewModel.appsFlyerDeeplinkProvider.tracker.apply {
                AppsFlyerLib.getInstance().performOnDeepLinking(intent, context)
            }
        }
    }
    abstract fun finishOnboarding()
}
