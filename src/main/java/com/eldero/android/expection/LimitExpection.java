/*
 * An error view that shows either a limit message or a no-network message, chosen by whether the
 * device has a connected active network. refreshState picks the icon and text and shows the
 * settings shortcut only when offline. It runs once during construction and again on every
 * setVisibility call. The settings link opens the system settings screen, and the refresh link
 * forwards taps to whatever RefreshListener was registered.
 */
package com.eldero.android.expection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils2;

import com.eldero.android.weexlib.R;

public class LimitExpection extends LinearLayout {

	public ImageView iconView;
	public TextView titleView;
	public TextView settingsView;
	public TextView refreshView;

	public LimitExpection(Context context) {
		this(context, null);
	}

	public LimitExpection(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LimitExpection(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		LayoutInflater.from(getContext()).inflate(R.layout.expection_limit, this, true);

		// These lookups must come before refreshState, which writes to all three of these views.
		iconView = findViewById(R.id.expection_tip_iv);
		titleView = findViewById(R.id.expection_tip_tv);
		settingsView = findViewById(R.id.setnetworke_tv);
		refreshView = findViewById(R.id.expection_refresh_tv);

		refreshState();

		settingsView.setOnClickListener(v -> {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			// Starting an activity from a context that is not an Activity needs the new-task flag.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		});

		refreshView.setOnClickListener(v -> {
			// With no listener registered the tap does nothing.
			if (refreshListener != null) {
				refreshListener.onRefresh();
			}
		});
	}

	public final void refreshState() {
		// The connectivity service comes from the application returned by AppUtils2, not from this
		// view's own context.
		ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils2.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

		// A null active network counts as offline, so the no-network branch runs.
		boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
		if (connected) {
			iconView.setImageResource(R.drawable.ap_expection_limit);
			titleView.setText(R.string.expection_limit);

			// The settings shortcut is only useful offline, so it is hidden here.
			settingsView.setVisibility(GONE);
		} else {
			iconView.setImageResource(R.drawable.ap_expection_no_network);
			titleView.setText(R.string.expection_no_networke);

			settingsView.setVisibility(VISIBLE);
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		refreshState();
	}

	/**
	 * A public field, so it can also be set directly without going through setOnRefreshListener.
	 */
	public RefreshListener refreshListener;

	public void setOnRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public interface RefreshListener {
		void onRefresh();
	}
}
