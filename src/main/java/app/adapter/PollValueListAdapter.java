/*
 * Shows one row per pollutant reading, with the pollutant name, the latest value and its standard,
 * and shows "--" where a value or standard is missing. A reading that is present is parsed as a
 * number first, so a non-numeric value stops binding with NumberFormatException. The time column
 * is always set to "-".
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntPollVal;

import java.util.List;

public class PollValueListAdapter extends ListAdapter<EntPollVal> {
    public PollValueListAdapter(Activity activity, List<EntPollVal> owerList){
        super(activity, owerList);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        EntPollVal pollVal = getItem(position);

        if (pollVal == null)
            return null;
        PollValueHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_port, null);
            holder = new PollValueHolder();
            holder.polluteText = (TextView) convertView.findViewById(R.id.tvPollute);
            holder.valueText = (TextView) convertView.findViewById(R.id.tvVal);
            holder.standardText = (TextView) convertView.findViewById(R.id.tvStand);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else
            holder = (PollValueHolder) convertView.getTag();

        String codeName = pollVal.getCodeName();
        holder.polluteText.setText(pollVal.getCodeName());
        String standarValue = pollVal.getStandarValue();
        String data = pollVal.getVal();
        // "--", "-", an empty string and null all count as no reading; the standard is still shown
        // if present, with the literal text "null" treated as absent.
        if ("--".equals(data) || "-".equals(data) || TextUtils.isEmpty(data)) {
            holder.valueText.setText("--");
            holder.standardText.setText("null".equals(standarValue) || TextUtils.isEmpty(standarValue) ? "--" : standarValue);
        } else {
            // From here on the reading must parse as a double.
            double pollValue = Double.parseDouble(data);
            // codeName must be non-null here, as equals is called on it. For PH the standard is a
            // range such as "6-9", which must split into two numbers or the parses below throw.
            if(codeName.equals("PH") && !("null".equals(standarValue) || TextUtils.isEmpty(standarValue))) {

                String[] values = standarValue.split("-");
                double limitFirst = Double.parseDouble(values[0]);
                double limitEnd = Double.parseDouble(values[1]);
                holder.standardText.setText(standarValue);
                // The PH reading is shown from the parsed double, so "7" appears as "7.0".
                holder.valueText.setText(pollValue + "");
            }else {
                if("null".equals(standarValue) || TextUtils.isEmpty(standarValue)){
                    holder.standardText.setText("--");
                }else {
                    holder.standardText.setText(standarValue);
                    // The parse result is not kept; a non-numeric standard throws
                    // NumberFormatException here.
                    Double.parseDouble(standarValue);
                }
                holder.valueText.setText(data);
            }
        }
        holder.timeText.setText("-");
        return convertView;
    }


    public class PollValueHolder {
        public TextView polluteText;
        public TextView valueText;
        public TextView standardText;
        public TextView timeText;
    }
}
