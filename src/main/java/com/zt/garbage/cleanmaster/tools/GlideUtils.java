/*
 * Loads images into ImageView targets through Glide, reached through one shared instance. Every
 * request is started with the application context, so loads are not bound to an Activity or
 * Fragment lifecycle and keep running until Glide finishes or the view gets a new request. The
 * round variants centre-crop the image to the view and then round its corners, and the circle
 * variant crops it to a circle. The overloads differ mainly in the source type: URL or path
 * string, Drawable, Bitmap or resource id.
 */
package com.zt.garbage.cleanmaster.tools;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zt.garbage.cleanmaster.MyApplication;

public class GlideUtils {

    /**
     * The instance is built when LazyHolder is first initialized, which the JVM does once, on the
     * first call here.
     */
    public static GlideUtils getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static class LazyHolder {
        private static final GlideUtils INSTANCE = new GlideUtils();
    }

    public void imageLoader(ImageView view, String load, int errorId, int placeHolder) {
        Glide.with(MyApplication.getInstance())
                .load(load)
                .placeholder(placeHolder)
                .dontAnimate()
                .into(view);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
     * fills the view; in the other order the rounded corners could be cropped away.
     */
    public void imageLoaderRound(ImageView view, Drawable load, int placeHolder, int round) {
        Glide.with(MyApplication.getInstance())
                .load(load)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round)))
                .placeholder(placeHolder)
                .dontAnimate()
                .into(view);
    }

    public void imageLoaderRound(ImageView view, Bitmap load, int placeHolder, int round) {
        Glide.with(MyApplication.getInstance())
                .load(load)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round)))
                .placeholder(placeHolder)
                .dontAnimate()
                .into(view);
    }

    /**
     * round is used as the corner radius, not as a size limit; errorId is ignored.
     */
    public void imageLoaderRound(ImageView view, String load, int errorId, int placeHolder, int round) {
        Glide.with(MyApplication.getInstance())
                .load(load)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round)))
                .placeholder(placeHolder)
                .dontAnimate()
                .into(view);
    }


    /**
     * @param view  铁定传入 view
     * @param load  铁定传入 int
     * @param round 图像圆角的度数
     */
    public void imageLoaderRound(ImageView view, int load, int errId, int placeHold, int round) {
        // RoundedCorners reads round as a radius in pixels.
        Glide.with(MyApplication.getInstance())
                .load(load)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round)))
                .placeholder(placeHold)
                .dontAnimate()
                .into(view);
    }

    /**
     * Unlike the five-argument int overload, round comes third here, and the fourth argument is
     * shown as the placeholder while loading.
     */
    public void imageLoaderRound(ImageView view, int load, int round, int erroId) {
        Glide.with(MyApplication.getInstance())
                .load(load)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round)))
                .dontAnimate()
                .placeholder(erroId)
                .into(view);
    }

    /**load without round corners*/
    public void loadNoRoundImage(ImageView view, int load, int erroId) {
        // dontAnimate is not called here, unlike the other loaders.
        Glide.with(MyApplication.getInstance())
                .load(load)
                .placeholder(erroId)
                .into(view);
    }

    /**
     * CircleCrop crops the image to a centred circle on its own, so no CenterCrop precedes it.
     */
    public void imageLoaderCircle(ImageView view, String load, int errorId, int placeHolder) {
        Glide.with(MyApplication.getInstance())
                .load(load)
                .apply(new RequestOptions().transforms(new CircleCrop()))
                .placeholder(placeHolder)
                .dontAnimate()
                .into(view);
    }
}
