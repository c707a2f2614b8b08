/*
 * Event holding only an int id, not the Radio object.
 */
package com.valrinix.callback.events;

public class EventPlayRadioById {
    public int id;

    public EventPlayRadioById(int id) {
        this.id = id;
    }
}
