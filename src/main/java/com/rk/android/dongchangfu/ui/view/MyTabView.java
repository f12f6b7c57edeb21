/*
 * A tab made of a title with a left icon and an underline strip, whose look follows a checked
 * flag. The icons, text colours, title and starting checked state come from the MyRadioButton
 * styleable when the view is built. applyAttributes draws that first state and setChecked redraws
 * it later. Each picks the checked or unchecked icon and colour pair, plus the matching underline
 * colour.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

public class MyTabView extends LinearLayout{

    public Context context;

    public boolean checked = false;

    public String title;

    public int checkedIcon;
    public int uncheckedIcon;
    public int checkedColor;
    public int uncheckedColor;

    public TextView titleView;
    public View lineView;

    public MyTabView(Context context) {
        super(context);
        applyAttributes(context,null);
    }

    public MyTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MyTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Called once from every constructor. It inflates view_mytab into this view, so calling it
     * again would attach a second copy.
     */
    public final void applyAttributes(Context context, @Nullable AttributeSet attrs){
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.view_mytab,this);
        titleView = layout.findViewById(R.id.rbTab1);
        lineView = layout.findViewById(R.id.viewLine);

        // Indices 0 to 5 are read by position and must match the order of
        // R.styleable.MyRadioButton. With null attrs every read falls back to its default, which
        // gives an unchecked tab with the launcher icon, black text and no title.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        checked = array.getBoolean(2, false);
        checkedIcon = array.getResourceId(1, R.drawable.ic_launcher);
        uncheckedIcon = array.getResourceId(0, R.drawable.ic_launcher);
        // Colours are read as resource ids, so these attributes must reference colour resources;
        // getColor resolves them when the style is applied.
        checkedColor = array.getResourceId(5, R.color.black);
        uncheckedColor = array.getResourceId(4, R.color.black);
        title = array.getString(3);
        array.recycle();
        if(checked){
            applyStyle(checkedIcon, checkedColor);
            lineView.setBackgroundColor(Color.parseColor("#008ff2"));
        }else {
            applyStyle(uncheckedIcon, uncheckedColor);
            lineView.setBackgroundColor(Color.parseColor("#d8e6f0"));
        }
    }

    public void setChecked(boolean checked){
        this.checked = checked;
        if(checked){
            // setBounds is needed because setCompoundDrawables draws with the drawable's current
            // bounds, unlike the intrinsic-bounds variant.
            Drawable drawable = context.getResources().getDrawable(checkedIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置图片参数
            titleView.setCompoundDrawables(drawable, null, null, null); // 设置左图标
            titleView.setTextColor(getResources().getColor(checkedColor));

            lineView.setBackgroundColor(Color.parseColor("#008ff2"));
        }else {
            Drawable drawable = context.getResources().getDrawable(uncheckedIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置图片参数
            titleView.setCompoundDrawables(drawable, null, null, null); // 设置左图标
            titleView.setTextColor(getResources().getColor(uncheckedColor));

            lineView.setBackgroundColor(Color.parseColor("#d8e6f0"));
        }
        // The title is set again on each call, so a changed title field appears after the next
        // setChecked.
        titleView.setText(title);
    }

    public final void applyStyle(int icon, int color){
        Drawable drawable = context.getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置图片参数
        titleView.setCompoundDrawables(drawable, null, null, null); // 设置左图标
        titleView.setTextColor(getResources().getColor(color));
        titleView.setText(title);
    }
}
