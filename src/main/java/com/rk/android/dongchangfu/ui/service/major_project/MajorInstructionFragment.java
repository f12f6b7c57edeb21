/*
 * Lists the instruction records of one project with pull-to-refresh, and lets the user reply to a
 * row or delete its reply. The project comes from the "key_entity" argument. The first time the
 * fragment becomes visible, and whenever message 100240 arrives, autoRefresh triggers onRefresh,
 * which requests the list and hands the result to InstructionListCallback. A tap on a row's
 * tvReply child opens a popup whose window and text field are stored in popupWindow and
 * replyInput. A tap on tvDelete opens a confirmation dialog that leads to deleteInstruction, which
 * saves the record and refreshes the list again on success.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.MajorInstructionAdapter;
import com.rk.android.dongchangfu.entity.MajorInstruction;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.major.callback.InstructionListCallback;
import app.major.callback.InstructionListRequest;
import app.major.callback.InstructionPopupDismissListener;
import app.major.callback.InstructionReplyListener;
import app.major.callback.InstructionPopupListener;

public class MajorInstructionFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public MajorProjectBasicInfo basicInfo;
    public MajorInstructionAdapter adapter;

    /**
     * showReplyPopup sets both fields and replaces them on each new popup, so only the latest
     * popup is reachable from here.
     */
    public PopupWindow popupWindow;
    public EditText replyInput;

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.major_procedurelist_fragment, viewGroup, false);
    }

    @Override
    public void initData() {
        basicInfo = (MajorProjectBasicInfo) getArguments().getSerializable("key_entity");
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);

        // Only child-view clicks are acted on; a plain tap on a row does nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The guard skips a position for which the adapter returns no item.
                MajorInstruction instruction = (MajorInstruction) baseQuickAdapter.getItem(position);
                if (instruction == null) {
                    return;
                }
                if (view.getId() == R.id.tvReply) {
                    MajorInstructionFragment.showReplyPopup(MajorInstructionFragment.this, instruction);
                } else if (view.getId() == R.id.tvDelete) {
                    showDeleteDialog(instruction);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        adapter = new MajorInstructionAdapter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        // Touches on the content are blocked while a refresh or load runs, and the list does not
        // move down as the header is pulled.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Without a project there is no id to query, so no automatic refresh starts; nothing
        // happens either if the layout field is unset.
        if (basicInfo == null) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent message) {
        // posted after a new instruction was submitted
        if (message.getMsgWhat() == 100240) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The response is handled in InstructionListCallback, which receives this fragment.
        // basicInfo must be set because its id is read here.
        new InstructionListRequest(this, getActivity(), false)
                .sendRequest(CommonHelper.createService(RequestService.class)
                        .getInstructionList(basicInfo.getId()), new InstructionListCallback(this));
    }

    /**
     * Static, but it acts on the given fragment. It inflates the reply layout and hooks the cancel
     * icon and confirm button to listeners built from the fragment; the confirm listener also gets
     * the instruction. It then dims the activity window to half opacity and shows the popup over
     * recyclerView.
     */
    public static void showReplyPopup(MajorInstructionFragment fragment, final MajorInstruction instruction) {
        View view = fragment.getLayoutInflater().inflate(R.layout.pop_major_instruction_reply, null);
        ImageView ivCancel = view.findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(new InstructionPopupDismissListener(fragment));
        // The popup's text field is stored on the fragment, which is the object passed to the
        // confirm listener.
        fragment.replyInput = view.findViewById(R.id.etContent);
        Button btnEnsure = view.findViewById(R.id.btnEnsure);
        btnEnsure.setOnClickListener(new InstructionReplyListener(fragment, instruction));

        fragment.setWindowAlpha(0.5f);
        fragment.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CommonHelper.setTransparentBackground(fragment.popupWindow);
        // Focusable lets the text field take keyboard input, and with outside touches enabled a
        // tap outside closes the popup.
        fragment.popupWindow.setFocusable(true);
        fragment.popupWindow.setOutsideTouchable(true);
        fragment.popupWindow.setContentView(view);
        // 16 = Gravity.CENTER_VERTICAL
        fragment.popupWindow.showAtLocation(fragment.recyclerView, 16, 0, 0);
        // The dismiss listener is attached after showAtLocation, and it runs for any later
        // dismissal of this popup.
        fragment.popupWindow.setOnDismissListener(new InstructionPopupListener(fragment));
    }

    public final void showDeleteDialog(final MajorInstruction instruction) {
        if (instruction == null) {
            return;
        }
        // Cancelling by back press or by an outside touch only closes the dialog; only the
        // positive button reaches deleteInstruction.
        MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("确认要删除该回复吗？")
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteInstruction(instruction);
                    }
                }).build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // clears the reply fields and saves the instruction again
    public final void deleteInstruction(final MajorInstruction instruction) {
        instruction.setReplyUser("");
        instruction.setReplyUserId("");
        instruction.setReplyContent("");
        instruction.setReplyTime("");

        // The setters above change the adapter's own item object, so the change is already in
        // memory before the server answers.
        new RetrofitUtil_Data<String>(mActivity, true) {
        }.sendRequest(
                CommonHelper.createService(RequestService.class).saveInstruction(instruction),
                new DataCallback<String>() {
                    @Override
                    public void failed(String message) {
                        ToastUtils2.showShortToast(message);
                    }

                    @Override
                    public void success(DataResult_<String> data) {
                        ToastUtils2.showShortToast(data.getData());
                        if (!"success".equals(data.getMessage())) {
                            return;
                        }
                        ToastUtils2.showShortToast("删除成功");
                        // On success the list is reloaded from the server rather than the row
                        // being edited locally.
                        refreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * Alpha scales the whole activity window; 0.5f gives the dimmed backdrop behind the popup, and
     * 1.0f is full opacity.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        mActivity.getWindow().setAttributes(layoutParams);
    }
}
