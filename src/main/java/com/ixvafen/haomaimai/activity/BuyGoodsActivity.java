/*
 * Collects a goods request and submits it: up to four images, a title, description, price,
 * quantity, model, a category and a region picked in two-wheel popups, and lease unit, quantity
 * unit, condition and term picked in GoodsModelActivity. onViewClicked dispatches every click.
 * onActivityResult stores the picker and GoodsModelActivity results, and the presenter callbacks
 * model and Success open the popups whose handlers write the shared store_* fields. On release
 * those fields and the form are checked in a fixed order, packed into a map of RequestBody parts
 * through AESCrypt.getBody and passed to presenter.Add, after which Save reports success and
 * closes the screen.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.ImageAdapter;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.beans.TwoCagetory;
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
 * 买产品
 */
public class BuyGoodsActivity extends ToolBarActivity<SupplyGoodsPresenter> implements GoodsView<ArrayList<OneCagetory>> {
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
    @Bind(R.id.et_model)
    EditText etModel;
    @Bind(R.id.tv_Term)
    TextView tvTerm;
    @Bind(R.id.tv_release)
    TextView tvRelease;

    /**
     * Read once from the launching intent's "type" extra and sent unchanged as the "type" part.
     */
    private String type;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Shows the chosen image paths in the grid set up in initAllMembersView.
     */
    ImageAdapter imageAdapter;
    /**
     * Local file paths of the chosen images. Each picker result rebuilds it, and an empty list
     * blocks release.
     */
    ArrayList<String> list;

