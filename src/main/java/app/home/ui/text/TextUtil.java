package app.home.ui.text;

/**
 * Text helpers of the second-level pages.
 */
public class TextUtil {

    /**
     * The form a sub-category name is compared in with the name the home row sends
     * (extra "secondLevName"): without surrounding blanks, "" for none.
     */
    public static String normalize(String name) {
        return name == null ? "" : name.trim();
    }
}
