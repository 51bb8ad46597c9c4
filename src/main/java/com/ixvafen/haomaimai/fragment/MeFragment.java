/*
 * Shows the signed-in member's profile header and sends taps on its menu rows to other screens.
 * Whenever the fragment is set up, resumed or shown again, it asks PersonPresenter for the
 * member's info, keyed by the memberId taken from BaseApp's model. The answer arrives in model,
 * which fills the header views and stores the VIP flag. onViewClicked reads that stored flag to
 * choose between two VIP screens, so a tap before any answer arrives goes to OpenVipActivity. The
 * other UpdateView callbacks do nothing here.
 */
package com.ixvafen.haomaimai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.activity.AuthonActivity;
import com.ixvafen.haomaimai.activity.BrowseActivity;
import com.ixvafen.haomaimai.activity.CollectActivity;
import com.ixvafen.haomaimai.activity.MessageActivity;
import com.ixvafen.haomaimai.activity.MyShopActivity;
import com.ixvafen.haomaimai.activity.OpenVipActivity;
import com.ixvafen.haomaimai.activity.PersonInfoActivity;
import com.ixvafen.haomaimai.activity.RealseActivity;
import com.ixvafen.haomaimai.activity.SetActivity;
import com.ixvafen.haomaimai.activity.VipActivity;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarFragment;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.network.Const;
import com.ixvafen.haomaimai.presenter.PersonPresenter;
import com.ixvafen.haomaimai.utils.PhoneUtil;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.view.UpdateView;

import java.util.ArrayList;
import java.util.HashMap;

