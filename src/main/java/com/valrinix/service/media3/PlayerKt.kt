/*
 * Builds Media3 media items from radios, episodes and recording paths, and loads them into a
 * Player. Each media item embeds the same lazily built artwork bytes. The prepareUsingTracks
 * variants convert items off the main thread, then post setMediaItems, setPlayWhenReady and
 * prepare to the player's application looper. maybePreparePlayer loads one radio first and then
 * posts the rest of the list around it, using the shared prepareInProgress flag to turn away
 * overlapping calls. The navigation helpers read the playback order, which is the shuffle order
 * when shuffle is on, so that next and previous wrap around.
 */
@file:JvmName("PlayerKt")

package com.valrinix.service.media3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.valrinix.R
import com.valrinix.app.MyApplication
import com.valrinix.data.db.QuranRepository
import com.valrinix.data.db.entity.Episode
import com.valrinix.data.db.entity.Radio
import java.io.ByteArrayOutputStream

/**
 * Set before a prepare starts and cleared in its completion callback; while it is true,
 * maybePreparePlayer answers false right away.
 */
var prepareInProgress = false

/**
 * Decoded on first access only, scaled to 160x160 and kept as PNG bytes; the bitmaps are recycled
 * once the bytes are copied out.
 */
val artwork: ByteArray by lazy {
    val bm = BitmapFactory.decodeResource(MyApplication.context.resources, R.drawable.logo_full)

    val scaled = Bitmap.createScaledBitmap(bm, 160, 160, false)
    val bos = ByteArrayOutputStream()
    scaled.compress(Bitmap.CompressFormat.PNG, 90, bos)
    val bitmapData = bos.toByteArray()
    bos.close()
    bm.recycle()
    scaled.recycle()

    bitmapData
}

val Player.currentMediaItems get() = (0 until mediaItemCount).map { getMediaItemAt(it) }

/**
 * Wraps around: with 3 unshuffled items, repeat off and index 2 current, hasNextMediaItem is false
 * but the index equals lastMediaItemIndex, so item 0 is returned.
 */
val Player.nextMediaItem
    get() = when {
        hasNextMediaItem() -> getMediaItemAt(nextMediaItemIndex)
        currentMediaItemIndex == lastMediaItemIndex -> getMediaItemAt(firstMediaItemIndex)
        else -> null
    }

/**
 * With shuffle on, this is the head of the shuffle order, or -1 for an empty timeline; without
 * shuffle it is 0 even when the playlist is empty.
 */
val Player.firstMediaItemIndex: Int
    get() = if (shuffleModeEnabled) {
        shuffledMediaItemsIndices.firstOrNull() ?: -1
    } else {
        0
    }

val Player.lastMediaItemIndex: Int
    get() = if (shuffleModeEnabled) {
        shuffledMediaItemsIndices.lastOrNull() ?: -1
    } else {
        mediaItemCount - 1
    }

/**
 * Counts a buffering player with playWhenReady set as playing, but never an idle or ended one.
 */
val Player.isReallyPlaying get() = playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && (isPlaying || playWhenReady)

/**
 * Follows getNextWindowIndex with repeat off, windowCount times from the first window, giving
 * indices in play order; a shuffle order of 2, 0, 1 yields [2, 0, 1].
 */
val Player.shuffledMediaItemsIndices: List<Int>
    get() {
        val shuffledIndices = ArrayList<Int>()
        var currentIndex = currentTimeline.getFirstWindowIndex(shuffleModeEnabled)
        if (currentIndex == C.INDEX_UNSET) return emptyList()
        for (i in 0 until currentTimeline.windowCount) {
            shuffledIndices.add(currentIndex)
            currentIndex = currentTimeline.getNextWindowIndex(currentIndex, Player.REPEAT_MODE_OFF, shuffleModeEnabled)
        }
        return shuffledIndices
    }

/**
 * Always posts, so the callback runs later even when the caller is already on the player's thread.
 */
inline fun <T : Player> T.runOnPlayerThread(crossinline callback: T.() -> Unit) = applicationLooper.post { callback() }

fun Player.isAtStartOfPlaylist() = currentMediaItemIndex == firstMediaItemIndex

/**
 * The -1 check stops an unset current index from matching a last index of -1.
 */
fun Player.isAtEndOfPlaylist() = currentMediaItemIndex != -1 && currentMediaItemIndex == lastMediaItemIndex

/**
 * Returns true only when it has wrapped to the first item itself, so the caller skips its normal
 * next.
 */
