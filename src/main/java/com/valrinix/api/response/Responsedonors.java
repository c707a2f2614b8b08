/*
 * Holds a nullable Boolean status together with a Partner as a plain mutable pair. The constructor
 * sets both fields, each field has a getter and a setter, and toString prints both.
 */
package com.valrinix.api.response;

import com.valrinix.data.model.Partner;

public class Responsedonors {

    private Boolean status;
    private Partner partner;

    @Override
    public String toString() {
        return "Responsedonors{" +
                "status=" + status +
                ", partner=" + partner +
                '}';
    }

    public Responsedonors(Boolean status, Partner partner) {
        this.status = status;
        this.partner = partner;
    }

    /**
     * Returns the boxed value, so it is null when constructed or set with null.
     */
    public Boolean isStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }
}
