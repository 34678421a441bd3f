/*
 * Sets up the stats SDK once for the process, turning on its debug output and automatic tracing.
 */
package com.example.sotujie;

import android.app.Application;

import com.baidu.mobstat.StatService;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        StatService.setDebugOn(true);
        StatService.autoTrace(this,true,false);
    }
}
