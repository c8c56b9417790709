package app.viewmodel

import androidx.lifecycle.ViewModel

/** Builds a view model whose dependencies the app's component supplies. */
interface ViewModelFactory<VM : ViewModel> {
    fun create(): VM
}
