/*
 * Shows one form for a project record in three modes chosen by an intent extra: a new entry, an
 * edit of an existing record, or a read-only check where the record is passed or sent back.
 * initData fills the inputs and the photo grid from the intent. onClick routes each button to
 * submit with a check code, and submit packs the inputs, yearMonth and picList into a JinDuInfo
 * for ProgressSubmitTask. Photos move through a chain of event codes in onMessageEvent, with
 * onActivityResult bringing the image selector's result back into that chain. The fields action,
 * yearMonth, picList and recordId are set in initData and read again by submit and the photo
 * events.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.entity.JinDuInfo;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.ImageCompressTask;
import app.request.FileUploadCallback;
import app.request.ProgressSubmitTask;

import app.map.handlers.MonthPickerDialog;
import app.nav.UserSession;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

import listener.DeletePhotoListener;
import listener.TimeCancelListener;
import listener.TimeSureListener;

/**
 * 未传入操作类型时为新增进度，为“修改”时修改进度，否则为审核进度
 */
public class JinDuNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Item type read from the intent. The value "5" hides llJinDu and relabels tvPro in every
     * mode.
     */
    public String type;
    @BindView(R.id.llJinDu)
    public LinearLayout llJinDu;
    @BindView(R.id.tvPro)
    public TextView tvPro;
    @BindView(R.id.llShenHe)
    public LinearLayout llShenHe;
    @BindView(R.id.btnPass)
    public Button btnPass;
    @BindView(R.id.btnSendBack)
    public Button btnSendBack;
    /**
     * Id of an existing record. It is only set from jinDuInfo in edit or check mode, so it stays
     * null for a new entry, and submit passes it on either way.
     */
    public String recordId;
    @BindView(R.id.llXiuGai)
    public LinearLayout llXiuGai;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    /**
     * Photo entries that submit sends as a JSON array. The list starts empty for a new entry and
     * is seeded from the record's attachment otherwise.
     */
    public List<PicEntity> picList;
    public JinDuInfo jinDuInfo;
    /**
     * Year and month joined by a hyphen. submit splits it on "-", so the value must contain one.
     */
    public String yearMonth;
    /**
     * Mode read from extra "key_entity_1": empty for a new entry, "修改" for an edit, and any other
     * value for a check.
     */
    public String action;
    public RelativeLayout backLayout,submitLayout;
    public TextView titleView,timeView;
    public EditText monthInvestmentEdit,sumInvestmentEdit,contentEdit;
    public ScrollViewForGridView photoGrid;
    public PhotoAdapter adapter;
    public EseyyInfo eseyyInfo;

    public String basicInfoId,basicInfoName;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlBack:
                doFinish();
                break;
            // Both the title-bar submit and btnSubmit send check code "1". Pass sends "2" and send
            // back sends "3".
            case R.id.rlSubmit:
            case R.id.btnSubmit:
                submit("1");
                break;
            case R.id.tvTime:
                final MonthPickerDialog monthDialog = new MonthPickerDialog(this,"");
                monthDialog.show();
                monthDialog.setCancelable(true);
                monthDialog.setCanceledOnTouchOutside(true);
                monthDialog.findViewById(R.id.btnSure).setOnClickListener(new TimeSureListener(this,monthDialog));
                monthDialog.findViewById(R.id.btnCancel).setOnClickListener(new TimeCancelListener(this,monthDialog));
                break;
            case R.id.btnPass:
                submit("2");
                break;
            case R.id.btnSendBack:
                submit("3");
                break;
        }
    }

    /**
     * Builds a JinDuInfo from the three text inputs, the split yearMonth, picList as JSON and the
     * given check code, then hands it to a new ProgressSubmitTask. The branches differ only in who
     * is recorded. A new entry fills the current user's id, name, department id and department
     * name from UserSession. An edit sends those four as null, and a check sends them as null but
     * passes the current user id after the check code.
     */
    public final void submit(String checkType){
        String monthInvestment = monthInvestmentEdit.getText().toString();
        String sumInvestment = sumInvestmentEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // strings[0] is the year part and strings[1] the month part. A yearMonth without a hyphen
        // leaves no strings[1].
        String[] strings = yearMonth.split("-");
        // This local shadows the field loaded in initData, so submitting never replaces that
        // field.
        JinDuInfo jinDuInfo;
        if (TextUtils.isEmpty(action)){
            //添加
            jinDuInfo = new JinDuInfo(basicInfoId, basicInfoName,
                    UserSession.getUserId(),UserSession.getUserName(),
                    UserSession.getUser().getDeptId(),UserSession.getUser().getDeptNm(),
                    strings[0],strings[1],
                    monthInvestment,sumInvestment,content,
                    new Gson().toJson(picList),checkType,null,recordId);

            new ProgressSubmitTask(this,true,jinDuInfo).submitProgress();
        }else if (action.equals("修改")){
            jinDuInfo = new JinDuInfo(basicInfoId, basicInfoName,
                    null,null,
                    null,null,
                    strings[0],strings[1],
                    monthInvestment,sumInvestment,content,
                    new Gson().toJson(picList),
                    checkType,null,recordId);

            new ProgressSubmitTask(this,true,jinDuInfo).submitProgress();
        }else {
            // Any action other than empty or "修改" is a check, and only this branch records the
            // acting user id.
            jinDuInfo = new JinDuInfo(basicInfoId, basicInfoName,
                    null,null,
                    null,null,
                    strings[0],strings[1],
                    monthInvestment,sumInvestment,content,
                    new Gson().toJson(picList),checkType,UserSession.getUserId(),recordId);

            new ProgressSubmitTask(this,true,jinDuInfo).submitProgress();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_jindu_new;
    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        timeView = (TextView) findViewById(R.id.tvTime);
        monthInvestmentEdit = (EditText) findViewById(R.id.etBytze);
        sumInvestmentEdit = (EditText) findViewById(R.id.etLjtze);
        contentEdit = (EditText) findViewById(R.id.etContent);
        photoGrid = (ScrollViewForGridView) findViewById(R.id.gvPhoto);
        submitLayout = (RelativeLayout) findViewById(R.id.rlSubmit);
    }

    /**
     * Reads the mode and fills the form. The item type comes from extra "other_key" for a new
     * entry but from "key_entity" in the other two modes.
     */
    @Override
    public void initData() {
        titleView.setText("进度上报");

        action = getIntent().getStringExtra("key_entity_1");
        if (TextUtils.isEmpty(action)){
            eseyyInfo = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
            type = (String) getIntent().getSerializableExtra("other_key");
            // A missing entity closes the screen and returns early, leaving yearMonth, picList and
            // the adapter unset.
            if (eseyyInfo == null){
                ToastUtils2.showShortToast("数据有误");
                doFinish();
                return;
            }
            // A new entry defaults to the month before the current year-month, as computed by
            // DateUtils.
            yearMonth = DateUtils.previousMonth(DateUtils.currentYearMonth());
            timeView.setText(yearMonth);

            // The grid starts with a single RKPhoto of kind 0 with no URL. picList starts empty
            // and gains entries only through uploads.
            List<RKPhoto> addList = new ArrayList<>();
            addList.add(new RKPhoto(0,null));
            picList = new ArrayList<>();
            adapter = new PhotoAdapter(this, addList,true);
            photoGrid.setAdapter(adapter);

            if (type.equals("5")){
                llJinDu.setVisibility(View.GONE);
                tvPro.setText("上市进度");
            }

            basicInfoId = eseyyInfo.getId();
            basicInfoName = eseyyInfo.getName();
        }else {
            jinDuInfo = (JinDuInfo) getIntent().getSerializableExtra("key_entity_2");
            type = getIntent().getStringExtra("key_entity");
            if (type.equals("5")){
                llJinDu.setVisibility(View.GONE);
                tvPro.setText("上市进度");
            }
            // The title-bar submit is hidden for existing records, so only the bound buttons can
            // submit.
            submitLayout.setVisibility(View.GONE);
            if (action.equals("修改")){
                llXiuGai.setVisibility(View.VISIBLE);
                picList = new ArrayList<>();
                // The stored attachment is parsed as a JSON array of PicEntity. Each entry in
                // picList is then shown as a kind 1 photo with its URL, and a trailing kind 0
                // entry is added as in new mode.
                PicEntity[] array = new Gson().fromJson(jinDuInfo.getAttachment(),PicEntity[].class);
                List<PicEntity> imgList = Arrays.asList(array);
                List<RKPhoto> photoList = CommonHelper.addAllReturnNew(picList,imgList);
                for (int i = 0; i< picList.size(); i++){
                    photoList.add(new RKPhoto(1,picList.get(i).getUrl()));
                }
                photoList.add(new RKPhoto(0,null));
                adapter = new PhotoAdapter(this, photoList,true);
                photoGrid.setAdapter(adapter);
            }else {
                // Check mode disables the month picker and the three inputs. It builds the adapter
                // with false and adds no trailing kind 0 entry.
                llShenHe.setVisibility(View.VISIBLE);
                timeView.setEnabled(false);
                monthInvestmentEdit.setEnabled(false);
                sumInvestmentEdit.setEnabled(false);
                contentEdit.setEnabled(false);
                picList = new ArrayList<>();
                PicEntity[] array = new Gson().fromJson(jinDuInfo.getAttachment(),PicEntity[].class);
                List<PicEntity> imgList = Arrays.asList(array);
                List<RKPhoto> photoList = CommonHelper.addAllReturnNew(picList,imgList);
                for (int i = 0; i< picList.size(); i++){
                    photoList.add(new RKPhoto(1,picList.get(i).getUrl()));
                }
                adapter = new PhotoAdapter(this, photoList,false);
                photoGrid.setAdapter(adapter);
            }

            // Rebuilding yearMonth with a hyphen keeps it in the form submit splits. An untouched
            // record therefore goes back with its own year and month.
            yearMonth = jinDuInfo.getCreateYear() + "-" + jinDuInfo.getCreateMonth();
            timeView.setText(yearMonth);
            monthInvestmentEdit.setText(jinDuInfo.getMonthInvestmentAmount());
            sumInvestmentEdit.setText(jinDuInfo.getSumInvestmentAmount());
            contentEdit.setText(jinDuInfo.getContent());

            basicInfoId = jinDuInfo.getBasicInfoId();
            basicInfoName = jinDuInfo.getBasicInfoName();
            recordId = jinDuInfo.getId();
        }
    }

    /**
     * btnPass, btnSendBack and btnSubmit are ButterKnife fields and must already be bound here.
     * Every click goes to onClick.
     */
    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        timeView.setOnClickListener(this);
        submitLayout.setOnClickListener(this);

        btnPass.setOnClickListener(this);
        btnSendBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Request code 2001 is the one case 100011 uses to open the selector. The chosen paths go to
     * ImageCompressTask on BaseApplication.executor with code 100013, the same code as the case
     * that uploads a list of paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选图返回后先压缩所选图片
        if (resultCode == RESULT_OK && data != null && requestCode == 2001){
            ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
            new ImageCompressTask(this,true,selectResult,100013).executeOnExecutor(BaseApplication.executor, new Void[0]);
        }
    }

    /**
     * The photo codes run in this order: 100011 opens the selector, and onActivityResult picks up
     * its result. Then 100013 turns the paths into PicEntity entries and uploads them with code
     * 100014, and 100014 rebuilds the grid. Separately, 100012 asks for confirmation before one
     * photo is removed.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()){
            // Allows up to 6 pictures with the camera offered. Request code 2001 ties the result
            // to onActivityResult.
            case 100011:
                Intent intent = CommonHelper.newBoolIntIntent("show_camera",true,
                        "max_select_count",6);
                intent.putExtra("select_count_mode", 1);
                toActivity(MultiImageSelectorActivity.class, intent, 2001);
                break;
            case 100013:
                List<String> list = (List<String>) event.getMsgObj();
                // A missing or empty list ends here without any upload.
                if (list == null || list.size() == 0){
                    return;
                }

                List<PicEntity> compressPicList = new ArrayList<>();
                for (String filePath : list){
                    CommonHelper.addPicEntity(filePath,compressPicList);
                }

                new FileUploadCallback(this,true,compressPicList,100014).upload();
                break;
            case 100014:
                List<PicEntity> uploadList = (List<PicEntity>) event.getMsgObj();
                if (uploadList == null || uploadList.size() == 0){
                    return;
                }

                // The grid list is rebuilt from picList after the uploaded entries are merged in.
                // Null entries and entries with an empty URL are left out of the grid.
                List<RKPhoto> rkPhotos = CommonHelper.addAllReturnNew(picList,uploadList);
                for (PicEntity entity : picList){
                    if (entity != null && !TextUtils.isEmpty(entity.getUrl())){
                        rkPhotos.add(new RKPhoto(1,entity.getUrl()));
                    }
                }

                CommonHelper.addPersonalService(0,null,rkPhotos);
                CommonHelper.notifySize(adapter.dataList,1,adapter);
                adapter.setPhotos(rkPhotos);
                break;
            case 100131:
                doFinish();
                break;
            case 100012:

                // The event carries the photo to remove. DeletePhotoListener only acts if the
                // dialog's positive button is pressed.
                final RKPhoto photo = (RKPhoto) event.getMsgObj();
                if (photo == null){
                    return;
                }

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                MaterialDialog deleteDialog = CommonHelper.buildContentDialog(builder,
                        Theme.LIGHT,
                        "提示","确认删除吗？",R.color.colorTextSecondary)
                        .negativeText("取消").positiveText("确认")
                        .onPositive(new DeletePhotoListener(this,photo))
                        .build();
                deleteDialog.setCancelable(true);
                deleteDialog.setCanceledOnTouchOutside(true);
                deleteDialog.show();
                break;
            // Posting 100122 makes SHJinDuFragment, which auto-refreshes on that code, reload its
            // list before this screen closes.
            case 100119:
                ToastUtils2.showShortToast("操作成功");
                EventBus.getDefault().post(new MessageEvent<>(100122));
                doFinish();
                break;
        }
    }
}
