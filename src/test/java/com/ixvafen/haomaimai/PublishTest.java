/*
 * Drives the publishing screens end to end: each test logs a member in, creates or edits listings
 * through the forms or through publish, then reads them back from the screens (my releases, detail
 * page, search, category) and from the server through detail and served. The second publish
 * argument becomes type_p, where 1 is a sale, 2 a lease, 3 a buy request and 4 a lease request.
 * The fourth argument is a sub-category id such as 101 and the fifth a city id. Screens load
 * asynchronously, so every read follows a wait on rows, a toast or a field's text, and the steps
 * must keep that order.
 */
package com.ixvafen.haomaimai;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixvafen.haomaimai.activity.BuyGoodsActivity;
import com.ixvafen.haomaimai.activity.CagetoryDetailActivity;
import com.ixvafen.haomaimai.activity.EditBuyGoodsActivity;
import com.ixvafen.haomaimai.activity.EditSupplyGoodsActivity;
import com.ixvafen.haomaimai.activity.MainActivity;
import com.ixvafen.haomaimai.activity.RealseActivity;
import com.ixvafen.haomaimai.activity.SearchActivity;
import com.ixvafen.haomaimai.activity.SupplyActivity;
import com.ixvafen.haomaimai.activity.SupplyGoodsActivity;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.utils.EditInputFilter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing supply and buy listings, my releases, and editing a listing, through the screens. */
public class PublishTest extends AppTestCase {

    @Test
    public void publishSupplyFromTheTabCheckingEachFieldInTurn() throws Exception {
        // Log in first, because my releases and the detail lookups below belong to this member.
        login("13800000001");
        // The form is reached through the publish tab's popup rather than started directly, so the
        // tab path is covered too; the lease test passes false to fill where this one passes true.
        fill(form(R.id.ll_supply, SupplyGoodsActivity.class), true);

        RealseActivity mine = start(RealseActivity.class);
        rows(mine, 1);
        // The row's ReleaseBean is taken from the adapter's mData, because its orderId is needed
        // for the detail lookup and the extras below.
        ReleaseBean row = ((BaseAdapter<?, ReleaseBean>) list(mine).getAdapter()).mData.get(0);
        // Stored prices carry a space before 元; a lease adds its unit, as in "500 元/月".
        assertEquals("500 元", row.price);
        assertEquals("出售", text(list(mine).getChildAt(0), R.id.tv_style));
        SupplyBean detail = detail(row.orderId);
        // All the form's fields are compared in one list, so a failure shows every value at once:
        // type "1" as text, 上海市 浦东新区, sub-category 装载机, quantity, condition, term, and two
        // uploaded images.
        assertEquals(Arrays.asList("1", "上海市", "浦东新区", "装载机", "2 台", "九成新", "6个月", 2),
                Arrays.asList(detail.type + "", detail.province_name, detail.city_name, detail.class_type_two_name,
                        detail.num, detail.condition, detail.term_time, detail.img_list.size()));
        // The detail page joins province and city with no space, unlike the search screen's "广东省
        // 广州市".
        SupplyActivity page = start(SupplyActivity.class, new Intent().putExtra("orderId", row.orderId));
        waitFor(() -> "上海市浦东新区".equals(text(page, R.id.tv_address)));
        // This member has published nothing else, so the new listing must be the only row both in
        // search with no keyword and in category 102.
        SearchActivity search = start(SearchActivity.class);
        rows(search, 1);
        CagetoryDetailActivity category = start(CagetoryDetailActivity.class, new Intent().putExtra("id", "102").putExtra("name", "装载机"));
        rows(category, 1);
    }

