/*
 * A row of two name labels, each bound to a XiangZhen; tapping a label opens XiangZhenZdActivity
 * for that item, passing it in the intent bundle. A missing item hides its label.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.XiangZhen;
import com.rk.android.dongchangfu.ui.service.ecological.XiangZhenZdActivity;

public class XiangZhenItemView extends LinearLayout implements View.OnClickListener {

    public Activity activity;

    public TextView leftNameView;
    public TextView rightNameView;

    public XiangZhen leftZhen;
    public XiangZhen rightZhen;

    public XiangZhenItemView(Context context) {
        super(context);
    }

    /**
     * A null item does nothing; otherwise the item goes under "entity_key" and the parent activity
     * builds the intent, starts it and sets the slide transition, so activity must have a parent.
     */
    public final void openDetail(XiangZhen zhen){
        if(zhen == null){
            return;
        }

        Intent intent = new Intent();
        intent.setClass(activity.getParent(), XiangZhenZdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity_key", zhen);
        intent.putExtras(bundle);
        activity.getParent().startActivity(intent);
        activity.getParent().overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void onClick(View v) {
        // The view id tells the two labels apart, since one listener serves both.
        if(v.getId() == R.id.tvName1){
            openDetail(leftZhen);
        }else if(v.getId() == R.id.tvName2){
            openDetail(rightZhen);
        }

    }

    public XiangZhenItemView(Activity activity, XiangZhen leftZhen, XiangZhen rightZhen){
        super(activity.getApplicationContext());
        this.activity = activity;
        this.leftZhen = leftZhen;
        this.rightZhen = rightZhen;

        LayoutInflater vi = LayoutInflater.from(this.activity);
        View view= vi.inflate(R.layout.xz_item_view, this, true);

        leftNameView = (TextView)view.findViewById(R.id.tvName1);
        rightNameView = (TextView)view.findViewById(R.id.tvName2);
        leftNameView.setOnClickListener(this);
        rightNameView.setOnClickListener(this);

        // INVISIBLE keeps the label's space so the other label stays in its column; openDetail
        // also ignores the null item.
        if(this.leftZhen != null){
            leftNameView.setVisibility(View.VISIBLE);
            leftNameView.setText(this.leftZhen.getNameStr());
        }else{
            leftNameView.setVisibility(View.INVISIBLE);
        }

        if(this.rightZhen != null){
            rightNameView.setVisibility(View.VISIBLE);
            rightNameView.setText(this.rightZhen.getNameStr());
        }else{
            rightNameView.setVisibility(View.INVISIBLE);
        }

    }
}
