/*
 * Renders station ranking rows of RankCommon entries with an order number, name and value badge,
 * and opens the station detail screen on tap. setRanks copies the given list into the adapter's
 * own list without notifying. getView inflates rank_item once per recycled row, caches the three
 * text views in a RankHolder tag and rebinds them. Offline stations show a dash on the offline
 * drawable; online ones show the value on the drawable AppHelper.getBtnIcon returns for the level.
 */
package adapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class StationRankAdapter extends BaseAdapter {
    public Activity activity;
    public List<RankCommon> ranks;
    public StationRankAdapter(Activity activity,List<RankCommon> list){
        this.activity = activity;
        setRanks(list);
    }
    /**
     * The list argument must not be null: addAll(null) throws NullPointerException, and when
     * called from the constructor that aborts construction.
     */
    public void setRanks(List<RankCommon> list) {
        if (ranks == null) {
            this.ranks = new ArrayList<RankCommon>();
        }
        this.ranks.clear();
        this.ranks.addAll(list);
    }
    @Override
    public int getCount() {
        if (ranks == null) {
            return 0;
        } else {
            return ranks.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return ranks == null ? null : ranks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankCommon r = ranks == null ? null : ranks.get(position);
        if (r == null) return null;
        RankHolder h;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.rank_item, null);
            h = new RankHolder();
            h.rankView = convertView.findViewById(R.id.tvPaiMing);
            h.nameView = convertView.findViewById(R.id.tvName);
            h.valueView = convertView.findViewById(R.id.tvValue);
            convertView.setTag(h);
        } else h = (RankHolder) convertView.getTag();
        h.nameView.setText(r.getNameStr());
        // The rank text comes from the entry's own order value, not the list position, so the list
        // order need not match the ranking.
        h.rankView.setText(String.valueOf(r.getOrder()));
        // Text and background are both set in each branch, so a recycled row never keeps the
        // previous station's badge.
        if (r.getOnLineState() == 0) {
            h.valueView.setText("--");
            h.valueView.setBackgroundResource(R.drawable.btn_offline);
        } else {
            h.valueView.setText(r.getValueStr());
            h.valueView.setBackgroundResource(AppHelper.getBtnIcon(r.getLevel()));
        }
        // This is a final copy for the click listener. The listener is replaced on every bind, so
        // it always opens the station now shown in the row.
        final RankCommon rank=r;
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Start from the parent activity when hosted inside one
                Activity g;
                if (activity.getParent() != null) {
                    g = activity.getParent();
                } else {
                    g = activity;
                }
                Intent intent = new Intent();
                intent.setClass(g,ShowZdDetailActivity.class);
                Bundle mBundle = new Bundle();
                ZhanDianDetail entity = null;
                // The fields and the entity_key key are the same as in RankXzAdapter, so the
                // detail screen gets identical input from both lists.
                entity = new ZhanDianDetail(rank.getCode(), rank.getName(),
                        rank.getType(), rank.getOnLineState(),
                        rank.getState(),rank.getAreaType());
                mBundle.putSerializable("entity_key", entity);
                intent.putExtras(mBundle);
                g.startActivity(intent);
                // The transition is applied to the same activity that started the intent, parent
                // or not.
                g.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
            }
        });
        return convertView;
    }
    public static class RankHolder{
        public TextView rankView,nameView,valueView;
    }
}
