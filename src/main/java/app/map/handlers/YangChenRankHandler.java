/*
 * Stores ranking lists for a YangChenRankFragment from two codes. Code 100276 fills jslCity1 or
 * jslCity2 by cityType, and 100277 fills one of four jpl fields chosen by cityType and
 * requestType. Each list from obj is copied into a new ArrayList, stored on the fragment, and
 * passed to the adapter with sortMode. Other codes are ignored.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.YangChenRankFragment;

import java.util.ArrayList;
import java.util.List;

public class YangChenRankHandler extends Handler {

    public final YangChenRankFragment rankFragment;

    public YangChenRankHandler(YangChenRankFragment rankFragment) {
        this.rankFragment = rankFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 100276:
                // This raw List cast checks no element types, so obj must carry whatever the
                // fragment's fields and adapter expect.
                List jslList = (List) msg.obj;
                // Only cityType 1 maps to City1, and every other value goes to City2.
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
                List jplList = (List) msg.obj;
                if (rankFragment.cityType == 1) {
                    // requestType 1 stores into jplCity1 and anything else into jplYesterdayCity1;
                    // the City2 branch below uses the same rule.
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
