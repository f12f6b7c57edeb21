/* Stand-in for the Baidu Map search SDK (not served): place search without map data. A search in a city answers, on
 * the main thread, the named places of a small table whose name or address holds the keyword, or all of them when the
 * keyword is an address in their district; nearest to the county's point first, up to the page capacity; none found is
 * RESULT_NOT_FOUND. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class PoiSearch {
    /** Name, address, latitude, longitude; nearest to the county's point (36.456025, 115.994463) first. */
    static final String[][] PLACES = {
            {"东昌府区人民政府", "山东省聊城市东昌府区柳园南路1号", "36.4556", "115.9950"},
            {"古楼街道办事处", "山东省聊城市东昌府区楼西大街18号", "36.4552", "115.9853"},
            {"东关大街农贸市场", "山东省聊城市东昌府区东关大街66号", "36.4571", "116.0012"},
            {"柳园公交站", "山东省聊城市东昌府区柳园南路", "36.4498", "115.9801"},
            {"聊城市人民医院", "山东省聊城市东昌府区东昌东路67号", "36.4575", "116.0093"},
            {"侯营村文化广场", "山东省聊城市东昌府区侯营镇侯营村", "36.4107", "116.0702"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null) return false;
        final PoiResult result = new PoiResult();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        ArrayList<PoiInfo> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if (keyword.isEmpty() || found.size() >= option.pageCapacity) break;
            if (p[0].contains(keyword) || p[1].contains(keyword) || keyword.contains(p[1].substring(0, 10))) {
                PoiInfo info = new PoiInfo();
                info.name = p[0];
                info.uid = "poi" + found.size();
                info.address = p[1];
                info.city = option.city;
                info.location = new LatLng(Double.parseDouble(p[2]), Double.parseDouble(p[3]));
                found.add(info);
            }
        }
        if (!found.isEmpty()) {
            result.allPoi = found;
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
