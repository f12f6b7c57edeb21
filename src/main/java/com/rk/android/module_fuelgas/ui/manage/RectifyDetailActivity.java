/*
 * Shows one rectification task received through the intent and, depending on a view flag and the
 * task's status code, lets the user only view it, assign people to it, submit or return the
 * rectification with attachments, or approve it. initData picks the mode by showing sections and
 * setting edit mode, then showData fills the text views and three attachment grids from JSON file
 * lists. doSubmit later chooses approval, assignment or handling by checking which section is
 * visible, and the handling path may upload attachments before saving. One placeholder FileInfo
 * acts as the "add" slot in the editable grid, and several methods remove or re-add it around the
 * nine-file limit. Each successful request posts an event and closes through doBack, which clears
 * the shared selected-file list.
 */
package com.rk.android.module_fuelgas.ui.manage;

import com.rk.android.dongchangfu.http.ServerSettings;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.nav.AppUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.file_selector.adapter.AttachmentAdapter;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.library.ui.ImagesActivity;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.HandleTaskBean;
import com.rk.android.module_yingji.entity.LawUser;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.RectifyResp;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;

import app.fileselect.SelectedFileManager;

import download.DownloadCallback;
import download.FileDownloader;


import app.util4.DateUtils;
import app.util4.DoubleClickGuard;
import app.util4.FileOpener;
import app.util4.ToastUtils2;

