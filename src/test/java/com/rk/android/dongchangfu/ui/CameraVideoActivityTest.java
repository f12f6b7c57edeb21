package com.rk.android.dongchangfu.ui;

import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.next;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.open;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.page;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.HkCamera;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterListNewFragment;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The cameras near an event, which the command center hands to CameraVideoActivity by its place. */
@RunWith(RobolectricTestRunner.class)
public class CameraVideoActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    static List<String> names(CameraVideoActivity cameras) {
        List<String> out = new ArrayList<>();
        for (HkCamera.DataBean c : cameras.adapter.getData()) out.add(c.getName());
        return out;
    }

    @Test
    public void anEventsCameraButtonListsTheCamerasNearestItAndAFarPlaceHasNone() throws Exception {
        CommandCenterNewActivity center = open();
        CommandCenterListNewFragment list = page(center, 0);
        // The camera button of the second row (东昌路工地扬尘污染).
        View button = new View(center);
        button.setId(R.id.ivVideo);
        list.listAdapter.getOnItemChildClickListener().onItemChildClick(list.listAdapter, button, 1);
        CameraVideoActivity cameras = next(center, CameraVideoActivity.class);
        waitFor(() -> cameras.adapter.getData().size() > 0);
        assertEquals("[东昌路柳园路口, 东昌路工地东门, 柳园早市]", names(cameras).toString());
        assertEquals(View.GONE, cameras.tvEmpty.getVisibility());

        Intent far = new Intent(RuntimeEnvironment.getApplication(), CameraVideoActivity.class).putExtra("X", "115.90").putExtra("Y", "36.40");
        CameraVideoActivity none = Robolectric.buildActivity(CameraVideoActivity.class, far).setup().get();
        waitFor(() -> none.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.tvEmpty.getVisibility());
        assertEquals(0, none.adapter.getData().size());
    }
}
