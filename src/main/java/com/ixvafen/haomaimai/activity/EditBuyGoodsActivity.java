/*
 * Edits an existing posted order: it loads the order, lets the user change each field, and sends
 * the whole form back. initAllMembersView asks the presenter's OrderDetail for the order, and
 * SuccessInfo fills the views and the fields that release reads. Category and area are chosen in
 * two-wheel popups built by model() and Success(), which fetch the second level through HttpUtils
 * as the first wheel moves. Units, condition and term come back from GoodsModelActivity, and up to
 * four images come from PictureSelector, all through onActivityResult. On release the click
 * handler validates the form, packs text and new files into RequestBody parts built by
 * AESCrypt.getBody along with delete markers, and calls presenter.Save.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.beans.TwoCagetory;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.presenter.SupplyGoodsPresenter;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.GoodsView;
import com.ixvafen.haomaimai.wheel.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 求购信息
 */

public class EditBuyGoodsActivity extends ToolBarActivity<SupplyGoodsPresenter> implements GoodsView<ArrayList<OneCagetory>>{
    /**
     * type is sent unchanged as the "type" form field. type_p becomes 3 for selling or 4 for
     * leasing when a radio button is clicked; SuccessInfo sets it from SupplyBean.type_p.
     */
    private String type = "1";
    private String type_p="1";
    /**
     * These views are bound from the layout by the ViewBinder. ivAdd, ivAdd1, ivAdd2 and ivAdd3
     * show image slots one to four and also open the picker; ivDel1 to ivDel4 clear those slots.
     */
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.iv_add1)
    ImageView ivAdd1;
    @Bind(R.id.iv_add2)
    ImageView ivAdd2;
    @Bind(R.id.iv_add3)
    ImageView ivAdd3;
    @Bind(R.id.rb_sell)
    RadioButton rbSell;
    @Bind(R.id.rb_lease)
    RadioButton rbLease;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_Content)
    EditText etContent;
    @Bind(R.id.tv_cagetory)
    TextView tvCagetory;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.et_price)
    TextView etPrice;
    @Bind(R.id.tv_sell_unit)
    TextView tvSellUnit;
    @Bind(R.id.tv_lease_unit)
    TextView tvLeaseUnit;
    @Bind(R.id.ll_lease_unit)
    LinearLayout llLeaseUnit;
    @Bind(R.id.et_num)
    EditText etNum;
    @Bind(R.id.tv_num_unit)
    TextView tvNumUnit;
    @Bind(R.id.ll_num)
    LinearLayout llNum;
    @Bind(R.id.tv_Condition)
    TextView tvCondition;
    @Bind(R.id.et_model)
    EditText etModel;
    @Bind(R.id.tv_release)
    TextView tvRelease;
    /**
     * Area popup, kept in a field so that its cancel and confirm listeners can dismiss it.
     */
    CustomPopWindow popWindow;
    private String province_id;
    private String city_id;
    private String class_type_one;
    private String class_type_two;
    /**
     * title, price, num and model are read from the inputs when release is pressed. condition and
     * term_time come from a GoodsModelActivity pick or from the loaded order, and are not read
     * from the views.
     */
    private String title;
    private String content;
    private String model;
    private String price;
    private String priceNuit;
    private String numUnit;
    private String num;
    private String condition;

    /**
     * Ids and names picked for area and category. SuccessInfo sets only the ids, while the popups
     * set ids and names as their wheels move. Release checks and sends the ids; the names only
     * build the label shown on confirm.
     */
    String store_province_name;
    String store_province_id;
    String store_city_name;
    String store_city_id;
    String store_class_one;
    String store_class_one_name;
    String store_class_two;
    String store_class_two_name;
    /**
     * Category popup, dismissed in the same way by handleCagetoryView's buttons.
     */
    CustomPopWindow customPopWindow;
    /**
     * Image slots one to three (img_4 is declared further down). An empty slot is free; otherwise
     * it holds a server path from the loaded order or a local path from the picker. Release needs
     * at least one of the four slots to be non-empty.
     */
    String img_1,img_2,img_3;
    /**
     * del_img_N keeps the server path that was in slot N when its delete button was pressed. It is
     * sent on save only when not empty.
     */
    String del_img_1,del_img_2,del_img_3,del_img_4;
    /**
     * Addlist collects every local path the picker returned and no delete button cleared since.
     * These are the files added to the save request.
     */
    ArrayList<String> Addlist;
    @Bind(R.id.iv_del1)
    ImageView ivDel1;
    @Bind(R.id.iv_del2)
    ImageView ivDel2;
    @Bind(R.id.iv_del3)
    ImageView ivDel3;
    @Bind(R.id.iv_del4)
    ImageView ivDel4;
    /**
     * Id of the order being edited. It is read from the launching Intent and sent back as the
     * orderId part on release.
     */
    String orderId;
    @Bind(R.id.tv_Term)
    TextView tvTerm;
    private String term_time;
    /**
     * list holds the image paths loaded from the server.
     */
    ArrayList<String> list;


    /**
     * Runs when the base class sets up the views. Both lists are created here, before the order
     * request goes out, because SuccessInfo and onActivityResult add to them. setChecked does not
     * fire the click listener, so type_p keeps its initial value until SuccessInfo or a radio tap
     * sets it.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        rbSell.setChecked(true);//默认有事卖
        list=new ArrayList<>();
        Addlist=new ArrayList<>();
        orderId = getIntent().getStringExtra("orderId");
        // The order is requested with the signed-in member's id from BaseApp.getModel().
        // SuccessInfo is the GoodsView callback that takes a SupplyBean and fills the form.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("orderId", getIntent().getStringExtra("orderId"));
        presenter.OrderDetail(rootView, map);
    }
    /**
     * Copies a loaded order into the views and into the fields release reads, so the form can be
     * sent back without touching every control. The category and area labels show the bean's
     * names, while only the ids go to the store_* fields.
     */
    @Override
    public void SuccessInfo(SupplyBean supplyBean) {
        etName.setText(supplyBean.title);
         title=supplyBean.title;
        etName.setTextColor(getResources().getColor(R.color.black));
        // A type_p of 3 keeps the sell unit label and 4 switches to the lease unit row. Any other
        // value leaves the radio buttons as initialised but is still stored in type_p.
        if (supplyBean.type_p==3){
            rbSell.setChecked(true);
            rbLease.setChecked(false);
        }else if (supplyBean.type_p==4){
            rbSell.setChecked(false);
            rbLease.setChecked(true);
            tvSellUnit.setVisibility(View.GONE);
            llLeaseUnit.setVisibility(View.VISIBLE);
        }
        type_p=supplyBean.type_p+"";

        etContent.setText(supplyBean.content);
        tvCagetory.setText(supplyBean.class_type_one_name+" "+supplyBean.class_type_two_name);
        tvCagetory.setTextColor(getResources().getColor(R.color.black));
        tvArea.setText(supplyBean.province_name+" "+supplyBean.city_name);
        tvArea.setTextColor(getResources().getColor(R.color.black));
        // price and num are expected as "<value> <unit>". The part before the first space fills
        // the number field and the rest, space included, fills the unit label, so "15 box" gives
        // "15" and " box". A value without a space makes indexOf return -1, and substring then
        // throws.
        etPrice.setText(supplyBean.price.substring(0,supplyBean.price.indexOf(" ")));//截取属性位
        tvLeaseUnit.setText(supplyBean.price.substring(supplyBean.price.indexOf(" ")));
        etNum.setText(supplyBean.num.substring(0,supplyBean.num.indexOf(" ")));//截取属性位
        etNum.setTextColor(getResources().getColor(R.color.black));
        tvNumUnit.setText(supplyBean.num.substring(supplyBean.num.indexOf(" ")));//截取属性位
        tvCondition.setText(supplyBean.condition);
        tvCondition.setTextColor(getResources().getColor(R.color.black));
        etModel.setText(supplyBean.model);
        tvTerm.setText(supplyBean.term_time);
        tvTerm.setTextColor(getResources().getColor(R.color.black));
        // Appending "" turns the bean values into strings, so a number 7 becomes "7", the form
        // that release checks and sends.
        store_province_id=supplyBean.province_id+"";
        store_city_id=supplyBean.city_id+"";
        store_class_one = supplyBean.class_type_one+"";
        store_class_two = supplyBean.class_type_two+"";
        condition=supplyBean.condition;
        term_time=supplyBean.term_time;
        // Every server path goes into list, but slots are filled only for one to four images. With
        // no images or more than four, no slot is set here.
        for (int i=0;i<supplyBean.img_list.size();i++){
            list.add(supplyBean.img_list.get(i));
        }
        // Slots fill in order from index 0. Each one loads its image through Const.getbase with
        // the placeholder shown meanwhile, and reveals its delete button. That is how a server
        // image gets replaced: delete it, then pick a new one.
        if (supplyBean.img_list.size() == 1){
            img_1=supplyBean.img_list.get(0);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
            ivDel1.setVisibility(View.VISIBLE);
        }else if(supplyBean.img_list.size() == 2){
            img_1=supplyBean.img_list.get(0);
            img_2=supplyBean.img_list.get(1);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
            ivDel1.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(1))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
            ivDel2.setVisibility(View.VISIBLE);
        }else if(supplyBean.img_list.size() == 3){
            img_1=supplyBean.img_list.get(0);
            img_2=supplyBean.img_list.get(1);
            img_3=supplyBean.img_list.get(2);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
            ivDel1.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(1))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
            ivDel2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(2))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
            ivDel3.setVisibility(View.VISIBLE);
        }else if(supplyBean.img_list.size() == 4) {
            img_1 = supplyBean.img_list.get(0);
            img_2 = supplyBean.img_list.get(1);
            img_3 = supplyBean.img_list.get(2);
            img_4 = supplyBean.img_list.get(3);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
            ivDel1.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(1))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
            ivDel2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(2))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
            ivDel3.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(supplyBean.img_list.get(3))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd3);
            ivDel4.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void SuccessCity(ArrayList<CityBean> list) {

    }
    @OnClick({R.id.rb_sell, R.id.rb_lease,R.id.iv_add,R.id.iv_add1,R.id.iv_add2,R.id.iv_add3,R.id.ll_lease_unit,R.id.ll_num,R.id.tv_cagetory, R.id.tv_area,R.id.tv_release,R.id.tv_Condition,R.id.iv_del1,R.id.iv_del2,R.id.iv_del3,R.id.iv_del4,R.id.tv_Term})
    public void onViewClicked(View view) {
        // One handler serves every bound tappable view, and the view id chooses the case.
        switch (view.getId()) {
            case R.id.rb_sell:
                // Only the unit views switch here. Price and num stay as typed, and release takes
                // the price unit from type_p.
                type_p = "3";
                tvSellUnit.setVisibility(View.VISIBLE);
                llLeaseUnit.setVisibility(View.GONE);
                break;
            case R.id.rb_lease:
                type_p = "4";
                tvSellUnit.setVisibility(View.GONE);
                llLeaseUnit.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cagetory:
                // ToolsUtils.isClickAllowed gates the request. OneCagetory asks for the
                // first-level categories, and model() below builds the category popup from such a
                // list. Success() does the same for provinces from GetProvince.
                if (ToolsUtils.isClickAllowed()) {
                    presenter.OneCagetory(rootView);
                }
                break;
            case R.id.tv_area:
                if (ToolsUtils.isClickAllowed()) {
                    presenter.GetProvince(rootView);
                }
                break;
            case R.id.iv_add://图片
                // The picker opens only while the slot is empty, so a filled slot must be cleared
                // with its delete button first. Image slots one to four use request codes 1000 to
                // 1003, with one picture each.
                if (StringUtil.isEmpty(img_1))
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)// 是否压缩 true or false
                            .maxSelectNum(1)
                            .forResult(1000);//回调onActivityResult code
                break;
            case R.id.iv_add1://图片1
                if (StringUtil.isEmpty(img_2))
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)// 是否压缩 true or false
                            .maxSelectNum(1)
                            .forResult(1001);//回调onActivityResult code
                break;
            case R.id.iv_add2://图片2
                if (StringUtil.isEmpty(img_3))
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)// 是否压缩 true or false
                            .maxSelectNum(1)
                            .forResult(1002);//回调onActivityResult code
                break;
            case R.id.iv_add3://图片3
                if (StringUtil.isEmpty(img_4))
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)// 是否压缩 true or false
                            .maxSelectNum(1)
                            .forResult(1003);//回调onActivityResult code
                break;
            // These four picks reuse request codes 1000 to 1003, and tv_Term shares 1003 with
            // iv_add3. onActivityResult tells them apart by result code: it reads these picks
            // under 999 and image picks under RESULT_OK.
            case R.id.tv_Term://有效期
                startActivityForResult(new Intent(getContext(),GoodsModelActivity.class).putExtra("type","1"),1003);
                break;
            case R.id.tv_Condition://成色
                startActivityForResult(new Intent(getContext(),GoodsModelActivity.class).putExtra("type","4"),1002);
                break;
            case R.id.ll_lease_unit://租货单位
                startActivityForResult(new Intent(getContext(),GoodsModelActivity.class).putExtra("type","3"),1000);
                break;
            case R.id.ll_num://数量单位
                startActivityForResult(new Intent(getContext(),GoodsModelActivity.class).putExtra("type","2"),1001);
                break;
            case R.id.tv_release://发布
                // Inputs are trimmed, so text made only of spaces counts as empty. The checks run
                // in a fixed order and stop at the first failure with a toast, so nothing is sent.
                title= etName.getText().toString().trim();
                price=etPrice.getText().toString().trim();
                num=etNum.getText().toString().trim();
                model=etModel.getText().toString().trim();
                if (StringUtil.isEmpty(img_1)&&StringUtil.isEmpty(img_2)&&StringUtil.isEmpty(img_3)&&StringUtil.isEmpty(img_4)){
                    toast("至少上传一张产品图片");
                    return;
                }
                if (StringUtil.isEmpty(title)){
                    toast("请填写标题");
                    return;
                }
                // store_class_two is cleared when the category popup opens, and only the second
                // wheel's listener sets it again. A confirm made without that listener firing
                // therefore fails here.
                if (StringUtil.isEmpty(store_class_one)|StringUtil.isEmpty(store_class_two)){
                    toast("请选择行业");
                    return;
                }
                // The same applies to the area: opening its popup clears store_city_id until the
                // city wheel's listener sets it.
                if (StringUtil.isEmpty(store_province_id)|StringUtil.isEmpty(store_city_id)){
                    toast("请选择位置");
                    return;
                }
                if (StringUtil.isEmpty(price)){
                    toast("请填写价格");
                    return;
                }
                if (StringUtil.isEmpty(num)){
                    toast("请填写数量");
                    return;
                }
                // condition and term_time are checked as stored, because they are not read from
                // their labels.
                if (StringUtil.isEmpty(condition)){
                    toast("请选择成色");
                    return;
                }
                if (StringUtil.isEmpty(model)){
                    toast("请填写型号");
                    return;
                }
                if (StringUtil.isEmpty(term_time)){
                    toast("请选择有效期");
                    return;
                }
                // Only paths still in Addlist become file parts. Server images that stayed are not
                // sent again, and removed ones are named through the del_img_N parts below.
                HashMap<String, RequestBody>  maps = new HashMap<>();
                for (int i=0;i<Addlist.size();i++) {
                    if (!StringUtil.isEmpty(Addlist.get(i))) {
                        File file = new File(Addlist.get(i));
                        maps.put("img_" + ToolsUtils.getTime() + "\"; filename=\"" + new File(Addlist.get(i)).getName(), AESCrypt.getBody(file));
                    }
                }
                maps.put("type", AESCrypt.getBody(type));
                maps.put("memberId", AESCrypt.getBody(BaseApp.getModel().getId()));
                maps.put("type_p", AESCrypt.getBody(type_p));
                maps.put("title", AESCrypt.getBody(title));
                // content is read straight from the view here and is not required.
                maps.put("content", AESCrypt.getBody(etContent.getText().toString().trim()));
                maps.put("class_type_one", AESCrypt.getBody(store_class_one));
                maps.put("class_type_two", AESCrypt.getBody(store_class_two));
                maps.put("province_id", AESCrypt.getBody(store_province_id));
                maps.put("city_id", AESCrypt.getBody(store_city_id));
                // price (元 for 求购, else the lease unit) and num are rejoined as "<value> <unit>",
                // the form that SuccessInfo splits on the first space.
                maps.put("price", AESCrypt.getBody(price + " " + ("3".equals(type_p) ? "元" : tvLeaseUnit.getText().toString())));
                maps.put("num", AESCrypt.getBody(num + " " + tvNumUnit.getText().toString()));
                maps.put("condition", AESCrypt.getBody(condition));
                maps.put("model", AESCrypt.getBody(model));
                maps.put("orderId", AESCrypt.getBody(orderId));
                maps.put("term_time", AESCrypt.getBody(term_time));
                // A delete marker goes out only for a slot whose delete button was pressed while
                // it held a server path.
                if (!StringUtil.isEmpty(del_img_1))
                    maps.put("del_img_1", AESCrypt.getBody(del_img_1));
                if (!StringUtil.isEmpty(del_img_2))
                    maps.put("del_img_2", AESCrypt.getBody(del_img_2));
                if (!StringUtil.isEmpty(del_img_3))
                    maps.put("del_img_3", AESCrypt.getBody(del_img_3));
                if (!StringUtil.isEmpty(del_img_4))
                    maps.put("del_img_4", AESCrypt.getBody(del_img_4));
                // Nothing is reset here; Save() below shows the success toast and closes the
                // screen.
                presenter.Save(rootView, maps);
                break;
            case R.id.iv_del1://删除图1
                // Clearing img_1 lets the slot pick again. A server path is kept for its delete
                // marker, a file picked here leaves Addlist. The placeholder replaces the old image
                // and the delete button hides. The other three slots follow the same pattern.
                if (!StringUtil.isEmpty(img_1)&&!Addlist.remove(img_1))
                    del_img_1=img_1;
                img_1="";
                Glide.with(getContext()).load(R.mipmap.shangchantupian).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
                ivDel1.setVisibility(View.GONE);
                break;
            case R.id.iv_del2://删除图2
                // Trace for one slot: if it holds server path P, Addlist.remove(P) returns false,
                // so del_img_2 becomes P and a marker goes out on release. If it holds picked path
                // L, remove succeeds and no marker is set, so L is simply not uploaded.
                if (!StringUtil.isEmpty(img_2)&&!Addlist.remove(img_2))
                    del_img_2=img_2;
                img_2="";
                Glide.with(getContext()).load(R.mipmap.shangchantupian).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
                ivDel2.setVisibility(View.GONE);
                break;
            case R.id.iv_del3://删除图3
                if (!StringUtil.isEmpty(img_3)&&!Addlist.remove(img_3))
                    del_img_3=img_3;
                img_3="";
                Glide.with(getContext()).load(R.mipmap.shangchantupian).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
                ivDel3.setVisibility(View.GONE);
                break;
            case R.id.iv_del4://删除图4
                if (!StringUtil.isEmpty(img_4)&&!Addlist.remove(img_4))
                    del_img_4=img_4;
                img_4="";
                Glide.with(getContext()).load(R.mipmap.shangchantupian).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd3);
                ivDel4.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * GoodsView callback that confirms with a toast and closes the activity.
     */
    @Override
    public void Save() {
        toast("发布成功");
        finishActivity();
    }
    /**
     * Fourth image slot, shown in ivAdd3 and cleared by ivDel4. It follows the same rules as img_1
     * to img_3.
     */
    String img_4;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1000 to 1003 are shared. Under RESULT_OK they carry a picker result for
        // image slots one to four; under 999 they carry a name picked in GoodsModelActivity. A
        // cancelled pick matches neither branch and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, since the picker allowed one. The compressed
                    // file is taken when compression produced one, and whichever path is kept is
                    // the one release uploads.
                    if (selectList.get(0).isCompressed()) {
                        img_1 = selectList.get(0).getCompressPath();
                        Glide.with(getContext()).load(selectList.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
                    } else {
                        img_1 = selectList.get(0).getPath();
                        Glide.with(getContext()).load(selectList.get(0).getPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
                    }
                    // Adding the path to Addlist is what puts the file into the next release; the
                    // slot's delete button removes it again.
                    Addlist.add(img_1);
                    ivDel1.setVisibility(View.VISIBLE);
                    break;
                case 1001:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList0 = PictureSelector.obtainMultipleResult(data);
                    if (selectList0.get(0).isCompressed()) {
                        img_2 = selectList0.get(0).getCompressPath();
                        Glide.with(getContext()).load(selectList0.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
                    } else {
                        img_2 = selectList0.get(0).getPath();
                        Glide.with(getContext()).load(selectList0.get(0).getPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
                    }
                    Addlist.add(img_2);
                    ivDel2.setVisibility(View.VISIBLE);
                    break;
                case 1002:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    if (selectList1.get(0).isCompressed()) {
                        img_3 = selectList1.get(0).getCompressPath();
                        Glide.with(getContext()).load(selectList1.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
                    } else {
                        img_3 = selectList1.get(0).getPath();
                        Glide.with(getContext()).load(selectList1.get(0).getPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
                    }
                    Addlist.add(img_3);
                    ivDel3.setVisibility(View.VISIBLE);
                    break;
                case 1003:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (selectList2.get(0).isCompressed()) {
                        img_4 = selectList2.get(0).getCompressPath();
                        Glide.with(getContext()).load(selectList2.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd3);
                    } else {
                        img_4 = selectList2.get(0).getPath();
                        Glide.with(getContext()).load(selectList2.get(0).getPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd3);
                    }
                    Addlist.add(img_4);
                    ivDel4.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // Each pick returns its choice as the "name" extra. Release reads the two unit labels,
        // while priceNuit and numUnit only mirror them. condition and term_time are the fields
        // that release checks and sends.
        if (resultCode == 999) {
            if (requestCode == 1000) {//租货单位
                priceNuit = data.getStringExtra("name");
                tvLeaseUnit.setText(priceNuit);
            }else if(requestCode == 1001){//数量单位
                numUnit = data.getStringExtra("name");
                tvNumUnit.setText(numUnit);
            }else if (requestCode == 1002) {//成色
                condition = data.getStringExtra("name");
                tvCondition.setText(condition);
            }else if (requestCode == 1003){//有效期
                term_time = data.getStringExtra("name");
                tvTerm.setText(term_time);
            }
        }
    }


    /**
     * Builds the category popup from the first-level list and shows it below tv_head at offset 10.
     * Its buttons dismiss customPopWindow, which is assigned only after handleCagetoryView
     * returns. The buttons can be tapped only once the popup is shown, so the field is set by
     * then. Each call builds a new popup and replaces the field.
     */
    @Override
    public void model(ArrayList<OneCagetory> list) {
        View contentView = View.inflate(getContext(), R.layout.ui_pop_cagetory, null);
        handleCagetoryView(contentView, list);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //设置显示的大小，不设置就默认包装内容
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head, 0, 10);
    }

    /**
     * Moving the first wheel stores that category's id and name and fetches its second level with
     * HttpUtils.TwoCagetory, keyed by pid; the answer refills the second wheel. Moving the second
     * wheel maps the shown name back to an id through TwoList.
     */
    private void handleCagetoryView(View contentView, ArrayList<OneCagetory> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);
        List<String> OnCagetoryList = new ArrayList<>();//一级联动列表
        List<String> TwoCagetoryList = new ArrayList<>();//二级联动列表
        ArrayList<TwoCagetory> TwoList = new ArrayList<>();//二级联动列表
        // Cancel puts back the ids that this popup changes.
        String old_class_one = store_class_one, old_class_two = store_class_two;

        // The second level is empty until its wheel reports one.
        if (list.size() > 0) {
            // The first wheel lists names in list order, so a wheel index is also an index into
            // list.
            for (int i = 0; i < list.size(); i++) {
                OnCagetoryList.add(list.get(i).name);
            }
            store_class_one_name = list.get(0).name;
            store_class_one = list.get(0).id;
            store_class_two = null;
            store_class_two_name = null;
        }
        wheelView.setItems(OnCagetoryList, 0);
        wheelView.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // The loop matches only i == selectedIndex, so this is list.get(selectedIndex)
                // kept within range. An index outside the list keeps the earlier choice, but the
                // request below still goes out.
                for (int i = 0; i < list.size(); i++) {
                    if (selectedIndex == i) {
                        store_class_one =list.get(selectedIndex).id;
                        store_class_one_name = list.get(selectedIndex).name;
                    }
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("pid", store_class_one);
                SubscriberRes<ArrayList<TwoCagetory>> subscriberRes = new SubscriberRes<ArrayList<TwoCagetory>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<TwoCagetory> list) {
                        // Both lists are emptied and refilled together, because the second wheel's
                        // listener looks up names and ids in them.
                        TwoList.clear();
                        TwoCagetoryList.clear();
                        if (list.size() > 0) {
                            wheelView1.setVisibility(View.VISIBLE);
                            for (int i = 0; i < list.size(); i++) {
                                TwoCagetoryList.add(list.get(i).name);
                            }
                            for (int i=0;i<list.size();i++){
                                TwoList.add(list.get(i));
                            }
                            wheelView1.setItems(TwoCagetoryList, 0);
                            wheelView1.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
                            wheelView1.setLineColor(getResources().getColor(R.color.default_wheel_normal));
                            // store_class_two_name now names the first entry, while
                            // store_class_two still holds its earlier value. Only the second
                            // wheel's listener brings the two back in line.
                            store_class_two_name = TwoCagetoryList.get(0);
                        } else {
                            wheelView1.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void completeDialog() {
                        super.completeDialog();
                    }
                };
                HttpUtils.TwoCagetory(subscriberRes, HttpUtils.getMap(map));
            }
        });
        wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                for (int i = 0; i < TwoCagetoryList.size(); i++) {
                    if (selectedIndex == i) {
                        store_class_two_name = TwoCagetoryList.get(i);

                    }
                }
                // The id is found by name, so if two entries share a name, the last one wins.
                for (int i=0;i<TwoList.size();i++){
                    if (store_class_two_name.equals(TwoList.get(i).name)){
                        store_class_two=TwoList.get(i).id;
                    }
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                store_class_one = old_class_one;
                store_class_two = old_class_two;
                customPopWindow.dissmiss();
            }
        });
        // Confirm only changes the shown text. The ids were already stored while the wheels moved,
        // and cancel restores them.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCagetory.setText(store_class_one_name + " " + store_class_two_name);//设置选项

                tvCagetory.setTextColor(getResources().getColor(R.color.black));

                customPopWindow.dissmiss();
            }
        });

    }

    @Override
    public void Success(ArrayList<ProvinceBean> list) {
        View contentView = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(contentView, list);
        // Builds the area popup from the province list and shows it like the category popup. Its
        // cancel and confirm buttons dismiss popWindow, which is set as this statement completes.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //设置显示的大小，不设置就默认包装内容
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head, 0, 10);
    }


    /**
     * Uses the same two-wheel scheme as handleCagetoryView, for province and city. A province's id
     * is read from its city_id field and sent as the city_id parameter of HttpUtils.GetCity. A
     * city's id comes from the CityBean whose name matches the second wheel.
     */
    private void handleView(View contentView, ArrayList<ProvinceBean> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);
        List<String> ProvinceList = new ArrayList<>();//省列表
        List<String> CityList = new ArrayList<>();//市列表

        ArrayList<CityBean> CityBeanList = new ArrayList<>();//市列表
        // Cancel puts back the ids that this popup changes.
        String old_province_id = store_province_id, old_city_id = store_city_id;
        // The city is empty until the city wheel reports one.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProvinceList.add(list.get(i).name);
            }
            store_province_name = list.get(0).name;
            // Opening the popup preselects the first province and clears the city id. The second
            // wheel's listener sets the city id again, and release checks it.
            store_province_id =  list.get(0).city_id+"";
            store_city_id = null;
            store_city_name = null;
        }
        wheelView.setItems(ProvinceList, 0);
        wheelView.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                for (int i = 0; i < list.size(); i++) {
                    if (selectedIndex == i) {
                        store_province_id = list.get(selectedIndex).city_id + "";
                        store_province_name = list.get(selectedIndex).name;
                    }
                }
                // CityList is emptied as soon as a province is chosen, but CityBeanList is emptied
                // only when the answer arrives. Until then the two lists can differ in length.
                CityList.clear();
                HashMap<String, Object> map = new HashMap<>();
                map.put("city_id", store_province_id);
                SubscriberRes<ArrayList<CityBean>> subscriberRes = new SubscriberRes<ArrayList<CityBean>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<CityBean> list) {

                        CityBeanList.clear();
                        if (list.size() > 0) {
                            wheelView1.setVisibility(View.VISIBLE);
                            for (int i = 0; i < list.size(); i++) {
                                CityList.add(list.get(i).name);
                            }
                            for (int i=0;i<list.size();i++){
                                CityBeanList.add(list.get(i));
                            }
                            wheelView1.setItems(CityList, 0);
                            wheelView1.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
                            wheelView1.setLineColor(getResources().getColor(R.color.default_wheel_normal));
                            // As for categories, the city name is preset here but store_city_id is
                            // not.
                            store_city_name = CityList.get(0);
                        } else {
                            wheelView1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void completeDialog() {
                        super.completeDialog();
                    }
                };
                HttpUtils.GetCity(subscriberRes, HttpUtils.getMap(map));
            }

        });
        wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                for (int i = 0; i < CityList.size(); i++) {
                    if (selectedIndex == i) {
                        store_city_name = CityList.get(i);

                    }

                }
                // This is a lookup by name, as for categories: with duplicate names, the last
                // match sets store_city_id.
                for (int i=0;i<CityBeanList.size();i++){
                    if (store_city_name.equals(CityBeanList.get(i).name)){
                        store_city_id=CityBeanList.get(i).city_id;
                    }
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                store_province_id = old_province_id;
                store_city_id = old_city_id;
                popWindow.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvArea.setText(store_province_name + " " + store_city_name);//设置选项

                tvArea.setTextColor(getResources().getColor(R.color.black));

                popWindow.dissmiss();
            }
        });

    }

    /**
     * Layout holding every view that the ViewBinder looks up. Each id it binds must exist here, or
     * binding throws.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_edit_supply;
    }

    @Override
    protected String provideTitle() {
        return "供应信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Presenter behind the OrderDetail, OneCagetory, GetProvince and Save calls above.
     */
    @Override
    public SupplyGoodsPresenter createPresenter() {
        return new SupplyGoodsPresenter();
    }


}
