/*
 * Tests for buying points: the package grid, then the pay screen it leads to. The first test
 * checks which package is chosen and what 立即充值 passes on. The second opens the pay screen directly
 * and tries both payment kinds. It then reads the server's store to check that orders were made
 * but nothing was paid.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChongZhiActivityTest extends AppTest {

    /** The points packages, the first chosen; a tapped one is chosen and 立即充值 pays for it. */
    @Test
    public void choosesAPackage() {
        MyData.loginSeeded();
        ChongZhiActivity screen = open(ChongZhiActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The grid fills from the server; idle then lets the rows be laid out so getChildAt can
        // reach them.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("100积分", CommentsTest.rowText(grid, 0, R.id.text_jf_num));
        assertEquals("售价10.00元", CommentsTest.rowText(grid, 0, R.id.text_jf_price));
        // The chosen package shows its number in white; the others show it in red_find, as the tap
        // below checks.
        assertEquals(screen.getResources().getColor(R.color.white), ((TextView) grid.getChildAt(0).findViewById(R.id.text_jf_num)).getCurrentTextColor());

        tap(grid.getChildAt(1).findViewById(R.id.rel_cz_type));
        assertEquals(screen.getResources().getColor(R.color.white), ((TextView) grid.getChildAt(1).findViewById(R.id.text_jf_num)).getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.red_find), ((TextView) grid.getChildAt(0).findViewById(R.id.text_jf_num)).getCurrentTextColor());
        tap(screen.findViewById(R.id.text_pay));
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayJifenChongZhiActivity.class.getName(), pay.getComponent().getClassName());
        // The second row was chosen, so its type_id "2" is what the pay screen receives.
        assertEquals("2", pay.getStringExtra("type_id"));
    }

    /** Paying a package by Alipay or WeChat makes an unpaid order; the pay SDKs' failure toasts; points stay. */
    @Test
    public void ordersAndPaysUnpaid() {
        String phone = MyData.newUser();
        Map<String, Object> me = MusicServer.store().userByPhone(phone);
        PayJifenChongZhiActivity screen = open(PayJifenChongZhiActivity.class, new Intent().putExtra("type_id", "2"));
        tap(screen.findViewById(R.id.alipay));
        tap(screen.findViewById(R.id.submit_pay));
        waitToast("支付错误:支付码支付失败");
        tap(screen.findViewById(R.id.wepay));
        tap(screen.findViewById(R.id.submit_pay));
        waitToast("未安装微信或微信版本过低");

        List<Map<String, Object>> orders = orders(me.get("id"));
        assertEquals(2, orders.size());
        for (Map<String, Object> order : orders) {
            // Prefixing "" turns stored numbers and strings alike into text, so 2 and "2" compare
            // equal.
            assertEquals("2", "" + order.get("type"));
            assertEquals("2", "" + order.get("item_id"));
            assertEquals("0", "" + order.get("status"));
        }
        // Both attempts failed, so the two orders stay unpaid (status 0) and the new user's points
        // remain 0.
        assertEquals("0", "" + me.get("integral"));
    }

    /**
     * Collects every order in the server's table whose user_id, as text, matches the given user
     * id; an unknown user gives an empty list.
     */
    static List<Map<String, Object>> orders(Object user) {
        return MusicServer.store().table("orders").stream().filter(o -> ("" + o.get("user_id")).equals("" + user))
                .collect(java.util.stream.Collectors.toList());
    }
}
