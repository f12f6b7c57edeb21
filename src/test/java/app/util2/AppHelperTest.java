package app.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.User;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nav.AppUtils2;
import app.nav.UserSession;
import prefs.AppChannel;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Before
    public void setUp() {
        app.util.AppUtils2.application = RuntimeEnvironment.getApplication();
    }

    private static Menu menu(String bh, String name, Menu... children) {
        return new Menu(bh, name, Arrays.asList(children));
    }

    private static void signIn(String userType, Menu... menus) {
        User user = new User();
        user.id = "u-1";
        user.loginNm = "user1";
        user.userType = userType;
        UserSession.setUser(user);
        AppChannel.setStringValue("user_id", AppUtils2.desEncryptHex(user.id));
        AppChannel.setStringValue("control", new Gson().toJson(menus));
    }

    @Test
    public void tabsFollowTheSignedInUsersMenu() {
        assertFalse(AppHelper.isLogin());

        // government staff with the task tab (2 → 2) and the grid entry (4 → 1)
        signIn("2", menu("2", "tabs", menu("2", "任务")), menu("4", "grid", menu("1", "网格")));
        assertTrue(AppHelper.isLogin());
        assertTrue(AppHelper.hasTaskTab());
        assertFalse(AppHelper.hasAddressBookTab());
        assertTrue(AppHelper.isPatrolUser());

        // the address book (2 → 4) without the grid entry
        signIn("2", menu("2", "tabs", menu("4", "通讯录")));
        assertFalse(AppHelper.hasTaskTab());
        assertTrue(AppHelper.hasAddressBookTab());
        assertFalse(AppHelper.isPatrolUser());
    }
}
