/*
 * Opens the detail screen for a tapped row of the analysis list, passing the matching entry as the
 * "pollution" extra.
 */
package app.map.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rk.android.dongchangfu.ui.service.ecological.PolluationActivity;
import com.rk.android.dongchangfu.ui.view.AnalysisView;
import com.rk.android.hkvideo.R;

public class AnalysisItemClickListener implements AdapterView.OnItemClickListener
{
    public final AnalysisView view;

    public AnalysisItemClickListener(AnalysisView view)
    {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
    {
        Intent intent = new Intent();
        // Position indexes filteredPollutions, so the list must display that same list in the same
        // order, or a different entry is sent.
        intent.putExtra("pollution", this.view.filteredPollutions.get(position));
        intent.setClass(this.view.activity, PolluationActivity.class);
        this.view.activity.startActivity(intent);
        // This comes right after startActivity so that the custom slide-in transition applies to
        // the screen just started.
        this.view.activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }
}
