// Stand-in for BulletinView's BulletinAdapter (not served on Maven Central): only the members this app calls.
package me.bakumon.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes one view per item of mData for BulletinView. */
public abstract class BulletinAdapter<T> {

    protected Context mContext;
    protected List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Inflates a row layout (no parent) for getView to fill. */
    protected View getRootView(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public abstract View getView(int position);

    /** How many rows BulletinView shows. */
    public int getCount() {
        return mData.size();
    }
}
