/*
 * Hosts a RecordingListFragment for the camera named by the "indexCode" extra, placing it in the
 * recordingListFragment container. If the extra is absent, getStringExtra returns null, which
 * replaces the empty default before it reaches newInstance.
 */
package com.rk.android.hkvideo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class SearchRecordingActivity extends AppCompatActivity {
    public String indexCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_recording);

        indexCode = getIntent().getStringExtra("indexCode");

        Fragment frag = RecordingListFragment.newInstance(indexCode);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.recordingListFragment, frag).commit();
    }

}