    @Test
    public void publishLeaseRequestFromTheTab() throws Exception {
        login("13800000001");
        BuyGoodsActivity form = form(R.id.ll_buy, BuyGoodsActivity.class);
        // ll_lease_unit is shown only for a lease (see editSupplySwitchesToSaleAndSwapsAnImage),
        // so rb_lease must be chosen before the unit is picked.
        slowClick(form, R.id.rb_lease);
        pickModel(form, R.id.ll_lease_unit, 1);
        fill(form, false);

        RealseActivity mine = start(RealseActivity.class);
        rows(mine, 1);
        // Unit row 1 adds "/月" to the price, and the row's style reads 求租 for a lease request.
        assertEquals("500 元/月", text(list(mine).getChildAt(0), R.id.tv_price));
        assertEquals("求租", text(list(mine).getChildAt(0), R.id.tv_style));
        assertEquals("浦东新区", ((BaseAdapter<?, ReleaseBean>) list(mine).getAdapter()).mData.get(0).store_city_name);
    }

    @Test
    public void myReleasesListsPagesAndDeletesToEmpty() throws Exception {
        login("13800000001");
        // 21 listings, one more than the first page of 20.
        for (int i = 0; i < 21; i++) publish("1", "1", "设备" + i, "101", "101", "50 元");
        RealseActivity mine = start(RealseActivity.class);
        rows(mine, 20);
        // With 20 rows the adapter counts 21, one item past the data, while another page may
        // follow.
        waitFor(() -> list(mine).getAdapter().getItemCount() == 21);
        // Let the first page's answers land before loadData asks for page two.
        settle();
        mine.loadData();
        rows(mine, 21);
        assertEquals(21, list(mine).getAdapter().getItemCount());
        // Newest first: 设备20, published last, sits at the top. With all 21 rows in, the count
        // equals the rows, so the extra item is gone.
        assertEquals("设备20", text(list(mine).getChildAt(0), R.id.tv_title));

        // A second member sees only their own listing, not the first member's 21.
        login("13800000002");
        publish("1", "3", "求购挖掘机", "101", "101", "9 元");
        RealseActivity other = start(RealseActivity.class);
        rows(other, 1);
        // A kind 3 listing opens EditBuyGoodsActivity when edited.
        editThenDelete(other, EditBuyGoodsActivity.class);
    }

    @Test
    public void aRowWithoutImagesShowsThePlaceholderAfterADelete() throws Exception {
        login("13800000001");
        publish("1", "1", "甲", "101", "101", "50 元");
        // Only 乙 has an image. Newest first, the rows read 丙, 乙, 甲, so 乙 sits at row 1.
        publish("1", "1", "乙", "101", "101", "50 元", png());
        publish("1", "1", "丙", "101", "101", "50 元");
        RealseActivity mine = start(RealseActivity.class);
        rows(mine, 3);
        // Wait until row 1 shows 乙's real picture, so the cell holds an image before it is
        // rebound.
        waitFor(() -> picture(list(mine).getChildAt(1)) != R.mipmap.zhanweitu);
        // Deleting 乙 moves 甲, which has no image, into row 1's cell.
        click(list(mine).getChildAt(1), R.id.tv_delete);
        click(popup(), R.id.tv_sure);
        waitForToast("删除成功");
        assertEquals("丙,甲", rowTitles(mine, 2));
        // The reused cell must fall back to the placeholder instead of keeping 乙's picture.
        assertEquals(R.mipmap.zhanweitu, picture(list(mine).getChildAt(1)));
    }

