/*
 * List click callbacks: action with Boolean response, or action with position.
 */
package com.valrinix.callback;

public interface RecyclerViewClickListener {
    void recyclerViewListClickedForOneAction(int action, Boolean response);

    void recyclerViewListClicked( int action,int position);

}
