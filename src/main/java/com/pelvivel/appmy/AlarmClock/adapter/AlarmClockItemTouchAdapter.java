/*
 * Declares one callback that receives the position of a dismissed item.
 */
package com.pelvivel.appmy.AlarmClock.adapter;

public interface AlarmClockItemTouchAdapter {

    void onItemDismiss(int toPosition);
}
