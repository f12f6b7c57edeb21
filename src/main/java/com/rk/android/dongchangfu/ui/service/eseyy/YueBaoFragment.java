/*
 * Shows one department's figures for one month: four values plus three percentages. yearMonth is
 * the shared state. It starts one month before the current month and is changed by the arrow
 * buttons or the month picker, and each change calls loadList, which sends the department, year
 * and month. The reply arrives in onMessageEvent as code 100115 with a YueBaoInfo that fills the
 * text views. Code 100123 reloads the same month without a progress dialog. There is no pull
 * refresh, so the first load starts directly from initData.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.YueBaoInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;

import app.request.YuebaoInfoRequest;
import app.request.YuebaoInfoCallback;

import app.map.handlers.MonthPickerDialog;

import listener.YueBaoMonthCancelListener;
import listener.YueBaoMonthSureListener;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

public class YueBaoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ivUp)
    public ImageView ivUp;
    @BindView(R.id.ivDown)
    public ImageView ivDown;
    /**
     * balanceText shows the selected month. The other seven show the fields of the last YueBaoInfo
     * received.
     */
    public TextView balanceText, incomeText, profitText, taxText, productYieldText, incomeGrowthText, profitGrowthText, taxGrowthText;
    public ImageView regionIcon;
    public String departId;
    public String yearMonth;

    /**
     * Puts yearMonth on screen, then splits it on "-" into the year and month arguments. Like
     * WenTiFragment, it needs a "-" with text on both sides.
     */
    public final void loadList(boolean showProgress) {
        String[] ym = yearMonth.split("-");
        balanceText.setText(yearMonth);
        YuebaoInfoCallback callback = new YuebaoInfoCallback(mActivity, showProgress, departId,ym[0],ym[1]);
        try {
            new YuebaoInfoRequest(callback, callback.activity, callback.showLoading)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .yuebaoList(callback.firstParam, callback.secondParam, callback.thirdParam), callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors raised before the request leaves go to the callback's normal failure
            // handling.
            callback.failed(null, e.getMessage(), null);
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_yuebao, container, false);
    }

    @Override
    public void initData() {
        departId = getArguments().getString("departId");

        // With no department, nothing is loaded and yearMonth stays null.
        if (TextUtils.isEmpty(departId)) {
            return;
        }

        // Starts one month back from the current month, whereas WenTiFragment starts at the
        // current month.
        yearMonth = DateUtils.previousMonth(DateUtils.currentYearMonth());
        // The first load runs without a progress dialog.
        loadList(false);
    }

    @Override
    public void initListener() {
        regionIcon.setOnClickListener(this);
        ivUp.setOnClickListener(this);
        ivDown.setOnClickListener(this);
    }

    @Override
    public void initView(View v) {
        balanceText = v.findViewById(R.id.tvYue);
        regionIcon = v.findViewById(R.id.ivRl);
        incomeText = v.findViewById(R.id.tvZyywsr);
        profitText = v.findViewById(R.id.tvLr);
        taxText = v.findViewById(R.id.tvSjsj);
        productYieldText = v.findViewById(R.id.tvZycpcl);
        incomeGrowthText = v.findViewById(R.id.tvZyywsrzf);
        profitGrowthText = v.findViewById(R.id.tvLrzf);
        taxGrowthText = v.findViewById(R.id.tvSjsjzf);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRl: {
                // The picker opens at the month now selected. Its listeners get this fragment and
                // the dialog, so a confirm can change yearMonth and reload.
                final MonthPickerDialog dialog = new MonthPickerDialog(mActivity, yearMonth);

                dialog.show();

                dialog.setCancelable(true);

                dialog.setCanceledOnTouchOutside(true);

                dialog.findViewById(R.id.btnSure).setOnClickListener(new YueBaoMonthSureListener(this, dialog));

                dialog.findViewById(R.id.btnCancel).setOnClickListener(new YueBaoMonthCancelListener(this, dialog));
            }
            break;
            case R.id.ivUp:
                // Steps from the displayed text, which loadList and setText keep equal to
                // yearMonth, then loads the new month with progress shown.
                yearMonth = DateUtils.previousMonth(balanceText.getText().toString());
                balanceText.setText(yearMonth);
                loadList(true);
                break;
            case R.id.ivDown:
                yearMonth = DateUtils.nextMonth(balanceText.getText().toString());
                balanceText.setText(yearMonth);
                loadList(true);
                break;
            default:
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        YueBaoInfo info;
        switch (event.getMsgWhat()) {
            case 100123:
                loadList(false);
                break;
            case 100115:
                // 收到月报数据，增幅为空时显示 0%
                info = (YueBaoInfo) event.getMsgObj();
                // A null result only shows a toast, so the figures from the previous month stay on
                // screen.
                if (info == null) {
                    ToastUtils2.showShortToast("暂无数据");
                    return;
                }
                // The four values are shown exactly as received, with no formatting.
                incomeText.setText(info.getIncome());
                profitText.setText(info.getProfit());
                taxText.setText(info.getTaxPayment());
                productYieldText.setText(info.getProductYield());
                // An empty growth value shows as "0%"; a value of "12.5" shows as "12.5%". The
                // ternary mixes an int and a String, so the result is concatenated as an Object.
                incomeGrowthText.setText((TextUtils.isEmpty(info.getIncomeGrowth()) ? 0 : info.getIncomeGrowth()) + "%");
                profitGrowthText.setText((TextUtils.isEmpty(info.getProfitGrowth()) ? 0 : info.getProfitGrowth()) + "%");
                taxGrowthText.setText((TextUtils.isEmpty(info.getTaxPaymentGrowth()) ? 0 : info.getTaxPaymentGrowth()) + "%");
                break;
            default:
        }
    }
}
