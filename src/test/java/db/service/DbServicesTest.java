package db.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.ev.player.model.DramaViewInfo;
import com.ev.player.model.Model_history;
import com.ev.player.model.VideoDetails;
import com.ev.player.model.VodProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DbServicesTest {

    private Context context;

    @Before
    public void setUp() {
        // DbManager and ServiceLocator keep their singletons in statics: start each test on a fresh player.db
        DbManager.instance = null;
        DbManager.daoMaster = null;
        DbManager.daoSession = null;
        DbManager.dbHelper = null;
        ServiceLocator.context = null;
        ServiceLocator.vodProgramService = null;
        ServiceLocator.modelHistoryService = null;
        ServiceLocator.videoDetailsService = null;
        ServiceLocator.dramaViewInfoService = null;
        context = RuntimeEnvironment.getApplication();
        DbManager.getInstance().init(context);
    }

    @Test
    public void favouriteAddedByVodScreenIsListedAndRemovedBySid() {
        // as VodAdapter's long click adds it
        VodProgram dbData = new VodProgram();
        dbData.setSid(String.valueOf(1234));
        dbData.setLogo("http://host/logo.png");
        dbData.setName("Film");
        String id = dbData.getSid();
        if (ServiceLocator.getVodProgramService(context).findBySid(id) == null) {
            ServiceLocator.getVodProgramService(context).insert(dbData);
        }
        if (ServiceLocator.getVodProgramService(context).findBySid(id) == null) {
            ServiceLocator.getVodProgramService(context).insert(dbData);
        }

        // as FavoriteActivity / NewHomeStarActivity list it
        List<VodProgram> programs = ServiceLocator.getVodProgramService(context).loadAll(VodProgram.class);
        assertEquals(1, programs.size());
        assertEquals("1234", programs.get(0).getSid());
        assertEquals("Film", programs.get(0).getName());
        assertEquals("http://host/logo.png", programs.get(0).getLogo());

        // as FavoriteClickListener / DeleteConfirmListener remove it
        ServiceLocator.getVodProgramService(context).deleteBySid("1234");
        assertNull(ServiceLocator.getVodProgramService(context).findBySid("1234"));
        assertEquals(0, ServiceLocator.getVodProgramService(context).loadAll(VodProgram.class).size());
    }

    @Test
    public void historyComesBackNewestFirstAndIsDeletedByStreamId() {
        ModelHistoryService service = ServiceLocator.getModelHistoryService(context);
        service.insert(new Model_history(null, "11", "1", 1000, "2", "{\"sid\":\"11\"}", "0", 100L));
        service.insert(new Model_history(null, "33", "3", 3000, "2", "{\"sid\":\"33\"}", "0", 300L));
        service.insert(new Model_history(null, "22", "2", 2000, "2", "{\"sid\":\"22\"}", "0", 200L));

        List<Model_history> history = ServiceLocator.getModelHistoryService(context).findAllHistory();
        assertEquals(3, history.size());
        assertEquals("33", history.get(0).getSubcatid());
        assertEquals("22", history.get(1).getSubcatid());
        assertEquals("11", history.get(2).getSubcatid());

        Model_history resume = ServiceLocator.getModelHistoryService(context).findHistory("22");
        assertNotNull(resume);
        assertEquals(2000, resume.getPlayPos());

        ServiceLocator.getModelHistoryService(context).deleteById(String.valueOf(22));
        assertNull(ServiceLocator.getModelHistoryService(context).findHistory("22"));
        history = ServiceLocator.getModelHistoryService(context).findAllHistory();
        assertEquals(2, history.size());
        assertEquals("33", history.get(0).getSubcatid());
        assertEquals("11", history.get(1).getSubcatid());
    }

    @Test
    public void videoDetailsSaveReplacesTheRowWithTheSameSid() {
        VideoDetails first = new VideoDetails();
        first.setJson("{\"v\":1}");
        first.setSid("77");
        ServiceLocator.getVideoDetailsService(context).save(first);
        VideoDetails second = new VideoDetails();
        second.setJson("{\"v\":2}");
        second.setSid("77");
        ServiceLocator.getVideoDetailsService(context).save(second);
        VideoDetails other = new VideoDetails();
        other.setJson("{\"v\":3}");
        other.setSid("78");
        ServiceLocator.getVideoDetailsService(context).save(other);

        List<VideoDetails> all = ServiceLocator.getVideoDetailsService(context).loadAll(VideoDetails.class);
        assertEquals(2, all.size());
        for (VideoDetails details : all) {
            assertEquals("77".equals(details.getSid()) ? "{\"v\":2}" : "{\"v\":3}", details.getJson());
        }
    }

    @Test
    public void streamTitleSaveReplacesTheRowWithTheSameStreamId() {
        DramaViewInfo first = new DramaViewInfo();
        first.setSeason("0");
        first.setVideoid("5");
        first.setVideoName("Film");
        first.setEpisode("1");
        first.setFileHash("hash1");
        first.setStreamId("s1");
        ServiceLocator.getDramaViewInfoService(context).save(first);
        DramaViewInfo second = new DramaViewInfo();
        second.setSeason("0");
        second.setVideoid("5");
        second.setVideoName("Film");
        second.setEpisode("2");
        second.setFileHash("hash2");
        second.setStreamId("s1");
        ServiceLocator.getDramaViewInfoService(context).save(second);

        assertEquals(1, ServiceLocator.getDramaViewInfoService(context).loadAll(DramaViewInfo.class).size());
        Map<String, DramaViewInfo> map = ServiceLocator.getDramaViewInfoService(context).getDramaViewInfoMap();
        assertEquals(1, map.size());
        assertEquals("2", map.get("s1").getEpisode());
        assertEquals("hash2", map.get("s1").getFileHash());
    }
}
