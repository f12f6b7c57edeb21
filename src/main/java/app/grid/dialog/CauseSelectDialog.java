/*
 * Multi-select dialog over a list of causes. Tapping a row toggles that row's checkbox. The
 * confirm button gathers every checked cause into two comma-terminated strings, one of names and
 * one of codes, passes them to the listener and closes. The checked state is read from the Cause
 * objects, not from the views.
 */
package app.grid.dialog;

import app.json.CommonHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.Cause;

import grid.adapter.CauseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CauseSelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ListView lv;
    public List<Cause> causes = new ArrayList<>();
    public Context context;
    public Button btnSure;
    public CauseAdapter adapter;
    public CauseSelectListener listener;

    /**
     * The caller's list is kept as is, not copied, so onClick reads the checked flags on the
     * caller's own Cause objects.
     */
    public CauseSelectDialog(Context context, CauseSelectListener listener, List<Cause> causes) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.causes = causes;
        this.listener = listener;
    }

    public interface CauseSelectListener {
        void onCauseSelected(String causeName, String causeCode);
    }

    @Override
    public void onClick(View v) {

        // Both strings start empty and grow by one entry plus a comma for each checked cause. For
        // example, checking A (code 1) and C (code 3) gives "A,C," and "1,3,". With nothing
        // checked, the listener receives two empty strings.
        String causeName = "", causeCode = "";
        for (int i = 0; i < causes.size(); i++) {
            if (causes.get(i).isChecked()) {
                causeName = CommonHelper.newBuilderSingle(causeName).append(causes.get(i).getCauseName()).append(",").toString();
                causeCode = CommonHelper.newBuilderSingle(causeCode).append(causes.get(i).getCauseCode()).append(",").toString();
            }
        }

        // The listener must be non-null; it runs before dismiss, while the dialog is still
        // showing.
        listener.onCauseSelected(causeName, causeCode);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up only after setContentView, so lv, btnSure and adapter stay null
        // until the dialog has been created.
        this.setContentView(R.layout.module_grid_common_cause);
        lv = (ListView) findViewById(R.id.list);
        lv.setOnItemClickListener(this);
        btnSure = (Button) findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);
        adapter = new CauseAdapter(context, causes);
        lv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row taps its checkbox via the holder the adapter stored as the tag, so the box's click
        // listener records the choice on the Cause: onClick reads Cause.isChecked, not the checkboxes.
        CauseAdapter.CauseHolder holder = (CauseAdapter.CauseHolder) view.getTag();
        holder.checkBox.performClick();
    }


}
