// Stand-in for Banner 1.4.x's ImageLoaderInterface (not served on Maven Central): what Banner asks of an image loader.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and loads an image (a URL, a resource id, ...) into it. */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
