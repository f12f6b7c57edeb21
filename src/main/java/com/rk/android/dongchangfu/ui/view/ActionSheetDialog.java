package com.rk.android.dongchangfu.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.map.handlers.ActionSheetItemClickListener;

/**
 * A sheet of choices at the bottom of the screen with a cancel row under them. Call setup() (or
 * init()), add the items, then show(). A tap on an item runs its listener and closes the sheet; the
 * cancel row runs cancelListener (read at the time of the tap) and closes it.
 */
public class ActionSheetDialog {

    public final Context context;
    public Dialog dialog;
    public Dialog alertDialog;
    public LinearLayout contentLayout;
    public LinearLayout itemsLayout;
    public TextView cancelView;
    public View.OnClickListener cancelListener;
    public final List<SheetItem> items = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog setup() {
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));

        ScrollView scrollView = new ScrollView(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(Color.WHITE);
        scrollView.addView(itemsLayout);
        contentLayout.addView(scrollView);

        cancelView = createRow("取消", Color.BLACK);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(8);
        cancelView.setBackgroundColor(Color.WHITE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        contentLayout.addView(cancelView, cancelParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentLayout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        alertDialog = dialog;
        return this;
    }

    public ActionSheetDialog init() {
        return setup();
    }

    public ActionSheetDialog addItem(String name, SheetItemColor color, SheetItemListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        if (dialog == null) {
            setup();
        }
        itemsLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            SheetItem item = items.get(i);
            int color = item.color == null ? Color.parseColor(SheetItemColor.Blue.name) : Color.parseColor(item.color.name);
            TextView row = createRow(item.name, color);
            // Items are numbered from 1 in the order they were added.
            row.setOnClickListener(new ActionSheetItemClickListener(this, item.listener, i + 1));
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#E0E0E0"));
                itemsLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            itemsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        dialog.show();
    }

    private TextView createRow(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface SheetItemListener {
        void onItemClick(int which);
    }

    public static class SheetItem {
        public final String name;
        public final SheetItemColor color;
        public final SheetItemListener listener;

        public SheetItem(String name, SheetItemColor color, SheetItemListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        public final String name;

        SheetItemColor(String name) {
            this.name = name;
        }
    }
}
