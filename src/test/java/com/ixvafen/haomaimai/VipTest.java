package com.ixvafen.haomaimai;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.OpenVipActivity;
import com.ixvafen.haomaimai.activity.VipActivity;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.PayBean;
import com.ixvafen.haomaimai.network.HttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP: choosing a plan and paying, which can't succeed here, and the status page of a member the test made VIP. */
public class VipTest extends AppTestCase {
    private static final String WX = "MicroMsg.SDK.WXApiImplV10";

    @Test
    public void aPlanIsChosenAndHandedToWeChatWhichLeavesTheMemberUnpaid() throws Exception {
        login("13800000001");
        MainActivity main = meTab().get();
        settle();
        click(main, R.id.ll_vip);
        started(main, OpenVipActivity.class);

        OpenVipActivity open = start(OpenVipActivity.class);
        RecyclerView plans = plans(open);
        assertEquals("季度会员 ￥80.0", text(plans.getChildAt(1), R.id.tv_title) + " " + text(plans.getChildAt(1), R.id.tv_price));
        click(open, R.id.tv_pay);
        waitForToast("请选择会员类型");

        plans.getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertEquals("￥80.0", text(open, R.id.tv_money));
        click(open, R.id.tv_pay);
        waitFor(() -> logged(WX, "sendReq failed"));
        assertEquals(0, member(BaseApp.getModel().getId()).is_vip);
    }

    @Test
    public void anUnpaidAlipayAnswerSaysSoAndLeavesTheMemberWithoutVip() throws Exception {
        login("13800000001");
        OpenVipActivity open = start(OpenVipActivity.class);
        RecyclerView plans = plans(open);
        plans.getChildAt(0).findViewById(R.id.ll_item).performClick();
        click(open, R.id.rl_alipay);
        click(open, R.id.tv_pay);
        waitForToast("支付失败");
        assertFalse(open.isFinishing());
        assertEquals(0, member(BaseApp.getModel().getId()).is_vip);
    }

    @Test
    public void aVipMemberSeesThePlanItsDatesTheDaysLeftAndThePaymentAndRenews() throws Exception {
        String id = login("13800000001").memberId;
        VipTest.<PayBean>call(s -> HttpUtils.PayPrice(s, params("memberId", id, "belong_id", "3", "payment", 2)));
        server.setVip(id, true);

        MainActivity main = meTab().get();
        waitFor(() -> main.findViewById(R.id.iv_zuan).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_vip);
        started(main, VipActivity.class);

        VipActivity vip = start(VipActivity.class);
        waitFor(() -> "年度会员".equals(text(vip, R.id.tv_title)));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long days = (f.parse(text(vip, R.id.tv_end_time)).getTime() - f.parse(text(vip, R.id.tv_start_time)).getTime()) / 86400000L;
        assertEquals(365, days);
        assertEquals("剩余365天", text(vip, R.id.tv_day));
        assertEquals("微信", text(vip, R.id.tv_style));
        assertEquals(R.mipmap.weixin, shadowOf(((android.widget.ImageView) vip.findViewById(R.id.iv_style)).getDrawable()).getCreatedFromResId());
        click(vip, R.id.tv_renew);
        started(vip, OpenVipActivity.class);
    }

    @Test
    public void theWeChatRefreshBroadcastRegistersTheAppWithTheSdk() throws Exception {
        BaseApp.getContext().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged(WX, "register app"));
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /** The plan list of the screen, once it holds the three plans and the screen's other requests are back. */
    private static RecyclerView plans(OpenVipActivity open) throws Exception {
        waitFor(() -> list(open).getAdapter().getItemCount() == 3);
        settle();
        return list(open);
    }
}
