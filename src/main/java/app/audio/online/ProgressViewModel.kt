/*
 * Holds one integer LiveData progress value that starts at zero.
 */
package app.audio.online

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProgressViewModel : ViewModel() {
    var progress = MutableLiveData(0)

}
