/*
 * Shows the signed-in member's profile and lets the member change the head image, nickname, sex
 * and area. presenter.PersonInfo fetches the profile and hands it to model, which fills the views
 * and keeps the current name and sex. The fetch runs in initAllMembersView, on every onResume and
 * after each successful update in Success(UserBean). onViewClicked opens the gallery, the name
 * screen, a sex popup or a province request. The popups and the gallery result send changes
 * through UpdateInfo or UpdateInfoImg. The area popup keeps its choice in province_id, city_id,
 * provinceName and cityName; the wheel listeners write these fields and the confirm button reads
 * them.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.presenter.PersonPresenter;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.UpdateView;
import com.ixvafen.haomaimai.wheel.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonInfoActivity extends ToolBarActivity<PersonPresenter> implements UpdateView<UserBean> {

    @Bind(R.id.ll_img)
    LinearLayout llImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.ll_area)
    LinearLayout llArea;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    /**
     * Round-crops the head image that model loads into ivImg.
     */
    private RequestOptions requestOptions = RequestOptions.circleCropTransform();
    /**
     * Path of the picked head image, set in onActivityResult: the compressed copy when there is
     * one, else the original file.
     */
    private String imgPath = "";
    /**
     * The sex popup. handleView(View) wires its buttons before this field is assigned. That works
     * because the listeners read the field only when tapped, and by then the builder chain has
     * stored the popup.
     */
    private CustomPopWindow customPopWindow;
    /**
     * Latest nickname from model, passed to PersonNameActivity as the "username" extra.
     */
    private String UserName = "";
    private String UserSex = "";

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
        presenter.PersonInfo(rootView, stringObjectHashMap);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_info;
    }

    @Override
    public PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void model(UserBean userBean) {
        UserName = userBean.nickName;
        UserSex = userBean.sex;
        Glide.with(getContext()).load(Const.getbase(userBean.image_head)).apply(requestOptions.placeholder(R.mipmap.zhanweitu)).into(ivImg);
        tvName.setText(userBean.nickName);
        tvPhone.setText(userBean.mobile);
        tvArea.setText(userBean.province_name + userBean.city_name);
        tvSex.setText(userBean.sex);
    }


    @Override
    protected String provideTitle() {
        return "个人资料";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * The area popup. A fresh one is built in Success(ArrayList) each time a province list
     * arrives, and its own cancel and confirm buttons dismiss it.
     */
    CustomPopWindow popWindow;
    /**
     * Names of the current wheel choices. cityName is also the key used to look up city_id in the
     * city wheel's listener.
     */
    String provinceName, cityName;

    @OnClick({R.id.ll_img, R.id.ll_name, R.id.ll_sex, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_img:
                // the request code must match the case in onActivityResult; with maxSelectNum(1)
                // only the first picked item is read there.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_name:
                // Name editing happens on a separate screen. When it closes, onResume fetches the
                // profile again, so the new name shows.
                startActivity(new Intent(getContext(), PersonNameActivity.class).putExtra("username", UserName));
                break;
            case R.id.ll_sex:

                View contentView = View.inflate(getContext(), R.layout.ui_pop_sex, null);
                // The buttons are wired on the inflated view before the popup is built around it.
                handleView(contentView);
                customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .enableBackgroundDark(true)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create()
                        .showAsDropDown(tv_head, 0, 10); //显示PopupWindow
                break;
            case R.id.ll_area:
                // the province list is requested only when ToolsUtils.isClickAllowed() returns true;
                // the popup opens later, in Success(ArrayList<ProvinceBean>).
                if (ToolsUtils.isClickAllowed()) {
                    presenter.GetProvince(rootView);
                }
                break;
        }
    }


    /**
     * Ids sent by the area confirm button. Both are empty strings until a wheel sets them, and
     * city_id goes back to "" for a province with no cities.
     */
    private String province_id = "", city_id = "";

    @Override
    public void Success(ArrayList<ProvinceBean> provinceBeans) {
        View contentView = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(contentView, provinceBeans);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head, 0, 10); //显示PopupWindow
    }

    @Override
    public void SuccessCity(ArrayList<CityBean> cityBeans) {

    }

    /**
     * the left wheel lists provinces and the right wheel lists cities loaded for the selected
     * province. The id sent as province_id is taken from the bean's city_id field.
     */
    private void handleView(View contentView, final ArrayList<ProvinceBean> provinceBeans) {
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        final WheelView wheelView = contentView.findViewById(R.id.wheelView);
        final WheelView wheelView1 = contentView.findViewById(R.id.wheelView1);
        // CityList and CityBeanList are shared by the city request's callback and the city wheel's
        // listener. They stay parallel lists, so index i names entry i.
        final List<String> ProvinceList = new ArrayList<>();
        final List<String> CityList = new ArrayList<>();
        final ArrayList<CityBean> CityBeanList = new ArrayList<>();
        // With an empty province list the wheel gets no items, and provinceName and province_id
        // keep whatever values they held before.
        if (provinceBeans.size() > 0) {
            for (int i = 0; i < provinceBeans.size(); i++) {
                ProvinceList.add(provinceBeans.get(i).name);
            }
            provinceName = provinceBeans.get(0).name;
            province_id = provinceBeans.get(0).city_id + "";
        }
        wheelView.setItems(ProvinceList, 0);
        wheelView.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
        wheelView.setLineColor(getResources().getColor(R.color.default_wheel_normal));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                for (int i = 0; i < provinceBeans.size(); i++) {
                    if (selectedIndex == i) {
                        province_id = provinceBeans.get(selectedIndex).city_id + "";
                        provinceName = provinceBeans.get(selectedIndex).name;

                    }
                }
                // CityList is emptied now and again, with CityBeanList, when the response arrives,
                // so a province picked before an earlier answer came shows only its own cities.
                CityList.clear();
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("city_id", province_id);
                // Asks for the cities of the chosen province, sending its id under the key
                // "city_id". The reply arrives later through a SubscriberRes tied to rootView.
                HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<CityBean> cityBeans) {
                        // Both lists are rebuilt only from this reply, which keeps their indexes
                        // matched for the city listener.
                        CityList.clear();
                        CityBeanList.clear();
                        if (cityBeans.size() > 0) {
                            wheelView1.setVisibility(View.VISIBLE);
                            for (int i = 0; i < cityBeans.size(); i++) {
                                CityList.add(cityBeans.get(i).name);
                            }
                            for (int n = 0; n < cityBeans.size(); n++) {
                                CityBeanList.add(cityBeans.get(n));
                            }
                            wheelView1.setItems(CityList, 0);
                            wheelView1.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
                            wheelView1.setLineColor(getResources().getColor(R.color.default_wheel_normal));
                            // only the name is preset here; city_id is set in the city wheel's
                            // listener, which setItems calls with the first city.
                            cityName = CityList.get(0);
                        } else {
                            // a province with no cities hides the city wheel and sends no city.
                            wheelView1.setVisibility(View.GONE);
                            city_id = "";
                        }
                    }

                    @Override
                    public void completeDialog() {
                        super.completeDialog();
                    }
                }, HttpUtils.getMap(stringObjectHashMap));
            }
        });
        wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                for (int i = 0; i < CityList.size(); i++) {
                    if (selectedIndex == i) {
                        cityName = CityList.get(i);
                    }
                }
                for (int n = 0; n < CityBeanList.size(); n++) {
                    if (cityName.equals(CityBeanList.get(n).name)) {
                        city_id = CityBeanList.get(n).city_id;
                    }
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything, so the profile stays as it was.
                popWindow.dissmiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the member id, province_id and city_id in one UpdateInfo call. A
                // successful reply reaches Success(UserBean), which fetches the profile again and
                // shows the new area.
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
                stringObjectHashMap.put("province_id", province_id);
                stringObjectHashMap.put("city_id", city_id);
                presenter.UpdateInfo(rootView, stringObjectHashMap);
                popWindow.dissmiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Compression was asked for when the gallery opened, so the compressed path is
                // preferred, with the original path as the fallback.
                if (selectList.get(0).isCompressed()) {
                    imgPath = selectList.get(0).getCompressPath();
                } else {
                    imgPath = selectList.get(0).getPath();
                }
                File file = new File(imgPath);
                HashMap<String, RequestBody> hashMap = new HashMap<>();
                // The member id and the image file both become RequestBody parts through
                // AESCrypt.getBody. They are sent in one UpdateInfoImg call.
                hashMap.put("memberId", AESCrypt.getBody(BaseApp.getModel().getId()));
                // the part name carries the filename so the upload is sent as a file part
                hashMap.put("image_head\"; filename=\"" + file.getName(), AESCrypt.getBody(file));
                presenter.UpdateInfoImg(rootView, hashMap);
                break;
        }

    }


    private void handleView(View contentView) {
        // Sex popup: each choice sends a fixed value with the member id, then closes the popup.
        TextView tvNan = contentView.findViewById(R.id.tv_nan);
        TextView tvNv = contentView.findViewById(R.id.tv_nv);
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        tvNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
                // The sex value is sent as the literal text 男 (male), the same form that model
                // shows in tvSex.
                stringObjectHashMap.put("sex", "男");
                presenter.UpdateInfo(rootView, stringObjectHashMap);
                customPopWindow.dissmiss();
            }
        });
        tvNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
                // The other choice sends the literal text 女 (female).
                stringObjectHashMap.put("sex", "女");
                presenter.UpdateInfo(rootView, stringObjectHashMap);
                customPopWindow.dissmiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

    }

    @Override
    public void Success(UserBean userBean) {
        toast("修改成功!");
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
        presenter.PersonInfo(rootView, stringObjectHashMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("memberId", BaseApp.getModel().getId());
        presenter.PersonInfo(rootView, stringObjectHashMap);
    }
}
