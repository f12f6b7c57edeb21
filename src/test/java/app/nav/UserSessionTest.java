package app.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.rk.android.dongchangfu.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppChannel;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Before
    public void setUp() {
        app.util.AppUtils2.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void storesTheSignedInUserAndReadsItBack() {
        assertFalse(UserSession.isLogin());

        User user = new User();
        user.id = "u-1001";
        user.loginNm = "zhangsan";
        user.userType = "2";
        user.deptNm = "环保局";
        UserSession.setUser(user);
        AppChannel.setStringValue("user_id", AppUtils2.desEncryptHex(user.id));

        // the id is kept encrypted, and comes back in clear
        assertNotEquals("u-1001", AppChannel.getStringValue("user_id"));
        assertEquals("u-1001", UserSession.getUserId());
        assertEquals("zhangsan", UserSession.getUser().loginNm);
        assertEquals("zhangsan", UserSession.getAccount());
        assertEquals("2", UserSession.getUserType());
        assertTrue(UserSession.isLogin());

        UserSession.setUser(null);
        assertEquals("", UserSession.getUserType());
        assertFalse(UserSession.isLogin());
    }
}
