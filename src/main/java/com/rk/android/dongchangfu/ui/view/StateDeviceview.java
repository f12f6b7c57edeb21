/*
 * Wraps a ListView that shows StateList entries through DeviceListAdapter, which also receives the
 * Activity, handler and filter string given to the constructor. The Activity constructor inflates
 * the layout into this view and builds the adapter at once.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.StateList;

import java.util.ArrayList;
import java.util.List;

import adapter2.DeviceListAdapter;

public class StateDeviceview  extends LinearLayout {
    public ListView listView;
    public Activity activity;
    public List<StateList> stateList;
    public String filter;
    public Handler handler;
    public StateDeviceview (Context context) {
        super(context);
    }

    public StateDeviceview(Activity activity, Handler handler, List<StateList> stateList, String filter) {
        this(activity.getApplicationContext());
        this.activity=activity;
        this.handler=handler;
        this.stateList=stateList;
        this.filter=filter;
        LayoutInflater factory = LayoutInflater.from(this.activity);
        View v = factory.inflate(R.layout.pop_list_view_match, this, true);
        listView=(ListView)v.findViewById(R.id.listView);
        // A null list is replaced with an empty one, so the adapter always gets a list object.
        if(this.stateList==null){
            this.stateList=new ArrayList<>();
        }
        listView.setAdapter(new DeviceListAdapter(this.activity,this.handler,this.stateList,this.filter));
    }
}
