/*
 * Static helpers that put an image into an ImageView, or a background onto a View, choosing how to
 * load it from the argument type. Resource ids and drawables are set directly, while strings, URIs
 * and resource icons go through Glide, which loads them into the view asynchronously. Recent-file
 * items map their file type to a fixed icon, and battery animations choose between a static icon
 * and a downloaded GIF. The methods keep no state of their own.
 */
package com.zt.garbage.cleanmaster.tools;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.RecentFileItemBean;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.viewmodel.RecentFileViewModel;
import com.zt.garbage.cleanmaster.fragmnets.battery.data.BatteryAnimation;
import com.zt.garbage.cleanmaster.fragmnets.battery.data.ClearBean;

import java.io.File;

public class BindingImage extends BaseObservable {

    public static void showSrc(ImageView iv, int res) {
        iv.setImageResource(res);
    }

    public static void showSrc(ImageView iv, Drawable res) {
        iv.setImageDrawable(res);
    }

    public static void showSrc(ImageView iv, String src) {
        Glide.with(iv).load(src).into(iv);
    }

    /**
     * Decoded as a bitmap and center-cropped, unlike the String overload, which keeps Glide's
     * default handling.
     */
    public static void showSrc(ImageView iv, Uri src) {
        Glide.with(iv)
                .asBitmap()
                .load(src)
                .apply(new RequestOptions().centerCrop())
                .into(iv);
    }

    /**
     * Each known type constant maps to a bundled icon; any other type loads the item's file path
     * itself, e.g. a picture file is shown as its own thumbnail.
     */
    public static void showSrc(ImageView iv, RecentFileItemBean recentFileItemBean) {
        if (recentFileItemBean.getFileType() ==
                RecentFileViewModel.Companion.getAPPTYPE()) {
            Glide.with(iv).load(R.mipmap.laj_apk).into(iv);
        } else if (recentFileItemBean.getFileType() ==
                RecentFileViewModel.Companion.getDOCTYPE()) {
            Glide.with(iv).load(R.mipmap.documenticon).into(iv);
        } else if (recentFileItemBean.getFileType() ==
                RecentFileViewModel.Companion.getDOWNLOADSTYPE()) {
            Glide.with(iv).load(R.mipmap.downloadicon).into(iv);
        } else if (recentFileItemBean.getFileType() ==
                RecentFileViewModel.Companion.getMUSICTYPE()) {
            Glide.with(iv).load(R.mipmap.ic_h_yinyue).into(iv);
        } else if (recentFileItemBean.getFileType() ==
                RecentFileViewModel.Companion.getZIPTYPE()) {
            Glide.with(iv).load(R.mipmap.zipicon).into(iv);
        } else {
            Glide.with(iv).load(recentFileItemBean.getFilePath()).into(iv);
        }
    }

    /**
     * Local items show their icon; others show the saved GIF only once the file exists and the
     * download flag is set, otherwise the view is left unchanged.
     */
    public static void loadImage(ImageView iv, BatteryAnimation item) {
        if (item.getLocal().get()) {
            Glide.with(iv.getContext()).load(item.getIcon().get()).into(iv);
        } else {
            File file = new File(item.getLocalPath().get());
            if (file.exists() && item.getDownloadStatus().get()) {
                Glide.with(iv.getContext()).asGif().load(item.getLocalPath().get()).into(iv);
            }
        }
    }

    public static void loadImage(ImageView iv, String url) {
        Glide.with(iv).load(url).into(iv);
    }

    public static void loadImage(ImageView iv, ClearBean bean) {
        iv.setImageDrawable(bean.getIcon().get());
    }

    public static void showAnimBackground(View view, boolean isSelected) {
        if (isSelected) {
            view.setBackgroundResource(R.mipmap.git_select_bg);
        } else {
            view.setBackgroundResource(R.drawable.bg_10);
        }
    }

    /**
     * asGif makes Glide decode the source as an animated GIF.
     */
    public static void loadImageGif(ImageView iv, String url) {
        Glide.with(iv.getContext()).asGif().load(url).into(iv);
    }
}
