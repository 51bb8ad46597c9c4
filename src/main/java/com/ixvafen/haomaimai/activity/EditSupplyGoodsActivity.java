/*
 * Lets a member edit an existing supply listing and send it back. On start the screen requests the
 * listing by orderId, and SuccessInfo fills the form, the store_* ids and up to four image slots.
 * Taps go to onViewClicked, which opens the picker for image slots and GoodsModelActivity for the
 * unit, condition and term rows. Category and area taps ask the presenter for first-level data,
 * which arrives in model() or Success() and opens a two-wheel popup that writes the store_*
 * fields. onActivityResult writes picked images and chosen labels back into the fields. tv_release
 * validates the form and passes a multipart map to presenter.Save, and the Save() callback then
 * closes the screen.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
 * The model type of GoodsView is the first-level category list, so model() receives
 * ArrayList<OneCagetory>. SuccessInfo, Success, SuccessCity and Save are the other overridden
 * callbacks through which results come back.
 */
public class EditSupplyGoodsActivity extends ToolBarActivity<SupplyGoodsPresenter> implements GoodsView<ArrayList<OneCagetory>> {
    /**
     * These fields are package-private so the generated binder can fill them. etPrice is declared
     * as a TextView, so only setText and getText are used on it.
     */
    @Bind(R.id.iv_add)
    ImageView ivAdd;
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
    @Bind(R.id.tv_lease_unit)
    TextView tvLeaseUnit;
    @Bind(R.id.et_num)
    EditText etNum;
    @Bind(R.id.tv_num_unit)
    TextView tvNumUnit;
    @Bind(R.id.tv_Condition)
    TextView tvCondition;
    @Bind(R.id.et_model)
    EditText etModel;
    @Bind(R.id.tv_Term)
    TextView tvTerm;
    @Bind(R.id.tv_release)
    TextView tvRelease;
    @Bind(R.id.iv_del1)
    ImageView ivDel1;
    @Bind(R.id.iv_add1)
    ImageView ivAdd1;
    @Bind(R.id.iv_del2)
    ImageView ivDel2;
    @Bind(R.id.iv_add2)
    ImageView ivAdd2;
    @Bind(R.id.iv_del3)
    ImageView ivDel3;
    @Bind(R.id.iv_add3)
    ImageView ivAdd3;
    @Bind(R.id.iv_del4)
    ImageView ivDel4;
    @Bind(R.id.tv_sell_unit)
    TextView tvSellUnit;
    @Bind(R.id.ll_lease_unit)
    LinearLayout llLeaseUnit;
    @Bind(R.id.ll_num)
    LinearLayout llNum;

    /**
     * type is sent as the save request's type part, and no shown code changes it from "1".
     */
    private String type = "1";
    private String type_p = "1";//1出售 2出租
    private String title;
    private String class_type_one;
    private String class_type_two;
    private String content;
    private String province_id;
    private String city_id;
    /**
     * price, num, title and model are refreshed from their edit fields on every tv_release tap.
     * condition and term_time come from SuccessInfo or from a label chosen in GoodsModelActivity,
     * and validation checks these fields, not their text views.
     */
    private String price;
    private String num;
    private String priceNuit;
    private String numUnit;
    private String condition;
    private String model;
    private String term_time;

    /**
     * Read from the intent in initAllMembersView, used to load the listing, and sent again as the
     * orderId part of the save request.
     */
    String orderId;//修改的id

    /**
     * Each img_N holds either the server path from the loaded listing or a local file path from
     * the picker, and an empty or null value means the slot is free. Each del_img_N remembers the
     * server path that slot N held when it was cleared.
     */
    String img_1,img_2,img_3,img_4;
    String del_img_1,del_img_2,del_img_3,del_img_4;
    @Override
    protected void initAllMembersView() {
        // The base setup runs first, and then sell is made the default kind. SuccessInfo may
        // change that default after the listing loads.
        super.initAllMembersView();
        rbSell.setChecked(true);
        // list holds the server images of the loaded listing. Addlist holds only local files
        // picked on this screen and not cleared since, and those are the ones uploaded on save.
        list = new ArrayList<>();
        // Both lists must exist before the detail request, because SuccessInfo adds to list and
        // onActivityResult adds to Addlist.
        Addlist=new ArrayList<>();
        orderId = getIntent().getStringExtra("orderId");
        // memberId comes from BaseApp's current model. orderId is read from the intent again and
        // holds the same value just stored in the field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        map.put("orderId", getIntent().getStringExtra("orderId"));
        presenter.OrderDetail(rootView, map);//供应信息
    }

