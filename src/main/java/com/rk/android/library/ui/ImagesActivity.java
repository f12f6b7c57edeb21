/*
 * Shows a swipeable gallery of the ImageAttr list passed in the launching Intent, starting at a
 * given index, and keeps an "index of count" label in step with the pager. initBaseUI binds the
 * back area, pager and label. initBaseData then reads and checks the extras, installs an
 * ImagesAdapter and updates curPosition and the label on each page change.
 */
package com.rk.android.library.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.library.R;
import com.rk.android.library.adapter.ImagesAdapter;
import com.rk.android.library.base.CommonBaseActivity;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.FixedViewPager;

import java.util.List;

/**
 *
 *  查看图片
 */

public class ImagesActivity extends CommonBaseActivity {

    public FixedViewPager viewPager;
    public TextView tipView;
    public int curPosition;
    public List<ImageAttr> imageAttrs;

    @Override
    public int setBaseLayout() {
        return R.layout.common_activity_images;

    }

    @Override
    public void initBaseUI() {
        setTitle("图片查看");
        RelativeLayout rlback = (RelativeLayout) findViewById(R.id.rlBack);
        rlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFinish();
            }
        });
        viewPager = (FixedViewPager) findViewById(R.id.viewPager);
        tipView = (TextView) findViewById(R.id.tvTip);

    }

    @Override
    public void initBaseData() {
        Intent intent = getIntent();
        // Unchecked cast of the "image_attr" extra. A null or empty list closes the screen before
        // the pager or label are touched.
        imageAttrs = (List<ImageAttr>) intent.getSerializableExtra("image_attr");
        curPosition = intent.getIntExtra("cur_position", 0);
        if (imageAttrs == null || imageAttrs.size() == 0) {
            doFinish();
            return;
        }
        // An index past the end falls back to the first image. For example, cur_position 5 with 3
        // images becomes 0, so the label gets 1 and 3. Negative values are not clamped.
        if (curPosition > imageAttrs.size() - 1) {
            curPosition = 0;
        }
        tipView.setText(String.format(getString(R.string.str_image_index), (curPosition + 1), imageAttrs.size()));
        // With a single image the label is hidden but keeps its space.
        tipView.setVisibility(imageAttrs.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
        ImagesAdapter adapter = new ImagesAdapter(this, imageAttrs);
        viewPager.setAdapter(adapter);
        // The start page is selected before the listener is added, so the label for it comes from
        // the setText above.
        viewPager.setCurrentItem(curPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curPosition = position;
                tipView.setText(String.format(getString(R.string.str_image_index), (curPosition + 1), imageAttrs.size()));
            }
        });

    }

    @Override
    public void initBaseListener() {

    }

    @Override
    public void baseMainMessageEvent(MessageEvent event) {

    }
}
