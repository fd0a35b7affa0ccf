package db.service;

import android.content.Context;

public class ServiceLocator {

    public static VodProgramService vodProgramService;
    public static UploadShareService uploadShareService;
    public static ModelHistoryService modelHistoryService;
    public static VideoDetailsService videoDetailsService;
    public static UploadShareRecordService uploadShareRecordService;
    public static DramaViewInfoService dramaViewInfoService;

    public static Context context;

    public  static  void  init(Context context){
        ServiceLocator.context = context.getApplicationContext();
    }

    public static DramaViewInfoService getDramaViewInfoService(Context context){
        if(ServiceLocator.context == null){
            init(context);
        }
        if (dramaViewInfoService == null) {
            dramaViewInfoService = new DramaViewInfoService(ServiceLocator.context);
        }
        return dramaViewInfoService;
    }

    public static ModelHistoryService getModelHistoryService(Context context){
        if(ServiceLocator.context == null){
            init(context);
        }
        if (modelHistoryService == null){
            modelHistoryService = new ModelHistoryService(ServiceLocator.context);
        }
        return modelHistoryService;
    }
    public static UploadShareService getUploadShareService(Context context){
        if(ServiceLocator.context == null){
            init(context);
        }
        if (uploadShareService == null) {
            uploadShareService = new UploadShareService(ServiceLocator.context);
        }
        return uploadShareService;
    }

    public static UploadShareRecordService getUploadShareRecordService(Context context){
        if(ServiceLocator.context == null){
            init(context);
        }
        if(uploadShareRecordService == null){
             uploadShareRecordService = new UploadShareRecordService(ServiceLocator.context);
        }
        return  uploadShareRecordService;
    }

    public static VideoDetailsService getVideoDetailsService(Context context){
        if(ServiceLocator.context == null){
            init(context);
        }
        if(videoDetailsService == null){
            videoDetailsService = new VideoDetailsService(ServiceLocator.context);
        }
        return videoDetailsService;
    }

    public static VodProgramService getVodProgramService(Context context){
        if(ServiceLocator.context == null){
            init(context);
        }
        if(vodProgramService == null){
            vodProgramService = new VodProgramService(ServiceLocator.context);
        }
        return vodProgramService;
    }

}
