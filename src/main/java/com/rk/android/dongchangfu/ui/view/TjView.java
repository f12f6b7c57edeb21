/*
 * Builds a statistics panel for one monitoring station: a horizontal row of parameter views with a
 * value line for the selected parameter, plus two pie charts, one for level distribution and one
 * for pollutant contribution rates. setup inflates the layout once, sizes the panels from the
 * screen height and styles both charts. If a station is given, it starts three requests through
 * requestAll; reloadWithTime clears the panels and repeats those requests for a new time. Each
 * request callback gets this view's own handler, and populateParams, showDjfbChart and
 * showGxlChart draw the results. The three done flags are reset at the start of each round, and
 * notifyIfAllDone sends the parent handler message 100261 only once all three are true.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieData;
import app.nav.AppUtils2;
import app.nav.UserSession;
import chart.EntryDataSet;
import app.ecological.fetch.DjfbValueCallback;
import app.ecological.fetch.TjGxlValueCallback;
import app.ecological.fetch.ParamInfoCallback;
import app.chart2.PercentValueFormatter;
import app.map.handlers.TjViewHandler;
import app.util2.AppHelper;
import com.github.mikephil.charting.highlight.Highlight;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.rk.android.dongchangfu.entity.ecological.DjfbValue;
import com.rk.android.dongchangfu.entity.ecological.GxlValue;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TjView extends LinearLayout {

	/**
	 * handler is the TjViewHandler created in setup and passed to every request callback and to
	 * each ParamView. parentHandler belongs to the host and gets 100260 when a round starts and
	 * 100261 when it finishes. When it is null, those messages are skipped.
	 */
	public Handler handler, parentHandler;
	// 活动对象
	public Activity activity;
	/**
	 * Makes setup run at most once per instance, so a second call returns at once without changing
	 * the station, time or layout.
	 */
	public boolean initialized;
	// 参数列表
	public LinearLayout paramContainer;
	/**
	 * Holds one ParamInfoValueView per value of the selected parameter and is rebuilt from scratch
	 * by fillValueLine.
	 */
	public LinearLayout valueLineLayout;
	/**
	 * Scroll container for valueLineLayout; fillValueLine scrolls it to its right end after 300
	 * ms.
	 */
	public HorizontalScrollView scrollView;
	// 等级分布图
	public RelativeLayout djfbLayout;
	/**
	 * Made INVISIBLE by reloadWithTime and shown again by showDjfbChart or showDjfbEmpty.
	 */
	public LinearLayout djfbContainer;
	public PieChart djfbChart;
	// 贡献率图
	public RelativeLayout gxlLayout;
	/**
	 * Made INVISIBLE by reloadWithTime and shown again by showGxlChart or showGxlEmpty.
	 */
	public LinearLayout gxlContainer;
	public PieChart gxlChart;
	// 站点详细信息对象
	public ZhanDianDetail stationDetail;
	// 时间
	public String time;
	/**
	 * Passed to each request callback, and passed negated to ParamInfoValueView as its last
	 * argument.
	 */
	public boolean hideValues;
	// 参数列表
	public List<ParamInfo> paramList;
	/**
	 * Header of the contribution chart: it includes the composite index when data arrives and
	 * falls back to the plain title when there is none.
	 */
	public TextView totalIndexText;
	// 选中的参数位置
	public int selectedIndex;
	// 标志各个任务是否完成
	public boolean overviewDone, djfbDone, gxlDone;
	/**
	 * Shows the current time above the level chart; it is blanked and made invisible when there is
	 * no data.
	 */
	public TextView djfbTimeText;
	/**
	 * Shows the current time above the contribution chart; it is blanked and made invisible when
	 * there is no data.
	 */
	public TextView gxlTimeText;

	public TjView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TjView(Context context) {
		super(context);
	}

	/**
	 * Needs a non-null activity, because inflation, screen-size lookups and later toasts all use
	 * it. With a null stationDetail the layout is built but nothing is fetched.
	 */
	public void setup(Activity activity, Handler parentHandler, ZhanDianDetail stationDetail, String time,
			boolean hideValues) {
		if (initialized) {
			return;
		}
		initialized = true;
		this.activity = activity;
		this.parentHandler = parentHandler;
		this.stationDetail = stationDetail;
		this.time = time;
		this.hideValues = hideValues;
		handler = new TjViewHandler(TjView.this);
		// 加载主布局
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		// With attachToRoot true, the inflated children are added to this LinearLayout and the
		// returned view is this view itself, which is why the plain findViewById calls below find
		// the same children.
		View mainLayout = inflater.inflate(R.layout.tj_view, TjView.this, true);
		paramContainer = (LinearLayout) mainLayout.findViewById(R.id.llParam);
		valueLineLayout = (LinearLayout) mainLayout.findViewById(R.id.llValueLine);
		scrollView = (HorizontalScrollView) mainLayout.findViewById(R.id.scrollView);
		djfbLayout = (RelativeLayout) mainLayout.findViewById(R.id.rlDjfb);
		djfbContainer = (LinearLayout) mainLayout.findViewById(R.id.llDjfb);
		djfbChart = (PieChart) mainLayout.findViewById(R.id.djfbPieChart);
		gxlLayout = (RelativeLayout) mainLayout.findViewById(R.id.rlGxl);
		gxlContainer = (LinearLayout) mainLayout.findViewById(R.id.llGxl);
		gxlChart = (PieChart) mainLayout.findViewById(R.id.gxlPieChart);
		totalIndexText = (TextView) findViewById(R.id.tvZhzs);
		djfbTimeText = (TextView) findViewById(R.id.tvChartTime1);
		gxlTimeText = (TextView) findViewById(R.id.tvChartTime2);
		// 先设置参数横线的高度
		LinearLayout paramLayout = (LinearLayout) mainLayout.findViewById(R.id.llParamLayout);
		ViewGroup.LayoutParams params = paramLayout.getLayoutParams();
		// Takes 40 percent of the screen height, cut to int; for example, 1920 px gives 768 px.
		params.height = (int) (AppUtils2.getScreenHeight(this.activity) * 0.4);
		paramLayout.setLayoutParams(params);
		// 在设置图示的高度
		params = djfbLayout.getLayoutParams();
		params.height = (int) (AppUtils2.getScreenHeight(this.activity) * 0.4);
		djfbLayout.setLayoutParams(params);
		// Both chart panels receive the same LayoutParams object, so they share one height and a
		// later change to it affects both.
		gxlLayout.setLayoutParams(params);
		this.styleChart(djfbChart);
		this.styleChart(gxlChart);
		// 初始化变量
		paramList = new ArrayList<ParamInfo>();
		// 默认选中第一个参数
		selectedIndex = 0;
		// 如果拿到站点信息加载数据
		if (this.stationDetail != null) {
			// requestAll reads stationDetail.getCode(), so it is only called once a station is
			// known.
			this.requestAll();
		}
	}

	/**
	 * 设置饼图样式
	 */
	public final void styleChart(PieChart chartView) {
		// A null chart is ignored, so a layout that lacks either chart still gets through setup.
		if (chartView == null) {
			return;
		}
		chartView.setLogEnabled(false);
		// 使用百分比类型来显示
		chartView.setUsePercentValues(true);
		chartView.getDescription().setText("");
		chartView.setExtraOffsets(5, 10, 5, 5);
		// 减速因子
		chartView.setDragDecelerationFrictionCoef(0.95f);
		// 不绘制中间的文本
		chartView.setDrawCenterText(false);
		// 像素单位来设置偏移量
		chartView.setExtraOffsets(5.f, 5.f, 5.f, 5.f);
		// 绘制中间的空心圆（饼图中间的空心部分）
		chartView.setDrawHoleEnabled(true);
		// 设置饼图中间空心部分区域的颜色
		chartView.setHoleColor(getResources().getColor(R.color.common_title_color));
		// 透明圆的颜色
		chartView.setTransparentCircleColor(getResources().getColor(R.color.common_title_color));
		// 透明圆的透明度
		chartView.setTransparentCircleAlpha(110);
		// 空心圆占饼图的半径比例
		chartView.setHoleRadius(58f);
		// Hole and ring radii are percentages of the chart radius, so the translucent ring shows
		// as a 3 percent band just outside the 58 percent hole.
		chartView.setTransparentCircleRadius(61f);
		// 默认不旋转
		chartView.setRotationAngle(0f);
		// 可以通过手动触摸旋转饼图
		chartView.setRotationEnabled(true);
		// 绘制选中时产生的高光效果
		chartView.setHighlightPerTapEnabled(true);
		// 可以触摸
		chartView.setTouchEnabled(true);
	}

	/**
	 * 重新加载数据
	 */
	public void reloadWithTime(String time) {
		// Clears the parameter row and value line and hides both chart containers before fetching
		// again, so old data is not shown under the new time while the requests run.
		this.time = time;
		paramContainer.removeAllViews();
		valueLineLayout.removeAllViews();
		djfbContainer.setVisibility(LinearLayout.INVISIBLE);
		gxlContainer.setVisibility(LinearLayout.INVISIBLE);
		this.requestAll();
	}

	/**
	 * 请求服务
	 */
	public final void requestAll() {
		// The start message goes out before the network check, so the parent sees 100260 even for
		// a round that ends at once.
		if (parentHandler != null) {
			Message message = new Message();
			message.what = 100260;
			parentHandler.sendMessage(message);
		}
		// 初始化变量
		djfbDone = false;
		gxlDone = false;
		overviewDone = false;
		// Without a network connection all three flags are set true, so the round counts as
		// finished, and 100082 is posted to this view's handler. The method returns before
		// stationDetail is read or any request is made.
		if (!AppUtils2.isNetworkAvailable()) {
			ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
			djfbDone = true;
			gxlDone = true;
			overviewDone = true;
			if (handler != null) {
				Message message = new Message();
				message.what = 100082;
				handler.sendMessage(message);
			}
			return;
		}
		// 发起请求取统计的参数
		ParamInfoCallback req_call = new ParamInfoCallback(activity, false, handler, stationDetail.getCode(), time,
				hideValues);
		// Each of the three requests follows this pattern. The day or month endpoint is chosen by
		// the callback's showMessage field. The base client is requestRetrofitOld when UserSession
		// holds no server address and requestRetrofitZJ_air otherwise. code and name are read back
		// from the callback.
		try {
			RetrofitUtil_String request = new RetrofitUtil_String(req_call.activity, req_call.showLoading);
			Call<String> call = null;

			if (TextUtils.isEmpty(UserSession.getServerAddress())) {
				if (req_call.showMessage) {
					call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).dayTj(req_call.code, req_call.name);
				} else {
					call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).monthTj(req_call.code, req_call.name);
				}
			} else {
				if (req_call.showMessage) {
					call = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).dayTj(req_call.code, req_call.name);
				} else {
					call = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).monthTj(req_call.code, req_call.name);
				}
			}
			request.sendRequest(call, req_call);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while building or sending is passed to the callback's failed(null).
			// Each request has its own try block, so a failure here does not stop the next two
			// requests.
			req_call.failed(null);
		}
		// 发起请求取统计的贡献率
		TjGxlValueCallback req_call2 = new TjGxlValueCallback(activity, false, handler, stationDetail.getCode(), time,
				hideValues);
		// Same pattern for contribution rates, using dayTjGxl or monthTjGxl.
		try {
			RetrofitUtil_String request = new RetrofitUtil_String(req_call2.activity, req_call2.showLoading);
			Call<String> call = null;
			if (TextUtils.isEmpty(UserSession.getServerAddress())) {
				if (req_call2.showMessage) {
					call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).dayTjGxl(req_call2.code, req_call2.name);
				} else {
					call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).monthTjGxl(req_call2.code, req_call2.name);
				}
			} else {
				if (req_call2.showMessage) {
					call = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).dayTjGxl(req_call2.code, req_call2.name);
				} else {
					call = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).monthTjGxl(req_call2.code, req_call2.name);
				}
			}
			request.sendRequest(call, req_call2);

		} catch (Exception e) {
			e.printStackTrace();
			req_call2.failed(null);
		}
		// 发起请求取统计的等级分布
		DjfbValueCallback req_call3 = new DjfbValueCallback(activity, false, handler, stationDetail.getCode(), time,
				hideValues);
		// Same pattern for level distribution, using dayTjDjfb or monthTjDjfb.
		try {
			RetrofitUtil_String request = new RetrofitUtil_String(req_call3.activity, req_call3.showLoading);
			Call<String> call = null;
			if (TextUtils.isEmpty(UserSession.getServerAddress())) {

				if (req_call3.showMessage) {
					call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).dayTjDjfb(req_call3.code, req_call3.name);
				} else {
					call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).monthTjDjfb(req_call3.code, req_call3.name);
				}
			} else {
				if (req_call3.showMessage) {
					call = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).dayTjDjfb(req_call3.code, req_call3.name);
				} else {
					call = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).monthTjDjfb(req_call3.code, req_call3.name);
				}
			}
			request.sendRequest(call, req_call3);
		} catch (Exception e) {
			e.printStackTrace();
			req_call3.failed(null);
		}
	}

	/**
	 * 填充参数列表
	 */
	public final void populateParams(List<ParamInfo> data) {
		// Null or empty data returns early and leaves paramList and the on-screen views as they
		// were.
		if (data == null || data.size() == 0) {
			return;
		}
		if (paramList == null) {
			paramList = new ArrayList<ParamInfo>();
		}
		// The entries are copied into the view's own list, so later changes to the caller's list
		// do not reach paramList.
		paramList.clear();
		paramList.addAll(data);
		// 默认选中为0
		selectedIndex = 0;
		// 清空所有视图
		paramContainer.removeAllViews();
		if (paramList == null || paramList.size() == 0) {
			return;
		}
		for (int i = 0; i < paramList.size(); i++) {
			ParamInfo obj = paramList.get(i);
			// Null entries are skipped, but i still counts them, so each ParamView gets its real
			// position in paramList together with selectedIndex.
			if (obj == null) {
				continue;
			}
			paramContainer.addView(new ParamView(activity, handler, obj, i, selectedIndex));
		}
		// 填充参数数值线条
		fillValueLine();
	}

	/**
	 * 填充参数数值线条
	 */
	public final void fillValueLine() {
		// Clearing first means a new selection replaces the value line rather than adding to it.
		valueLineLayout.removeAllViews();
		// An out-of-range selection leaves the line empty; for example, index 3 with a three-item
		// list returns here.
		if (paramList == null || paramList.size() <= selectedIndex) {
			return;
		}
		ParamInfo info = paramList.get(selectedIndex);
		if (info == null || info.getList() == null || info.getList().size() == 0) {
			return;
		}
		for (int i = 0; i < info.getList().size(); i++) {
			// Only the last value gets false as the sixth argument; with 5 values, indices 0 to 3
			// get true and index 4 gets false.
			if (i == info.getList().size() - 1) {
				valueLineLayout.addView(new ParamInfoValueView(activity, info.getList(), info.getCode(), info.getType(),
						i, false, !hideValues));
			} else {
				valueLineLayout.addView(new ParamInfoValueView(activity, info.getList(), info.getCode(), info.getType(),
						i, true, !hideValues));
			}
		}
		// This local Handler hides the field and posts to the calling thread's looper. The 300 ms
		// delay lets the new children be measured, so getMeasuredWidth gives the full width and
		// the scroll reaches the right end.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				scrollView.smoothScrollTo(valueLineLayout.getMeasuredWidth(), 0);
			}
		}, 300);
	}

	/**
	 * 显示等级占比统计图
	 */
	public final void showDjfbChart(DjfbValue v) {
		// 判断是否有数据
		if (v == null || v.getTotal() == 0) {
			// A null value or a total of 0 shows the empty chart instead.
			showDjfbEmpty();
			return;
		}
		// 颜色列表
		List<Integer> colors = new ArrayList<Integer>();
		// 颜色标签列表
		List<String> xVals = new ArrayList<String>();
		// 值列表
		List<Entry> yVals = new ArrayList<Entry>();
		// count starts at -1 and is raised before each use, so only nonzero levels get entries,
		// with consecutive x indices that keep entries, colors and labels in line. For example, if
		// only levels 1 and 3 are nonzero, 优 gets index 0 and 轻 gets index 1.
		int count = -1;
		// 无级别
		if (v.getLevel0Persent() != 0) {
			count++;
			colors.add(getResources().getColor(R.color.color_offline));
			Entry entry = new Entry(v.getLevel0Persent(), count);
			yVals.add(entry);
			xVals.add("无");
		}
		// 优级别
		if (v.getLevel1Persent() != 0) {
			count++;
			colors.add(getResources().getColor(R.color.zd_you));
			Entry entry = new Entry(v.getLevel1Persent(), count);
			yVals.add(entry);
			xVals.add("优");
		}
		// 良级别
		if (v.getLevel2Persent() != 0) {
			count++;
			colors.add(getResources().getColor(R.color.zd_liang));
			Entry entry = new Entry(v.getLevel2Persent(), count);
			yVals.add(entry);
			xVals.add("良");
		}
		// 轻级别
		if (v.getLevel3Persent() != 0) {
			count++;
			colors.add(getResources().getColor(R.color.zd_qing));
			Entry entry = new Entry(v.getLevel3Persent(), count);
			yVals.add(entry);
			xVals.add("轻");
		}
		// 中级别
		if (v.getLevel4Persent() != 0) {
			count++;
			colors.add(getResources().getColor(R.color.zd_zhong));
			Entry entry = new Entry(v.getLevel4Persent(), count);
			yVals.add(entry);
			xVals.add("中");
		}
		// 重级别
		if (v.getLevel5Persent() != 0) {
			count++;
			colors.add(getResources().getColor(R.color.zd_zong));
			Entry entry = new Entry(v.getLevel5Persent(), count);
			yVals.add(entry);
			xVals.add("重");
		}
		// 严重级别
		if (v.getLevel6Persent() != 0) {
			count++;
			colors.add(getResources().getColor(R.color.zd_yan));
			Entry entry = new Entry(v.getLevel6Persent(), count);
			yVals.add(entry);
			xVals.add("严");
		}
		PieDataSet dataSet = new PieDataSet(yVals, "等级分布");
		// 添加颜色列表
		dataSet.setColors(colors);
		dataSet.setValueLineColor(getResources().getColor(R.color.white));
		dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
		// Each x label is paired with the entry at the same index, which is why the three lists
		// above must grow together.
		PieData data = new PieData(xVals, dataSet);
		// The chart has setUsePercentValues(true), so the values passed to this formatter are
		// percentages of the slice total.
		data.setValueFormatter(new PercentValueFormatter());
		data.setValueTextSize(12f);
		data.setValueTextColor(getResources().getColor(R.color.white));
		djfbChart.setData(data);
		// Clears any highlight from the old data so that no slice is shown as selected after the
		// data changes.
		djfbChart.highlightValues((Highlight[]) null);
		djfbChart.invalidate();
		// 动画
		djfbChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		Legend l = djfbChart.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		// The legend position is set, but the legend is then disabled, so no legend is drawn.
		l.setEnabled(false);
		// 显示相关布局
		djfbTimeText.setText(time);
		djfbTimeText.setVisibility(TextView.VISIBLE);
		djfbContainer.setVisibility(LinearLayout.VISIBLE);
		djfbChart.setVisibility(PieChart.VISIBLE);
		AppHelper.animateIn(djfbChart, 500);
	}

	/**
	 * 显示等级分布空的内容 （无数据）
	 */
	public final void showDjfbEmpty() {
		// The chart is cleared, but its container is still made visible, so after a reload the
		// area shows the chart's no-data state instead of staying hidden.
		djfbTimeText.setText("");
		djfbTimeText.setVisibility(TextView.INVISIBLE);
		djfbChart.clear();
		djfbContainer.setVisibility(LinearLayout.VISIBLE);
		djfbChart.setVisibility(PieChart.VISIBLE);
		AppHelper.animateIn(djfbChart, 500);
	}

	/**
	 * 显示污染物贡献率统计
	 */
	public final void showGxlChart(GxlValue gxlValue) {
		// An empty total index counts as no data, even if the rate fields hold values.
		if (gxlValue == null || TextUtils.isEmpty(gxlValue.getTotal_index())) {
			showGxlEmpty();
			return;
		}
		// Colors, labels and entries line up by index, from PM2.5 at 0 to PM10 at 5, so reordering
		// one list needs the same change in the other two. Unlike the level chart, zero rates
		// still get entries here.
		List<Integer> colors = new ArrayList<Integer>();
		colors.add(getResources().getColor(R.color.color_chart_1));
		colors.add(getResources().getColor(R.color.color_chart_2));
		colors.add(getResources().getColor(R.color.color_chart_3));
		colors.add(getResources().getColor(R.color.color_chart_4));
		colors.add(getResources().getColor(R.color.color_chart_5));
		colors.add(getResources().getColor(R.color.color_chart_6));
		// 值标签列表
		List<String> xVals = new ArrayList<String>();
		xVals.add("PM2.5");
		xVals.add("SO₂");
		xVals.add("NO₂");
		xVals.add("CO");
		xVals.add("O₃");
		xVals.add("PM10");
		// 创建值对象列表
		List<Entry> yVals1 = new ArrayList<Entry>();
		Entry pm25Entry = new Entry(gxlValue.getPm25Gxl(), 0);
		yVals1.add(pm25Entry);
		Entry so2Entry = new Entry(gxlValue.getSO2Gxl(), 1);
		yVals1.add(so2Entry);
		Entry no2Entry = new Entry(gxlValue.getNO2Gxl(), 2);
		yVals1.add(no2Entry);
		Entry coEntry = new Entry(gxlValue.getCOGxl(), 3);
		yVals1.add(coEntry);
		Entry o3Entry = new Entry(gxlValue.getO3Gxl(), 4);
		yVals1.add(o3Entry);
		Entry pm10Entry = new Entry(gxlValue.getPM10Gxl(), 5);
		yVals1.add(pm10Entry);
		PieDataSet dataSet = new PieDataSet(yVals1, "贡献率");
		// 添加颜色列表
		dataSet.setColors(colors);
		dataSet.setValueLineColor(getResources().getColor(R.color.white));
		dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
		PieData data = new PieData(xVals, dataSet);
		data.setValueFormatter(new PercentValueFormatter());
		data.setValueTextSize(12f);
		data.setValueTextColor(getResources().getColor(R.color.white));
		gxlChart.setData(data);
		gxlChart.highlightValues((Highlight[]) null);
		gxlChart.invalidate();
		// 动画
		gxlChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		Legend l = gxlChart.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setEnabled(false);
		StringBuilder sb = new StringBuilder();
		// For example, a total index of "3.2" gives 污染物贡献率（综合指数：3.2）.
		sb.append("污染物贡献率").append("（").append("综合指数：").append(gxlValue.getTotal_index()).append("）");
		totalIndexText.setText(sb.toString());
		// 显示相关布局
		gxlTimeText.setText(time);
		gxlTimeText.setVisibility(TextView.VISIBLE);
		gxlContainer.setVisibility(LinearLayout.VISIBLE);
		gxlChart.setVisibility(PieChart.VISIBLE);
		AppHelper.animateIn(gxlChart, 500);
	}

	/**
	 * 显示空的贡献率布局
	 */
	public final void showGxlEmpty() {
		gxlTimeText.setText("");
		gxlTimeText.setVisibility(TextView.INVISIBLE);
		// Puts the header back to the plain title so that an old composite index is not left
		// showing.
		totalIndexText.setText("污染物贡献率");
		gxlChart.clear();
		gxlContainer.setVisibility(LinearLayout.VISIBLE);
		gxlChart.setVisibility(PieChart.VISIBLE);
		AppHelper.animateIn(gxlChart, 500);
	}

	/**
	 * Sends 100261 to the parent only when overviewDone, gxlDone and djfbDone are all true. If any
	 * flag is false, or parentHandler is null, nothing is sent.
	 */
	public static void notifyIfAllDone(TjView tjView) {
		if (tjView.overviewDone && tjView.gxlDone && tjView.djfbDone) {
			if (tjView.parentHandler != null) {
				Message message = new Message();
				message.what = 100261;
				tjView.parentHandler.sendMessage(message);
			}
		}
	}
}
