package com.rk.android.hkvideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.TimeSpan;
import app.nav.AppUtils2;
import app.player.RtspPlayer;
import rtsp.PlayerCallback;
import app.video.RecordingAdapter;
import app.video.RecordingLoadTask;

/**
 * Recordings of one camera (today, from midnight until now), queried on a worker thread
 * (RecordingLoadTask) and listed; an empty or failed query shows its text in the empty view. A tap on
 * a recording asks for its playback address and plays it in AudioVideoActivity (without PTZ).
 */
public class RecordingListFragment extends Fragment {
    public String cameraId;
    public int storageType = 0;
    public int recordType = 0;
    public long beginTime;
    public long endTime;
    public int queryType = 0;
    public List<TimeSpan> recordings;
    public ListView listView;
    public TextView emptyView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static RecordingListFragment newInstance(String indexCode) {
        RecordingListFragment fragment = new RecordingListFragment();
        Bundle args = new Bundle();
        args.putString("indexCode", indexCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recording_list, container, false);
        listView = (ListView) view.findViewById(R.id.recordingListView);
        emptyView = (TextView) view.findViewById(R.id.tvRecordingEmpty);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                play(recordings.get(position));
            }
        });
        cameraId = getArguments() == null ? null : getArguments().getString("indexCode");
        Calendar calendar = Calendar.getInstance();
        endTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        beginTime = calendar.getTimeInMillis();
        emptyView.setText("正在查询录像…");
        new Thread(new RecordingLoadTask(this)).start();
        return view;
    }

    /**
     * Called from the worker thread: 0 with the recordings, 1 when the query failed.
     */
    public void sendResult(final int code, final String message, final Object data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listView == null) {
                    return;
                }
                if (code == 0) {
                    List<TimeSpan> list = data == null ? new ArrayList<TimeSpan>() : (List<TimeSpan>) data;
                    listView.setAdapter(new RecordingAdapter(getActivity(), list));
                    emptyView.setText("没有录像");
                } else {
                    emptyView.setText(message == null ? "查询录像失败" : message);
                }
            }
        });
    }

    public void play(TimeSpan recording) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA);
        RtspPlayer player = new RtspPlayer();
        player.setCallback(new PlayerCallback() {
            @Override
            public void onPlayerStatus(int status) {
            }

            @Override
            public void onPlayerMessage(int what, Bundle data, final Object url) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url == null || getActivity() == null) {
                            AppUtils2.showToast(getContext(), "获取录像回放RTSP失败");
                        } else {
                            startActivity(new Intent(getActivity(), AudioVideoActivity.class)
                                    .putExtra("URL", (String) url).putExtra("indexCode", cameraId).putExtra("showPTZ", false));
                        }
                    }
                });
            }
        });
        player.connect(cameraId, iso.format(new Date(recording.start)), iso.format(new Date(recording.end)), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
    }
}
