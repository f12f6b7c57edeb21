/*
 * Click listener bound to one grid item: it keeps the holder and the item's position and, on
 * click, asks ManagerZhanDianActivity to delete that position from the holder's activity.
 */
package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.ManagerZhanDianActivity;

public class ManagerZhanDianItemClickListener implements View.OnClickListener{

    public final ManagerZhanDianActivity.ManagerZhanDianHolder holder;
    public final int position;
    public ManagerZhanDianItemClickListener(ManagerZhanDianActivity.ManagerZhanDianHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(final View v) {
        ManagerZhanDianActivity.deleteItem(holder.activity, position);
    }
}
