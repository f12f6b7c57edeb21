/*
 * Form for one problem report with a title and a description, in three modes picked by the
 * key_entity_1 extra. When it is empty, a new report is made against the EseyyInfo in entity_key.
 * "修改" edits the WenTiInfo in key_entity_2. Any other value shows that report read-only with pass
 * and send-back buttons. Every button leads to submit with a type code, and submit builds a
 * WenTiInfo for the mode and hands it to WenTiSubmitTask. When event 100121 arrives, the screen
 * posts 100124 (WenTiFragment refreshes on it) and closes.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.entity.WenTiInfo;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.WenTiSubmitTask;

import org.greenrobot.eventbus.EventBus;

import app.nav.UserSession;

import app.util4.ToastUtils2;

public class WenTiNewActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.btnPass)
	public Button btnPass;
	@BindView(R.id.llShenHe)
	public LinearLayout llShenHe;
	@BindView(R.id.btnSendBack)
	public Button btnSendBack;
	@BindView(R.id.llXiuGai)
	public LinearLayout llXiuGai;
	@BindView(R.id.btnSubmit)
	public Button btnSubmit;
	public RelativeLayout backLayout;
	public RelativeLayout submitLayout;
	public EditText titleEdit;
	public EditText describeEdit;
	/**
	 * basicInfoId and basicInfoName come from the EseyyInfo when new and from the WenTiInfo
	 * otherwise. wenTiId is only set in the edit and review modes.
	 */
	public String basicInfoId;
	public String basicInfoName;
	public EseyyInfo eseyyInfo;
	public WenTiInfo wenTiInfo;
	public String wenTiId;
	/**
	 * Holds the key_entity_1 value. It is read again in submit, so the mode chosen here also
	 * decides which fields are sent.
	 */
	public String operationType;
	public TextView titleText;

	@Override
	public int setLayout() {
		return R.layout.activity_wenti_new;
	}

	@Override
	public void initData() {
		titleText.setText("问题上报");

		operationType = getIntent().getStringExtra("key_entity_1");
		if (TextUtils.isEmpty(operationType)) {
			eseyyInfo = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
			// Without the entity a new report has nothing to attach to, so the screen shows a
			// toast and closes. The return stops the reads below.
			if (eseyyInfo == null) {
				ToastUtils2.showShortToast("数据有误");
				doFinish();
				return;
			}
			basicInfoId = eseyyInfo.getId();
			basicInfoName = eseyyInfo.getName();
		} else {
			wenTiInfo = (WenTiInfo) getIntent().getSerializableExtra("key_entity_2");
			// The header submit is hidden in the edit and review modes. The button row shown below
			// takes its place.
			submitLayout.setVisibility(View.GONE);
			titleEdit.setText(wenTiInfo.getTitle());
			describeEdit.setText(wenTiInfo.getContent());
			// Only the exact string "修改" opens edit mode. Any other non-empty value falls through
			// to review mode.
			if (operationType.equals("修改")) {
				llXiuGai.setVisibility(View.VISIBLE);
			} else {
				// Review mode locks both fields, so the text sent by pass or send-back is the text
				// that was loaded.
				titleEdit.setEnabled(false);
				describeEdit.setEnabled(false);
				llShenHe.setVisibility(View.VISIBLE);
			}
			basicInfoId = wenTiInfo.getBasicInfoId();
			basicInfoName = wenTiInfo.getBasicInfoName();
			wenTiId = wenTiInfo.getId();
		}

	}

	@Override
	public void initUI() {
		backLayout = findViewById(R.id.rlBack);
		titleText = findViewById(R.id.tvTitle);
		titleEdit = findViewById(R.id.etTitle);
		describeEdit = findViewById(R.id.etDescribe);
		submitLayout = findViewById(R.id.rlSubmit);
	}

	@Override
	public void initListener() {
		backLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		btnPass.setOnClickListener(this);
		btnSendBack.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rlSubmit:
			// The header submit and btnSubmit both send "1", btnPass sends "2" and btnSendBack
			// sends "3". Each becomes the applicateType of the submitted WenTiInfo.
			submit("1");
			break;
		case R.id.rlBack:
			doFinish();
			break;
		case R.id.btnPass:
			submit("2");
			break;
		case R.id.btnSendBack:
			submit("3");
			break;
		case R.id.btnSubmit:
			submit("1");
			break;

		default:
		}
	}

	@Override
	public void onMessageEvent(MessageEvent event) {
		switch (event.getMsgWhat()) {
		case 100121:
			// 提交成功后通知问题列表刷新
			ToastUtils2.showShortToast("操作成功");
			// Posting 100124 makes WenTiFragment restart its pull refresh, so the list shows the
			// change before this screen closes.
			EventBus.getDefault().post(new MessageEvent<>(100124));
			doFinish();
			break;
		default:
		}
	}

	public final void submit(String applicateType) {
		String title = titleEdit.getText().toString();
		String describe = describeEdit.getText().toString();
		// The title is checked before the description, so only one toast shows per tap.
		// Whitespace-only text passes, because TextUtils.isEmpty checks length only.
		if (TextUtils.isEmpty(title)) {
			ToastUtils2.showShortToast("请输入问题标题");
			return;
		}
		if (TextUtils.isEmpty(describe)) {
			ToastUtils2.showShortToast("请输入问题描述");
			return;
		}
		if (TextUtils.isEmpty(operationType)) {
			// New report: the user id, user name, department id and department name of the session
			// user fill the four reporter fields. wenTiId is still null in this mode.
			WenTiInfo wenTi = new WenTiInfo(basicInfoId, basicInfoName, UserSession.getUserId(),UserSession.getUser().getUserName(),
					UserSession.getUser().getDeptId(),UserSession.getUser().getDeptNm(),title, describe, applicateType, null, wenTiId);
			// true asks the task to show progress while the submit runs.
			new WenTiSubmitTask(this, true, wenTi).submitWenTi();
		} else if (operationType.equals("修改")) {
			// Edit: the four reporter fields and the tenth argument are left null. Only the title,
			// description, type and ids are filled.
			WenTiInfo wenTi = new WenTiInfo(basicInfoId, basicInfoName, null,null,null,null,title, describe, applicateType, null, wenTiId);
			new WenTiSubmitTask(this, true, wenTi).submitWenTi();
		} else {
			// Review: the current user id goes in the tenth argument, the slot left null by the
			// other two modes.
			WenTiInfo wenTi = new WenTiInfo(basicInfoId, basicInfoName, null,null,null,null,title, describe, applicateType,UserSession.getUserId(), wenTiId);
			new WenTiSubmitTask(this, true, wenTi).submitWenTi();
		}
	}
}
