/*
 * Turns TaskDetails event records into list rows. setItems copies the records into the adapter.
 * getView binds each record into a reused row: title, check icon, time, description, location,
 * address, station readings and a media grid. bindSignal looks up one signal code in the station's
 * signal list for one reading field. buildMediaList turns the semicolon-separated image, video and
 * audio path fields into typed Report_media items. Taps on the video icon, a media item or the row
 * start other activities, passing the event's data as extras.
 */
package adapter2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

import app.json.CommonHelper;
import app.nav.AppConstants;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailsAdapter extends BaseAdapter {

	public Activity activity;

	public List<TaskDetails> items;

	public TaskDetailsAdapter(Activity activity, List<TaskDetails> items) {
		this.activity = activity;
		this.setItems(items);
	}

	/**
	 * Copies the contents into the adapter's own list, which is created on first use. This method
	 * does not call notifyDataSetChanged, so a caller that replaces the data after it is shown
	 * must do that itself.
	 */
	public void setItems(List<TaskDetails> list) {
		if (items == null) {
			items = new ArrayList<TaskDetails>();
		}
		items.clear();
		items.addAll(list);
	}

	@Override
	public int getCount() {
		if (items == null)
			return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		if (items == null)
			return null;
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Stored as the row's tag so a recycled row skips every findViewById lookup. Each bind must
	 * set or clear every field it uses, because a recycled row still shows the previous record's
	 * values.
	 */
	public static class ViewHolder {
		public TextView titleText;
		public ImageView checkIcon; // 是否核验 图标
		public ImageView videoIcon; // 视频

		public TextView timeText; // 事件发生时间
		public LinearLayout pollutionLayout;
		public LinearLayout nearLayout;
		public LinearLayout airData1Layout;
		public LinearLayout airData2Layout;
		public TextView contentText; // 事件描述
		// 定位详情
		public TextView locationText;
		public RelativeLayout addressLayout;
		public TextView streetText;
		public TextView locationButton;
		public TextView causeText;
		public TextView typeText; // 事件状态
		public TextView stationText;
		public TextView pm25Text;
		public TextView pm10Text;
		public TextView so2Text;
		public TextView no2Text;
		public TextView coText;
		public TextView o3Text;
		public TextView tempText;
		public TextView humidityText;
		public TextView windText;
		// 媒体
		public NoScrollGridView mediaGrid;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null record, or no list at all, makes getView return no view for that position.
		final TaskDetails entity = items == null ? null : items.get(position);
		if (entity == null) {
			return null;
		}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.chuli_task_item_new, null);
			holder = new ViewHolder();
			// 核验
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.ivChoucha);
			// 图标 头像
			ImageView avatarImage = (ImageView) convertView
					.findViewById(R.id.ivAvatar);
			// 标题,时间
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tvName);
			holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
			holder.videoIcon = (ImageView) convertView
					.findViewById(R.id.ivVideo);
			holder.pollutionLayout = (LinearLayout) convertView
					.findViewById(R.id.pollutionLinear);
			holder.nearLayout = (LinearLayout) convertView
					.findViewById(R.id.nearLinear);
			holder.airData1Layout = (LinearLayout) convertView
					.findViewById(R.id.llAirData1);
			holder.airData2Layout = (LinearLayout) convertView
					.findViewById(R.id.llAirData2);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tvContent);
			holder.locationText = (TextView) convertView
					.findViewById(R.id.tvLocation);

			holder.addressLayout = (RelativeLayout) convertView
					.findViewById(R.id.rlAddress);
			holder.streetText = (TextView) convertView
					.findViewById(R.id.tvLocationStreet);
			holder.locationButton = (TextView) convertView
					.findViewById(R.id.tvLocationBtn);
			holder.causeText = (TextView) convertView
					.findViewById(R.id.tvWuranType);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.tvEventType);
			// 媒体
			holder.mediaGrid = (NoScrollGridView) convertView
					.findViewById(R.id.noScrollGridView);
			holder.stationText = (TextView) convertView
					.findViewById(R.id.tvZhandian);
			TextView directionText = (TextView) convertView
					.findViewById(R.id.tvFangxiang);
			holder.pm25Text = (TextView) convertView.findViewById(R.id.tvPM25);
			holder.pm10Text = (TextView) convertView.findViewById(R.id.tvPM10);
			holder.so2Text = (TextView) convertView.findViewById(R.id.tvSO2);
			holder.no2Text = (TextView) convertView.findViewById(R.id.tvNO2);
			holder.coText = (TextView) convertView.findViewById(R.id.tvCO);
			holder.o3Text = (TextView) convertView.findViewById(R.id.tvO3);
			holder.tempText = (TextView) convertView
					.findViewById(R.id.tvWendu);
			holder.humidityText = (TextView) convertView
					.findViewById(R.id.tvShidu);
			holder.windText = (TextView) convertView
					.findViewById(R.id.tvFengxiang);
			// The holder is attached only when the row is first inflated. The else branch depends
			// on every recycled row having come through here.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 满足条件时隐藏污染源及空气监测布局
		if (UserSession.getUserType().equals("1")
				|| !TextUtils.isEmpty(UserSession.getUserCode())) {
			// The condition reads only the session (user type "1" or a non-empty user code), so it
			// is the same for every row. Nothing in this method makes these four layouts visible
			// again.
			holder.pollutionLayout.setVisibility(View.GONE);
			holder.nearLayout.setVisibility(View.GONE);
			holder.airData1Layout.setVisibility(View.GONE);
			holder.airData2Layout.setVisibility(View.GONE);
		}
		// 绑定数据
		holder.titleText.setText(entity.getEventTitle());
		// 根据事件等级设置标题颜色
		if (entity.getEventLevel() == 0) {
			// Level 0 colours the title black and level 1 colours it red. Any other level sets no
			// colour, so a recycled row keeps the colour of the record it showed before.
			CommonHelper.setTextColorFromActivity(activity,
					com.rk.android.hkvideo.R.color.text_black, holder.titleText);
		} else if (entity.getEventLevel() == 1) {
			CommonHelper.setTextColorFromActivity(activity,
					com.rk.android.hkvideo.R.color.red, holder.titleText);
		}
		// 是否核验处理
		/*
		 * * 核验状态 未检查 default = 0; 核验合格 default = 1; 核验不合格 default = 2;
		 */
		if (!TextUtils.isEmpty(entity.getCheckStatus())) {
			// The status must be numeric text, since parseInt is applied to it. A value outside 0
			// to 2 matches no case and leaves the icon as the recycled row had it.
			switch (Integer.parseInt(entity.getCheckStatus())) {
			case 0: // 未检查
				holder.checkIcon.setVisibility(View.GONE);
				break;
			case 1: // 合格
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setImageResource(R.drawable.hege);
				break;
			case 2: // 不合格
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setImageResource(R.drawable.no_hege);
				break;
			}
		} else
			holder.checkIcon.setVisibility(View.GONE);
		// The occurrence time is shown as the string the record holds, without formatting.
		holder.timeText.setText(entity.getEventOccurrenceTime());
		// 描述
		holder.contentText.setText(entity.getEventDesc());
		// 设置状态
		AppUtils2.setStatusTextColor(holder.typeText, entity.getEventStatus());

		// The location is shown only when the site and both coordinates exist. Longitude comes
		// first: longitude 116.4 and latitude 39.9 show "116.4,39.9".
		if (entity.getBaMapSite() != null
				&& entity.getBaMapSite().getSiteLat() != null
				&& entity.getBaMapSite().getSiteLong() != null) {
			holder.locationText.setVisibility(View.VISIBLE);
			holder.locationText.setText(entity.getBaMapSite().getSiteLong()
					+ "," + entity.getBaMapSite().getSiteLat());
			holder.locationButton.setVisibility(View.GONE);
			holder.locationButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("Latitude", entity.getBaMapSite().getSiteLat());
					intent.putExtra("Longitude", entity.getBaMapSite().getSiteLong());
					activity.startActivity(intent);
					activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
							com.rk.android.hkvideo.R.anim.no_move);
				}
			});
			// 定位视频显示
			holder.videoIcon.setVisibility(View.VISIBLE);
			// The camera screen receives the coordinates as strings, with longitude under "X" and
			// latitude under "Y". The ""+ prefix turns each value into its string form.
			holder.videoIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,
							CameraVideoActivity.class);
					intent.putExtra("X",""+ entity.getBaMapSite().getSiteLong());
					intent.putExtra("Y",""+ entity.getBaMapSite().getSiteLat());
					activity.startActivity(intent);
					activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
							com.rk.android.hkvideo.R.anim.no_move);
				}
			});

		} else {
			holder.locationButton.setVisibility(View.GONE);
			holder.locationText.setVisibility(View.GONE);
			holder.videoIcon.setVisibility(View.GONE);
		}

		// An empty or missing address hides the whole address block rather than showing a blank
		// street line.
		if (!TextUtils.isEmpty(entity.getEventOccurrenceAddress())) {
			holder.addressLayout.setVisibility(View.VISIBLE);
			holder.streetText.setText(entity.getEventOccurrenceAddress());
		} else {
			holder.addressLayout.setVisibility(View.GONE);
		}

		holder.causeText.setText(entity.getEventCauses());

		// Station text is cleared first. If the station has no distance, the row shows no station
		// name at all.
		if (entity.getStationData() != null) {
			// 如果没有距离信息,就不显示
			holder.stationText.setText("");
			if (entity.getStationData().getDistance() != null) { // 距离
				// A distance below 0.01 is shown as 0. For example, "0.005" gives "Name(0km)" and
				// "1.2" gives "Name(1.2km)". The distance must parse as a float.
				if (Float.parseFloat(entity.getStationData().getDistance()) < 0.01) {
					// 站点(0km)
					holder.stationText.setText(entity.getStationData()
							.getStationName()
							+ "(0km)");
				} else {
					holder.stationText.setText(entity.getStationData()
							.getStationName()
							+ "("
							+ entity.getStationData().getDistance()
							+ "km)");
				}

			}
			// 设置监测值
			bindSignal(holder.pm25Text, "a34004", entity
					.getStationData().getSignalList(), true);
			// Each call writes the value for one signal code into its field. true for the six
			// pollutant fields also sets a level background. false for temperature and humidity
			// appends the unit and leaves the background unchanged.
			bindSignal(holder.pm10Text, "a34002", entity
					.getStationData().getSignalList(), true);
			bindSignal(holder.so2Text, "a21026", entity
					.getStationData().getSignalList(), true);
			bindSignal(holder.no2Text, "a21004", entity
					.getStationData().getSignalList(), true);
			bindSignal(holder.coText, "a21005", entity
					.getStationData().getSignalList(), true);
			bindSignal(holder.o3Text, "a05024", entity
					.getStationData().getSignalList(), true);
			bindSignal(holder.tempText, "a01001", entity
					.getStationData().getSignalList(), false);
			bindSignal(holder.humidityText, "a01002", entity
					.getStationData().getSignalList(), false);
			// Clearing first keeps a recycled row from showing the old wind text when the new list
			// has neither wind code. The first loop sets the direction description and the second
			// appends the speed.
			holder.windText.setText("");
			for (int i = 0; i < entity.getStationData().getSignalList().size(); i++) {
				JcParam param = entity.getStationData().getSignalList().get(i);
				// 风向
				if (param.getCode().equals("a01008")) {
					if (!TextUtils.isEmpty(param.getValueDesc())) {
						holder.windText.setText("" + param.getValueDesc());
					}
					break;
				}
			}
			// Speed is appended to whatever direction text is there. For example, direction "NE"
			// with speed 2.5 and unit "m/s" gives "NE2.5m/s". A value string of "--" adds nothing.
			for (int i = 0; i < entity.getStationData().getSignalList().size(); i++) {
				JcParam param = entity.getStationData().getSignalList().get(i);
				if (param.getCode().equals("a01007")) {
					// 风速
					if (!"--".equals(param.getValueStr())) {
						holder.windText.setText(holder.windText.getText()
								.toString()
								+ param.getFloatValue()
								+ param.getUnit());
					}
					break;
				}
			}
		} else {
			// With no station data, the six pollutant fields get "--" and the level-1 background.
			// This is the same fallback bindSignal uses when a code is missing. The other fields
			// are cleared.
			holder.stationText.setText("");
			holder.pm25Text.setText("--");
			holder.pm25Text.setBackgroundResource(AppHelper
					.getMapDesIconByLevel(1));
			holder.pm10Text.setText("--");
			holder.pm10Text.setBackgroundResource(AppHelper
					.getMapDesIconByLevel(1));
			holder.so2Text.setText("--");
			holder.so2Text.setBackgroundResource(AppHelper
					.getMapDesIconByLevel(1));
			holder.no2Text.setText("--");
			holder.no2Text.setBackgroundResource(AppHelper
					.getMapDesIconByLevel(1));
			holder.coText.setText("--");
			holder.coText.setBackgroundResource(AppHelper
					.getMapDesIconByLevel(1));
			holder.o3Text.setText("--");
			holder.o3Text.setBackgroundResource(AppHelper
					.getMapDesIconByLevel(1));
			holder.tempText.setText("");
			holder.humidityText.setText("");
			holder.windText.setText("");
		}
		// 媒体部分
		final List<Report_media> mediaList = buildMediaList(entity);
		// The grid is shown only when at least one image, video or audio path exists.
		if (mediaList.size() > 0) {
			holder.mediaGrid.setVisibility(View.VISIBLE);
			// A new ReportMediaAdapter is made on every bind, so a recycled row never shows the
			// previous record's media.
			final ReportMediaAdapter mediaAdapter = new ReportMediaAdapter(
					activity);
			holder.mediaGrid.setAdapter(mediaAdapter);
			// buildMediaList runs again here and yields the same items as mediaList. The grid
			// reads its items from this copy, inside mediaAdapter.
			List<Report_media> list = buildMediaList(entity);
			mediaAdapter.getMediaList().clear();
			mediaAdapter.getMediaList().addAll(list);
			mediaAdapter.notifyDataSetChanged();
			holder.mediaGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Report_media media = mediaAdapter.getMediaList()
							.get(position);
					// Type 0 opens the image pager with every image in the record, in list order.
					// Videos and audio are excluded from the pager's list.
					if (media.getType() == 0) {
						ArrayList<String> urls = new ArrayList<String>();
						for (int i = 0; i < mediaList.size(); i++) {
							if (mediaList.get(i).getType() == 0) {
								urls.add(mediaList.get(i).getPath());
							}
						}
						Intent intent = new Intent();
						intent.setClass(activity, ImagePagerActivity.class);
						intent.putExtra("image_urls", urls);
						// set default click item
						for (int i = 0; i < urls.size(); i++) {
							// The start index is the position of the tapped image among the image
							// URLs only. For example, with images a and b plus one video, tapping
							// b gives index 1. The loop does not stop at the first match, so with
							// duplicate paths the last match wins.
							if (media.getPath().equals(urls.get(i))) {
								intent.putExtra("image_index", i);
							}
						}
						activity.startActivity(intent);
						activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
								com.rk.android.hkvideo.R.anim.no_move);
					} else if (media.getType() == 1) {
						// Type 1 items are opened as video and type 2 items as audio, both through
						// AppHelper using the item's path.
						AppHelper.openVideo(activity, media.getPath());
					} else if (media.getType() == 2) {
						AppHelper.openAudio(activity, media.getPath());
					}
				}
			});
		} else {
			holder.mediaGrid.setVisibility(View.GONE);
		}

		// End 媒体部分

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the row opens the detail screen. It passes the record under
				// "key_entity" and AppConstants.taskDetailsExtra under "key_entity_1".
				Intent intent = new Intent();
				intent.setClass(activity, TaskDetailsActivity.class);
				intent.putExtra("key_entity", entity);
				intent.putExtra("key_entity_1", AppConstants.taskDetailsExtra);
				activity.startActivity(intent);
				activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
						com.rk.android.hkvideo.R.anim.no_move);
			}
		});
		return convertView;
	}

	/**
	 * Finds the first parameter whose code equals the given code and shows its value string. With
	 * bg, the background icon comes from the parameter's level. Without bg, the text is the value
	 * string plus its unit. A missing code, or an empty or null list, gives "--" and, with bg, the
	 * level-1 icon.
	 */
	public final void bindSignal(TextView tv, String code,
			List<JcParam> signalList, boolean bg) {
		if (signalList != null && signalList.size() > 0) {
			for (int j = 0; j < signalList.size(); j++) {
				JcParam param = signalList.get(j);
				if (param.getCode().equals(code)) {
					tv.setText("" + param.getValueStr());
					if (bg) { // 是否需要背景图
						tv.setBackgroundResource(AppHelper
								.getMapDesIconByLevel(param.getLevel()));
					} else {
						tv.setText(param.getValueStr() + param.getUnit());
					}
					break;
				}
				// This runs after each parameter that does not match. If a later parameter
				// matches, its value overwrites the "--". If none match, "--" remains.
				tv.setText("--");
				if (bg) {
					tv.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
				}
			}
		} else {
			tv.setText("--");
			if (bg) {
				tv.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
			}
		}
	}

	/**
	 * Items are added as all images (type 0), then all videos (type 1), then all audio (type 2).
	 * The click handler and the grid rely on this type numbering.
	 */
	public final List<Report_media> buildMediaList(TaskDetails o) {
		List<Report_media> mediaList = new ArrayList<Report_media>();
		String eventImg = o.getEventImgPath();
		String eventVideo = o.getEventVideoPath();
		String eventAudio = o.getEventAudioPath();
		// A non-empty field is split on ";", so a single path without ";" adds one item.
		// Trailing empty parts are dropped by split, so "a.jpg;b.jpg;" gives two items.
		if (!eventImg.isEmpty()) {
			String[] imgs = eventImg.split(";");
			for (int i = 0; i < imgs.length; i++) {
				Report_media media = CommonHelper
						.newReportMediaType(0);
				// A part that contains "http:" is kept as its full path. Any other part goes to
				// CommonHelper.setMediaPath together with a builder made from the media server
				// base.
				if (imgs[i].contains("http:")) {
					media.setPath(imgs[i]);
				} else {
					CommonHelper.setMediaPath(
							CommonHelper.newBuilderSingle("http://www.media-server.example/"), imgs[i],
							media);
				}
				mediaList.add(media);
			}
		}
		// Video paths follow the same split and prefix rule as images, but the items are created
		// as type 1.
		if (!eventVideo.isEmpty()) {
			String[] videos = eventVideo.split(";");
			for (int i = 0; i < videos.length; i++) {
				Report_media media = CommonHelper
						.newReportMediaType(1);
				if (videos[i].contains("http:")) {
					media.setPath(videos[i]);
				} else {
					CommonHelper.setMediaPath(
							CommonHelper.newBuilderSingle("http://www.media-server.example/"), videos[i],
							media);
				}
				mediaList.add(media);
			}
		}
		// Audio paths follow the same rule again, with type 2 items added last.
		if (!eventAudio.isEmpty()) {
			String[] voices = eventAudio.split(";");
			for (int i = 0; i < voices.length; i++) {
				Report_media media = CommonHelper
						.newReportMediaType(2);
				if (voices[i].contains("http:")) {
					media.setPath(voices[i]);
				} else {
					CommonHelper.setMediaPath(
							CommonHelper.newBuilderSingle("http://www.media-server.example/"), voices[i],
							media);
				}
				mediaList.add(media);
			}
		}
		return mediaList;
	}

}
