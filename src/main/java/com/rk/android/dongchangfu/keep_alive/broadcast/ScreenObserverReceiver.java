/*
 * Forwards screen broadcasts to a listener: user-present becomes onScreenUnlocked, screen-on
 * becomes onScreenOn, screen-off becomes onScreenOff, and any other action is ignored.
 */
package com.rk.android.dongchangfu.keep_alive.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.dialog.PatrolScreenListener;

public class ScreenObserverReceiver extends BroadcastReceiver {
	/**
	 * Must be a PatrolScreenListener at run time, because onReceive casts to that type; a plain
	 * ScreenListener would cause ClassCastException.
	 */
	public ScreenListener listener;
	
	/**
	 * Leaves listener null, so broadcasts are received but nothing is forwarded.
	 */
	public ScreenObserverReceiver(){
	}
	
	public ScreenObserverReceiver(ScreenListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Ignores a null context or intent and an empty action.
		if(context==null || intent==null || TextUtils.isEmpty(intent.getAction())){
			return;
		}
		if(Intent.ACTION_USER_PRESENT.equals(intent.getAction())){
			if(listener!=null){
				((PatrolScreenListener)listener).onScreenUnlocked();
			}
		}else if(Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			if(listener!=null){
				((PatrolScreenListener)listener).onScreenOn();
			}
		}
		else if(Intent.ACTION_SCREEN_OFF.equals(intent.getAction())){
			if(listener!=null){
				((PatrolScreenListener)listener).onScreenOff();
			}
		}
	}

	public interface ScreenListener{
		void onScreenOn();

		void onScreenOff();

		void onScreenUnlocked();
	}
}
