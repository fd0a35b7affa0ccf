/*
 * Background task that, for a non-empty stream id, switches that stream to upload-only on the
 * local server port and logs the id and the returned result.
 */
package app.player.stream;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.Debuger;

import app.util.StringUtils;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

/**
 * 设置只上传任务
 */
public class SetUploadTask extends RxIOTask<Object> {
    /**
     * The stream player instance.
     */
    public final StreamPlayer player;

    /**
     * The stream id string.
     */
    public final String streamId;

    /**
     * dmy is only handed to the base task as its input; doInIOThread works from the fields
     * instead.
     */
    public SetUploadTask(StreamPlayer player, Object dmy, String streamId) {
        super(dmy);
        this.player = player;
        this.streamId = streamId;
    }

    @Override
    public Void doInIOThread(Object param) {
        if (!StringUtils.isEmpty(this.streamId)) {
            String only = P2PTrans.setOnlyUpload(DLString.serverPort, this.streamId, true);
            Debuger.printfError("setOnlyUpload streamId :" + this.streamId);
            Debuger.printfError("setOnlyUpload result :" + only);
        }
        // Returns null whether or not the id was empty, so callers get no success signal.
        return null;
    }
}
