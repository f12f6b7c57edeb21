/*
 * Help screen that lists six pollutant entries, a usage-guide entry and two blank cells in a grid.
 * A tap on positions 0–5 opens ValueDesActivity with the matching local page name, position 6
 * opens WebActivity with the guide, and a tap on a blank cell does nothing. Back and the back
 * button both leave through doFinish, which plays the slide-out animation.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.HelpData;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import adapter2.HelpAdapter;

public class HelpActivity extends BaseActivity implements View.OnClickListener {

    public GridView gridView;
    public List<HelpData> helpItems = new ArrayList<HelpData>();
    public HelpAdapter helpAdapter;

    @Override
    public void initData() {
        // Cleared first so that running initData again does not duplicate the entries.
        helpItems.clear();
        helpItems.add(new HelpData("细颗粒物", "PM2.5"));
        helpItems.add(new HelpData("可吸入颗粒物", "PM10"));
        helpItems.add(new HelpData("二氧化氮", "NO₂"));
        helpItems.add(new HelpData("一氧化碳", "CO"));
        helpItems.add(new HelpData("二氧化硫", "SO₂"));
        helpItems.add(new HelpData("臭氧", "O₃"));
        helpItems.add(new HelpData("APP简便操作指南", "操作指南"));
        // The two empty entries sit at positions 7 and 8, which the click switch sends to its
        // empty default.
        helpItems.add(new HelpData("", ""));
        helpItems.add(new HelpData("", ""));
        helpAdapter = new HelpAdapter(this, helpItems);
        gridView.setAdapter(helpAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position decides the page. The order of the entries added above must
                // match these cases.
                switch (position) {
                    case 0:
                        openValueDesPage(HelpActivity.this, "pm25.html");
                        break;
                    case 1:
                        openValueDesPage(HelpActivity.this, "pm10.html");
                        break;
                    case 2:
                        openValueDesPage(HelpActivity.this, "no2.html");
                        break;
                    case 3:
                        openValueDesPage(HelpActivity.this, "co.html");
                        break;
                    case 4:
                        openValueDesPage(HelpActivity.this, "so2.html");
                        break;
                    case 5:
                        openValueDesPage(HelpActivity.this, "o3.html");
                        break;
                    case 6:
                        openGuide(HelpActivity.this);
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Static wrappers let the anonymous listener call the instance method through the activity.
     */
    public static void openValueDesPage(HelpActivity activity, String baseUrl) {
        activity.openValueDes(baseUrl);
    }

    public final void openValueDes(String baseUrl) {
        // An empty page name opens nothing.
        if (TextUtils.isEmpty(baseUrl)) return;
        Intent i = new Intent();
        i.setClass(this, ValueDesActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target screen, delivering
        // the intent to it instead of creating a new one on top.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("base_url", baseUrl);
        startActivity(i);
        overridePendingTransition(
                R.anim.right_in, R.anim.no_move);
    }

    public static void openGuide(HelpActivity activity) {
        activity.openGuideWeb();
    }

    public final void openGuideWeb() {
        Intent i = new Intent();
        i.setClass(this, WebActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("web_title", "操作指南");
        i.putExtra("web_url", "http://www.app-guide.example/guide.html");
        startActivity(i);
        overridePendingTransition(
                R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void initUI() {
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        final TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.str_help));
        gridView = findViewById(R.id.lvHelp);
    }

    @Override
    public void initListener() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_help;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void doFinish() {
        // The finish is paired with the right_out animation, so the screen leaves the way detail
        // screens enter.
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }
}
