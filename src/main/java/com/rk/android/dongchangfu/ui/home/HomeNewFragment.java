/*
 * Builds the home screen as one news list whose header view holds a scaled banner image, weather
 * and air-quality text, a five-column menu grid, a notice marquee and a horizontal row of two
 * cards. Pull-to-refresh sets page to 1 and fires the news, notice and weather requests, while
 * load-more raises page and fetches news only. onMessageEvent first stops both refresh spinners,
 * then routes each result by its code into the news adapter, the marquee or showWeather, and
 * undoes the page step when no more news exists. initListener relies on newsAdapter, which
 * initData creates, so initData has to run first. launchPartnerApp either starts an installed app
 * or downloads its APK through downloadApk, and ApkDownloadListener reports download progress into
 * a dialog.
 */
package com.rk.android.dongchangfu.ui.home;

import com.rk.android.dongchangfu.http.ServerSettings;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.nav.AppUtils2;
import app.request.NoticeListCallback;
import app.request.NewsPageRequest;
import app.request.NoticeListRequest;
import app.request.PageResultCallback;
import app.request.StringEventCallback;
import app.callback.ClickListener;
import storage.StorageUtils;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.HomeBusAdapter;
import com.rk.android.dongchangfu.adapter.HomeMenuAdapter;
import com.rk.android.dongchangfu.adapter.HomeNewsAdapter;
import com.rk.android.dongchangfu.entity.News;
import com.rk.android.dongchangfu.entity.Notice;
import com.rk.android.dongchangfu.entity.Weather;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.view.MarqueeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dialog.picker.DownloadDialog;

import download.DownloadManager;

import listener.DownloadListener2;

import click.BusItemClickListener;
import click.MenuItemClickListener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 最新版主页
 */
