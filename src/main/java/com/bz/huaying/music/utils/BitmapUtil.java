/*
 * Picks a single dominant color from a bitmap. Both public entry points first shrink the image to
 * 25 by 25 pixels with scaleImg and read those 625 pixels. coreColor groups the pixels into at
 * most ten representative colors, using the TwoColorLike similarity test, and picks one from the
 * match counts. coreColor2 hands the pixel array to GetOfenNumber.getNumber instead. No state is
 * kept between calls, and results are written to the error log.
 */
package com.bz.huaying.music.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

public class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    /**
     * Scales to exactly newWidth by newHeight pixels with filtering, whatever the aspect ratio.
     * For example, 100x200 with 25, 25 gives factors 0.25 and 0.125.
     */
    private static Bitmap scaleImg(Bitmap img, int newWidth, int newHeight) {
        int width = img.getWidth();
        int height = img.getHeight();
        float sx = newWidth / (float) width;
        float sy = newHeight / (float) height;
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // The matrix is applied over the full source rectangle, so the output has the requested
        // size, and the filter flag smooths the downscale.
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

    }

    /**
     * The color and count arrays run in parallel, and a color value of 0 marks an empty slot, so
     * slots fill from index 0 upward with no gaps.
     */
    public static int coreColor(Bitmap bitmap) {
        int[] color = new int[10];
        int[] count = new int[10];

        Bitmap bm = scaleImg(bitmap, 25, 25);

        int width = bm.getWidth();
        int height = bm.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are read row by row, so pos + j indexes row i, column j.
        bm.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < height; i++) {
            int pos = i * width;
            for (int j = 0; j < width; j++) {
                int p = pixels[pos + j];

                // number of known colors the pixel is not similar to
                int unlikeCount = 0;
                // A pixel similar to a stored color adds one to that slot's count, and it can add
                // to several slots if it is similar to several. At the first empty slot,
                // unlikeCount equals the slot index only if the pixel matched none of the earlier
                // slots. Once all ten slots are filled, an unmatched pixel is counted nowhere.
                for (int slot = 0; slot < 10; slot++) {

                    if (color[slot] != 0) {
                        if (!TwoColorLike(p, color[slot])) {
                            unlikeCount++;
                        } else {
                            count[slot]++;
                        }
                        continue;
                    }

                    if (unlikeCount == slot) {
                        Log.e(TAG, "coreColor: 第" + unlikeCount + "个颜色");
                        Boolean diff = true;
                        // Rechecks the stored colors up to the first empty slot; only a pixel
                        // unlike all of them becomes the new slot's color with count 1.
                        for (int known = 0; known < 10; known++) {
                            int knownColor = color[known];
                            if (knownColor == 0)
                                break;
                            if (TwoColorLike(p, knownColor)) {
                                diff = false;
                            }
                        }
                        if (diff) {
                            color[slot] = p;
                            count[slot] = 1;
                        }
                    }
                    // Stops at the first empty slot whether or not the pixel was stored, so later
                    // slots are never examined.
                    break;
                }

            }
        }

        int maxColor = color[0];

        // Each larger count is carried into the next slot, and maxColor takes that color whenever
        // it is carried. Counts and colors are overwritten here.
        for (int i = 0; i < 10; i++) {
            // Example: counts 5, 3, 8, 0 carry 5 into slot 1, leave slot 2 at 8, then carry 8
            // onward, so maxColor ends as the color first held in slot 2. Equal counts are not
            // carried, and if counts never fall from one slot to the next, maxColor stays
            // color[0].
            if (i < 9 && (count[i] > count[i + 1])) {
                if (color[i] != 0) {
                    maxColor = color[i];
                }
                count[i + 1] = count[i];
                color[i + 1] = color[i];
            }
            Log.e(TAG, "coreText: 图片的颜色信息为 " + i + "---" + Integer.toHexString(color[i]));
        }
        Log.e(TAG, "coreText: 最终颜色 ---" + Integer.toHexString(maxColor));
        return maxColor;
    }

    public static int coreColor2(Bitmap bitmap) {

        Bitmap bm = scaleImg(bitmap, 25, 25);

        int width = bm.getWidth();
        int height = bm.getHeight();
        int[] pixels = new int[width * height];
        bm.getPixels(pixels, 0, width, 0, 0, width, height);

        // GetOfenNumber.getNumber receives the same 25 by 25 pixel array that coreColor scans, and
        // its result is returned unchanged.
        int maxColor = GetOfenNumber.getNumber(pixels);
        Log.e(TAG, "coreText: 最终颜色 ---" + Integer.toHexString(maxColor));

        return maxColor;
    }

    /**
     * Decides whether two ARGB colors look alike, ignoring alpha. Each color gets a flag for every
     * channel above 80, giving a coarse class. The two classes must match, and then a test chosen
     * by the class compares the channel spreads of both colors.
     */
    private static Boolean TwoColorLike(int c1, int c2) {
        int r1 = (c1 >> 16) & 0xFF;
        int g1 = (c1 >> 8) & 0xFF;
        int b1 = c1 & 0xFF;

        int r2 = (c2 >> 16) & 0xFF;
        int g2 = (c2 >> 8) & 0xFF;
        int b2 = c2 & 0xFF;
        int i1_red = r1 > 80 ? 1 : 0;
        int i1_green = g1 > 80 ? 1 : 0;
        int i1_blue = b1 > 80 ? 1 : 0;
        int i2_red = r2 > 80 ? 1 : 0;
        int i2_green = g2 > 80 ? 1 : 0;
        int i2_blue = b2 > 80 ? 1 : 0;

        // When some channel lies between 81 and 119 and one channel exceeds both others by more
        // than 100, the flags are reset to that channel alone. Example: 220, 100, 90 would flag
        // all three channels, but green is in range and red leads by 120 and 130, so it counts as
        // red only.
        if ((r1 > 80 && r1 < 120) || (g1 > 80 && g1 < 120) || (b1 > 80 && b1 < 120)) {
            if (Math.abs(r1 - g1) > 100 && Math.abs(r1 - b1) > 100) {
                if (r1 > g1 && r1 > b1) {
                    i1_red = 1;
                    i1_green = 0;
                    i1_blue = 0;
                }
            }
            if (Math.abs(g1 - b1) > 100 && Math.abs(g1 - r1) > 100) {
                if (g1 > b1 && g1 > r1) {
                    i1_red = 0;
                    i1_green = 1;
                    i1_blue = 0;
                }
            }
            if (Math.abs(b1 - g1) > 100 && Math.abs(b1 - r1) > 100) {
                if (b1 > g1 && b1 > r1) {
                    i1_red = 0;
                    i1_green = 0;
                    i1_blue = 1;
                }
            }
        }

        // Same adjustment for the second color.
        if ((r2 > 80 && r2 < 120) || (g2 > 80 && g2 < 120) || (b2 > 80 && b2 < 120)) {
            if (Math.abs(r2 - g2) > 100 && Math.abs(r2 - b2) > 100) {
                if (r2 > g2 && r2 > b2) {
                    i2_red = 1;
                    i2_green = 0;
                    i2_blue = 0;
                }
            }
            if (Math.abs(g2 - b2) > 100 && Math.abs(g2 - r2) > 100) {
                if (g2 > b2 && g2 > r2) {
                    i2_red = 0;
                    i2_green = 1;
                    i2_blue = 0;
                }
            }
            if (Math.abs(b2 - g2) > 100 && Math.abs(b2 - r2) > 100) {
                if (b2 > g2 && b2 > r2) {
                    i2_red = 0;
                    i2_green = 0;
                    i2_blue = 1;
                }
            }
        }


        /**
         * 如果是偏白色
         */
        if ((r1 > 100 && g1 > 100 && b1 > 100) && ((Math.abs(r1 - g1) + Math.abs(g1 - b1)) < 60) && ((r2 > 100 && g2 > 100 && b2 > 100) && ((Math.abs(r2 - g2) + Math.abs(g2 - b2)) < 60))) {
            // Two light colors match before the flags are compared when every channel is above 100
            // and |r-g| + |g-b| is below 60 in both; for example, 200, 190, 180 gives 20.
            return true;
        }

        // Past this point both colors share the same flags, so the tests below read only the first
        // color's flags.
        if (i1_red != i2_red || i1_green != i2_green || i1_blue != i2_blue) {
            return false;
        }


        /**
         * some color like black
         */
        if (i1_red == 0 && i1_green == 0 && i1_blue == 0) {
            //one color values is small than 80
            if ((Math.abs(r1 - g1) + Math.abs(g1 - b1) + Math.abs(r1 - b1)) < 80 && (Math.abs(r2 - g2) + Math.abs(g2 - b2) + Math.abs(r2 - b2)) < 80) {
                // All flags clear means every channel is at most 80. Such dark colors match only
                // if each has a summed pairwise spread below 80, so 10, 20, 70, with 10 + 50 + 60
                // = 120, fails.
                return true;
            }
            return false;
        }
        /**
         *  white
         */
        if (i1_red == 1 && i1_green == 1 && i1_blue == 1) ////one color values is big than 80,set like color
        {
            // With all three channels flagged, the same spread limit of 80 applies, so only
            // near-gray pairs match.
            if ((Math.abs(r1 - g1) + Math.abs(g1 - b1) + Math.abs(r1 - b1)) < 80 && (Math.abs(r2 - g2) + Math.abs(g2 - b2) + Math.abs(r2 - b2)) < 80) {
                return true;
            }
            return false;
        } else if (i1_red == 1 && i1_green == 1) //two color values big than 80
        {
            // The two flagged channels must stay within 90 of each other, and the unflagged one
            // must differ from the first flagged channel by more than 60, in both colors. The next
            // two branches apply this to the other channel pairs.
            if ((Math.abs(r1 - g1) < 90 && Math.abs(r2 - g2) < 90) && (Math.abs(r1 - b1) > 60 && Math.abs(r2 - b2) > 60)) {
                return true;
            }
            return false;
        } else if (i1_red == 1 && i1_blue == 1) {
            if ((Math.abs(r1 - b1) < 90 && Math.abs(r2 - b2) < 90) && (Math.abs(r1 - g1) > 60 && Math.abs(r2 - g2) > 60)) {
                return true;
            }

            return false;
        } else if (i1_green == 1 && i1_blue == 1) {
            if ((Math.abs(g1 - b1) < 90 && Math.abs(g2 - b2) < 90) && (Math.abs(g1 - r1) > 60 && Math.abs(g2 - r2) > 60)) {
                return true;
            }

            return false;
        } else//one color values is big than 180,set like color
        {
            // With one flagged channel, the colors match when that channel is above 180 in both,
            // or when the two other channels lie within 60 of each other in each color.
            if (i1_red == 1) {
                if (r1 > 180 && r2 > 180) {
                    return true;
                }

                if (Math.abs(g1 - b1) < 60 && Math.abs(b2 - g2) < 60) {
                    return true;
                }
            } else if (i1_green == 1) {
                if (g1 > 180 && g2 > 180) {
                    return true;
                }

                if (Math.abs(r1 - b1) < 60 && Math.abs(b2 - r2) < 60) {
                    return true;
                }
            } else {
                if (b1 > 180 && b2 > 180) {
                    return true;
                }

                if (Math.abs(r1 - g1) < 60 && Math.abs(g2 - r2) < 60) {
                    return true;
                }
            }

            return false;
        }


    }
}
