/*
 * Each constant builds a SessionCommand from its action string with an empty extras bundle.
 */
package com.valrinix.service.media3

import android.os.Bundle
import androidx.media3.session.SessionCommand

enum class CustomCommands(action: String) {
    CLOSE_PLAYER("com.valrinix.CLOSE_PLAYER");

    val sessionCommand = SessionCommand(action, Bundle.EMPTY)
}
