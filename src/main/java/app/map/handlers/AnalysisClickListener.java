/*
 * Click handler that ignores which view was tapped and asks the analysis view's callback to reset.
 */
package app.map.handlers;

import android.view.View;

import com.rk.android.dongchangfu.ui.view.AnalysisView;

public class AnalysisClickListener implements View.OnClickListener{
	public final AnalysisView view;
	
	public AnalysisClickListener(AnalysisView view) {
		this.view = view;
	}

	@Override
	public void onClick(View clickedView) {
		view.callback.onReset();
	}
}