    //供应信息详情
    @Override
    public void SuccessInfo(SupplyBean detailBean){

        //标题
        etName.setText(detailBean.title);
        // title is cached here, but tv_release reads etName again before it validates.
        title=detailBean.title;
        etName.setTextColor(getResources().getColor(R.color.black));
        // type_p 1 checks sell, and 2 checks lease and swaps the sell unit text for the lease unit
        // row, as the rb_lease click does. Any other value changes neither radio, so rbSell stays
        // checked from init, yet type_p still takes that value below.
        if (detailBean.type_p == 1) {
            rbSell.setChecked(true);
            rbLease.setChecked(false);
        } else if (detailBean.type_p == 2) {
            rbSell.setChecked(false);
            rbLease.setChecked(true);
            tvSellUnit.setVisibility(View.GONE);
            llLeaseUnit.setVisibility(View.VISIBLE);
        }
        type_p = detailBean.type_p + "";

        etContent.setText(detailBean.content);
        tvCagetory.setText(detailBean.class_type_one_name + " " + detailBean.class_type_two_name);
        tvCagetory.setTextColor(getResources().getColor(R.color.black));
        tvArea.setText(detailBean.province_name + " " + detailBean.city_name);
        tvArea.setTextColor(getResources().getColor(R.color.black));

        // price must be "<value> <unit>" with a space, because indexOf(" ") returns -1 otherwise
        // and substring throws. For "120 kg" the field gets "120" and the unit view gets " kg",
        // keeping the leading space.
        etPrice.setText(detailBean.price.substring(0, detailBean.price.indexOf(" ")));
        tvLeaseUnit.setText(detailBean.price.substring(detailBean.price.indexOf(" ")));
        // num is split the same way, so "5 pcs" gives "5" in etNum and " pcs" in tvNumUnit.
        etNum.setText(detailBean.num.substring(0, detailBean.num.indexOf(" ")));
        etNum.setTextColor(getResources().getColor(R.color.black));
        tvNumUnit.setText(detailBean.num.substring(detailBean.num.indexOf(" ")));
        tvCondition.setText(detailBean.condition);
        tvCondition.setTextColor(getResources().getColor(R.color.black));

        etModel.setText(detailBean.model);
        tvTerm.setText(detailBean.term_time);
        tvTerm.setTextColor(getResources().getColor(R.color.black));
        // Prefilling the store_* ids, condition and term_time lets tv_release pass validation
        // without reopening the category or area popups. Only the ids are stored here;
        // store_class_one_name and the other names are set only by the popups.
        store_province_id = detailBean.province_id+"";
        store_city_id = detailBean.city_id+"";
        store_class_one = detailBean.class_type_one+"";
        store_class_two = detailBean.class_type_two+"";
        condition = detailBean.condition;
        term_time = detailBean.term_time;

        // list receives every server image path, including any beyond the four slots.
        for (int i = 0;i<detailBean.img_list.size();i++){
            list.add(detailBean.img_list.get(i));
        }

        // Only sizes one to four fill slots. Each filled slot gets its server path in img_N, which
        // makes taps on that add slot ignored until it is deleted. The view loads Const.getbase of
        // the path with a placeholder, and the delete icon is shown. A list of zero or more than
        // four images matches no branch, so no slot is filled.
        if (detailBean.img_list.size() == 1){
            img_1= detailBean.img_list.get(0);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
            ivDel1.setVisibility(View.VISIBLE);
        }else if (detailBean.img_list.size() == 2){
            img_1= detailBean.img_list.get(0);
            img_2= detailBean.img_list.get(1);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
            ivDel1.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(1))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
            ivDel2.setVisibility(View.VISIBLE);
        }else if (detailBean.img_list.size() == 3){
            img_1= detailBean.img_list.get(0);
            img_2= detailBean.img_list.get(1);
            img_3= detailBean.img_list.get(2);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
            ivDel1.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(1))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
            ivDel2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(2))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
            ivDel3.setVisibility(View.VISIBLE);
        }else if (detailBean.img_list.size() == 4){
            img_1= detailBean.img_list.get(0);
            img_2= detailBean.img_list.get(1);
            img_3= detailBean.img_list.get(2);
            img_4= detailBean.img_list.get(3);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(0))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
            ivDel1.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(1))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
            ivDel2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(2))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
            ivDel3.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(Const.getbase(detailBean.img_list.get(3))).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd3);
            ivDel4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The ids listed here match the 17 views that the ViewBinder wires to this method, and one
     * switch on view.getId() separates them.
     */
    @OnClick({R.id.iv_add, R.id.iv_add1, R.id.iv_add2, R.id.iv_add3, R.id.ll_lease_unit, R.id.ll_num, R.id.tv_cagetory, R.id.tv_area, R.id.rb_sell, R.id.rb_lease, R.id.tv_Condition, R.id.tv_Term, R.id.tv_release,R.id.iv_del1,R.id.iv_del2,R.id.iv_del3,R.id.iv_del4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A slot opens a single-image gallery only while it is empty. The request code is 1000
            // plus the slot index, so ivAdd uses 1000 and ivAdd3 uses 1003. The GoodsModelActivity
            // rows below reuse the same four codes, and onActivityResult tells the two apart by
            // result code.
            case R.id.iv_add:
                if (StringUtil.isEmpty(img_1)) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).compress(true).maxSelectNum(1).forResult(1000);
                }
                break;
            case R.id.iv_add1:
                if (StringUtil.isEmpty(img_2)) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).compress(true).maxSelectNum(1).forResult(1001);
                }
                break;
            case R.id.iv_add2:
                if (StringUtil.isEmpty(img_3)) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).compress(true).maxSelectNum(1).forResult(1002);
                }
                break;
            case R.id.iv_add3:
                if (StringUtil.isEmpty(img_4)) {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).compress(true).maxSelectNum(1).forResult(1003);
                }
                break;
            case R.id.iv_del1:
                // del_img_N is overwritten only when the slot still holds a server path; a file
                // picked here is taken out of Addlist instead. Clearing an already empty slot
                // therefore keeps the path remembered earlier, and slots 2 to 4 follow the same rule.
                if (!StringUtil.isEmpty(img_1) && !Addlist.remove(img_1)){
                    del_img_1=img_1;
                }
                img_1="";
                Glide.with(getContext()).load(R.mipmap.shangchantupian).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
                ivDel1.setVisibility(View.GONE);
                break;
            case R.id.iv_del2:
                if (!StringUtil.isEmpty(img_2) && !Addlist.remove(img_2)){
                    del_img_2=img_2;
                }
                img_2="";
                Glide.with(getContext()).load(R.mipmap.shangchantupian).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
                ivDel2.setVisibility(View.GONE);
                break;
            case R.id.iv_del3:
                if (!StringUtil.isEmpty(img_3) && !Addlist.remove(img_3)){
                    del_img_3=img_3;
                }
                img_3="";
                Glide.with(getContext()).load(R.mipmap.shangchantupian).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
                ivDel3.setVisibility(View.GONE);
                break;
            case R.id.iv_del4:
                if (!StringUtil.isEmpty(img_4) && !Addlist.remove(img_4)){
                    del_img_4=img_4;
                }
                img_4="";
                Glide.with(getContext()).load(R.mipmap.shangchantupian).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd3);
                ivDel4.setVisibility(View.GONE);
                break;
            case R.id.tv_cagetory:
                // The request goes out only when ToolsUtils.isClickAllowed() returns true. The popup
                // is built later in model() once the first-level categories arrive.
                if (ToolsUtils.isClickAllowed()) {
                    presenter.OneCagetory(rootView);
                }
                break;
            case R.id.tv_area:
                if (ToolsUtils.isClickAllowed()){
                    presenter.GetProvince(rootView);
                }
                break;
            // Switching kind only flips type_p and which unit view is visible. The lease unit text
            // stays as it was and is read only when type_p is "2".
            case R.id.rb_sell:
                type_p = "1";
                tvSellUnit.setVisibility(View.VISIBLE);
                llLeaseUnit.setVisibility(View.GONE);
                break;
            case R.id.rb_lease:
                type_p = "2";
                tvSellUnit.setVisibility(View.GONE);
                llLeaseUnit.setVisibility(View.VISIBLE);
                break;
            // Each row opens GoodsModelActivity with a type extra and a request code: "3" on 1000
            // for the lease unit, "2" on 1001 for the quantity unit, "4" on 1002 for the condition
            // and "1" on 1003 for the term. A reply with result code 999 writes its name extra
            // into the matching field.
            case R.id.ll_lease_unit:
                startActivityForResult(new Intent(getContext(), GoodsModelActivity.class).putExtra("type", "3"), 1000);
                break;
            case R.id.ll_num:
                startActivityForResult(new Intent(getContext(), GoodsModelActivity.class).putExtra("type", "2"), 1001);
                break;
            case R.id.tv_Condition:
                startActivityForResult(new Intent(getContext(), GoodsModelActivity.class).putExtra("type", "4"), 1002);
                break;
            case R.id.tv_Term:
                startActivityForResult(new Intent(getContext(), GoodsModelActivity.class).putExtra("type", "1"), 1003);
                break;
            case R.id.tv_release:
                // The four free-text values are read and trimmed on each tap, and they overwrite
                // the cached fields whether or not the checks below pass.
                title = etName.getText().toString().trim();
                price = etPrice.getText().toString().trim();
                num = etNum.getText().toString().trim();
                model = etModel.getText().toString().trim();
                // This check counts the images the four slots hold.
                if (StringUtil.isEmpty(img_1) && StringUtil.isEmpty(img_2) && StringUtil.isEmpty(img_3) && StringUtil.isEmpty(img_4)) {
                    toast("至少上传一张产品图片");
                }else if (StringUtil.isEmpty(title)) {
                    toast("请填写标题");
                } else if (StringUtil.isEmpty(store_class_one) | StringUtil.isEmpty(store_class_two)) {
                    toast("请选择行业");
                } else if (StringUtil.isEmpty(store_province_id) | StringUtil.isEmpty(store_city_id)) {
                    toast("请选择位置");
                } else if (StringUtil.isEmpty(price)) {
                    toast("请填写价格");
                } else if (StringUtil.isEmpty(num)) {
                    toast("请填写数量");
                } else if (StringUtil.isEmpty(condition)) {
                    toast("请选择成色");
                } else if (StringUtil.isEmpty(model)) {
                    toast("请填写型号");
                } else if (StringUtil.isEmpty(term_time)) {
                    toast("请选择有效期");
                } else {
                    HashMap<String, RequestBody> map = new HashMap<>();
                    // multipart file parts: the filename is carried inside the key
                    for (int i = 0; i < Addlist.size(); i++) {
                        if (!StringUtil.isEmpty(Addlist.get(i)))
                        map.put("img_" + ToolsUtils.getTime() + "\"; filename=\"" + new File(Addlist.get(i)).getName(), AESCrypt.getBody(new File(Addlist.get(i))));
                    }

                    // Every part, text or file, is built through AESCrypt.getBody.
                    map.put("type", AESCrypt.getBody(type));
                    map.put("memberId", AESCrypt.getBody(BaseApp.getModel().getId()));
                    map.put("type_p", AESCrypt.getBody(type_p));
                    map.put("title", AESCrypt.getBody(title));
                    map.put("content", AESCrypt.getBody(etContent.getText().toString().trim()));
                    map.put("class_type_one", AESCrypt.getBody(store_class_one));
                    map.put("class_type_two", AESCrypt.getBody(store_class_two));
                    map.put("province_id", AESCrypt.getBody(store_province_id));
                    map.put("city_id", AESCrypt.getBody(store_city_id));
                    // The unit (元 for a sale, else the lease unit label) is appended after a space,
                    // giving the same "<value> <unit>" shape that SuccessInfo splits.
                    map.put("price", AESCrypt.getBody(price+" "+("1".equals(type_p) ? "元" : tvLeaseUnit.getText().toString())));
                    // The quantity value and the current tvNumUnit text are joined with a space,
                    // so "5" and "pcs" are sent as "5 pcs".
                    map.put("num", AESCrypt.getBody(num+" "+tvNumUnit.getText().toString()));
                    map.put("condition", AESCrypt.getBody(condition));
                    map.put("model", AESCrypt.getBody(model));
                    // orderId ties this save to the listing loaded at start.
                    map.put("orderId", AESCrypt.getBody(orderId));//修改需要传入
                    map.put("term_time", AESCrypt.getBody(term_time));

                    // These four checks are independent rather than an else chain, so every slot
                    // cleared of a server image adds its own del_img_N part.
                    if (!StringUtil.isEmpty(del_img_1)){
                       map.put("del_img_1", AESCrypt.getBody(del_img_1));
                   }  if (!StringUtil.isEmpty(del_img_2)){
                        map.put("del_img_2", AESCrypt.getBody(del_img_2));
                    } if (!StringUtil.isEmpty(del_img_3)){
                        map.put("del_img_3", AESCrypt.getBody(del_img_3));
                    }  if (!StringUtil.isEmpty(del_img_4)){
                        map.put("del_img_4", AESCrypt.getBody(del_img_4));
                    }
                    // Slot 1 shows how the fields combine. It loads with server path a.jpg, is
                    // deleted, and is then refilled with a picked /sd/b.jpg. That leaves del_img_1
                    // = a.jpg and Addlist = [/sd/b.jpg], so the request carries one file part plus
                    // del_img_1.
                    presenter.Save(rootView, map);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Success callback of the save: it shows a message and then calls finishActivity.
     */
    @Override
    public void Save() {
        toast("发布成功");
        finishActivity();
    }

    ArrayList<String> list;
    ArrayList<String> Addlist;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two result codes share request codes 1000 to 1003. RESULT_OK carries a PictureSelector
        // result for image slot (requestCode - 1000). 999 carries a label in the name extra for
        // the row that was opened with that code.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // maxSelectNum(1) limits the selection to one item, so only index 0 is read.
                    // For this slot the compressed path is stored when the selector reports
                    // compression, and the original path otherwise.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).isCompressed()) {
                        img_1 = selectList.get(0).getCompressPath();
                        Glide.with(getContext()).load(selectList.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
                    } else {
                        img_1 = selectList.get(0).getPath();
                        Glide.with(getContext()).load(selectList.get(0).getPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd);
                    }
                    // The stored path goes into Addlist, which makes it one of the files uploaded
                    // on release.
                    Addlist.add(img_1);
                    ivDel1.setVisibility(View.VISIBLE);

                    break;
                case 1001:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    if (selectList1.get(0).isCompressed()) {
                        img_2 = selectList1.get(0).getCompressPath();
                        Glide.with(getContext()).load(selectList1.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
                    } else {
                        img_2 = selectList1.get(0).getPath();
                        Glide.with(getContext()).load(selectList1.get(0).getPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd1);
                    }
                    Addlist.add(img_2);

                    ivDel2.setVisibility(View.VISIBLE);
                    break;
                case 1002:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    if (selectList2.get(0).isCompressed()) {
                        img_3 = selectList2.get(0).getCompressPath();
                        Glide.with(getContext()).load(selectList2.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
                    } else {
                        img_3 = selectList2.get(0).getPath();
                        Glide.with(getContext()).load(selectList2.get(0).getPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd2);
                    }
                    Addlist.add(img_3);
                    ivDel3.setVisibility(View.VISIBLE);
                    break;
                case 1003:
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    if (selectList3.get(0).isCompressed()) {
                        img_4 = selectList3.get(0).getPath();
                        Glide.with(getContext()).load(selectList3.get(0).getCompressPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd3);
                    } else {
                        img_4 = selectList3.get(0).getPath();
                        Glide.with(getContext()).load(selectList3.get(0).getPath()).apply(new RequestOptions().placeholder(R.mipmap.shangchantupian)).into(ivAdd3);
                    }
                    Addlist.add(img_4);

                    ivDel4.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // This check is separate from the RESULT_OK branch. condition and term_time feed
        // validation and the save map. priceNuit and numUnit are only displayed, because the save
        // reads tvLeaseUnit and tvNumUnit instead.
        if (resultCode == 999) {
            if (requestCode == 1000) {
                priceNuit = data.getStringExtra("name");
                tvLeaseUnit.setText(priceNuit);
            } else if (requestCode == 1001) {
                numUnit = data.getStringExtra("name");
                tvNumUnit.setText(numUnit);
            } else if (requestCode == 1002) {
                condition = data.getStringExtra("name");
                tvCondition.setText(condition);
            } else if (requestCode == 1003) {
                term_time = data.getStringExtra("name");
                tvTerm.setText(term_time);
            }
        }

    }

    /**
     * Held as a field so the Cancel and Sure listeners built in handleCagetoryView can dismiss the
     * popup that model() creates after wiring them.
     */
    CustomPopWindow customPopWindow;

    //一级行业
    @Override
    public void model(ArrayList<OneCagetory> list) {
        // The buttons are wired before the popup exists. This works because customPopWindow is
        // read only when Cancel or Sure is tapped, which happens after the assignment below. The
        // popup spans the full width, darkens the background and drops below tv_head with a
        // vertical offset of 10.
        View view = View.inflate(getContext(), R.layout.ui_pop_cagetory, null);
        handleCagetoryView(view, list);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head, 0, 10);

    }

    /**
     * Working selection of the category popup. The ids feed validation and the save map, and the
     * names are used only for tvCagetory's text. SuccessInfo prefills the ids but not the names.
     */
    String store_class_one, store_class_one_name;
    String store_class_two, store_class_two_name;
    //列表    下拉行业筛选
    private void handleCagetoryView(View contentView, ArrayList<OneCagetory> list) {
        // Builds a two-level picker. The first wheel lists the given categories, choosing one
        // fetches its children into the second wheel, and choosing a child sets store_class_two.
        // The lists are local and captured by the listeners, so each popup works on its own
        // copies.
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);

        List<String> OnCagetoryList = new ArrayList<>();
        List<String> TwoCagetoryList = new ArrayList<>();
        final ArrayList<TwoCagetory> TwoList = new ArrayList<>();
        // Cancel puts back the ids that this popup changes.
        String old_class_one = store_class_one, old_class_two = store_class_two;
        // With an empty list, the wheel gets no items and the earlier store_class_one and its name
        // stay unchanged. Otherwise the second level is empty until its wheel reports one.
        if (list.size() > 0) {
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
        // In this listener list is the method's parameter. The loop acts as a bounds-checked
        // lookup, so an index outside the list keeps the previous choice. The request's pid is
        // then whichever store_class_one is current.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                for (int i = 0; i < list.size(); i++) {
                    if (selectedIndex == i) {
                        store_class_one = list.get(selectedIndex).id;
                        store_class_one_name = list.get(selectedIndex).name;
                    }
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("pid", store_class_one);
                HttpUtils.TwoCagetory(new SubscriberRes<ArrayList<TwoCagetory>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<TwoCagetory> list) {
                        TwoList.clear();
                        TwoCagetoryList.clear();
                        if (list.size() > 0) {
                            wheelView1.setVisibility(View.VISIBLE);
                            for (int i = 0; i < list.size(); i++) {
                                TwoCagetoryList.add(list.get(i).name);
                            }
                            for (int i = 0; i < list.size(); i++) {
                                TwoList.add(list.get(i));
                            }
                            wheelView1.setItems(TwoCagetoryList, 0);
                            wheelView1.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
                            wheelView1.setLineColor(getResources().getColor(R.color.default_wheel_normal));
                            store_class_two_name = TwoCagetoryList.get(0);
                        } else {
                            wheelView1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void completeDialog() {
                        super.completeDialog();
                    }
                }, HttpUtils.getMap(map));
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
                // The id is found by matching the name, and the loop does not stop at the first
                // match, so with duplicate names the last matching entry wins.
                for (int i = 0; i < TwoList.size(); i++) {
                    if (store_class_two_name.equals(TwoList.get(i).name)) {
                        store_class_two = TwoList.get(i).id;
                    }
                }
            }
        });

        // Only the ids are restored, and tvCagetory is untouched because only Sure writes it.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                store_class_one = old_class_one;
                store_class_two = old_class_two;
                customPopWindow.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label joins the two current names with a space, and Java string
                // concatenation prints a name that is still null as "null".
                tvCagetory.setText(store_class_one_name + " " + store_class_two_name);
                tvCagetory.setTextColor(getResources().getColor(R.color.black));
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Held as a field for the same reason as customPopWindow: handleView's buttons dismiss the
     * popup that Success() creates after wiring them.
     */
    CustomPopWindow popWindow;

    //省
    @Override
    public void Success(ArrayList<ProvinceBean> list) {
        // Provinces go through the same flow as model(). handleView wires the content, then the
        // popup is built and stored in popWindow before either button can be tapped.
        View view = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(view, list);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head, 0, 10);
    }

    /**
     * Working selection for the area popup. SuccessInfo prefills the two ids, the wheels overwrite
     * them, and validation and the save read only the ids.
     */
    String store_province_id, store_province_name;
    String store_city_id, store_city_name;

    private void handleView(View contentView, ArrayList<ProvinceBean> list) {
        // Mirrors handleCagetoryView for province and city. The differences are that CityList is
        // cleared as soon as a province is chosen, before the request, and that each CityBean's
        // city_id is assigned as it is, while the province value is turned into a string with +"".
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);

        List<String> ProvinceList = new ArrayList<>();
        final List<String> CityList = new ArrayList<>();
        final ArrayList<CityBean> CityBeanList = new ArrayList<>();
        // Cancel puts back the ids that this popup changes.
        String old_province_id = store_province_id, old_city_id = store_city_id;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProvinceList.add(list.get(i).name);
            }
            store_province_name = list.get(0).name;
            // Province ids are read from the bean's city_id field, and the city request sends that
            // value under the key "city_id". The city is empty until the city wheel reports one.
            store_province_id = list.get(0).city_id+"";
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
                        store_province_id = list.get(selectedIndex).city_id+"";
                        store_province_name = list.get(selectedIndex).name;
                    }
                }
                CityList.clear();
                HashMap<String, Object> map = new HashMap<>();
                map.put("city_id", store_province_id);
                HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<CityBean> list) {
                        // The city wheel is refilled from the reply. An empty reply hides the
                        // wheel, and CityList was already emptied before the request.
                        CityBeanList.clear();
                        if (list.size() > 0) {
                            wheelView1.setVisibility(View.VISIBLE);
                            for (int i = 0; i < list.size(); i++) {
                                CityList.add(list.get(i).name);
                            }
                            for (int i = 0; i < list.size(); i++) {
                                CityBeanList.add(list.get(i));
                            }
                            wheelView1.setItems(CityList, 0);
                            wheelView1.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
                            wheelView1.setLineColor(getResources().getColor(R.color.default_wheel_normal));
                            store_city_name = CityList.get(0);
                        } else {
                            wheelView1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void completeDialog() {
                        super.completeDialog();
                    }
                }, HttpUtils.getMap(map));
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
                // As with categories, the id comes from a name match with no break, so among
                // duplicate city names the last one wins.
                for (int i = 0; i < CityBeanList.size(); i++) {
                    if (store_city_name.equals(CityBeanList.get(i).name)) {
                        store_city_id = CityBeanList.get(i).city_id;
                    }
                }
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                store_province_id = old_province_id;
                store_city_id = old_city_id;
                popWindow.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sure writes only the label, because the ids were already set as the wheels
                // moved.
                tvArea.setText(store_province_name + " " + store_city_name);
                tvArea.setTextColor(getResources().getColor(R.color.black));
                popWindow.dissmiss();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        // The layout whose ids the ViewBinder looks up. Each bound id must exist in it, or binding
        // throws.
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


    @Override
    public SupplyGoodsPresenter createPresenter() {
        // Supplies the presenter whose OrderDetail, OneCagetory, GetProvince and Save methods this
        // screen calls.
        return new SupplyGoodsPresenter();
    }

    /**
     * City lists for the area popup arrive through HttpUtils.GetCity inside handleView, so this
     * callback has nothing to do here.
     */
    @Override
    public void SuccessCity(ArrayList<CityBean> data) {

    }
}