fun Player.maybeForceNext(): Boolean {
    return if (isAtEndOfPlaylist()) {
        seekTo(firstMediaItemIndex, 0)
        true
    } else false
}

/**
 * Wraps to the last item only when an item is loaded; otherwise returns false.
 */
fun Player.maybeForcePrevious(): Boolean {
    return if (isAtStartOfPlaylist()) {
        if (currentMediaItem != null) {
            seekTo(lastMediaItemIndex, 0)
            return true
        }
        return false
    } else false
}

/**
 * Acts only when nothing is loaded and no prepare is pending. Otherwise it reports false at once
 * on the caller's thread.
 */
fun Player.maybePreparePlayer(
    context: Context,
    radioPosition: Int,
    callback: (success: Boolean) -> Unit
) {
    if (!prepareInProgress && currentMediaItem == null) {
        prepareInProgress = true

        ensureBackgroundThread {
            val selectedMediaItems =
                QuranRepository.getInstance().getRadioDetailsByPosition(radioPosition)
                    ?.let { listOf(it) } ?: listOf()
            // Inside this background block, prepareUsingTracks posts its setMediaItems before
            // addRemainingMediaItems posts its inserts. The shared looper then runs them in that
            // order, so the single radio is already in place when the others are added around it.
            prepareUsingTracks(context, selectedMediaItems, 0, 0, true) {
                prepareInProgress = false
                callback(it)
            }

            val mediaItems = QuranRepository.getInstance().radioList

            // The match is made on radio.position, and its list index becomes currentIndex: with
            // positions [0, 1, 2] and radioPosition 1, item 0 goes before and item 2 after.
            if (mediaItems.size > 1 && radioPosition <= mediaItems.lastIndex) {
                mediaItems.forEachIndexed { index, radio ->
                    if (radio.position == radioPosition) {
                        addRemainingMediaItems(mediaItems.toMediaItems(context), index)
                        return@ensureBackgroundThread
                    }
                }
            }
        }
    } else {
        callback(false)
    }
}

/**
 * A null path marks a live stream played from url; otherwise the stored path is played and
 * labelled as a recording.
 */
fun Radio.toMediaItem(context: Context): MediaItem {

    val radioLabel = name ?: ""
    val streamType = if (path == null) {
        context.getString(R.string.lbl_live_stream)
    } else {
        context.getString(R.string.lbl_a_recording)
    }
    val subTitle = subTitle ?: ""

    val mData = MediaMetadata.Builder()
        .setDisplayTitle(radioLabel)
        .setTitle(radioLabel)
        .setArtist(streamType)
        .setAlbumArtist(streamType)
        .setDescription(subTitle)
        .setAlbumTitle(subTitle)
        .setIsPlayable(true)
        .setArtworkData(artwork, MediaMetadata.PICTURE_TYPE_FRONT_COVER)
        .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
        .setExtras(bundleOf("radio_id" to id))
        .build()

    return MediaItem.Builder()
        .setMediaId("radio_" + id)
        .setUri(Uri.parse(path ?: url))
        .setMediaMetadata(mData)
        .build()
}

/**
 * The title doubles as media id and extra, so two recordings with equal titles get the same media
 * id.
 */
fun toMediaItem(context: Context, path: String, title: String): MediaItem {
    val streamType = context.getString(R.string.lbl_a_recording)

    val mData = MediaMetadata.Builder()
        .setDisplayTitle(title)
        .setTitle(title)
        .setArtist(streamType)
        .setAlbumArtist(streamType)
        .setDescription(title)
        .setAlbumTitle(title)
        .setIsPlayable(true)
        .setArtworkData(artwork, MediaMetadata.PICTURE_TYPE_FRONT_COVER)
        .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
        .setExtras(bundleOf("recording_id" to title))
        .build()

    return MediaItem.Builder()
        .setMediaId("recording_" + title)
        .setUri(Uri.parse(path))
        .setMediaMetadata(mData)
        .build()
}

/**
 * The radio supplies artist and subtitle, and both ids go into the extras.
 */
fun Episode.toMediaItem(context: Context, radio: Radio): MediaItem {

    val episodeLabel = name ?: ""
    val author = radio.name ?: ""
    val subTitle = radio.subTitle ?: ""

    val mData = MediaMetadata.Builder()
        .setDisplayTitle(episodeLabel)
        .setTitle(episodeLabel)
        .setArtist(author)
        .setAlbumArtist(author)
        .setDescription(subTitle)
        .setAlbumTitle(subTitle)
        .setIsPlayable(true)
        .setArtworkData(artwork, MediaMetadata.PICTURE_TYPE_FRONT_COVER)
        .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
        .setExtras(bundleOf("radio_id" to radio.id, "episode_id" to id))
        .build()

    return MediaItem.Builder()
        .setMediaId("episode_" + id)
        .setUri(Uri.parse(path ?: url))
        .setMediaMetadata(mData)
        .build()
}

