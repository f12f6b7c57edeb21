package service;

import android.app.Application;

import app.util.AppUtils2;

/**
 * Called last by AppUtils2.initWeex: makes the application known to the services the Weex modules
 * use (AppUtils2.getApplication()).
 */
public class ServiceInitializer {

    public static void init(Application application) {
        AppUtils2.setApplication(application);
    }
}
