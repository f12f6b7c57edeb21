/*
 * Grid adapter for a three-column picture picker whose list ends with an "add" placeholder entity
 * built with locPath "0". setNewItems and addNewItems keep that placeholder after the real
 * pictures. getView draws the placeholder as an add icon, or as a remove icon while check boxes
 * are shown. Real pictures load through ImageLoader from a local file path, or from the URL when
 * there is no path. Check boxes mirror BaseAdapter's multi-selection, and the three getter lists
 * filter the items by path and URL with the placeholder left out.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.nav.AppUtils2;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.library.BaseApplication;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.ui.ent.entity.PicEntity;

import java.util.ArrayList;
import java.util.List;

public class PicGridListViewAdapter extends BaseAdapter<PicEntity> {

    /**
     * Screen width in pixels, read once in the constructor and used to size every cell.
     */
    public int totalWidth;

    public PicGridListViewAdapter(Activity activity, List<PicEntity> dataList) {
        super(activity, dataList);
        totalWidth = AppUtils2.getScreenWidth(activity);
    }

    /**
     * Overrides getView directly, so BaseAdapter's route through getItemView is not taken here.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder mHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.module_yingji_item_pic, null);
            mHolder = new PicViewHolder();
            mHolder.picIV = (ImageView) convertView.findViewById(R.id.pic);
            mHolder.selectorCB = (CheckBox) convertView.findViewById(R.id.selectorCB);
            convertView.setTag(mHolder);
        } else {
            mHolder = (PicViewHolder) convertView.getTag();
        }
        int p5 = AppUtils2.dpToPx(activity, 5.0F);
        // Three equal square cells fill the screen width less two 5 dp gaps. For example, on a
        // 1080 px screen where 5 dp is 15 px, each cell is (1080 - 30) / 3 = 350 px.
        int picWidth = (totalWidth - p5 * 2) / 3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(picWidth, picWidth);
        mHolder.picIV.setScaleType(ImageView.ScaleType.FIT_XY);
        mHolder.picIV.setLayoutParams(lp);
        PicEntity picEntity = getItem(position);
        // For an out-of-range position the sized but empty cell is returned.
        if (picEntity == null) {
            return convertView;
        }

        // Set on every bind so a recycled cell never keeps another picture's checked state.
        mHolder.selectorCB.setChecked(getMultSelectedItems().contains(picEntity));

        // The placeholder never gets a check box, so it cannot join the multi-selection from this
        // view.
        if (!TextUtils.isEmpty(picEntity.getLocPath()) && picEntity.getLocPath().equals("0")) {
            mHolder.selectorCB.setVisibility(View.GONE);
            if (isSelectCB()) {
                mHolder.picIV.setImageResource(R.drawable.module_yingji_icon_remove_pic);
            } else {
                mHolder.picIV.setImageResource(R.drawable.module_yingji_icon_add_pic);
            }
        } else {
            if (isSelectCB()) {
                mHolder.selectorCB.setVisibility(View.VISIBLE);
            } else {
                mHolder.selectorCB.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(picEntity.getLocPath())) {
                String path = CommonHelper.newBuilderSingle("file://").append(picEntity.getLocPath()).toString();
                ImageLoader.getInstance().displayImage(path, mHolder.picIV, BaseApplication.instance.getNoDiskOptions(), null);
            } else {
                ImageLoader.getInstance().displayImage(picEntity.getUrl(), mHolder.picIV, BaseApplication.instance.getNoDiskOptions(), null);

            }
        }


        return convertView;

    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Returns every picture with a non-empty local path other than "0". Pictures known only by
     * URL, and the placeholder, are left out.
     */
    public List<PicEntity> getPicEntityList() {
        List<PicEntity> list = new ArrayList<>();
        if (this.dataList != null) {
            for (PicEntity picEntity : dataList) {
                if (picEntity == null) {
                    continue;
                }
                if (TextUtils.isEmpty(picEntity.getLocPath())) {
                    continue;
                }
                if (picEntity.getLocPath().equals("0")) {
                    continue;
                }
                list.add(picEntity);
            }
        }

        return list;
    }

    /**
     * url 不为空的对象
     *
     * @return
     */
    public List<PicEntity> getUrlPicEntityList() {
        List<PicEntity> list = new ArrayList<>();
        if (this.dataList != null) {
            for (PicEntity picEntity : dataList) {
                if (picEntity == null) {
                    continue;
                }
                if (TextUtils.isEmpty(picEntity.getUrl())) {
                    continue;
                }
                list.add(picEntity);
            }
        }

        return list;
    }

    /**
     * url  为空  locpath 不为0 不为空的对象
     *
     * @return
     */
    public List<PicEntity> getLocPicEntityList() {
        List<PicEntity> list = new ArrayList<>();
        if (this.dataList != null) {
            for (PicEntity picEntity : dataList) {
                if (picEntity == null) {
                    continue;
                }
                if (TextUtils.isEmpty(picEntity.getLocPath())) {
                    continue;
                }
                if (picEntity.getLocPath().equals("0")) {
                    continue;
                }
                if (!TextUtils.isEmpty(picEntity.getUrl())) {
                    continue;
                }
                list.add(picEntity);
            }
        }

        return list;
    }


    /**
     * Clears in place, then appends the new items followed by one placeholder. For example, [a, b]
     * becomes [a, b, +]. An empty or null argument leaves the list empty with no placeholder.
     */
    @Override
    public void setNewItems(List<PicEntity> dataList) {
        PicEntity addPic = new PicEntity("0");
        if (this.dataList != null) {
            this.dataList.clear();
        } else {
            this.dataList = new ArrayList<>();
        }
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
            this.dataList.add(addPic);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void addNewItems(List<PicEntity> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // A fresh placeholder is made on each call, so the contains check below depends on
        // PicEntity's equals to match the one already in the list.
        PicEntity addPic = new PicEntity("0");
        // An empty current list is swapped for a new ArrayList, which no longer shares the list
        // passed to the constructor.
        if (this.dataList == null || this.dataList.size() == 0) {
            this.dataList = new ArrayList<>();
            this.dataList.addAll(dataList);
            this.dataList.add(addPic);
        } else {//有图
            // Without a placeholder, the new items are appended and then one placeholder is added.
            if (!this.dataList.contains(addPic)) {//没有"+"占位符的情况
                this.dataList.addAll(dataList);
                this.dataList.add(addPic);
            } else {//有"+"占位符的情况
                // Each new item goes just before the last element, which keeps the placeholder at
                // the end, and items already present are skipped. For example, [a, +] plus [b, a]
                // gives [a, b, +].
                for (PicEntity item : dataList) {
                    if (!this.dataList.contains(item)) {
                        this.dataList.add(this.dataList.size() - 1, item);
                    }
                }
            }
        }
        this.notifyDataSetChanged();

    }

    /**
     * After the base removal, a single remaining entry is cleared. For example, removing a and b
     * from [a, b, +] leaves [+], and then the list is emptied.
     */
    @Override
    public void removeItems(List<PicEntity> dataList) {
        super.removeItems(dataList);
        if (this.dataList != null && this.dataList.size() == 1) {
            this.dataList.clear();
            this.notifyDataSetChanged();
        }

    }

    public static class PicViewHolder {
        public ImageView picIV;
        public CheckBox selectorCB;

        /**
         * The private constructor still lets the enclosing adapter create holders, but no other
         * class can.
         */
        private PicViewHolder() {}
    }

}
