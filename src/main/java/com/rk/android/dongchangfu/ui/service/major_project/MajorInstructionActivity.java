/*
 * Shows the instruction records of one project passed in the intent and lets the user add a new
 * one. initData reads the project from the "key_entity" extra, attaches a vertical list to a
 * MajorInstructionAdapter and loads it through getData. doSubmit builds a MajorInstruction from
 * the typed text, the session user and the current time, then saves it. When the answer's message
 * is "success", it clears the input, reloads the list and posts message 100240 on the default
 * EventBus. Both requests read the project id from basicInfo, so they rely on initData having
 * found the extra.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.MajorInstructionAdapter;
import com.rk.android.dongchangfu.entity.MajorInstruction;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MajorInstructionActivity extends BaseActivity {
    @BindView(R.id.etContent)
    public EditText etContent;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public MajorProjectBasicInfo basicInfo;
    public MajorInstructionAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_major_instruction;
    }

    @Override
    public void initData() {
        // Without the extra the method returns before the title, adapter and first load are set
        // up, so the screen stays empty.
        basicInfo = (MajorProjectBasicInfo) getIntent().getSerializableExtra("key_entity");
        if (basicInfo == null) {
            return;
        }
        setTitle("领导批示");

        adapter = new MajorInstructionAdapter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        getData();
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.rlBack)
    public void doBack() {
        doFinish();
    }

    @OnClick(R.id.btnEnsure)
    public void doSubmit() {
        String content = etContent.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so input made of a single space
        // passes this check and is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShortToast("请输入批示内容");
            return;
        }
        final MajorInstruction instruction = new MajorInstruction();
        // The record links the text to the project id in basicInfo and to the signed-in user's
        // name and id from UserSession.
        instruction.setProjectId(basicInfo.getId());
        instruction.setFeedbackUser(UserSession.getUser().getUserName());
        instruction.setFeedbackUserId(UserSession.getUserId());
        instruction.setTime(DateUtils.currentDateTimeNow());
        instruction.setContent(content);

        // The empty braces create an anonymous subclass, so the String type argument stays
        // recorded in its declared superclass at runtime; getData builds its list request the same
        // way.
        RetrofitUtil_Data<String> retrofitUtil_data = new RetrofitUtil_Data<String>(this, true) {
        };

        retrofitUtil_data.sendRequest(
                CommonHelper.createService(RequestService.class).saveInstruction(instruction),
                new DataCallback<String>() {
                    @Override
                    public void failed(String message) {
                        ToastUtils2.showShortToast(message);
                    }

                    @Override
                    public void success(DataResult_<String> data) {
                        ToastUtils2.showShortToast(data.getData());
                        // Comparing from the literal side means a null message counts as not
                        // successful; the returned data text has already been toasted either way.
                        if (!"success".equals(data.getMessage())) {
                            return;
                        }
                        ToastUtils2.showShortToast("操作成功");
                        // After the input is cleared, a second tap hits the empty-content check
                        // instead of sending the same text again.
                        etContent.setText(null);
                        getData();

                        // tells the instruction list screens to reload
                        CommonHelper.postMessage(100240, EventBus.getDefault());
                    }
                });
    }

    public final void getData() {
        RetrofitUtil_Data<List<MajorInstruction>> retrofitUtil_data = new RetrofitUtil_Data<List<MajorInstruction>>(this, false) {
        };
        retrofitUtil_data.sendRequest(
                CommonHelper.createService(RequestService.class).getInstructionList(basicInfo.getId()),
                new DataCallback<List<MajorInstruction>>() {
                    @Override
                    public void failed(String message) {
                        ToastUtils2.showShortToast(message);
                    }

                    @Override
                    public void success(DataResult_<List<MajorInstruction>> data) {
                        // A null result, null list or empty list returns without touching the
                        // adapter, so whatever rows are already shown stay in place.
                        if (data == null || data.getData() == null || data.getData().size() <= 0) {
                            return;
                        }
                        adapter.setNewData(data.getData());
                    }
                });
    }

    @Override
    public void onMessageEvent(MessageEvent message) {

    }
}
