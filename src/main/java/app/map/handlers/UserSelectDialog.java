/*
 * Shows a dialog for picking users from up to five lists supplied by a NextOperator. The primary
 * ListView holds only the first non-empty list among dcfyccbList, hbList, rockList and zhzxList.
 * When wbList is non-empty it fills a second list. Typing in the search box rebuilds the primary
 * adapter with a name filter, and row taps toggle the row's checkbox. Checked positions live in
 * static checkedStates maps on each adapter class. On the sure button the checked users are
 * collected and at most one per group is allowed. The names and ids then go to UserSelectListener
 * as comma-joined strings before the dialog closes.
 */
package app.map.handlers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import adapter2.UserCheckAdapter;
import adapter2.UserChoiceAdapter;
import adapter2.UserMultiSelectAdapter;
import adapter2.UserPickAdapter;
import adapter2.UserSelectAdapter;
import app.util4.ToastUtils2;
import com.rk.android.dongchangfu.entity.ecological.NextOperator;
import com.rk.android.dongchangfu.entity.ecological.UserSelectVO;
import com.rk.android.hkvideo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own item-click, button-click and text-change listener, so onCreate wires every view
 * to this one instance.
 */
public class UserSelectDialog extends Dialog implements AdapterView.OnItemClickListener,
        View.OnClickListener, TextWatcher {

    public Context context;
    public UserSelectListener listener;
    /**
     * The empty initializers are overwritten in the constructor with the lists from NextOperator,
     * so these fields hold whatever that object returns.
     */
    public List<UserSelectVO> dcfyccbList = new ArrayList<>();
    public List<UserSelectVO> hbList = new ArrayList<>();
    public List<UserSelectVO> wbList = new ArrayList<>();
    public List<UserSelectVO> rockList = new ArrayList<>();
    public List<UserSelectVO> zhzxList = new ArrayList<>();

    /**
     * primaryListView shows one of the four primary groups, and secondaryListView shows wbList
     * only.
     */
    public ListView primaryListView;
    public ListView secondaryListView;
    public Button sureButton;
    public EditText searchEditText;

    /**
     * Only the adapter for the group chosen in onCreate or afterTextChanged is created. The others
     * stay null, which the collection loops in onClick check for.
     */
    public UserMultiSelectAdapter dcfyccbAdapter;
    public UserSelectAdapter hbAdapter;
    public UserCheckAdapter wbAdapter;
    public UserPickAdapter rockAdapter;
    public UserChoiceAdapter zhzxAdapter;

    public UserSelectDialog(final Context context, UserSelectListener listener,
                            NextOperator nextOperator) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.listener = listener;
        dcfyccbList = nextOperator.getDcfyccbList();
        hbList = nextOperator.getHbList();
        wbList = nextOperator.getWbList();
        rockList = nextOperator.getRockList();
        zhzxList = nextOperator.getZhzxList();
    }

    /**
     * Returns the same list when key is null or empty. Otherwise it returns a new list of users
     * whose name contains key as a case-sensitive substring; for example, key "an" keeps "Dan" but
     * not "Ann".
     */
    public final List<UserSelectVO> filterUsers(List<UserSelectVO> users, String key) {
        if (TextUtils.isEmpty(key)) {
            return users;
        }
        List<UserSelectVO> matches = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserName().contains(key)) {
                matches.add(users.get(i));
            }
        }
        return matches;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit rebuilds the primary adapter from the full group list, so filtering always
        // starts from the original users instead of narrowing the last result. The group is picked
        // in the same priority order as onCreate, and wbList and the secondary list are not
        // filtered.
        String key = s.toString().trim();
        if (dcfyccbList.size() > 0) {
            dcfyccbAdapter = new UserMultiSelectAdapter(context, filterUsers(dcfyccbList, key));
            primaryListView.setAdapter(dcfyccbAdapter);
        } else if (hbList.size() > 0) {
            hbAdapter = new UserSelectAdapter(context, filterUsers(hbList, key));
            primaryListView.setAdapter(hbAdapter);
        } else if (rockList.size() > 0) {
            rockAdapter = new UserPickAdapter(context, filterUsers(rockList, key));
            primaryListView.setAdapter(rockAdapter);
        } else if (zhzxList.size() > 0) {
            zhzxAdapter = new UserChoiceAdapter(context, filterUsers(zhzxList, key));
            primaryListView.setAdapter(zhzxAdapter);
        }
    }

    /**
     * Receives the final selection as comma-separated names and ids, primary group first and wb
     * group last, or empty strings when nothing is checked. Names and ids are built in parallel,
     * so they line up when every chosen user has both.
     */
    public interface UserSelectListener {
        void onUsersSelected(String userNames, String userIds);
    }

    @Override
    public void onClick(View v) {
        // Only the sure button is handled, and clicks from any other view id do nothing.
        if (v.getId() == R.id.btnSure) {
            try {
                String userNames = "";
                String userIds = "";
                String userNamesFirst = "";
                String userIdsFirst = "";
                // Keys are row positions in the adapter's current users list, which after a search
                // is the filtered list. Entries set to false, keys past that list's end, or a null
                // adapter add nothing. Each selected name and id gets a trailing comma, which is
                // trimmed later.
                for (Map.Entry<Integer, Boolean> entry : UserMultiSelectAdapter.checkedStates.entrySet()) {
                    if (entry.getValue() && dcfyccbAdapter != null
                            && entry.getKey() < dcfyccbAdapter.users.size()) {
                        int position = entry.getKey();
                        String userName = dcfyccbAdapter.users.get(position).getUserName();
                        if (!TextUtils.isEmpty(userName)) {
                            userNamesFirst += userName + ",";
                        }
                        String userId = dcfyccbAdapter.users.get(position).getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            userIdsFirst += userId + ",";
                        }
                    }
                }

                // The hb, rock and zhzx loops repeat the same steps and append into the same
                // first-group strings, so checked users from all four primary groups are counted
                // together.
                for (Map.Entry<Integer, Boolean> entry : UserSelectAdapter.checkedStates.entrySet()) {
                    if (entry.getValue() && hbAdapter != null
                            && entry.getKey() < hbAdapter.users.size()) {
                        int position = entry.getKey();
                        String userName = hbAdapter.users.get(position).getUserName();
                        if (!TextUtils.isEmpty(userName)) {
                            userNamesFirst += userName + ",";
                        }
                        String userId = hbAdapter.users.get(position).getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            userIdsFirst += userId + ",";
                        }
                    }
                }

                for (Map.Entry<Integer, Boolean> entry : UserPickAdapter.checkedStates.entrySet()) {
                    if (entry.getValue() && rockAdapter != null
                            && entry.getKey() < rockAdapter.users.size()) {
                        int position = entry.getKey();
                        String userName = rockAdapter.users.get(position).getUserName();
                        if (!TextUtils.isEmpty(userName)) {
                            userNamesFirst += userName + ",";
                        }
                        String userId = rockAdapter.users.get(position).getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            userIdsFirst += userId + ",";
                        }
                    }
                }

                for (Map.Entry<Integer, Boolean> entry : UserChoiceAdapter.checkedStates.entrySet()) {
                    if (entry.getValue() && zhzxAdapter != null
                            && entry.getKey() < zhzxAdapter.users.size()) {
                        int position = entry.getKey();
                        String userName = zhzxAdapter.users.get(position).getUserName();
                        if (!TextUtils.isEmpty(userName)) {
                            userNamesFirst += userName + ",";
                        }
                        String userId = zhzxAdapter.users.get(position).getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            userIdsFirst += userId + ",";
                        }
                    }
                }

                //委办人员
                String userNamesSecond = "";
                // The wb group is collected into its own strings so its one-person limit is
                // checked apart from the primary group.
                String userIdsSecond = "";
                for (Map.Entry<Integer, Boolean> entry : UserCheckAdapter.checkedStates.entrySet()) {
                    if (entry.getValue() && wbAdapter != null
                            && entry.getKey() < wbAdapter.users.size()) {
                        int position = entry.getKey();
                        String userName = wbAdapter.users.get(position).getUserName();
                        if (!TextUtils.isEmpty(userName)) {
                            userNamesSecond += userName + ",";
                        }
                        String userId = wbAdapter.users.get(position).getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            userIdsSecond += userId + ",";
                        }
                    }
                }

                // The trailing comma is removed only when both names and ids were collected. For
                // example, "A,B," becomes "A,B", which splits into two names and is rejected with
                // a toast. The method then returns without dismissing, so the user can change the
                // choice.
                if (!TextUtils.isEmpty(userNamesFirst) && !TextUtils.isEmpty(userIdsFirst)) {
                    userNamesFirst = userNamesFirst.substring(0, userNamesFirst.lastIndexOf(","));
                    userIdsFirst = userIdsFirst.substring(0, userIdsFirst.lastIndexOf(","));

                    if (userNamesFirst.split(",").length > 1) {
                        ToastUtils2.showShortMessage("您只能派遣给一人");
                        return;
                    }
                }

                // The wb group follows the same rule: more than one checked wb user shows a toast
                // and keeps the dialog open.
                if (!TextUtils.isEmpty(userNamesSecond) && !TextUtils.isEmpty(userIdsSecond)) {
                    userNamesSecond = userNamesSecond.substring(0, userNamesSecond.lastIndexOf(","));
                    userIdsSecond = userIdsSecond.substring(0, userIdsSecond.lastIndexOf(","));

                    if (userNamesSecond.split(",").length > 1) {
                        ToastUtils2.showShortMessage("您只能选择一位委办人员");
                        return;
                    }
                }

                //合并两组人员
                if (!TextUtils.isEmpty(userIdsFirst) && !TextUtils.isEmpty(userIdsSecond)) {
                    // Ids of both groups are joined with a comma, first group first; for example,
                    // "u1" and "w7" give "u1,w7". With nothing checked, userIds stays empty.
                    userIds = userIdsFirst + "," + userIdsSecond;
                } else if (!TextUtils.isEmpty(userIdsFirst)) {
                    userIds = userIdsFirst;
                } else if (!TextUtils.isEmpty(userIdsSecond)) {
                    userIds = userIdsSecond;
                }

                // Names are merged in the same way and order as the ids.
                if (!TextUtils.isEmpty(userNamesFirst) && !TextUtils.isEmpty(userNamesSecond)) {
                    userNames = userNamesFirst + "," + userNamesSecond;
                } else if (!TextUtils.isEmpty(userNamesFirst)) {
                    userNames = userNamesFirst;
                } else if (!TextUtils.isEmpty(userNamesSecond)) {
                    userNames = userNamesSecond;
                }

                // Reached only after both one-person checks pass, and the listener runs before the
                // dialog is dismissed.
                listener.onUsersSelected(userNames, userIds);
                dismiss();
            } catch (Exception e) {
                // A failure anywhere above closes the dialog without calling the listener.
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here before any search text or tap can arrive, because afterTextChanged
        // and onItemClick use primaryListView without null checks.
        setContentView(com.rk.android.dongchangfu.R.layout.common_list);
        primaryListView = findViewById(com.rk.android.dongchangfu.R.id.list1);
        primaryListView.setOnItemClickListener(this);
        secondaryListView = findViewById(com.rk.android.dongchangfu.R.id.list2);
        secondaryListView.setOnItemClickListener(this);
        sureButton = findViewById(R.id.btnSure);
        sureButton.setOnClickListener(this);
        searchEditText = findViewById(com.rk.android.dongchangfu.R.id.searchEditText);
        searchEditText.addTextChangedListener(this);
        // Only the first non-empty group in the order dcfyccb, hb, rock, zhzx gets an adapter. For
        // example, with dcfyccbList empty and hbList holding three users, hbAdapter is built and
        // the rest stay null. If all four lists are empty, the primary list has no adapter.
        if (dcfyccbList.size() > 0) {
            dcfyccbAdapter = new UserMultiSelectAdapter(context, dcfyccbList);
            primaryListView.setAdapter(dcfyccbAdapter);
        } else if (hbList.size() > 0) {
            hbAdapter = new UserSelectAdapter(context, hbList);
            primaryListView.setAdapter(hbAdapter);
        } else if (rockList.size() > 0) {
            rockAdapter = new UserPickAdapter(context, rockList);
            primaryListView.setAdapter(rockAdapter);
        } else if (zhzxList.size() > 0) {
            zhzxAdapter = new UserChoiceAdapter(context, zhzxList);
            primaryListView.setAdapter(zhzxAdapter);
        }

        // The secondary list is made visible only when wbList has users. Otherwise its visibility
        // stays as the layout sets it and wbAdapter stays null.
        if (wbList.size() > 0) {
            secondaryListView.setVisibility(View.VISIBLE);
            wbAdapter = new UserCheckAdapter(context, wbList);
            secondaryListView.setAdapter(wbAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap anywhere on a row clicks that row's checkbox, so the adapter records the change.
        // The holder type found in the row's tag decides which adapter the row belongs to.
        if (parent.getId() == com.rk.android.dongchangfu.R.id.list1) {
            Object tag = view.getTag();
            if (tag instanceof UserMultiSelectAdapter.UserMultiSelectViewHolder) {
                UserMultiSelectAdapter.UserMultiSelectViewHolder holder =
                        (UserMultiSelectAdapter.UserMultiSelectViewHolder) tag;
                holder.checkBox.performClick();
            } else if (tag instanceof UserSelectAdapter.UserSelectViewHolder) {
                UserSelectAdapter.UserSelectViewHolder hbViewHolder =
                        (UserSelectAdapter.UserSelectViewHolder) tag;
                hbViewHolder.checkBox.performClick();
            } else if (tag instanceof UserPickAdapter.UserPickViewHolder) {
                UserPickAdapter.UserPickViewHolder rockViewHolder =
                        (UserPickAdapter.UserPickViewHolder) tag;
                rockViewHolder.checkBox.performClick();
            } else if (tag instanceof UserChoiceAdapter.UserChoiceViewHolder) {
                UserChoiceAdapter.UserChoiceViewHolder zhzxViewHolder =
                        (UserChoiceAdapter.UserChoiceViewHolder) tag;
                zhzxViewHolder.checkBox.performClick();
            }
        } else {
            // Any list other than list1 is treated as the wb list, since only the two lists
            // register this listener, and its rows must carry a UserCheckViewHolder tag.
            UserCheckAdapter.UserCheckViewHolder holder =
                    (UserCheckAdapter.UserCheckViewHolder) view.getTag();
            holder.checkBox.performClick();
        }
    }
}
