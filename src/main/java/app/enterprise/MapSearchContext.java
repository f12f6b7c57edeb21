package app.enterprise;

import android.app.Activity;

/**
 * Inputs for the map search of enterprises around a point; pageCount is written back by the
 * callback.
 */
public class MapSearchContext {
    public Activity activity;
    public boolean showLoading;
    public int page;
    public int pageSize;
    public double latitude;
    public double longitude;
    public float radius;
    public String entName;
    public String areaCode;
    public String industryCode;
    public String factorIds;
    public String entStatus;
    public int pageCount;

    public MapSearchContext(Activity activity, boolean showLoading, int page, int pageSize, double latitude, double longitude,
                            float radius, String entName, String areaCode, String industryCode, String factorIds, String entStatus) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.page = page;
        this.pageSize = pageSize;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.entName = entName;
        this.areaCode = areaCode;
        this.industryCode = industryCode;
        this.factorIds = factorIds;
        this.entStatus = entStatus;
    }
}
