/*
 * Builds one comment-entry row per OrderItem: product name and picture, a free-text box, star
 * ratings, selectable labels and an image grid. Each of these reports back through one
 * OnItemClickListener. Typed text is kept in mTextCache, keyed by adapter position, so a recycled
 * EditText is refilled with its own row's text on each bind. The text watcher reads the holder's
 * current position when text changes, while the star, label and image callbacks use the position
 * captured at bind time.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.order.R;
import com.welrator.order.bean.OrderItem;
import com.welrator.order.utils.LogUtils;
import com.welrator.order.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentAddAdapter extends CommonAdapter<OrderItem> {
    private OnItemClickListener listener;
    /**
     * Reassigned on each bind of a row that has labels, so it holds only the most recently bound
     * such row's adapter.
     */
    private FoodTasteAdapter foodTasteAdapter;

    public CommentAddAdapter(Context context, List<OrderItem> datas, OnItemClickListener listener) {
        super(context, R.layout.comment_add_item, datas);
        this.listener = listener;
    }

    /**
     * Position-to-text store; a position with no entry yields null, which setText shows as empty.
     */
    private SparseArray<String> mTextCache = new SparseArray<>();
    private final boolean mBoundWatcher = true;


    @Override
    public void convert(final ViewHolder holder, final int position, OrderItem orderItem) {
        holder.setText(R.id.food_name, orderItem.getProduct().getProName());
        ImageView food_icon = (ImageView) holder.getView(R.id.food_icon);
        EditText comment_desc = (EditText) holder.getView(R.id.comment_desc);
        View comment_view = holder.getView(R.id.comment_view);
        RecyclerView rv_comment_remark = (RecyclerView) holder.getView(R.id.rv_comment_remark);
        // An image string of "-1" shows the fixed paisongfuwu icon and hides the comment views;
        // any other value is loaded through Glide. Both branches set visibility because a recycled
        // row may carry either state.
        if (orderItem.getProduct().getProImage().equals("-1")) {
            food_icon.setImageResource(R.mipmap.paisongfuwu);
            comment_view.setVisibility(View.GONE);
            comment_desc.setVisibility(View.GONE);
            rv_comment_remark.setVisibility(View.GONE);
        } else {
            Glide.with(mContext)
                    .load(orderItem.getProduct().getProImage())
                    .into(food_icon);
            comment_view.setVisibility(View.VISIBLE);
            comment_desc.setVisibility(View.VISIBLE);
            rv_comment_remark.setVisibility(View.VISIBLE);
        }
        // Restoring text here also fires an already attached watcher; the checks in
        // afterTextChanged stop this restore from being reported as an edit.
        comment_desc.setText(mTextCache.get(holder.getAdapterPosition()));
        // The tag marks an EditText that already has the filter and watcher attached
        if (null == comment_desc.getTag() || !(Boolean) comment_desc.getTag()) {
            // Runs only for a fresh EditText. Without the tag check, each rebind of a recycled
            // view would stack another watcher, and one edit would be reported once per watcher.
            InputFilter[] filters = {emojiFilter};
            comment_desc.setFilters(filters);
            comment_desc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text with nothing cached returns early, so restoring an empty row is
                    // not reported.
                    if (TextUtils.isEmpty(s.toString()) && TextUtils.isEmpty(mTextCache.get(holder.getAdapterPosition()))) {
                        return;
                    }
                    LogUtils.e("s==" + s.toString());
                    LogUtils.e("mTextCache.get(holder.getAdapterPosition())==" + mTextCache.get(holder.getAdapterPosition()));
                    // Unchanged text ends here. For example, restoring "tasty" into row 2, whose
                    // cache already holds "tasty", does not call getCommentDesc.
                    if (TextUtils.equals(mTextCache.get(holder.getAdapterPosition()), s.toString())) {
                        return;
                    }
                    // The position is read at change time, so an EditText reused by another row
                    // writes to that row's slot.
                    mTextCache.put(holder.getAdapterPosition(), s.toString());
                    listener.getCommentDesc(holder.getAdapterPosition(), s.toString());
                }
            });


            // The tag stays on the view when it is recycled, so later binds skip attaching.
            comment_desc.setTag(true);
        }

        // Stars use a five-column grid, labels four and images five. Each callback passes the
        // bind-time row position first and the tapped inner index second.
        if (orderItem.getStarInfos() != null) {
            RecyclerView rv_comment_star = (RecyclerView) holder.getView(R.id.rv_comment_star);
            StarAdapter starAdapter = new StarAdapter(mContext, orderItem.getStarInfos(), new StarAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    listener.getStar(position, index);
                }
            });
            rv_comment_star.setLayoutManager(new GridLayoutManager(mContext, 5));
            rv_comment_star.setAdapter(starAdapter);
        }
        if (orderItem.getCommonLables() != null) {
            foodTasteAdapter = new FoodTasteAdapter(mContext, orderItem.getCommonLables(), new FoodTasteAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    listener.getRemark(position, index);
                }
            });

            rv_comment_remark.setLayoutManager(new GridLayoutManager(mContext, 4));
            rv_comment_remark.setAdapter(foodTasteAdapter);
        }
        RecyclerView rv_comment_remark1 = (RecyclerView) holder.getView(R.id.rv_image);
        // Hiding the grid keeps a recycled row from showing the previous row's images.
        if (orderItem.getImageInfos() != null) {
            rv_comment_remark1.setVisibility(View.VISIBLE);
            rv_comment_remark1.setLayoutManager(new GridLayoutManager(mContext, 5));
            rv_comment_remark1.setAdapter(new CommentPicAdapter(mContext, orderItem.getImageInfos(), new CommentPicAdapter.OnItemClickListener() {
                @Override
                public void deleteImage(int index) {
                    listener.deleteImage(position, index);

                }

                @Override
                public void lookAndAddImage(int index) {
                    listener.lookAndAddImage(position, index);
                }
            }));
        } else {
            rv_comment_remark1.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the whole inserted source against the pattern. Returning "" drops the entire
     * insertion, other characters included, and shows a toast; returning null keeps the input
     * unchanged.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showToast(mContext, "不支持输入表情");
                return "";
            }
            return null;
        }
    };


    /**
     * For the image, star and label events, the first argument is the row position and the second
     * the index within that row's inner list. getCommentDesc gets the row position and the row's
     * full current text.
     */
    public interface OnItemClickListener {
        void deleteImage(int index1, int index);

        void lookAndAddImage(int index1, int index);

        void getStar(int index1, int index);

        void getCommentDesc(int index, String commentDesc);

        void getRemark(int index1, int index);
    }

}
