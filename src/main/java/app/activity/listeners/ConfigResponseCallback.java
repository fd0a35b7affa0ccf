package app.activity.listeners;

import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.net.AppConfig;
import i.N;
import i.f_2;
import i.g_2;

import java.io.IOException;

public class ConfigResponseCallback implements g_2 {
    private final IndexActivity activity;

    public ConfigResponseCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 call, IOException e) {
        AppConfig.logStep("step:Get Config onError，Start Google " + (e == null ? "e=null" : e.getMessage()));
        IndexActivity.loadGoogleConfigStatic(activity);
        CrashReport.postCatchedException(new Throwable("ConfigErr:" + (e == null ? "e=null" : e.getMessage())));
    }

    @Override
    public void a(f_2 call, N response2) {
        try {
            AppConfig.logStep("step:Get Config OK");
            String text = response2.Cd().Jja();
            IndexActivity.parseConfigStatic(activity, text, IndexActivity.getConfigTag(activity));
        } catch (Exception e) {
            AppConfig.logStep("step:Get Config Fail " + e.getMessage());
            IndexActivity.loadGoogleConfigStatic(activity);
            CrashReport.postCatchedException(new Throwable("ConfigExcep:" + e.getMessage()));
        }
    }

}
