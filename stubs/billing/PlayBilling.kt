/*
 * Stand-in for the app store's billing service, which can't be had here: every purchase answers
 * unpaid, on the main looper as the store's answer would come.
 */
package billing

import android.os.Handler
import android.os.Looper

object PlayBilling {
    fun purchase(productId: String, onResult: (paid: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onResult(false) }
    }
}
