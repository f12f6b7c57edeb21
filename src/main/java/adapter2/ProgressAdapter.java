/*
 * Builds a vertical timeline of ProgressDetails rows, each with a dot icon, the node description
 * as title, and one nested sub-view for each Oper in that node. getView inflates or recycles the
 * row. getProgressOper then inflates a fresh sub-view for each Oper and fills in the person name,
 * state, time, an optional address, and a description whose label depends on the node's
 * customStatus. When the Oper has attachments, it also fills a media grid backed by
 * OperMediaAdapter. progressList is a public field that the caller assigns, and the adapter never
 * fills it itself.
 */
package adapter2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Oper;
import com.rk.android.dongchangfu.entity.ecological.OperMedia;
import com.rk.android.dongchangfu.entity.ecological.ProgressDetails;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

import prefs.AppChannel;
import app.nav.UserSession;

import java.util.List;

public class ProgressAdapter extends BaseAdapter{

    /**
     * context is used for every inflation, while activity is only handed to OperMediaAdapter for
     * the media grid.
     */
    public Context context;
    public Activity activity;
    /**
     * Stays null until the caller assigns it; until then getCount reports 0.
     */
    public List<ProgressDetails> progressList;
    
    public ProgressAdapter(Context mContext, Activity activity){
        this.context = mContext;
        this.activity = activity;
    }
    
    
    public class ProgressViewHolder{
        public ImageView icon;
        public LinearLayout contentLayout;
        public TextView titleView;
    }
    
    @Override
    public int getCount() {
        if(progressList != null && progressList.size()>0){
            return progressList.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return progressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgressViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ProgressViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.zj_progress_item, parent, false);
            holder.icon  = (ImageView) view.findViewById(R.id.ivProgress);
            holder.contentLayout = (LinearLayout)view.findViewById(R.id.contentLinear);
            holder.titleView = (TextView)view.findViewById(com.rk.android.hkvideo.R.id.tvTitle);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ProgressViewHolder) view.getTag();
        }
        // 点
        if(position == 0){
            // Only the first row (position 0) gets progress_icon2. Every other row, including a
            // recycled first row, is set back to progress_icon1.
            holder.icon.setBackgroundResource(R.drawable.progress_icon2);
        }else{
            holder.icon.setBackgroundResource(R.drawable.progress_icon1);
        }
        // 内容
        holder.contentLayout.removeAllViews();
        // The Oper views of a recycled row were removed just above, so the layout ends up holding
        // only this node's entries. A null Oper list leaves it empty.
        ProgressDetails progressDetails = progressList.get(position);
        List<Oper> operList = progressDetails.getOperList();
        if(operList != null){
            for(int i=0;i<operList.size();i++){
                holder.contentLayout.addView(getProgressOper(context, operList.get(i),progressDetails.getCustomStatus()));
            }
        }
        // 标题
        holder.titleView.setText(progressDetails.getNodeDesc().toString());
        return view;
    }
    
    
    /**
     * Inflates a new view for each Oper every time a row binds; these views are never recycled.
     * Media starts hidden and is shown only when attachments exist. The address section is shown
     * only when the address is non-empty.
     */
    private View getProgressOper(Context context,Oper bean,String customStatus){
        View view  = LayoutInflater.from(context).inflate(R.layout.zj_progress_oper_item, null,true); 
        //头像名字
        TextView headName  = (TextView)view.findViewById(R.id.tvHeadName);
        //机构
        LinearLayout lyCompany = (LinearLayout)view.findViewById(R.id.lyCompany);
        TextView tvCompany = (TextView)view.findViewById(R.id.tvCompany);
        //状态/任务
        TextView tvState = (TextView)view.findViewById(R.id.tvState);
        //时间
        TextView tvTime= (TextView)view.findViewById(R.id.tvTime); 
        //地址
        LinearLayout lyAddress = (LinearLayout)view.findViewById(R.id.lyAddress);
        TextView tvAddress= (TextView)view.findViewById(R.id.tvAddress); 
        //描述标题
        TextView tvDescTitle = (TextView)view.findViewById(R.id.tvDescTitle);
        //描述说明
        TextView tvDesc = (TextView)view.findViewById(R.id.tvDesc);
        //媒体视图
        LinearLayout lyMedia = (LinearLayout)view.findViewById(R.id.lyMedia);
        //显示照片的网格视图
        NoScrollGridView gvMedia = (NoScrollGridView)view.findViewById(R.id.noScrollGridView);
        
        lyMedia.setVisibility(View.GONE);
        //如果地址存在的话, 就显示
        if(TextUtils.isEmpty(bean.getAddress())){
            lyAddress.setVisibility(View.GONE);
        }else{
            lyAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(bean.getAddress());
        }
        if (UserSession.getUserType().equals("1")) {
            headName.setText(bean.getUserName());
        } else {
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                headName.setText(bean.getUserName());
            } else {
                headName.setText(bean.getUserName());
            }
        }
        
        tvState.setText(bean.getOperDesc());
        tvTime.setText(bean.getEndTime());
        // The Oper content is set as the description text first, and the status switch below may
        // replace it.
        tvDesc.setText(bean.getContent());
        
          // A null or empty customStatus skips the switch, so the label and visibility stay as the
          // layout defines them. A non-numeric value makes parseInt throw NumberFormatException.
          if ( !TextUtils.isEmpty( customStatus )) {
              // The status picks the label: 0 gives "事件描述:", 2 gives "完成情况:", and 1, 5 and any
              // other number give "处理意见:".
              switch (Integer.parseInt(customStatus)) {
                  case 0:
                  tvDescTitle.setVisibility(View.VISIBLE);
                  tvDesc.setVisibility(View.VISIBLE);
                  tvDescTitle.setText("事件描述:");
                  // 上报类型为3时, 描述固定为“现场确认处理”
                  if(Integer.valueOf(AppChannel.getIntValue("event_report_type"))==3){
                      tvDesc.setText("现场确认处理");
                  }else {
                      tvDesc.setText(bean.getContent());
                  }              
                  break;
              case 1 :
                  tvDescTitle.setVisibility(View.VISIBLE);
                  tvDesc.setVisibility(View.VISIBLE);
                      tvDesc.setText(bean.getContent());
                  tvDescTitle.setText("处理意见:");
                  break;
              case 2:
                  tvDescTitle.setVisibility(View.VISIBLE);
                  tvDesc.setVisibility(View.VISIBLE);
                  tvDesc.setText(bean.getContent());
                  tvDescTitle.setText("完成情况:");
                  break;
              // Status 5 sets only the label, so the description keeps the content set before the
              // switch.
              case 5:
                      tvDescTitle.setVisibility(View.VISIBLE);
                      tvDesc.setVisibility(View.VISIBLE);
                  tvDescTitle.setText("处理意见:");
                  break;
              default:

                  tvDescTitle.setVisibility(View.VISIBLE);
                  tvDesc.setVisibility(View.VISIBLE);
                  tvDesc.setText(bean.getContent());
                  tvDescTitle.setText("处理意见:");

                  break;
              }
          }
        
        //照片，视频
        if(bean.getFlInstanceAttachs() != null && bean.getFlInstanceAttachs().size()>0){
            lyMedia.setVisibility(View.VISIBLE);
            OperMediaAdapter mOperMediaAdapter = new OperMediaAdapter(this.activity);
            List<OperMedia> mediaList = bean.getFlInstanceAttachs();
            mOperMediaAdapter.addData(mediaList);
            gvMedia.setAdapter(mOperMediaAdapter);
        }        
        return view;
    }
    
}
