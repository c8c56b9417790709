package app.suite.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.b2b.code.B2BCodeSendingViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import suite.B2BDialogFragmentInjector

/** The sheet where a company code is entered, opened with a code to prefill and its origin. */
class B2BDialogFragment : DialogFragment() {
    internal lateinit var sendingCodeFactory: B2BCodeSendingViewModel.Factory

    /** What its host does once the sheet's flow ends (the onboarding ends with it: BackStackListener). */
    var onClose: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component sets sendingCodeFactory before the sheet is shown.
        (FragmentComponentManager(this).generatedComponent() as B2BDialogFragmentInjector).injectB2BDialogFragment(this)
    }

    companion object {
        fun newInstance(code: String?, origin: Origin) = B2BDialogFragment().apply {
            arguments = bundleOf("code" to code, "origin" to origin.name)
        }
    }
}
