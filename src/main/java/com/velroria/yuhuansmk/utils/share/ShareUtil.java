/*
 * Shares a single bitmap as an image to WeChat chat or Moments. The constructor stores the
 * activity and bitmap; share opens a share board restricted to those two targets, and the board's
 * click handler checks that the WeChat client is installed and the bitmap is present before
 * starting the actual share, reporting to shareListener.
 */
package com.velroria.yuhuansmk.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

public class ShareUtil {
    private Gson gson;
    private Activity context;
    Bitmap bitmap;
    File file;
    private String channel;
    private String imgUrl;
    /**
     * All four callbacks are empty, so the start, success, error and cancel of a share give the
     * user no feedback.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    public ShareUtil(Activity context,Bitmap bitmap) {
        gson = new Gson();
        this.context = context;
        this.bitmap=bitmap;
    }

    public void share(){
        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
                        // Records a channel code per target: "3" for chat, "4" for Moments.
                        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                            channel = "3";
                        } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            channel = "4";
                        }

                        // The install check runs before any share is built; without the client a
                        // toast asks the user to install it.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
                        boolean installed = api.isWXAppInstalled();
                        if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            if (installed) {
                                // A null bitmap is reported as a failed share rather than passed
                                // to UMImage.
                                if (bitmap == null) {
                                    Toast.makeText(context,"分享失败！", Toast.LENGTH_SHORT).show();
                                } else {
                                    UMImage image = new UMImage(context, bitmap);
                                    // The thumbnail is built from the same full bitmap; the image
                                    // is then shared to the tapped platform with a fixed caption.
                                    UMImage thumb = new UMImage(context,bitmap);

                                    image.setThumb(thumb);
                                    image.compressStyle = UMImage.CompressStyle.SCALE;
                                    new ShareAction(context).withText("来自便民玉环的分享")
                                            .withMedia(image)
                                            .setCallback(shareListener)
                                            .setPlatform(share_media)
                                            .share();

                                }
                            } else {
                                Toast.makeText(context, "未安装微信客户端，请下载安装", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }).open();
    }
}
