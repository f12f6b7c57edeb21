/*
 * Feeds a list view with discovery-life records, one recycled row per record. Each bind sets the
 * title, description and logo and, when showType is set, a coloured type label. The content area
 * and the type label each open a detail screen that receives the record as a Serializable under
 * "entity_key". A day header appears only on the first record rendered for each day: getView
 * stores that day in shownDates and the record's id in shownIds. setLives does not call
 * notifyDataSetChanged, so the list view shows new data only after the caller does so.
 */
package adapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.ecological.DisLifeTypeActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ShowDisLifeActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.DiscoveryLife;
import com.rk.android.library.entity.LifeTime;

import app.util4.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现生活适配器
 *
 */
public class DiscoveryLifeAdapter extends BaseAdapter {

	public Activity activity;// 上下文
	/**
	 * Rows are read from this list. setLives refills it in place, so when the constructor was
	 * given a list, that caller's list is the one cleared and refilled.
	 */
	public List<DiscoveryLife> lives;// 列表数据
	/**
	 * Keys are the day text followed by the month text. Entries are added as rows render and cleared
	 * by setLives unless it only appends, so the first record rendered for a day keeps that day's
	 * header until new data is set.
	 */
	public List<String> shownDates ;// 已显示的日期
	/**
	 * Holds the ids of records that carry a day header; a row shows its date only if its record id
	 * is in here.
	 */
	public List<String> shownIds ;// 每日第一条记录的id
	public boolean showType;

	public DiscoveryLifeAdapter(Activity activity, List<DiscoveryLife> lives, boolean showType) {
		this.activity = activity;
		this.lives = lives;
		this.showType = showType;
		shownDates = new ArrayList<String>();
		shownIds = new ArrayList<String>();
	}

	/**
	 * Precondition: lives must be non-null, since its size is read and it is added in full.
	 * Example: with old data [A, B], new data [A, B, C, D] passes the prefix test and the claimed
	 * headers stay. New data [C, D] has the same size but a different prefix, so both claim lists
	 * are cleared.
	 */
	public void setLives(List<DiscoveryLife> lives) {
		// Claims stay when the new data only appends to the old, as on loading more.
		if (this.lives == null || lives.size() < this.lives.size() || !lives.subList(0, this.lives.size()).equals(this.lives)) {
			shownDates.clear();
			shownIds.clear();
		}
		if (this.lives == null) {
			this.lives = new ArrayList<DiscoveryLife>();
		}
		this.lives.clear();
		this.lives.addAll(lives);
	}

	@Override
	public int getCount() {
		return lives == null ? 0 : lives.size();
	}

