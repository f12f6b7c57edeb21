/* Stand-in for Banner 1.4.x (youth5201314, not served): told which banner page was clicked. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
