package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息对话框：标题、内容、可选的输入框和一排按钮。点击按钮后关闭对话框，并把按钮序号、对话框和输入框内容
 * （没有输入框时为 null）交给该按钮的监听器。
 */
public class MessageDialog extends Dialog {

    public EditText inputView;

    public MessageDialog(Context context) {
        super(context);
    }

    public String getInputValue() {
        return inputView == null ? null : inputView.getText().toString();
    }

    public static class Builder {
        public interface ButtonListener {
            void onClick(int index, MessageDialog dialog, String value);
        }

        public Context context;
        public String title;
        public String message;
        public boolean input;
        /** 第一个按钮的文本；调用方自己把它放进 buttonNames。 */
        public String firstButtonName;
        /** buttonNames 中第一个按钮的监听器（该按钮不是通过 addButton 加入时使用）。 */
        public ButtonListener firstButtonListener;
        public List<String> buttonNames = new ArrayList<>();
        public Map<Integer, ButtonListener> buttonListeners = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addButton(String name, ButtonListener listener) {
            buttonListeners.put(buttonNames.size(), listener);
            buttonNames.add(name);
            return this;
        }

        public MessageDialog build(boolean cancelable) {
            final MessageDialog dialog = new MessageDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(padding, padding, padding, 0);
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextSize(17);
                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvTitle.setGravity(Gravity.CENTER);
                root.addView(tvTitle);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView tvMessage = new TextView(context);
                tvMessage.setText(message);
                tvMessage.setTextSize(15);
                tvMessage.setTextColor(Color.parseColor("#666666"));
                tvMessage.setGravity(Gravity.CENTER);
                tvMessage.setPadding(0, padding / 2, 0, padding / 2);
                root.addView(tvMessage);
            }
            if (input) {
                dialog.inputView = new EditText(context);
                dialog.inputView.setSingleLine(true);
                root.addView(dialog.inputView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < buttonNames.size(); i++) {
                final int index = i;
                ButtonListener l = buttonListeners.get(i);
                if (l == null && i == 0) {
                    l = firstButtonListener;
                }
                final ButtonListener listener = l;
                TextView button = new TextView(context);
                button.setText(buttonNames.get(i));
                button.setTextSize(16);
                button.setTextColor(Color.parseColor("#1E88E5"));
                button.setGravity(Gravity.CENTER);
                button.setPadding(0, padding, 0, padding);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String value = dialog.getInputValue();
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(index, dialog, value);
                        }
                    }
                });
                buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
