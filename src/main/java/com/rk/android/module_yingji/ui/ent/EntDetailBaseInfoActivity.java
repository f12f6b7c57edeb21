/*
 * Shows an enterprise record (YjEnt) as an editable form, or a blank form for a new one, and saves
 * it to the server together with its image attachments. initData reads the "key_entity" extra and
 * either binds it directly through bindFormVal or first fetches full details by entity code
 * through loadDetail. While the user edits, pick lists, date pickers and child activities write
 * both a display text and a separate code field, such as entQylbCode or entHyflCode, that
 * doRightTv1 copies into ent later. doRightTv1 validates the form, fills ent and splits the
 * attachments into remote URLs and local files. Local files go through uploadFile first, which
 * appends the returned URLs and then calls doSubmit; with no local files doSubmit runs at once,
 * posts ent as JSON, and on success sends an EventBus message and finishes.
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.ImagesActivity;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.module.grid.entity.BaGrid;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.adapter.ReportFileNewAdapter;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.FileInfo;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.ent.entity.AreaList;
import com.rk.android.module_yingji.ui.ent.entity.CompanyScope;
import com.rk.android.module_yingji.ui.ent.entity.CompanyType;
import com.rk.android.module_yingji.ui.ent.entity.Industry;
import com.rk.android.module_yingji.ui.ent.entity.Kind;
import com.rk.android.module_yingji.ui.ent.entity.PicEntity;
import com.rk.android.module_yingji.ui.ent.entity.Regist;
import com.rk.android.module_yingji.ui.ent.entity.Subjection;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class EntDetailBaseInfoActivity extends YingJiBaseActivity implements View.OnClickListener, DateTimePickerDialog.OnPickedListener {
    @BindView(R2.id.llEntDetail)
    public LinearLayout llEntDetail;
    @BindView(R2.id.tvEntName)
    public TextView tvEntName;
    @BindView(R2.id.tvTyshxydm)
    public TextView tvTyshxydm;

    /**
     * Holds only the display name of the chosen category; the matching code sits in entQylbCode,
     * and both are filled by showEntTypeSelector or bindFormVal.
     */
    @BindView(R2.id.entQylbTV)
    public TextView entQylbTV;                    //企业类别

    @BindView(R2.id.entJcET)
    public EditText entJcET;                      //企业名称
    @BindView(R2.id.entAdsET)
    public EditText entAdsET;                     //注册地址
    @BindView(R2.id.entJyAdsET)
    public EditText entJyAdsET;                   //经营地址
    @BindView(R2.id.entGPSTV)
    public TextView entGPSTV;                      //注册地址gps
    @BindView(R2.id.entJyGPSTV)
    public TextView entJyGPSTV;                    //经营地址gps
    @BindView(R2.id.entMobileET)
    public EditText entMobileET;                   //移动电话
    @BindView(R2.id.entFrdbET)
    public EditText entFrdbET;                     //法人代表
    /**
     * Its tag holds the Integer index of the chosen entry in R.array.card_type, which doRightTv1
     * casts to int and saves as idType. initData and showCardTypeSelector keep the tag set, so the
     * cast never sees null.
     */
    @BindView(R2.id.cardTypeTV)
    public TextView cardTypeTV;               //证件类型
    @BindView(R2.id.entFrdbSfzhET)
    public EditText entFrdbSfzhET;                   //身份证号

    @BindView(R2.id.entFrdbCsnyET)
    public EditText entFrdbCsnyET;                   //出生年月
    /**
     * Checking a button in this group from code does not change entRecord; only the click
     * listeners on baRB1 and baRB2 in onClick do.
     */
    @BindView(R2.id.baRG)
    public RadioGroup baRG;                   //是否备案
    @BindView(R2.id.baRB1)
    public RadioButton baRB1;                   //是否备案 1
    @BindView(R2.id.baRB2)
    public RadioButton baRB2;                   //是否备案 2
    @BindView(R2.id.entZhuceET)
    public EditText entZhuceET;                   //注册号
    @BindView(R2.id.entZzjgdmET)
    public EditText entZzjgdmET;                    //组织机构代码
    @BindView(R2.id.entTyshxydmET)
    public EditText entTyshxydmET;                      //统一社会信用代码

    @BindView(R2.id.entZczbET)
    public EditText entZczbET;                      //注册资本
    @BindView(R2.id.entZtlxET)
    public EditText entZtlxET;                    //主体类型
    @BindView(R2.id.entJyfwET)
    public EditText entJyfwET;                     //经营范围
    @BindView(R2.id.entCzET)
    public EditText entCzET;                       //传真
    @BindView(R2.id.entZzxsTV)
    public TextView entZzxsTV;                   //组织形式
    /**
     * Its tag holds the index of the shown entry in R.array.ent_sczt; showScztSelector uses it to
     * preselect the current item.
     */
    @BindView(R2.id.entScztTV)
    public TextView entScztTV;                    //生产状态
    /**
     * The visible choice here drives entWzwz only through the click handlers on wzwzRB1 and
     * wzwzRB2, and entWzwz decides which checks doRightTv1 applies.
     */
    @BindView(R2.id.wzwzRG)
    public RadioGroup wzwzRG;                      //无证无照
    @BindView(R2.id.wzwzRB1)
    public RadioButton wzwzRB1;                       // 无证无照 1
    @BindView(R2.id.wzwzRB2)
    public RadioButton wzwzRB2;                       // 无证无照 2
    @BindView(R2.id.entClrqTV)
    public TextView entClrqTV;                     //成立日期
    @BindView(R2.id.entTcrqTV)
    public TextView entTcrqTV;                       //投产日期
    @BindView(R2.id.entStartTimeTV)
    public TextView entStartTimeTV;                   //经营期限（开始时间）
    @BindView(R2.id.entEndTimeTV)
    public TextView entEndTimeTV;                 //经营期限（结束时间）
    @BindView(R2.id.entGmjjflTV)
    public TextView entGmjjflTV;                    //国民经济分类
    @BindView(R2.id.entHyflTV)
    public TextView entHyflTV;                     //行业分类
    @BindView(R2.id.entXzqhTV)
    public TextView entXzqhTV;                     //行政区划
    @BindView(R2.id.entLsgxTV)
    public TextView entLsgxTV;                     //隶属关系
    @BindView(R2.id.entZclxTV)
    public TextView entZclxTV;                     //注册类型
    @BindView(R2.id.entQygmTV)
    public TextView entQygmTV;                      //企业规模
    @BindView(R2.id.entGridTV)
    public TextView entGridTV;                      //所属网格
    /**
     * These required-field markers are shown or hidden together in onClick, depending on whether
     * wzwzRB1 or wzwzRB2 was tapped.
     */
    @BindView(R2.id.zhuceNotNullTV)
    public TextView zhuceNotNullTV;             //注册号
    @BindView(R2.id.zzjgdmNotNullTV)
    public TextView zzjgdmNotNullTV;                     //组织机构代码
    @BindView(R2.id.tyshxydmNotNullTV)
    public TextView tyshxydmNotNullTV;           //统一社会信用代码
    @BindView(R2.id.gmjjflNotNullTV)
    public TextView gmjjflNotNullTV;             //国民经济分类
    @BindView(R2.id.clrqNotNullTV)
    public TextView clrqNotNullTV;           //成立日期

    @BindView(R2.id.rvFile)
    public RecyclerView rvFile;

    /**
     * Record being edited; replaced by the server copy in loadDetail, overwritten field by field
     * in doRightTv1 and serialized whole by doSubmit.
     */
    public YjEnt ent;
    /**
     * Backing list for the attachment grid, handed to fileAdapter with setNewData; when it holds
     * items, emptyFileInfo is kept as its last entry.
     */
    public List<FileInfo> selectFiles;
    public ReportFileNewAdapter fileAdapter;
    /**
     * Type 0 placeholder item whose click opens the picture picker instead of the image viewer.
     */
    public FileInfo emptyFileInfo;
    /**
     * The four pick lists are parsed lazily from JSON stored in SPUtils and then reused for the
     * rest of the activity's life.
     */
    public List<CompanyType> companyTypes;
    public List<Regist> regists;
    public List<Subjection> subjections;
    public List<CompanyScope> companyScopes;
    /**
     * Grid chosen for the enterprise; stays null until bindFormVal finds a gridId or the grid
     * selector returns a result.
     */
    public BaGrid selectGrid;

    /**
     * Request codes that onActivityResult uses to route each returning child activity or picker
     * result to its own branch.
     */
    public final int REQUEST_SELECT_ADS = 1000, REQUEST_SELECT_JY_ADS = 1001,
            REQUEST_SELECT_INDUSTRY = 1002, REQUEST_SELECT_KIND = 1003,
            REQUEST_SELECT_AREA = 1004, REQUEST_SELECT_GRID = 1005,
            REQUEST_SELECT_PIC_FJ = 1006;


    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_detail_base_info;
    }

    @Override
    public void initUI() {
        setTitle(getString(R.string.module_yingji_str_ent_info));
    }

    /**
     * Sets up the attachment grid before reading the extra, because both bindFormVal and the
     * new-record branch touch fileAdapter.
     */
    @Override
    public void initData() {
        selectFiles = new ArrayList<>();
        emptyFileInfo = new FileInfo(0);
        List<FileInfo> list = new ArrayList<>();
        fileAdapter = new ReportFileNewAdapter(list, true);
        // Attachments are laid out three per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvFile.setAdapter(fileAdapter);

        // A missing extra means a new enterprise is being added; otherwise the passed record is
        // shown and edited.
        ent = (YjEnt) getIntent().getSerializableExtra("key_entity");
        if (ent != null) {
            llEntDetail.setVisibility(View.VISIBLE);
            //指定企业
            tvEntName.setText(ent.getEntName());
            // The credit code header line is filled only when the record has one; otherwise it
            // keeps its layout text.
            if (!TextUtils.isEmpty(ent.getXinyongCode())) {
                String s = CommonHelper.newBuilderSingle("统一社会信用代码：").append(ent.getXinyongCode()).toString();
                tvTyshxydm.setText(s);
            }
            // Without an entity code there is nothing to fetch, so the passed object itself is
            // bound. With a code the form stays at defaults until the asynchronous detail request
            // returns.
            if (TextUtils.isEmpty(ent.getEntCode())) {
                //无企业编码，直接填充数据
                bindFormVal();
            } else {
                //根据企业编码获取详情
                loadDetail(ent.getEntCode());
            }
        } else {
            llEntDetail.setVisibility(View.GONE);
            //添加新企业，初始化默认数据
            ent = new YjEnt();
            // A new record starts on the first production status; the tag is set to 0 to match, so
            // showScztSelector and doRightTv1 agree with the shown text.
            String status = getResources().getStringArray(R.array.ent_sczt)[0];    //生产状态，默认第一项
            entScztTV.setText(status);
            entScztTV.setTag(0);
            // The empty view offers an add-attachment button while the adapter has no items.
            fileAdapter.setEmptyView(getEmptyView());
        }

        // These defaults run after bindFormVal in the direct-bind path, so there they take the
        // place of the bound org form, card type tag and radio states. In the loadDetail path the
        // later response overwrites them. The radio defaults match the initial entRecord value "1"
        // and entWzwz value "0".
        entZzxsTV.setText("公司");
        cardTypeTV.setTag(0);
        baRG.check(R.id.baRB1);
        wzwzRG.check(R.id.wzwzRB2);
    }

    /**
     * Routes every tappable form field and radio button to onClick, and wires the attachment grid
     * and the ID-number watcher.
     */
    @Override
    public void initListener() {
        entGmjjflTV.setOnClickListener(this);
        entGPSTV.setOnClickListener(this);
        entJyGPSTV.setOnClickListener(this);
        entHyflTV.setOnClickListener(this);
        entQylbTV.setOnClickListener(this);
        cardTypeTV.setOnClickListener(this);
        entXzqhTV.setOnClickListener(this);
        entLsgxTV.setOnClickListener(this);
        entZclxTV.setOnClickListener(this);
        entQygmTV.setOnClickListener(this);
        entZzxsTV.setOnClickListener(this);
        entClrqTV.setOnClickListener(this);
        entTcrqTV.setOnClickListener(this);
        entScztTV.setOnClickListener(this);
        entGridTV.setOnClickListener(this);
        entStartTimeTV.setOnClickListener(this);
        entEndTimeTV.setOnClickListener(this);

        // 点击事件
        baRB1.setOnClickListener(this);
        baRB2.setOnClickListener(this);
        wzwzRB1.setOnClickListener(this);
        wzwzRB2.setOnClickListener(this);
        // A tap on the placeholder opens the picker; a tap on an image opens the viewer with all
        // type 1 images and the tapped one's index as the start position.
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = (FileInfo) fileAdapter.getItem(position);
                if (fileInfo.getType() == 0) {
                    selectFile();
                } else if (fileInfo.getType() == 1) {
                    ArrayList<ImageAttr> list = new ArrayList<>();
                    // Collects every image path in adapter order, skipping the placeholder. For
                    // example, data [a, b, placeholder] gives the list [a, b].
                    for (int i = 0; i < fileAdapter.getData().size(); i++) {
                        if (fileAdapter.getData().get(i).getType() == 1) {
                            list.add(new ImageAttr(fileAdapter.getData().get(i).getFilePath()));
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("image_attr", list);
                    // There is no break, so if the same path appears twice the last matching index
                    // wins; with no match, no cur_position extra is sent.
                    for (int i = 0; i < list.size(); i++) {
                        if (fileInfo.getFilePath().equals(list.get(i).getUrlOrPath())) {
                            intent.putExtra("cur_position", i);
                        }
                    }
                    AppUtils2.startActivityWithIntent(EntDetailBaseInfoActivity.this, ImagesActivity.class, intent);
                }
            }
        });
        // Only the delete icon inside an item is handled, and it asks for confirmation through
        // removeItem before removing.
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FileInfo item = (FileInfo) fileAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.ivDelete) {
                    removeItem(position);
                }
            }
        });

        entFrdbSfzhET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit of the ID number re-derives the birth date, but only while the card type
            // text equals the entry compared here; setCsrq ignores values that are not 18
            // characters long.
            @Override
            public void afterTextChanged(Editable editable) {
                if (cardTypeTV.getText().toString().equals("身份证")) {
                    setCsrq(entFrdbCsnyET, editable == null ? "" : editable.toString());
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * The map button has no action yet; the record button opens the inspection history with the
     * current ent under "other_key".
     */
    @OnClick({R2.id.tvEntMap, R2.id.tvEntRecord})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.tvEntMap) {

        } else if (view.getId() == R.id.tvEntRecord) {
            intent.putExtra("other_key", ent);
            toActivity(EntInspectionHisActivity.class, intent);
        }
    }

    /**
     * Save action: reads every field, runs the checks in order and stops at the first failure with
     * a toast, then copies the values into ent and sends it, uploading files first when needed.
     */
    @OnClick(2131427407)
    @Override
    public void doRightTv1() {
        String entType = entQylbTV.getText().toString();
        String entName = entJcET.getText().toString();
        String entAds = entAdsET.getText().toString();
        String jyAds = entJyAdsET.getText().toString();
        String registGPS = entGPSTV.getText().toString();
        String jyGPS = entJyGPSTV.getText().toString();
        String mobile = entMobileET.getText().toString();
        String frdb = entFrdbET.getText().toString();
        // The tag is always an Integer index into R.array.card_type, set in initData, bindFormVal
        // or showCardTypeSelector.
        int cartType = (int) cardTypeTV.getTag();
        String idCard = entFrdbSfzhET.getText().toString();
        String csny = entFrdbCsnyET.getText().toString();
        String zczh = entZhuceET.getText().toString();
        String zzjgdm = entZzjgdmET.getText().toString();
        String tyshxydm = entTyshxydmET.getText().toString();
        String hysm = entCzET.getText().toString();
        String zczb = entZczbET.getText().toString();
        String ztlx = entZtlxET.getText().toString();
        String jyfw = entJyfwET.getText().toString();
        String zzxs = entZzxsTV.getText().toString();
        String scztStr = entScztTV.getText().toString();
        String clrq = entClrqTV.getText().toString();
        String tcrq = entTcrqTV.getText().toString();
        String jyqxKs = entStartTimeTV.getText().toString();
        String jyqxJs = entEndTimeTV.getText().toString();
        String gmflTV = entGmjjflTV.getText().toString();
        String hyflTV = entHyflTV.getText().toString();
        String xzqhTV = entXzqhTV.getText().toString();
        String wgTV = entGridTV.getText().toString();
        String lsgxTV = entLsgxTV.getText().toString();
        String zcTV = entZclxTV.getText().toString();
        String qygmTV = entQygmTV.getText().toString();

        // Category, name, registered address and operating address are required in every case.
        if (TextUtils.isEmpty(entType)) {
            ToastUtils2.showShortToast(getString(R.string.ent_detail_qylb_check));
            return;
        }
        if (TextUtils.isEmpty(entName)) {
            ToastUtils2.showShortToast(getString(R.string.ent_detail_name_check));
            return;
        }
        if (TextUtils.isEmpty(entAds)) {
            ToastUtils2.showShortToast(getString(R.string.ent_detail_ads_check));
            return;
        }
        if (TextUtils.isEmpty(jyAds)) {
            ToastUtils2.showShortToast(getString(R.string.ent_detail_jyads_check));
            return;
        }
        // When entWzwz is "0" the registration codes, founding date and economic classification
        // are checked; when it is "1" onClick has cleared and disabled the code fields, so these
        // checks are skipped.
        if (entWzwz.equals("0")) {  //否
            if (!TextUtils.isEmpty(zzjgdm)) {
                // Spaces are removed and the cleaned value is written back so the user sees what
                // is validated and saved; for example "12345 6789" becomes "123456789", which
                // passes the length 9 check.
                zzjgdm = zzjgdm.trim().replaceAll(" ", "");
                entZzjgdmET.setText(zzjgdm);
            }
            if (!TextUtils.isEmpty(zczh)) {
                zczh = zczh.trim().replaceAll(" ", "");
                entZhuceET.setText(zczh);
            }

            // At least one of the two codes must be present; each one that is present must then
            // have its exact length, 9 for entZzjgdmET and 15 for entZhuceET.
            if (TextUtils.isEmpty(zczh) && TextUtils.isEmpty(zzjgdm)) {
                ToastUtils2.showShortToast(getString(R.string.ent_detail_zhucecode_zzjgdm_check));
                return;
            }
            if (!TextUtils.isEmpty(zzjgdm) && zzjgdm.length() != 9) {
                ToastUtils2.showShortToast(getString(R.string.ent_detail_zzjgdm_length_check));
                return;
            }
            if (!TextUtils.isEmpty(zczh) && zczh.length() != 15) {
                ToastUtils2.showShortToast(getString(R.string.ent_detail_zhucecode_length_check));
                return;
            }
            // The credit code is optional, but when given it must be exactly 18 characters; unlike
            // the two codes above it is not stripped of spaces.
            if (!TextUtils.isEmpty(tyshxydm) && tyshxydm.length() != 18 && tyshxydm.length() != 0) {
                ToastUtils2.showShortToast(getString(R.string.ent_detail_tyshxydm_length_check));
                return;
            }
            if (TextUtils.isEmpty(clrq)) {
                ToastUtils2.showShortToast(getString(R.string.ent_detail_clrq_check));
                return;
            }
            if (TextUtils.isEmpty(gmflTV)) {
                ToastUtils2.showShortToast(getString(R.string.ent_detail_gmjjfl_check));
                return;
            }
        }

        // Industry kind, area and grid are required whatever entWzwz is.
        if (TextUtils.isEmpty(hyflTV)) {
            ToastUtils2.showShortToast(getString(R.string.ent_detail_hyfl_check));
            return;
        }
        if (TextUtils.isEmpty(xzqhTV)) {
            ToastUtils2.showShortToast(getString(R.string.ent_detail_xzqh_check));
            return;
        }
        if (TextUtils.isEmpty(wgTV)) {
            ToastUtils2.showShortToast("请关联网格");
            return;
        }

        //赋最新值
        if (ent == null) {
            ent = new YjEnt();
        }
        ent.setEntName(entName);
        ent.setEntAddress(entAds);
        ent.setOperatingAddress(jyAds);
        // The GPS text has the form "lat,lng", as written by onActivityResult or bindFormVal; the
        // part before the comma goes to Yais and the part after to Xais. For example "30.5,114.3"
        // stores Yais "30.5" and Xais "114.3". Text without a comma leaves the stored values
        // unchanged.
        if (!TextUtils.isEmpty(registGPS) && registGPS.indexOf(",") != -1) {
            String[] gps = registGPS.split(",");
            ent.setYais(gps[0]);  //注册地址gps
            ent.setXais(gps[1]);
        }
        if (!TextUtils.isEmpty(jyGPS) && jyGPS.indexOf(",") != -1) {
            String[] gps = jyGPS.split(",");
            ent.setOperationYais(gps[0]);  //经营地址gps
            ent.setOperationXais(gps[1]);
        }
        // The card type index is saved as a string, so index 2 becomes "2"; bindFormVal parses it
        // back into an int.
        ent.setIdType("" + cartType);
        ent.setIsRecord(entRecord);
        ent.setLinkTel(mobile);   //移动电话
        ent.setDirector(frdb);    //法人代表
        ent.setPersonIdcard(idCard);  //身份证号
        ent.setPersonBirthday(csny);       //出生年月
        ent.setYingYeCode(zzjgdm); //组织机构代码
        ent.setXinyongCode(tyshxydm);             //统一社会信用代码
        ent.setYingYeStartDate(jyqxKs); //经营期限（开始时间）
        ent.setYingYeEndDate(jyqxJs);  //经营期限（结束时间）
        ent.setFax(hysm);               //传真
        ent.setZhuceCode(zczh);         //注册号
        ent.setZhuceCapital(zczb);       // 注册资本
        ent.setScope(jyfw);              // 经营范围
        ent.setYingyeType(ztlx);        // 主体类型
        ent.setOrgForm(zzxs);           // 组织形式
        ent.setIsUnlicense(entWzwz);  //无证无照
        // The production status is saved as its index in R.array.ent_sczt; text not found in the
        // array gives -1, which falls back to 0.
        List<String> keys = Arrays.asList(getResources().getStringArray(R.array.ent_sczt));
        int sctCode = keys.indexOf(scztStr);
        if (sctCode == -1) {
            sctCode = 0;
        }
        ent.setFlag(sctCode);            //生产状态
        // The dates are written only when a picker in this session set the matching long field
        // through onPicked. Dates bound from the server leave the longs at 0, so ent keeps its
        // loaded values for them.
        if (entClrqLong != 0) {
            ent.setEstablishDate(clrq);            //成立日期
        }
        if (entTcrqLong != 0) {
            ent.setStartWorkDay(tcrq);             //投产日期
        }
        // Each code field is null unless a selector, a child activity or bindFormVal has set it,
        // so the record can be saved with a null code next to a non-empty name.
        ent.setIndustryCode(entGmjjflCode); //国民经济分类id
        ent.setIndustryName(gmflTV); //国民经济分类name
        ent.setKindCode(entHyflCode);         //行业分类id
        ent.setKindName(hyflTV);         //行业分类name
        ent.setAreaCode(entXzqhCode);           //行政区划id
        ent.setAreaName(xzqhTV);           //行政区划name
        ent.setSubjecCode(entLsgxCode);         //隶属关系id
        ent.setSubjecName(lsgxTV);         //隶属关系name
        ent.setRegTypeCode(entZclxCode);       //注册类型id
        ent.setRegTypeName(zcTV);       //注册类型name
        ent.setCtrlType(entGklxCode);           //管控类型
        ent.setEntTypeCode(entQylbCode);         //企业类别ID
        ent.setEntTypeName(entType);         //企业类别name
        ent.setEntScopeCode(entQygmCode);         //企业规模ID
        ent.setEntScopeName(qygmTV);         //企业规模name
        ent.setCtrlCategory(entGklbCode);       //管控类别

        // The nested objects are cleared so the JSON carries only the flat code and name fields
        // set above; bindFormVal reads these nested objects when a record is loaded.
        ent.setAreasTz(null);
        ent.setIndustry(null);
        ent.setKind(null);
        ent.setRegType(null);
        ent.setEntType(null);
        ent.setEntScope(null);
        ent.setSubjection(null);
        // entGridTV gets text only together with selectGrid, in bindFormVal and in the grid branch
        // of onActivityResult, so the non-empty grid check above is what keeps selectGrid set
        // here.
        ent.setGridName(selectGrid.getGridName());
        ent.setGridId(selectGrid.getGridId());
        ent.setIsSlw("2");
        // Attachments whose path contains "http" are already on the server and are joined with
        // commas into urlPath; all other paths are local files to upload. Items with a null or
        // empty path are skipped. For example remote "r1", local "/sd/b.jpg" and the placeholder
        // give urlPath "r1" and the local list ["/sd/b.jpg"].
        urlPath = "";
        List<String> filePathList = new ArrayList<>();
        for (FileInfo fileInfo : fileAdapter.getData()) {
            if (fileInfo == null || TextUtils.isEmpty(fileInfo.getFilePath())) {
                continue;
            }
            if (fileInfo.getFilePath().contains("http")) {
                if (TextUtils.isEmpty(urlPath)) {
                    urlPath = fileInfo.getFilePath();
                } else {
                    urlPath = urlPath + "," + fileInfo.getFilePath();
                }
            } else {
                filePathList.add(fileInfo.getFilePath());
            }
        }
        // The progress indicator is hidden again in the failed and success callbacks of uploadFile
        // and doSubmit.
        showProgress();
        // Without local files, the remote URLs are stored at once and the record is posted;
        // otherwise uploadFile stores them after the upload succeeds.
        if (filePathList.size() <= 0) {
            if (!TextUtils.isEmpty(urlPath)) {
                ent.setAcceptanceImage(urlPath);
            }
            doSubmit();
        } else {
            uploadFile(filePathList);
        }
    }

    //确认是否无证无照
    public String entWzwz = "0"; //0否，1是  缺省为否

    //企业类别
    public String entQylbCode;

    //注册类型
    public String entZclxCode;

    //行业分类
    public String entHyflCode;

    //国民经济分类
    public String entGmjjflCode;

    //成立日期
    public long entClrqLong;
    //投产日期
    public long entTcrqLong;

    // 隶属关系
    public String entLsgxCode;

    // 行政区划
    public String entXzqhCode;

    // 管控类型
    public String entGklxCode;

    // 管控类别
    public String entGklbCode;

    // 企业规模
    public String entQygmCode;

    // 是否备案制
    public String entRecord = "1";          // 0:否  1:是


    /**
     * Turns an 18-character ID number into a yyyy-MM-dd birth date taken from characters 6 to 13.
     * For example, if those characters read 19900307, the field gets "1990-03-07". Any other
     * length, an empty value or a null field leaves the field unchanged.
     */
    private void setCsrq(EditText editText, String csrq) {
        if (editText != null && !TextUtils.isEmpty(csrq) && csrq.length() == 18) {
            String shorterBir = csrq.substring(6, 10) + "-" + csrq.substring(10, 12) + "-" + csrq.substring(12, 14);
            editText.setText(shorterBir);
        }
    }

    /**
     * Fetches the full record for entCode. On success the server copy replaces ent and is bound
     * into the form; on failure a toast shows the server message or a default text.
     */
    private void loadDetail(String entCode) {
        RetrofitUtil_String httpMgr = new RetrofitUtil_String(this, false);
        YingJiServiceApi api = (YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class);
        httpMgr.sendRequest(api.getEntDetailData(entCode), new StringResultCallback() {
            @Override
            public void failed(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils2.showShortToast("获取企业详情失败");
                    return;
                }
                ToastUtils2.showShortToast(msg);
            }

            @Override
            public void success(String result) {
                // The response is parsed with Gson into DataResult_<YjEnt>, and it counts as
                // successful only when its message equals "success"; anything else goes through
                // failed with a fixed text.
                DataResult_ dataResult = (DataResult_) CommonHelper.newDataResultType2(result,
                        new TypeToken<DataResult_<YjEnt>>() {
                        }.getType());
                if (dataResult == null || !"success".equals(dataResult.getMessage())) {
                    failed("获取企业详情失败");
                    return;
                }
                ent = (YjEnt) dataResult.getData();
                bindFormVal();
            }
        });
    }

    /**
     * Copies ent into the form and into the code fields and flags that doRightTv1 reads back, so a
     * record saved without changes keeps its selections. Returns at once when ent is null.
     */
    private void bindFormVal() {
        if (ent == null) {
            return;
        }
        //绑定表单值
        entJcET.setText(ent.getEntName());
        entAdsET.setText(ent.getEntAddress());
        entJyAdsET.setText(ent.getOperatingAddress());

        // Coordinates are shown only when both parts are present, as "Yais,Xais", the same form
        // doRightTv1 splits again.
        if (!TextUtils.isEmpty(ent.getYais()) && !TextUtils.isEmpty(ent.getXais())) {
            entGPSTV.setText(ent.getYais() + "," + ent.getXais());      //注册地址GPS
        }
        if (!TextUtils.isEmpty(ent.getOperationYais()) && !TextUtils.isEmpty(ent.getOperationXais())) {
            entJyGPSTV.setText(ent.getOperationYais() + "," + ent.getOperationXais());    //经营地址GPS
        }
        entMobileET.setText(ent.getLinkTel());   //移动电话
        entFrdbET.setText(ent.getDirector());    //法人代表

        // A missing or non-numeric idType throws in parseInt and leaves the index at 0, so the
        // first card type entry is shown and tagged.
        int cartType = 0;
        try {
            cartType = Integer.parseInt(ent.getIdType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        cardTypeTV.setTag(cartType);
        String[] cardTypes = getResources().getStringArray(R.array.card_type);
        cardTypeTV.setText(cardTypes[cartType]);        //证件类型

        entFrdbSfzhET.setText(ent.getPersonIdcard());  //身份证号
        entFrdbCsnyET.setText(ent.getPersonBirthday());        //出生年月

        // entRecord takes the stored value even when it is null or empty; the radio buttons are
        // moved only for "1" and "0".
        entRecord = ent.getIsRecord();
        if (!TextUtils.isEmpty(entRecord)) {
            if (entRecord.equals("1")) {
                baRG.check(R.id.baRB1);
            } else if (entRecord.equals("0")) {
                baRG.check(R.id.baRB2);
            }
        }

        entZhuceET.setText(ent.getZhuceCode());  //注册号
        entZzjgdmET.setText(ent.getYingYeCode());   //组织机构代码
        // Spaces are removed from the credit code before display, so a value like "AB 12" shows as
        // "AB12".
        entTyshxydmET.setText(!TextUtils.isEmpty(ent.getXinyongCode()) ? ent.getXinyongCode().replace(" ", "") : "");  //统一信用代码

        entZczbET.setText(ent.getZhuceCapital());    //注册资本

        entZtlxET.setText(ent.getYingyeType());    //主体类型

        entJyfwET.setText(ent.getScope());

        entCzET.setText(ent.getFax());   //传真

        entZzxsTV.setText(ent.getOrgForm());   //组织形式

        // The tag takes the Integer flag, null included, and showScztSelector checks for null
        // before casting it; the text is updated only when a flag exists, using it as an index
        // into R.array.ent_sczt.
        entScztTV.setTag(ent.getFlag());       //生产状态
        if (ent.getFlag() != null) {
            entScztTV.setText(getResources().getStringArray(R.array.ent_sczt)[ent.getFlag()]);
        }

        // RadioGroup.check only changes the checked button, so the enabling and hint changes that
        // onClick makes for wzwzRB1 and wzwzRB2 are not run here.
        entWzwz = ent.getIsUnlicense();   //是否无证无照
        if (!TextUtils.isEmpty(entWzwz)) {
            if ("1".equals(entWzwz)) {      //是
                wzwzRG.check(R.id.wzwzRB1);
            } else if ("0".equals(entWzwz)) {     //否
                wzwzRG.check(R.id.wzwzRB2);
            }
        }

        entClrqTV.setText(ent.getEstablishDate());   //成立日期
        entTcrqTV.setText(ent.getStartWorkDay());  //投产日期

        entStartTimeTV.setText(ent.getYingYeStartDate());
        entEndTimeTV.setText(ent.getYingYeEndDate());

        // Each nested object supplies both the shown name and the code kept for saving; when one
        // is null its field and code keep their current values.
        if (ent.getIndustry() != null) {
            entGmjjflTV.setText(ent.getIndustry().getName());
            entGmjjflCode = ent.getIndustry().getCode();
        }
        if (ent.getKind() != null) {
            entHyflTV.setText(ent.getKind().getKindName());
            entHyflCode = ent.getKind().getKindCode();
        }
        if (ent.getAreasTz() != null) {
            entXzqhTV.setText(ent.getAreasTz().getAreaName());
            entXzqhCode = ent.getAreasTz().getAreaCode();
        }

        if (ent.getSubjection() != null) {
            entLsgxTV.setText(ent.getSubjection().getSubjectionName());
            entLsgxCode = ent.getSubjection().getSubjectCode();
        }
        if (ent.getRegType() != null) {
            entZclxTV.setText(ent.getRegType().getTypeName());
            entZclxCode = ent.getRegType().getCode();
        }
        if (ent.getEntType() != null) {
            entQylbTV.setText(ent.getEntType().getTypeName());
            entQylbCode = ent.getEntType().getTypeCode();
        }
        if (ent.getEntScope() != null) {
            entQygmTV.setText(ent.getEntScope().getScopeName());
            entQygmCode = ent.getEntScope().getCode();
        }
        // A fresh BaGrid is built from the flat grid id and name so that doRightTv1 and the grid
        // selector have a selection to use.
        if (ent.getGridId() != null) {
            entGridTV.setText(ent.getGridName());
            selectGrid = new BaGrid();
            selectGrid.setGridId(ent.getGridId());
            selectGrid.setGridName(ent.getGridName());
        }
        // The stored attachments are one comma-separated string; each non-empty part becomes a
        // type 1 image item. For example "r1,,r2" gives items r1 and r2, and the empty part is
        // skipped.
        if (!TextUtils.isEmpty(ent.getAcceptanceImage())) {
            String[] ur1 = ent.getAcceptanceImage().split(",");
            for (String url : ur1) {
                if (!TextUtils.isEmpty(url)) {
                    FileInfo f = new FileInfo();
                    f.setType(1);
                    f.setFilePath(url);
                    selectFiles.add(f);
                }
            }
            // The placeholder is removed from the adapter data and then appended after the loaded
            // images, so the add button stays last.
            if (fileAdapter.getData().contains(emptyFileInfo)){
                fileAdapter.getData().remove(emptyFileInfo);
            }
            selectFiles.add(emptyFileInfo);
            fileAdapter.setNewData(selectFiles);
        }
    }

    /**
     * The first constructor argument is the key that comes back in onPicked to tell the pickers
     * apart: 0 for this one, 10 and 11 for the business-term start and end, and 1 for the
     * start-work date.
     */
    private void showClrqDatePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(0, this,
                R.color.colorPrimary, "成立日期", this,
                3, entClrqTV);
        dialog.show();
    }

    private void showYyqxStartDatePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(10, this,
                R.color.colorPrimary, "起始日期", this,
                3, entStartTimeTV);
        dialog.show();
    }

    private void showYyqxEndDatePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(11, this,
                R.color.colorPrimary, "结束日期", this,
                3, entEndTimeTV);
        dialog.show();
    }

    private void showTcrqDatePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(1, this,
                R.color.colorPrimary, "投产日期", this,
                3, entTcrqTV);
        dialog.show();
    }

    /**
     * Parses the registration type list from the SPUtils entry "ent_zclx" on first use and caches
     * it. An empty entry shows a toast, and an empty parsed array returns without a dialog; later
     * calls reuse the cached list.
     */
    private void loadRegist() { //加载注册类型
        if (regists == null) {
            String json = SPUtils.getInstance().getString("ent_zclx");
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("注册类型解析失败");
                return;
            }
            regists = new ArrayList<>(Arrays.asList((Regist[]) CommonHelper.fromJsonClass(json, Regist[].class)));
            if (regists.size() <= 0) {
                return;
            }
            showRegTypeSelector();
        } else {
            showRegTypeSelector();
        }
    }

    /**
     * Lists regists with the first item preselected rather than the current choice; the picked
     * index is looked up in regists to set both the shown name and entZclxCode. Returning true
     * accepts the selection.
     */
    private void showRegTypeSelector() {

        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("注册类型")
                .items(regists)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        Regist regist = regists.get(which);
                        if (regist != null) {
                            entZclxTV.setText(regist.getTypeName());
                            entZclxCode = regist.getCode();
                        }
                        return true;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .show();
    }

    /**
     * Same lazy parse-and-cache flow as loadRegist, reading the company category list from the
     * SPUtils entry "ent_qylb".
     */
    private void loadEntType() {    //加载企业类别
        if (companyTypes == null) {
            String json = SPUtils.getInstance().getString("ent_qylb");
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("企业类别解析失败");
                return;
            }
            companyTypes = new ArrayList<>(Arrays.asList((CompanyType[]) CommonHelper.fromJsonClass(json, CompanyType[].class)));
            if (companyTypes.size() <= 0) {
                return;
            }
            showEntTypeSelector();
        } else {
            showEntTypeSelector();
        }
    }

    /**
     * The picked index is looked up in companyTypes to fill entQylbTV and entQylbCode, which
     * doRightTv1 saves as the category name and code.
     */
    private void showEntTypeSelector() {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("企业类型")
                .items(companyTypes)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        CompanyType companyType = companyTypes.get(which);
                        if (companyType != null) {
                            entQylbTV.setText(companyType.getTypeName());
                            entQylbCode = companyType.getTypeCode();
                        }
                        return true;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .show();
    }

    /**
     * Same lazy flow, reading the subjection list from the SPUtils entry "ent_lsgx".
     */
    private void loadSubjection() { //加载隶属关系
        if (subjections == null) {
            String json = SPUtils.getInstance().getString("ent_lsgx");
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("隶属关系解析失败");
                return;
            }
            subjections = new ArrayList<>(Arrays.asList((Subjection[]) CommonHelper.fromJsonClass(json, Subjection[].class)));
            if (subjections.size() <= 0) {
                return;
            }
            showSubjectionSelector();
        } else {
            showSubjectionSelector();
        }
    }

    /**
     * Fills entLsgxTV and entLsgxCode from the picked entry of subjections.
     */
    private void showSubjectionSelector() {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("隶属关系")
                .items(subjections)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        Subjection subjection = subjections.get(which);
                        if (subjection != null) {
                            entLsgxTV.setText(subjection.getSubjectionName());
                            entLsgxCode = subjection.getSubjectCode();
                        }
                        return true;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .show();
    }

    /**
     * Same lazy flow, reading the company scope list from the SPUtils entry "ent_qygm".
     */
    private void loadEntScope() { //加载企业规模
        if (companyScopes == null) {
            String json = SPUtils.getInstance().getString("ent_qygm");
            if (TextUtils.isEmpty(json)) {
                ToastUtils.showShort("企业规模解析失败");
                return;
            }
            companyScopes = new ArrayList<>(Arrays.asList((CompanyScope[]) CommonHelper.fromJsonClass(json, CompanyScope[].class)));
            if (companyScopes.size() <= 0) {
                return;
            }
            showEntScopeSelector();
        } else {
            showEntScopeSelector();
        }
    }

    /**
     * Fills entQygmTV and entQygmCode from the picked entry of companyScopes.
     */
    private void showEntScopeSelector() {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("企业规模")
                .items(companyScopes)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        CompanyScope companyScope = companyScopes.get(which);
                        if (companyScope != null) {
                            entQygmTV.setText(companyScope.getScopeName());
                            entQygmCode = companyScope.getCode();
                        }
                        return true;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .show();
    }

    /**
     * Preselects the entry that matches the current text, or the first entry when it is not found.
     * Only the text is kept, and doRightTv1 saves it as orgForm.
     */
    private void showZzxsSelector() {
        int code = 0;
        try {
            List<String> struc = Arrays.asList(getResources().getStringArray(R.array.ent_zzxs));
            code = struc.indexOf(entZzxsTV.getText().toString());
            if (code == -1) {
                code = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("组织形式")
                .items(R.array.ent_zzxs)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(code, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        entZzxsTV.setText(text);
                        return true;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .show();
    }

    /**
     * Preselects the current card type in the same way. Choosing a different type clears the birth
     * date, because it may have been derived from an ID number under the old type; the tag is set
     * to the new index for doRightTv1.
     */
    private void showCardTypeSelector() {
        int code = 0;
        try {
            List<String> struc = Arrays.asList(getResources().getStringArray(R.array.card_type));
            code = struc.indexOf(cardTypeTV.getText().toString());
            if (code == -1) {
                code = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("证件类型")
                .items(R.array.card_type)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(code, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (!text.toString().equals(cardTypeTV.getText().toString())) {
                            entFrdbCsnyET.setText("");
                        }
                        cardTypeTV.setText(text.toString());
                        cardTypeTV.setTag(which);
                        return true;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .show();
    }

    /**
     * Preselects from the tag set by initData, bindFormVal or an earlier pick, and falls back to 0
     * when there is none. The new text and index are stored together so the tag and text stay in
     * step.
     */
    private void showScztSelector() {
        int code = 0;
        if (entScztTV.getTag() != null) {
            code = (int) entScztTV.getTag();
        }
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("生产状态")
                .items(R.array.ent_sczt)
                .widgetColorRes(R.color.colorPrimary)
                .itemsCallbackSingleChoice(code, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        entScztTV.setText(text);
                        entScztTV.setTag(which);
                        return true;
                    }
                })
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .show();
    }

    /**
     * Dispatches every registered view by its id: pick lists and date pickers open dialogs,
     * address, classification, area and grid open child activities that return through
     * onActivityResult, and the radio buttons update flags.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.entQylbTV) {             //企业类别
            loadEntType();
        } else if (v.getId() == R.id.entGPSTV) {       //注册地址(gps)
            // Both map requests open the same activity and differ only in the request code, which
            // decides in onActivityResult whether the registered address is also copied to the
            // operating one.
            toActivity(MapActivity.class, intent, REQUEST_SELECT_ADS);
        } else if (v.getId() == R.id.entJyGPSTV) {   //经营地址(gps)
            toActivity(MapActivity.class, intent, REQUEST_SELECT_JY_ADS);
        } else if (v.getId() == R.id.cardTypeTV) {      //证件类型
            showCardTypeSelector();
        } else if (v.getId() == R.id.baRB1) {             //是
            entRecord = "1";
        } else if (v.getId() == R.id.baRB2) {            //否
            entRecord = "0";
        } else if (v.getId() == R.id.wzwzRB1) {            //无证无照：是
            entWzwz = "1";

            //添加限制
            entZhuceET.setText(null);
            entZzjgdmET.setText(null);
            entTyshxydmET.setText(null);
            entZhuceET.setHint(getString(R.string.ent_detail_qyzch_hint));
            entZzjgdmET.setHint(getString(R.string.ent_detail_zzjgdm_hint));
            entTyshxydmET.setHint(getString(R.string.ent_detail_tyshxydm_hint));
            entZhuceET.setEnabled(false);
            entZzjgdmET.setEnabled(false);
            entTyshxydmET.setEnabled(false);
            zhuceNotNullTV.setVisibility(View.GONE);
            zzjgdmNotNullTV.setVisibility(View.GONE);
            tyshxydmNotNullTV.setVisibility(View.GONE);
            clrqNotNullTV.setVisibility(View.GONE);
            gmjjflNotNullTV.setVisibility(View.GONE);
        } else if (v.getId() == R.id.wzwzRB2) {             //无证无照：否
            entWzwz = "0";

            //添加限制
            entZhuceET.setHint(getString(R.string.module_yingji_str_input));
            entZzjgdmET.setHint(getString(R.string.module_yingji_str_input));
            entTyshxydmET.setHint(getString(R.string.module_yingji_str_input));
            entZhuceET.setEnabled(true);
            entZzjgdmET.setEnabled(true);
            entTyshxydmET.setEnabled(true);

            zhuceNotNullTV.setVisibility(View.VISIBLE);
            zzjgdmNotNullTV.setVisibility(View.VISIBLE);
            tyshxydmNotNullTV.setVisibility(View.VISIBLE);
            clrqNotNullTV.setVisibility(View.VISIBLE);
            gmjjflNotNullTV.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.entZzxsTV) {
            showZzxsSelector();                 //组织形式
        } else if (v.getId() == R.id.entGmjjflTV) {       //国民经济分类
            // The current selection is passed in so the selector can start from it; the result
            // comes back under REQUEST_SELECT_INDUSTRY.
            Industry industry = new Industry();
            industry.setCode(entGmjjflCode);
            industry.setFullName(entGmjjflTV.getText().toString());
            intent.putExtra("ent_default_industry", industry);
            toActivity(EntIndustrySelectorActivity.class, intent, REQUEST_SELECT_INDUSTRY);
        } else if (v.getId() == R.id.entHyflTV) {               //行业分类
            Kind kind = new Kind();
            kind.setKindCode(entHyflCode);
            kind.setKindName(entHyflTV.getText().toString());
            intent.putExtra("ent_default_kind", kind);
            toActivity(EntKindSelectorActivity.class, intent, REQUEST_SELECT_KIND);
        } else if (v.getId() == R.id.entXzqhTV) {              //行政区划
            // The current area code and name are passed as the default; the selector's answer is
            // read under REQUEST_SELECT_AREA.
            AreaList area = new AreaList();
            area.setId(entXzqhCode);
            area.setName(entXzqhTV.getText().toString());
            intent.putExtra("ent_default_area", area);
            toActivity(EntAreaSelectorActivity.class, intent, REQUEST_SELECT_AREA);
        } else if (v.getId() == R.id.entLsgxTV) {             //隶属关系
            loadSubjection();
        } else if (v.getId() == R.id.entZclxTV) {                //注册类型
            loadRegist();
        } else if (v.getId() == R.id.entQygmTV) {            //企业规模
            loadEntScope();
        } else if (v.getId() == R.id.entScztTV) {          //生产状态
            showScztSelector();
        } else if (v.getId() == R.id.entClrqTV) {              //成立日期
            showClrqDatePicker();
        } else if (v.getId() == R.id.entTcrqTV) {             // 投产日期
            showTcrqDatePicker();
        } else if (v.getId() == R.id.entStartTimeTV) {             // 经营期限（开始时间）
            showYyqxStartDatePicker();
        } else if (v.getId() == R.id.entEndTimeTV) {           //经营期限（结束时间）
            showYyqxEndDatePicker();
        } else if (v.getId() == R.id.entGridTV) {           //所属网格
            // selectGrid may be null when no grid has been chosen yet; the chosen grid comes back
            // under REQUEST_SELECT_GRID.
            intent.putExtra("grid", selectGrid);
            toActivity(EntGridSelectorActivity.class, intent, REQUEST_SELECT_GRID);
        }
    }

    @Override
    public void onPicked(int key, String value) {
    }

    @Override
    public void onPicked(int key, long value) {
    }

    /**
     * The key is the first argument given to each DateTimePickerDialog. Only the founding and
     * start-work dates also keep the picked time value, which doRightTv1 uses to decide whether to
     * write those dates into ent.
     */
    @Override
    public void onPicked(int key, long dateTime, String date, View v) {
        switch (key) {
            case 0:  //成立日期
                entClrqTV.setText(date);
                entClrqLong = dateTime;
                break;
            case 10: //经营期限（开始时间）
                entStartTimeTV.setText(date);
                break;
            case 11:  //经营期限（结束时间）
                entEndTimeTV.setText(date);
                break;
            case 1:  // 投产日期
                entTcrqTV.setText(date);
                entTcrqLong = dateTime;
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A registered address chosen on the map is copied into both address fields and both
            // GPS fields; the operating request below changes only the operating pair. A result
            // with an empty address or either coordinate equal to 0.0 is ignored.
            case REQUEST_SELECT_ADS:        //注册地址
                if (resultCode == RESULT_OK) {
                    String ads = data.getStringExtra("address");
                    double lat = data.getDoubleExtra("lat", 0.0);
                    double lng = data.getDoubleExtra("lng", 0.0);
                    if (!TextUtils.isEmpty(ads) && (lat != 0.0 && lng != 0.0)) {
                        entAdsET.setText(ads);
                        entJyAdsET.setText(ads);
                        entGPSTV.setText(lat + "," + lng);
                        entJyGPSTV.setText(lat + "," + lng);
                    }
                }
                break;
            case REQUEST_SELECT_JY_ADS:     //经营地址
                if (resultCode == RESULT_OK) {
                    String ads = data.getStringExtra("address");
                    double lat = data.getDoubleExtra("lat", 0.0);
                    double lng = data.getDoubleExtra("lng", 0.0);
                    if (!TextUtils.isEmpty(ads) && (lat != 0.0 && lng != 0.0)) {
                        entJyAdsET.setText(ads);
                        entJyGPSTV.setText(lat + "," + lng);
                    }
                }
                break;
            // Each selector returns its name and code in separate extras, which update the shown
            // text and the code field doRightTv1 saves.
            case REQUEST_SELECT_INDUSTRY:         //国民经济分类
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("ent_industry_name");
                    String code = data.getStringExtra("ent_industry_code");
                    entGmjjflTV.setText(name);
                    entGmjjflCode = code;
                }
                break;

            case REQUEST_SELECT_KIND:         //行业分类
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("ent_kind_name");
                    String code = data.getStringExtra("ent_kind_code");
                    entHyflTV.setText(name);
                    entHyflCode = code;
                }
                break;
            case REQUEST_SELECT_AREA:         //行政区划
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("ent_area_name");
                    String code = data.getStringExtra("ent_area_code");
                    entXzqhTV.setText(name);
                    entXzqhCode = code;
                }
                break;
            case REQUEST_SELECT_GRID:         //网格
                if (resultCode == RESULT_OK) {
                    // The returned grid replaces selectGrid, and its name is shown in entGridTV,
                    // which doRightTv1 requires to be non-empty.
                    selectGrid = (BaGrid) data.getSerializableExtra("grid");
                    entGridTV.setText(selectGrid.getGridName());
                }
                break;
            // An empty pick leaves the list unchanged. The placeholder is added first if missing,
            // and each new image is inserted just before it at index size - 1. For example
            // [placeholder] plus picks a and b becomes [a, b, placeholder].
            case REQUEST_SELECT_PIC_FJ:     //附件
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list == null || list.size() == 0) {
                        return;
                    }

                    // 列表末尾保留添加附件的占位项
                    if (!selectFiles.contains(emptyFileInfo)) {
                        selectFiles.add(emptyFileInfo);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        String path = AppUtils2.getMediaPathB(list.get(i));
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setFilePath(path);
                        fileInfo.setType(1);
                        selectFiles.add(selectFiles.size() - 1, fileInfo);
                    }
                    fileAdapter.setNewData(selectFiles);
                }
                break;
        }
    }


    /**
     * Posts the whole ent as UTF-8 JSON, with the user id from SPUtils added. The save counts only
     * when the response message equals "success"; then an EventBus message is posted through
     * CommonHelper and the activity finishes.
     */
    private void doSubmit() {

        ent.setUserId(SPUtils.getInstance().getString("user_id"));    //上报人
        String text = new Gson().toJson(ent);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, text);
        RetrofitUtil_String httpMgr = new RetrofitUtil_String(this, false);
        YingJiServiceApi api = (YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class);
        httpMgr.sendRequest(api.saveEntDetailData(body), new StringResultCallback() {
            @Override
            public void failed(String msg) {
                // Progress is hidden on every exit path; success calls failed on a bad response,
                // which just hides it a second time.
                hideProgress();

                if (TextUtils.isEmpty(msg)) {
                    ToastUtils2.showShortToast("企业保存失败");
                    return;
                }
                ToastUtils2.showShortToast(msg);
            }

            @Override
            public void success(String result) {
                hideProgress();
                DataResult_ dataResult = (DataResult_) CommonHelper.newDataResultType2(result,
                        new TypeToken<DataResult_<YjEnt>>() {
                        }.getType());
                if (dataResult == null || !"success".equals(dataResult.getMessage())) {
                    failed("企业信息保存失败");
                    return;
                }
                CommonHelper.postMessage(131073, EventBus.getDefault());
                doFinish();
            }
        });
    }

    /**
     * Inflates the add-attachment view shown while the adapter is empty, against rvFile's parent
     * without attaching it; tapping its button opens the same picker as the placeholder item.
     */
    private View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.module_yingji_layout_empty_add_attachment, (ViewGroup) rvFile.getParent(), false);
        LinearLayout llFileAdd = (LinearLayout) view.findViewById(R.id.llFileAdd);
        llFileAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
            }
        });
        return view;
    }

    /**
     * Comma-separated remote attachment URLs, reset and built in doRightTv1 and then extended in
     * uploadFile with the newly uploaded ones.
     */
    public String urlPath;

    /**
     * Sends every local file that exists as a multipart part named "files", skipping empty paths
     * and missing files. If no part remains it shows a toast and stops without posting the record.
     */
    private void uploadFile(List<String> filePathList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < filePathList.size(); i++) {
            String filePath = filePathList.get(i);
            if (TextUtils.isEmpty(filePath)) {
                continue;
            }
            File file = new File(filePath);
            if (!(file.isFile() && file.exists())) {
                continue;
            }
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part uploadFilePart = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            parts.add(uploadFilePart);

        }
        if (parts.size() == 0) {
            ToastUtils2.showShortToast("附件上传失败");
            return;
        }
        // The parts are copied into an array because the upload call takes an array of parts.
        MultipartBody.Part[] p = new MultipartBody.Part[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            p[i] = parts.get(i);
        }
        RetrofitUtil_String httpMgr = new RetrofitUtil_String(this, false);
        YingJiServiceApi api = (YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class);
        httpMgr.sendRequest(api.uploadFiles(p), new StringResultCallback() {
            @Override
            public void failed(String msg) {
                hideProgress();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils2.showShortToast("附件上传失败");
                    return;
                }
                ToastUtils2.showShortToast(msg);
            }

            @Override
            public void success(String result) {
                DataResult_ dataResult = (DataResult_) CommonHelper.newDataResultType2(result,
                        new TypeToken<DataResult_<List<PicEntity>>>() {
                        }.getType());
                // This response is checked through getMsg and its list is read through getResult,
                // unlike the getMessage and getData used for the detail and save responses.
                if (dataResult == null || !"success".equals(dataResult.getMsg())) {
                    failed("附件上报失败");
                    return;
                }
                // The returned URLs are appended in order after the existing remote ones; for
                // example urlPath "r1" with results u2 and u3 gives "r1,u2,u3", which is stored on
                // ent before doSubmit runs.
                String url = urlPath;
                for (int i = 0; i < ((List<PicEntity>) dataResult.getResult()).size(); i++) {
                    PicEntity entity = ((List<PicEntity>) dataResult.getResult()).get(i);
                    if (TextUtils.isEmpty(url)) {
                        url = entity.getUrl();
                    } else {
                        url = CommonHelper.newBuilderTwo(url, ",").append(entity.getUrl()).toString();
                    }
                }
                ent.setAcceptanceImage(url);
                doSubmit();
            }
        });
    }


    /**
     * Asks for confirmation, then removes the item at the adapter position from selectFiles and
     * hands the list back to the adapter; the dialog can be dismissed by back or an outside touch
     * without removing anything.
     */
    private void removeItem(final int postion) {
        MaterialDialog dialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT).title("提示").content("确认删除吗？")
                .negativeColorRes(R.color.colorTextSecondary).negativeText("取消").positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        selectFiles.remove(postion);
                        Log.e("http", "--->" + new Gson().toJson(selectFiles));
                        fileAdapter.setNewData(selectFiles);
                    }
                }).build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens the picture picker; the chosen media come back in onActivityResult under
     * REQUEST_SELECT_PIC_FJ and are inserted before the placeholder.
     */
    private void selectFile() {
        AppUtils2.openPictureSelectorSingle(this, REQUEST_SELECT_PIC_FJ, null, 9);
    }
}
