/*
 * Top-level address book tab showing a pull-to-refresh list of contacts. A refresh asks
 * ContactListCallback to load contacts under id "0". The result comes back as MessageEvent 100061:
 * its list goes into ContactAdapter, and its users are summed into the counter beside the title.
 * Tapping the operate area opens ContactSearchActivity.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ContactAdapter;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.request.ContactListCallback;

import java.util.ArrayList;
import java.util.List;

public class AddressBookFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlOperate)
    public RelativeLayout rlOperate;
    @BindView(R.id.ivOperate)
    public ImageView ivOperate;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ContactAdapter adapter;

    @Override
    public void initView(View mContentView) {

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.str_contact));
        adapter = new ContactAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Content is blocked while refreshing or loading, and the header slides in without moving
        // the list.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void initListener() {
        rlOperate.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_address_book, container, false);
    }

    @Override
    public void onFragmentFirstVisible() {
        // Starts the first load when the tab is first shown, since autoRefresh fires onRefresh; it
        // does nothing if the view is not bound.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlOperate:
                toActivity(ContactSearchActivity.class);
                break;

        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event == null) return;
        // Any non-null event ends the refresh indicator, even one the switch below does not
        // handle.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        switch (event.getMsgWhat()) {
            case 100061:
                List<Contact> contacts = (List<Contact>) event.getMsgObj();
                // A null list is shown as empty, with a count of 0.
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }

                // The counter is the sum of each item's getUserNum; for example, two items with 3
                // and 5 users give "·8".
                int total = 0;
                for (int i = 0; i < contacts.size(); i++) {
                    total += contacts.get(i).getUserNum();
                }

                tvOperate.setText("·" + total);
                adapter.setNewData(contacts);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes false and the root id "0"; the result arrives later through onMessageEvent, not
        // as a return value of this call.
        new ContactListCallback(mActivity,false,"0").loadContacts();
    }
}
