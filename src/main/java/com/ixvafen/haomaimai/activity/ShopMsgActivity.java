/*
 * Edits a store's profile: the screen may load the existing record, then lets the user change the
 * text fields and pick a picture, an industry pair and a province/city pair, and finally validates
 * everything and passes it to the presenter. Server data arrives in model(), which copies it into
 * the String fields below and fills the inputs. Both pickers write their choices into those same
 * fields, and the save branch of onViewClicked reads them back. Category and province lists open
 * popups with two wheels, and the second wheel of each is refilled by a direct HttpUtils request
 * whenever the first one changes.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.beans.TwoCagetory;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.presenter.ShopInfoPresenter;
import com.ixvafen.haomaimai.presenter.ShopInfoView;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.wheel.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//商铺信息
public class ShopMsgActivity extends ToolBarActivity<ShopInfoPresenter> implements ShopInfoView<ShopBean> {

    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.et_shopName)
    EditText etShopName;
    @Bind(R.id.et_busines)
    EditText etBusines;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_website)
    EditText etWebsite;
    /**
     * StoreId only decides whether the existing record is fetched at start. imgPath holds either
     * the server image value from model() or a local file path from onActivityResult, and it must
     * be non-empty before a save can proceed.
     */
    private String StoreId="";
    private String  imgPath ="";
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shop_msg;
    }

    @Override
    protected String provideTitle() {
        return "商铺信息";
    }

    @Override
    protected String provideButton() {
        return "保存";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setText("保存");
        tv_edit.setVisibility(View.VISIBLE);
        // When the intent carries no "id" extra, no fetch happens and the form starts blank, so
        // every value has to come from the user and the pickers.
        StoreId=getIntent().getStringExtra("id");
        if(!StringUtil.isEmpty(StoreId)){
            HashMap<String ,Object> map=new HashMap<>();
            map.put("memberId", BaseApp.getModel().getId());
            map.put("store_id",BaseApp.getModel().getId());
            // The record is expected back through model(ShopBean), which fills both the inputs and
            // the backing fields.
            presenter.ShopInfo(rootView,map);
        }
    }

    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }


    @Override
    public void model(ShopBean data) {
        // Every backing field is refreshed from the server record, so saving without touching a
        // picker resends the stored province, city and category values. imgPath gets the server
        // value, which passes the image check while IsSelect stays 0, so no file is uploaded.
        imgPath = data.store.store_img;
        store_province_name = data.store.store_province_name;
        store_city_name = data.store.store_city_name;
        store_city_id=""+data.store.store_city_id;
        store_province_id=""+data.store.store_province_id;
        store_class_one=data.store.store_class_one;
        store_class_two=data.store.store_class_two;
        store_class_one_name=data.store.store_class_one_name;
        store_class_two_name=data.store.store_class_two_name;
        store_name=data.store.store_name;
        people=data.store.people;
        content=data.store.content;
        people_tel=data.store.people_tel;
        url=data.store.url;
        address=data.store.address;
        // The stored image value passes through Const.getbase before Glide loads it, and zhanweitu
        // is shown until the load finishes.
        Glide.with(getContext()).load(Const.getbase(data.store.store_img))
                .apply(new RequestOptions().placeholder(R.mipmap.zhanweitu))
                .into(ivImg);
        etShopName.setText(data.store.store_name);
        etBusines.setText(data.store.content);
        // The industry and area labels are switched to black here, as the pickers' Sure buttons
        // also do, once they hold real values.
        tvIndustry.setText(data.store.store_class_one_name+" "+data.store.store_class_two_name);
        tvIndustry.setTextColor(getResources().getColor(R.color.black));
        tvArea.setText(data.store.store_province_name+data.store.store_city_name);
        tvArea.setTextColor(getResources().getColor(R.color.black));
        etAddress.setText(data.store.address);
        etUser.setText(data.store.people);
        etPhone.setText(data.store.people_tel);
        etWebsite.setText(data.store.url);
    }
    /**
     * These backing fields are shared by model(), the two picker popups and the save branch. Each
     * picker overwrites them while the user scrolls, and saving sends whatever they hold at that
     * moment.
     */
    String store_province_name;
    String store_city_name;
    String store_city_id,address;
    String people;
    String content;
    String people_tel;
    String url;
    String store_province_id;
    String store_class_one;
    String store_class_two;
    String store_class_one_name;
    String store_class_two_name;
    String store_name;
    File Imgfile;
    @OnClick({R.id.iv_img, R.id.tv_edit, R.id.tv_industry, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // The request code must match the case in onActivityResult. With maxSelectNum(1),
                // only the first result entry is read there.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_edit:
                // The text inputs are read into the fields first so the checks below see what is
                // on screen. The picker-driven values are checked as they were last set.
                store_name=etShopName.getText().toString().trim();
                content=etBusines.getText().toString().trim();
                people=etUser.getText().toString().trim();
                people_tel=etPhone.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure with a toast, so each
                // tap reports one problem. The order is image, name, business, province, city,
                // contact, phone, first-level category and then second-level category name;
                // website and address are sent even when empty.
                if(StringUtil.isEmpty(imgPath)){
                    toast("请上传店铺头像");
                    return;
                }
                if(StringUtil.isEmpty(store_name)){
                    toast("请填写店铺名称");
                    return;
                }
                if(StringUtil.isEmpty(content)){
                    toast("请填写店铺主营业务");
                    return;
                }
                if(StringUtil.isEmpty(store_province_id)){
                    toast("请选择店铺地区");
                    return;
                }
                if(StringUtil.isEmpty(store_city_id)){
                    toast("请选择店铺城市");
                    return;
                }
                if(StringUtil.isEmpty(people)){
                    toast("请填写店铺联系人");
                    return;
                }
                if(StringUtil.isEmpty(people_tel)){
                    toast("请填写店铺联系电话");
                    return;
                }
                if(StringUtil.isEmpty(store_class_one)){
                    toast("请选择店铺行业");
                    return;
                }
                if(StringUtil.isEmpty(store_class_two_name)){
                    toast("请选择店铺完整行业");
                    return;
                }
                // Each value is wrapped by AESCrypt.getBody into a RequestBody for the part map.
                // The text inputs are read again from the views here rather than from the fields
                // set above.
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("memberId", AESCrypt.getBody(BaseApp.getModel().getId()));
                map.put("store_name", AESCrypt.getBody(etShopName.getText().toString().trim()));
                map.put("content", AESCrypt.getBody(etBusines.getText().toString().trim()));
                map.put("store_city_id", AESCrypt.getBody(store_city_id));
                map.put("store_province_id", AESCrypt.getBody(store_province_id));
                map.put("store_city_name", AESCrypt.getBody(store_city_name));
                map.put("store_province_name", AESCrypt.getBody(store_province_name));
                map.put("people", AESCrypt.getBody(etUser.getText().toString().trim()));
                map.put("people_tel", AESCrypt.getBody(etPhone.getText().toString().trim()));
                map.put("url", AESCrypt.getBody(etWebsite.getText().toString().trim()));
                map.put("store_class_one", AESCrypt.getBody(store_class_one));
                map.put("store_class_two", AESCrypt.getBody(store_class_two));
                map.put("store_class_one_name", AESCrypt.getBody(store_class_one_name));
                map.put("store_class_two_name", AESCrypt.getBody(store_class_two_name));
                map.put("store_class_two_name", AESCrypt.getBody(store_class_two_name));
                map.put("address", AESCrypt.getBody(etAddress.getText().toString().trim()));
                // The picture is attached only when IsSelect is 1, which happens after a pick in
                // onActivityResult. The map key embeds a filename attribute taken from the local
                // file name, so a path of /x/a.jpg gives the key store_img"; filename="a.jpg.
                if(IsSelect==1){
                    map.put("store_img\"; filename=\"" + new File(imgPath).getName(), AESCrypt.getBody(new File(imgPath)));
                }
                presenter.UpdateShop(rootView,map);
                break;
            case R.id.tv_industry:
                // The category list is requested only when isClickAllowed returns true. The reply
                // arrives in OneCagetory(), which opens the picker.
                if(ToolsUtils.isClickAllowed()){
                    presenter.OneCagetory(rootView);
                }
                break;
            case R.id.tv_area:
                // This uses the same click guard as the industry case, and the province list is
                // expected in Success(ArrayList<ProvinceBean>), which opens the area popup.
                if(ToolsUtils.isClickAllowed()){
                    presenter.GetProvince(rootView);
                }
                break;
        }
    }

    /**
     * IsSelect is 0 until a picture is picked and goes back to 0 after SuccessOpen, so a save that
     * does not follow a new pick sends no file.
     */
    private int IsSelect =0;
    /**
     * Clears the pick flag, shows a confirmation toast and closes the screen.
     */
    @Override
    public void SuccessOpen() {
        IsSelect=0;
        toast("保存成功!");
        finishActivity();
    }
    /**
     * The popup is held in a field because the Cancel and Sure listeners set up in
     * handleCagetoryView dismiss it. The field is assigned after those listeners are attached,
     * which works because they can only fire once the popup is shown.
     */
    CustomPopWindow customPopWindow;
    @Override
    public void OneCagetory(final ArrayList<OneCagetory> list) {
        // The popup content is inflated and wired before the window is built. The window is then
        // shown at full width below tv_head with a vertical offset of 10.
        View view = View.inflate(getContext(), R.layout.ui_pop_cagetory, null);
        handleCagetoryView(view,list);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head,0,10);
    }
    /**
     * Fills the first wheel with top-level category names and links it to a second wheel of
     * sub-categories. The local lists are final so the listeners can share them: the first wheel's
     * listener refills TwoCagetoryList and TwoList from the server, and the second wheel's
     * listener reads them to turn an index into a name and an id.
     */
    private void handleCagetoryView(View contentView, final ArrayList<OneCagetory> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        final WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);
        List<String> OnCagetoryList=new ArrayList<>();
        final List<String> TwoCagetoryList=new ArrayList<>();
        final ArrayList<TwoCagetory> TwoList=new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                OnCagetoryList.add(list.get(i).name);
            }
            // The first entry is the default, so pressing Sure without scrolling still names a
            // category. With an empty list nothing is set and the previous values stay.
            store_class_one_name=list.get(0).name;
            store_class_one=list.get(0).id;
        }
        wheelView.setItems(OnCagetoryList, 0);
        wheelView.setTextColor(getContext().getResources().getColor(R.color.default_wheel_normal),
                getContext().getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getContext().getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // The loop assigns only when selectedIndex is a valid position. For example, index
                // 2 in a list of 5 takes list.get(2), while an index outside the list leaves the
                // category unchanged.
                for (int i = 0; i < list.size(); i++) {
                    if (selectedIndex == i) {
                        store_class_one=list.get(selectedIndex).id;
                        store_class_one_name=list.get(selectedIndex).name;
                    }
                }
                HashMap<String,Object> map=new HashMap<>();
                // The sub-category request is keyed on the chosen category's id as pid, so each
                // change on the first wheel triggers one request.
                map.put("pid",store_class_one);
                HttpUtils.TwoCagetory(new SubscriberRes<ArrayList<TwoCagetory>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<TwoCagetory> list) {
                        // Both lists are emptied before refilling, so sub-categories of the
                        // previous top-level choice never mix with the new ones. The second wheel
                        // is hidden when the reply is empty.
                        TwoList.clear();
                        TwoCagetoryList.clear();
                        if(list.size()>0){
                            wheelView1.setVisibility(View.VISIBLE);
                            for (int i = 0; i < list.size(); i++) {
                                TwoCagetoryList.add(list.get(i).name);

                            }
                            for (int i = 0; i < list.size(); i++) {
                                TwoList.add(list.get(i));

                            }
                            wheelView1.setItems(TwoCagetoryList, 0);
                            wheelView1.setTextColor(getContext().getResources().getColor(R.color.default_wheel_normal),
                                    getContext().getResources().getColor(R.color.default_wheel_focus));
                            wheelView1.setLineColor(getContext().getResources().getColor(R.color.default_wheel_normal));
                            // The first sub-category name becomes the default, matching the
                            // wheel's start position. Only the name is set here; store_class_two
                            // is assigned in the second wheel's listener.
                            store_class_two_name=TwoCagetoryList.get(0);
                        }else{
                            wheelView1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void completeDialog() {
                        super.completeDialog();
                    }
                },HttpUtils.getMap(map));
            }
        });
        wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // The index is turned into a name, and that name is matched against TwoList to
                // find the id. The loop does not stop at the first match, so when two entries
                // share a name, the later one's id wins.
                for (int i = 0; i < TwoCagetoryList.size(); i++) {
                    if (selectedIndex == i) {
                        store_class_two_name=TwoCagetoryList.get(i);
                    }
                }
                for (int i = 0; i < TwoList.size(); i++) {
                    if(store_class_two_name.equals(TwoList.get(i).name)){
                        store_class_two=TwoList.get(i).id;
                    }
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sure only copies the current picks into the label. The backing fields were
                // already updated while scrolling, so Cancel closes the popup without undoing
                // them.
                tvIndustry.setText(store_class_one_name+" "+store_class_two_name);
                tvIndustry.setTextColor(getResources().getColor(R.color.black));
                customPopWindow.dissmiss();
            }
        });
    }

    CustomPopWindow popWindow;

    @Override
    public void Success(ArrayList<ProvinceBean> list) {
        // This mirrors OneCagetory for provinces: handleView inflates and wires the content, then
        // the window is shown below tv_head.
        View view = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(view,list);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head,0,10);

    }

    /**
     * This is left empty, because the city list for a province is fetched directly through
     * HttpUtils.GetCity inside handleView.
     */
    @Override
    public void SuccessCity(ArrayList<CityBean> list) {

    }

    /**
     * Uses the same two-wheel scheme as handleCagetoryView, with provinces on the first wheel and
     * their cities on the second. CityList and CityBeanList are the state shared by the two
     * listeners.
     */
    private void handleView(View contentView, final ArrayList<ProvinceBean> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        final WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);
        List<String> ProvinceList=new ArrayList<>();
        final List<String> CityList=new ArrayList<>();
        final ArrayList<CityBean> CityBeanList=new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProvinceList.add(list.get(i).name);
            }
            store_province_name=list.get(0).name;
            // The province's identifier is read from its city_id field and stored as a String. The
            // first province is the default until the wheel reports a selection.
            store_province_id=""+list.get(0).city_id;
        }
        wheelView.setItems(ProvinceList, 0);
        wheelView.setTextColor(getContext().getResources().getColor(R.color.default_wheel_normal),
                getContext().getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getContext().getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                for (int i = 0; i < list.size(); i++) {
                    if (selectedIndex == i) {
                        store_province_id=""+list.get(selectedIndex).city_id;
                        store_province_name=list.get(selectedIndex).name;
                    }
                }
                // CityList is emptied as soon as the province changes, while CityBeanList is
                // emptied only when the reply arrives.
                CityList.clear();
                HashMap<String,Object> map=new HashMap<>();
                // The province id is sent under the key city_id to request that province's cities.
                map.put("city_id",store_province_id);
                HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<CityBean> list) {
                        CityBeanList.clear();
                        if(list.size()>0){
                            wheelView1.setVisibility(View.VISIBLE);
                            for (int i = 0; i < list.size(); i++) {
                                CityList.add(list.get(i).name);

                            }

                            for (int i = 0; i < list.size(); i++) {
                                CityBeanList.add(list.get(i));

                            }
                            wheelView1.setItems(CityList, 0);
                            wheelView1.setTextColor(getContext().getResources().getColor(R.color.default_wheel_normal),
                                    getContext().getResources().getColor(R.color.default_wheel_focus));
                            wheelView1.setLineColor(getContext().getResources().getColor(R.color.default_wheel_normal));
                            // The first city name becomes the default shown by Sure, while
                            // store_city_id is assigned only in the second wheel's listener.
                            store_city_name=CityList.get(0);
                        }else{
                            wheelView1.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void completeDialog() {
                        super.completeDialog();
                    }
                },HttpUtils.getMap(map));
            }
        });
        wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // As with sub-categories, the index is turned into a name and the name into an id
                // by scanning CityBeanList, and the last match by name wins.
                for (int i = 0; i < CityList.size(); i++) {
                    if (selectedIndex == i) {
                        store_city_name=CityList.get(i);
                    }
                }
                for (int i = 0; i < CityBeanList.size(); i++) {
                    if(store_city_name.equals(CityBeanList.get(i).name)){
                        store_city_id=CityBeanList.get(i).city_id;
                    }
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sure puts a space between province and city, whereas model() joins them with no
                // separator.
                tvArea.setText(store_province_name+" "+store_city_name);
                tvArea.setTextColor(getResources().getColor(R.color.black));
                popWindow.dissmiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code CHOOSE_REQUEST is handled. A cancelled picker
        // leaves imgPath and IsSelect as they were.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Setting IsSelect here makes the next save attach the file at imgPath.
                    IsSelect=1;
                    selectList =PictureSelector.obtainMultipleResult(data);
                    // The compressed copy is preferred when the selector produced one, and the
                    // original path is used otherwise. Either one becomes imgPath and is later
                    // uploaded as a File.
                    if (selectList.get(0).isCompressed()) {
                        imgPath = selectList.get(0).getCompressPath();
                    } else {
                        imgPath = selectList.get(0).getPath();
                    }
                    // The preview loads the local path directly, without the Const.getbase step
                    // that model() applies to server values.
                    Glide.with(getContext()).load(imgPath).apply(new RequestOptions().placeholder(R.mipmap.zhanweitu)).into(ivImg);
                    break;
            }
        }
    }
}
