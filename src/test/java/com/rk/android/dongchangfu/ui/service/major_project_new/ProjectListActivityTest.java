package com.rk.android.dongchangfu.ui.service.major_project_new;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.MajorProjectMainActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectListActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectObserveActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectManageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 项目管理: the project list in its three modes, the drawer's filters by library, field and area, the name search. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {

    static List<String> names(ProjectListActivity list) {
        List<String> out = new ArrayList<>();
        for (ProjectBean p : list.infoAdapter.getData()) out.add(p.getName());
        return out;
    }

    static ProjectListActivity list(MajorProjectMainActivity main, int row) throws Exception {
        MajorProjectManageFragment manage = (MajorProjectManageFragment) main.fragments.get(2);
        manage.onViewClicked(new android.widget.RelativeLayout[]{manage.rlProjectInfo, manage.rlProjectReport, manage.rlEmulate}[row]);
        ProjectListActivity list = ProjectFlow.next(main, ProjectListActivity.class);
        waitFor(() -> list.infoAdapter.getData().size() == 5 && list.fieldAdapter.getData().size() == 6 && list.areaAdapter.getData().size() == 3);
        return list;
    }

    @Test
    public void eachModeOpensItsScreenForAProject() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        Class<?>[] screens = {ProjectDetailsActivity.class, ProjectReportDetailsActivity.class, ProjectObserveActivity.class};
        for (int mode = 0; mode < 3; mode++) {
            ProjectListActivity list = list(main, mode);
            assertEquals(mode, list.entityType);
            list.onItemClick(list.infoAdapter, null, 1);
            Intent opened = ProjectFlow.started(list);
            assertEquals(screens[mode].getName(), opened.getComponent().getClassName());
            if (mode < 2) assertEquals("102", ((ProjectBean) opened.getSerializableExtra("key_entity")).getId());
            else assertNull(opened.getSerializableExtra("key_entity"));
        }
    }

    @Test
    public void aRowRecycledForAProjectWithoutALevelHidesTheBadge() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        com.google.gson.JsonObject noLevel = new com.google.gson.JsonObject();
        noLevel.addProperty("importantLevel", "");
        stubserver.StubServer.get().records().update("project_projects", "id", "103", noLevel);
        ProjectListActivity list = list(main, 0);
        com.chad.library.adapter.base.BaseViewHolder holder = list.infoAdapter.createViewHolder(list.recyclerView, 0);
        list.infoAdapter.bindViewHolder(holder, 0); // 市重点
        list.infoAdapter.bindViewHolder(holder, 2); // the same row, now 区人民医院新院区
        assertEquals(android.view.View.GONE, holder.itemView.findViewById(com.rk.android.dongchangfu.R.id.tvPoint).getVisibility());
    }

    @Test
    public void theDrawerFiltersByLibraryFieldAndAreaAndTheBoxByName() throws Exception {
        ProjectListActivity list = list(ProjectFlow.open(), 0);
        // 建成库 is a library of its own (the 4th), not 在建库 again.
        list.libAdapter.getOnItemClickListener().onItemClick(list.libAdapter, null, 3);
        list.onViewClicked(list.tvSure);
        waitFor(() -> list.infoAdapter.getData().size() == 1);
        assertEquals("[光岳路综合管廊工程]", names(list).toString());

        list.libAdapter.getOnItemClickListener().onItemClick(list.libAdapter, null, 3); // tapped again: no library
        list.fieldAdapter.getOnItemClickListener().onItemClick(list.fieldAdapter, null, 5); // 社会民生
        list.onViewClicked(list.tvSure);
        waitFor(() -> names(list).contains("区人民医院新院区"));
        assertEquals("[区人民医院新院区]", names(list).toString());

        list.onViewClicked(list.tvReset);
        list.areaAdapter.getOnItemClickListener().onItemClick(list.areaAdapter, null, 1); // 柳园街道
        list.onViewClicked(list.tvSure);
        waitFor(() -> names(list).contains("光岳路综合管廊工程") && list.infoAdapter.getData().size() == 2);
        assertEquals("[古运河生态景观提升工程, 光岳路综合管廊工程]", names(list).toString());
        list.edtSearch.setText("管廊");
        assertEquals("[光岳路综合管廊工程]", names(list).toString());

        // Nothing chosen: 确定 keeps the list as it is.
        list.onViewClicked(list.tvReset);
        waitFor(() -> list.infoAdapter.getData().size() == 5);
        list.onViewClicked(list.tvSure);
        assertEquals(5, list.infoAdapter.getData().size());
    }
}
