package rank;

import android.app.Activity;

import com.rk.android.module.grid.entity.XunJianRank;

import java.util.List;

import grid.adapter.InspectionRankAdapter;

/**
 * 汝州巡查首页的网格排名列表，行的内容与 InspectionRankAdapter 相同
 */
public class RankAdapter extends InspectionRankAdapter {

    public RankAdapter(Activity activity) {
        super(activity);
    }

    /**
     * sortCode 为当前排名方式（0 按时结案、1 及时率、2 事件发生量）
     */
    public void setRankData(List<XunJianRank> rankList, String sortCode) {
        setRanks(rankList, sortCode);
    }
}
