/*
 * Event holding a Category in a public field named radioStation, set by its constructor.
 */
package com.valrinix.callback.events;

import com.valrinix.data.db.entity.Category;

public class EventopenStationDetailsFragment {

    public Category radioStation;


    public EventopenStationDetailsFragment(Category radioStation) {
        this.radioStation = radioStation;

    }
}
