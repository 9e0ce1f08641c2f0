package app.resource.ids.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * A view model whose work runs in its own scope; dispatcher is for the blocking parts.
 */
open class BaseViewModel : ViewModel() {
    val scope: CoroutineScope
        get() = viewModelScope

    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
