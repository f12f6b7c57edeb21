/*
 * Lets the user pick images for the three-certificates-in-one upload, shows them in a three-column
 * grid that ends in an add tile, and submits them in two steps. Tapping the add tile opens the
 * picture selector with request 1001, and onActivityResult rebuilds the grid from the result,
 * while selectedMedia keeps the chosen media for doRightTv1. Submitting first uploads the files
 * with UploadTask under code 100014. The 100014 branch of onMessageEvent then joins the returned
 * ids and sends them with SzhyUploadRequest. Code 100190 closes the page and 100191 reports
 * failure.
 */
package com.rk.android.dongchangfu.ui.service.source;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.source.UploadSzhyAdapter;
import com.rk.android.dongchangfu.entity.source.ImageAttr;
import com.rk.android.dongchangfu.entity.source.PicEntity;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.nav.AppUtils2;
import app.json.CommonHelper;
import app.util2.AppHelper;
import app.util4.ToastUtils2;

import task.SzhyUploadRequest;
import task.UploadRequest;
import task.UploadTask;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传三证合一
 */
public class UploadSzhyActivity extends BaseActivity {
    public RecyclerView recyclerView;

    /**
     * Holds the media chosen in the picker. It is passed back to the selector with each request
     * and read by doRightTv1 to build the upload, so it has to hold the same images the grid
     * shows.
     */
    public List<LocalMedia> selectedMedia;

