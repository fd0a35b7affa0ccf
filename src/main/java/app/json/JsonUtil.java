package app.json;

/**
 * JSON to model parsing through the shared Gson.
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonHolder.getGson().fromJson(json, clazz);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }
}
