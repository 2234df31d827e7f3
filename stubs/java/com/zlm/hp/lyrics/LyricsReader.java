// stand-in for the HPLyrics library: reads LRC lyrics text into lines keyed by their start time (ms).
package com.zlm.hp.lyrics;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricsReader {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d{1,3}))?]");

    private final TreeMap<Integer, String> mLines = new TreeMap<>();
    private String mHash;

    /**
     * Reads lines such as "[01:02.50]text" (several time tags may lead one line); other lines are skipped.
     */
    public void loadLrc(String lrcText) {
        if (lrcText == null) {
            return;
        }
        for (String line : lrcText.split("\\r?\\n")) {
            Matcher matcher = TIME_TAG.matcher(line);
            List<Integer> times = new ArrayList<>();
            int end = 0;
            while (matcher.find() && matcher.start() == end) {
                String fraction = matcher.group(3) == null ? "0" : matcher.group(3);
                int ms = (int) (Integer.parseInt(fraction) * Math.pow(10, 3 - fraction.length()));
                times.add(Integer.parseInt(matcher.group(1)) * 60000 + Integer.parseInt(matcher.group(2)) * 1000 + ms);
                end = matcher.end();
            }
            for (int time : times) {
                mLines.put(time, line.substring(end).trim());
            }
        }
    }

    /**
     * The lines by start time; floorEntry(progress) is the line sung at that time.
     */
    public TreeMap<Integer, String> getLines() {
        return mLines;
    }

    public String getHash() {
        return mHash;
    }

    public void setHash(String hash) {
        mHash = hash;
    }
}