    /**
     * Grid adapter of PicEntity rows: type 1 rows carry an image path, and a type 0 row with an
     * empty path is the add tile, kept last.
     */
    public UploadSzhyAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_upload_szhy;
    }

    @Override
    public void initUI() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void initData() {
        setTitle("上传三证合一");
        setRightTv1("提交");

        //使用九宫格显示图片
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //重新设置item之间的间距
        recyclerView.addItemDecoration(new ItemSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dp_size_5)));

        //用于保存选择的图片
        selectedMedia = new ArrayList<>();

        // The grid starts with only the add tile, so its size is 1 and a tap on position 0 opens
        // the picker.
        List<PicEntity> list = new ArrayList<>();
        //这里是用于添加图片的默认图片view
        list.add(new PicEntity(0,""));

        adapter = new UploadSzhyAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //采用RecyclerView的OnItemClick来处理图片的点击事件
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PicEntity picEntity = (PicEntity) adapter.getItem(position);
                if (picEntity == null) {
                    return;
                }
                //添加按钮打开相册选择图片
                if(picEntity.isAdd()){
                    // Request code 1001 is the one matched in onActivityResult; selectedMedia is
                    // passed along with it.
                    AppHelper.openPictureSelector(UploadSzhyActivity.this,
                            null, 1001, false, false, selectedMedia);
                }
                else{
                    //此处跳转到ImagesActivity来展示大图
                    ArrayList<ImageAttr> images = new ArrayList<>();
                    // Only the tapped image is sent, so ImagesActivity gets a one-element list and
                    // cur_position 0 points at it.
                    images.add(new ImageAttr(picEntity.getPath()));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("image_attr", images);
                    bundle.putInt("cur_position", 0);
                    intent.putExtras(bundle);
                    toActivity(ImagesActivity.class ,intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for request 1001 changes the grid; a cancelled pick
        // leaves both the grid and selectedMedia as they were.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    //这里表明是选择图片的请求
                    case 1001:
                        //此处使用第三方的图片选择器
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        // A null or empty picker result is replaced with an empty list, so the
                        // calls below never receive null.
                        if(result==null||result.size()==0){
                            result = new ArrayList<>();
                        }

                        //注意此处本自定义控件有添加按钮，因此数据的组装稍微特殊下
                        selectedMedia.removeAll(selectedMedia);

                        //保存新选择的图片
                        List<PicEntity> rdata = CommonHelper.addAllReturnNew(
                                selectedMedia, result);
                        // Each media in selectedMedia becomes an image row (type 1) whose path
                        // comes from AppHelper.getMediaPath.
                        for(LocalMedia media : selectedMedia){
                            rdata.add(new PicEntity(1, AppHelper.getMediaPath(media)));
                        }
                        //最后补上添加按钮的view
                        rdata.add(new PicEntity(0, ""));

                        // Drops the current last row, which is the add tile, before setNewData
                        // swaps in rdata as the whole data set; the data starts with that tile and
                        // each rebuild ends with one, so the index is never negative.
                        adapter.remove(adapter.getData().size()-1);
                        adapter.setNewData(rdata);

                        break;
                }
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            // Code 100190 ends the page after the toast; 100191 only informs the user, so the
            // selection stays for another submit.
            case 100190:      //上传成功
                ToastUtils2.showShortToast("上传成功");
                doFinish();
                break;
            case 100191:      //上传失败
                ToastUtils2.showShortToast("上传失败");
                break;
            case 100014:      //上传图片接口返回
                // The list holds the ids returned by the file upload; a null list stops here and
                // no certificate request is sent.
                List<String> ids = (List<String>) event.getMsgObj();
                if (ids == null) {
                    return;
                }
                String imgPaths = "";
                // Joins the ids: the first is taken as it is, and each later one is appended to
                // the builder that newBuilderTwo makes from the text so far and a comma. For ids 7
                // and 9, '7' and ',' are passed to it, then '9' is appended.
                for (int i = 0; i < ids.size(); i++) {
                    if (i == 0) {
                        imgPaths = ids.get(i);
                    } else {
                        imgPaths = CommonHelper.newBuilderTwo(imgPaths,",").append(ids.get(i)).toString();
                    }
                }
                //此处打印下图片路径
                Log.e("HTTP",imgPaths);
                // Sent without a progress dialog and with an empty string as entId; the joined ids
                // go in as imgPaths.
                SzhyUploadRequest szhyUploadRequest = new SzhyUploadRequest(this,false, "", imgPaths);
                try {
                    new RetrofitUtil_String(szhyUploadRequest.context, szhyUploadRequest.showProgress)
                            .sendRequest(RequestUtil.getInstance().requestService()
                            .create(RequestSourceService.class)
                            .uploadSzhy(szhyUploadRequest.entId, szhyUploadRequest.imgPaths), szhyUploadRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while building or sending the request is routed to the request's
                    // own failed handler with null.
                    szhyUploadRequest.failed(null);
                }
                break;
        }
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();

        //这里先上传图片
        List<PicEntity> uploadPics = new ArrayList<>();
        // Paths are taken from selectedMedia, not from the adapter, so the add tile never reaches
        // the upload.
        for(int i = 0;i < selectedMedia.size(); i++){
            uploadPics.add(new PicEntity(AppHelper.getMediaPath(selectedMedia.get(i))));
        }
        // The last argument, 100014, is the event code that onMessageEvent handles to start the
        // second step.
        UploadTask uploadTask = new UploadTask(this, true, uploadPics, 100014);
        try {
            if (AppUtils2.isNetworkAvailable()) {
                List<MultipartBody.Part> partList = uploadTask.createParts(uploadTask.pics);
                // With nothing selected, no file request is made; an event built from the task's
                // request code is posted straight away instead.
                if (partList.size() == 0) {
                    //没有图片时直接发出结果
                    EventBus.getDefault().post(new MessageEvent<>(uploadTask.requestCode));
                } else {
                    // uploadFiles is called with an array, so the list is copied into one of the
                    // same length.
                    MultipartBody.Part[] parts = new MultipartBody.Part[partList.size()];
                    for (int i = 0; i < partList.size(); i++) {
                        parts[i] = partList.get(i);
                    }
                    new UploadRequest(uploadTask, uploadTask.activity, uploadTask.showDialog)
                            .sendRequest(RequestUtil.getInstance().requestRetrofitUpload()
                            .create(RequestSourceService.class).uploadFiles(parts), uploadTask);
                }
            } else {
                // When offline, nothing is built or sent, and the task's failed handler reports
                // it.
                uploadTask.failed("网络暂时无法链接");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from building the parts or sending them goes to the same failed
            // handler, with its message.
            uploadTask.failed(e.getMessage());
        }
    }

    /**
     * 间距
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Spacing unit in pixels, read from dp_size_5; every offset below is twice this value.
         */
        public int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = 0;
            outRect.bottom = 2 * spacing;

            // 设置每列的 左右间距
            int position = parent.getChildLayoutPosition(view);
            // Even positions get a left offset only, and odd ones get both sides. With spacing 5,
            // position 0 gets left 10 and right 0, position 1 gets left 10 and right 10, and every
            // item gets bottom 10.
            if (position % 2 == 0) {
                outRect.left = 2 * spacing;
                outRect.right = 0;
            } else {
                outRect.left = 2 * spacing;
                outRect.right = 2 * spacing;
            }
        }
    }
}
