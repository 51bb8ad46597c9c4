/*
 * ConvenientBanner creates one holder per page and calls createView once, then UpdateUI with each
 * url to show; the field keeps the view between the two calls.
 */
package com.ixvafen.haomaimai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.haomaimai.R;

/**
 * One page of the listing's image banner: the image at the url.
 */
public class BannerHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // Center crop fills the page and cuts off what overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        // The placeholder shows until Glide has loaded the image.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.zhanweitu)).into(imageView);
    }
}
