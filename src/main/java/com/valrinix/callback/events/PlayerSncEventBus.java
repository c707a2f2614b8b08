package com.valrinix.callback.events;

/**
 * Asks HomeActivity to act on the player: 0 and 1 toggle play/pause, 2 plays the next item and 3
 * the previous one.
 */
public class PlayerSncEventBus {

    private final int message;

    public PlayerSncEventBus(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
