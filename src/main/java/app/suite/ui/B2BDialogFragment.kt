package app.suite.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ui.theme.colors.wrapTheme
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.b2b.code.B2BCodeSendingViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import suite.B2BDialogFragmentInjector

/**
 * The sheet where a company code is entered, opened with a code to prefill and its origin: the code
 * screen first, then, once the server accepts a code, the suite's presentation ("suite_presentation"),
 * whose Got it ends the sheet's flow.
 */
class B2BDialogFragment : DialogFragment() {
    internal lateinit var sendingCodeFactory: B2BCodeSendingViewModel.Factory

    /** What its host does once the sheet's flow ends (the onboarding ends with it: BackStackListener). */
    var onClose: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component sets sendingCodeFactory before the sheet is shown.
        (FragmentComponentManager(this).generatedComponent() as B2BDialogFragmentInjector).injectB2BDialogFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val code = requireArguments().getString("code")
            val origin = Origin.valueOf(requireArguments().getString("origin")!!)
            setContent {
                wrapTheme {
                    val navController = rememberNavController()
                    NavHost(navController, startDestination = "send_code") {
                        composable("send_code") { ViewModelContent(sendingCodeFactory, code, navController, origin)(it) }
                        composable("suite_presentation") { B2BSuiteContent(onDismiss = { onClose?.invoke() ?: dismiss() })(it) }
                    }
                }
            }
        }

    companion object {
        fun newInstance(code: String?, origin: Origin) = B2BDialogFragment().apply {
            arguments = bundleOf("code" to code, "origin" to origin.name)
        }
    }
}
