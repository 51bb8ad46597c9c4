/*
 * Opens SupplyActivity for listings that one member publishes and another views. The tests check
 * the fields and banner it shows and its link to the seller's shop. They check the phone reveal,
 * which spends free uses before sending the viewer to OpenVipActivity, and the collect toggle with
 * its icon. open() waits until the title is filled and the phone label is set, then settles,
 * before any test reads the screen.
 */
package com.ixvafen.haomaimai;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvafen.haomaimai.activity.OpenVipActivity;
import com.ixvafen.haomaimai.activity.ShopActivity;
import com.ixvafen.haomaimai.activity.SupplyActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The listing detail: its fields and banner, revealing the seller's phone, collecting it. */
public class ListingTest extends AppTestCase {

    @Test
    public void detailShowsTheListingItsImagesAndShop() throws Exception {
        login("13800000041");
        openShop("好机械", "101", "101");
        // The listing is published with two images, so the banner's pager has two pages.
        String order = publish("1", "2", "挖掘机出租", "101", "101", "50元", png(), png());
        login("13800000042");
        SupplyActivity a = open(order);
        // The pager is the banner's first child.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(ImageView.class, banner.getChildAt(0).getClass());
        int[] ids = {R.id.tv_title, R.id.tv_time, R.id.tv_price, R.id.tv_industry, R.id.tv_num, R.id.tv_chengdu,
                R.id.tv_address, R.id.tv_xinghao, R.id.tv_desc, R.id.tv_xinxiStyle, R.id.tv_phone, R.id.tv_ShopTitle, R.id.tv_ShopStyle};
        String[] shown = {"挖掘机出租", "6个月", "50 元", "挖掘机", "2 台", "九成新", "北京市东城区", "X-1", "挖掘机出租的说明", "出租",
                "联系电话(剩余3次)", "好机械", "挖掘机"};
        // Each view id is paired by index with the exact text it must show.
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(a, ids[i]));
        // The order number must be the fixed prefix followed by digits only.
        assertEquals(true, text(a, R.id.tv_OrderNum).matches("信息编号:\\d+"));
        assertEquals(Collections.singletonList(order), marks(false, "1"));
        click(a, R.id.tv_go);
        // tv_go fires an intent for the shop, and that intent is replayed here to start
        // ShopActivity.
        ShopActivity shop = start(ShopActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> "好机械".equals(text(shop, R.id.tv_name)));
    }

    /**
     * No phone, no reveal spent; three free reveals each show the phone with the count the server gives; the fourth
     * asks for VIP; a VIP always sees the number.
     */
    @Test
    public void revealCountsDownThenAsksForVip() throws Exception {
        login("13800000050");
        // This seller opens no shop, so the listing has no phone to reveal.
        String shopless = publish("1", "1", "钢材", "201", "101", "50元");
        login("13800000051");
        openShop("好机械", "101", "101");
        String order = publish("1", "1", "挖掘机", "101", "101", "50元");
        String buyer = login("13800000052").memberId;
        SupplyActivity none = open(shopless);
        gated(none.findViewById(R.id.tv_phone));
        // With no phone, the tap only shows a toast and spends no free use.
        waitForToast("该卖家没有联系电话");
        SupplyActivity a = open(order);
        gated(a.findViewById(R.id.tv_phone));
        // The nth reveal shows 4 - n uses remaining: 3, then 2, then 1, and the fourth finds none.
        View pop = popup();
        assertEquals("13900000009", text(pop, R.id.tv_phone));
        assertEquals("您有免费次数3次,剩余3次", text(pop, R.id.tv_number));
        pop.findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:13900000009", shadowOf(a).getNextStartedActivity().getDataString());
        gated(a.findViewById(R.id.tv_phone));
        popup();
        // The second reveal is dismissed without dialling, yet the third still shows one
        // remaining, so it was spent.
        latestPopup().dismiss();
        gated(a.findViewById(R.id.tv_phone));
        pop = popup();
        assertEquals("13900000009", text(pop, R.id.tv_phone));
        assertEquals("您有免费次数3次,剩余1次", text(pop, R.id.tv_number));
        pop.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());
        gated(a.findViewById(R.id.tv_phone));
        // The fourth reveal has no free use left, and confirming its popup opens OpenVipActivity.
        popup().findViewById(R.id.tv_sure).performClick();
        started(a, OpenVipActivity.class);

        server.setVip(buyer, true);
        a = open(order);
        // For a VIP the label carries no bracketed count, unlike the "(剩余3次)" form shown earlier.
        assertEquals("联系电话", text(a, R.id.tv_phone));
        gated(a.findViewById(R.id.tv_phone));
        pop = popup();
        assertEquals("13900000009", text(pop, R.id.tv_phone));
        // A VIP's popup hides the remaining-uses row altogether.
        assertEquals(View.GONE, pop.findViewById(R.id.ll_num).getVisibility());
    }

    @Test
    public void collectAndUncollect() throws Exception {
        login("13800000061");
        String order = publish("1", "1", "挖掘机", "101", "101", "50元");
        login("13800000062");
        SupplyActivity a = open(order);
        click(a, R.id.rl_collect);
        waitForToast("已收藏");
        // The icon changes only once the reply arrives, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> icon(a) == R.mipmap.shoucang2);
        assertEquals(Collections.singletonList(order), marks(true, "1"));
        click(a, R.id.rl_collect);
        waitForToast("取消收藏");
        waitFor(() -> icon(a) == R.mipmap.shoucang);
        assertEquals(Collections.emptyList(), marks(true, "1"));
    }

    private static SupplyActivity open(String order) throws Exception {
        final SupplyActivity a = start(SupplyActivity.class, new Intent().putExtra("orderId", order));
        // The detail is ready once the title is non-empty and the phone label begins with its
        // fixed text, whether or not a count follows.
        waitFor(() -> text(a, R.id.tv_title).length() > 0 && text(a, R.id.tv_phone).startsWith("联系电话"));
        settle();
        return a;
    }

    private static int icon(SupplyActivity a) {
        // Reads the resource the collect icon was created from, to compare with shoucang and
        // shoucang2.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }
}
