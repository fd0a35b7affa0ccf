package db.service;

import android.content.Context;

import com.ev.player.model.UploadShare;

public class UploadShareService extends BaseService<UploadShare> {

    public UploadShareService(Context context) {
        super(context);
    }
}
