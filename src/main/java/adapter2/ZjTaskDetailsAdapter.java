/*
 * Builds the rows of an event task list. Each row shows the title colored by level, a spot-check
 * badge, time, description, status, coordinates with a camera shortcut, address and pollution
 * cause. It also shows readings from the nearest monitoring station and a grid of attached images,
 * videos and audio clips. getView fills a cached TaskHolder, fills the station cells through
 * bindSignal and the media grid from buildMediaList. It then wires clicks that open an image
 * pager, video or audio playback, the camera view, or the task detail screen. setTasks refills the
 * list without notifying, and getView reads session flags that can hide the data sections.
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
import app.nav.AppUtils;
import app.nav.UserSession;
import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class ZjTaskDetailsAdapter extends BaseAdapter {

	public Activity activity;
	public List<TaskDetails> tasks;
	

	public ZjTaskDetailsAdapter(Activity activity,List<TaskDetails> tasks) {
		super();
		this.activity = activity;
		setTasks(tasks);
	}
	/**
	 * The argument must be non-null. Contents are replaced in place, and the caller must call
	 * notifyDataSetChanged.
	 */
	public void setTasks(List<TaskDetails> tasks){
		if (this.tasks == null) {
			this.tasks = new ArrayList<TaskDetails>();
		} 
		this.tasks.clear();
		this.tasks.addAll(tasks);
	}
	

	@Override
	public int getCount() {
		if (tasks == null) {
			return 0;
		} else {
			return tasks.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return tasks == null ? null : tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null element at the position yields a null row view. An out-of-range position throws.
		final TaskDetails task = tasks == null ? null : tasks.get(position);
		if (task == null) {
			return null;
		} else {
			TaskHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.chuli_task_item_new, null);
				holder = new TaskHolder();
				holder.ivChoucha= (ImageView)convertView.findViewById(R.id.ivChoucha);
				ImageView twoLevelIV = (ImageView)convertView.findViewById(R.id.ivAvatar);
				holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
				
				
				holder.tvTime = (TextView)convertView.findViewById(R.id.tvTime);
				holder.ivVideo = (ImageView)convertView.findViewById(R.id.ivVideo);
				holder.pollutionLinear = (LinearLayout)convertView.findViewById(R.id.pollutionLinear);
				holder.nearLinear = (LinearLayout)convertView.findViewById(R.id.nearLinear);
				
				holder.llAirData1 = (LinearLayout)convertView.findViewById(R.id.llAirData1);
				holder.llAirData2 = (LinearLayout)convertView.findViewById(R.id.llAirData2);
				holder.tvContent = (TextView)convertView.findViewById(R.id.tvContent);
				holder.tvLocation = (TextView)convertView.findViewById(R.id.tvLocation);
				
				holder.rlAddress = (RelativeLayout)convertView.findViewById(R.id.rlAddress);
				holder.tvLocationStreet  = (TextView)convertView.findViewById(R.id.tvLocationStreet);
				holder.tvLocationBtn = (TextView)convertView.findViewById(R.id.tvLocationBtn);
				holder.tvWuranType = (TextView)convertView.findViewById(R.id.tvWuranType);
				holder.tvEventType  = (TextView)convertView.findViewById(R.id.tvEventType);
				holder.gridView = (NoScrollGridView)convertView.findViewById(R.id.noScrollGridView);
				
				holder.tvZhandian = (TextView)convertView.findViewById(R.id.tvZhandian);
				TextView tvFangxiang = (TextView)convertView.findViewById(R.id.tvFangxiang);
				holder.tvPM25 = (TextView)convertView.findViewById(R.id.tvPM25);
				holder.tvPM10 = (TextView)convertView.findViewById(R.id.tvPM10);
				holder.tvSO2 = (TextView)convertView.findViewById(R.id.tvSO2);
				holder.tvNO2 = (TextView)convertView.findViewById(R.id.tvNO2);
				holder.tvCO = (TextView)convertView.findViewById(R.id.tvCO);
				holder.tvO3 = (TextView)convertView.findViewById(R.id.tvO3);
				holder.tvWendu = (TextView)convertView.findViewById(R.id.tvWendu);
				holder.tvShidu = (TextView)convertView.findViewById(R.id.tvShidu);
				holder.tvFengxiang = (TextView)convertView.findViewById(R.id.tvFengxiang);
				
				
				
				convertView.setTag(holder);
			}else {
				holder = (TaskHolder) convertView.getTag();
			}
			// These four sections are only ever hidden here. Their visible state comes from the
			// inflated layout, so a row hidden once stays hidden when recycled.
			if(UserSession.getDataHiddenFlag().equals("1")  || !TextUtils.isEmpty(UserSession.getDataHiddenTag())){
				holder.pollutionLinear.setVisibility(View.GONE);
				holder.nearLinear.setVisibility(View.GONE);
				holder.llAirData1.setVisibility(View.GONE);
				holder.llAirData2.setVisibility(View.GONE);
				
			}
			holder.tvName.setText(task.getEventTitle());
			
			// Level 0 gives black and level 1 gives red. Any other level leaves the color the row
			// already had.
			if (task.getEventLevel() == 0) {
				CommonHelper.setTextColorFromActivity(activity,com.rk.android.hkvideo.R.color.text_black, holder.tvName);
			} else if (task.getEventLevel()==1) {
				CommonHelper.setTextColorFromActivity(activity,com.rk.android.hkvideo.R.color.red, holder.tvName);
			}
			// The status string must be numeric, or parseInt throws out of getView. 0 hides the
			// badge, 1 and 2 show one of two images, and any other number leaves the badge as it
			// was.
			if(!TextUtils.isEmpty(task.getCheckStatus())){
				int checkStatus=Integer.parseInt(task.getCheckStatus());
				switch (checkStatus) {
				case 0:
					holder.ivChoucha.setVisibility(View.GONE);
					break;
				case 1:
					// 抽查通过
					holder.ivChoucha.setVisibility(View.VISIBLE);
					holder.ivChoucha.setImageResource(R.drawable.hege);

					break;
				case 2:
					// 抽查不通过
					holder.ivChoucha.setVisibility(View.VISIBLE);
					holder.ivChoucha.setImageResource(R.drawable.no_hege);
					break;
				}
			}else{
				holder.ivChoucha.setVisibility(View.GONE);
			}
		
			holder.tvTime.setText(task.getEventOccurrenceTime());
			holder.tvContent.setText(task.getEventDesc());
			
			// 设置状态
			AppUtils.setStatusTextColor(holder.tvEventType,task.getEventStatus());
			// The row shows coordinates and the camera icon only when the site and both of its
			// coordinates are present. For example, longitude 120.5 and latitude 36.1 display as
			// "120.5,36.1".
			if(task.getBaMapSite()!=null){
				if(task.getBaMapSite().getSiteLat()!=null && task.getBaMapSite().getSiteLong()!=null){
					holder.tvLocation.setVisibility(View.VISIBLE);
					holder.tvLocation.setText(task.getBaMapSite().getSiteLong()+","+task.getBaMapSite().getSiteLat());
					holder.tvLocationBtn.setVisibility(View.GONE);
					holder.tvLocationBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent=new Intent();
							intent.putExtra("Latitude", task.getBaMapSite().getSiteLat());
							intent.putExtra("Longitude", task.getBaMapSite().getSiteLong());
							activity.startActivity(intent);
						
							activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
						}
					});
					
					// Opens the camera screen with the longitude as X and the latitude as Y, both
					// turned into strings by concatenation.
					holder.ivVideo.setVisibility(View.VISIBLE);
					holder.ivVideo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent=new Intent(activity,CameraVideoActivity.class);
							intent.putExtra("X", task.getBaMapSite().getSiteLong() + "");
							intent.putExtra("Y", task.getBaMapSite().getSiteLat() + "");
							activity.startActivity(intent);
							
							activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
						}
					});
				}else{
					holder.tvLocationBtn.setVisibility(View.GONE);
					holder.tvLocation.setVisibility(View.GONE);
					holder.ivVideo.setVisibility(View.GONE);
				}
			}else{
				holder.tvLocationBtn.setVisibility(View.GONE);
				holder.tvLocation.setVisibility(View.GONE);
				holder.ivVideo.setVisibility(View.GONE);
			}
			
			
			// The address row is hidden when the address is null or empty, so recycled rows do not
			// keep a stale address.
			if(!TextUtils.isEmpty(task.getEventOccurrenceAddress())){
				holder.rlAddress.setVisibility(View.VISIBLE);
				holder.tvLocationStreet.setText(task.getEventOccurrenceAddress());
			}else{
				holder.rlAddress.setVisibility(View.GONE);
			}
			holder.tvWuranType.setText(task.getEventCauses());
			if(task.getStationData()!=null){
				if(task.getStationData().getDistance()!=null){
					// The distance string must parse as a float, or getView throws. For example,
					// "0.004" shows as "Name(0km)" and "1.25" shows as "Name(1.25km)".
					if(Float.parseFloat(task.getStationData().getDistance())<0.01){
						holder.tvZhandian.setText(task.getStationData().getStationName() + "(0km" + ")");;
					}else{
						holder.tvZhandian.setText(task.getStationData().getStationName() + "(" +task.getStationData().getDistance() + "km" + ")");;
					}
				}else{
					holder.tvZhandian.setText("");
				}
				
				
				// Each code string is paired with its own cell. true colors the cell's background
				// by the reading's level, and false appends the unit instead.
				bindSignal(holder.tvPM25,"a34004",task.getStationData().getSignalList(),true);
				bindSignal(holder.tvPM10,"a34002",task.getStationData().getSignalList(),true);
				bindSignal(holder.tvSO2,"a21026",task.getStationData().getSignalList(),true);
				bindSignal(holder.tvNO2,"a21004",task.getStationData().getSignalList(),true);
				bindSignal(holder.tvCO,"a21005",task.getStationData().getSignalList(),true);
				bindSignal(holder.tvO3,"a05024",task.getStationData().getSignalList(),true);
				bindSignal(holder.tvWendu,"a01001",task.getStationData().getSignalList(),false);
				bindSignal(holder.tvShidu,"a01002",task.getStationData().getSignalList(),false);
				
				// Cleared first because the next two passes only set or append text, and a
				// recycled row would otherwise keep its old text. The first pass takes the a01008
				// description if it is non-empty. The second appends the a01007 float value and
				// unit unless its valueStr is "--". For example, description "X", value 3.2 and
				// unit "u" give "X3.2u".
				holder.tvFengxiang.setText("");
				for (int i = 0; i < task.getStationData().getSignalList().size(); i++) {
					JcParam param=task.getStationData().getSignalList().get(i);
					if(param.getCode().equals("a01008")){
						if (!TextUtils.isEmpty(param.getValueDesc())) {
							holder.tvFengxiang.setText(""+param.getValueDesc());
						}
						break;
					}
				}
				
				for (int i = 0; i < task.getStationData().getSignalList().size(); i++) {
					JcParam param=task.getStationData().getSignalList().get(i);
					if(param.getCode().equals("a01007")){
						if(!"--".equals(param.getValueStr())){
							holder.tvFengxiang.setText(holder.tvFengxiang.getText().toString()+param.getFloatValue()+param.getUnit());
						}
						break;
					}
				}
				
			}else{
				// Without station data, every reading cell falls back to "--". The background
				// cells get the level-1 background, as bindSignal does when given null.
				holder.tvZhandian.setText("");
				holder.tvPM25.setText("--");
				holder.tvPM25.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
				
				holder.tvPM10.setText("--");
				holder.tvPM10.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
				bindSignal(holder.tvSO2,"a21026",null,true);
				bindSignal(holder.tvNO2,"a21004",null,true);
				bindSignal(holder.tvCO,"a21005",null,true);
				bindSignal(holder.tvO3,"a05024",null,true);
				holder.tvWendu.setText("");
				holder.tvShidu.setText("");
				holder.tvFengxiang.setText("");
			}
			
			// An empty list hides the grid. Otherwise each bind gives the grid a fresh media
			// adapter, so a recycled row never shows the previous task's media.
			final List<Report_media> mediaList = buildMediaList(task);
			if(mediaList.size() > 0){
				holder.gridView.setVisibility(View.VISIBLE);
				final ReportMediaAdapter adapter = new ReportMediaAdapter(activity);
				holder.gridView.setAdapter(adapter);
				
				List<Report_media> medias = buildMediaList(task);
				adapter.mediaList.clear();
				adapter.mediaList.addAll(medias);
				adapter.notifyDataSetChanged();
				
				holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// For an image, the pager receives every image path in list order and the
						// index of the tapped one. With media [image a, video v, image b], tapping
						// b sends [a, b] and index 1. The index loop does not break, so with
						// duplicate paths the last match wins.
						Report_media rM = adapter.mediaList.get(position);
						if(rM.getType() == 0){
							List<String> images = new ArrayList<>();
							for (int i = 0; i < mediaList.size(); i++) {
								if(mediaList.get(i).getType() == 0){
									images.add(mediaList.get(i).getPath());
								}
							}
							Intent i = new Intent();
							i.setClass(activity, ImagePagerActivity.class);
							i.putExtra("image_urls", (ArrayList)images);
							for (int j = 0; j < images.size(); j++) {
								if(rM.getPath().equals(images.get(j))){
									i.putExtra("image_index", j);
								}
							}
							
							activity.startActivity(i);
							activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
						}else if(rM.getType() == 1){
							AppHelper.openVideo(activity, rM.getPath());
						}else if(rM.getType() == 2){
							AppHelper.openAudio(activity, rM.getPath());
						}
					}
				});
			}else{
				holder.gridView.setVisibility(View.GONE);
			}
			
			// The whole row opens the detail screen with the task itself as the extra, so
			// TaskDetails must be storable in an Intent.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(activity, TaskDetailsActivity.class);
					intent.putExtra("key_entity", task);
					intent.putExtra("key_entity_1", AppConstants.detailsEntityExtra);
					activity.startActivity(intent);
					
					activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
				}
			});
		}
		return convertView;
	}

	/**
	 * Scans the list in order. Each non-matching entry before the match writes "--", and the match
	 * overwrites it and stops the scan, so the text ends as the first match's value or "--" when
	 * none matches. For example, with [a21004, a34004] and key a34004, the text goes "--" and then
	 * the a34004 value. When isBackgroud is false the text becomes valueStr plus unit, so "25" and
	 * "u" give "25u".
	 */
	public final void bindSignal(TextView textView,String signalKey,List<JcParam> signals,boolean isBackgroud){
		if(signals !=null && signals.size() > 0){
			for (int i = 0; i < signals.size(); i++) {
				JcParam param = signals.get(i);
				if(param.getCode().equals(signalKey)){
					textView.setText("" + param.getValueStr());
					if(isBackgroud){
						textView.setBackgroundResource(AppHelper.getMapDesIconByLevel(param.getLevel()));
					}else{
						textView.setText(param.getValueStr() + param.getUnit());
					}
					break;
				}else{
					textView.setText("--");
					if(isBackgroud){
						textView.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
					}
				}
			}
		}else{
			textView.setText("--");
			if(isBackgroud){
				textView.setBackgroundResource(AppHelper.getMapDesIconByLevel(1));
			}
		}
	}
	//create medialist
	public final List<Report_media> buildMediaList(TaskDetails task){
		// Entries come in a fixed order: images (type 0), then videos (type 1), then audio (type
		// 2). Each path string is split on ";", so "x.jpg;y.jpg" gives two image entries, and a
		// trailing ";" adds nothing because split drops trailing empty strings. A piece containing
		// "http:" is kept as given. Any other piece is joined to a fixed base address by
		// CommonHelper. All three path getters must return non-null strings, or isEmpty throws.
		List<Report_media> mediaList = new ArrayList<Report_media>();
		String img = task.getEventImgPath();
		String video = task.getEventVideoPath();
		String audio = task.getEventAudioPath();
		if(!img.isEmpty()){
			String [] imgs = img.split(";");
			for (int i = 0; i < imgs.length; i++) {
				Report_media report_media = CommonHelper.newReportMediaType(0);
				if (imgs[i].contains("http:")) {
					report_media.setPath(imgs[i]);
				}else {
					StringBuilder stringBuilder = CommonHelper.newBuilderSingle("http://www.files.example/");
					CommonHelper.setMediaPath(stringBuilder,imgs[i], report_media);
				}
				mediaList.add(report_media);
			}
		}
		if(!video.isEmpty()){
			String [] videos = video.split(";");
			for (int i = 0; i < videos.length; i++) {
				Report_media report_media = CommonHelper.newReportMediaType(1);
				if (videos[i].contains("http:")) {
					report_media.setPath(videos[i]);
				}else {
					StringBuilder stringBuilder = CommonHelper.newBuilderSingle("http://www.files.example/");
					CommonHelper.setMediaPath(stringBuilder,videos[i], report_media);
				}
				mediaList.add(report_media);
			}
		}
		if(!audio.isEmpty()){
			String [] audios = audio.split(";");
			for (int i = 0; i < audios.length; i++) {
				Report_media report_media = CommonHelper.newReportMediaType(2);
				if (audios[i].contains("http:")) {
					report_media.setPath(audios[i]);
				}else {
					StringBuilder stringBuilder = CommonHelper.newBuilderSingle("http://www.files.example/");
					CommonHelper.setMediaPath(stringBuilder,audios[i], report_media);
				}
				mediaList.add(report_media);
			}
		}
		
		return mediaList;
	}

	/**
	 * Holds the views looked up once when a row is inflated. getView rebinds all of them on each
	 * call, except the four data sections, which it only hides.
	 */
	public static class TaskHolder {
		
		public ImageView ivChoucha;//hege
		public TextView tvName;//name
		public ImageView ivVideo;//location_video
		public TextView tvTime;//time
		public TextView tvContent;//content
		public TextView tvLocation;//location
		public NoScrollGridView gridView;
		
		public RelativeLayout rlAddress;
		public TextView tvLocationStreet;//location_content
		public TextView tvLocationBtn;//location_map
		
		public TextView tvWuranType;//type
		public TextView tvEventType;//status
		
		public TextView tvZhandian;//zhandian
		public TextView tvPM25;//pm25
		public TextView tvPM10;//pm10
		public TextView tvSO2;//so2
		public TextView tvNO2;//no2
		public TextView tvCO;//co
		public TextView tvO3;//o3
		public TextView tvWendu;//wendu
		public TextView tvShidu;//shidu
		public TextView tvFengxiang;//fengxiang
		public LinearLayout pollutionLinear;
		public LinearLayout nearLinear;
		public LinearLayout llAirData1;
		public LinearLayout llAirData2;
		
		
	}
	
}
