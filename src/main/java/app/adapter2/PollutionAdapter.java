/*
 * Renders each PollutionFactor as its own FlowLayout row holding a single tappable chip with the
 * factor's name. selectedFactors is shared with PollutionClickListener, which adds or removes the
 * factor on a tap and restyles the chip. Binding reads the same list, so rebuilt chips show the
 * same state. Rows are typed by the factor's own view type.
 */
package app.adapter2;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.PollutionFactor;
import com.rk.android.library.ui.view.FlowLayout;

import adapter.BaseListAdapter;
import app.nav.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class PollutionAdapter extends BaseListAdapter<PollutionFactor> {
    public int paddingH;
    public List<PollutionFactor> selectedFactors=new ArrayList<>();

    public int paddingV;

    public PollutionAdapter(Activity context, List<PollutionFactor> data) {
        super(context, data);
        paddingH = AppUtils2.dpToPx(context, 15);
        paddingV = AppUtils2.dpToPx(context, 10);
    }

    public class PollutionHolder {
        public FlowLayout flowLayout;
    }

    /**
     * Three row types are declared, and getItemViewType returns each factor's own view type, which
     * must lie between 0 and 2 for the list to recycle rows.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getViewType();
    }


    @Override
    public View getEmptyView(int position, View convertView, ViewGroup parent) {
        PollutionHolder holder;
        if (convertView == null) {
            holder = new PollutionHolder();
            // A new row is a bare FlowLayout created in code, and its holder simply points back at
            // it.
            convertView=new FlowLayout(context);
            holder.flowLayout=(FlowLayout)convertView;
            convertView.setTag(holder);


        } else {

            holder = (PollutionHolder) convertView.getTag();
        }

        PollutionFactor factor = getItem(position);
        if (factor == null) {
            return null;
        }


        // Each bind clears the row and builds a fresh chip with paddingH on the left and paddingV
        // above and below, so no chip from the previous factor remains.
        holder.flowLayout.removeAllViews();
        ViewGroup root = holder.flowLayout;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(paddingH, paddingV, 0, paddingV);
        TextView textView = new TextView(context);
        textView.setText(factor.getName());
        textView.setTextAppearance(context, R.style.TextStyleNormal);
        // Selected factors get the solid blue style with white text and the rest the blue border
        // with blue text, matching the two styles PollutionClickListener toggles between.
        if(selectedFactors.contains(factor)){
            textView.setBackgroundResource(R.drawable.yuanjiao_blue_solid_5);
            textView.setTextColor(ContextCompat.getColor(context,com.luck.picture.lib.R.color.white));
        }else {
            textView.setBackgroundResource(R.drawable.yuanjiao_text_blue_border_5);
            textView.setTextColor(ContextCompat.getColor(context,R.color.colorTextBlue));
        }
        textView.setPadding(paddingV, paddingV / 2, paddingV, paddingV / 2);
        textView.setLayoutParams(params);

        textView.setOnClickListener(new PollutionClickListener(this,factor));
        root.addView(textView);
        return convertView;

    }

}
