/*
 * Shows one of two ranking lists, chosen by the rank_type argument (0 or 1). onCreateView inflates
 * the view and builds the adapter, then sets the title texts for the chosen type. It then sends
 * the matching request through a data object that carries a RankHandler built for this fragment.
 * Results come back through showRank and setRankList, which copy the list and pass it to the
 * adapter together with statType. The arguments must be set before onCreate, and the adapter must
 * exist before results arrive.
 */
package com.rk.android.module.grid.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.XunJianRank;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RequestUtilGrid;
import com.rk.android.dongchangfu.ui.view.MyListView;

import grid.adapter.InspectionRankAdapter;

import rank.JalRankRequest;
import rank.JalRankData;
import rank.JslRankRequest;
import rank.JslRankData;

import rank.RankHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class XunjianRankFragment extends Fragment {
    public TextView titleView;
    public TextView totalView;//总数
    public MyListView listView;
    public InspectionRankAdapter adapter;
    public List<XunJianRank> rankList;
    /**
     * Passed to the adapter with each rank list; both branches set it to "0".
     */
    public String statType = "0";
    public View rootView = null;
    public int rankType;//排行榜类型：0街安；1街社
    public Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must not be null. A missing rank_type key reads as 0, which selects the
        // first branch.
        rankType = bundle.getInt("rank_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
       rootView = inflater.inflate(R.layout.module_grid_fragment_xunjian_rank, container, false);
        listView = rootView.findViewById(R.id.lvRank);
        titleView = rootView.findViewById(R.id.tvTitle);
        totalView = rootView.findViewById(R.id.tvQRJPL);
        TextView tvZRJPL = rootView.findViewById(R.id.tvZRJPL);

        listView.setFocusable(false);
        // The handler must exist before the switch, because each data object is given it to
        // deliver results back to this fragment.
        handler = new RankHandler(this);
        adapter = new InspectionRankAdapter(getActivity());
        listView.setAdapter(adapter);
        // A rankType other than 0 or 1 sets no titles and sends no request, so the list stays
        // empty.
        switch (rankType) {
            case 0://街安
                titleView.setText(getString(R.string.str_jal));
                totalView.setText("事件总数");
                statType = "0";
                JalRankData JSL = new JalRankData(getActivity(), false, handler);
                // Any exception while building or sending the call is only printed, and the list
                // stays empty.
                try {
                    Call<String> call = RequestUtilGrid.getInstance().requestServiceGrid().create(RequestServiceGrid.class).
                            getJALData(SPUtils.getInstance().getString("user_id"), "6df7ed231c3344bda763389e152c8261", "");
                    // The request is built from the data object's own context and loading flag
                    // (false here), so no loading indicator is requested.
                    JalRankRequest request = new JalRankRequest(JSL, JSL.context, JSL.showLoading);
                    request.sendRequest(call);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1://街社
                titleView.setText(getString(R.string.str_jsl));
                totalView.setText("事件总数");
                statType = "0";
                JslRankData JSS = new JslRankData(getActivity(), false, handler);
                try {
                    Call<String> call = RequestUtilGrid.getInstance().requestServiceGrid().create(RequestServiceGrid.class).
                            getJSLData(SPUtils.getInstance().getString("user_id"), "6df7ed231c3344bda763389e152c8261", "");
                    JslRankRequest request = new JslRankRequest(JSS, JSS.context, JSS.showLoading);
                    request.sendRequest(call);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return rootView;
    }

    /**
     * Static entry point that only forwards the ranks to setRankList.
     */
    public static void showRank(XunjianRankFragment fragment, List<XunJianRank> rankList) {
        fragment.setRankList(rankList);
    }

    public final void setRankList(List<XunJianRank> rankList) {
        // Copies the ranks into a fresh list, so later changes to the caller's list do not reach
        // the adapter. The argument must not be null, and onCreateView must already have created
        // the adapter.
        this.rankList = new ArrayList<>();
        this.rankList.addAll(rankList);
        adapter.setRanks(this.rankList, statType);
    }

}
