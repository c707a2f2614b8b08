package com.valrinix.callback.events;

/**
 * Posted as (2, 2) when the records on disk changed (a recording was cut, or all were deleted).
 * The subscribers read no value; the event type is the signal.
 */
public class EventBusCallback {
    public final int type;
    public final int value;

    public EventBusCallback(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
