/*
 * Sets up the analytics, database and API services with the application context when the process
 * starts, in that order, before any activity opens.
 */
package com.lanlevel.modelun;

import android.app.Application;

import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.ApiService;
import com.lanlevel.modelun.services.DatabaseService;

public class MainApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AnalyticsService.init(this);
        DatabaseService.init(this);
        ApiService.init(this);
    }

}
