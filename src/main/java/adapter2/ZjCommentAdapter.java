/*
 * Displays comments as rows of author name, a time text derived from the insert time, and the
 * comment content. The list stays null until setComments is first called. Until then getCount
 * reports 0, while getItem and getView would throw.
 */
package adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Comment;

import app.util4.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ZjCommentAdapter extends BaseAdapter {

	public List<Comment> comments;
	public Context context;
	public ZjCommentAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Replaces the contents in place and calls notifyDataSetChanged, so the list redraws without
	 * extra calls. A null argument makes addAll throw.
	 */
	public void setComments(List<Comment> comments) {
		if (this.comments == null) {
			this.comments = new ArrayList<Comment>();
		}
		this.comments.clear();
		this.comments.addAll(comments);
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		if (comments != null && comments.size() >0) {
			return comments.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = comments.get(position);
		CommentHolder holder;
		if (convertView == null) {
			holder = new CommentHolder();
			// Passing the parent with false applies the parent's layout params without attaching
			// the row. The ListView attaches it itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.zj_comment_item, parent, false);
			holder.tvName=(TextView) convertView.findViewById(R.id.tvName);
			holder.tvTime=(TextView) convertView.findViewById(R.id.tvTime);
			holder.tvComment=(TextView) convertView.findViewById(R.id.tvComment);
			convertView.setTag(holder);
		}else {
			holder = (CommentHolder) convertView.getTag();
		}
		// Prefers the login name. The display name is used only when the login name is null or
		// empty. getUser() must not return null here.
		holder.tvName.setText(TextUtils.isEmpty(comment.getUser().getLoginNm())?comment.getUser().getName():comment.getUser().getLoginNm());
		holder.tvTime.setText(DateUtils.previousMonth(comment.getInsertTime()));
		holder.tvComment.setText(comment.getCommentContent());
		return convertView;
	}
	public class CommentHolder{
		public TextView tvName;//姓名
		public TextView tvTime;//时间
		public TextView tvComment;//内容

	}
}
