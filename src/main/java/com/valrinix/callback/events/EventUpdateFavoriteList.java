/*
 * Carries no fields; receivers react to its class alone.
 */
package com.valrinix.callback.events;

public class EventUpdateFavoriteList {


    public EventUpdateFavoriteList() {
    }
}
