package app.wheel;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.eldero.android.complat.R;

/**
 * The small loading tip shown in the middle of the screen (MiscUtils.showLoadingDialog fills its
 * content: an animated image and an optional message).
 */
public class TipDialog extends Dialog {

    public TipDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }
}
