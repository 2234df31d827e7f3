package com.bz.huaying.music.View;

/**
 * Rounded-corner transformation of the video covers; same drawing as GlideRoundTransformAll,
 * its own cache key.
 */
public class GlideRoundTransform extends GlideRoundTransformAll {

    public GlideRoundTransform(int radius) {
        super(radius);
    }
}
