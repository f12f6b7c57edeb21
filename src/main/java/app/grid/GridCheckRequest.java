/*
 * Retrofit data helper typed for a list of GridCheck. Only act and showDialog reach the
 * superclass; the GridCheckActivity argument is not stored.
 */
package app.grid;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.GridCheck;
import com.rk.android.dongchangfu.ui.service.grid.GridCheckActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

public class GridCheckRequest extends RetrofitUtil_Data<List<GridCheck>> {
    public GridCheckRequest(GridCheckActivity activity, Activity act, boolean showDialog) {
        super(act, showDialog);
    }
}
