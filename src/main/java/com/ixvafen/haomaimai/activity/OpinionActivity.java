/*
 * Collects written feedback with an optional photo and submits it. Tapping the image opens a
 * single-image gallery picker, and onActivityResult stores the chosen path in imgPath and shows a
 * preview. Submit builds a map of request bodies through AESCrypt.getBody and hands it to the
 * presenter. The presenter's success reply arrives in model(), which shows a toast and closes the
 * screen.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.presenter.OpinionPresenter;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.ixvafen.haomaimai.utils.StringUtil;
import com.ixvafen.haomaimai.view.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class OpinionActivity extends ToolBarActivity<OpinionPresenter> implements EntityView<Object> {
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.iv_Img)
    ImageView ivImg;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Path of the picked image, with the compressed copy preferred; it stays empty until an image
     * is chosen.
     */
    private String imgPath = "";

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @OnClick({R.id.iv_Img, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Img:
                // Allows one image at most, offers the camera and compresses the result; the pick
                // returns to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(OpinionActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_submit:
                String content = etContent.getText().toString().trim();
                HashMap<String, RequestBody> map = new HashMap<>();
                // Only the trimmed text must be non-empty; without it a toast asks for feedback
                // and nothing is sent.
                if (!StringUtil.isEmpty(content)) {
                    File file = new File(String.valueOf(imgPath));
                    // The key embeds the file name into the part name, so the part goes out as
                    // field img carrying that filename in its form-data header.
                    map.put("img\"; filename=\"" + file.getName(), AESCrypt.getBody(file));
                    map.put("memberId", AESCrypt.getBody(BaseApp.getModel().getId()));
                    map.put("content", AESCrypt.getBody(content));
                    presenter.Opinion(rootView, map);
                } else {
                    toast("请填写反馈意见!");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so any earlier image and its preview stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uses the first and only selection, taking the compressed path when the
                    // picker produced one.
                    if (selectList.get(0).isCompressed()) {
                        imgPath = selectList.get(0).getCompressPath();
                    } else {
                        imgPath = selectList.get(0).getPath();
                    }
                    // The same placeholder image is shown both while loading and if loading fails.
                    Glide.with(getContext())
                            .load(imgPath)
                            .apply(new RequestOptions().error(R.mipmap.zhanweitu).placeholder(R.mipmap.zhanweitu))
                            .into(ivImg);
                    break;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_opinion;
    }

    @Override
    protected String provideTitle() {
        return "意见反馈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OpinionPresenter createPresenter() {
        return new OpinionPresenter();
    }

    @Override
    public void model(Object data) {
        toast("提交成功!");
        finishActivity();
    }
}
