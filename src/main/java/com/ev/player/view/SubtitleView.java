package com.ev.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The external subtitles of the player: loads an SRT file (a URL or a local path) and shows the
 * cue of the playing position, read from the player every 200 ms. calibrationTime shifts the cues
 * (the subtitle settings' offset, in ms).
 */
public class SubtitleView extends AppCompatTextView {

    private static final Pattern TIMING = Pattern.compile(
            "(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})");
    private static final OkHttpClient client = new OkHttpClient();

    /** One cue: shown from start to end (ms). */
    public static class Cue {
        public final long start;
        public final long end;
        public final String text;

        public Cue(long start, long end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                showPosition(player.getCurrentPosition());
                handler.postDelayed(this, 200);
            }
        }
    };
    private volatile List<Cue> cues = new ArrayList<>();
    private long offset = 0;
    private int generation = 0;
    private PlayerStateGetter player;

    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The player whose position the cues follow; null stops following. */
    public void setPlayerStateGetter(PlayerStateGetter player) {
        this.player = player;
        handler.removeCallbacks(ticker);
        if (player != null) {
            handler.post(ticker);
        }
    }

    /** Loads the subtitles at {@code path} (http(s) URL, or a file when {@code local}). */
    public void setSubtitlePath(final String path, final boolean local) {
        clearTxt();
        final int load = ++generation;
        new Thread(() -> {
            List<Cue> parsed = new ArrayList<>();
            try {
                if (local || !path.startsWith("http")) {
                    try (InputStream in = new FileInputStream(new File(path))) {
                        parsed = parse(in);
                    }
                } else {
                    try (Response response = client.newCall(new Request.Builder().url(path).build()).execute()) {
                        if (response.isSuccessful() && response.body() != null) {
                            parsed = parse(response.body().byteStream());
                        }
                    }
                }
            } catch (Exception e) {
                parsed = new ArrayList<>();
            }
            final List<Cue> result = parsed;
            handler.post(() -> {
                if (load == generation) {
                    cues = result;
                }
            });
        }).start();
    }

    /** Removes the subtitles and the text shown. */
    public void clearTxt() {
        generation++;
        cues = new ArrayList<>();
        setText("");
    }

    /** Shifts the cues by {@code ms} (positive: later). */
    public void calibrationTime(long ms) {
        offset = ms;
    }

    /** Shows the cue at {@code position} ms of the film (nothing between cues). */
    public void showPosition(long position) {
        long time = position - offset;
        for (Cue cue : cues) {
            if (time >= cue.start && time <= cue.end) {
                if (!cue.text.contentEquals(getText())) {
                    setText(cue.text);
                }
                return;
            }
        }
        if (getText().length() > 0) {
            setText("");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(ticker);
    }

    /** Parses an SRT file: blocks of an index, a timing line and the text lines. */
    public static List<Cue> parse(InputStream in) throws java.io.IOException {
        List<Cue> list = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        long start = -1;
        long end = -1;
        StringBuilder text = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            Matcher matcher = TIMING.matcher(line);
            if (matcher.find()) {
                start = millis(matcher, 1);
                end = millis(matcher, 5);
                text.setLength(0);
            } else if (line.trim().isEmpty()) {
                if (start >= 0 && text.length() > 0) {
                    list.add(new Cue(start, end, text.toString()));
                }
                start = -1;
                text.setLength(0);
            } else if (start >= 0) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line.replaceAll("<[^>]+>", ""));
            }
        }
        if (start >= 0 && text.length() > 0) {
            list.add(new Cue(start, end, text.toString()));
        }
        return list;
    }

    private static long millis(Matcher matcher, int group) {
        return Long.parseLong(matcher.group(group)) * 3600000L
                + Long.parseLong(matcher.group(group + 1)) * 60000L
                + Long.parseLong(matcher.group(group + 2)) * 1000L
                + Long.parseLong(matcher.group(group + 3));
    }
}
