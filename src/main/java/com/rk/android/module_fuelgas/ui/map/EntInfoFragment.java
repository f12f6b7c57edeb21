/*
 * Shows one enterprise's registration, licence and staffing details as labelled rows. getInstance
 * puts a MapEntBean into the fragment arguments under "key_entity", initData reads it back into
 * mapEntBean, and onFragmentFirstVisible copies its values into the bound ContentItemView rows.
 * Along the way it turns numbers into text and the supply-state and gas-type codes into labels.
 * The rows are filled once, from the bean held at that moment, so initData must have run first.
 */
package com.rk.android.module_fuelgas.ui.map;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.entity.MapEntBean;
import com.rk.android.module_fuelgas.ui.view.ContentItemView;

/**
 * 地图企业图层--单位信息
 *
 */
public class EntInfoFragment extends FuelGasBaseFragment {

    /**
     * The 25 row views are set by the binding class from the layout returned by setLayout and are
     * set back to null when it unbinds, so they can be used only while the view exists.
     */
    @BindView(R2.id.itemEntName)  public ContentItemView itemEntName;//企业名称
    @BindView(R2.id.itemAddress)  public ContentItemView itemAddress;//地址
    @BindView(R2.id.itemRgTime)  public ContentItemView itemRgTime;//登记注册时间
    @BindView(R2.id.itemZcbj)  public ContentItemView itemZcbj;//注册本金
    @BindView(R2.id.itemBh)  public ContentItemView itemBh;//编号
    @BindView(R2.id.itemPostcode)  public ContentItemView itemPostcode;//邮编
    @BindView(R2.id.itemLicensekey)  public ContentItemView itemLicensekey;//经营许可证号
    @BindView(R2.id.itemKeyPeriod)  public ContentItemView itemKeyPeriod;//有效期
    @BindView(R2.id.itemGyzqk)  public ContentItemView itemGyzqk;//供液状况
    @BindView(R2.id.itemRqlx)  public ContentItemView itemRqlx;//燃气类型
    @BindView(R2.id.itemJyqy)  public ContentItemView itemJyqy;//经营区域
    @BindView(R2.id.itemWh)  public ContentItemView itemWh;//文号
    @BindView(R2.id.itemFddbr)  public ContentItemView itemFddbr;//法定代表人
    @BindView(R2.id.itemSqfzr)  public ContentItemView itemSqfzr;//安全负责人
    @BindView(R2.id.itemPhone)  public ContentItemView itemPhone;//电话
    @BindView(R2.id.itemZcNumber1)  public ContentItemView itemZcNumber1;//专责
    @BindView(R2.id.itemZcNumber2)  public ContentItemView itemZcNumber2;//焊接技术人员
    @BindView(R2.id.itemZcNumber3)  public ContentItemView itemZcNumber3;//技术负责人
    @BindView(R2.id.itemZcNumber4)  public ContentItemView itemZcNumber4;//技术管理人员
    @BindView(R2.id.itemZcNumber5)  public ContentItemView itemZcNumber5;//初级技术人员
    @BindView(R2.id.itemAqNumber1)  public ContentItemView itemAqNumber1;//安全员
    @BindView(R2.id.itemAqNumber2)  public ContentItemView itemAqNumber2;//安全员证
    @BindView(R2.id.itemAqNumber3)  public ContentItemView itemAqNumber3;//从业人员
    @BindView(R2.id.itemAqNumber4)  public ContentItemView itemAqNumber4;//从业人员证
    @BindView(R2.id.itemRecord)  public ContentItemView itemRecord;//最近更新
    /**
     * Read from the arguments in initData and null until then; onFragmentFirstVisible reads every
     * row value from it.
     */
    public MapEntBean mapEntBean;


    /**
     * Use this instead of the constructor: the bean travels in the arguments Bundle, which Android
     * keeps when it recreates the fragment, and initData expects it there under the same key.
     */
    public static EntInfoFragment getInstance(MapEntBean mapEntBean) {
        EntInfoFragment fragment = new EntInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_entity", mapEntBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Throws if the fragment was built without arguments; a missing key leaves mapEntBean
        // null, which then fails at the first row inside onFragmentFirstVisible.
        mapEntBean = getArguments().getParcelable("key_entity");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onFragmentFirstVisible() {
        // Any exception, such as a null mapEntBean or a null gas type, is only printed; filling
        // stops at the failing row and every row after it is left unset by this method.
        try {
            itemEntName.setItemVal(mapEntBean.getCompName());
            itemAddress.setItemVal(mapEntBean.getRegAddr());
            itemRgTime.setItemVal(mapEntBean.getRegDate());
            // Concatenating with an empty string turns the value into its text form; the same is
            // done for each staff count below.
            itemZcbj.setItemVal(mapEntBean.getFund() + "");
            itemBh.setItemVal(mapEntBean.getCertCode());
            itemPostcode.setItemVal(mapEntBean.getPostcode());
            itemLicensekey.setItemVal(mapEntBean.getLicenceCode());
            itemKeyPeriod.setItemVal(mapEntBean.getLicenceEndDate());
            // Only 0 shows 无 (none); any other state, for example 2, shows 有 (available).
            itemGyzqk.setItemVal(mapEntBean.getSupplyState() == 0 ? "无" : "有");

            //1 LNG液化天然气、2 CNG压缩天然气、3 LPG液化石油气
            if (mapEntBean.getGasType().contains("1")) {
                itemRqlx.setItemVal("LNG液化天然气");
            } else if (mapEntBean.getGasType().contains("2")) {
                itemRqlx.setItemVal("CNG压缩天然气");
            } else if (mapEntBean.getGasType().contains("3")) {
                itemRqlx.setItemVal("LPG液化石油气");
            }

            itemJyqy.setItemVal(mapEntBean.getArea());
            itemWh.setItemVal(mapEntBean.getFileCode());
            itemFddbr.setItemVal(mapEntBean.getLegalPerson());
            itemSqfzr.setItemVal(mapEntBean.getManagePersonName());
            itemPhone.setItemVal(mapEntBean.getTel());
            itemZcNumber1.setItemVal(mapEntBean.getSpecTatal() + "");
            itemZcNumber2.setItemVal(mapEntBean.getArtisanTatal() + "");
            itemZcNumber3.setItemVal(mapEntBean.getSeniorTatal() + "");
            itemZcNumber4.setItemVal(mapEntBean.getMiddleTatal() + "");
            itemZcNumber5.setItemVal(mapEntBean.getPrimaryTatal() + "");
            itemAqNumber1.setItemVal(mapEntBean.getSafetyTatal() + "");
            itemAqNumber2.setItemVal(mapEntBean.getSafetyCertTatal() + "");
            itemAqNumber3.setItemVal(mapEntBean.getStaffTatal() + "");
            itemAqNumber4.setItemVal(mapEntBean.getStaffCertTatal() + "");
            itemRecord.setItemVal(mapEntBean.getUpdateRecord());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int setLayout() {
        // The layout must contain every id bound above, or binding fails before any row is filled.
        return R.layout.module_fuel_fragment_ent_info;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
