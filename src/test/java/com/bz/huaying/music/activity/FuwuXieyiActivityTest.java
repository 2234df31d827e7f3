package com.bz.huaying.music.activity;

import android.content.Intent;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class FuwuXieyiActivityTest extends AppTest {

    /** J02: each article type shows its own text. */
    @Test
    public void showsTheArticleOfEachType() {
        String previous = "";
        for (int type = 0; type <= 5; type++) {
            FuwuXieyiActivity screen = open(FuwuXieyiActivity.class, new Intent().putExtra("type", type));
            waitUntil(() -> text(screen, R.id.text_web_content).length() > 0);
            String article = text(screen, R.id.text_web_content);
            assertFalse(article.contains("<"));
            assertNotEquals(previous, article);
            previous = article;
        }
    }
}
