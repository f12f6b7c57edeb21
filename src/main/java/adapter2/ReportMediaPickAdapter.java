/*
 * Backs the media-picking grid of a report form, showing picked photos, videos and audio
 * recordings followed by an add cell. setMediaList replaces the content and appends a type-3
 * entry, so after each call the add cell comes last. getView then picks the thumbnail source by
 * type: remote images go through the image loader, while local images and video frames are read
 * straight from the file path. Cells use a reused ReportHolder sized to fit four per row.
 */
package adapter2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.library.BaseApplication;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.List;

public class ReportMediaPickAdapter extends BaseAdapter {
	public List<Report_media> medias;
	public Context context;

	
	public ReportMediaPickAdapter(Context context){
		medias = new ArrayList<Report_media>();
		this.context = context;
	
	}
	
	/**
	 * Replaces the list rather than appending, so the add entry is not duplicated. For example,
	 * two picked items give three cells, and a null or empty list leaves only the add cell.
	 */
	public void setMediaList(List<Report_media> list){
		medias.clear();
		if(list!=null){
			medias.addAll(list);
		}
		Report_media report_media = CommonHelper.newReportMediaType(3);
		medias.add(report_media);
		notifyDataSetChanged();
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
		ReportHolder h;
		View view;
		if(convertView==null){
			h = new ReportHolder();
			view= LayoutInflater.from(context).inflate(R.layout.report_item, parent, false);
			h.thumb= (ImageView)view.findViewById(R.id.iv_report);
			h.icon = (ImageView)view.findViewById(R.id.iv_icon);
			// Four square thumbnails per row after 86 dp of margins, e.g. on a 1080 px screen
			// where 86 dp is 258 px, each side is (1080 - 258) / 4 = 205 px (205.5 truncated).
			int width = (AppUtils2.getScreenWidth(context)-AppUtils2.dpToPx(context, 86))/4;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
			h.thumb.setLayoutParams(params);
			
			view.setTag(h);
		}else{
			h = (ReportHolder)convertView.getTag();
			view=convertView;
		}
		Report_media media = medias.get(position);
		if(media.getType()==0){  //图片
			h.icon.setVisibility(View.GONE);
			String imagePath = media.getPath();
			// Paths containing "http" are treated as remote and loaded by the image loader; any
			// other path is read as a local file and set as the background.
			if(imagePath.contains("http")){
				ImageLoader.getInstance().displayImage(imagePath, new ImageViewAware(h.thumb),BaseApplication.instance.getNoDiskOptions(),null);
			}else{
				h.thumb.setBackground(Drawable.createFromPath(media.getPath()));
			}
		}else if(media.getType()==1){ //视频
			h.icon.setVisibility(View.VISIBLE);
			String path = media.getPath();
			Bitmap bitmap;
			// The frame is taken from the video file itself. If setDataSource or the extraction
			// throws a RuntimeException, bitmap stays null.
			MediaMetadataRetriever retriever = new  MediaMetadataRetriever();
			try {
				retriever.setDataSource(path);
				bitmap= retriever.getFrameAtTime(); //视频截图
			} catch (RuntimeException ex) {
				bitmap = null;
			} finally {
				// release runs in finally so the retriever is freed on both paths, and any failure
				// while releasing is ignored.
				try {
					retriever.release();
				} catch (RuntimeException | java.io.IOException ex) {
				}
			}
			h.thumb.setBackground(new BitmapDrawable(bitmap));
			h.icon.setBackgroundResource(com.rk.android.hkvideo.R.drawable.icon_video);
		}else if(media.getType()==2){ //音频
			h.icon.setVisibility(View.VISIBLE);
			// Cancels an earlier image load for this recycled view so it cannot later overwrite
			// the audio cell.
			ImageLoader.getInstance().cancelDisplayTask(h.thumb);
			h.thumb.setImageDrawable(null);
			h.thumb.setBackgroundColor(context.getResources().getColor(com.rk.android.hkvideo.R.color.sound_bg));
			h.icon.setBackgroundResource(R.drawable.icon_sound);
		}else if(media.getType()==3){  //添加按钮
			h.icon.setVisibility(View.GONE);
			ImageLoader.getInstance().cancelDisplayTask(h.thumb);
			h.thumb.setImageDrawable(null);
			// The add cell shows a fixed drawable as its background, with its image cleared.
			h.thumb.setBackgroundResource(R.drawable.report_add);
		}
		
		return view;
	}
	
	public class ReportHolder{
		public ImageView thumb;
		public ImageView icon;
	}
}
