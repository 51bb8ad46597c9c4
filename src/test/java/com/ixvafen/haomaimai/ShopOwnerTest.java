/*
 * Exercises the owner's side of a shop: the shop form's checks in order, its saved fields and
 * logo, its entry in the shops tab, and the shop's products split into supply and buy lists with
 * their paging. The shop is keyed by the logged-in member's id, which ShopDetail takes as both
 * memberId and store_id. Listings published with kind "3" are products, and kind "1" ones stay out
 * of the shop's lists.
 */
package com.ixvafen.haomaimai;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.ixvafen.haomaimai.activity.EditSupplyGoodsActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.MyShopActivity;
import com.ixvafen.haomaimai.activity.ReleaseBuyActivity;
import com.ixvafen.haomaimai.activity.ReleaseSupplyActivity;
import com.ixvafen.haomaimai.activity.SearchActivity;
import com.ixvafen.haomaimai.activity.ShopActivity;
import com.ixvafen.haomaimai.activity.ShopMsgActivity;
import com.ixvafen.haomaimai.activity.SupplyGoodsActivity;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.fragment.ShopFragment;
import com.ixvafen.haomaimai.network.HttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop owner: opening and editing the shop from 我的店铺, and the shop's products. */
public class ShopOwnerTest extends AppTestCase {

    @Test
    public void openShopFromTheMeTabCheckingEachFieldThenEditIt() throws Exception {
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        slowClick(main, R.id.ll_four);
        slowClick(main, R.id.ll_shop);
        MyShopActivity shop = start(MyShopActivity.class, shadowOf(main).getNextStartedActivity());
        click(shop, R.id.ll_shop_msg);
        ShopMsgActivity form = start(ShopMsgActivity.class, shadowOf(shop).getNextStartedActivity());
        // With no shop yet, the form opens empty and shows 您还没有开通店铺.
        waitForToast("您还没有开通店铺");
        String[] checks = {"请上传店铺头像", "请填写店铺名称", "请填写店铺主营业务", "请选择店铺地区", "请选择店铺城市",
                "请填写店铺联系人", "请填写店铺联系电话", "请选择店铺行业", "请选择店铺完整行业"};
        File logo = png();
        // Each pass saves, expects the toast for the first missing field, then fills that field.
        // The last pass saves with every field filled and stops, so checks must follow the form's
        // own order.
        for (int step = 0; step <= checks.length; step++) {
            slowClick(form, R.id.tv_edit);
            if (step == checks.length) break;
            assertEquals(checks[step], ShadowToast.getTextOfLatestToast());
            switch (step) {
                case 0: pickImage(form, R.id.iv_img, logo); break;
                case 1: type(form, R.id.et_shopName, "好运机械"); break;
                case 2: type(form, R.id.et_busines, "挖掘机租售"); break;
                // Confirming with both wheels untouched moves past the area toast only to the city
                // toast; rows 2 and 1 then give 广东省深圳市.
                case 3: wheels(form, R.id.tv_area, -1, -1); break;
                case 4: wheels(form, R.id.tv_area, 2, 1); break;
                case 5: type(form, R.id.et_user, "王经理"); break;
                // The address is filled with the phone because none of the checks asks for it.
                case 6: type(form, R.id.et_phone, "13900000000"); type(form, R.id.et_address, "南山路1号"); break;
                case 7: wheels(form, R.id.tv_industry, -1, -1); break;
                default: wheels(form, R.id.tv_industry, 0, 1);
            }
        }
        waitForToast("保存成功!");

        click(shop, R.id.ll_shop_msg);
        ShopMsgActivity again = start(ShopMsgActivity.class, shadowOf(shop).getNextStartedActivity());
        waitFor(() -> "好运机械".equals(text(again, R.id.et_shopName)));
        // Area is joined without a space, while industry shows both levels with one.
        assertEquals("广东省深圳市 机械设备 装载机 南山路1号", text(again, R.id.tv_area) + " "
                + text(again, R.id.tv_industry) + " " + text(again, R.id.et_address));
        type(again, R.id.et_busines, "装载机租售");
        slowClick(again, R.id.tv_edit);
        // A successful save closes the form.
        waitFor(again::isFinishing);
        String me = BaseApp.getModel().getId();
        // The member's id serves as both memberId and store_id.
        ShopBean saved = call(s -> HttpUtils.ShopDetail(s, params("memberId", me, "store_id", me)));
        assertEquals("装载机租售", saved.store.content);
        // The served logo must match the uploaded file byte for byte.
        assertArrayEquals(Files.readAllBytes(logo.toPath()), served(saved.store.store_img));

        slowClick(main, R.id.ll_two);
        RecyclerView directory = list(fragment(main, ShopFragment.class).getView());
        // This member's shop is the only one, so the shops tab holds exactly one row.
        waitFor(() -> directory.getChildCount() == 1);
        directory.getChildAt(0).performClick();
        ShopActivity page = start(ShopActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> "好运机械".equals(text(page, R.id.tv_name)));
    }

