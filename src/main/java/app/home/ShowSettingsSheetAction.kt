/*
 * Each call creates a new B2BDialogFragment with a null first argument and Origin.Settings. It
 * then shows the fragment through the activity's support fragment manager under a fixed tag.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import app.suite.ui.B2BDialogFragment
import app.suite.ui.Origin

class ShowSettingsSheetAction(private val fragmentActivity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        B2BDialogFragment.newInstance(null, Origin.Settings)
            .show(fragmentActivity.supportFragmentManager, "B2B_FRAGMENT_TAG")
    }
}
