/*
 * Event holding one Radio in a public field set by its constructor.
 */
package com.valrinix.callback.events;

import com.valrinix.data.db.entity.Radio;

public class EventPlayRadio {

    public Radio radio;


    public EventPlayRadio(Radio radio) {
        this.radio = radio;

    }
}
