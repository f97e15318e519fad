/*
 * Item move callback by position, plus view-holder selection and clear hooks.
 */
package com.aldevia.main.adapters.base;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);


    interface ItemTouchHelperViewHolder {

        void onItemSelected();

        void onItemClear();
    }

}