public class MeFragment extends ToolBarFragment<PersonPresenter> implements UpdateView<UserBean> {
    @Bind(R.id.rl_msg)
    RelativeLayout rlMsg;
    private CustomPopWindow popWindow;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.iv_zuan)
    ImageView ivZuan;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_IsAuthon)
    TextView tvIsAuthon;
    @Bind(R.id.ll_reales)
    LinearLayout llReales;
    @Bind(R.id.ll_collect)
    LinearLayout llCollect;
    @Bind(R.id.ll_vip)
    LinearLayout llVip;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    @Bind(R.id.ll_foot)
    LinearLayout llFoot;
    @Bind(R.id.tv_authon)
    TextView tvAuthon;
    @Bind(R.id.ll_authon)
    LinearLayout llAuthon;
    @Bind(R.id.ll_set)
    LinearLayout llSet;
    @Bind(R.id.iv_hong)
    ImageView ivHong;
    @Bind(R.id.ll_province)
    LinearLayout llProvince;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * circleCropTransform makes the avatar round. model also adds a placeholder image through this
     * same options object on every load.
     */
    private RequestOptions requestOptions = RequestOptions.circleCropTransform();
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The profile request is built once the view is set up. onResume and onHiddenChanged send
        // the same request, so the header reloads each time the fragment becomes visible again.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        presenter.PersonInfo(rootView, map);
    }

    /**
     * Holds the last loaded is_vip. It stays 0 until model runs, and onViewClicked treats any
     * value above 0 as VIP.
     */
    private int IsVip;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_me;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    public PersonPresenter createPresenter() {
        return new PersonPresenter();
    }


    @OnClick({R.id.ll_authon, R.id.ll_collect, R.id.ll_foot, R.id.ll_info, R.id.ll_kefu, R.id.ll_reales, R.id.ll_set,
           R.id.ll_shop, R.id.ll_vip, R.id.rl_msg})
    public void onViewClicked(View view) {
        // Ids not matched below do nothing. ll_kefu dials a fixed support number through PhoneUtil
        // instead of opening a screen.
        switch (view.getId()) {
            case R.id.ll_authon://我要认证
                startActivity(AuthonActivity.class);
                break;
            case R.id.ll_collect://我的收藏
                startActivity(CollectActivity.class);
                break;
            case R.id.ll_foot://我的足迹
                startActivity(BrowseActivity.class);
                break;
            case R.id.ll_info://个人信息

                startActivity(PersonInfoActivity.class);
                break;
            case R.id.ll_kefu://联系客服
                PhoneUtil.callPhone(getContext(),"13800000000");
                break;
            case R.id.ll_reales://我发布的
                startActivity(RealseActivity.class);
                break;
            case R.id.ll_set://设置
                startActivity(SetActivity.class);
                break;
            case R.id.ll_shop://我的店铺

                startActivity(MyShopActivity.class);
                break;
            case R.id.ll_vip://我是VIP，开通VIP
                // For example, is_vip 1 opens VipActivity, while 0 or a negative value opens
                // OpenVipActivity.
                if (IsVip > 0) {
                    startActivity(VipActivity.class);
                } else {
                    startActivity(OpenVipActivity.class);
                }
                break;
            case R.id.rl_msg://我的消息
                startActivity(MessageActivity.class);
                break;
        }
    }


    /**
     * Left empty: this screen reacts only to model, so these UpdateView results are ignored.
     */
    @Override
    public void Success(UserBean userBean) {

    }

    @Override
    public void Success(ArrayList<ProvinceBean> list) {

    }

    @Override
    public void SuccessCity(ArrayList<CityBean> list) {

    }

    @Override
    public void model(UserBean beans) {
        // The flag is saved first because it is the only value the click handler reads later. The
        // rest of the method only updates views.
        IsVip=beans.is_vip;
        //头像
        Glide.with(getActivity())
                .load(Const.getbase(beans.image_head))
                .apply(requestOptions.placeholder(R.mipmap.zhanweitu))
                .into(ivImg);
        tvName.setText(beans.nickName);
        tvPhone.setText(beans.mobile);
        // When StringUtil reports the province name empty, the whole province row is hidden rather
        // than showing a blank address.
        if (!StringUtil.isEmpty(beans.province_name)) {
            llProvince.setVisibility(View.VISIBLE);
            tvAddress.setText(beans.province_name);
        } else {
            llProvince.setVisibility(View.GONE);
        }
        // Any sex value other than the two listed, or none, hides the icon.
        if ("女".equals(beans.sex)) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.nv);
        }else  if("男".equals(beans.sex)){
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.nan);
        }else {
            ivSex.setVisibility(View.GONE);
        }
        // Any non-zero is_vip shows the diamond badge, and zero hides it.
        if (beans.is_vip == 0) {
            ivZuan.setVisibility(View.GONE);
        }else {
            ivZuan.setVisibility(View.VISIBLE);
        }
     //待认证0 已认证1 认证失败3
        if (beans.status==1) {
            tvIsAuthon.setVisibility(View.VISIBLE);
            tvIsAuthon.setText("已认证");
            tvAuthon.setVisibility(View.VISIBLE);
        } else if(beans.status==3){
            tvIsAuthon.setVisibility(View.VISIBLE);
            tvIsAuthon.setText("认证失败");
            tvAuthon.setVisibility(View.GONE);
        }else  if(beans.status==0) {
            tvIsAuthon.setVisibility(View.VISIBLE);
            tvIsAuthon.setText("待认证");
            tvAuthon.setVisibility(View.GONE);
        }
        // Only exactly 1 shows the marker. Every other value hides it.
        if(beans.is_red_hong==1){
            ivHong.setVisibility(View.VISIBLE);
        }else {
            ivHong.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // The profile is requested again on each resume, so after returning from any screen opened
        // below, the header reflects the latest data.
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getId());
        presenter.PersonInfo(rootView, map);
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding is ignored, and only becoming visible again triggers a reload. This covers show
        // and hide switching, during which onResume is not called.
        if(!hidden){
            HashMap<String,Object> map=new HashMap<>();
            map.put("memberId", BaseApp.getModel().getId());
            presenter.PersonInfo(rootView,map);
        }
    }
}
