/*
 * Carries no data; its class alone identifies the event posted.
 */
package com.valrinix.callback.events;

public class EventBusStopRadio {
    public EventBusStopRadio() {
    }
}
