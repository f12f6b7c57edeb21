/*
 * Shows a swipeable pager of the images passed in the intent under "image_attr", starting at the
 * index given in "cur_position". A page listener keeps currentPosition in step with the pager and
 * rewrites the tip text on each page change. The back area closes the screen.
 */
package com.rk.android.dongchangfu.ui.service.source;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.source.ImagesAdapter;
import com.rk.android.dongchangfu.entity.source.ImageAttr;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.ui.view.FixedViewPager;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

public class ImagesActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout backLayout;
    public TextView titleText;
    public FixedViewPager viewPager;
    public TextView tipText;

    public List<ImageAttr> images;

    public int currentPosition;

    @Override
    public int setLayout() {
        return R.layout.activity_images;
    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        titleText = (TextView) findViewById(R.id.tvTitle);
        viewPager = (FixedViewPager) findViewById(R.id.viewPager);
        tipText = (TextView) findViewById(R.id.tvTip);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleText.setText("图片详情");

        Intent intent = getIntent();
        // Unchecked cast: Java cannot check the list's element type here.
        images = (List<ImageAttr>) intent.getSerializableExtra("image_attr");

        currentPosition = intent.getIntExtra("cur_position", 0);
        // With no images there is nothing to page through, so the screen closes.
        if (images == null || images.size() == 0) {
            doFinish();
            return;
        }
        // An index past the end falls back to the first image: for 3 images and cur_position 5,
        // currentPosition becomes 0 and the tip shows page 1 of 3.
        if (currentPosition > images.size() - 1) {
            currentPosition = 0;
        }

        // The tip is 1-based: position 0 of 3 images is formatted as 1 and 3 through
        // str_image_index.
        tipText.setText(String.format(getString(R.string.str_image_index), (currentPosition + 1), images.size()));
        // With a single image the tip is hidden; INVISIBLE keeps its space in the layout.
        tipText.setVisibility(images.size() <= 1 ? View.INVISIBLE : View.VISIBLE);

        viewPager.setAdapter(new ImagesAdapter(this, images));
        // The adapter is set first, so the start page exists when it is selected.
        viewPager.setCurrentItem(currentPosition);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tipText.setText(String.format(getString(R.string.str_image_index), (currentPosition + 1), images.size()));
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

}
