/*
 * Pie slice labels built from the slice's EventSourceNum.DataBean, showing its name and count
 * instead of a percentage. The fragment argument is not used.
 */
package app.commandcenter;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.rk.android.dongchangfu.entity.EventSourceNum;
import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterStatisticsFragment;

public class PieLabelFormatter extends PercentFormatter {

    public PieLabelFormatter(CommandCenterStatisticsFragment fragment) {
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        Object data = pieEntry.getData();
        // A slice with no attached data gets an empty label, and data of another type fails the
        // cast below. For example, name "A" with count 5 gives "A(5)".
        if (data == null) {
            return "";
        }
        EventSourceNum.DataBean dataBean = (EventSourceNum.DataBean) data;
        return dataBean.getMethodName() + "(" + dataBean.getMethodCount() + ")";
    }
}
