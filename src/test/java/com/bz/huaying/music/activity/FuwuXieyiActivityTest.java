/*
 * Opens the article screen for every type from ABOUT_US to VIP_AGREE. Each must show non-empty
 * text with no markup left in it, different from the article before it. Type 6 has no article, so
 * the server's msg is toasted and the text stays empty. The last test follows the agreement links
 * on the login and registration screens into FuwuXieyiActivity, and opens RegisterXieYiActivity
 * directly.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FuwuXieyiActivityTest extends AppTest {

    /** Each article type shows its own text. */
    @Test
    public void showsTheArticleOfEachType() {
        String previous = "";
        // The loop relies on the type constants being consecutive ints, and each article is
        // compared only with the one just before it.
        for (int type = FuwuXieyiActivity.ABOUT_US; type <= FuwuXieyiActivity.VIP_AGREE; type++) {
            FuwuXieyiActivity screen = open(FuwuXieyiActivity.class, new Intent().putExtra("type", type));
            waitUntil(() -> text(screen, R.id.text_web_content).length() > 0);
            String article = text(screen, R.id.text_web_content);
            // A "<" would mean HTML reached the view unconverted.
            assertFalse(article.contains("<"));
            assertNotEquals(previous, article);
            previous = article;
        }
    }

    /** A type the server has no article for shows the server's msg, and the screen stays. */
    @Test
    public void anUnknownTypeShowsTheServersMsg() {
        FuwuXieyiActivity screen = open(FuwuXieyiActivity.class, new Intent().putExtra("type", 6));
        waitToast("请选择文章");
        assertEquals("", text(screen, R.id.text_web_content));
    }

    /** The agreement links of the login and registration screens open their articles, even with the box unticked. */
    @Test
    public void agreementLinksOpenTheirArticles() {
        LoginActivity login = open(LoginActivity.class);
        // The links are tapped without ticking the agreement box, and they must still start the
        // article screen.
        tap(login.findViewById(R.id.btn_tip));
        assertTrue(article(shadowOf(login).getNextStartedActivity()).contains("用户协议"));
        RegisterActivity register = open(RegisterActivity.class);
        tap(register.findViewById(R.id.btn_tip2));
        assertTrue(article(shadowOf(register).getNextStartedActivity()).contains("隐私政策"));

        RegisterXieYiActivity privacy = open(RegisterXieYiActivity.class);
        waitUntil(() -> text(privacy, R.id.text_web_content).length() > 0);
        assertTrue(text(privacy, R.id.text_web_content).startsWith("隐私政策"));
    }

    /**
     * Asserts that the intent targets FuwuXieyiActivity, opens the screen with that same intent,
     * and returns its text once it is non-empty.
     */
    private static String article(Intent started) {
        assertEquals(FuwuXieyiActivity.class.getName(), started.getComponent().getClassName());
        FuwuXieyiActivity screen = open(FuwuXieyiActivity.class, started);
        waitUntil(() -> text(screen, R.id.text_web_content).length() > 0);
        return text(screen, R.id.text_web_content);
    }
}
