/*
 * Checks the shared rules the list screens and network layer rely on, by building the app's
 * classes directly instead of driving a screen. MessageAdapter paging is tested: page 1 replaces
 * the rows, later pages append, and a footer row has its own view type and layout.
 * HttpUtils.getMap must pack the request map into an AES "parameter" field that decrypts back to
 * JSON. SubscriberRes must route a BaseEntityRes by its code, either to onSuccess or to a toast
 * and completeDialog.
 */
package com.ixvafen.haomaimai;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvafen.haomaimai.adapter.MessageAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.beans.MessageBean;
import com.ixvafen.haomaimai.network.BaseEntityRes;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.utils.AESCrypt;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the screens stand on: list paging and footer, the request cipher, the reply envelope. */
public class BaseRulesTest extends AppTestCase {

    /**
     * Sets only the title, because that is the one field these tests read back from a row.
     */
    private static MessageBean message(String title) {
        MessageBean bean = new MessageBean();
        bean.title = title;
        return bean;
    }

    @Test
    public void listPagesAppendAndTheFirstReplaces() {
        MessageAdapter adapter = new MessageAdapter(BaseApp.getContext());
        adapter.addDatas(Arrays.asList(message("a"), message("b")), 1);
        // Page 1 brings two rows and page 2 brings one, so the count is 2 + 1 = 3 because a later
        // page appends.
        adapter.addDatas(Arrays.asList(message("c")), 2);
        assertEquals(3, adapter.getItemCount());
        // Asking for page 1 again drops all three rows first, leaving only "d".
        adapter.addDatas(Arrays.asList(message("d")), 1);
        assertEquals(1, adapter.getItemCount());
        assertEquals("d", adapter.mData.get(0).title);
        // A null list on page 1 still clears the adapter, so the count falls to 0.
        adapter.addDatas(null, 1);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFooterFollowsTheRowsAndIsNotBoundAsOne() {
        MessageAdapter adapter = new MessageAdapter(BaseApp.getContext());
        adapter.addDatas(Arrays.asList(message("a"), message("b")), 1);
        // With the footer on, the count is rows plus one: 2 + 1 = 3, and position 2, just past the
        // last row, is the footer.
        adapter.setShowFooter(true);
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(1));
        int footerType = adapter.getItemViewType(2);
        // The footer must not share the row type, or it would be given a message holder.
        assertNotEquals(1, footerType);
        FrameLayout parent = new FrameLayout(BaseApp.getContext());
        // The bind goes through the raw Adapter type, the same public path RecyclerView uses, and
        // position 1 must show the second bean's title.
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 1);
        ((RecyclerView.Adapter) adapter).bindViewHolder(row, 1);
        assertEquals("b", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView.ViewHolder footer = adapter.createViewHolder(parent, footerType);
        // The footer layout has no title view at all, so the footer is never bound as a message.
        assertNull(footer.itemView.findViewById(R.id.tv_title));
    }

    @Test
    public void theParameterFieldIsTheRequestMapUnderAes() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", "13800000000");
        map.put("page", 2);
        // The returned map carries the whole request map as encrypted JSON; decrypting it must
        // give the string quoted and the number bare.
        String parameter = (String) HttpUtils.getMap(map).get("parameter");
        String json = AESCrypt.getInstance().decrypt(parameter);
        assertTrue(json, json.contains("\"mobile\":\"13800000000\"") && json.contains("\"page\":2"));
        // The round trip must keep non-ASCII text and the characters that are special in form
        // encoding (&, =, +, /) unchanged.
        assertEquals("好买卖 & =+/", AESCrypt.getInstance().decrypt(AESCrypt.getInstance().encrypt("好买卖 & =+/")));
        // A part with no value, or no picked file, is left out of a multipart request.
        assertNull(AESCrypt.getBody((String) null));
        assertNull(AESCrypt.getBody(new File("")));
    }

    @Test
    public void aReplyOf200GoesToOnSuccessAndARefusalShowsItsMessage() {
        // Slot 0 records the payload handed to onSuccess, and slot 1 records whether
        // completeDialog ran.
        final String[] got = new String[2];
        SubscriberRes<String> subscriber = new SubscriberRes<String>(new View(BaseApp.getContext())) {
            @Override
            public void onSuccess(String s) {
                got[0] = s;
            }

            @Override
            public void completeDialog() {
                got[1] = "completed";
            }
        };
        BaseEntityRes<String> res = new BaseEntityRes<>();
        res.code = 200;
        res.data = "data";
        // Code 200 hands the data field to onSuccess.
        subscriber.onNext(res);
        assertEquals("data", got[0]);

        // Slot 0 is cleared so the next check can prove that onSuccess was not called again.
        got[0] = null;
        res.code = 400;
        res.message = "手机号或密码错误";
        // A code other than 200 skips onSuccess, still closes through completeDialog, and shows
        // the reply's message as the latest toast.
        subscriber.onNext(res);
        assertNull(got[0]);
        assertEquals("completed", got[1]);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
