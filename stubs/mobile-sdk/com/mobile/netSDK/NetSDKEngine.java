/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): the network
 * engine that fetches a live or recorded stream (implemented by PNetSDKEngine). */
package com.mobile.netSDK;

import android.net.Uri;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.PNetSDKException;

public interface NetSDKEngine {
    void setDataAndMessageListener(DataAndMessageCallback listener);

    void liveStart(Uri uri) throws PNetSDKException;

    void liveStop();

    void playbackStart(Uri uri) throws PNetSDKException, DNetSDKException;

    void playbackStop();

    void playbackPause() throws PNetSDKException;

    void playbackResume() throws PNetSDKException;

    void playbackFast() throws PNetSDKException;

    void playbackSlow() throws PNetSDKException;

    void playbackLocate(long timeValue) throws PNetSDKException;

    void playbackLocate(long timeValue, Uri uri) throws PNetSDKException;

    int getPlaybackPosition() throws PNetSDKException;

    boolean startRecord(String folderPath, String fileName);

    void stopRecord();
}