    @Test
    public void shopProductsAddedAsProductsSplitBySideEditedAndDeleted() throws Exception {
        login("13800000001");
        MyShopActivity shop = start(MyShopActivity.class);
        click(shop, R.id.ll_release_supply);
        ReleaseSupplyActivity supply = start(ReleaseSupplyActivity.class, shadowOf(shop).getNextStartedActivity());
        // tv_edit on the supply products screen opens SupplyGoodsActivity, whose listing becomes a
        // product.
        slowClick(supply, R.id.tv_edit);
        fill(start(SupplyGoodsActivity.class, shadowOf(supply).getNextStartedActivity()), false);
        // A kind 3 lease request goes to the buy list. The kind 1 sale is no product and must not
        // appear in the supply list.
        publish("3", "4", "求租吊车", "101", "101", "9 元/天", png());
        publish("1", "1", "普通信息", "101", "101", "5 元", png());
        // The supply screen loaded before these publishes, so it is refreshed.
        supply.requestDataRefresh();
        rows(supply, 1);
        assertEquals("装载机出售", text(list(supply).getChildAt(0), R.id.tv_title));
        click(shop, R.id.ll_release_buy);
        ReleaseBuyActivity buy = start(ReleaseBuyActivity.class, shadowOf(shop).getNextStartedActivity());
        rows(buy, 1);
        assertEquals("求租吊车", text(list(buy).getChildAt(0), R.id.tv_title));

        SearchActivity search = start(SearchActivity.class);
        ((Spinner) search.findViewById(R.id.spinner1)).setSelection(2);
        rows(search, 2);

        // Editing from the supply product list opens EditSupplyGoodsActivity.
        editThenDelete(supply, EditSupplyGoodsActivity.class);
    }

    @Test
    public void anEmptyPageAfterAFullOneEndsThePaging() throws Exception {
        login("13800000001");
        // 20 of each side, exactly one full page each.
        for (int i = 0; i < 20; i++) {
            publish("3", "1", "出售" + i, "101", "101", "5 元");
            publish("3", "3", "求购" + i, "101", "101", "5 元");
        }
        ReleaseSupplyActivity supply = start(ReleaseSupplyActivity.class);
        ReleaseBuyActivity buy = start(ReleaseBuyActivity.class);
        // 20 rows plus the extra item, since a full page may be followed by another.
        for (RecyclerView rows : new RecyclerView[]{list(supply), list(buy)}) waitFor(() -> rows.getAdapter().getItemCount() == 21);
        // Each screen asks for page 1 twice (created, resumed); both answers come back before page 2 is asked for.
        settle();
        supply.loadData();
        buy.loadData();
        settle();
        // An empty page two removes the extra item, leaving the count at 20.
        assertEquals(20, list(supply).getAdapter().getItemCount());
        assertEquals(20, list(buy).getAdapter().getItemCount());
    }
}
