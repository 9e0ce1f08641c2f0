/*
 * Stand-in for androidx.lifecycle's ViewModel and viewModelScope (served only as AARs here): a
 * view model with a coroutine scope on the main thread.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class ViewModel {
    internal var coroutineScope: CoroutineScope? = null
}

val ViewModel.viewModelScope: CoroutineScope
    get() = coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { coroutineScope = it }
