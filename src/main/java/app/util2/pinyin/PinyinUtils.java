package app.util2.pinyin;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text, from the GB2312 code of each character (GB2312 orders its
 * level-1 characters by pinyin, so the initial is the letter whose first code is not above it).
 * Letters and digits are kept; other characters are dropped.
 */
public class PinyinUtils {

    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    /** First GB2312 code of each initial (level-1 characters, 0xB0A1..0xD7F9). */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1};
    private static final int END = 0xD7F9;

    public static String getInitials(String text) {
        StringBuilder initials = new StringBuilder();
        if (text == null) {
            return "";
        }
        Charset gb2312 = Charset.forName("GB2312");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    initials.append(c);
                }
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            if (bytes.length < 2) {
                continue;
            }
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            if (code < STARTS[0] || code > END) {
                continue;
            }
            for (int j = STARTS.length - 1; j >= 0; j--) {
                if (code >= STARTS[j]) {
                    initials.append(LETTERS[j]);
                    break;
                }
            }
        }
        return initials.toString();
    }
}
