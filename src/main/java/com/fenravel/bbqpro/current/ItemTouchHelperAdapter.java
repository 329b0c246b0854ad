/*
 * Declares the callbacks a list adapter implements to react when its rows are dragged, swiped,
 * selected or released, each identified by ViewHolder.
 */
package com.fenravel.bbqpro.current;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);
    void onItemClear(RecyclerView.ViewHolder viewHolder);

    void onItemSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder);
}
