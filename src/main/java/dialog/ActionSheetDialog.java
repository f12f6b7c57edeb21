package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的操作列表：标题、若干按钮和一个取消按钮。点击按钮后回调按钮文本和序号，并关闭对话框。
 */
public class ActionSheetDialog extends Dialog {

    public ActionSheetDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public interface OnButtonClickListener {
            void onClick(String buttonName, int buttonIndex);
        }

        public Context context;
        public String title;
        public String[] buttonNames;
        public String cancelButtonName = "取消";
        public OnButtonClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public ActionSheetDialog build() {
            final ActionSheetDialog dialog = new ActionSheetDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = createItem(title);
                tvTitle.setTextColor(Color.parseColor("#999999"));
                root.addView(tvTitle);
            }
            if (buttonNames != null) {
                for (int i = 0; i < buttonNames.length; i++) {
                    final String name = buttonNames[i];
                    final int index = i;
                    TextView item = createItem(name);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onClick(name, index);
                            }
                        }
                    });
                    root.addView(item);
                }
            }
            TextView cancel = createItem(TextUtils.isEmpty(cancelButtonName) ? "取消" : cancelButtonName);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(cancel);
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                window.setAttributes(lp);
            }
            return dialog;
        }

        private TextView createItem(String text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#333333"));
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
            return tv;
        }
    }
}
