/*
 * Toggles one PollutionFactor in the owning PollutionAdapter's selectedFactors on each tap and
 * restyles the tapped chip in place, using the same two styles PollutionAdapter uses when binding.
 * No notifyDataSetChanged is called, so only the tapped view changes.
 */
package app.adapter2;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.PollutionFactor;

public class PollutionClickListener implements View.OnClickListener {
    public final PollutionAdapter adapter;
    public final PollutionFactor factor;

    public PollutionClickListener(PollutionAdapter adapter, PollutionFactor factor) {
        this.adapter = adapter;
        this.factor = factor;
    }

    /**
     * The cast to TextView relies on PollutionAdapter attaching this listener only to the TextView
     * chips it creates.
     */
    @Override
    public void onClick(View v) {
        if (adapter.selectedFactors.contains(factor)) {
            adapter.selectedFactors.remove(factor);
            v.setBackgroundResource(R.drawable.yuanjiao_text_blue_border_5);
            ((TextView) v).setTextColor(ContextCompat.getColor(adapter.context, R.color.colorTextBlue));
        }else {
            adapter.selectedFactors.add(factor);
            v.setBackgroundResource(R.drawable.yuanjiao_blue_solid_5);
            ((TextView) v).setTextColor(ContextCompat.getColor(adapter.context, com.luck.picture.lib.R.color.white));
        }
    }
}
