package com.jalberia.musicvideomaker.muvid.model.enum_

/** Analytics events the app logs through ErrorReporter.logEvent. */
enum class LogEvents {
    ACT_UPDATE_APP
}
