/*
 * Keeps one process-wide object that holds a future of a MediaController bound to PlaybackService,
 * plus the Player listeners meant for it. createControllerAsync reuses a pending or connected
 * future and otherwise builds another; when a new future completes on the main thread, the stored
 * listeners are attached. withController and addListener reach the controller through the getter
 * below.
 */
package com.valrinix.service.media3

import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture

/**
 * One MediaController to PlaybackService for the app. After release (destroyInstance) the next
 * createControllerAsync or withController builds a new controller and re-adds the listeners.
 */
class SimpleMediaController private constructor(context: Context) {

    /**
     * Application context, so the static instance does not keep an activity alive.
     */
    private val context = context.applicationContext
    private var controllerFuture: ListenableFuture<MediaController>? = null
    private val listeners = mutableListOf<Player.Listener>()

    /**
     * Null while connecting, after cancellation, or when the connection failed, since get() on a
     * failed future throws and runCatching turns that into null.
     */
    private val controller: MediaController?
        get() = controllerFuture?.takeIf { it.isDone && !it.isCancelled }
            ?.let { runCatching { it.get() }.getOrNull() }

    fun createControllerAsync(): ListenableFuture<MediaController> {
        controllerFuture?.let {
            // A finished future whose controller is disconnected or missing is released before a
            // new one replaces it.
            if (!it.isDone || controller?.isConnected == true) return it
            MediaController.releaseFuture(it)
        }
        val token = SessionToken(context, ComponentName(context, PlaybackService::class.java))
        val future = MediaController.Builder(context, token).buildAsync()
        controllerFuture = future
        future.addListener({
            // The identity check skips a future that was already replaced, so listeners never land
            // on a discarded controller.
            if (controllerFuture === future) controller?.let { c -> listeners.forEach { c.addListener(it) } }
        }, ContextCompat.getMainExecutor(context))
        return future
    }

    /** Runs the block on the main thread once the controller is connected; at once if it is. */
    fun withController(block: (MediaController) -> Unit) {
        val future = createControllerAsync()
        // A finished future runs block inside this call; a failed connection runs nothing.
        if (future.isDone) {
            controller?.let(block)
        } else {
            future.addListener({
                if (controllerFuture === future) controller?.let(block)
            }, ContextCompat.getMainExecutor(context))
        }
    }

    fun addListener(listener: Player.Listener) {
        listeners.add(listener)
        // Before the connection completes this attaches nothing; the listener waits in the list
        // until the future finishes.
        controller?.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
        controller?.removeListener(listener)
    }

    private fun releaseController() {
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
    }

    companion object {
        private var instance: SimpleMediaController? = null

        fun getInstance(context: Context): SimpleMediaController =
            instance ?: SimpleMediaController(context).also { instance = it }

        /**
         * Later getInstance calls build a fresh object whose listener list starts empty.
         */
        fun destroyInstance() {
            instance?.releaseController()
            instance = null
        }
    }
}
