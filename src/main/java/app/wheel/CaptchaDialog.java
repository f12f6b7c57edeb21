package app.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.util.CaptchaImage;
import app.util.ToastUtils2;

/**
 * 图形验证码对话框：输入图中的数字，正确时关闭对话框并回调成功；点图片换一张。
 */
public class CaptchaDialog extends Dialog {

    public CaptchaDialog(Context context) {
        super(context);
    }

    public static class CaptchaDialogBuilder {
        public interface SuccessListener {
            void onSuccess();
        }

        public Context context;
        public SuccessListener successListener;
        public Bitmap captchaBitmap;

        public CaptchaDialogBuilder(Context context) {
            this.context = context;
        }

        /** Draws a new code into the image view. */
        public void refreshCaptcha(CaptchaImage captchaImage, ImageView captchaView, View v) {
            captchaBitmap = captchaImage.drawCaptcha();
            captchaView.setImageBitmap(captchaBitmap);
        }

        /** Checks the typed code against the drawn one (letters in any case). */
        public void verifyCaptcha(EditText captchaEdit, CaptchaImage captchaImage, CaptchaDialog dialog, View v) {
            String input = captchaEdit.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtils2.show("请输入验证码");
                return;
            }
            if (captchaImage.code != null && input.equalsIgnoreCase(captchaImage.code)) {
                dialog.dismiss();
                if (successListener != null) {
                    successListener.onSuccess();
                }
            } else {
                ToastUtils2.show("验证码错误");
                captchaEdit.setText("");
            }
        }
    }
}
