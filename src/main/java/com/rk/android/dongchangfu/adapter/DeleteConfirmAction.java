/*
 * Runs the delete request for a contact once the user confirms, building a DeleteCallback from the
 * listener's activity and the contact's oid and sending delContacts through RequestService.
 */
package com.rk.android.dongchangfu.adapter;

import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;

import app.request.DeleteCallback;
import app.request.DeleteRequest;

import app.nav.ConfirmCallback;

public class DeleteConfirmAction implements ConfirmCallback {
    public final DeleteClickListener listener;

    public DeleteConfirmAction(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirmClick() {
        // 删除数据
        DeleteCallback callback = new DeleteCallback(listener.adapter.activity, true, listener.contact.getOid());
        try {
            // The second argument to delContacts is the fixed value "02".
            new DeleteRequest(callback, callback.activity, callback.showProgress)
                    .sendRequest(RequestUtil.getInstance().requestService()
                                    .create(RequestService.class)
                                    .delContacts(callback.key,
                                            "02"), callback
                    );
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request goes to the callback's failed path
            // with the exception message, the same path a failed response takes.
            callback.failed(null, e.getMessage(), null);
        }
    }

    @Override
    public void onCancleClick() {

    }
}
