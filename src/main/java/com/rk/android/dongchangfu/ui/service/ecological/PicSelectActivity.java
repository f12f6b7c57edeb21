/*
 * Lets the user pick images from external storage in a grid and returns the chosen paths as the
 * "picPaths" string list with RESULT_OK. The caller sets the limit through "picPathSize" (maximum)
 * and "picAlreadySize" (images already held); a pick is refused once chosen plus already held
 * exceeds the maximum. initUI queries MediaStore, orders the results newest first and builds
 * PicAdapter. checkedStates is shared by PicAdapter and onItemClick and keyed by grid position, so
 * a redrawn cell keeps its check mark.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.json.CommonHelper;

import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    public GridView gridView;
    /**
     * Chosen paths in click order; a path is removed by value when it is unchecked or rejected.
     */
    public ArrayList<String> list = new ArrayList<>(); //已选择的图片路径

    public int screenWidth;
    public String currentPicPath;

    /**
     * Maps grid position to checked. PicAdapter sets every position to false first, so getView
     * never unboxes a null.
     */
    public Map<Integer, Boolean> checkedStates = new HashMap<>();
    public int maxSelect;//选择图片的最大张数
    public int alreadySelected;//已经有的图片总数

    public DisplayImageOptions imageOptions;

    @Override
    public int setLayout() {
        return R.layout.activity_pic_select;
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void initUI() {
        findViewById(R.id.rlBack).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("选择图片");
        TextView tvOperate = (TextView) findViewById(R.id.tvOperate);
        tvOperate.setText("完成");
        RelativeLayout rlOperateTxt = (RelativeLayout) findViewById(R.id.rlOperateTxt);
        rlOperateTxt.setOnClickListener(this);
        rlOperateTxt.setVisibility(View.VISIBLE);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Both default to 0. With a maximum of 0 every pick is refused, since 1 + 0 > 0.
        maxSelect = getIntent().getIntExtra("picPathSize", 0);
        alreadySelected = getIntent().getIntExtra("picAlreadySize", 0);

        //配置缓存图片的参数
        imageOptions =
                // 默认下载中的
                new DisplayImageOptions.Builder().showStubImage(R.drawable.default_img)
                        // uri为空
                        .showImageForEmptyUri(R.drawable.default_img)
                        // 失败
                        .showImageOnFail(R.drawable.default_img).cacheInMemory(true).cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();

        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setOnItemClickListener(this);
        // 判断SD是否存在
        List<String> pictures = null;
        // Without mounted external storage, pictures stays null, so the "no more pictures" toast
        // follows and no adapter is set.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showShortMessage("内存卡不存在！");
        } else {
            pictures = new ArrayList<>();
            String[] projection =
                    { MediaStore.Images.Media.DATA };
            ContentResolver contentResolver = getContentResolver();
            // Sorted by DATE_MODIFIED ascending; after reading, the list is reversed so the newest
            // image comes first.
            Cursor cursor =
                    contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                            MediaStore.Images.Media.DATE_MODIFIED);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (columnIndex != -1) {
                        String path = cursor.getString(columnIndex);
                        pictures.add(path);
                        cursor.moveToNext();
                    }
                }

                cursor.close();
                Collections.reverse(pictures);
            } else {
                cursor.close();
                pictures = null;
            }
        }
        if (pictures == null) {
            ToastUtils2.showShortMessage("您还没有更多图片！");
        } else {
            gridView.setAdapter(new PicAdapter(PicSelectActivity.this, pictures));
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    public class ViewHolder {
        public ImageView imageView;
        public CheckBox checkBox;
    }

    public class PicAdapter extends BaseAdapter {
        public Context context;
        public List<String> paths;

        public ImageLoader imageLoader;

        /**
         * Resets checkedStates to false for each index from 0 to paths.size() - 1.
         */
        public PicAdapter(Context context, List<String> paths) {
            this.paths = paths;
            this.context = context;
            imageLoader = ImageLoader.getInstance();
            for (int i = 0; i < this.paths.size(); i++) {
                checkedStates.put(i, false);
            }
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh square cell, screenWidth / 3 pixels wide (1080 gives 360), and
            // restores its check mark from checkedStates.
            ViewHolder holder = new ViewHolder();
            View view =
                    LayoutInflater.from(context).inflate(R.layout.pic_select_adapter, null);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView1);
            holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 3, screenWidth / 3));
            holder.checkBox = (CheckBox) view.findViewById(R.id.is_show);
            view.setTag(holder);

            // 设置matrix，防止图片过大溢出
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String uri = CommonHelper.newBuilderSingle("file://").append(paths.get(position)).toString();
            imageLoader.displayImage(uri, holder.imageView, imageOptions);
            holder.checkBox.setChecked(checkedStates.get(position));
            return view;
        }
    }

    /**
     * The checkbox is toggled first and its new state recorded; a newly checked path is then added
     * and tested against the limit.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String picPath = (String) gridView.getAdapter().getItem(position); // 通过adapter获取到picPath
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.checkBox.toggle();
        checkedStates.put(position, holder.checkBox.isChecked());

        if (holder.checkBox.isChecked()) {
            list.add(picPath);
            // Example: maximum 9 and 7 already held. A third pick gives 3 + 7 = 10 > 9, so a toast
            // shows, the path is removed, the box is unchecked and its state goes back to false.
            if (list.size() + alreadySelected > maxSelect) {
                ToastUtils2.showShortMessage(CommonHelper.newBuilderSingle("您最多可以选择").append(maxSelect).append("张图片！").toString());
                list.remove(picPath);
                holder.checkBox.toggle();
                checkedStates.put(position, false);
                return;
            }
        } else {
            list.remove(picPath);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 110 with result -1 (RESULT_OK), adds currentPicPath. Within the limit it
        // returns the whole list and finishes; over the limit it only shows the toast and stays
        // open.
        if (requestCode == 110 && resultCode == -1) {
            list.add(currentPicPath);
            if (list.size() + alreadySelected > maxSelect) {
                ToastUtils2.showShortMessage(CommonHelper.newBuilderSingle("您最多可以选择").append(maxSelect).append("张图片！").toString());
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("picPaths", list);
                intent.putExtras(bundle);
                setResult(-1, intent);
                finish();
            }
        }
        // The superclass is called for every request code, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                // Logs each chosen path before the limit check.
                for (String st : list) {
                    Log.d("", "picPath===" + st);
                }
                // Same limit rule as in onItemClick. Within it, the list is returned and the
                // screen closes through doFinish with the slide-out animation.
                if (list.size() + alreadySelected > maxSelect) {
                    ToastUtils2.showShortMessage(CommonHelper.newBuilderSingle("您最多可以选择").append(maxSelect).append("张图片！").toString());
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("picPaths", list);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    doFinish();
                }
                break;
        }

    }
}
