/*
 * Dismisses the dialog fragment passed in as sheet, then finishes onboarding on the activity.
 * Because it is a no-argument function, it can be passed directly as a callback.
 */
package app.b2b

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.suite.ui.B2BDialogFragment

class DismissSheetAction(
    private val sheet: Fragment,
    private val activity: B2BOnboardingActivity
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if sheet is not a B2BDialogFragment.
        val fragment = sheet as B2BDialogFragment
        val dialog = fragment.dialog
        if (dialog is BottomSheetDialog) {
            // Makes sure the sheet behavior exists before dismissing
            dialog.behavior
        }
        fragment.dismiss()
        activity.finishOnboarding()
    }
}
