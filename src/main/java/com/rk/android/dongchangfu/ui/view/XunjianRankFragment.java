/*
 * Shows one ranking list inside a fragment, picked by a rank type and a city type. newInstance
 * stores both numbers as arguments, onCreate reads them back, and onCreateView inflates the layout
 * and sets the title and column labels for the rank type. It then either hands a cached list for
 * that city type to the adapter or starts a request object that is given the fragment's handler.
 * Rank types 0 and 1 use the jal lists, 2 the jsl lists, 3 the jplCity lists and 4 the
 * jplYesterday lists. sortByTotalNum is a static helper that orders a list in place, largest total
 * first.
 */
package com.rk.android.dongchangfu.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.XunJianRank;

import app.ecological.fetch.JalRankCallback;
import app.ecological.fetch.JplRankCallback;
import app.ecological.fetch.JslRankTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter2.XunJianRankAdapter;

import app.map.handlers.XunjianRankHandler;

public class XunjianRankFragment extends Fragment {

    public MyListView listView;

    public TextView titleView,leftLabel,rightLabel;

    public Handler handler;

    /**
     * Read from the "rank_type" argument; values 0 to 4 choose title, labels, sort mode and list,
     * and any other value leaves the layout's labels and loads nothing.
     */
    public int rankType;
    public XunJianRankAdapter adapter;

    /**
     * Two sets of per-kind lists, the City1 set used when cityType is 1 and the City2 set
     * otherwise; a list is shown only if it is non-null and non-empty, and nothing in this class
     * assigns them.
     */
    public List<XunJianRank> jalCity1,jslCity1,jplCity1,jplYesterdayCity1,jalCity2,jslCity2,jplCity2,jplYesterdayCity2;
    List<XunJianRank> rankList = new ArrayList<XunJianRank>();

    // request type for JplRankRequest: 1 for rank type 3, 2 for rank type 4
    public int requestType = 0;

    public String sortMode = "0"; // mode passed to the adapter along with the list

    public int cityType = 2; // 1 selects the first set of cached lists, any other value the second




    /**
     * The keys written here must match the ones onCreate reads, and as arguments they are kept
     * when the system re-creates the fragment.
     */
    public static XunjianRankFragment newInstance(int rankType,int cityType){
        XunjianRankFragment xunjianRankFragment = new XunjianRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rank_type",rankType);
        bundle.putInt("city_type",cityType);

        xunjianRankFragment.setArguments(bundle);
        return xunjianRankFragment;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set, as newInstance does; a missing key reads as 0, so cityType 0 falls
        // to the City2 lists like 2 does.
        rankType = getArguments().getInt("rank_type");
        cityType = getArguments().getInt("city_type");
    }

    public View rootView = null;
    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
         rootView = inflater.inflate(R.layout.fragment_xunjian_rank,container,false);
        listView = (MyListView) rootView.findViewById(R.id.lvRank);
        titleView = (TextView) rootView.findViewById(R.id.tvTitle);
        leftLabel = (TextView)rootView.findViewById(R.id.tvQRJPL);
        rightLabel = (TextView) rootView.findViewById(R.id.tvZRJPL);

        listView.setFocusable(false);
        // Built after the views exist and before the switch, because every request started below
        // is given this handler.
        handler = new XunjianRankHandler(XunjianRankFragment.this);