fun List<Radio>.toMediaItems(context: Context) = map { it.toMediaItem(context) }

fun List<Episode>.toMediaItems(context: Context, radio: Radio) =
    map { it.toMediaItem(context, radio) }

/**
 * An empty list posts false. An out-of-range startIndex falls back to 0 but keeps startPositionMs,
 * so 3 tracks with startIndex 5 start item 0. True is reported once prepare() has been called, not
 * when playback is ready.
 */
fun Player.prepareUsingTracks(
    context: Context,
    tracks: List<Radio>,
    startIndex: Int = 0,
    startPositionMs: Long = 0,
    play: Boolean = false,
    callback: ((success: Boolean) -> Unit)? = null
) {

    if (tracks.isEmpty()) {
        applicationLooper.post {
            callback?.invoke(false)
        }
        return
    }

    ensureBackgroundThread {
        val mediaItems = tracks.toMediaItems(context)

        applicationLooper.post {
            if (startIndex >= 0 && startIndex <= mediaItems.size - 1) {
                setMediaItems(mediaItems, startIndex, startPositionMs)
            } else {
                setMediaItems(mediaItems, 0, startPositionMs)
            }

            setPlayWhenReady(play)
            prepare()

            callback?.invoke(true)
        }
    }
}

/**
 * A null or blank path posts false without touching the player.
 */
fun Player.prepareUsingTracks(
    context: Context,
    path: String?,
    title: String,
    play: Boolean = false,
    callback: ((success: Boolean) -> Unit)? = null
) {

    if (path == null || path.isBlank()) {
        applicationLooper.post {
            callback?.invoke(false)
        }
        return
    }

    ensureBackgroundThread {
        val mediaItem = toMediaItem(context, path, title)

        applicationLooper.post {
            setMediaItems(listOf(mediaItem), 0, 0)

            setPlayWhenReady(play)
            prepare()

            callback?.invoke(true)
        }
    }
}

/**
 * Follows the same empty-list, index fallback and callback rules as the radio variant.
 */
fun Player.prepareUsingTracks(
    context: Context,
    radio: Radio,
    tracks: List<Episode>,
    startIndex: Int = 0,
    startPositionMs: Long = 0,
    play: Boolean = false,
    callback: ((success: Boolean) -> Unit)? = null
) {

    if (tracks.isEmpty()) {
        applicationLooper.post {
            callback?.invoke(false)
        }
        return
    }

    ensureBackgroundThread {
        val mediaItems = tracks.toMediaItems(context, radio)

        applicationLooper.post {
            if (startIndex >= 0 && startIndex <= mediaItems.size - 1) {
                setMediaItems(mediaItems, startIndex, startPositionMs)
            } else {
                setMediaItems(mediaItems, 0, startPositionMs)
            }

            setPlayWhenReady(play)
            prepare()

            callback?.invoke(true)
        }
    }
}

// Adds the items before and after the current one around the already prepared item
fun Player.addRemainingMediaItems(mediaItems: List<MediaItem>, currentIndex: Int) {
    if (mediaItems.isEmpty()) return

    // Items before the current one; the item at currentIndex itself is already in the player and
    // is skipped.
    val firstMediaItems = mediaItems.take(currentIndex)

    val lastIndex = mediaItems.lastIndex - currentIndex
    if (lastIndex < 0) return

    // For 5 items and currentIndex 2, lastIndex is 2, so items 3 and 4 are taken.
    val lastMediaItems = mediaItems.takeLast(lastIndex)

    // Order matters. Inserting the leading items first leaves the player as [0, 1, current], so
    // the trailing items belong at currentIndex + 1.
    applicationLooper.post {
        addMediaItems(
            0,
            firstMediaItems
        )

        addMediaItems(
            currentIndex + 1,
            lastMediaItems
        )
    }
}

/**
 * Starts a new thread only from the main thread; from any other thread the callback runs inline
 * and synchronously.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}

/**
 * Because isReallyPlaying counts playWhenReady, a buffering player is paused rather than played.
 */
fun Player.togglePlayback() {
    if (isReallyPlaying) pause()
    else play()
}

fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * Creates a new Handler on each call and returns whether the message was queued.
 */
fun Looper.post(callback: () -> Unit) = Handler(this).post { callback() }
