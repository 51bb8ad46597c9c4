/*
 * Collects three identity-card photos (front, back and a hand-held one), previews them, and
 * submits them with the member id for personal verification. Tapping an image slot opens
 * PictureSelector for one compressed image under that slot's own request code. onActivityResult
 * stores the returned path and a File for the slot and shows a preview. Submit checks that all
 * three paths are set before building the part map and passing it to the presenter's Authon call,
 * and the model callback then reports success and closes the screen.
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

public class PeopleAtnActivity extends ToolBarActivity<AuthonPresenter> implements EntityView<Object>{

    @Bind(R.id.id_card_zheng)
    ImageView idCardZheng;
    @Bind(R.id.id_card_fan)
    ImageView idCardFan;
    @Bind(R.id.id_card_shou)
    ImageView idCardShou;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Each path stays null until onActivityResult gets RESULT_OK for that slot's request code, and
     * submit relies on this to detect a missing photo.
     */
    private String card_zheng_img;
    private String card_fan_img;
    private String card_hand_img;
    private String ying_img;
    /**
     * Built from the same paths; submit reads them only after checking that the matching path is
     * non-empty.
     */
    private File ZhengFile;
    private File FanFile;
    private File ShouFile;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_people_atu;
    }

    @Override
    protected String provideTitle() {
        return "个人认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public AuthonPresenter createPresenter() {
        return new AuthonPresenter();
    }


    /**
     * The three image views differ only in the request code given to forResult, which
     * onActivityResult maps back to a slot: 1000 is the front, 1001 the back and 1002 the
     * hand-held photo.
     */
    @OnClick({R.id.id_card_zheng, R.id.id_card_fan, R.id.id_card_shou, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_zheng:
                // maxSelectNum(1) limits the gallery to a single image, and compress(true) asks
                // for a compressed copy that onActivityResult uses.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1000);
                break;
            case R.id.id_card_fan:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1001);
                break;
            case R.id.id_card_shou:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(1002);
                break;
            case R.id.tv_submit:
                // Checks run front, then back, then hand, and only the first missing photo is
                // reported; with front and back picked but no hand photo, only the hand-photo
                // toast shows and nothing is sent.
                if (!StringUtil.isEmpty(card_zheng_img)) {
                    if (!StringUtil.isEmpty(card_fan_img)) {
                       if (!StringUtil.isEmpty(card_hand_img)){
                           HashMap<String, RequestBody> map = new HashMap<>();
                           // Each key splices a filename attribute after the field name, e.g.
                           // card_zheng_img\"; filename=\"a.jpg, so a multipart part named by it
                           // carries the picked file's name.
                           map.put("card_zheng_img" + "\"; filename=\"" + ZhengFile.getName(), AESCrypt.getBody(ZhengFile));
                           map.put("card_fan_img" + "\"; filename=\"" + FanFile.getName(), AESCrypt.getBody(FanFile));
                           map.put("card_hand_img" + "\"; filename=\"" + ShouFile.getName(), AESCrypt.getBody(ShouFile));
                           // memberId is taken from the model held by BaseApp, and type is fixed
                           // at "1" for this personal verification.
                           map.put("memberId",AESCrypt.getBody(BaseApp.getModel().getId()));
                           map.put("type",AESCrypt.getBody("1"));
                           presenter.Authon(rootView, map);
                       }else {
                           toast("请上传手持身份证照片");
                       }
                    } else {
                        toast("请上传身份证反面照片");
                    }
                } else {
                    toast("请上传身份证正面照片");
                }
                break;
        }
    }

    @Override
    public void model(Object o) {
        toast("提交审核成功!");
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are skipped, which leaves any earlier path, preview and File
        // for that slot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 1000:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only index 0 is read because the picker allowed a single image.
                    if (selectList.get(0).isCompressed()) {
                        card_zheng_img = selectList.get(0).getCompressPath();
                    } else {
                        card_zheng_img = selectList.get(0).getPath();
                    }
                    // Shows the picked image center-cropped in the tapped slot, with the
                    // placeholder displayed until it loads.
                    Glide.with(getContext()).load(card_zheng_img).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu)).into(idCardZheng);
                    // Submit uploads this File, so it has to follow the same path as
                    // card_zheng_img.
                    ZhengFile = new File(card_zheng_img);
                    break;
                case 1001:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    // Same steps as the front slot, filling card_fan_img, idCardFan and FanFile
                    // for the back image.
                    if (selectList1.get(0).isCompressed()) {
                        card_fan_img = selectList1.get(0).getCompressPath();
                    } else {
                        card_fan_img = selectList1.get(0).getPath();
                    }
                    Glide.with(getContext()).load(card_fan_img).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu)).into(idCardFan);
                    FanFile = new File(card_fan_img);
                    break;
                case 1002:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    // Same steps again for the hand-held photo, filling card_hand_img, idCardShou
                    // and ShouFile.
                    if (selectList2.get(0).isCompressed()) {
                        card_hand_img = selectList2.get(0).getCompressPath();
                    } else {
                        card_hand_img = selectList2.get(0).getPath();
                    }
                    Glide.with(getContext()).load(card_hand_img).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu)).into(idCardShou);
                    ShouFile = new File(card_hand_img);
                    break;
            }
        }
    }
}
