/*
 * Builds the map marker view for one video point: it inflates an icon layout, reads a
 * UnifiedVideoInfo from the Bundle under "key_entity", picks an icon, and reports the finished
 * view through OverlayCallback. With no unit or type keyword, the icon comes from the first
 * department whose name appears in the unit name. If a keyword is set, UnifiedVideoType.getOffIcon
 * chooses the icon and the callback fires at once. Every synchronous callback runs inside the
 * constructor, so the receiver gets a view that is not yet attached anywhere.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import imageloader.GlideImageLoader;
import imageloader.ImageRequestBuilder;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.UnifiedDeptNew;
import com.rk.android.dongchangfu.entity.UnifiedVideoInfo;
import com.rk.android.dongchangfu.entity.UnifiedVideoType;
import com.rk.android.dongchangfu.ui.service.unified_video.UnifiedVideoMapFragment;

import java.util.List;

import app.map.handlers.UnifiedVideoMapOverlayTarget;

public class UnifiedVideoMapOverlayView extends LinearLayout {

	/**
	 * Receives the overlay and its video info once the icon has been set; it may run before the
	 * constructor returns.
	 */
	public interface OverlayCallback {

		void onOverlayReady(UnifiedVideoMapOverlayView overlayView, UnifiedVideoInfo videoInfo);
	}

	public Context context;
	public Bundle args;
	public List<UnifiedDeptNew> depts;
	public String unitKeyword;
	public String typeKeyword;
	public OverlayCallback callback;
	/**
	 * Always this view itself; it is the view handed to the callback.
	 */
	public UnifiedVideoMapOverlayView overlay;
	public ImageView iconView;
	public UnifiedVideoInfo videoInfo;

	/**
	 * Leaves every field null; only the longer constructor inflates the icon and loads the video
	 * info.
	 */
	public UnifiedVideoMapOverlayView(Context context) {
		super(context);
	}

	public UnifiedVideoMapOverlayView(Context context, Bundle args,List<UnifiedDeptNew> depts, String unitKeyword, String typeKeyword, OverlayCallback callback) {
		this(context);
		this.context = context;
		this.args = args;
		this.depts = depts;
		this.unitKeyword = unitKeyword;
		this.typeKeyword = typeKeyword;
		this.callback = callback;
		this.overlay = this;
		// With attachToRoot true, inflate returns this view, so findViewById searches the freshly
		// attached layout.
		iconView = (ImageView) LayoutInflater.from(this.context).inflate(R.layout.unifiedvideo_map_overlay, this, true).findViewById(R.id.ivIcon);
		// The Bundle must hold a UnifiedVideoInfo under "key_entity"; a null Bundle throws here.
		videoInfo = (UnifiedVideoInfo) this.args.getSerializable("key_entity");
		if (TextUtils.isEmpty(this.unitKeyword) && TextUtils.isEmpty(this.typeKeyword)) {
			// No filter: pick the icon of each department whose name the unit name contains.
			for (int i = 0; i < this.depts.size(); i++) {
				UnifiedDeptNew udn = this.depts.get(i);
				// The loop stops at the first matching department, and a name matching none never
				// reports the overlay.
				if (this.videoInfo.getUnitName().contains(udn.getDept_name())) {
					// The department icon is loaded remotely only when its URL is non-empty and
					// contains "http".
					if (!TextUtils.isEmpty(udn.getIconInfo().getUrl()) && udn.getIconInfo().getUrl().contains("http")) {
						// An isOnline value of "0" counts as offline and shows the fixed off icon,
						// so no network load is started.
						if (this.videoInfo.getIsOnline().equals("0")) {
							iconView.setImageResource(R.drawable.icon_video_off);
							this.callback.onOverlayReady(this.overlay, this.videoInfo);
						} else {
							// Get icon via units' info.
							ImageRequestBuilder builder = GlideImageLoader.with(this).request().load(udn.getIconInfo().getUrl());
							// The icon loads asynchronously into a UnifiedVideoMapOverlayTarget
							// wrapping this view, and the callback is not called from this branch.
							builder.into(
									new UnifiedVideoMapOverlayTarget(this), null,
									builder.defaultExecutor());
						}
					} else {
						if (this.videoInfo.getIsOnline().equals("0")) {
							iconView.setImageResource(R.drawable.icon_video_off);
						} else {
							iconView.setImageResource(R.drawable.icon_sx2);
						}
						this.callback.onOverlayReady(this.overlay, this.videoInfo);
					}
					break;
				}
			}
		} else if (!TextUtils.isEmpty(this.unitKeyword) && TextUtils.isEmpty(this.typeKeyword)) {
			// Only unit filter has preset.
			iconView.setImageResource(UnifiedVideoType.getOffIcon(this.videoInfo));
			// All three keyword branches set the same icon and report at once; they differ only in
			// which keywords are set.
			this.callback.onOverlayReady(this.overlay, this.videoInfo);
		} else if (!TextUtils.isEmpty(this.unitKeyword) && !TextUtils.isEmpty(this.typeKeyword)) {
			// Unit and type filter all have preset.
			iconView.setImageResource(UnifiedVideoType.getOffIcon(this.videoInfo));
			this.callback.onOverlayReady(this.overlay, this.videoInfo);
		} else {
			// Only type filter has preset.
			iconView.setImageResource(UnifiedVideoType.getOffIcon(this.videoInfo));
			this.callback.onOverlayReady(this.overlay, this.videoInfo);
		}
	}

}