import upload.UploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RectifyDetailActivity extends FuelGasBaseActivity {
	@BindView(R2.id.rgRectify)
	public RadioGroup rgRectify;
	@BindView(R2.id.llRectifyTaskForm)
	public LinearLayout llRectifyTaskForm;
	@BindView(R2.id.tvCheckForm)
	public TextView tvCheckForm;
	@BindView(R2.id.tvCheckUnit)
	public TextView tvCheckUnit;
	@BindView(R2.id.tvCheckProject)
	public TextView tvCheckProject;
	@BindView(R2.id.tvCheckContent)
	public TextView tvCheckContent;
	@BindView(R2.id.tvProblemDescribe)
	public TextView tvProblemDescribe;
	@BindView(R2.id.rvFile)
	public RecyclerView rvFile;
	@BindView(R2.id.rvRectifyBefore)
	public RecyclerView rvRectifyBefore;
	@BindView(R2.id.rbApprovalResult)
	public RadioButton rbApprovalResult;
	@BindView(R2.id.tvRectifyResult)
	public TextView tvRectifyResult;
	@BindView(R2.id.tvApprovalOpinion)
	public TextView tvApprovalOpinion;
	@BindView(R2.id.tvApprovalPeople)
	public TextView tvApprovalPeople;
	@BindView(R2.id.tvApprovalTime)
	public TextView tvApprovalTime;
	@BindView(R2.id.etRectifyDescribe)
	public EditText etRectifyDescribe;
	@BindView(R2.id.tvRectifyPeople)
	public TextView tvRectifyPeople;
	@BindView(R2.id.tvRectifyCode)
	public TextView tvRectifyCode;
	@BindView(R2.id.tvStartTime)
	public TextView tvStartTime;
	@BindView(R2.id.tvEndTime)
	public TextView tvEndTime;
	@BindView(R2.id.tvContent)
	public TextView tvContent;
	@BindView(R2.id.llRectifyItem)
	public LinearLayout llRectifyItem;
	@BindView(R2.id.llHandle)
	public LinearLayout llHandle;
	@BindView(R2.id.llApprovalResult)
	public LinearLayout llApprovalResult;
	@BindView(R2.id.llRectifyPeople)
	public LinearLayout llRectifyPeople;
	@BindView(R2.id.llRectifyContent)
	public LinearLayout llRectifyContent;
	@BindView(R2.id.rvRectifyAfter)
	public RecyclerView rvRectifyAfter;
	@BindView(R2.id.btnBack)
	public Button btnBack;
	@BindView(R2.id.btnSubmit)
	public Button btnSubmit;
	@BindView(R2.id.llApproval)
	public LinearLayout llApproval;
	@BindView(R2.id.etApprovalDescribe)
	public EditText etApprovalDescribe;

	/**
	 * Grid of after-rectification files. It is created in edit mode and switched to read-only in
	 * view and approval modes.
	 */
	public AttachmentAdapter attachmentAdapter;
	public AttachmentAdapter rectifyBeforeAdapter;
	/**
	 * Backing list for the editable grid in handling mode. It starts as just the placeholder, and
	 * handleFile swaps it for the shared SelectedFileManager list.
	 */
	public ArrayList<FileInfo> selectFiles;
	/**
	 * The "add" placeholder. The same instance is added, removed and looked up with contains in
	 * several places, so it must not be replaced by a new object.
	 */
	public FileInfo emptyFileInfo;
	/**
	 * "1" opens the screen read-only. Any other value opens one of the editing modes.
	 */
	public String rectifyStatus;
	public RectifyResp rectifyResp;
	public RectifyResp.RectifyData rectifyData;
	/**
	 * First entry of the rectification list. doSubmit refuses to run while it is null.
	 */
	public RectifyResp.RectifyInfo rectifyInfo;
	/**
	 * REQUEST_CODE_PEOPLE starts the people picker. onActivityResult also compares the recorder's
	 * result codes against both of these values.
	 */
	public final int REQUEST_CODE_FILE = 1000;
	public final int REQUEST_CODE_PEOPLE = 1001;
	public ArrayList<LawUser> selectPeoples;
	/**
	 * Comma-joined IDs of the chosen people. They are sent as the next users on both assignment
	 * and handling.
	 */
	public String userIds;
	public AttachmentAdapter rectifyAdapter;
	/**
	 * "1" means pass and "0" means fail, set by the radio buttons. It stays null until one is
	 * tapped, and approval is blocked while it is null.
	 */
	public String opinionStatus;

	@Override
	public int setLayout() {
		return R.layout.module_fuel_activity_rectify_detail;
	}

	@Override
	public void initUI() {
		// Read-only, three-column grid for the notice attachments. It is filled later by showData.
		rectifyAdapter = new AttachmentAdapter(new ArrayList<FileInfo>(), false);
		rvFile.setLayoutManager(new GridLayoutManager(this, 3));
		rvFile.setAdapter(rectifyAdapter);

		rectifyBeforeAdapter = new AttachmentAdapter(new ArrayList<FileInfo>(), false);
		rvRectifyBefore.setLayoutManager(new GridLayoutManager(this, 3));
		rvRectifyBefore.setAdapter(rectifyBeforeAdapter);

		// Built with 0. showFile treats type 0 as "record new media", and removeItem treats it as
		// the add slot.
		emptyFileInfo = new FileInfo(0);
		selectFiles = new ArrayList<>();
		attachmentAdapter = new AttachmentAdapter(new ArrayList<FileInfo>(), true);
		rvRectifyAfter.setLayoutManager(new GridLayoutManager(this, 3));
		rvRectifyAfter.setAdapter(attachmentAdapter);
	}

	@Override
	public void initData() {
		// Example: rectifyStatus "2" with status code "4" gives approval mode, "11" gives
		// assignment, and any other code gives handling.
		rectifyStatus = getIntent().getStringExtra("rectifyStatus");
		rectifyResp = (RectifyResp) getIntent().getSerializableExtra("entity");
		// Without the entity, the return keeps showData from reading a null response.
		if (rectifyResp == null) {
			ToastUtils2.showShortToast("数据有误");
			doFinish();
			return;
		}
		rgRectify.check(R.id.rbRectifyTaskForm);
		if ("1".equals(rectifyStatus)) { // 1 是 查看整改信息
			setTitle("查看整改信息");
			showRectifyUI();
		} else {
			if ("120".equals(rectifyResp.getStatusCode()) || "4".equals(rectifyResp.getStatusCode())) {
				setTitle("审批整改信息");
				// Approvers see the after-photos but cannot add or delete them.
				attachmentAdapter.setEditMode(false);
				llRectifyContent.setVisibility(View.VISIBLE);
				llApproval.setVisibility(View.VISIBLE);
			} else {
				setTitle("提交整改信息");
				if ("11".equals(rectifyResp.getStatusCode())) { // 指派整改人
					llRectifyPeople.setVisibility(View.VISIBLE);
				} else {
					// Handling mode starts the editable grid with only the placeholder, so the
					// first tap opens the recorder.
					selectFiles.add(emptyFileInfo);
					attachmentAdapter.setNewData(selectFiles);
					llRectifyContent.setVisibility(View.VISIBLE);
					btnBack.setVisibility(View.VISIBLE);
				}
			}
			// Submit appears in all three editing modes. Return (btnBack) is shown only in
			// handling mode.
			btnSubmit.setVisibility(View.VISIBLE);
		}
		// Runs in every mode, and may overwrite the editable grid's data with files already on the
		// server.
		showData();
	}

	/**
	 * Read-only view: no submit button, no attachment deletion, and the description field is
	 * locked.
	 */
	private void showRectifyUI() {
		btnSubmit.setVisibility(View.GONE);
		llRectifyContent.setVisibility(View.VISIBLE);
		attachmentAdapter.setEditMode(false);
		etRectifyDescribe.setEnabled(false);
	}

	/**
	 * Each attachment field is a JSON array of PicEntity. Every non-null entry becomes a FileInfo
	 * whose name is the URL, whose path is the file name plus extension, and whose type comes from
	 * the extension.
	 */
	private void showData() {
		//基本信息
		rectifyData = rectifyResp.getRectify();
		tvRectifyCode.setText(rectifyData.getRectifyCode());
		tvStartTime.setText(rectifyData.getBeginTime());
		tvEndTime.setText(rectifyData.getEndTime());
		tvContent.setText(rectifyData.getRectifyContent());
		//整改通知单
		String refFile = rectifyData.getRefFile();
		if (TextUtils.isEmpty(refFile)) {
			rectifyAdapter.setEmptyView(getEmptyView(rectifyAdapter));
		} else {
			// Example: an entry with extension ".pdf" gets a non-image type, so showFile downloads
			// it instead of opening the image viewer.
			PicEntity[] picEntities = GsonUtils.fromJson(refFile, PicEntity[].class);
			List<PicEntity> list = Arrays.asList(picEntities);
			List<FileInfo> files = new ArrayList<>();
			if (list == null || list.size() <= 0) {
				rectifyAdapter.setEmptyView(getEmptyView(rectifyAdapter));
			} else {
				for (PicEntity path : list) {
					if (path != null) {
						FileInfo info = new FileInfo();
						int type = FileOpener.typeFromExtension(path.getExtName());
						info.setType(type);
						info.setName(path.getUrl());
						info.setPath(path.getFileName() + path.getExtName());
						info.setSize(path.getFileSize());
						files.add(info);
					}
				}
				rectifyAdapter.setNewData(files);
			}
		}
		List<RectifyResp.RectifyInfo> rectifyInfos = rectifyData.getList();
		if (rectifyInfos != null && rectifyInfos.size() > 0) {
			// Only the first item is shown. Its recordId and eventId are the ones later sent by
			// doSubmit.
			rectifyInfo = rectifyInfos.get(0);
			tvCheckForm.setText(TextUtils.isEmpty(rectifyInfo.getExamTableName()) ? "--" : rectifyInfo.getExamTableName());
			tvCheckUnit.setText(rectifyInfo.getExamUnitName());
			tvCheckProject.setText(rectifyInfo.getExamProjectName());
			tvCheckContent.setText(rectifyInfo.getContent());
			tvProblemDescribe.setText(rectifyInfo.getExamDes());

			// "1" and "0" show the approval tab with pass or fail text, and "2" hides the tab. Any
			// other value leaves the tab as it was.
			if ("1".equals(rectifyInfo.getOpinionStatus())) {
				rbApprovalResult.setVisibility(View.VISIBLE);
				tvRectifyResult.setText("通过");
			} else if ("0".equals(rectifyInfo.getOpinionStatus())) {
				rbApprovalResult.setVisibility(View.VISIBLE);
				tvRectifyResult.setText("不通过");
			} else if ("2".equals(rectifyInfo.getOpinionStatus())) {
				rbApprovalResult.setVisibility(View.GONE);
			}
			tvApprovalOpinion.setText(rectifyInfo.getOpinionContent());
			tvApprovalPeople.setText(rectifyData.getEmpName());
			tvApprovalTime.setText(rectifyInfo.getOpinionTime());

			//整改前照片
			String imgUrls1 = rectifyInfo.getImgUrls1();
			if (TextUtils.isEmpty(imgUrls1)) {
				rectifyBeforeAdapter.setEmptyView(getEmptyView(rectifyBeforeAdapter));
			} else {
				PicEntity[] photos1 = GsonUtils.fromJson(imgUrls1, PicEntity[].class);
				List<PicEntity> list1 = Arrays.asList(photos1);
				List<FileInfo> files1 = new ArrayList<>();
				if (list1 == null || list1.size() <= 0) {
					rectifyBeforeAdapter.setEmptyView(getEmptyView(rectifyBeforeAdapter));
				} else {
					for (PicEntity path : list1) {
						if (path != null) {
							FileInfo info = new FileInfo();
							int type = FileOpener.typeFromExtension(path.getExtName());
							info.setType(type);
							info.setName(path.getUrl());
							info.setPath(path.getFileName() + path.getExtName());
							info.setSize(path.getFileSize());
							files1.add(info);
						}
					}
					rectifyBeforeAdapter.setNewData(files1);
				}
			}
			//整改后照片
			String alterImgUrl2 = rectifyInfo.getAlterImgUrl2();
			// When after-photos exist, they replace the grid data set by initData, including the
			// placeholder. When none exist, the grid keeps what initData gave it.
			if (!TextUtils.isEmpty(alterImgUrl2)) {
				PicEntity[] photos2 = GsonUtils.fromJson(alterImgUrl2, PicEntity[].class);
				List<PicEntity> list2 = Arrays.asList(photos2);
				List<FileInfo> files2 = new ArrayList<>();
				if (list2 != null && list2.size() > 0) {
					for (PicEntity path : list2) {
						if (path != null) {
							FileInfo info = new FileInfo();
							int type = FileOpener.typeFromExtension(path.getExtName());
							info.setType(type);
							info.setName(path.getUrl());
							info.setPath(path.getFileName() + path.getExtName());
							info.setSize(path.getFileSize());
							files2.add(info);
						}
					}
					attachmentAdapter.setNewData(files2);
				}
			}
			// Prefilled from the server. The field stays editable except in view mode.
			etRectifyDescribe.setText(rectifyInfo.getAlterDescription());
		}
	}

	@Override
	public void initListener() {
		// Every item tap goes to showFile. On the placeholder, that opens the recorder instead of
		// a file.
		rectifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				showFile((FileInfo) rectifyAdapter.getItem(position));
			}
		});
		rectifyBeforeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				showFile((FileInfo) rectifyBeforeAdapter.getItem(position));
			}
		});
		attachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				showFile((FileInfo) attachmentAdapter.getItem(position));
			}
		});
		attachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				FileInfo fileInfo = (FileInfo) attachmentAdapter.getItem(position);
				// getItem can return null for a position outside the data, so the tap is ignored.
				if (fileInfo == null) {
					return;
				}
				if (view.getId() == R.id.ivDelete) {
					removeItem(position);
				}
			}
		});
	}

	/**
	 * 列表空布局
	 */
	private View getEmptyView(BaseQuickAdapter adapter) {
		// Clears the adapter's data so the returned view, once passed to setEmptyView, is what the
		// grid displays.
		View view = getLayoutInflater().inflate(R.layout.module_fuel_layout_no_data, null);
		adapter.setNewData(new ArrayList<>());
		return view;
	}

	@OnClick({R2.id.rbRectifyTaskForm, R2.id.rbRectifyItem, R2.id.rbApprovalResult,
		R2.id.rbYes, R2.id.rbNo, R2.id.btnBack, R2.id.btnSubmit, R2.id.llRectifyPeople})
	public void onViewClick(View view) {
		// The first three radio buttons act as tabs. For example, rbRectifyItem shows the item and
		// handling sections and hides the other two.
		if (view.getId() == R.id.rbRectifyTaskForm) { // 整改任务单
			llRectifyTaskForm.setVisibility(View.VISIBLE);
			llRectifyItem.setVisibility(View.GONE);
			llHandle.setVisibility(View.GONE);
			llApprovalResult.setVisibility(View.GONE);
		} else if (view.getId() == R.id.rbRectifyItem) { // 整改项
			llRectifyTaskForm.setVisibility(View.GONE);
			llRectifyItem.setVisibility(View.VISIBLE);
			llHandle.setVisibility(View.VISIBLE);
			llApprovalResult.setVisibility(View.GONE);
		} else if (view.getId() == R.id.rbApprovalResult) { // 审批结果
			llRectifyTaskForm.setVisibility(View.GONE);
			llRectifyItem.setVisibility(View.GONE);
			llHandle.setVisibility(View.GONE);
			llApprovalResult.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.rbYes) {
			opinionStatus = "1";
		} else if (view.getId() == R.id.rbNo) {
			opinionStatus = "0";
		} else if (view.getId() == R.id.btnBack) { // 回退
			// Return sends operDesc "0" and submit sends "1". Both are guarded against fast
			// repeated taps.
			if (DoubleClickGuard.isFastDoubleClick(R.id.btnSubmit)) return;
			doSubmit("0");
		} else if (view.getId() == R.id.btnSubmit) { // 提交
			if (DoubleClickGuard.isFastDoubleClick(R.id.btnSubmit)) return;
			doSubmit("1");
		} else if (view.getId() == R.id.llRectifyPeople) { // 整改人
			if (DoubleClickGuard.isFastDoubleClick(R.id.llRectifyPeople)) return;
			Intent intent = new Intent();
			// The picker's answer comes back in onActivityResult under REQUEST_CODE_PEOPLE.
			intent.putExtra("execId", rectifyResp.getExecId());
			intent.putExtra("girdId", rectifyResp.getGridId());
			intent.putExtra("statusCode", rectifyResp.getStatusCode());
			toActivity(SelectLawPeopleActivity.class, intent, REQUEST_CODE_PEOPLE);
		}
	}

	/**
	 * 提交
	 *
	 * @param operDesc 提交操作 1 整改 0 回退
	 */
	private void doSubmit(String operDesc) {
		// The visible section picks the action: approval needs an opinion and text, assignment
		// needs a chosen person, and handling with "1" needs a description and one to nine real
		// attachments. Return ("0") skips these checks.
		HandleTaskBean handleTaskBean = new HandleTaskBean();
		if (rectifyInfo == null) {
			ToastUtils2.showShortToast("数据有误");
			return;
		}
		if (llApproval.getVisibility() == View.VISIBLE) { // 审批
			String approvalDescribe = etApprovalDescribe.getText().toString();
			if (TextUtils.isEmpty(opinionStatus)) {
				ToastUtils.showShort("请选择整改结果");
				return;
			}
			if (TextUtils.isEmpty(approvalDescribe)) {
				ToastUtils.showShort("请输入审批意见");
				return;
			}
			handleTaskBean.setRecordId(rectifyInfo.getRecordId());
			handleTaskBean.setOpinionStatus(opinionStatus);
			handleTaskBean.setOpinionEmpId(FuelPreferenceSetting.getUser().getId());
			handleTaskBean.setOpinionEmpName(FuelPreferenceSetting.getUser().getUserName());
			handleTaskBean.setOpinionContent(approvalDescribe);
			handleTaskBean.setOpinionTime(DateUtils.currentDateTimeNow());
			showProgress();
			approval(handleTaskBean);
		} else if (llRectifyPeople.getVisibility() == View.VISIBLE) { // 指派
			String name = tvRectifyPeople.getText().toString();
			if (TextUtils.isEmpty(name)) {
				ToastUtils.showShort("请指派整改人");
				return;
			}
			handleTaskBean.setEventId(rectifyInfo.getEventId());
			handleTaskBean.setExecId(rectifyResp.getExecId());
			handleTaskBean.setGridId(rectifyResp.getGridId());
			handleTaskBean.setInstanceId(rectifyResp.getInstanceId());
			handleTaskBean.setOperDesc("指派");
			handleTaskBean.setParam(operDesc);
			handleTaskBean.setOperId(rectifyResp.getOperId());
			handleTaskBean.setReplaceGridFlag("0");
			handleTaskBean.setNextUserIds(userIds);
			handleTaskBean.setNextUserName(name);
			showProgress();
			appoint(handleTaskBean);
		} else {
			String replyContent = etRectifyDescribe.getText().toString();
			if ("1".equals(operDesc)) {
				if (TextUtils.isEmpty(replyContent)) {
					ToastUtils2.showShortToast("请输入整改情况");
					return;
				}
				// The placeholder is taken out before counting. For example, a grid of two files
				// plus the placeholder counts as 2.
				attachmentAdapter.getData().remove(emptyFileInfo);
				attachmentAdapter.notifyDataSetChanged();
				if (attachmentAdapter.getData().size() <= 0) {
					ToastUtils.showShort("请上传附件");
					// With no real files, the add slot is restored so the user can pick one.
					attachmentAdapter.addData(emptyFileInfo);
					return;
				}
				if (attachmentAdapter.getData().size() > 9) {
					ToastUtils.showShort("现场附件最多只能上传9张");
					return;
				}
			}
			// The progress dialog is hidden only by the request or upload callbacks.
			showProgress();
			handleTaskBean.setEventId(rectifyInfo.getEventId());
			handleTaskBean.setExecId(rectifyResp.getExecId());
			handleTaskBean.setGridId(rectifyResp.getGridId());// 网格ID
			handleTaskBean.setInstanceId(rectifyResp.getInstanceId());
			// The readable label follows operDesc, while param carries the raw "0" or "1".
			handleTaskBean.setOperDesc("0".equals(operDesc) ? "回退" : "整改"); // 提交操作描述
			handleTaskBean.setParam(operDesc);
			handleTaskBean.setOperId(rectifyResp.getOperId());
			handleTaskBean.setReplaceGridFlag("0");
			handleTaskBean.setTitle(rectifyData.getRectifyName());
			handleTaskBean.setContent(replyContent);// 处置说明
			handleTaskBean.setNextUserIds(userIds);
			// Submit uploads the files first and then saves with their JSON. Return saves at once
			// without files.
			if ("1".equals(operDesc)) {
				uploadFile(handleTaskBean);
			} else {
				save(handleTaskBean);
			}
		}
	}

	/**
	 * 指派
	 */
	private void appoint(HandleTaskBean handleTaskBean) {
		// On success, posts the refresh event and closes. On failure, hides progress and shows the
		// server message, leaving the screen open for a retry.
		FuelGasApi.gasApiService().appointRectifyTask(handleTaskBean)
			.compose(RxHelper.handleDataResult())
			.subscribe(new RxSubscriber<Object>(this, false) {
				@Override
				public void onFailure(Throwable e, String errorMsg) {
					hideProgress();
					ToastUtils2.showShortToast(errorMsg);
				}

				@Override
				public void onSuccess(Object s) {
					hideProgress();
					EventBus.getDefault().post(new MessageEvent(589826));
					doBack();
				}
			});
	}


	/**
	 * 保存
	 */
	private void save(HandleTaskBean handleTaskBean) {
		// Same callbacks as appoint, against the handling endpoint. Return calls it directly, and
		// submit calls it after a successful upload.
		FuelGasApi.gasApiService().handleRectifyTask(handleTaskBean)
			.compose(RxHelper.handleDataResult())
			.subscribe(new RxSubscriber<Object>(this, false) {
				@Override
				public void onFailure(Throwable e, String errorMsg) {
					hideProgress();
					ToastUtils2.showShortToast(errorMsg);
				}

				@Override
				public void onSuccess(Object s) {
					hideProgress();
					EventBus.getDefault().post(new MessageEvent(589826));
					doBack();
				}
			});
	}

	/**
	 * 审批
	 */
	private void approval(HandleTaskBean handleTaskBean) {
		// Same callbacks as appoint, sending the approval record built in doSubmit.
		FuelGasApi.gasApiService().approvalTask(handleTaskBean)
			.compose(RxHelper.handleDataResult())
			.subscribe(new RxSubscriber<Object>(this, false) {
				@Override
				public void onFailure(Throwable e, String errorMsg) {
					hideProgress();
					ToastUtils2.showShortToast(errorMsg);
				}

				@Override
				public void onSuccess(Object s) {
					hideProgress();
					EventBus.getDefault().post(new MessageEvent(589826));
					doBack();
				}
			});
	}


	/**
	 * 显示整改项附件
	 */
	private void showFile(FileInfo fileInfo) {
		// Type 0 opens the recorder, and type 1 opens the image viewer at position 0 with a single
		// image. Anything else is downloaded when its name contains "http"; otherwise it is opened
		// as a local file, and only if that file exists.
		if (fileInfo == null) {
			return;
		}
		int type = fileInfo.getType();
		if (type == 0) {
			selectFile();
		} else if (type == 1) {
			Intent intent;
			Bundle bundle;
			ArrayList<ImageAttr> imageAttrList = new ArrayList<>();
			imageAttrList.add(new ImageAttr(fileInfo.getName()));
			intent = new Intent();
			bundle = new Bundle();
			bundle.putSerializable("image_attr", imageAttrList);
			bundle.putInt("cur_position", 0);
			intent.putExtras(bundle);
			toActivity(ImagesActivity.class, intent);
		} else {
			String filePath = fileInfo.getName();
			if (filePath.contains("http")) {
				downLoadFile(filePath);
			} else {
				File file = new File(fileInfo.getName());
				if (file.exists()) {
					FileOpener.openFile(this, file);
				}
			}
		}
	}


	/**
	 * Makes sure the video folders exist under external storage, then names the output with the
	 * current time in milliseconds plus ".mp4". The recorder is started with request code 1.
	 */
	private void selectFile() {
		//创建视频存放目录
		File dataDir = new File(Environment.getExternalStorageDirectory(), "/gas_inspect");
		if (!dataDir.exists()) {
			dataDir.mkdirs();
		}
		File dirFile = new File(Environment.getExternalStorageDirectory(), "/gas_inspect/video");
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		String videoPath = dirFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
		Intent intent = new Intent(RectifyDetailActivity.this
			, RecordVideoActivity.class);
		intent.putExtra("video_path", videoPath);
		startActivityForResult(intent, 1);
	}

	/**
	 * Recorder results (request 1) carry a custom result code that selects a video (type 2) or a
	 * photo (type 1). The new file goes in just before the last entry; for example, [placeholder]
	 * becomes [file, placeholder].
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && data != null) {
			FileInfo fileInfo = new FileInfo();
			if (resultCode == REQUEST_CODE_FILE) { // 拍摄视频
				fileInfo.setName(data.getStringExtra("TAKE_VIDEO_PATH"));
				fileInfo.setType(2);
			} else if (resultCode == REQUEST_CODE_PEOPLE) { // 拍照
				fileInfo.setName(data.getStringExtra("TAKE_PHOTO_PATH"));
				fileInfo.setType(1);
			}
			selectFiles.add(selectFiles.size() - 1, fileInfo);
			// Once a ninth file is added the list holds ten entries, so the placeholder is dropped
			// and no more can be added.
			if (selectFiles.size() > 9) {
				selectFiles.remove(emptyFileInfo);
			}
			attachmentAdapter.setNewData(selectFiles);
		}
		// This block runs independently of the one above. Only RESULT_OK answers are handled here.
		if (resultCode == RESULT_OK && data != null) {

			if (requestCode == REQUEST_CODE_FILE) { // 选择附件
				handleFile();
			} else if (requestCode == REQUEST_CODE_PEOPLE) { // 选择人

				// Example: users A (id 7) and B (id 9) give the label "A,B" and userIds "7,9". An
				// empty selection clears both.
				selectPeoples = (ArrayList<LawUser>) data.getSerializableExtra("selects");
				String names = "";
				userIds = "";
				if (selectPeoples != null && selectPeoples.size() > 0) {
					for (LawUser user : selectPeoples) {
						if (TextUtils.isEmpty(names)) {
							names = user.getUserName();
							userIds = user.getId();
						} else {
							names = names + "," + user.getUserName();
							userIds = userIds + "," + user.getId();
						}
					}
					tvRectifyPeople.setText(names);
				} else {
					tvRectifyPeople.setText(null);
				}
			}
		} else {
			// Cancelled pickers and the recorder's custom result codes land here. The contains
			// check keeps the placeholder from being added twice.
			if (!attachmentAdapter.getData().contains(emptyFileInfo)) {
				if (attachmentAdapter.getData().size() < 9) {
					attachmentAdapter.getData().add(emptyFileInfo);
				}
			}
		}
	}

	/**
	 * The grid takes the shared SelectedFileManager list as its data and appends the add slot
	 * while fewer than nine files are shown. An empty selection leaves the grid as it was.
	 */
	private void handleFile() {

		Log.e("TAG", "选中---》" + SelectedFileManager.getInstance().selectedFiles.size());
		selectFiles = (ArrayList<FileInfo>) SelectedFileManager.getInstance().selectedFiles;
		if (selectFiles.size() <= 0) {
			return;
		}
		attachmentAdapter.setNewData(selectFiles);
		if (selectFiles.size() < 9) {
			attachmentAdapter.addData(emptyFileInfo);
		}
	}


	/**
	 * Deletes only after the user confirms. Afterwards the add slot is re-added when the last
	 * entry of selectFiles is not the placeholder; for example, deleting one of nine files brings
	 * the slot back.
	 */
	private void removeItem(final int position) {
		MaterialDialog dialog = new MaterialDialog.Builder(this)
			.theme(Theme.LIGHT)
			.title("提示")
			.content("确认删除吗？")
			.negativeColorRes(R.color.colorTextSecondary)
			.negativeText("取消")
			.positiveText("确认")
			.onPositive(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
					attachmentAdapter.remove(position);
					if (selectFiles.get(selectFiles.size() - 1).getType() != 0) {
						attachmentAdapter.addData(emptyFileInfo);
					}
				}
			})
			.build();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * The local name is the text after the last "/", so ".../report.pdf" is saved as report.pdf
	 * under gas_inspect/doc. A file already downloaded is opened without fetching it again.
	 */
	private void downLoadFile(String path) {
		String name = path.substring(path.lastIndexOf("/") + 1);
		String target_path = AppUtils2.getStoragePath("/gas_inspect/doc") + "/" + name;
		final File file = new File(target_path);
		if (file.exists()) {
			FileOpener.openFile(RectifyDetailActivity.this, file);
		} else {
			// The URL is split into the configured service base and the remainder, by removing the
			// base text from the full URL.
			String fileName = ServerSettings.get("base.gas.service");
			Log.e("http", fileName + ", " + path.replace(fileName, ""));
			FileDownloader.download(fileName, path.replace(fileName, ""), target_path, new DownloadCallback() {
				@Override
				public void onFail(String errorInfo) {
					ToastUtils2.showShortToast("文档下载失败");
				}

				@Override
				public void onFinish(String path) {
					FileOpener.openFile(RectifyDetailActivity.this, file);
				}

				@Override
				public void onProgress(int progress) {

				}

				@Override
				public void onStart() {

				}
			});
		}
	}

	/**
	 * This screen does not react to incoming events.
	 */
	@Override
	public void onMessageEvent(MessageEvent messageEvent) {

	}

	/**
	 * Also runs doBack, so the shared selection is cleared and the slide-out animation is used.
	 */
	@Override
	public void doFinish() {
		super.doFinish();
		doBack();
	}

	/**
	 * Replaces the default back handling with doBack.
	 */
	@Override
	public void onBackPressed() {
		doBack();
	}

	/**
	 * Clears the shared selected-file list so the next picker session starts empty. After
	 * handleFile, this is the same list the grid shows.
	 */
	private void doBack() {
		SelectedFileManager.getInstance().selectedFiles.clear();
		RectifyDetailActivity.this.finish();
		overridePendingTransition(R.anim.no_move, R.anim.right_out);
	}

	/**
	 * 上传附件
	 */
	private void uploadFile(final HandleTaskBean handleTaskBean) {
		// Uploads every entry in the grid; doSubmit has already removed the placeholder. A
		// successful upload stores the returned entities as JSON in imgPath before saving, and an
		// empty result counts as a failure.
		AppUtils2.uploadFiles(this, ServerSettings.get("base.gas.service"), attachmentAdapter.getData(), new UploadCallback() {
			@Override
			public void upLoadSuccess(List<PicEntity> list) {
				if (list != null && list.size() > 0) {
					String photoJson = GsonUtils.toJson(list);
					handleTaskBean.setImgPath(photoJson);
					save(handleTaskBean);
				} else {
					upLoadFail("上传附件失败");
				}
			}

			@Override
			public void upLoadFail(String errorInfo) {
				// On failure, restores the add slot while fewer than nine files remain, so the
				// user can adjust the files and submit again.
				hideProgress();
				ToastUtils2.showShortToast(errorInfo);
				if (!attachmentAdapter.getData().contains(emptyFileInfo) && attachmentAdapter.getData().size() < 9) {
					attachmentAdapter.addData(emptyFileInfo);
				}
			}
		});
	}
}
