/*
 * Shows comments in a list widget. setComments copies the caller's list into the adapter's own
 * list and asks the widget to redraw. getView then inflates or reuses a comment_item row for each
 * position and fills it with the name, time and text of the matching Comment.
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

public class CommentAdapter extends BaseAdapter {
	public Context context;
	public List<Comment> comments;

	/**
	 * The list is created on the first call and then cleared and refilled, so later edits to the
	 * caller's list do not show. notifyDataSetChanged makes the widget call getCount and getView
	 * again.
	 */
	public void setComments(List<Comment> list) {
		if (comments == null) {
			comments = new ArrayList<Comment>();
		}
		comments.clear();
		comments.addAll(list);
		notifyDataSetChanged();
	}

	public class ViewHolder {
		public TextView nameText; // 用户名称
		public TextView timeText;
		public TextView commentText;
	}

	public CommentAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Returns 0 both before the first setComments call and for an empty list.
		if (comments == null || comments.size() <= 0)
			return 0;
		return comments.size();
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
		// The name shown is the user's login name, or the plain name when the login name is empty.
		// For example, loginNm "" and name "A" shows "A".
		Comment comment=comments.get(position);
		ViewHolder holder;
		// Recycled rows carry their holder as the tag, so findViewById runs only once for each
		// inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.comment_item, parent, false);
			// 获取view 实例
			holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
			holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
			holder.commentText = (TextView) convertView.findViewById(R.id.tvComment);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 设置值
		holder.nameText.setText(TextUtils.isEmpty(comment.getUser().getLoginNm())?comment.getUser().getName():comment.getUser().getLoginNm());
		holder.timeText.setText(DateUtils.previousMonth(comment.getInsertTime()));
		holder.commentText.setText(comment.getCommentContent());
		return convertView;
	}

}
