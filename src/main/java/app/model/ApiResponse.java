package app.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kk.taurus.playerbase.entity.ContentInfo;

import java.util.List;

/**
 * The api14 backend's answer ("/api14/vod/detail?id="): code 10000 when it holds the film's detail.
 * toContentInfo() turns it into the ContentInfo the film screen and its player work with: one
 * episode per play address (as its fast and its routine source), the detail texts and the
 * recommendations.
 */
public class ApiResponse {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public ContentInfo toContentInfo() {
        Gson gson = new Gson();
        JsonObject info = new JsonObject();
        info.addProperty("code", code == 10000 ? 0 : code);
        info.addProperty("msg", msg);
        if (data != null) {
            JsonArray list = new JsonArray();
            if (data.episodes != null) {
                for (Episode episode : data.episodes) {
                    JsonObject otherUrl = new JsonObject();
                    otherUrl.addProperty("title", "HD");
                    otherUrl.addProperty("url", episode.url);
                    JsonArray otherUrls = new JsonArray();
                    otherUrls.add(otherUrl);
                    JsonObject cliList = new JsonObject();
                    cliList.addProperty("title", episode.title);
                    cliList.addProperty("name", episode.name);
                    cliList.addProperty("url", episode.url);
                    cliList.addProperty("otherurl", gson.toJson(otherUrls));
                    cliList.addProperty("dlurl", episode.url);
                    cliList.addProperty("cdnbesturl", episode.url);
                    list.add(cliList);
                }
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("videoid", data.id);
            detail.addProperty("ishttp", 1);
            detail.addProperty("showname", data.name);
            detail.addProperty("protagonist", data.actors);
            detail.addProperty("drama", data.intro);
            detail.addProperty("regisseur", data.director);
            detail.addProperty("grade", data.grade);
            detail.addProperty("ping", data.grade);
            detail.addProperty("year", data.year);
            detail.addProperty("region", data.region);
            detail.addProperty("country", data.region);
            detail.addProperty("genres", data.genres);
            detail.addProperty("logo", data.logo);
            detail.add("list", list);
            detail.add("recommend", data.recommend != null ? data.recommend : new JsonArray());
            info.add("data", detail);
        }
        return gson.fromJson(info, ContentInfo.class);
    }

    public static class Data {
        private int id;
        private String name;
        private String year;
        private String region;
        private String genres;
        private String grade;
        private String director;
        private String actors;
        private String intro;
        private String logo;
        private List<Episode> episodes;
        private JsonArray recommend;

        public String getYear() {
            return year;
        }
    }

    public static class Episode {
        private String title;
        private String name;
        private String url;
    }
}
