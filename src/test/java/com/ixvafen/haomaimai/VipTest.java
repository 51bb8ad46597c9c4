package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.OpenVipActivity;
import com.ixvafen.haomaimai.activity.SupplyActivity;
import com.ixvafen.haomaimai.activity.VipActivity;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.PayBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.BaseEntityRes;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.squareup.okhttp.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import rx.Subscriber;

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
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_four);
        settle();
        click(main, R.id.ll_vip);
        assertEquals(OpenVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        OpenVipActivity open = start(OpenVipActivity.class);
        RecyclerView plans = open.findViewById(R.id.recycle_view);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("季度会员 ￥80.0", text(plans.getChildAt(1), R.id.tv_title) + " " + text(plans.getChildAt(1), R.id.tv_price));
        tap(open, R.id.tv_pay);
        waitForToast("请选择会员类型");

        plans.getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertEquals("￥80.0", text(open, R.id.tv_money));
        tap(open, R.id.tv_pay);
        waitFor(() -> logged(WX, "sendReq failed"));
        assertEquals(0, me().is_vip);
    }

    @Test
    public void theListingDetailsVipPromptOpensThePlans() throws Exception {
        login("13800000001");
        Map<String, RequestBody> parts = new HashMap<>();
        for (String[] f : new String[][]{{"type", "1"}, {"type_p", "1"}, {"title", "二手挖掘机"}, {"memberId", BaseApp.getModel().getId()}}) {
            parts.put(f[0], AESCrypt.getBody(f[1]));
        }
        String orderId = (String) ((Map<?, ?>) VipTest.<Object>await(s -> HttpUtils.AddGoods(s, parts))).get("orderId");
        login("13800000002");
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("orderId", orderId);
        for (int i = 0; i < 3; i++) VipTest.<SupplyBean>await(s -> HttpUtils.SeeTel(s, HttpUtils.getMap(map)));

        SupplyActivity detail = start(SupplyActivity.class, new Intent().putExtra("orderId", orderId));
        waitFor(() -> "二手挖掘机".equals(text(detail, R.id.tv_title)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(detail, R.id.tv_phone);
        waitFor(() -> ReflectionHelpers.getField(detail, "VippopWindow") != null);
        PopupWindow prompt = ReflectionHelpers.getField(ReflectionHelpers.getField(detail, "VippopWindow"), "popupWindow");
        prompt.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals(OpenVipActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnpaidAlipayAnswerSaysSoAndLeavesTheMemberWithoutVip() throws Exception {
        login("13800000001");
        OpenVipActivity open = start(OpenVipActivity.class);
        RecyclerView plans = open.findViewById(R.id.recycle_view);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        settle();
        plans.getChildAt(0).findViewById(R.id.ll_item).performClick();
        tap(open, R.id.rl_alipay);
        tap(open, R.id.tv_pay);
        waitForToast("支付失败");
        assertFalse(open.isFinishing());
        assertEquals(0, me().is_vip);
    }

    @Test
    public void aVipMemberSeesThePlanItsDatesTheDaysLeftAndThePaymentAndRenews() throws Exception {
        String id = login("13800000001").memberId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", id);
        map.put("belong_id", "3");
        map.put("payment", 2);
        VipTest.<PayBean>await(s -> HttpUtils.PayPrice(s, HttpUtils.getMap(map)));
        server.setVip(id, true);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_four);
        waitFor(() -> main.findViewById(R.id.iv_zuan).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_vip);
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        VipActivity vip = start(VipActivity.class);
        waitFor(() -> "年度会员".equals(text(vip, R.id.tv_title)));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long days = (f.parse(text(vip, R.id.tv_end_time)).getTime() - f.parse(text(vip, R.id.tv_start_time)).getTime()) / 86400000L;
        assertEquals(365, days);
        assertEquals("剩余365天", text(vip, R.id.tv_day));
        assertEquals("微信", text(vip, R.id.tv_style));
        assertEquals(R.mipmap.weixin, shadowOf(((android.widget.ImageView) vip.findViewById(R.id.iv_style)).getDrawable()).getCreatedFromResId());
        tap(vip, R.id.tv_renew);
        assertEquals(OpenVipActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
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

    private static UserBean me() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        return await(s -> HttpUtils.PersonInfo(s, HttpUtils.getMap(map)));
    }

    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sends one request and waits for its reply, which must be a success; its data. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<Subscriber<BaseEntityRes<T>>> request) throws Exception {
        Object[] box = {null, false};
        request.accept(new Subscriber<BaseEntityRes<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                box[1] = e;
            }

            @Override
            public void onNext(BaseEntityRes<T> res) {
                assertEquals(res.message, 200, res.code);
                box[0] = res.data;
                box[1] = true;
            }
        });
        waitFor(() -> box[1] != Boolean.FALSE);
        assertTrue(String.valueOf(box[1]), box[1] == Boolean.TRUE);
        return (T) box[0];
    }
}
