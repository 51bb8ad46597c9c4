/*
 * Lets a member build a supply listing for sale or lease and post it. Every tap enters through
 * onViewClicked. Text fields are read directly, images come back from the picture picker, and
 * units, condition and term come back from GoodsModelActivity, all through onActivityResult.
 * Category and area are picked in two-wheel popups built by the GoodsView callbacks model and
 * Success. Those paths write shared fields that the release branch validates in a fixed order and
 * packs into a RequestBody map for presenter.Add. A successful post reaches Save, which closes the
 * screen.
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

public class SupplyGoodsActivity extends ToolBarActivity<SupplyGoodsPresenter> implements GoodsView<ArrayList<OneCagetory>> {
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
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
    @Bind(R.id.tv_Term)
    TextView tvTerm;
    @Bind(R.id.tv_release)
    TextView tvRelease;

    /**
     * Local paths of the chosen images, using the compressed path when there is one. The list is
     * cleared and refilled on each picker result. Its size gates the first release check, and each
     * entry becomes one img_ part.
     */
    ArrayList<String> list;

    /**
     * Area picked in the area popup. Submission sends only the two ids; the names only feed the
     * tvArea label.
     */
    String store_province_name;
    String store_city_name;
    String store_province_id;
    String store_city_id;
    /**
     * Copies of the text inputs, taken again on every release tap before validation.
     */
    private String title, price, num, model;

    /**
     * Sent as "type" on every submit: the "type" extra ("1", or "3" for a shop's product).
     */
    private String type = "1";
    private String type_p = "1"; //1:出售，2：出租
    private String class_type_one;
    private String class_type_two;
    private String content;
    private String province_id;
    private String city_id;

    /*物品新旧程度*/
    private String condition;
    /*物品出售有效期*/
    private String term_time;

    /*父类分类*/
    String store_class_one;
    /*子类分类*/
    String store_class_two;

    /**
     * Category names shown in tvCagetory after Sure. Submission sends the store_class ids instead.
     */
    String store_class_one_name;
    String store_class_two_name;


    /**
     * Last units returned by GoodsModelActivity. Submission reads the tvLeaseUnit and tvNumUnit
     * labels, not these fields.
     */
    private String priceNuit;
    private String numUnit;

    /**
     * popWindow holds the area picker and customPopWindow the category picker. Each popup's Cancel
     * and Sure handlers dismiss it through its field.
     */
    CustomPopWindow popWindow;
    CustomPopWindow customPopWindow;

    ImageAdapter imageAdapter;

    @Override
    public SupplyGoodsPresenter createPresenter() {
        return new SupplyGoodsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_supply;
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
     * rbSell starts checked, which matches type_p's default of "1". type is replaced by the
     * launching intent's "type" extra and is null when that extra is absent. The four-column grid
     * fits the picker's limit of four images.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        rbSell.setChecked(true);
        type = getIntent().getStringExtra("type");
        list = new ArrayList<>();
        imageAdapter = new ImageAdapter(getContext());
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleView.setAdapter(imageAdapter);
    }

    /**
     * One entry point for all ten bound ids, chosen by view id. The unit, condition and term
     * pickers each open GoodsModelActivity with a "type" extra and a request code that
     * onActivityResult maps back: "3" with 1000 is the lease unit, "2" with 1001 the quantity
     * unit, "4" with 1002 the condition, and "1" with 1003 the term.
     */
    @OnClick({R.id.iv_add, R.id.rb_sell, R.id.rb_lease, R.id.tv_cagetory, R.id.tv_area, R.id.ll_lease_unit, R.id.ll_num, R.id.tv_Condition, R.id.tv_Term, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cagetory:
                // The category and area requests only go out when ToolsUtils.isClickAllowed() returns
                // true. Their results come back in model and Success.
                if (ToolsUtils.isClickAllowed()) {
                    presenter.OneCagetory(rootView);
                }
                break;
            case R.id.tv_area:
                if (ToolsUtils.isClickAllowed()) {
                    presenter.GetProvince(rootView);
                }
                break;
            case R.id.iv_add:
                // Asks for up to four compressed images. The result arrives in onActivityResult
                // under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(4)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            // Sell and lease each set type_p and show only their own unit control. type_p later
            // decides how the price text is built.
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
                // Inputs are read again on each tap, so edits made after a failed check count on
                // the next tap. Content and the two units are never checked.
                title = etName.getText().toString().trim();
                price = etPrice.getText().toString().trim();
                num = etNum.getText().toString().trim();
                model = etModel.getText().toString().trim();
                // Checks run in order and stop at the first failure, so one tap shows at most one
                // toast. Category and area fail when either of their fields is empty.
                if (list.size() == 0) {
                    toast("至少上传一张产品图片");
                } else if (StringUtil.isEmpty(title)) {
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
                    // One part for each image plus one for each form field, every value wrapped by
                    // AESCrypt.getBody.
                    HashMap<String, RequestBody> map = new HashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        // For i = 0 and a file named a.jpg, the key reads img_01";
                        // filename="a.jpg, so it carries a quoted filename clause after the part
                        // name.
                        map.put("img_" + i + "1\"; filename=\"" + new File(list.get(i)).getName(), AESCrypt.getBody(new File(list.get(i))));
                    }
                    map.put("type", AESCrypt.getBody(type));
                    // memberId comes from the app-wide model that BaseApp holds.
                    map.put("memberId", AESCrypt.getBody(BaseApp.getModel().getId()));
                    map.put("type_p", AESCrypt.getBody(type_p));
                    map.put("title", AESCrypt.getBody(title));
                    map.put("content", AESCrypt.getBody(etContent.getText().toString().trim()));
                    // Category and area go out as the ids the popups stored, not as the names
                    // shown on screen.
                    map.put("class_type_one", AESCrypt.getBody(store_class_one));
                    map.put("class_type_two", AESCrypt.getBody(store_class_two));
                    map.put("province_id", AESCrypt.getBody(store_province_id));
                    map.put("city_id", AESCrypt.getBody(store_city_id));
                    // Price carries its unit as text. When selling, "50" becomes "50 元"; when
                    // leasing, it becomes "50", a space and the lease unit label.
                    if ("1".equals(type_p)) {
                        map.put("price", AESCrypt.getBody(price + " 元"));
                    } else if ("2".equals(type_p)) {
                        map.put("price", AESCrypt.getBody(price + " " + tvLeaseUnit.getText().toString()));
                    }

                    // Quantity carries its unit the same way: "5" becomes "5", a space and
                    // whatever label tvNumUnit shows.
                    map.put("num", AESCrypt.getBody(num + " " + tvNumUnit.getText().toString()));
                    map.put("condition", AESCrypt.getBody(condition));
                    map.put("model", AESCrypt.getBody(model));
                    map.put("term_time", AESCrypt.getBody(term_time));
                    // Submission is also gated by ToolsUtils.isClickAllowed(). When that returns
                    // false, nothing is sent and the form stays filled.
                    if (ToolsUtils.isClickAllowed()) {
                        presenter.Add(rootView,map);
                    }
                }
                break;
        }
    }

    /**
     * GoodsView callback for a successful post. It shows the success toast, then closes this
     * screen.
     */
    @Override
    public void Save() {
        toast("发布成功");
        finishActivity();
    }

    @Override
    public void SuccessInfo(SupplyBean supplyBean) {

    }

    @Override
    public void SuccessCity(ArrayList<CityBean> list) {

    }

    /**
     * Checks resultCode twice, independently. RESULT_OK carries the picker result, and the code
     * 999 branch handles the four GoodsModelActivity request codes, reading the "name" extra. A
     * result with any other code, such as a cancel, changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picker result replaces the previous selection rather than adding to it.
                    // If the new selection is empty, list ends empty while the views and the
                    // adapter stay as they were.
                    list.clear();
                    if (selectList.size() > 0) {
                        ivAdd.setVisibility(View.GONE);
                        recycleView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < selectList.size(); i++) {
                            // Takes the compressed path whenever the library produced one, so the
                            // upload uses the compressed file.
                            if (selectList.get(i).isCompressed()) {
                                list.add(selectList.get(i).getCompressPath());
                            } else {
                                list.add(selectList.get(i).getPath());
                            }
                        }
                        imageAdapter.addDatas(list, 1);
                    }

                    break;
            }
        }
        // Each request code sets both the value that validation or submission reads and the label
        // the user sees. The quantity unit branch leaves the label's colour unchanged; the other
        // three turn it black.
        if (resultCode == 999) {
            if (requestCode == 1000) {
                priceNuit = data.getStringExtra("name");
                tvLeaseUnit.setText(priceNuit);
                tvLeaseUnit.setTextColor(getResources().getColor(R.color.black));
            } else if (requestCode == 1001) {
                numUnit = data.getStringExtra("name");
                tvNumUnit.setText(numUnit);
            } else if (requestCode == 1002) {
                condition = data.getStringExtra("name");
                tvCondition.setText(condition);
                tvCondition.setTextColor(getResources().getColor(R.color.black));
            } else if (requestCode == 1003) {
                term_time = data.getStringExtra("name");
                tvTerm.setText(term_time);
                tvTerm.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Category popup. handleCagetoryView wires the wheels before the popup is built, and the popup
     * is then shown below tv_head with offsets 0 and 10. Its Cancel and Sure handlers reach it
     * through customPopWindow, which is assigned here before any tap can fire them.
     */
    @Override
    public void model(final ArrayList<OneCagetory> list) {
        View contentView = View.inflate(getContext(), R.layout.ui_pop_cagetory, null);
        handleCagetoryView(contentView, list);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head, 0, 10);
    }


    /**
     * Two linked wheels. The first lists the top-level categories from list. Choosing one fetches
     * its children through HttpUtils.TwoCagetory and refills the second wheel. Wheel picks write
     * store_class_one, store_class_two and their names straight into the activity, so they hold
     * even without Sure. Sure only updates the label.
     */
    private void handleCagetoryView(View contentView, final ArrayList<OneCagetory> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        final WheelView wheelView = contentView.findViewById(R.id.wheelView);
        final WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);

        // Names shown on the wheels, plus the second-level beans used to look up ids. They outlive
        // each request and are cleared on each response, so the second wheel shows the children of
        // the latest answered parent.
        final List<String> OnCagetoryList = new ArrayList<>();
        final List<String> TwoCagetoryList = new ArrayList<>();
        final ArrayList<TwoCagetory> TwoList = new ArrayList<>();
        // Cancel puts back the ids that this popup changes.
        final String old_class_one = store_class_one, old_class_two = store_class_two;

        // Opening the popup preselects the first category, so store_class_one is set even if the
        // wheel never moves. With an empty list, the ids keep their earlier values.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                OnCagetoryList.add(list.get(i).name);
            }
            store_class_one_name = list.get(0).name;
            store_class_one = list.get(0).id;
            // The second level is empty until its wheel reports one.
            store_class_two = null;
            store_class_two_name = null;
        }
        wheelView.setItems(OnCagetoryList, 0);
        wheelView.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, final String item) {

                // Assigns only when selectedIndex falls inside list. For example, index 2 of five
                // categories picks list.get(2).
                for (int i = 0; i < list.size(); i++) {
                    if (selectedIndex == i) {
                        store_class_one = list.get(selectedIndex).id;
                        store_class_one_name = list.get(selectedIndex).name;


                    }
                }

                // Children are requested by parent id under the key "pid".
                HashMap<String, Object> map = new HashMap<>();
                map.put("pid", store_class_one);

                // Inside onSuccess, list is the server's child list and hides the top-level list
                // parameter. A response can arrive after the wheel has moved again; each response
                // clears and refills the shared lists.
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
                            // Only the first child's name is set here. store_class_two keeps its
                            // value until the second wheel reports a pick.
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

        // Finds the child id by matching names, so when two children share a name the last match
        // wins.
        wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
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
            public void onClick(View v) {
                store_class_one = old_class_one;
                store_class_two = old_class_two;
                customPopWindow.dissmiss();
            }
        });
        // The label joins both names with a space, so "A" and "B" give "A B". A child name that is
        // still null prints as "null".
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCagetory.setText(store_class_one_name + " " + store_class_two_name);
                tvCagetory.setTextColor(getResources().getColor(R.color.black));
                customPopWindow.dissmiss();
            }
        });

    }

    /**
     * Area popup, built like the category popup but held in popWindow.
     */
    @Override
    public void Success(ArrayList<ProvinceBean> list) {
        View contentView = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(contentView, list);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head, 0, 10);
    }

    /**
     * Same two-wheel flow as handleCagetoryView, for provinces and cities. The chosen province's
     * city_id goes to GetCity under the key "city_id", and wheel picks write store_province_id and
     * store_city_id straight away.
     */
    private void handleView(View contentView, final ArrayList<ProvinceBean> list) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        final WheelView wheelView = contentView.findViewById(R.id.wheelView);
        final WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);

        final List<String> ProvinceList = new ArrayList<>();
        final List<String> CityList = new ArrayList<>();
        final ArrayList<CityBean> CityBeanList = new ArrayList<>();
        // Cancel puts back the ids that this popup changes.
        final String old_province_id = store_province_id, old_city_id = store_city_id;

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ProvinceList.add(list.get(i).name);
            }
            store_province_name = list.get(0).name;
            // Concatenating with "" turns city_id into text, so a null value becomes "null". The
            // city is empty until the city wheel reports one.
            store_province_id = list.get(0).city_id + "";
            store_city_id = null;
            store_city_name = null;
        }
        wheelView.setItems(ProvinceList, 0);
        wheelView.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, final String item) {

                for (int i = 0; i < list.size(); i++) {
                    if (selectedIndex == i) {
                        store_province_id = list.get(selectedIndex).city_id + "";
                        store_province_name = list.get(selectedIndex).name;
                    }
                }

                // Unlike the category flow, CityList is cleared when the request goes out.
                // CityBeanList is cleared only when the response arrives.
                CityList.clear();

                HashMap<String, Object> map = new HashMap<>();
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
                // Finds the city id by name, and the last match wins on duplicate names. The
                // city's city_id is copied as it is, without the "" concatenation used for the
                // province.
                for (int i = 0; i < CityBeanList.size(); i++) {
                    if (store_city_name.equals(CityBeanList.get(i).name)) {
                        store_city_id = CityBeanList.get(i).city_id;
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
                // The label joins province and city with a space: province P and city C give "P
                // C".
                tvArea.setText(store_province_name + " " + store_city_name);
                tvArea.setTextColor(getResources().getColor(R.color.black));
                popWindow.dissmiss();
            }
        });
    }
}
