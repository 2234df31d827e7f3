/*
 * Drives PayMoneyActivity through each payment choice, then checks the orders the stub server's
 * store holds for the paying user. Orders are read back with ChongZhiActivityTest.orders, using
 * the user's id found by phone in MusicServer.store(). Each payment path is awaited through the
 * toast it ends with.
 */
package com.bz.huaying.music.activity;

import android.content.Intent;

import com.bz.huaying.music.AppTest;
import com.bz.huaying.music.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.MusicServer;

import static org.junit.Assert.assertEquals;

public class PayMoneyActivityTest extends AppTest {

    /** Buying VIP by Alipay or WeChat makes an unpaid order each; the SDKs answer with their failure toasts. */
    @Test
    public void paysByAlipayOrWeChatUnpaid() {
        String phone = MyData.newUser();
        // The "type_id" extra turns up as each order's item_id. The second test shows this with
        // "2".
        PayMoneyActivity screen = open(PayMoneyActivity.class, new Intent().putExtra("type_id", "1"));
        // No payment method is tapped first, so submitting here uses the screen's preselected
        // method, which ends in the WeChat toast.
        tap(screen.findViewById(R.id.submit_pay));
        waitToast("未安装微信或微信版本过低");
        tap(screen.findViewById(R.id.alipay));
        tap(screen.findViewById(R.id.submit_pay));
        waitToast("支付错误:支付码支付失败");
        // Two orders are expected because each submit creates one, even though neither is paid.
        List<Map<String, Object>> orders = ChongZhiActivityTest.orders(MusicServer.store().userByPhone(phone).get("id"));
        assertEquals(2, orders.size());
        for (Map<String, Object> order : orders) {
            assertEquals("1", "" + order.get("type"));
            assertEquals("1", "" + order.get("item_id"));
            // A status of 0 means unpaid. The "" + value form compares text, so the check holds
            // whether the store keeps numbers or strings.
            assertEquals("0", "" + order.get("status"));
        }
    }

    /** Buying VIP with points makes an order whose pay reply goes to the Alipay stand-in: failure; VIP and points stay. */
    @Test
    public void paysByPointsUnpaid() {
        MyData.loginSeeded();
        Map<String, Object> me = MusicServer.store().userByPhone(PHONE);
        // The points and the VIP end time are captured before paying, so the last two asserts can
        // show that the failed payment changed neither.
        Object points = me.get("integral");
        Object vipEnd = me.get("vip_end_time");
        // The seeded account may already have orders, so the test counts them first and then
        // expects exactly one more.
        int before = ChongZhiActivityTest.orders(me.get("id")).size();
        PayMoneyActivity screen = open(PayMoneyActivity.class, new Intent().putExtra("type_id", "2"));
        tap(screen.findViewById(R.id.jifenpay));
        tap(screen.findViewById(R.id.submit_pay));
        waitToast("支付错误:支付码支付失败");
        List<Map<String, Object>> orders = ChongZhiActivityTest.orders(me.get("id"));
        assertEquals(before + 1, orders.size());
        // This takes the last row of the list as the newly created order.
        assertEquals("2", "" + orders.get(orders.size() - 1).get("item_id"));
        assertEquals(points, me.get("integral"));
        assertEquals(vipEnd, me.get("vip_end_time"));
    }
}
