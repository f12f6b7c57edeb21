package com.rk.android.dongchangfu.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

import dialog.CloseDialogListener;
import dialog.DismissDialogListener;

/**
 * "New notice" popup: shows the "title" and "content" arguments. The close icon and the confirm
 * button both dismiss it.
 */
public class NoticeDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        Bundle args = getArguments();
        String title = args == null ? "" : args.getString("title", "");
        String content = args == null ? "" : args.getString("content", "");
        ((TextView) view.findViewById(R.id.tvNoticeTitle)).setText(title);
        ((TextView) view.findViewById(R.id.tvNoticeContent)).setText(content);
        view.findViewById(R.id.ivNoticeClose).setOnClickListener(new CloseDialogListener(this));
        view.findViewById(R.id.btnNoticeOk).setOnClickListener(new DismissDialogListener(this));
        return view;
    }

    /** Shows the dialog; allows state loss, since the notice can arrive while the screen is stopping. */
    public void showDialog(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
