/*
 * Opens a B2B dialog fragment for the given code and origin, using the activity's fragment manager
 * and the shared tag.
 */
package app.b2b

import app.suite.ui.B2BDialogFragment
import app.suite.ui.Origin

class OnboardingOriginHandler(
    private val activity: B2BOnboardingActivity
) : (String?, Origin) -> Unit {
    override fun invoke(code: String?, origin: Origin) {
        B2BDialogFragment.newInstance(code, origin)
            .show(activity.supportFragmentManager, "B2BOnboardFragment")
    }
}
