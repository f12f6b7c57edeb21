/*
 * Shows pictures in a three-column grid that ends with a placeholder entry, built as
 * PicEntity("0"), which renders as an add or a remove icon depending on editable. setPics and
 * addPics keep that placeholder behind the real pictures, and removePics empties a list that is
 * reduced to one entry. getLocalPics and getNetPics split the pictures by whether they have a URL.
 * Ticked pictures live in selectedList, which getView reads for each checkbox.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.library.BaseApplication;

import adapter.BaseListAdapter;
import app.json.CommonHelper;
import app.nav.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseListAdapter<PicEntity> {
    /**
     * Read once in the constructor; getView derives each cell's square size from it.
     */
    public int screenWidth;
    public PicAdapter(Activity context, List<PicEntity> data) {
        super(context, data);
        screenWidth = AppUtils2.getScreenWidth(context);
    }


    /**
     * A local picture has a non-empty path that is not the "0" placeholder marker and has no URL;
     * a picture with both a path and a URL is counted only by getNetPics.
     */
    public List<PicEntity> getLocalPics() {
        List<PicEntity> localPics=new ArrayList<>();
        if(dataList!=null){
            PicEntity entity;
            for(int i=0;i<dataList.size();i++){
                entity=dataList.get(i);
                if(entity!=null&&!TextUtils.isEmpty(entity.getLocPath())&&!entity.getLocPath().equals("0")&&TextUtils.isEmpty(entity.getUrl())){
                    localPics.add(entity);
                }
            }
        }
        return localPics;
    }
    public List<PicEntity> getNetPics() {
        List<PicEntity> netPics=new ArrayList<>();
        if(dataList!=null){
            PicEntity entity;
            for(int i=0;i<dataList.size();i++){
                entity=dataList.get(i);
                if(entity!=null&&!TextUtils.isEmpty(entity.getUrl())){
                    netPics.add(entity);
                }
            }
        }
        return netPics;
    }
    @Override
    public void setPics(List<PicEntity> pics) {
        PicEntity entity = new PicEntity("0");
        if(dataList!=null){
            dataList.clear();
        }else {
            dataList=new ArrayList<>();
        }
        // Null or empty input leaves the list empty, with no placeholder; otherwise the
        // placeholder goes after all the given pictures.
        if(pics!=null&&pics.size()>0){
            dataList.addAll(pics);
            dataList.add(entity);
        }
        this.notifyDataSetChanged();
    }


    public static class PicHolder {
        public ImageView ivPic;
        public CheckBox cbSelect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pic, null);
            holder = new PicHolder();
            holder.ivPic = (ImageView) convertView.findViewById(R.id.pic);
            holder.cbSelect = (CheckBox) convertView.findViewById(R.id.selectorCB);
            convertView.setTag(holder);
        }else {
            holder = (PicHolder) convertView.getTag();

        }
        // The cell side is a third of the screen width after removing two 5 dp gaps: with a 1080
        // px screen and 15 px for 5 dp, it is (1080 - 30) / 3 = 350 px, and it is set again on
        // every bind.
        int height = (screenWidth - 2 * AppUtils2.dpToPx(context, 5)) / 3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                height, height);
        holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.ivPic.setLayoutParams(layoutParams);

        PicEntity pic = getItem(position);

        if (pic == null) {
            return convertView;
        }

        // The tick is set on every bind, so a recycled cell never keeps another picture's tick.
        holder.cbSelect.setChecked(selectedList.contains(pic));

        // A local path of "0" marks the trailing add/remove placeholder
        if (!TextUtils.isEmpty(pic.getLocPath())&&pic.getLocPath().equals("0")) {
            holder.cbSelect.setVisibility(View.GONE);
            if(editable){
                holder.ivPic.setImageResource(R.drawable.ico_remove_pic);
            }else {

                holder.ivPic.setImageResource(R.drawable.ico_add_pic);
            }
        } else {
            if(editable){
                holder.cbSelect.setVisibility(View.VISIBLE);
            }else {
                holder.cbSelect.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(pic.getLocPath())){
                ImageLoader.getInstance().displayImage(CommonHelper.newBuilderSingle("file://").append(pic.getLocPath()).toString(),
                        holder.ivPic, BaseApplication.instance.getNoDiskOptions(), null);
            }else {

                ImageLoader.getInstance().displayImage(
                        pic.getUrl(),
                        holder.ivPic, BaseApplication.instance.getNoDiskOptions(), null);
            }
        }

        return convertView;
    }

    @Override
    public View getEmptyView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void addPics(List<PicEntity> pics) {
        if(pics==null||pics.size()==0)
            return;
        PicEntity entity = new PicEntity("0");
        // An empty list gets the new pictures plus a fresh placeholder. Otherwise, if a
        // placeholder is already present, each picture not yet listed is inserted before the last
        // entry, which keeps their order: [A, P] plus [B, C] becomes [A, B, P] and then [A, B, C,
        // P]. Without a placeholder, the pictures and a new one are appended.
        if(dataList==null||dataList.size()==0){
            dataList = new ArrayList<>();
            dataList.addAll(pics);
            dataList.add(entity);
        }else {
            if(dataList.contains(entity)){
                for(PicEntity p:pics){
                    if(!dataList.contains(p)){
                        dataList.add(dataList.size()-1,p);
                    }
                }
            }else {
                dataList.addAll(pics);
                dataList.add(entity);
            }

        }
        this.notifyDataSetChanged();
    }

    @Override
    public void removePics(List<PicEntity> pics) {
        super.removePics(pics);
        // After the base removal, a list with one entry left, such as the placeholder alone, is
        // cleared so no lone icon stays in the grid.
        if(dataList!=null&&dataList.size()==1){
            dataList.clear();
            this.notifyDataSetChanged();
        }
    }

    /** Ticks the picture at the position, or unticks it when it is ticked already. */
    public void toggleSelect(int position) {
        PicEntity pic = getItem(position);
        if (pic == null) {
            return;
        }
        if (selectedList.contains(pic)) {
            selectedList.remove(pic);
        } else {
            selectedList.add(pic);
        }
        // Notifying makes getView read selectedList again, so the checkbox follows the new state.
        notifyDataSetChanged();
    }
}
