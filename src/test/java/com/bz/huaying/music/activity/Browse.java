package com.bz.huaying.music.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.MainActivity;
import com.bz.huaying.music.dialog.CircularBeadDialog_bottom;
import com.bz.huaying.music.service.AudioPlayerService;
import com.lmlibrary.UserUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the browse screens' tests: the player service, visible texts, list rows, pull gestures;
 * each test ends when no request of its screens is under way, so that no late answer lands in the next.
 */
public abstract class Browse extends AppTest {

    @After
    public void settle() {
        waitUntil(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /**
     * The user arrives at the main screen: the host creates the player service it asks for, and the
     * Find page keeps a logged-in user's id.
     */
    public static void home() {
        open(MainActivity.class);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioPlayerService.class.getName(), request.getComponent().getClassName());
        Robolectric.buildService(AudioPlayerService.class, request).create().startCommand(0, 1);
        if (!UserUtils.getToken().isEmpty()) {
            waitUntil(() -> !UserUtils.getUserId().isEmpty());
        }
    }

    /** Texts the user sees under the view, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static List<String> texts(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The titles of the tabs. */
    public static List<String> tabNames(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        return names;
    }

    /** The text of a view inside a page or a row. */
    public static String label(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row at position, laid out on the screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bottom sheet shown last. */
    public static Dialog sheet() {
        Dialog sheet = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CircularBeadDialog_bottom) {
                sheet = dialog;
            }
        }
        return sheet;
    }

    /** The user drags the list's end up into view; answers whether a load began (the footer shows). */
    public static boolean pullUp(SmartRefreshLayout layout, RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        drag(layout, -layout.getHeight() / 2);
        return busy(layout);
    }

    /** The user drags the list's top down: a refresh. */
    public static void pullDown(SmartRefreshLayout layout, RecyclerView list) {
        row(list, 0);
        drag(layout, layout.getHeight() / 2);
        assertTrue(busy(layout));
    }

    /** Whether a refresh or a load is under way (its header or footer shows). */
    public static boolean busy(SmartRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if ((child instanceof RefreshFooter || child instanceof RefreshHeader) && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** A finger drag on the view by dy pixels (down when positive). */
    public static void drag(View view, int dy) {
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        drag(view, view.getWidth() / 2f, y, view.getWidth() / 2f, y + dy);
    }
}
