/*
 * Builds one collapsible area row: the header shows the item's area name and the body is filled
 * with XiangZhenItemView rows holding two XiangZhen each, the last row holding one with null when
 * the count is odd. Clicking the header toggles the body between shown and gone and swaps the
 * arrow icon to match.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.XiangZhen;
import com.rk.android.dongchangfu.entity.ecological.XiangZhenItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 乡镇
 */
public class XzItemView extends LinearLayout implements View.OnClickListener{

    public Activity activity;
    public XiangZhenItem item;
    public TextView areaText;
    public LinearLayout xiangZhenContainer;
    public ImageView arrowIcon;

    /**
     * Gives an empty view; only the two-argument constructor inflates the layout and fills data.
     */
    public XzItemView(Context context) {
        super(context);
    }

    public XzItemView(Activity activity, XiangZhenItem item){
        // The view itself gets the application context while the layout is inflated with the
        // activity.
        this(activity.getApplicationContext());
        this.activity = activity;
        this.item = item;
        // Attached to this view, so the returned view is this layout and the lookups below search
        // its children.
        View view = LayoutInflater.from(activity).inflate(R.layout.xiang_zhen_item,this,true);
        areaText = (TextView) view.findViewById(R.id.tvArea);
        xiangZhenContainer = (LinearLayout) view.findViewById(R.id.llXzItem);
        LinearLayout llArea = (LinearLayout) view.findViewById(R.id.llArea);
        llArea.setOnClickListener(this);
        arrowIcon = (ImageView) view.findViewById(R.id.ivJianTou);


        // init data
        if (item != null){
            areaText.setText(item.getArea());
            // Clears the body before filling so only rows for this item are present.
            xiangZhenContainer.removeAllViews();
            if (item.getXiangZhens() != null && item.getXiangZhens().size() != 0){
                List<XiangZhen> list = new ArrayList<>();
                for (XiangZhen xz : item.getXiangZhens()){
                    // Null entries are skipped and take no slot: [A, null, B, C] gives a row (A,
                    // B) and then C alone.
                    if (xz == null){

                    }else{
                        list.add(xz);
                        if (list.size() == 2){
                            XiangZhenItemView xzItemView = new XiangZhenItemView(activity, list.get(0),list.get(1));
                            xiangZhenContainer.addView(xzItemView);
                            // Emptied after each pair so the next two entries start a new row.
                            list.clear();
                        }
                    }
                }

                // At most one entry can be left over, since the list is emptied whenever it
                // reaches two.
                if (list.size() == 1){
                    XiangZhenItemView xzItemView = new XiangZhenItemView(activity, list.get(0),null);
                    xiangZhenContainer.addView(xzItemView);
                }

            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llArea:
                // Any state other than GONE counts as open, so the first click depends on the
                // visibility the layout starts with.
                if (xiangZhenContainer.getVisibility() == View.GONE){
                    xiangZhenContainer.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(R.drawable.ico_up);
                }else{
                    xiangZhenContainer.setVisibility(View.GONE);
                    arrowIcon.setImageResource(R.drawable.ico_down);

                }
                break;
        }
    }
}
