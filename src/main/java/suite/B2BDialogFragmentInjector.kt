package suite

import app.suite.ui.B2BDialogFragment

/** The fragment component's injector of [B2BDialogFragment]. */
interface B2BDialogFragmentInjector {
    fun injectB2BDialogFragment(injectee: B2BDialogFragment)
}
