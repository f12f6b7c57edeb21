package com.alromex.upload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alromex.util.Config;
import com.alromex.util.LoadConfig;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import testsupport.FreshApp;

/** The log upload's registration with the log server, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpUploadTest {

    @Test
    public void anErrorAnswerOfTheLogServerIsNoRegistration() throws Exception {
        FreshApp.start();
        AtomicInteger calls = new AtomicInteger();
        StubServer.get().route("main", "log/regist", request -> {
            calls.incrementAndGet();
            request.status(500);
            return "server error";
        });
        Config config = LoadConfig.getInstance().getConfig();
        config.registServer = StubServer.get().url("main") + "log/regist";
        config.upLoadlogServer = StubServer.get().url("main") + "log/upload";
        config.debug = true;
        try {
            HttpUpload upload = new HttpUpload();
            upload.initServerInfo(RuntimeEnvironment.getApplication());
            FreshApp.waitFor(() -> calls.get() >= 2);
            assertTrue(calls.get() >= 2);
            assertFalse(upload.isRegist());
        } finally {
            config.registServer = config.upLoadlogServer = "";
            config.debug = false;
        }
    }
}
