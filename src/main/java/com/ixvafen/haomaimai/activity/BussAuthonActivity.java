/*
 * Collects four picked images for a verification form and submits them with the member ID. Tapping
 * one of the four image views opens a single-image gallery picker with its own request code, 1000
 * to 1003. onActivityResult maps that code back to its slot, stores the chosen path and a File for
 * it, and shows a preview in that view. The submit button checks that all four paths are set,
 * builds a map of request bodies and hands it to the presenter. The success callback, model, shows
 * a toast and closes the screen.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.presenter.AuthonPresenter;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.view.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 企业认证
 */
public class BussAuthonActivity extends ToolBarActivity<AuthonPresenter> implements EntityView<Object>{

    /**
     * These fields are filled and cleared by the generated ViewBinder, so they are null before
     * bind and after unbind.
     */
    @Bind(R.id.id_card_zheng)
    ImageView idCardZheng;
    @Bind(R.id.id_card_fan)
    ImageView idCardFan;
    @Bind(R.id.id_card_shou)
    ImageView idCardShou;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.id_card_ying)
    ImageView idCardYing;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_buss_atu;
    }

    @Override
    protected String provideTitle() {
        return "企业认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public AuthonPresenter createPresenter() {
        return new AuthonPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    /**
     * One handler serves all five IDs because the ViewBinder routes every click here; the switch
     * on the view ID decides between opening a picker and submitting.
     */
    @OnClick({R.id.id_card_zheng, R.id.id_card_fan, R.id.id_card_shou, R.id.tv_submit,R.id.id_card_ying})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_zheng:
                // Each picker allows one image, asks the library to compress it and uses a request
                // code unique to its slot. onActivityResult relies on 1000 meaning the
                // card_zheng_img slot, so these codes must stay in step with that switch.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1000);
                break;
            case R.id.id_card_fan:
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1001);
                break;
            case R.id.id_card_shou:
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1002);
                break;
            case R.id.tv_submit:
                // Checks run in the order front, back, hand-held, licence. The first missing one is
                // reported and nothing is sent.
                if (StringUtil.isEmpty(card_zheng_img)) {
                    toast("请上传身份证正面照片");
                } else if (StringUtil.isEmpty(card_fan_img)) {
                    toast("请上传身份证反面照片");
                } else if (StringUtil.isEmpty(card_hand_img)) {
                    toast("请上传手持身份证照片");
                } else if (StringUtil.isEmpty(ying_img)) {
                    toast("请上传营业执照照片");
                }
                else {
                    HashMap<String, RequestBody> params = new HashMap<>();
                    // Each key carries the field name followed by a filename attribute: for a file
                    // named a.jpg the key becomes card_zheng_img"; filename="a.jpg, and the value
                    // is the file wrapped by AESCrypt.getBody.
                    params.put("card_zheng_img\"; filename=\"" + ZhengFile.getName(), AESCrypt.getBody(ZhengFile));
                    params.put("card_fan_img\"; filename=\"" + FanFile.getName(), AESCrypt.getBody(FanFile));
                    params.put("card_hand_img\"; filename=\"" + ShouFile.getName(), AESCrypt.getBody(ShouFile));
                    params.put("ying_img\"; filename=\"" + YingFile.getName(), AESCrypt.getBody(YingFile));
                    // memberId comes from the app-wide model and type is the fixed string 2; both
                    // are wrapped through AESCrypt.getBody like the files.
                    params.put("memberId", AESCrypt.getBody(BaseApp.getModel().getId()));
                    params.put("type", AESCrypt.getBody("2"));
                    // rootView is passed along with the params; a successful result comes back
                    // through model below.
                    presenter.Authon(rootView, params);

                }
                break;
            case R.id.id_card_ying:
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1003);
                break;
        }
    }

    @Override
    public void model(Object data) {
        // The returned data is not read; the screen only reports success and finishes.
        toast("提交审核成功!");
        finishActivity();
    }

    /**
     * Each path string is set in the same branch as its File, so a non-empty path means the
     * matching File is also set. That is why the submit check can test only the strings while the
     * upload reads the File fields.
     */
    private String card_zheng_img; //正面图片
    private File ZhengFile;
    private String card_fan_img; //反面图片
    private File FanFile;
    private String card_hand_img; //手持图片
    private File ShouFile;
    private String ying_img; //营业执照
    private File YingFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the earlier path, File and preview unchanged, so a
        // slot can be picked again any number of times and the last successful pick wins.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed copy is preferred when the library produced one, otherwise
                    // the original path is used; that single path feeds the preview, the File and
                    // the submit check.
                    if (selectList.get(0).isCompressed()) {
                        card_zheng_img = selectList.get(0).getCompressPath();
                    } else {
                        card_zheng_img = selectList.get(0).getPath();
                    }
                    // 图片选择结果回调
                    Glide.with(getContext()).load(card_zheng_img).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu)).into(idCardZheng);
                    // The File is what gets uploaded, so it is built from the same path the
                    // preview shows.
                    ZhengFile = new File(card_zheng_img);
                    break;
                case 1001:
                    // The list variable declared in case 1000 is reused; the steps mirror that
                    // case for the card_fan_img slot and idCardFan.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).isCompressed()) {
                        card_fan_img = selectList.get(0).getCompressPath();
                    } else {
                        card_fan_img = selectList.get(0).getPath();
                    }
                    Glide.with(getContext()).load(card_fan_img).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu)).into(idCardFan);
                    FanFile = new File(card_fan_img);
                    break;
                case 1002:
                    // Same steps for the card_hand_img slot, previewed in idCardShou.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).isCompressed()) {
                        card_hand_img = selectList.get(0).getCompressPath();
                    } else {
                        card_hand_img = selectList.get(0).getPath();
                    }
                    Glide.with(getContext()).load(card_hand_img).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu)).into(idCardShou);
                    ShouFile = new File(card_hand_img);
                    break;
                case 1003:
                    // Same steps for the ying_img slot, previewed in idCardYing.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).isCompressed()) {
                        ying_img = selectList.get(0).getCompressPath();
                    } else {
                        ying_img = selectList.get(0).getPath();
                    }
                    Glide.with(getContext()).load(ying_img).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu)).into(idCardYing);
                    YingFile = new File(ying_img);
                    break;
            }
        }
    }


}
