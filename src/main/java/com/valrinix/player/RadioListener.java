package com.valrinix.player;

/**
 * The interface for callback
 */
public interface RadioListener {

    /**
     * Called when the radio begin to play
     */
    public void onRadioLoading();

    /**
     * Called when the radio has successfully started streaming
     */
    public void onRadioConnected();

    /**
     * Event called when the radio was just stop
     */
    public void onRadioStopped();

    /**
     * Event called when a new Metadata is received
     * @param key metadata tag
     * @param value metadata value
     */
    public void onMetaDataReceived(String key, String value);
    /**
     * Undocumented; implementers must still provide it.
     */
    public void onRadioStarted();

    /**
     * Carries no cause, so listeners learn only that playback failed.
     */
    public void onError();
}
