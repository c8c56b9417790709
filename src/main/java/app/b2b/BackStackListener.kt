package app.b2b

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.suite.ui.B2BDialogFragment

/** Once a company-code sheet of the onboarding is closed, the onboarding ends with it (DismissSheetAction). */
class BackStackListener(private val activity: B2BOnboardingActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is B2BDialogFragment) fragment.onClose = DismissSheetAction(fragment, activity)
    }
}
