package app.ui.main.listeners;

import android.view.SurfaceHolder;

import com.calvemex.android.activity.TestActivity;

public class TestSurfaceCallback implements SurfaceHolder.Callback {
    private final TestActivity activity;

    public TestSurfaceCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
