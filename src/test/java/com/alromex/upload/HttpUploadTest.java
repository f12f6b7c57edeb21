package com.alromex.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.alromex.bean.LogBean;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import testsupport.FreshApp;

/**
 * The log upload's registration with the log server, against the stand-in. One attempt is made
 * directly: initServerInfo's retry thread would outlive the test.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUploadTest {

    @Test
    public void anErrorAnswerOfTheLogServerIsNoRegistration() throws Exception {
        FreshApp.start();
        StubServer.get().route("main", "log/regist", request -> {
            request.status(500);
            return "server error";
        });
        Method regist = HttpUpload.class.getDeclaredMethod("registInPool", String.class, Context.class);
        regist.setAccessible(true);
        LogBean.SESSION = "";
        assertFalse((Boolean) regist.invoke(new HttpUpload(), StubServer.get().url("main") + "log/regist",
                RuntimeEnvironment.getApplication()));
        assertEquals("", LogBean.SESSION);
    }
}
