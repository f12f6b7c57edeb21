/*
 * Menu screen that starts the live, VOD or file player activity, chosen in onClick by the id of
 * the clicked view. Each start uses a plain explicit Intent with no extras.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.R;

public class DemosActivity extends Activity implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.rk.android.dongchangfu.R.layout.mobile_demos);
	}
	
	private void goToFilePlayer() {
		Intent i = new Intent(this, FilePlayerActivity.class);
		startActivity(i);
	}

	private void goToLive() {
		Intent i = new Intent(this, LivePlayerActivity.class);
		startActivity(i);
	}

	private void goToVodPlayer() {
		Intent i = new Intent(this, VodPlayerActivity.class);
		startActivity(i);
	}

	@Override
	public void onClick(View v) {
		// The ids are dimension resource constants used as view ids; any other id is ignored.
		switch (v.getId()) {
		case R.dimen.abc_dialog_fixed_width_major:
			goToLive();
			break;

		case R.dimen.abc_dialog_fixed_width_minor:
			goToVodPlayer();
			break;
			
		case R.dimen.abc_dialog_list_padding_bottom_no_buttons:
			goToFilePlayer();
			break;

		default:
			break;
		}
	}
}
