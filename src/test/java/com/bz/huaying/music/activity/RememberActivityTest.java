/*
 * Tests the VIP membership screen RememberActivity: its status line, its grid of plans, the
 * agreement link, and the pay button that leads to PayMoneyActivity. Plan fields are read from
 * each grid child by position. Backgrounds are compared by the drawable resource id Robolectric
 * records. A new user covers the not-VIP case and the seeded PHONE account covers the VIP case.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.GridView;
import android.widget.TextView;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RememberActivityTest extends AppTest {

    /** My avatar, name and VIP end date (or the not-VIP text), and the plans with the first highlighted. */
    @Test
    public void showsMyVipStatusAndThePlans() {
        String phone = MyData.newUser();
        RememberActivity screen = open(RememberActivity.class);
        GridView plans = screen.findViewById(R.id.hgridview);
        // The test waits for both the plan adapter and the status text. idle() then lets the grid
        // lay out the children that plan and background read by position.
        waitUntil(() -> plans.getAdapter() != null && text(screen, R.id.text_vip_msg).length() > 0);
        idle();
        // The default nickname is "用户" plus the phone's last four digits, so 13912345678 gives
        // "用户5678".
        assertEquals("用户" + phone.substring(7), text(screen, R.id.text_nick_name));
        assertEquals("目前还没开通高级VIP", text(screen, R.id.text_vip_msg));
        assertEquals(3, plans.getAdapter().getCount());
        assertEquals("1个月", plan(plans, 0, R.id.text_month_num).getText().toString());
        assertEquals("15.00", plan(plans, 0, R.id.text_new_price).getText().toString());
        TextView old = plan(plans, 0, R.id.text_old_price);
        assertEquals("￥18.00", old.getText().toString());
        // The old price must be drawn struck through, which means the strike-through bit is set in
        // its paint flags.
        assertTrue((old.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The first plan is highlighted by default, and the others use the gray outline
        // background.
        assertEquals(R.drawable.memeber_chosen_bg, background(plans, 0));
        assertEquals(R.drawable.circle_bg_gray4dp_null, background(plans, 1));

        MyData.loginSeeded();
        RememberActivity vip = open(RememberActivity.class);
        waitUntil(() -> text(vip, R.id.text_vip_msg).length() > 0);
        // For a VIP, the status line shows the stored vip_end_time exactly as the store holds it.
        assertEquals(MusicServer.store().userByPhone(PHONE).get("vip_end_time"), text(vip, R.id.text_vip_msg));
    }

    /** The agreement link opens the VIP benefits article. */
    @Test
    public void opensTheVipAgreement() {
        MyData.loginSeeded();
        RememberActivity screen = open(RememberActivity.class);
        tap(screen.findViewById(R.id.text_xieyi));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // getIntExtra falls back to 0 when the extra is missing, so this checks that the link sets
        // type to VIP_AGREE.
        assertEquals(FuwuXieyiActivity.VIP_AGREE, next.getIntExtra("type", 0));
        FuwuXieyiActivity article = open(FuwuXieyiActivity.class, next);
        waitUntil(() -> text(article, R.id.text_web_content).contains("VIP会员权益"));
    }

    /** A picked plan is highlighted and paid for once the agreement is ticked; unticked, pay is refused. */
    @Test
    public void paysForThePickedPlan() {
        String phone = MyData.newUser();
        RememberActivity screen = open(RememberActivity.class);
        GridView plans = screen.findViewById(R.id.hgridview);
        waitUntil(() -> plans.getAdapter() != null);
        idle();
        // This picks the third plan, position 2, and idle() lets the grid redraw its highlights.
        plans.performItemClick(plans.getChildAt(2), 2, 0);
        idle();
        assertEquals(R.drawable.memeber_chosen_bg, background(plans, 2));
        assertEquals(R.drawable.circle_bg_gray4dp_null, background(plans, 0));

        tap(screen.findViewById(R.id.text_pay_vip));
        // The agreement box is unticked, so pay only shows a toast and starts nothing.
        assertEquals("请先阅读并同意VIP服务协议", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        tap(screen.findViewById(R.id.edit_checkbox));
        tap(screen.findViewById(R.id.text_pay_vip));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), next.getComponent().getClassName());

        PayMoneyActivity pay = open(PayMoneyActivity.class, next);
        tap(pay.findViewById(R.id.alipay));
        tap(pay.findViewById(R.id.submit_pay));
        waitToast("支付错误:支付码支付失败");
        List<Map<String, Object>> orders = ChongZhiActivityTest.orders(MusicServer.store().userByPhone(phone).get("id"));
        assertEquals(1, orders.size());
        // Paying for the third plan gives an order with type 1 and item_id 3, which is the number
        // of the plan's position.
        assertEquals("1", "" + orders.get(0).get("type"));
        assertEquals("3", "" + orders.get(0).get("item_id"));
    }

    private static TextView plan(GridView plans, int position, int id) {
        return plans.getChildAt(position).findViewById(id);
    }

    private static int background(GridView plans, int position) {
        // This returns the resource id of the background on the plan's rel_bg view.
        return shadowOf(plans.getChildAt(position).findViewById(R.id.rel_bg).getBackground()).getCreatedFromResId();
    }
}