        adapter = new XunJianRankAdapter(getActivity());
        listView.setAdapter(adapter);
        switch (rankType){
            case 0:
                titleView.setText(getString(R.string.str_jal));
                rightLabel.setText("当月事件");
                // Type 0 shows a single column, so the left label is hidden instead of being given
                // text.
                leftLabel.setVisibility(View.GONE);
                sortMode = "2";
                if (cityType == 1){
                    if (jalCity1 != null && jalCity1.size() > 0){
                        adapter.setData(jalCity1,sortMode);
                    }else{
                        // Only the activity, false and the handler reach the request, so on this
                        // path the list is not filled by this method.
                        new JalRankCallback(getActivity(),false,handler).requestJalData();
                    }
                }else{
                    if (jalCity2 != null && jalCity2.size() > 0){
                        adapter.setData(jalCity2,sortMode);
                    }else{
                        new JalRankCallback(getActivity(),false,handler).requestJalData();
                    }
                }
                break;
            case 1: //jal
                titleView.setText(getString(R.string.str_jal));
                rightLabel.setText("当月事件");
                leftLabel.setText("上月事件");
                sortMode = "0";
                if (cityType == 1){
                    if (jalCity1 != null && jalCity1.size() > 0){
                        adapter.setData(jalCity1,sortMode);
                    }else{
                        new JalRankCallback(getActivity(),false,handler).requestJalData();
                    }
                }else{
                    if (jalCity2 != null && jalCity2.size() > 0){
                        adapter.setData(jalCity2,sortMode);
                    }else{
                        new JalRankCallback(getActivity(),false,handler).requestJalData();

                    }
                }
                break;
            case 2:
                titleView.setText(getString(R.string.str_jsl));
                rightLabel.setText("当月事件");
                leftLabel.setText("上月事件");
                sortMode = "0";
                if (cityType == 1){
                    if (jslCity1 != null && jslCity1.size() > 0){

                        adapter.setData(jslCity1,sortMode);
                    }else{
                        new JslRankTask(getActivity(),false,handler).requestJslData();

                    }
                }else{
                    if (jslCity2 != null && jslCity2.size() > 0){
                        adapter.setData(jslCity2,sortMode);
                    }else{
                        new JslRankTask(getActivity(),false,handler).requestJslData();
                    }
                }
                break;
            case 3: //jpl
                titleView.setText(getString(R.string.str_jpl));
                rightLabel.setText("昨日排量");
                leftLabel.setText("前日排量");
                // Types 3 and 4 use the same request class; only this number (1 here, 2 for type
                // 4) and the cached lists checked differ.
                requestType = 1;
                sortMode = "1";
                if (cityType == 1){
                  if (jplCity1 != null && jplCity1.size() > 0){
                      adapter.setData(jplCity1,sortMode);

                  }else{
                      new JplRankCallback(getActivity(),false,requestType,handler).requestJplData();

                  }
                }else{
                   if (jplCity2 != null && jplCity2.size() > 0){
                   	adapter.setData(jplCity2,sortMode);
                   }else{
                   	new JplRankCallback(getActivity(),false,requestType,handler).requestJplData();
                   }
                }
                break;
            case 4:// jpl
                titleView.setText(getString(R.string.str_jpl));
                rightLabel.setText("昨日排量");
                leftLabel.setText("前日排量");
                requestType = 2;
                sortMode = "1";
                if (cityType == 1){
                    if (jplYesterdayCity1 != null && jplYesterdayCity1.size() > 0){
                        adapter.setData(jplYesterdayCity1,sortMode);

                    }else{
                        new JplRankCallback(getActivity(),false,requestType,handler).requestJplData();

                    }
                }else{
                    if (jplYesterdayCity2 != null && jplYesterdayCity2.size() > 0){
                        adapter.setData(jplYesterdayCity2,sortMode);
                    }else{
                        new JplRankCallback(getActivity(),false,requestType,handler).requestJplData();
                    }
                }
                break;
        }
        return rootView;
    }

    /**
     * Sorts the given list itself and returns that same object, by the float value of getTotalNum
     * in descending order: totals "12", "3.5", "40" end up as 40, 12, 3.5.
     */
    public static List<XunJianRank> sortByTotalNum(List<XunJianRank> list){
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                XunJianRank u1 = (XunJianRank) o1;
                XunJianRank u2 = (XunJianRank) o2;

                String totalNum1 = u1.getTotalNum();
                String totalNum2 = u2.getTotalNum();
                int result = 0;
                // If either total is null or empty the pair compares as equal (0), so such entries
                // keep no fixed place among the others.
                if (!TextUtils.isEmpty(totalNum1) && !TextUtils.isEmpty(totalNum2)){
                    // Text that is not a number makes parseFloat throw NumberFormatException out
                    // of the sort.
                    Float n1 = Float.parseFloat(totalNum1);
                    Float n2 = Float.parseFloat(totalNum2);
                    // The signs are swapped from natural order so the larger total comes first.
                    if (n1>n2){
                        result = -1;
                    }else if (n1<n2){
                        result = 1;
                    }
                }
                return result;
            }
        });
        return list;
    }
}
