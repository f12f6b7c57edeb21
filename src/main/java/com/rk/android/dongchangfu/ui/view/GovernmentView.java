/*
 * Compound view of an image, a title and a remark, each filled from custom XML attributes. Every
 * constructor runs initView, which inflates government_view into this view, reads the
 * GovernmentView styleable attributes present and applies them to the child views.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

/**
 * DESC: 政务
 */
public class GovernmentView extends LinearLayout {

    /**
     * Both stay empty when the view is built in code, since a null attribute set yields no indices
     * to read.
     */
    public String title = "";
    public String remark = "";

    public int resourceId;
    public ImageView imageView;

    public TextView titleView;
    public TextView remarkView;

    public GovernmentView(Context context) {
        super(context);
        initView(context, null);
    }

    public GovernmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GovernmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // With this as root, the layout is attached here and the returned view is this layout
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.government_view, this);

        imageView = view.findViewById(R.id.ivImage);
        titleView = view.findViewById(R.id.tvTitle);
        remarkView = view.findViewById(R.id.tvRemark);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GovernmentView);
        int indexCount = typedArray.getIndexCount();

        // getIndexCount counts only attributes that were actually set, so any unset one keeps its
        // field default.
        for (int i = 0; i < indexCount; ++i) {
            int attrId = typedArray.getIndex(i);

            // 按 GovernmentView 属性下标取值
            switch (attrId) {
                // Case numbers are positions in the GovernmentView styleable array; a value that
                // is not a resource falls back to default_img.
                case 0:
                    resourceId = typedArray.getResourceId(attrId, R.drawable.default_img);
                    break;
                case 1:
                    remark = typedArray.getString(attrId);
                    break;
                case 2:
                    title = typedArray.getString(attrId);
                    break;
                default:
                    break;
            }
        }

        // Returns the TypedArray for reuse; it must not be read after this.
        typedArray.recycle();

        // Zero means no image attribute was given, so the image from the layout is kept.
        if (resourceId != 0)
            imageView.setImageResource(resourceId);
        titleView.setText(title);
        remarkView.setText(remark);
    }
}
