package app.monitor;

import android.app.Instrumentation;

import android.app.Service;

// 键盘 按键类
public class KeyEventSender implements Runnable {

    public final Service monitorService;
    public final int keyCode;

    public KeyEventSender(Service monitorService, int keyCode) {
        this.monitorService = monitorService;
        this.keyCode = keyCode;
    }

    //线程方式模拟键盘事件
    @Override
    public void run() {
        try {
            Instrumentation inst = new Instrumentation();
            inst.sendKeyDownUpSync(this.keyCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
