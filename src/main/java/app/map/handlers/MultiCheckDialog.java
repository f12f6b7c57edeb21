/*
 * Shows a checklist of Cause entries with a confirm button and hands the checked names and codes
 * back as text. onCreate binds a CauseAdapter over the causes list and makes a row tap toggle that
 * row's checkbox. Only the confirm button is wired to onClick, which collects every cause whose
 * isChecked is true, calls the listener and then dismisses.
 */
package app.map.handlers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import adapter2.CauseAdapter;
import app.json.CommonHelper;
import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.hkvideo.R;

import java.util.ArrayList;
import java.util.List;

public class MultiCheckDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public Context context;
    public Button confirmButton;
    public ListView listView;
    public CauseAdapter adapter;
    public OnSelectionConfirmListener listener;
    public List<Cause> causes = new ArrayList<>();

    public MultiCheckDialog(Context context, OnSelectionConfirmListener listener, List<Cause> causes) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.causes = causes;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        String selectedNames = "";
        String selectedCodes = "";
        // Walks causes in list order and appends each checked name and code followed by a comma.
        // With "A" and "B" checked, the names come out as "A,B,"; with none checked, both stay
        // empty.
        for (int i = 0; i < this.causes.size(); i++) {
            if (this.causes.get(i).isChecked()) {
                selectedNames = CommonHelper.newBuilderSingle(selectedNames).append(this.causes.get(i).getName()).append(",").toString();
                selectedCodes = CommonHelper.newBuilderSingle(selectedCodes).append(this.causes.get(i).getCode()).append(",").toString();
            }
        }
        this.listener.onSelectionConfirmed(selectedNames, selectedCodes);
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.rk.android.dongchangfu.R.layout.common_checks);
        listView = (ListView) findViewById(com.eldero.android.weexlib.R.id.list);
        listView.setOnItemClickListener(this);
        confirmButton = (Button) findViewById(R.id.btnSure);
        confirmButton.setOnClickListener(this);
        adapter = new CauseAdapter(context, causes);
        listView.setAdapter(adapter);
    }

    /**
     * Relies on CauseAdapter having stored a CauseHolder as each row's tag; the toggle acts on
     * that row's checkbox.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ((CauseAdapter.CauseHolder) view.getTag()).checkBox.toggle();
    }


    public interface OnSelectionConfirmListener {
        void onSelectionConfirmed(String names, String codes);
    }
}
