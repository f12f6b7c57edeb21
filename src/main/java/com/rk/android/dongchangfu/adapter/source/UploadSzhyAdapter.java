package com.rk.android.dongchangfu.adapter.source;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.PicEntity;
import com.rk.android.library.BaseApplication;

import java.util.List;

/**
 * Picture grid for uploads. An entry whose isAdd() is true is the add tile and shows the add icon;
 * every other entry shows its picture, a local path loaded as file:// and anything else as a url.
 */
public class UploadSzhyAdapter extends BaseQuickAdapter<PicEntity, BaseViewHolder> {

    public UploadSzhyAdapter(@Nullable List<PicEntity> data) {
        super(R.layout.item_upload_szhy, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PicEntity item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        if (item.isAdd()) {
            ivPic.setImageResource(R.drawable.ico_add_pic);
            return;
        }
        String uri = item.getPath();
        if (uri != null && uri.startsWith("/")) {
            uri = "file://" + uri;
        }
        ImageLoader.getInstance().displayImage(uri, ivPic, BaseApplication.instance.getNoDiskOptions());
    }
}