public class HomeNewFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Injected by HomeNewFragment_ViewBinding; it is null before binding and after unbind, which
     * is why onFragmentFirstVisible and onMessageEvent check it.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    //新闻列表适配器
    public HomeNewsAdapter newsAdapter;
    //错误数
    public int errorCount = 0;

    //头部图片布局
    public ImageView headerImage;
    //设计图
    public int designWidth = 750;
    /**
     * With designWidth this gives the banner's aspect ratio; initData multiplies screen width by
     * designHeight before dividing, so integer division loses little (1080 px wide gives 1080 *
     * 800 / 750 = 1152 px high).
     */
    public int designHeight = 800;

    //空气质量
    public TextView aqiText;
    //空气质量等级
    public TextView gradeText;
    //天气图标
    public TextView weatherIconText;
    //气温
    public TextView tempText;
    //时间
    public TextView timeText;
    //首页功能项布局
    public RecyclerView menuRecycler;
    //通知消息布局（包括显示消息的控件）
    public LinearLayout noticeLayout;
    /**
     * Shows the notice titles; noticeLayout around it is hidden when there are no notices or the
     * request fails.
     */
    public MarqueeTextView noticeMarquee;
    /**
     * Horizontal row filled in initData with two fixed cards; taps go to BusItemClickListener.
     */
    public RecyclerView busRecycler;
    public HomeBusAdapter busAdapter;
    /**
     * Backs the five-column grid in the header; it gets its entries from menuItems in initData.
     */
    public HomeMenuAdapter menuAdapter;
    //首页显示功能项
    public List<MenuEntity> menuItems;
    //首页显示更多功能项
    public List<MenuEntity> moreMenuItems;

    //供列表点击监听打开页面
    public static void openActivity(HomeNewFragment fragment, Class activityClass, Intent intent) {
        // Static entry point for the click listener classes, which hold this fragment but cannot
        // call toActivity themselves.
        fragment.toActivity(activityClass, intent);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the caller attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        return view;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // The adapter starts empty; onMessageEvent later replaces or appends its data.
        newsAdapter = new HomeNewsAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(newsAdapter);

        /*头部布局*/
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_headerview_new, (ViewGroup) recyclerView.getParent(), false);

        //头部图片要按照宽度适配占位
        headerImage = (ImageView) headerView.findViewById(R.id.ivHeader);
        // Banner height follows screen width so the image keeps the design ratio on every screen
        // size.
        int width = AppUtils2.getScreenWidth(mActivity);
        int height = width * designHeight / designWidth;
        // MATCH_PARENT has the same value in all LayoutParams classes, so taking it from
        // LinearLayout here still works.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        headerImage.setLayoutParams(params);

        //空气质量
        aqiText = (TextView) headerView.findViewById(R.id.aqiTV);
        gradeText = (TextView) headerView.findViewById(R.id.wrjbTV);

        weatherIconText = (TextView) headerView.findViewById(R.id.weatherIcoTV);
        // This is the only view that routes clicks to onClick.
        weatherIconText.setOnClickListener(this);
        tempText = (TextView) headerView.findViewById(R.id.weatherTempTV);
        timeText = (TextView) headerView.findViewById(R.id.timeTV);

        //首页菜单
        menuRecycler = (RecyclerView) headerView.findViewById(R.id.rvMenu);
        //首页消息提示
        noticeLayout = (LinearLayout) headerView.findViewById(R.id.noticeLL);
        noticeMarquee = (MarqueeTextView) headerView.findViewById(R.id.noticeMTV);
        busRecycler = (RecyclerView) headerView.findViewById(R.id.rvBus);
        LinearLayoutManager busManager = new LinearLayoutManager(mActivity);
        // The card row scrolls sideways instead of stacking.
        busManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        busRecycler.setLayoutManager(busManager);
        List<MenuEntity> busList = new ArrayList<>();
        busList.add(new MenuEntity(R.drawable.bg_home_bus_2, "我要举报", "和谐城市靠大家"));
        busList.add(new MenuEntity(R.drawable.bg_home_bus_3, "事件跟踪", "迅速了解我的事件"));
        busAdapter = new HomeBusAdapter(busList);
        busRecycler.setAdapter(busAdapter);
        /*头部布局*/

        menuItems = new ArrayList<>();
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_10, "政务公开", menuItems);
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_09, "人社服务", menuItems);
        menuItems.add(new MenuEntity(R.drawable.icon_home_menu_item_more, "更多"));
        menuAdapter = new HomeMenuAdapter(new ArrayList<>());
        // Five columns, so each row of the grid holds up to five menu entries.
        menuRecycler.setLayoutManager(new GridLayoutManager(mActivity, 5));
        menuRecycler.setAdapter(menuAdapter);
        menuAdapter.setNewData(menuItems);

        // Both listeners get this fragment so they can open pages through openActivity.
        busAdapter.setOnItemClickListener(new BusItemClickListener(this));
        menuAdapter.setOnItemClickListener(new MenuItemClickListener(this));

        // Second list that also ends with a collapse entry; it is only built here and handed to no
        // adapter in this method.
        moreMenuItems = new ArrayList<>();
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_01, "查天气", moreMenuItems);
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_03, "查公交", moreMenuItems);
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_04, "查快递", moreMenuItems);
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_05, "查电话", moreMenuItems);
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_06, "房贷计算器", moreMenuItems);
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_07, "测体重", moreMenuItems);
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_09, "人社服务", moreMenuItems);
        CommonHelper.addMenuEntity(R.drawable.icon_home_menu_item_10, "政务公开", moreMenuItems);
        moreMenuItems.add(new MenuEntity(R.drawable.icon_home_menu_item_less, "收起"));

        // Added last, after every header child is set up; it stays above the news rows when their
        // data is replaced.
        newsAdapter.addHeaderView(headerView);

    }

    /**
     * If the partner package is missing, downloads its APK into the app's temp folder; otherwise
     * launches it. Any exception from the check, launch or download start shows a toast instead.
     */
    public final void launchPartnerApp() {
        try {
            boolean isApkInstaller = AppUtils.isAppInstalled("cn.com.dareway.mhsc_liaocheng");

            if (!isApkInstaller) {
                // The download URL joins a server setting with a fixed path; the second argument
                // is the file name saved on disk.
                downloadApk(ServerSettings.get("base.rs.download") + "download/rsapp.apk", "聊城人社.apk");
            } else {
                AppUtils.launchApp("cn.com.dareway.mhsc_liaocheng");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showShortToast("未安装应用！");
        }
    }

    @Override
    public void initListener() {
        // Load-more is on; the list does not slide with the pull header, and its content ignores
        // taps while a refresh or load runs, so the list cannot change under a tap.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        newsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //先重置，再刷新
        page = 1;
        // page is set before loadNews because loadNews copies page into its callback when it is
        // called.
        loadNews();
        loadNotices();
        loadWeather();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before loading; if the server reports the end of the data, onMessageEvent lowers
        // it again.
        page++;
        loadNews();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into the adapter's data, which holds only News
        // rows.
        News news = (News) adapter.getData().get(position);
        String title = news.getDocTitle();
        // Builds the detail URL from a portal setting plus the news oid and posts it with the
        // title as event 100017.
        String url = CommonHelper.newBuilderSingle(ServerSettings.get("base.portal.wp") + "h5/news.html?type=2&id=").append(news.getOid()).toString();
        EventBus.getDefault().post(new MessageEvent<>(100017, url, title));
    }

    @Override
    public void onFragmentFirstVisible() {
        // The layout may not be bound yet; autoRefresh shows the spinner and calls onRefresh,
        // which loads all three parts.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean fragVisible) {
    }

    @Override
    public void onClick(View v) {
        // Only the weather icon is registered with this listener, so only that id is handled;
        // other ids do nothing.
        switch (v.getId()) {
            case R.id.weatherIcoTV:
                String title = "天气详情";
                String url = ServerSettings.get("base.weather.page") + "citydetails.html?city=%E8%81%8A%E5%9F%8E";
                EventBus.getDefault().post(new MessageEvent<>(100017, url, title));
                break;
        }
    }

    private void loadWeather() {
        //Retrofit文本请求
        StringEventCallback resultCallback = new StringEventCallback(getActivity(), false);
        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(resultCallback.activity, resultCallback.showLoading);
            Call<String> header = RequestUtil.getInstance().retrofitWeather().create(RequestService.class).getTianQi("聊城");
            retrofitUtil.sendRequest(header, resultCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // If building or sending the call throws, the callback is told the request failed.
            resultCallback.failed(null);
        }
    }

    public final void loadNews() {
        // The callback is built with page and pageSize as they are now, so a later change to page
        // does not affect this request.
        PageResultCallback resultCallback = new PageResultCallback(getActivity(), false, page, pageSize);
        try {
            // Without a network the request is skipped and the callback reports failure at once.
            if (AppUtils2.isNetworkAvailable()) {
                NewsPageRequest request = new NewsPageRequest(resultCallback, resultCallback.activity, resultCallback.showProgress);
                Call<String> header = RequestUtil.getInstance().requestService().create(RequestService.class).newsList(resultCallback.page, resultCallback.pageSize);
                request.sendRequest(header, resultCallback);
            } else {
                resultCallback.postFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            resultCallback.postFailure();
        }
    }

    public final void loadNotices() {
        // The two strings are handed on as the callback's keyword and category, which the
        // noticeList call then sends.
        NoticeListCallback resultCallback = new NoticeListCallback(getActivity(), false, "1", "2");
        try {
            if (AppUtils2.isNetworkAvailable()) {
                NoticeListRequest request = new NoticeListRequest(resultCallback, resultCallback.activity, resultCallback.showLoading);
                Call<String> header = RequestUtil.getInstance().requestService().create(RequestService.class).noticeList(resultCallback.keyword, resultCallback.category);
                request.sendRequest(header, resultCallback);
            } else {
                // Offline, the error path runs with a fixed message and no request is made.
                resultCallback.showError("网络暂时无法链接");
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultCallback.showError(e.getMessage());
        }
    }

    /**
     * EventBus的消息回调
     *
     * @param msgEvent 消息
     */
    @Override
    public void onMessageEvent(MessageEvent msgEvent) {
        //先将下拉刷新和加载控件归位
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            // Both states are ended whichever one is active, since one result event cannot tell
            // which gesture started it.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // Each code is handled on its own; codes not listed here only stop the spinners.
        switch (msgEvent.getMsgWhat()) {
            case 100036:
                //新闻请求
                List<News> newsList = (List<News>) msgEvent.getMsgObj();
                //判断是否为新闻首页
                if (page == 1) {
                    // Page 1 replaces the whole list, as after a pull-to-refresh; later pages are
                    // appended.
                    newsAdapter.setNewData(newsList);
                } else {
                    newsAdapter.addData(newsList);
                }
                break;

            case 100037:
                // Undoes the step from onLoadMore so the next load-more asks for the same page
                // again; the check keeps page at 1 or more.
                if (page > 1) {
                    page--;
                }
                ToastUtils2.showShortToast(getString(R.string.error_page_end));
                break;

            case 100035:
                //消息请求
                errorCount = 0;
                final List<Notice> notices = (List<Notice>) msgEvent.getMsgObj();
                if (notices != null && notices.size() > 0) {
                    noticeLayout.setVisibility(View.VISIBLE);
                    // The marquee takes plain strings, so only the titles are copied, in list
                    // order.
                    String[] messages = new String[notices.size()];
                    for (int i = 0; i < notices.size(); i++) {
                        messages[i] = notices.get(i).getTitle();
                    }

                    noticeMarquee.setTextArraysAndClickListener(messages, new ClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView textView = (TextView) v;
                            //消息提示点击事件
                            Notice tappedNotice = new Notice();
                            tappedNotice.setTitle(textView.getText().toString());
                            // The tapped title is matched by building a Notice that holds only
                            // that title and calling indexOf, so the match depends on
                            // Notice.equals; on -1 nothing is posted.
                            int index = notices.indexOf(tappedNotice);
                            if (index != -1) {
                                // Posts event 100017 with a notice detail URL built from the
                                // matched id and that notice's title.
                                EventBus.getDefault().post(new MessageEvent<>(100017,
                                        CommonHelper.newBuilderSingle(ServerSettings.get("base.portal.wp") + "h5/notice.html?type=1&id=").append(notices.get(index).getId()).toString(),
                                        notices.get(index).getTitle()));
                            }
                        }
                    });
                } else {
                    noticeLayout.setVisibility(View.GONE);
                }
                break;

            case 100038:
                //如果失败，进行循环3次的请求
                errorCount++;
                // Trace: first failure gives 1 and retries, second gives 2 and retries, third
                // gives 3 and stops, so at most three attempts in a row. Because only a success
                // resets the count, later failures also stop without retrying.
                if (errorCount <= 2) {
                    loadNotices();
                }
                //消息提示小标签设置不可见
                noticeLayout.setVisibility(View.GONE);
                break;

            case 100019:
                //大气天气请求
                try {
                    // The weather result arrives as a raw JSON string and is parsed into Weather;
                    // malformed JSON is only logged and the header keeps its old values.
                    Type type = new TypeToken<Weather>() {
                    }.getType();
                    Gson gson = new Gson();
                    Weather weatherEntity = gson.fromJson((String) msgEvent.getMsgObj(), type);
                    showWeather(weatherEntity);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void showWeather(Weather weatherEntity) {
        // A null Weather, for instance from a null JSON string, leaves the header unchanged.
        if (weatherEntity == null) {
            return;
        }
        // Any exception, for example from getActivity() returning null once the fragment is
        // detached, is logged and the rest of the update is skipped.
        try {
            //天气头部
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/iconfont.ttf");
            weatherIconText.setTypeface(typeface);
            weatherIconText.setText(AppUtils2.getWeatherText(getActivity(), weatherEntity.getWeather()));
            tempText.setText(weatherEntity.getTemp() + "℃");
            timeText.setText(DateUtils.appendPadded(weatherEntity.getPtime(), "yyyy-MM-dd"));

            // Concatenating with "" turns the number into text instead of using it as a resource
            // id. The grade bands end at 50, 100, 150, 200 and 300 (an AQI of 120 falls in the
            // third band), and anything above 300 gets the last label.
            aqiText.setText(weatherEntity.getAqi() + "");
            //等级说明
            gradeText.setText(weatherEntity.getAqi() <= 50 ? "优" : weatherEntity.getAqi() <= 100 ? "良" : weatherEntity.getAqi() <= 150 ? "轻度" :
                    weatherEntity.getAqi() <= 200 ? "中度" : weatherEntity.getAqi() <= 300 ? "重度" : "严重");
            // The background uses the same cutoffs as the label, so colour and text always agree
            // (AQI 120 gives grade_3).
            gradeText.setBackgroundResource(weatherEntity.getAqi() <= 50 ? R.drawable.yuanjiao_air_grade_1_solid_5 : weatherEntity.getAqi() <= 100 ? R.drawable.yuanjiao_air_grade_2_solid_5 : weatherEntity.getAqi() <= 150 ? R.drawable.yuanjiao_air_grade_3_solid_5 :
                    weatherEntity.getAqi() <= 200 ? R.drawable.yuanjiao_air_grade_4_solid_5 : weatherEntity.getAqi() <= 300 ? R.drawable.yuanjiao_air_grade_5_solid_5 : R.drawable.yuanjiao_air_grade_6_solid_5);

            //最新版首页只需要展示当前天气
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载文件
    public final void downloadApk(String url, String filename) {
        // Shows a progress dialog, deletes any old file with the same name, then starts the
        // download with a listener tied to that dialog; any exception shows a toast instead.
        try {
            String storagePath = StorageUtils.getStoragePath("/rk_air_dongchangfu/temp");
            String pathname = storagePath + "/";
            DownloadDialog dialog = new DownloadDialog(getActivity(), pathname, url);
            dialog.show();
            // The user cannot close the dialog with back or an outside tap; only the listener's
            // calls act on it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            File file = new File(pathname, filename);
            // An earlier copy of the APK is removed first, so the new download does not mix with
            // it.
            if (file.exists()) {//判断本地APK是否存在
                file.delete();
            }
            DownloadManager.getInstance(getActivity()).download(url, pathname, filename, new ApkDownloadListener(this, dialog, filename));
        } catch (Exception e) {
            Toast.makeText(getActivity(), "建设中", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwards download events to the dialog; progress and length updates are posted to the UI
     * thread, and are dropped when the fragment has no activity.
     */
    private static class ApkDownloadListener extends DownloadListener2 {

        private final HomeNewFragment fragment;
        private final DownloadDialog dialog;
        private final String fileName;

        public ApkDownloadListener(HomeNewFragment fragment, DownloadDialog dialog, String fileName) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.fileName = fileName;
        }

        @Override
        public void onFileLength(String url, String filePath, int fileLength) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // The file length becomes the dialog's maximum, so later progress values are
                // measured against it.
                activity.runOnUiThread(new FileLengthRunnable(this, fileLength));
            }
            Log.e("ww", "fileLength=" + fileLength);
        }

        @Override
        public void onProgress(int progress) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ProgressRunnable(this, progress));
            }
            Log.e("ww", "progress=" + progress);
        }

        @Override
        public void onSuccess(File file) {
            // Success and finish both call removeThread on the dialog; an error is only logged.
            dialog.removeThread();
        }

        @Override
        public void onError(int totalFileLength, String error) {
            Log.e("ww", "status=" + totalFileLength + "-----error=" + error);
        }

        @Override
        public void onFinish(int currentProgress) {
            dialog.removeThread();
        }

        /**
         * Static runnable that carries one progress value; it reaches the dialog and file name
         * through the listener it holds.
         */
        private static class ProgressRunnable implements Runnable {

            private final ApkDownloadListener listener;
            private final int progress;

            public ProgressRunnable(ApkDownloadListener listener, int progress) {
                this.listener = listener;
                this.progress = progress;
            }

            @Override
            public void run() {
                listener.dialog.updateProgress(progress, listener.fileName);
            }
        }

        private static class FileLengthRunnable implements Runnable {

            private final ApkDownloadListener listener;
            private final int length;

            public FileLengthRunnable(ApkDownloadListener listener, int length) {
                this.listener = listener;
                this.length = length;
            }

            @Override
            public void run() {
                // Applies the reported length as the progress maximum on the UI thread.
                listener.dialog.setMaxProgress(length);
            }
        }

    }

}
