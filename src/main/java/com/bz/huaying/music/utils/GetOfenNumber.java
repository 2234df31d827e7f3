package com.bz.huaying.music.utils;

import java.util.HashMap;
import java.util.Map;

public class GetOfenNumber {

    /** The value that occurs most often (on a tie, the one that got there first; 0 for no values). */
    public static int getNumber(int[] values) {
        Map<Integer, Integer> counts = new HashMap<>();
        int best = 0;
        int bestCount = 0;
        for (int value : values) {
            Integer seen = counts.get(value);
            int count = seen == null ? 1 : seen + 1;
            counts.put(value, count);
            if (count > bestCount) {
                best = value;
                bestCount = count;
            }
        }
        return best;
    }
}
