/*
 * Shows one issue record read-only, taken from the IssueInfo passed in the intent under "entity".
 * Text fields from the record fill labelled ContentItemView rows. The check-type code is turned
 * into a label by fetching the "exaPro" dictionary, and a JSON array of picture entries fills a
 * three-column attachment grid. When the extra is missing, the activity shows a toast and finishes
 * without showing anything.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.file_selector.adapter.AttachmentAdapter;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.entity.DictBean;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.IssueInfo;
import com.rk.android.module_fuelgas.ui.view.ContentItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util4.FileOpener;
import app.util4.ToastUtils2;

/**
 * 问题详情
 */
public class IssueDetailsActivity extends FuelGasBaseActivity {

    @BindView(R.id.civQueName)
    public ContentItemView civQueName;
    @BindView(R.id.civSources)
    public ContentItemView civSources;
    @BindView(R.id.civCheckEnt)
    public ContentItemView civCheckEnt;
    @BindView(R.id.civCheckUnit)
    public ContentItemView civCheckUnit;
    @BindView(R.id.civCheckProject)
    public ContentItemView civCheckProject;
    @BindView(R.id.civCheckType)
    public ContentItemView civCheckType;
    @BindView(R.id.civCheckMethod)
    public ContentItemView civCheckMethod;
    @BindView(R.id.civCheckContent)
    public ContentItemView civCheckContent;
    @BindView(R.id.civDescribe)
    public ContentItemView civDescribe;
    @BindView(R.id.rvPhoto)
    public RecyclerView rvPhoto;

    /**
     * Set once in initData; showData and the dictionary callback both read it.
     */
    public IssueInfo issueInfo;

    public AttachmentAdapter attachmentAdapter;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_issue_details;
    }

    @Override
    public void initUI() {
        setTitle("问题详情");

        attachmentAdapter = new AttachmentAdapter(new ArrayList<FileInfo>(), false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.setAdapter(attachmentAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The caller must put a Serializable IssueInfo under the "entity" key.
        issueInfo = (IssueInfo) getIntent().getSerializableExtra("entity");
        if (null == issueInfo) {
            ToastUtils2.showShortToast("数据有误");
            // The else branch keeps showData from running on a null record.
            doFinish();
        } else {
            showData();
        }
    }

    private void showData() {
        // civCheckType is not set here; getDataTypes fills it later when the dictionary response
        // arrives.
        civQueName.setItemVal(issueInfo.getQueName());
        civSources.setItemVal(issueInfo.getSources());
        civCheckEnt.setItemVal(issueInfo.getCompName());
        civCheckUnit.setItemVal(issueInfo.getUnit());
        civCheckProject.setItemVal(issueInfo.getPro());
        civCheckMethod.setItemVal(issueInfo.getExaMothed());
        civCheckContent.setItemVal(issueInfo.getExaContent());
        civDescribe.setItemVal(issueInfo.getDescription());

        getDataTypes("exaPro");

        if (!TextUtils.isEmpty(issueInfo.getImgUrl1())) {
            // imgUrl1 holds a JSON array of PicEntity objects, which Gson parses into an array.
            PicEntity[] data = new Gson().fromJson(issueInfo.getImgUrl1(), PicEntity[].class);
            List<PicEntity> picEntities = Arrays.asList(data);
            if (null != picEntities && picEntities.size() > 0) {
                List<FileInfo> fileInfos = new ArrayList<>();
                for (PicEntity entity : picEntities) {
                    // Null array elements are skipped, so the grid can hold fewer items than the
                    // JSON array.
                    if (null != entity) {
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setType(FileOpener.getFileType(entity.getExtName()));
                        fileInfo.setName(entity.getUrl());
                        // fileName and extName are joined with no separator added, so any dot must
                        // already be in one of them.
                        fileInfo.setPath(entity.getFileName() + entity.getExtName());
                        fileInfo.setSize(entity.getFileSize());
                        fileInfos.add(fileInfo);
                    }
                }
                attachmentAdapter.setNewData(fileInfos);
            }
        } else {
            // An empty image field shows the no-data layout instead of an empty grid.
            attachmentAdapter.setEmptyView(getEmptyView(attachmentAdapter));
        }
    }

    //获取字典-格式化检查类型
    private void getDataTypes(String dataTypes) {
        // handleDataResult unwraps the response into the dictionary list passed to onSuccess.
        FuelGasApi.gasApiService()
                              .getDictType(dataTypes)
                              .compose(RxHelper.handleDataResult())
                              .subscribe(new RxSubscriber<List<DictBean>>(this, false) {
                                  @Override
                                  public void onFailure(Throwable e, String errorMsg) {
                                      ToastUtils2.showShortToast(errorMsg);
                                  }

                                  @Override
                                  public void onSuccess(List<DictBean> entities) {
                                      if (null != entities && entities.size() > 0) {
                                          for (DictBean bean : entities) {
                                              // Matches the record's exaType against each entry's
                                              // dictValue and shows the first match's label; with
                                              // no match, the row stays as the layout left it.
                                              if (null != bean && issueInfo.getExaType()
                                                                           .equals(bean.getDictValue())) {
                                                  civCheckType.setItemVal(bean.getDictLabel());
                                                  break;
                                              }
                                          }
                                      } else {
                                          // An empty or null dictionary is reported through the
                                          // same toast path as a request error.
                                          onFailure(null, "获取类型失败");
                                      }
                                  }
                              });
    }

    /**
     * Inflates the no-data layout with no parent and clears the adapter's data, so
     * BaseQuickAdapter shows this view in place of items.
     */
    private View getEmptyView(BaseQuickAdapter adapter) {
        View view = getLayoutInflater().inflate(R.layout.module_fuel_layout_no_data, null);
        adapter.setNewData(new ArrayList<>());
        return view;
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {

    }
}
