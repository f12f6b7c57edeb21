/*
 * Opens the notice whose title matches the tapped text. It builds a probe Notice holding only that
 * title, looks it up in the list with indexOf, and on a match posts an EventBus event with code
 * 100017 carrying the notice page URL and the notice's title.
 */
package app.renrito;

import com.rk.android.dongchangfu.http.ServerSettings;

import app.json.CommonHelper;

import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.entity.Notice;
import com.rk.android.dongchangfu.ui.service.RenriToFragment;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.ClickListener;

public class NoticeClickListener implements ClickListener {

    public final List<Notice> notices;

    public NoticeClickListener(RenriToFragment fragment, List<Notice> notices) {
        this.notices = notices;
    }

    @Override
    public void onClick(View view) {
        TextView text = (TextView) view;
        Notice notice = new Notice();
        notice.setTitle(text.getText().toString());

        // indexOf relies on Notice.equals matching a Notice that has only its title set. With
        // duplicate titles the first one wins, and no match posts nothing.
        int index = notices.indexOf(notice);
        if (index != -1) {
            // The URL is the configured base.portal.wp prefix, then h5/notice.html?type=1&id= and
            // the notice id; for example, id 42 ends the URL with id=42.
            EventBus.getDefault().post(new MessageEvent<>(100017, CommonHelper.newBuilderSingle(ServerSettings.get("base.portal.wp") + "h5/notice.html?type=1&id=").append(notices.get(index).getId()).toString(), notices.get(index).getTitle()));
        }
    }

}
