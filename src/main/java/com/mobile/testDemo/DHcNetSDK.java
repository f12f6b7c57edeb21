/*
 * Keeps one lazily created HCNetSDK in a static field and runs the SDK initialisation again on
 * every getHCNetSDK call, ignoring its result.
 */
package com.mobile.testDemo;

import com.hikvision.netsdk.HCNetSDK;

public class DHcNetSDK {

	public static HCNetSDK mHcNetSDK = null;
	
	public static HCNetSDK getHCNetSDK() {
		if (mHcNetSDK == null) {
			mHcNetSDK = new HCNetSDK();
		}
		
		initialize();
		
		return mHcNetSDK;
	}
	
	public static boolean initialize() {
		
		if (mHcNetSDK == null) {
			return false;
		}
		
        return (mHcNetSDK.NET_DVR_Init()) ? true : false;
	}
}
