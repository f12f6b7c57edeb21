/*
 * Stores ranking lists delivered to a XunjianRankFragment and hands the stored list to its
 * adapter. The message code picks the family of fields: jal for 100310, jsl for 100276 and jpl for
 * 100277. The fragment's cityType picks the City1 or City2 field, and for jpl its requestType also
 * picks the current or yesterday field. Each branch copies obj into a new ArrayList before storing
 * it, so the field never holds the sender's list. The fragment's sortMode is passed with every
 * list.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.XunJianRank;
import com.rk.android.dongchangfu.ui.view.XunjianRankFragment;

import java.util.ArrayList;
import java.util.List;

public class XunjianRankHandler extends Handler {

    public final XunjianRankFragment rankFragment;

    public XunjianRankHandler(XunjianRankFragment rankFragment) {
        this.rankFragment = rankFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 100310:
                // obj must hold XunJianRank elements, because the cast itself checks nothing about
                // them.
                List<XunJianRank> jalList = (List<XunJianRank>)msg.obj;
                // jal data is stored only for sortMode "0" or "2". For any other sortMode,
                // including null, the message is dropped and the adapter keeps its old data.
                if ("0".equals(rankFragment.sortMode)) {
                    // cityType 1 selects the City1 fields, and every other value selects City2.
                    if (rankFragment.cityType == 1) {
                        rankFragment.jalCity1 = new ArrayList<>();
                        rankFragment.jalCity1.addAll(jalList);
                        rankFragment.adapter.setData(rankFragment.jalCity1, rankFragment.sortMode);
                    } else {
                        rankFragment.jalCity2 = new ArrayList<>();
                        rankFragment.jalCity2.addAll(jalList);
                        rankFragment.adapter.setData(rankFragment.jalCity2, rankFragment.sortMode);
                    }
                } else if ("2".equals(rankFragment.sortMode)) {
                    if (rankFragment.cityType == 1) {
                        rankFragment.jalCity1 = new ArrayList<>();
                        rankFragment.jalCity1.addAll(jalList);
                        // sortByTotalNum receives the fresh copy, not the list sent in the
                        // message, and the field is then reassigned to that same object.
                        jalList = rankFragment.jalCity1;
                        XunjianRankFragment.sortByTotalNum(jalList);
                        rankFragment.jalCity1 = jalList;
                        rankFragment.adapter.setData(rankFragment.jalCity1, rankFragment.sortMode);
                    } else {
                        rankFragment.jalCity2 = new ArrayList<>();
                        rankFragment.jalCity2.addAll(jalList);
                        jalList = rankFragment.jalCity2;
                        XunjianRankFragment.sortByTotalNum(jalList);
                        rankFragment.jalCity2 = jalList;
                        rankFragment.adapter.setData(rankFragment.jalCity2, rankFragment.sortMode);
                    }
                }
                break;
            case 100276:
                // Unlike jal, jsl lists are stored whatever the sortMode.
                List<XunJianRank> jslList = (List<XunJianRank>)msg.obj;
                if (rankFragment.cityType == 1) {
                    rankFragment.jslCity1 = new ArrayList<>();
                    rankFragment.jslCity1.addAll(jslList);
                    rankFragment.adapter.setData(rankFragment.jslCity1, rankFragment.sortMode);
                } else {
                    rankFragment.jslCity2 = new ArrayList<>();
                    rankFragment.jslCity2.addAll(jslList);
                    rankFragment.adapter.setData(rankFragment.jslCity2, rankFragment.sortMode);
                }
                break;
            case 100277:
                List<XunJianRank> jplList = (List<XunJianRank>)msg.obj;
                if (rankFragment.cityType == 1) {
                    // requestType 1 stores the list as the current jpl data. Any other value
                    // stores it in the yesterday field, so the two are kept in separate fields
                    // side by side.
                    if (rankFragment.requestType == 1) {
                        rankFragment.jplCity1 = new ArrayList<>();
                        rankFragment.jplCity1.addAll(jplList);
                        rankFragment.adapter.setData(rankFragment.jplCity1, rankFragment.sortMode);
                    } else {
                        rankFragment.jplYesterdayCity1 = new ArrayList<>();
                        rankFragment.jplYesterdayCity1.addAll(jplList);
                        rankFragment.adapter.setData(rankFragment.jplYesterdayCity1, rankFragment.sortMode);
                    }
                } else {
                    if (rankFragment.requestType == 1) {
                        rankFragment.jplCity2 = new ArrayList<>();
                        rankFragment.jplCity2.addAll(jplList);
                        rankFragment.adapter.setData(rankFragment.jplCity2, rankFragment.sortMode);
                    } else {
                        rankFragment.jplYesterdayCity2 = new ArrayList<>();
                        rankFragment.jplYesterdayCity2.addAll(jplList);
                        rankFragment.adapter.setData(rankFragment.jplYesterdayCity2, rankFragment.sortMode);
                    }
                }
                break;
            default:
                break;
        }
    }
}
