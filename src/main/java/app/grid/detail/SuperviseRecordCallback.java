/*
 * Fills the inspection-record section of DetailsFragment from one SuperviseRecord. A null reply or
 * null data goes to failed, which shows the error_no_data toast whatever message it receives. On
 * success it sets the type, time, status, company and content texts and joins the reporter names
 * and issue names with '、'. It also maps each issue's solutionId to a label from the
 * handleTypeName array and collects every issue image URL into detailsFileAdapter.
 */
package app.grid.detail;

import android.text.TextUtils;

import com.rk.android.library.entity.DataResult_;
import com.rk.android.module.grid.R;
import com.rk.android.module_yingji.entity.LawUserRummager;
import com.rk.android.module.grid.entity.SuperviseRecord;
import com.rk.android.module.grid.ui.detail.DetailsFragment;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 获取台账记录详情
 */
public class SuperviseRecordCallback implements DataCallback<SuperviseRecord> {

    public final DetailsFragment fragment;

    public SuperviseRecordCallback(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(fragment.getResources().getString(R.string.error_no_data));
    }

    @Override
    public void success(DataResult_<SuperviseRecord> result) {
        if (result == null || result.getData() == null) {
            failed(fragment.getResources().getString(R.string.error_no_data));
            return;
        }
        SuperviseRecord data = result.getData();
        // A patrolType of "0" shows 日常检查 and any other value shows 专项检查. On the next lines, a
        // status of "1" shows 合格 and anything else shows 不合格.
        fragment.checkTypeView.setText(data.getPatrolType().equals("0") ? "日常检查" : "专项检查");
        fragment.checkTimeView.setText(data.getCreateTime());
        fragment.statusView.setText(data.getStatus().equals("1") ? "合格" : "不合格");
        fragment.entNameView.setText(data.getCompName());
        // Each name is followed by '、', so two reporters A and B display as A、B、 with a trailing
        // separator.
        StringBuffer personBuf = new StringBuffer();
        if (data.getReportmans().size() > 0) {
            for (int i = 0; i < data.getReportmans().size(); i++) {
                LawUserRummager user = data.getReportmans().get(i);
                personBuf.append(user.getUserName());
                personBuf.append("、");
            }
        }
        fragment.checkPeopleView.setText(personBuf);
        fragment.checkContentView.setText(data.getContent());
        // With no issues, titleEdit, handleView and detailsFileAdapter keep whatever they showed
        // before.
        if (data.getIssues().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            StringBuffer handleBuffer = new StringBuffer();
            List<String> imgPaths = new ArrayList<>();
            for (int i = 0; i < data.getIssues().size(); i++) {
                SuperviseRecord.IssuesBean bean = data.getIssues().get(i);
                buffer.append(bean.getName());
                buffer.append("、");
                try {
                    List<String> typeList =
                            Arrays.asList(fragment.getResources().getStringArray(R.array.handleTypeName));
                    if (!TextUtils.isEmpty(bean.getSolutionId())) {
                        // solutionId is a zero-based index into handleTypeName, so "2" picks the
                        // third label. A non-numeric or out-of-range value throws, the catch below
                        // handles it, and that issue adds no handling label.
                        handleBuffer.append(typeList.get(Integer.parseInt(bean.getSolutionId())));
                        handleBuffer.append("、");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(bean.getImgUrl())) {
                    String url = bean.getImgUrl();
                    // Several images are stored as one ';'-separated string, so "a.jpg;b.jpg" adds
                    // two paths. A value without ';' is added as it is.
                    if (url.contains(";")) {
                        String[] arr = url.split(";");
                        if (arr.length > 0) {
                            for (int j = 0; j < arr.length; j++) {
                                imgPaths.add(arr[j]);
                            }
                        }
                    } else {
                        imgPaths.add(url);
                    }
                }
            }
            fragment.titleEdit.setText(buffer);
            fragment.handleView.setText(handleBuffer);
            fragment.detailsFileAdapter.setNewData(imgPaths);
        }
    }
}
