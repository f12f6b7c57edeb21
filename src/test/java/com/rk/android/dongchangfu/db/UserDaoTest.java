package com.rk.android.dongchangfu.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.rk.android.dongchangfu.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    @Test
    public void writesAUserAndReadsItBackThroughSqlite() {
        // a null name opens an in-memory SQLite database
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(
                RuntimeEnvironment.getApplication(), null).getWritableDb()).newSession();
        UserDao dao = session.getUserDao();

        User user = new User();
        user.loginNm = "lisi";
        user.userName = "李四";
        user.usex = true;
        user.roleFlag = 2;
        user.orderId = 7;
        long rowId = dao.insert(user);
        session.clear();

        List<User> found = dao.queryBuilder().where(UserDao.Properties.LoginNm.eq("lisi")).list();
        assertEquals(1, found.size());
        User back = found.get(0);
        assertNotNull(back.dbId);
        assertEquals(rowId, back.dbId.longValue());
        assertEquals("李四", back.userName);
        assertEquals(true, back.usex);
        assertEquals(2, back.roleFlag);
        assertEquals(Integer.valueOf(7), back.orderId);
    }
}
