/*
 * Shows one enterprise's details and its certificate images, read-only. initView wires the text
 * views and an empty three-column image grid. initData reads entId from the arguments and requests
 * the detail with EntInfoTask. onMessageEvent fills the views on 100204 or shows a no-data toast
 * on 100205. The grid here has no add tile; each row is an image built from the server's media
 * base plus a stored path.
 */
package com.rk.android.dongchangfu.ui.service.source.fragment;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.source.UploadSzhyAdapter;
import com.rk.android.dongchangfu.entity.source.EntInfo;
import com.rk.android.dongchangfu.entity.source.PicEntity;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.json.CommonHelper;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import task.EntInfoTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情展示页面
 */

public class EntDetailFragment extends BaseFragment {
    public TextView nameView;
    public TextView shortNameView;
    public TextView addressView;
    public TextView lngLatView;
    public TextView personView;
    public TextView telView;
    public TextView phoneView;
    public TextView emailView;
    public TextView industryView;
    public TextView startTimeView;
    public TextView orgCodeView;
    public TextView unitView;
    public TextView timeView;

    public RecyclerView recyclerView;

    /**
     * Id taken from the fragment arguments under "entId"; when it is empty, no request is made and
     * the views stay blank.
     */
    public String entId;

    /**
     * Uses the same adapter as the upload screen, but it starts empty and only ever receives type
     * 1 image rows.
     */
    public UploadSzhyAdapter adapter;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ent_detail, container, false);
    }

    @Override
    public void initView(View rootView) {
        nameView = (TextView) rootView.findViewById(R.id.tvEntName);
        shortNameView = (TextView) rootView.findViewById(R.id.tvShortName);
        addressView = (TextView) rootView.findViewById(R.id.tvAddress);
        lngLatView = (TextView) rootView.findViewById(R.id.tvLag);
        personView = (TextView) rootView.findViewById(R.id.tvHbfzr);
        telView = (TextView) rootView.findViewById(R.id.tvTel);
        phoneView = (TextView) rootView.findViewById(R.id.tvPhone);
        emailView = (TextView) rootView.findViewById(R.id.tvEmail);
        industryView = (TextView) rootView.findViewById(R.id.tvHyfl);
        startTimeView = (TextView) rootView.findViewById(R.id.tvTcrq);
        orgCodeView = (TextView) rootView.findViewById(R.id.tvZzjgdm);
        unitView = (TextView) rootView.findViewById(R.id.tvShdw);
        timeView = (TextView) rootView.findViewById(R.id.tvTime);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        //使用九宫格显示图片
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        //重新设置item之间的间距
        recyclerView.addItemDecoration(new ItemSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dp_size_5)));

        adapter = new UploadSzhyAdapter(new ArrayList<PicEntity>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Whoever creates the fragment has to set arguments, since the result of getArguments() is
        // used without a null check.
        entId = getArguments().getString("entId");
        if(TextUtils.isEmpty(entId)){
            return;
        }

        // Unlike the list fragments, this request shows a dialog (second argument true); a thrown
        // exception goes to task.failed(null).
        EntInfoTask task = new EntInfoTask(mActivity, true, entId);
        try {
            new RetrofitUtil_String(task.activity, task.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .getEntDetail(task.entId), task);
        } catch (Exception e) {
            e.printStackTrace();
            task.failed(null);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100204:
                EntInfo entInfo = (EntInfo) event.getMsgObj();
                if (entInfo == null) {
                    return;
                }
                nameView.setText(entInfo.getName());
                shortNameView.setText(entInfo.getShortname());
                addressView.setText(entInfo.getAddress());
                // Longitude and latitude share one view, separated by two spaces, e.g. 116.4 and
                // 39.9 show as "116.4  39.9".
                lngLatView.setText(entInfo.getLng() + "  " + entInfo.getLat());
                personView.setText(entInfo.getEnv_fzr());
                telView.setText(entInfo.getLink_tel());
                phoneView.setText(entInfo.getMobilephone());
                emailView.setText(entInfo.getE_mail());
                industryView.setText(entInfo.getIndustryName());
                startTimeView.setText(entInfo.getStartwork_time());
                orgCodeView.setText(entInfo.getZuzhijigou_code());
                unitView.setText(entInfo.getQjscshdw());
                // The update time goes through DateUtils.appendPadded with the given pattern
                // before it is displayed.
                timeView.setText(DateUtils.appendPadded(entInfo.getUpdate_time(),
                        "yyyy-MM-dd HH:mm:ss"));
                /** 这里是返回三证合一的图片，以逗号分隔*/
                String szhys = entInfo.getSzhy_img_path();
                // A null or empty path string leaves the grid as it was, so no images show.
                if(!TextUtils.isEmpty(szhys)){
                    String[] szhyArr = szhys.split(",");
                    List<PicEntity> vals = new ArrayList<>();
                    for(int i = 0;i<szhyArr.length;i++){
                        // Each comma-separated part is appended to the builder that
                        // newBuilderSingle makes from the "base.media" setting, so "a.jpg,b.jpg"
                        // gives two rows, base plus "a.jpg" and base plus "b.jpg", in server
                        // order.
                        vals.add(new PicEntity(1, CommonHelper.newBuilderSingle(com.rk.android.dongchangfu.http.ServerSettings.get("base.media")).append(szhyArr[i]).toString()));
                    }
                    // setNewData replaces the grid contents, so a repeated event does not add the
                    // images a second time.
                    adapter.setNewData(vals);
                }
                break;
            case 100205:
                ToastUtils2.showShortToast("暂无数据");
                break;
        }
    }

    /**
     * 间距
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = 0;
            outRect.bottom = 2 * spacing;

            // 设置每列的 左右间距
            int position = parent.getChildLayoutPosition(view);
            // Same rule as on the upload screen: even positions get left 2×spacing and right 0,
            // odd ones get 2×spacing on both sides, and all get bottom 2×spacing. With spacing 5,
            // position 2 gets left 10 and right 0.
            if (position % 2 == 0) {
                outRect.left = 2 * spacing;
                outRect.right = 0;
            } else {
                outRect.left = 2 * spacing;
                outRect.right = 2 * spacing;
            }
        }
    }
}
