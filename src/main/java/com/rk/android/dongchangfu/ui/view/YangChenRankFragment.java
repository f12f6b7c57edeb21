/*
 * Shows one ranking list in a fragment, chosen by the "rank_type" and "city_type" arguments, which
 * the caller must supply since the class has no factory method. onCreateView sets title and labels
 * per rank type and shows a cached list for the city type or requests data. Rank type 0 fetches
 * through the class's own requestJalData, which parses the reply, stores it in jalCity1 or
 * jalCity2 and sorts it when sortMode is "2". Types 1 to 4 hand the request to request objects
 * given the fragment's handler. The response callback reads sortMode and cityType when it runs, so
 * these fields tie the view setup to the reply.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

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
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.JalRankCallback;
import app.ecological.fetch.JplRankCallback;
import app.ecological.fetch.JslRankTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter2.XunJianRankAdapter;

import app.callback.StringResultCallback;

import app.map.handlers.YangChenRankHandler;

import app.nav.UserSession;

/**
 * 阳城镇数据排名fragment（当月（上月）事件、昨日（前日）排量）
 */
public class YangChenRankFragment extends Fragment {

    public MyListView listView;

    public TextView titleView,leftLabel,rightLabel;

    public Handler handler;

    public int rankType;
    public XunJianRankAdapter adapter;

    /**
     * Only jalCity1 and jalCity2 are assigned in this class, by requestJalData; the other lists
     * are only read.
     */
    public List<XunJianRank> jalCity1,jslCity1,jplCity1,jplYesterdayCity1,jalCity2,jslCity2,jplCity2,jplYesterdayCity2;
    List<XunJianRank> rankList = new ArrayList<XunJianRank>();

    // request type for JplRankRequest
    public int requestType = 0;

    public String sortMode = "0"; // mode passed to the adapter along with the list; "2" also sorts by total number

    public int cityType = 2; // 1 selects the first set of cached lists, any other value the second





    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a Bundle with these keys set by the caller; a missing key reads as 0, and cityType
        // 0 selects the City2 lists.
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
        // Given to the request objects for types 1 to 4; type 0 does not use it.
        handler = new YangChenRankHandler(YangChenRankFragment.this);

        adapter = new XunJianRankAdapter(getActivity());
        listView.setAdapter(adapter);
        switch (rankType){
            // The only type served by requestJalData; sortMode is set to "2" before the call so
            // the reply is sorted by total.
            case 0:
                titleView.setText(getString(R.string.str_jal));
                rightLabel.setText("当月事件");
                // A single column for this type, so the left label is hidden.
                leftLabel.setVisibility(View.GONE);
                sortMode = "2";
                if (cityType == 1){
                    if (jalCity1 != null && jalCity1.size() > 0){
                        adapter.setData(jalCity1,sortMode);
                    }else{
                        // sortMode and cityType must hold their final values here, since the
                        // callback reads them later to pick the list and sorting.
                        requestJalData();
                    }
                }else{
                    if (jalCity2 != null && jalCity2.size() > 0){
                        adapter.setData(jalCity2,sortMode);
                    }else{
                        requestJalData();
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
                        // Type 1 keeps sortMode "0" and goes through the request object with the
                        // handler, not requestJalData.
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
                // Type 3 asks with request type 1 and checks the jplCity lists; type 4 uses 2 and
                // the jplYesterday lists.
                requestType = 1;
                titleView.setText(getString(R.string.str_jpl));
                rightLabel.setText("昨日排量");
                leftLabel.setText("前日排量");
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
                requestType = 2;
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
     * Sorts the list itself and returns the same object, largest float total first: "7", "15.5",
     * "2" becomes 15.5, 7, 2.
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
                // A null or empty total on either side makes the pair compare equal, leaving such
                // entries unordered relative to the rest.
                if (!TextUtils.isEmpty(totalNum1) && !TextUtils.isEmpty(totalNum2)){
                    // A total that is not a number makes parseFloat throw NumberFormatException
                    // out of Collections.sort.
                    Float n1 = Float.parseFloat(totalNum1);
                    Float n2 = Float.parseFloat(totalNum2);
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

    /**
     * 请求jal数据
     */
    public final void requestJalData(){

        // The id is sent with the current user's code and "2" in a single asynchronous request;
        // the response arrives in the callback below.
        int businessTypeID = 17;

        RetrofitUtil_String retrofit = new RetrofitUtil_String(getActivity(),false);
        retrofit.sendRequest(RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
                .getJALData(businessTypeID,UserSession.getUserCode(),"2"), new StringResultCallback() {
            @Override
            public void success(String json) {
                // The JSON reply is parsed into an array, then copied into a new ArrayList so the
                // cached list is separate from that array.
                XunJianRank[] ranks = (XunJianRank[]) CommonHelper.fromJsonClass(json,XunJianRank[].class);

                List<XunJianRank> list =  new ArrayList<XunJianRank>(Arrays.asList(ranks));
                // Only modes "0" and "2" store and show the result; any other mode, such as "1",
                // drops the reply.
                if ("0".equals(sortMode)){
                    if (cityType == 1){
                        // A new list replaces the previous cache each time, so rows from an
                        // earlier reply do not pile up.
                        jalCity1 = new ArrayList<XunJianRank>();
                        jalCity1.addAll(list);
                        adapter.setData(jalCity1,sortMode);
                    }else{
                        jalCity2 = new ArrayList<XunJianRank>();
                        jalCity2.addAll(list);
                        adapter.setData(jalCity2,sortMode);
                    }
                }else if("2".equals(sortMode)){
                    if (cityType == 1){
                        jalCity1 = new ArrayList<XunJianRank>();
                        jalCity1.addAll(list);
                        // Sorting works in place and returns the same list, so the reassignment
                        // keeps the object already cached.
                        jalCity1 = sortByTotalNum(jalCity1);
                        adapter.setData(jalCity1,sortMode);
                    }else{
                        jalCity2 = new ArrayList<XunJianRank>();
                        jalCity2.addAll(list);
                        jalCity2 = sortByTotalNum(jalCity2);
                        adapter.setData(jalCity2,sortMode);
                    }
                }

            }

            // On failure the cached lists and the adapter are left as they were.
            @Override
            public void failed(String msg) {

            }
        });
    }
}