	@Override
	public Object getItem(int position) {
		return lives == null ? null : lives.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A null record yields a null view instead of a row.
		final DiscoveryLife life = lives == null ? null : lives.get(position);
		if (life == null) {
			return null;
		}
		DiscoveryLifeHolder holder;
		// Only a freshly inflated row looks up its child views; a recycled row reuses the holder
		// in its tag, so each field below is set again for every record.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.discover_life_item, null);
			holder = new DiscoveryLifeHolder();
			holder.timeDay = (TextView) view.findViewById(R.id.tvTime1);
			holder.timeMonth = (TextView) view.findViewById(R.id.tvTime2);
			holder.typeName = (TextView) view.findViewById(R.id.tvTypeName);
			holder.title = (TextView) view.findViewById(com.rk.android.hkvideo.R.id.tvTitle);
			holder.description = (TextView) view.findViewById(com.rk.android.hkvideo.R.id.tvDescription);
			holder.logo = (ImageView) view.findViewById(R.id.ivLogo);
			holder.typeView = view.findViewById(R.id.typeView);
			holder.typeLayout = (RelativeLayout) view.findViewById(R.id.rlType);
			holder.content = (LinearLayout) view.findViewById(com.rk.android.hkvideo.R.id.llContent);
			view.setTag(holder);
		} else {
			holder = (DiscoveryLifeHolder) view.getTag();
		}
		// Example: records r1 and r2 share a day and render in that order. r1 adds the day key and
		// its own id. r2 finds the key already present, adds nothing, and so its day and month are
		// hidden.
		LifeTime lt = DateUtils.toLifeTime(life.getTime());
		if(!shownDates.contains(lt.getDay()+lt.getMonth())){//displayed_date_list不包含当前日期
			shownDates.add(lt.getDay()+lt.getMonth());//displayed_date_list中添加当前日期
			shownIds.add(life.getId());//显示当日第一条记录的id
		}
		if(shownIds.contains(life.getId())){//displayed_date包含当前记录的id
			holder.timeDay.setVisibility(View.VISIBLE);
			holder.timeMonth.setVisibility(View.VISIBLE);
			holder.timeDay.setText(lt.getDay());
			holder.timeMonth.setText(lt.getMonth());
		}else{
			holder.timeDay.setVisibility(View.GONE);
			holder.timeMonth.setVisibility(View.GONE);
		}
		// Rows are recycled, so the else branch hides the label and drops its listener; otherwise
		// a row reused from a typed record would keep them.
		if(showType){
			holder.typeView.setVisibility(View.VISIBLE);
			holder.typeLayout.setVisibility(View.VISIBLE);
			holder.typeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(activity, DisLifeTypeActivity.class);
					// With these flags, an instance of the target already in the task is brought
					// forward with the activities above it cleared, instead of a new one being
					// stacked.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle b = new Bundle(); // 传递数据到别一个Activity
					b.putSerializable("entity_key", life);
					intent.putExtras(b);
					activity.startActivity(intent);
					activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
							com.rk.android.hkvideo.R.anim.no_move);
				}
			});
			// Type colours 1 to 5 pick the matching colour resource; any other value, such as 0,
			// falls back to the first colour.
			if(life.getTypeColor()==1){
				holder.typeName.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.life_type_color1));
				
			}else if(life.getTypeColor()==2){
				holder.typeName.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.life_type_color2));
			}else if(life.getTypeColor()==3){
				holder.typeName.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.life_type_color3));
			}else if(life.getTypeColor()==4){
				holder.typeName.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.life_type_color4));
			}else if(life.getTypeColor()==5){
				holder.typeName.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.life_type_color5));
			}else{
				holder.typeName.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.life_type_color1));
			}
			holder.typeName.setText(life.getTypeName());
		}else{
			holder.typeView.setVisibility(View.GONE);
			holder.typeLayout.setVisibility(View.GONE);
			holder.typeLayout.setOnClickListener(null);
		}
		holder.title.setText(life.getTitle());
		holder.description.setText(life.getDescription());
		// Without an application instance the image load is skipped, and the logo keeps whatever
		// the view already showed.
		if (BaseApplication.instance != null) {
			ImageLoader.getInstance().displayImage(life.getLogoUrl(),
					holder.logo,
					BaseApplication.instance.getDefaultOptions(),
					BaseApplication.instance.getFadeInListener());
		}
		// A new listener is attached on every bind, so the captured record is always the one now
		// shown in the recycled row.
		holder.content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, ShowDisLifeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle bundle = new Bundle(); // 传递数据到别一个Activity
				bundle.putSerializable("entity_key", life);
				intent.putExtras(bundle);
				activity.startActivity(intent);
				activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
									com.rk.android.hkvideo.R.anim.no_move);
			}
		});
		// Clears any row-level listener, so taps are handled only by the content area and the type
		// label.
		view.setOnClickListener(null);
		return view;
	}

	/**
	 * Caches the row's child views in the view tag so that recycled rows skip the findViewById
	 * lookups.
	 */
	public static class DiscoveryLifeHolder {
		public TextView timeDay; // 时间 (天)
		public TextView timeMonth; // 时间(年月)
		public TextView typeName;
		public TextView title;// 标题
		public TextView description;// 描述
		public ImageView logo;// 图标
		public View typeView;
		public RelativeLayout typeLayout;
		public LinearLayout content;
	}
}
