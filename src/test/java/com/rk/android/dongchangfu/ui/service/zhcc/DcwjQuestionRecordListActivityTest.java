package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tap;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 问卷记录 and its detail: a user without the 创城办 role sees his own records; the detail shows the chosen options. */
@RunWith(RobolectricTestRunner.class)
public class DcwjQuestionRecordListActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void theUsersOwnRecordsOpenTheirScoreAndChosenOptions() throws Exception {
        screens = new ZhccScreens("liuyang", "zhcc123");
        DcwjQuestionRecordListActivity records = screens.open(DcwjQuestionRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DcwjQuestionRecordListActivity.class).putExtra("key_entity_1", false));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("东关大街农贸市场", ((TextView) row(list, 0).findViewById(R.id.tvDwmc)).getText().toString());

        tap(list, 0);
        DcwjQuestionRecordDetailsActivity detail = screens.next(DcwjQuestionRecordDetailsActivity.class);
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        waitFor(() -> answers.getAdapter().getItemCount() == 4);
        assertTrue("the record's answers have room", answers.getHeight() > 0);
        // a record of 城区版 shows its grid and helping unit
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llBbdw).getVisibility());
        assertEquals("30", ((TextView) row(answers, 0).findViewById(R.id.tvFenShu)).getText().toString());
        RecyclerView options = row(answers, 3).findViewById(R.id.rcyOption);
        // 经常参加 was chosen, 偶尔参加 was not
        assertEquals(View.VISIBLE, row(options, 0).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.GONE, row(options, 1).findViewById(R.id.ivCheck).getVisibility());
    }
}
