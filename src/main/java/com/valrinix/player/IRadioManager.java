package com.valrinix.player;

import android.graphics.Bitmap;

import com.valrinix.data.db.entity.Radio;

/**
 * The interface Radio manager.
 */
public interface IRadioManager {

    /**
     * Connect to service.
     */
    public void connect();

    /**
     * Disconnect from service.
     */
    public void disconnect();

    /**
     * Register listener.
     *
     * @param listener the listener
     */
    public void registerListener(RadioListener listener);

    /**
     * Unregister listener.
     *
     * @param listener the listener
     */
    public void unregisterListener(RadioListener listener);

    /**
     * Update notification.
     *
     * @param notificationTheme the notification theme
     * @param radioname         the radioname
     * @param icon              the icon
     * @param appIcon           the app icon
     */
    public void updateNotification(String notificationTheme, String radioname, int icon, int appIcon);

    /**
     * Update notification.
     *
     * @param notificationTheme the notification theme
     * @param radioname         the radioname
     * @param icon              the icon
     * @param appIcon           the app icon
     */
    public void updateNotification(String notificationTheme, String radioname, int icon, Bitmap appIcon);

    /**
     * Starts the radio
     *
     * @param radio the radio
     */
    public void startRadio(Radio radio);

    /**
     * Stops the radio
     */
    public void stopRadio();

    /**
     * Sets logging.
     *
     * @param logging the logging
     */
    public void setLogging(boolean logging);

    /**
     * Gets the radio's playing state
     *
     * @return true if streaming
     */
    public boolean isPlaying();

}
