/*
 * Pop-up offering pick photo, take photo, take video and, when supported, file upload. All four
 * buttons report to the one click listener given by the caller, which tells them apart by the view
 * it receives. The window spans the full width, wraps its height, takes focus and closes itself
 * when a touch is released above the inner pop_layout.
 */
package app.grid.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.rk.android.module.grid.R;

public class ToolsPopupWindow extends PopupWindow {

    public View popupView;
    public Button pickPhotoButton;
    public Button takePhotoButton;
    public Button takeVideoButton;
    public Button fileUploadButton;

    public ToolsPopupWindow(Activity context, View.OnClickListener clickListener, boolean uploadFileSupported) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.module_grid_tools_popup_layout, null);

        pickPhotoButton = (Button) popupView.findViewById(R.id.btn_pick_photo);
        takePhotoButton = (Button) popupView.findViewById(R.id.btn_take_photo);
        takeVideoButton = (Button) popupView.findViewById(R.id.btn_take_video);
        fileUploadButton = (Button) popupView.findViewById(R.id.btn_file_upload);
        // This view is hidden and shown together with the upload button.
        View view = popupView.findViewById(R.id.view);

        // 监听选择图片
        pickPhotoButton.setOnClickListener(clickListener);
        // 监听拍照
        takePhotoButton.setOnClickListener(clickListener);
        // 视频选择
        takeVideoButton.setOnClickListener(clickListener);
        // 文件上传
        fileUploadButton.setOnClickListener(clickListener);

        setContentView(popupView);

        // 判断是否支持文件上传
        if (uploadFileSupported) {
            // Both views are GONE rather than INVISIBLE when unsupported, so they take no space
            // and the pop-up shrinks.
            fileUploadButton.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            fileUploadButton.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // A PopupWindow needs a background before a focusable window reliably closes on outside
        // touches and the back key on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        // 点击弹窗布局上方的区域时关闭
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Compares the top of pop_layout with the touch's y. For example, with top 400, a
                // release at y 250 dismisses the window and a release at y 500 does not.
                int top = popupView.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();

                // Only the release is checked, so a touch that starts in the panel and ends above
                // it still dismisses.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }

                // Returning true consumes every touch reaching the root view, including touches
                // inside the panel that no button takes.
                return true;
            }
        });

    }

}