    @Test
    public void editSupplySwitchesToSaleAndSwapsAnImage() throws Exception {
        login("13800000001");
        // A lease (type_p 2) with two images; old keeps their served paths in order.
        String id = publish("1", "2", "出租吊车", "101", "101", "50 元/月", png(), png());
        String[] old = detail(id).img_list.toArray(new String[0]);
        RealseActivity mine = start(RealseActivity.class);
        rows(mine, 1);
        click(list(mine).getChildAt(0), R.id.tv_edit);
        // The intent the edit button started is taken from the list screen, so the form gets
        // exactly the extras the list sends.
        EditSupplyGoodsActivity edit = start(EditSupplyGoodsActivity.class, shadowOf(mine).getNextStartedActivity());
        // The price field holds only the number; the "元/月" part is split off.
        waitFor(() -> "50".equals(text(edit, R.id.et_price)));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_lease)).isChecked());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_lease_unit).getVisibility());
        type(edit, R.id.et_name, "出售吊车");
        slowClick(edit, R.id.rb_sell);
        // Removing the first image means old[0] must disappear and old[1] must move to index 0.
        slowClick(edit, R.id.iv_del1);
        File added = png();
        // The new image is appended after the kept one, and its served bytes must equal the file.
        pickImage(edit, R.id.iv_add, added);
        slowClick(edit, R.id.tv_release);
        waitForToast("发布成功");

        SupplyBean after = detail(id);
        // After rb_sell, type_p becomes 1 and the price keeps "50 元" without the monthly unit.
        assertEquals(Arrays.asList("出售吊车", 1, "50 元", "101"), Arrays.asList(after.title, after.type_p, after.price, after.city_id + ""));
        assertEquals(2, after.img_list.size());
        assertFalse(after.img_list.contains(old[0]));
        assertEquals(old[1], after.img_list.get(0));
        assertArrayEquals(Files.readAllBytes(added.toPath()), served(after.img_list.get(1)));
    }

    @Test
    public void editBuyRequestKeepsItsSideAndCity() throws Exception {
        login("13800000001");
        // Published as "80元" with no space; after the edit it is stored as "80 元".
        String id = publish("1", "3", "求购钢材", "101", "101", "80元", png());
        EditBuyGoodsActivity edit = start(EditBuyGoodsActivity.class, new Intent().putExtra("orderId", id));
        waitFor(() -> "80".equals(text(edit, R.id.et_price)));
        // Only the model changes. Kind 3 and city 101 stay, and city_name reads 东城区 for that id.
        type(edit, R.id.et_model, "HRB400");
        slowClick(edit, R.id.tv_release);
        waitForToast("发布成功");
        SupplyBean after = detail(id);
        assertEquals(Arrays.asList(3, "80 元", "HRB400", "101", "东城区"),
                Arrays.asList(after.type_p, after.price, after.model, after.city_id + "", after.city_name));
    }

    /** A category or an area confirmed before its second wheel has a choice is not chosen. */
    @Test
    public void publishAsksForBothLevelsOfCategoryAndArea() throws Exception {
        login("13800000001");
        // An image and a name come first, so the first check that fails is the category.
        BuyGoodsActivity form = start(BuyGoodsActivity.class, new Intent().putExtra("type", "1"));
        pickImages(form, png());
        type(form, R.id.et_name, "求购钢材");
        // -1 leaves a wheel untouched, so confirming here sets neither level and release is
        // refused.
        wheels(form, R.id.tv_cagetory, -1, -1);
        slowClick(form, R.id.tv_release);
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        // Rows 1 and 0 give a full category, so the next missing check is the area.
        wheels(form, R.id.tv_cagetory, 1, 0);
        wheels(form, R.id.tv_area, -1, -1);
        slowClick(form, R.id.tv_release);
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
    }

    /** Cancelled popups change nothing; an image picked and cleared again is neither uploaded nor kept. */
    @Test
    public void editSupplyKeepsItsKindPlaceAndOnlyTheImagesShown() throws Exception {
        login("13800000001");
        String id = publish("1", "2", "出租钢材", "201", "202", "50 元/月", png());
        EditSupplyGoodsActivity edit = start(EditSupplyGoodsActivity.class, new Intent().putExtra("orderId", id));
        waitFor(() -> "50".equals(text(edit, R.id.et_price)));
        slowClick(edit, R.id.tv_cagetory);
        // Both popups are cancelled, so class and place must stay as published: one 2, two 201,
        // province 2, city 202.
        click(popup(), R.id.tv_cancle);
        slowClick(edit, R.id.tv_area);
        click(popup(), R.id.tv_cancle);
        // The only image is removed, a new one is picked into its place, and that one is removed
        // too. No images remain, so release is refused before anything is uploaded.
        slowClick(edit, R.id.iv_del1);
        pickImage(edit, R.id.iv_add, png());
        slowClick(edit, R.id.iv_del1);
        slowClick(edit, R.id.tv_release);
        assertEquals("至少上传一张产品图片", ShadowToast.getTextOfLatestToast());
        File added = png();
        // Only this image is kept; the one cleared earlier must not reach the server, so img_list
        // has one entry.
        pickImage(edit, R.id.iv_add1, added);
        slowClick(edit, R.id.tv_release);
        waitForToast("发布成功");

        SupplyBean after = detail(id);
        assertEquals(Arrays.asList(2, 2, 201, 2, 202, 1), Arrays.asList(after.type_p, after.class_type_one,
                after.class_type_two, after.province_id, after.city_id, after.img_list.size()));
        assertArrayEquals(Files.readAllBytes(added.toPath()), served(after.img_list.get(0)));
    }

    /** A request without images takes new ones; a category confirmed at once is not chosen, its first sub-category is. */
    @Test
    public void editBuyTakesPickedImagesAndTheCategoryShown() throws Exception {
        login("13800000001");
        // Published without images, in category 201 and city 202.
        String id = publish("1", "4", "求租吊车", "201", "202", "9 元/天");
        EditBuyGoodsActivity edit = start(EditBuyGoodsActivity.class, new Intent().putExtra("orderId", id));
        waitFor(() -> "9".equals(text(edit, R.id.et_price)));
        // Pick an image, remove it, then pick another; only added should be stored.
        pickImage(edit, R.id.iv_add, png());
        slowClick(edit, R.id.iv_del1);
        File added = png();
        pickImage(edit, R.id.iv_add1, added);
        wheels(edit, R.id.tv_cagetory, -1, -1);
        slowClick(edit, R.id.tv_release);
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        // First wheel row 0 with the second untouched takes the first sub-category, shown as "机械设备
        // 挖掘机" and stored as class_type_one 1 and class_type_two 101.
        wheels(edit, R.id.tv_cagetory, 0, -1);
        assertEquals("机械设备 挖掘机", text(edit, R.id.tv_cagetory));
        slowClick(edit, R.id.tv_area);
        // The area popup is cancelled, so province 2 and city 202 must survive the save.
        click(popup(), R.id.tv_cancle);
        slowClick(edit, R.id.tv_release);
        waitForToast("发布成功");

        SupplyBean after = detail(id);
        assertEquals(Arrays.asList(4, 1, 101, 2, 202, 1), Arrays.asList(after.type_p, after.class_type_one,
                after.class_type_two, after.province_id, after.city_id, after.img_list.size()));
        assertArrayEquals(Files.readAllBytes(added.toPath()), served(after.img_list.get(0)));
    }

    @Test
    public void priceFilterReplacesSelectedDigits() {
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        // Only EditInputFilter is set, so the result depends on that filter alone.
        price.setFilters(new InputFilter[]{new EditInputFilter()});
        price.setText("12");
        // The selection "12" is replaced by "5". The result must be exactly "5", with none of the
        // replaced digits kept.
        price.getText().replace(0, 2, "5");
        assertEquals("5", price.getText().toString());
    }

    /** The form that the publish tab's popup opens with choice (R.id.ll_supply or R.id.ll_buy). */
    private static <T extends Activity> T form(int choice, Class<T> screen) throws Exception {
        // The tab's popup comes from MainActivity's ll_three; choice is clicked inside it.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_three);
        click(popup(), choice);
        // The intent MainActivity started is handed to start, so the form gets whatever extras the
        // tab flow set.
        return start(screen, shadowOf(main).getNextStartedActivity());
    }
}
