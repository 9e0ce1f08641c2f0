/*
 * Shows toasts through GlobalApp.context, so callers need no activity; the Int overload resolves a
 * string resource first and uses the short duration.
 */
package common.utils

import android.widget.Toast
import com.jalberia.musicvideomaker.muvid.base.GlobalApp

/**
 * Short messages to the user.
 */
object ToastUtils {
    fun show(message: Int) {
        show(GlobalApp.context.getString(message))
    }

    fun show(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(GlobalApp.context, message, duration).show()
    }
}
