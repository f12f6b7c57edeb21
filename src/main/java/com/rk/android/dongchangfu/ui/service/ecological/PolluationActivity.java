/*
 * Shows one pollution source that the launching Intent passes under "pollution". initUI looks up
 * the header and detail views, and initData then fills them from the Pollution object, loads the
 * kind icon through ImageLoader and turns the semicolon-separated media path into grid entries.
 * initData writes into the fields that initUI assigns, so initUI has to run first. Tapping a grid
 * entry opens an image pager, a video player or the audio screen, depending on the entry's type.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Pollution;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import adapter2.ReportMediaAdapter;

public class PolluationActivity extends BaseActivity implements View.OnClickListener{
    public TextView titleText,descText,stateText,phoneText,userNameText,addressText,nameText,typeNameText,gridNameText,distanceText;
    public ImageView typeImage;
    public NoScrollGridView paramGrid;

    private List<String> configList = new ArrayList<String>();
    /**
     * Holds the grid entries. initData replaces its mediaList, and the click listener reads that
     * same list by position.
     */
    public ReportMediaAdapter mediaAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_polluation;
    }

    @Override
    public void initUI() {
        ((RelativeLayout) this.findViewById(R.id.rlBack)).setOnClickListener(this);
        titleText = (TextView) this.findViewById(R.id.tvTitle);
        titleText.setText("附近污染源");
        typeImage = (ImageView) findViewById(R.id.ivTypeImage);
        addressText = (TextView) findViewById(R.id.tvAddress);
        nameText = (TextView) findViewById(R.id.tvName);
        descText = (TextView) findViewById(R.id.tvDesc);
        typeNameText = (TextView) findViewById(R.id.tvTypeName);
        gridNameText = (TextView) findViewById(R.id.tvGridName);
        distanceText = (TextView) findViewById(R.id.tvJuli);
        phoneText = (TextView) findViewById(R.id.tvPhone);
        userNameText = (TextView) findViewById(R.id.tvUserName);
        stateText = (TextView) findViewById(R.id.tvState);
        paramGrid = (NoScrollGridView) findViewById(R.id.gvParam);


    }

    @Override
    public void initData() {
        // The extra is used without a null check, and getDicPollutionKind and getBaGrid are
        // dereferenced directly, so the launcher must supply a Pollution with both filled.
        Pollution pollution = (Pollution) getIntent().getSerializableExtra("pollution");
        nameText.setText(pollution.getPollutionName());
        descText.setText(pollution.getPollutionDesc());
        addressText.setText(pollution.getPollutionAddr());
        typeNameText.setText(pollution.getDicPollutionKind().getName());
        gridNameText.setText(pollution.getBaGrid().getGridName());
        // The distance is joined to a unit suffix with no formatting, so it shows as the number's
        // default string form.
        distanceText.setText(pollution.getDistance()+"千米");
        phoneText.setText(pollution.getPollutionPhone());
        userNameText.setText(pollution.getPollutionLegal());
        stateText.setText(pollution.getPollutionStatusName());
        // The icon is loaded only once the application instance exists, because the display
        // options and the fade-in listener both come from it. Otherwise the image view keeps what
        // the layout gives it.
        if(BaseApplication.instance != null){
            // The icon URL is a fixed base prefix followed by the kind's relative icon path.
            ImageLoader.getInstance().displayImage(CommonHelper.newBuilderSingle("http://www.server.example:10498/env_lc_grid/").append(pollution.getDicPollutionKind().getPollKindIconPath()).toString(),typeImage, BaseApplication.instance.getDefaultOptions(), BaseApplication.instance.getFadeInListener());
        }

        mediaAdapter = new ReportMediaAdapter(this);
        paramGrid.setAdapter(mediaAdapter);
        String configValue = pollution.getPollutionPath();
        List<Report_media> mediaList = new ArrayList<>();
        // Only a value that contains ';' is split, so a single path with no semicolon adds no
        // entries. Java's split drops trailing empty pieces: "a.jpg;b.mp4;" gives ["a.jpg",
        // "b.mp4"]. A null path would throw at contains.
        if(configValue.contains(";")){
            String cons[] = configValue.split(";");
            for (int i = 0; i < cons.length; i++) {
                Report_media report_media = new Report_media();
                // Type is chosen by substring, with .mp4 tested first: 1 (video) for .mp4, 2 (sound)
                // for .mp3 or .amr, and 0 for anything else, which the click handler treats as an
                // image.
                if(cons[i].contains(".mp4")){
                    report_media.setType(1);
                }else if(cons[i].contains(".mp3")||cons[i].contains(".amr")){
                    report_media.setType(2);
                }else{
                    report_media.setType(0);
                }
                // Each piece gets a fixed server root as a prefix. The click handler compares this
                // full URL when it looks up the image index.
                report_media.setPath(CommonHelper.newBuilderSingle("http://www.server.example/").append(cons[i]).toString());
                mediaList.add(report_media);

            }
        }
        // Clearing before addAll replaces any earlier entries instead of appending.
        // notifyDataSetChanged then makes the grid redraw.
        mediaAdapter.mediaList.clear();
        mediaAdapter.mediaList.addAll(mediaList);
        mediaAdapter.notifyDataSetChanged();

        paramGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter's list directly, so the grid order has to match
                // mediaList order.
                Report_media report_media = mediaAdapter.mediaList.get(i);
                if(report_media.getType() == 0){
                    // Collects only type-0 entries, in grid order, so the pager pages through
                    // every image and skips video and audio.
                    ArrayList<String> image_url = new ArrayList<>();
                    for(int j = 0;j < mediaAdapter.mediaList.size();j ++){
                        if(mediaAdapter.mediaList.get(j).getType() == 0){
                            image_url.add(mediaAdapter.mediaList.get(j).getPath());
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(PolluationActivity.this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", image_url);
                    // Finds where the tapped image sits in the image-only list. For [image A,
                    // video, image B], tapping B gives image_urls [A, B] and image_index 1. The
                    // loop never breaks, so with duplicate URLs the last match wins.
                    for (int j = 0;j < image_url.size();j ++){
                        if(report_media.getPath().equals(image_url.get(j))){
                            intent.putExtra("image_index",j);
                        }
                    }
                    startActivity(intent);
                    // right_in slides the new screen in while no_move holds this one still.
                    // doFinish uses the reverse pair.
                    overridePendingTransition(R.anim.right_in,R.anim.no_move);
                }else if(report_media.getType() == 1){
                    AppHelper.openVideo(PolluationActivity.this,report_media.getPath());
                }else if(report_media.getType() == 2){
                    Intent intent = new Intent();
                    intent.setClass(PolluationActivity.this, AudioActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("path",report_media.getPath());
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in,R.anim.no_move);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onBackPressed() {
        // The system back key goes through doFinish so it gets the same exit animation as the
        // on-screen back button.
        doFinish();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.rlBack)
        {
            doFinish();
        }
    }

    @Override
    public void doFinish() {
        finish();
        // Called right after finish so that the closing uses no_move for the screen underneath and
        // right_out for this one.
        overridePendingTransition(R.anim.no_move,R.anim.right_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
