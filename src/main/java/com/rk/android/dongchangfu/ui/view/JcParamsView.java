/*
 * A LinearLayout that inflates the popup list layout and shows a list of JcParam entries through a
 * PopupListAdapter. The adapter gets the activity, the handler and the type string given to the
 * constructor.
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
import com.rk.android.dongchangfu.entity.ecological.JcParam;

import java.util.ArrayList;
import java.util.List;

import adapter2.PopupListAdapter;

public class JcParamsView extends LinearLayout {
    public Activity activity;
    public ListView listView;
    public Handler handler;
    public List<JcParam> params;
    public String paramType;

    public JcParamsView(Context context) {
        super(context);
    }

    public JcParamsView(Activity hostActivity, Handler paramHandler, List<JcParam> paramList, String type) {
        this(hostActivity.getApplicationContext());
        activity = hostActivity;
        handler = paramHandler;
        params = paramList;
        paramType = type;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_list_view, this, true);
        listView = (ListView) popupView.findViewById(R.id.listView);
        // A null list is replaced by an empty one, so the adapter always gets a list to show, even
        // an empty one.
        if (params == null) {
            params = new ArrayList<JcParam>();
        }
        listView.setAdapter(new PopupListAdapter(activity, handler, params, paramType));
    }
}
