package com.rk.android.module_fuelgas.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.module_fuelgas.R;

/**
 * 一行“名称：内容”。名称取自布局属性 itemName，内容由 setItemVal 设置，空内容显示为空。
 */
public class ContentItemView extends LinearLayout {

    public TextView tvItemName;
    public TextView tvItemVal;

    public ContentItemView(Context context) {
        this(context, null);
    }

    public ContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        tvItemName = new TextView(context);
        tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvItemName.setTextColor(Color.parseColor("#666666"));
        addView(tvItemName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvItemVal = new TextView(context);
        tvItemVal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvItemVal.setTextColor(Color.parseColor("#333333"));
        tvItemVal.setGravity(Gravity.END);
        addView(tvItemVal, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentItemView);
            setItemName(typedArray.getString(R.styleable.ContentItemView_itemName));
            setItemVal(typedArray.getString(R.styleable.ContentItemView_itemVal));
            typedArray.recycle();
        }
    }

    public void setItemName(String name) {
        tvItemName.setText(TextUtils.isEmpty(name) ? "" : name);
    }

    public void setItemVal(String val) {
        tvItemVal.setText(TextUtils.isEmpty(val) ? "" : val);
    }
}
