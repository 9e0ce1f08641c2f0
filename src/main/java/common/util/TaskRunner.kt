package common.util

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread, at once or after a delay; they may touch views.
 */
class TaskRunner private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun interface ScheduledTask {
        fun run()
    }

    fun execute(runnable: ScheduledTask) {
        handler.post { runnable.run() }
    }

    fun executeDelayed(runnable: ScheduledTask, delayMillis: Int) {
        handler.postDelayed({ runnable.run() }, delayMillis.toLong())
    }

    companion object {
        private val instance = TaskRunner()

        @JvmStatic
        fun getInstance(): TaskRunner = instance
    }
}
