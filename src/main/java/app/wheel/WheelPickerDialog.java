/*
 * Bottom-anchored dialog that slides and fades its content view in on show and out on dismiss,
 * with a Builder that fills it with a single-column wheel picker. Every setContentView overload
 * records the view in contentView, so show and dismiss have a view to animate. dismiss never calls
 * the platform dismiss itself: it starts the exit animation and hands the dialog to
 * DismissAnimationListener, whereas dismissNow goes straight to the platform dismiss. The Builder
 * keeps the chosen index in selectedIndex as the wheel scrolls and reports the matching string to
 * OnSubmitListener on submit.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.eldero.android.complat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.WheelAdapter;
import util.MiscUtils;

public class WheelPickerDialog extends Dialog {

    public View contentView;
    /**
     * Checked at the top of dismiss; once it is true, further dismiss calls return without
     * animating again.
     */
    public boolean dismissed = false;

    public WheelPickerDialog(@NonNull Context context) {
        super(context, R.style.BottomSheet);
    }

    // 跳过退出动画，直接关闭对话框
    public static void dismissNow(WheelPickerDialog dialog) {
        // superDismiss calls Dialog.dismiss directly and so bypasses the animated override below.
        dialog.superDismiss();
    }

    @Override
    public void dismiss() {
        if (dismissed)
            return;

        if (null != contentView) {
            // The view moves down by 100% of its own height (Y from 0 to 1, relative to itself)
            // while X stays at 0, so the sheet slides off the bottom edge.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
            // The fade from alpha 1 to 0 shares the 200 ms duration and the decelerating
            // interpolator with the slide.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            //animationSet 含有一个动画集合的容器
            AnimationSet animationSet = new AnimationSet(true);
            /**addAnimation 用来添加Animation 对象至Animationset 动画集合
             * 透明度动画和位移动画，可以同时执行
             */
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            //setInterpolator 为此动画集设置插值器
            animationSet.setInterpolator(new DecelerateInterpolator());
            //setDuration 设置动画的持续时间，以毫秒为单位
            animationSet.setDuration(200);
            //设置“fillAfter”属性的值为“true”，它将导致动画在动画完成后保持其最终值
            animationSet.setFillAfter(true);
            // Closing after the animation is left to this listener, which receives the dialog,
            // because this override never calls super.dismiss.
            animationSet.setAnimationListener(new DismissAnimationListener(this));
            contentView.startAnimation(animationSet);
        }

    }

    /**
     * Widens the window to full width at the bottom edge, centred horizontally, and lets an
     * outside tap cancel it. Because Dialog.cancel ends in dismiss, an outside tap also takes the
     * animated exit path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getWindow can return null, so the layout changes are applied only when a window exists.
        Window window = getWindow();
        if (null != window) {
            //NOTE:If you need to display a floating layer on the bottom, please put the following code in onCreate():
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        // 设置触摸对话框以外的地方取消对话框
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating here keeps a reference in contentView; because the root is null, the layout
        // root's own layout params are not applied.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    @Override
    public void show() {
        // super.show runs first so the content is attached before its entry animation starts.
        super.show();
        if (null != contentView) {
            // The view starts one full height below its place (Y 1) and ends at its resting place
            // (Y 0), the reverse of the exit slide.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            //animationSet 含有一个动画集合的容器
            AnimationSet animationSet = new AnimationSet(true);
            /**addAnimation 用来添加Animation 对象至Animationset 动画集合
             * 透明度动画和位移动画，可以同时执行
             */
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            //setInterpolator 为此动画集设置插值器
            animationSet.setInterpolator(new DecelerateInterpolator());
            //setDuration 设置动画的持续时间，以毫秒为单位
            animationSet.setDuration(200);
            //设置“fillAfter”属性的值为“true”，它将导致动画在动画完成后保持其最终值
            animationSet.setFillAfter(true);
            contentView.startAnimation(animationSet);
        }
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        // Recording the view here lets show and dismiss animate it.
        contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        // This overload also records the view for the animations.
        contentView = view;
        super.setContentView(view);
    }

    public static class Builder {
        /**
         * Receives the selected string and its index when submit is pressed.
         */
        public interface OnSubmitListener {
            void onSubmit(String value, int position);
        }

        public Context context;
        public OnSubmitListener listener;
        public CharSequence title;
        public String[] items;
        /**
         * Each build call overwrites this with the wheel of the newly built dialog.
         */
        public WheelView wheelView;
        /**
         * Holds the index to preselect, then the index last scrolled to, and starts at 0.
         */
        public int selectedIndex = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public WheelPickerDialog build() {
            WheelPickerDialog dialog = new WheelPickerDialog(context);
            // Uses the int overload, so contentView is recorded for the animations before any view
            // is looked up.
            dialog.setContentView(R.layout.jm_wheel_dialog);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
            wheelView = (WheelView) dialog.findViewById(R.id.options);

            //选项是否为循环模式
            wheelView.setCyclic(false);
            //分割线的颜色
            wheelView.setDividerColor(Color.parseColor("#999999"));
            //分割线类型，FILL铺满模式
            wheelView.setDividerType(WheelView.DividerType.FILL);
            //设置分割线之间的文字的颜色
            wheelView.setTextColorCenter(Color.parseColor("#333333"));
            //设置分割线以外文字的颜色
            wheelView.setTextColorOut(Color.parseColor("#999999"));
            //设置选中项
            wheelView.setCurrentItem(selectedIndex);


            // A null or empty title hides the title view instead of leaving a blank row.
            tvTitle.setVisibility(MiscUtils.isEmptyOrNull(title) ? View.GONE : View.VISIBLE);
            tvTitle.setText(title);

            btnCancel.setOnClickListener(new CancelClickListener(dialog));

            List<String> list = new ArrayList<>();
            // A null items array leaves the list empty, so submit then skips the listener but
            // still closes the dialog.
            if (null != items)
                Collections.addAll(list, items);

            wheelView.setAdapter(new WheelAdapter<>(list));
            // Keeps selectedIndex in step with the wheel, so the submit handler reads the position
            // last scrolled to.
            wheelView.setOnItemSelectedListener(index -> WheelPickerDialog.Builder.this.selectedIndex = index);

            btnSubmit.setOnClickListener(v -> {
                // For example, items {"Low", "Mid", "High"} scrolled to index 2 make onSubmit
                // receive "High" and 2, while with an empty list or no listener nothing is
                // reported.
                if (null != listener && !list.isEmpty())
                    listener.onSubmit(list.get(selectedIndex), selectedIndex);
                // Runs whether or not the listener fired, so every submit closes the dialog
                // through the animated dismiss.
                dialog.dismiss();
            });

            return dialog;
        }
    }

    /**
     * Lets the static dismissNow reach Dialog.dismiss, which the override otherwise hides.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