    private String model;
    private String title;
    private String content;
    /**
     * "3" marks sell mode and "4" lease mode. It starts as "3", matching rbSell being checked in
     * initAllMembersView, and it picks which price suffix is sent.
     */
    private String type_p = "3";
    private String class_type_one;
    private String class_type_two;
    private String city_id;
    private String province_id;
    private String price;
    private String num;
    /**
     * Lease price unit returned for request 1000. The submitted price reads the unit from
     * tvLeaseUnit's text, not from this field.
     */
    private String priceNuit;
    private String numUnit;
    /**
     * Term returned for request 1003. Release requires it to be non-empty, so the term must be
     * chosen through GoodsModelActivity and cannot be typed.
     */
    private String term_time;
    /**
     * Condition returned for request 1002, with the same requirement as term_time.
     */
    private String condition;
    /**
     * Selection state shared by the two wheel popups, the release check and the submitted map. The
     * ids are validated and sent, and the names are only shown in tvCagetory and tvArea.
     */
    String store_city_id;
    String store_city_name;
    String store_province_id;
    String store_province_name;
    String store_class_one;
    String store_class_two;
    String store_class_one_name;
    String store_class_two_name;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_buy;
    }

    @Override
    protected String provideTitle() {
        return "求购信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * The base class has already bound the views by the time super returns, so the fields used
     * here are set.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        rbSell.setChecked(true);
        type = getIntent().getStringExtra("type");
        list=new ArrayList<>();
        imageAdapter=new ImageAdapter(getContext());
        // Four columns hold the at most four images allowed by the picker.
        recycleView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recycleView.setAdapter(imageAdapter);
    }

    @Override
    public SupplyGoodsPresenter createPresenter() {
        return new SupplyGoodsPresenter();
    }

    /**
     * Each id in this annotation needs a case in the switch, otherwise its click does nothing.
     */
    @OnClick({R.id.iv_add, R.id.tv_cagetory, R.id.tv_area,R.id.tv_Term,
             R.id.ll_num,R.id.tv_Condition,R.id.ll_lease_unit,R.id.rb_sell,R.id.rb_lease,R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // The request code must match the case in onActivityResult. The picker caps the
                // selection at 4 images.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(4)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_cagetory:
                // The presenter is called only when ToolsUtils.isClickAllowed() returns true.
                if (ToolsUtils.isClickAllowed())
                presenter.OneCagetory(rootView);
                break;
            case R.id.tv_area:
                if (ToolsUtils.isClickAllowed())
                presenter.GetProvince(rootView);
                break;
            // The two mode buttons show only the unit control for their mode: sell shows a fixed
            // unit label and lease shows the selectable unit row.
            case R.id.rb_sell:
                type_p = "3";
                tvSellUnit.setVisibility(View.VISIBLE);
                llLeaseUnit.setVisibility(View.GONE);
                break;
            case R.id.rb_lease:
                type_p = "4";
                tvSellUnit.setVisibility(View.GONE);
                llLeaseUnit.setVisibility(View.VISIBLE);
                break;
            // Each request code opens GoodsModelActivity with a different "type" extra (1000 with
            // "3", 1001 with "2", 1002 with "4", 1003 with "1"). onActivityResult uses the same
            // code to decide which field and label get the returned name.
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
            // The values are trimmed, so an input of only spaces counts as empty. The checks run
            // in order and show a toast for the first one that fails, so only one problem is
            // reported per tap. Description, lease unit and quantity unit are not checked.
            case R.id.tv_release:
                title = etName.getText().toString().trim();
                price = etPrice.getText().toString().trim();
                num = etNum.getText().toString().trim();
                model = etModel.getText().toString().trim();
                if (list.size()==0){
                    toast("至少上传一张产品图片");
                }else if (StringUtil.isEmpty(title)) {
                    toast("请填写标题");
                }else if (StringUtil.isEmpty(store_class_one) | StringUtil.isEmpty(store_class_two)) {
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
                }  else {
                    HashMap<String,RequestBody> map = new HashMap<>();
                    // For i = 1 and the path /x/b.png, the key built below is img_11";
                    // filename="b.png, which puts the index and the file's own name into the part
                    // name.
                    for (int i=0;i<list.size();i++){
                        map.put("img_"+i+"1\"; filename=\""+new File(list.get(i)).getName(), AESCrypt.getBody(new File(list.get(i))));
                    }
                    // The member id comes from the model held by BaseApp at submit time.
                    map.put("type",AESCrypt.getBody(type));
                    map.put("memberId",AESCrypt.getBody(BaseApp.getModel().getId()));
                    map.put("type_p",AESCrypt.getBody(type_p));
                    map.put("title",AESCrypt.getBody(title));
                    map.put("content",AESCrypt.getBody(etContent.getText().toString().trim()));
                    map.put("class_type_one",AESCrypt.getBody(store_class_one));
                    map.put("class_type_two",AESCrypt.getBody(store_class_two));
                    map.put("province_id",AESCrypt.getBody(store_province_id));
                    map.put("city_id",AESCrypt.getBody(store_city_id));
                    // Sell mode appends a space and 元, so "100" becomes "100 元". Lease mode appends a
                    // space and the lease unit text, as in "100 " plus that text.
                    if ("3".equals(type_p)){
                        map.put("price",AESCrypt.getBody(price+" 元"));
                    }else if ("4".equals(type_p)){
                        map.put("price",AESCrypt.getBody(price+" "+tvLeaseUnit.getText().toString()));
                    }
                    // The quantity always gets a space and tvNumUnit's current text added. For "5"
                    // this gives "5 " followed by that text, even when no unit has been chosen.
                    map.put("num",AESCrypt.getBody(num+" "+tvNumUnit.getText().toString()));
                    map.put("condition",AESCrypt.getBody(condition));
                    map.put("model",AESCrypt.getBody(model));
                    map.put("term_time",AESCrypt.getBody(term_time));
                    // Add is sent only when ToolsUtils.isClickAllowed() returns true.
                    if(ToolsUtils.isClickAllowed())
                    presenter.Add(rootView,map);
                }
                break;
        }
    }

    /**
     * Called through GoodsView once the presenter's Add succeeds. It shows a toast and closes the
     * screen, so nothing from the form is kept.
     */
    @Override
    public void Save() {
        toast("发布成功");
        finishActivity();
    }

    /**
     * Required by GoodsView but has no work on this screen, and neither does SuccessCity below.
     */
    @Override
    public void SuccessInfo(SupplyBean supplyBean) {

    }

    @Override
    public void SuccessCity(ArrayList<CityBean> list) {

    }


    /**
     * Two result codes are handled. RESULT_OK comes back from the image picker, and 999 comes back
     * from GoodsModelActivity with the chosen text in the "name" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each pick replaces the whole previous set of images. An empty selection
                    // leaves list empty and leaves the add icon and grid as they were.
                    list.clear();
                    if (selectList.size() > 0) {
                        ivAdd.setVisibility(View.GONE);
                        recycleView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < selectList.size(); i++) {
                            // With compress(true) the picker can return a compressed copy. Its
                            // path is used when present, otherwise the original path.
                            if(selectList.get(i).isCompressed())
                                list.add(selectList.get(i).getCompressPath());
                            else list.add(selectList.get(i).getPath());
                        }
                        imageAdapter.addDatas(list,1);
                    }
                    break;
            }
        }
        // Uses the request code sent from onViewClicked to store the name and show it. Any other
        // request code with 999 is ignored.
        if (resultCode == 999) {
            if (requestCode == 1000) {
                priceNuit = data.getStringExtra("name");
                tvLeaseUnit.setText(priceNuit);
            } else if (requestCode == 1001) {
                numUnit = data.getStringExtra("name");
                tvNumUnit.setText(numUnit);
            }else if (requestCode == 1002) {
                condition = data.getStringExtra("name");
                tvCondition.setText(condition);
            }else if (requestCode == 1003) {
                term_time = data.getStringExtra("name");
                tvTerm.setText(term_time);
            }
        }
    }

    /**
     * Kept in fields so the cancel and confirm handlers built before create() can dismiss the
     * popup that was shown.
     */
    CustomPopWindow customPopWindow;
    CustomPopWindow popWindow;

    /**
     * Receives the first-level categories after presenter.OneCagetory and opens a full-width popup
     * ten pixels below tv_head. The popup is set up by handleCagetoryView.
     */
    @Override
    public void model(ArrayList<OneCagetory> list) {
        View view = View.inflate(getContext(), R.layout.ui_pop_cagetory, null);
        handleCagetoryView(view,list);
        //创建并显示popWindow
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setFocusable(true) //是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .create() //创建PopupWindow
                .showAsDropDown(tv_head, 0, 10);
    }

    /**
     * The left wheel lists first-level categories. Each selection on it sets the first-level id
     * and name and then loads that level's children into the right wheel, whose selection sets the
     * second-level id.
     */
    private void handleCagetoryView(View contentView, ArrayList<OneCagetory> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView = contentView.findViewById(R.id.wheelView);
        WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);
        List<String> OnCagetoryList = new ArrayList<>();
        List<String> TwoCagetoryList = new ArrayList<>();
        ArrayList<TwoCagetory> TwoList = new ArrayList<>();
        // Cancel puts back the ids that this popup changes.
        String old_class_one = store_class_one, old_class_two = store_class_two;
        // The first item is stored up front so that confirming without scrolling still has a
        // first-level id and name, and the second level is empty until its wheel reports one. An
        // empty list leaves the previous values in place.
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
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // The loop only assigns when selectedIndex matches an index in list, so an index
                // out of range keeps the previous first-level values.
                for (int i = 0; i < list.size(); i++) {
                    if (selectedIndex == i) {
                        store_class_one = list.get(selectedIndex).id;
                        store_class_one_name = list.get(selectedIndex).name;
                    }
                }
                // A new request goes out for every selection, keyed "pid" with the current
                // first-level id.
                HashMap<String, Object> map = new HashMap<>();
                map.put("pid", store_class_one);
                HttpUtils.TwoCagetory(new SubscriberRes<ArrayList<TwoCagetory>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<TwoCagetory> list) {
                        // These lists are shared with the right wheel's listener, so clearing and
                        // refilling them here changes what that listener resolves.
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
                            // Only the name of the first child is preset here. The second-level id
                            // changes only in the right wheel's listener, so it can still be null
                            // when the user confirms.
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
                // Index to name, then name to id. The name is matched against TwoList and the last
                // entry with that name supplies the id, so two children with one name resolve to
                // the later id.
                for (int i = 0; i < TwoCagetoryList.size(); i++) {
                    if (selectedIndex == i) {
                        store_class_two_name = TwoCagetoryList.get(i);
                    }
                }
                for (int i = 0; i < TwoList.size(); i++) {
                    if (store_class_two_name.equals(TwoList.get(i).name)) {
                        store_class_two = TwoList.get(i).id;
                    }
                }

            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                store_class_one = old_class_one;
                store_class_two = old_class_two;
                customPopWindow.dissmiss();
            }
        });
        // Shows both chosen names separated by a space, for example "A" and "B" give "A B", and
        // turns the text black.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCagetory.setText(store_class_one_name + " " + store_class_two_name);
                tvCagetory.setTextColor(getResources().getColor(R.color.black));
                customPopWindow.dissmiss();
            }
        });
    }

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

    /**
     * Receives the provinces after presenter.GetProvince and opens the region popup the same way
     * model opens the category popup.
     */
    @Override
    public void Success(ArrayList<ProvinceBean> list) {
        View view = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(view,list);
        //创建并显示popWindow
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setFocusable(true) //是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .create() //创建PopupWindow
                .showAsDropDown(tv_head, 0, 10);
    }

    /**
     * Works like handleCagetoryView: the left wheel picks a province, each selection loads that
     * province's cities into the right wheel, and the right wheel's selection sets the city id.
     */
    private void handleView(View contentView,ArrayList<ProvinceBean> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        WheelView wheelView =  contentView.findViewById(R.id.wheelView);
        WheelView wheelView1 =  contentView.findViewById(R.id.wheelView1);
        List<String> ProvinceList = new ArrayList<>();
        List<String> CityList = new ArrayList<>();
        ArrayList<CityBean> CityBeanList=new ArrayList<>();
        // Cancel puts back the ids that this popup changes.
        String old_province_id = store_province_id, old_city_id = store_city_id;
        // With a non-empty list the first province is stored up front, so confirming without
        // scrolling still has a province id. An empty list keeps the previous values.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProvinceList.add(list.get(i).name);
            }
            store_province_name = list.get(0).name;
            // The province id is read from city_id and made a String by appending "". The city is
            // empty until the city wheel reports one.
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
                // The name list is cleared before the request, and the bean list is cleared only
                // when the response arrives. Between those two points the city listener can see
                // beans with no matching names.
                CityList.clear();
                HashMap<String, Object> map = new HashMap<>();
                // The request key is "city_id", and its value is the province id taken from the
                // selected province's city_id.
                map.put("city_id", store_province_id);
                HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<CityBean> list) {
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
                // The city id is found by matching the selected name against the loaded cities,
                // and on a repeated name the last match wins.
                for (int i=0;i<CityBeanList.size();i++){
                    if (store_city_name.equals(CityBeanList.get(i).name)){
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
        // Writes "province city" into tvArea and turns it black, in the same way the category
        // popup writes tvCagetory.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvArea.setText(store_province_name + " " + store_city_name);
                tvArea.setTextColor(getResources().getColor(R.color.black));
                popWindow.dissmiss();
            }
        });
    }
}
