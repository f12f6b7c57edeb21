/*
 * Renders ranking rows of RankCommon entries with a rank number, name, area, value and at most one
 * extra column chosen by mode, and opens one of two screens on tap. setRanks copies the incoming
 * list into the adapter's own list and treats null as empty; it does not itself call
 * notifyDataSetChanged. getView inflates rank_xz_item once per recycled row and caches its views
 * in a RankXzHolder tag. On every bind it then sets the row stripe, column visibility, texts, and
 * value styling from online state and level. The video area starts CameraVideoActivity with the
 * coordinates, while the rest of the row starts ShowZdDetailActivity with a ZhanDianDetail built
 * from the entry.
 */
package adapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;

import app.nav.AppUtils2;
import app.json.CommonHelper;
import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class RankXzAdapter extends BaseAdapter {
    public Activity activity;
    public List<RankCommon> ranks;
    /**
     * Picks the extra column getView shows: 0 shows none, 1 shows xjl, 2 shows gsl and 3 shows
     * ehl. The sywrw column is hidden in all four modes. Any other value leaves visibility as the
     * recycled row had it.
     */
    public int mode = 0;
    public RankXzAdapter(Activity activity,List<RankCommon> list){
        this.activity = activity;
        setRanks(list);
    }
    public void setRanks(List<RankCommon> list) {
        // The list is allocated once, on the first call from the constructor; later calls only
        // clear and refill it.
        if (ranks == null) {
            this.ranks = new ArrayList<RankCommon>();
        }
        if (list == null)
            list = new ArrayList<RankCommon>();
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
        // A null element yields a null view instead of a bound row.
        RankCommon r = ranks == null ? null : ranks.get(position);
        if (r == null) return null;
        RankXzHolder h;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.rank_xz_item, null);
            h = new RankXzHolder();
            h.rootLayout = convertView.findViewById(R.id.linear);
            h.rankView = convertView.findViewById(R.id.tvPaiMing);
            h.nameView = convertView.findViewById(R.id.tvName);
            h.areaView = convertView.findViewById(R.id.tvCq);
            h.valueView = convertView.findViewById(R.id.tvValue);
            h.sywrwView = convertView.findViewById(R.id.tvSywrw);
            h.xjlView = convertView.findViewById(R.id.tvXjl);
            h.gslView = convertView.findViewById(R.id.tvGsl);
            h.ehlView = convertView.findViewById(R.id.tvEhl);
            h.videoLayout = convertView.findViewById(R.id.rlVideo);
            convertView.setTag(h);
        } else h = (RankXzHolder) convertView.getTag();

        // Alternate row background colors
        if (position%2==0){
            // Even positions get bg2 and odd positions get bg1, so position 0 is bg2 and position
            // 1 is bg1. Both branches set a color because a recycled row keeps its previous
            // stripe.
            h.rootLayout.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.color_pm_item_bg2));
        }else {
            h.rootLayout.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.color_pm_item_bg1));
        }
        if(mode==0){
            h.sywrwView.setVisibility(View.GONE);
            h.xjlView.setVisibility(View.GONE);
            h.gslView.setVisibility(View.GONE);
            h.ehlView.setVisibility(View.GONE);
        }else if(mode==1){
            h.sywrwView.setVisibility(View.GONE);
            h.xjlView.setVisibility(View.VISIBLE);
            h.gslView.setVisibility(View.GONE);
            h.ehlView.setVisibility(View.GONE);
        }else if(mode==2){
            h.sywrwView.setVisibility(View.GONE);
            h.xjlView.setVisibility(View.GONE);
            h.gslView.setVisibility(View.VISIBLE);
            h.ehlView.setVisibility(View.GONE);
        }else if(mode==3){
            h.sywrwView.setVisibility(View.GONE);
            h.xjlView.setVisibility(View.GONE);
            h.gslView.setVisibility(View.GONE);
            h.ehlView.setVisibility(View.VISIBLE);
        }
        // The rank is one-based from the list position, e.g. position 0 shows 1, so the list order
        // is taken as the ranking.
        h.rankView.setText(""+(position+1));
        h.nameView.setText(r.getNameStr());
        h.areaView.setText(r.getArea());
        // The value text is set here and again in each branch below; the offline branch overwrites
        // it with a dash.
        h.valueView.setText(r.getValueStr());
        h.sywrwView.setText(AppUtils2.formatPollutant(r.getSywrw()));
        h.xjlView.setText(r.getXjl());
        h.gslView.setText(r.getGsl());
        h.ehlView.setText(r.getEhl());
        // Online state 0 shows a dash with white text on the offline drawable. Otherwise, level 0
        // uses the common font color on a transparent background, and any other level uses white
        // text on the background AppHelper.getLevelBackground picks for that level. Every branch
        // sets both text color and background, so a recycled row never keeps another row's
        // styling.
        if (r.getOnLineState() == 0) {
            h.valueView.setText("--");
            CommonHelper.setTextColorFromActivity(activity,com.luck.picture.lib.R.color.white,h.valueView);
            h.valueView.setBackgroundResource(R.drawable.btn_offline);
        } else {
            if (r.getLevel()==0){
                h.valueView.setText(r.getValueStr());
                CommonHelper.setTextColorFromActivity(activity,com.rk.android.hkvideo.R.color.common_font_color,h.valueView);
                h.valueView.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.transparent));
            }else {
                h.valueView.setText(r.getValueStr());
                CommonHelper.setTextColorFromActivity(activity,com.luck.picture.lib.R.color.white,h.valueView);
                h.valueView.setBackgroundResource(AppHelper.getLevelBackground(r.getLevel()));
            }
        }
        // The video area is made visible and both listeners are replaced on every bind, so the
        // captured rank always matches the current position.
        h.videoLayout.setVisibility(View.VISIBLE);
        final RankCommon rank = r;
        h.videoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CameraVideoActivity.class);
                // Longitude goes under X and latitude under Y, each turned into a string by
                // concatenation.
                intent.putExtra("X",rank.getLongitude()+"");
                intent.putExtra("Y",rank.getLatitude()+"");
                activity.startActivity(intent);
                activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity,ShowZdDetailActivity.class);
                Bundle mBundle = new Bundle();
                ZhanDianDetail entity = null;
                // The detail screen receives a serializable ZhanDianDetail under entity_key,
                // holding code, name, type, online state, state and area type.
                entity = new ZhanDianDetail(rank.getCode(), rank.getName(),
                        rank.getType(), rank.getOnLineState(),
                        rank.getState(),rank.getAreaType());
                mBundle.putSerializable("entity_key", entity);
                intent.putExtras(mBundle);
                activity.startActivity(intent);
                activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
            }
        });
        return convertView;
    }
    public static class RankXzHolder{
        public LinearLayout rootLayout;
        public TextView rankView,nameView,areaView,valueView,sywrwView,xjlView,gslView,ehlView;
        public RelativeLayout videoLayout;
    }
}
