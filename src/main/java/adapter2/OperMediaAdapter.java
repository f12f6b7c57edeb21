/*
 * Shows a grid of operation media items (images, videos and audio) and opens the matching viewer
 * when a cell is tapped. The owning activity supplies rows through addData, which appends to the
 * shared medias list and refreshes the grid. getView binds each cell through a reused MediaHolder
 * and picks the thumbnail and badge by the item's type code. Relative file paths are turned into
 * full URLs by prefixing the media server base URL, both for thumbnails and for viewer intents;
 * paths that already contain "http" are used as they are.
 */
package adapter2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.OperMedia;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.library.BaseApplication;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class OperMediaAdapter extends BaseAdapter {
	/**
	 * Starts empty and only grows through addData; the click handler reads the whole list to build
	 * the image gallery.
	 */
	public List<OperMedia> medias;
	/**
	 * Used for inflation and resources, and to start the viewer activities with a slide-in
	 * transition.
	 */
	public Activity activity;

	
	public OperMediaAdapter(Activity activity){
		medias = new ArrayList<OperMedia>();
		this.activity = activity;
	
	}
	
	
	@Override
	public int getCount() {
		if(medias==null||medias.size()==0) return 0;
		else return medias.size();
	}

	@Override
	public Object getItem(int position) {
		return medias.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MediaHolder h;
		View view;
		// Inflates and sizes a cell only when no recycled view is offered; recycled views keep
		// their size and get their holder back from the tag.
		if(convertView==null){
			h = new MediaHolder();
			view= LayoutInflater.from(activity).inflate(R.layout.report_item, parent, false);
			h.thumb= (ImageView)view.findViewById(R.id.iv_report);
			h.icon = (ImageView)view.findViewById(R.id.iv_icon);
			// Three square thumbnails per row after 170 dp of margins, e.g. on a 1080 px screen
			// where 170 dp is 510 px, each side is (1080 - 510) / 3 = 190 px.
			int width = (AppUtils2.getScreenWidth(activity)-AppUtils2.dpToPx(activity, 170))/3;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
			h.thumb.setLayoutParams(params);
			
			view.setTag(h);
		}else{
			h = (MediaHolder)convertView.getTag();
			view=convertView;
		}
		final OperMedia media = medias.get(position);
		// The image, video and audio branches each set the badge visibility, because a recycled
		// cell may still show the state of another item type.
		if(media.getType().equals("1")){  //图片
			h.icon.setVisibility(View.GONE);
			if(media.getFilePath().contains("http")){
				// Remote images load with the application's no-disk-cache options and fade-in
				// listener.
				ImageLoader.getInstance().displayImage(media.getFilePath(), h.thumb,BaseApplication.instance.getNoDiskOptions(),BaseApplication.instance.getFadeInListener());
			}else{
				ImageLoader.getInstance().displayImage(CommonHelper.newBuilderSingle("http://www.media-server.example/").append(media.getFilePath()).toString(), h.thumb,BaseApplication.instance.getNoDiskOptions(),BaseApplication.instance.getFadeInListener());
			}
		}else if(media.getType().equals("2")){ //视频
			h.icon.setVisibility(View.VISIBLE);
			h.thumb.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.sound_bg));
			h.icon.setBackgroundResource(com.rk.android.hkvideo.R.drawable.icon_video);
			if(media.getFilePath().contains("http")){
				// The video thumbnail is loaded asynchronously from the video URL, with the badge
				// view passed along.
				AppUtils2.loadImagesAsync(media.getFilePath(), h.thumb, h.icon);
			}else{
				AppUtils2.loadImagesAsync(CommonHelper.newBuilderSingle("http://www.media-server.example/").append(media.getFilePath()).toString(), h.thumb, h.icon);
			}
		}else if(media.getType().equals("3")){ //音频
			h.icon.setVisibility(View.VISIBLE);
			h.thumb.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.sound_bg));
			h.icon.setBackgroundResource(R.drawable.icon_sound);
			// Cancelling the pending load stops an earlier image request for this recycled view
			// from later filling the cleared audio cell.
			ImageLoader.getInstance().cancelDisplayTask(h.thumb);
			h.thumb.setImageDrawable(null);
		}else if(media.getType().equals("4")){
			
		}
		// A new listener is set on each bind so it captures the media at this position, not the
		// item the recycled view last showed.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(media.getType().equals("1")){//图片
					// Collects the URLs of image items only, in list order, so the gallery pages
					// through every image and skips videos and audio.
					ArrayList<String> ls = new ArrayList();
					for(int j=0;j<medias.size();j++){
						if(medias.get(j).getType().equals("1")){
							if(medias.get(j).getFilePath().contains("http")){
								ls.add(medias.get(j).getFilePath());
							}else{
								ls.add(CommonHelper.newBuilderSingle("http://www.media-server.example/").append(medias.get(j).getFilePath()).toString());
							}
						}
					}
					Intent intent = new Intent();
					intent.setClass(activity, ImagePagerActivity.class);
					intent.putExtra("image_urls", ls);

					// Finds where the tapped image sits in the image-only list, e.g. with [video,
					// image A, image B], tapping B gives index 1. The loop does not stop at a
					// match, so with duplicate URLs the last one wins.
					int i = 0;
					
					//如果当前图片是点击的图片，则记录其索引
					for (i = 0; i < ls.size(); i++) {
						String ms = media.getFilePath();
						if(ms.contains("http")){
							if(ms.equals(ls.get(i))){
								intent.putExtra("image_index", i);
							}
						}else{
							if(CommonHelper.concatTwo("http://www.media-server.example/", ms).equals(ls.get(i))){
								intent.putExtra("image_index", i);
							}
						}
					}
					activity.startActivity(intent);
					activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
				}else if(media.getType().equals("2")){//视频
					if(media.getFilePath().contains("http")){
						AppHelper.openVideo(activity, media.getFilePath());
					}else{
						AppHelper.openVideo(activity, CommonHelper.newBuilderSingle("http://www.media-server.example/").append(media.getFilePath()).toString());
					}
				}else if(media.getType().equals("3")){//音频
					Intent intent = new Intent(activity,AudioActivity.class);
					intent.putExtra("type", "1");
					if(media.getFilePath().contains("http")){
						intent.putExtra("path", media.getFilePath());
					}else{
						intent.putExtra("path", CommonHelper.newBuilderSingle("http://www.media-server.example/").append(media.getFilePath()).toString());
					}
					activity.startActivity(intent);
					activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in, com.rk.android.hkvideo.R.anim.no_move);
				}else if(media.getType().equals("4")){
				}
			}
		});
		return view;
	}
	
	public class MediaHolder{
		public ImageView thumb;
		public ImageView icon;
	}

	/** Appends the media to the grid; a null list adds nothing. */
	public void addData(List<OperMedia> list) {
		// The grid is refreshed even when nothing was appended.
		if (list != null) {
			medias.addAll(list);
		}
		notifyDataSetChanged();
	}
}
