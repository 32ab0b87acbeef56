/*
 * Binds a ChatMessage onto a single chat row. executeBindings reads the message's text flag,
 * empty-content flag, audio length, response time and sender. From these it sets visibilities,
 * texts, the avatar drawable, the bubble arrow and color, side paddings and layout direction, so
 * user rows and other rows mirror each other. Two click listeners are created once in the
 * constructor and attached on a full refresh; both call _internalCallbackOnClick, which passes the
 * current message to the current handler. Setters mark bits in mDirtyFlags under the object lock,
 * and executeBindings consumes them in one pass.
 */
package com.velroria.yuhuansmk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatItemBindingImpl extends ChatItemBinding implements com.velroria.yuhuansmk.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; only chat_item_voice is found by id alone, into slot 7 of the
     * 8-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velroria.yuhuansmk.R.id.chat_item_voice, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 is visible only for non-text messages.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener carries a source id (mCallback4 is 1, mCallback5 is 2) that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings fills an 8-element array indexed by slot number, which the private constructor
     * casts into the view fields.
     */
    public ChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; onFieldChange treats field 0 as a ChatItemBinding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.velroria.yuhuansmk.aiui.app.ui.view.ChatBubbleLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared so the markers used to find bound views do not stay on them.
        this.chatItemContentText.setTag(null);
        this.chatItemHeader.setTag(null);
        this.chatItemLayoutContent.setTag(null);
        this.chatItemVoiceTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.responseTimeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.velroria.yuhuansmk.generated.callback.OnClickListener(this, 2);
        // The listeners are built once per binding and reused, so rebinding a recycled row
        // allocates no new ones.
        mCallback4 = new com.velroria.yuhuansmk.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit 0x8, which also replaces the all-ones field initializer
        // before any pass.
        invalidateAll();
    }

    /**
     * 0x8 lies inside the 0xa mask and is the only bit that attaches the click listeners, so
     * listeners are set on the first pass and after any full invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids not declared by this layout, so the caller can tell the variable was
     * not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMsg((com.velroria.yuhuansmk.aiui.app.model.ChatMessage) variable);
        }
        else if (1 == variableId) {
            setBinding((com.velroria.yuhuansmk.databinding.ChatItemBinding) variable);
        }
        else if (2 == variableId) {
            setHandler((com.velroria.yuhuansmk.aiui.app.ui.chat.adapter.ItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2, which together with 0x8 forms the 0xa mask guarding every message-driven view.
     */
    @Override
    public void setMsg(@Nullable com.velroria.yuhuansmk.aiui.app.model.ChatMessage Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores the value without setting a dirty bit or requesting a rebind, so a new binding value
     * alone does not run executeBindings.
     */
    @Override
    public void setBinding(@Nullable com.velroria.yuhuansmk.databinding.ChatItemBinding Binding) {
        this.mBinding = Binding;
    }
    /**
     * Marks 0x4; the handler itself is read at click time in _internalCallbackOnClick, not in
     * executeBindings.
     */
    @Override
    public void setHandler(@Nullable com.velroria.yuhuansmk.aiui.app.ui.chat.adapter.ItemListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is delegated; other ids are reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBinding((com.velroria.yuhuansmk.databinding.ChatItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, a whole-object change, sets bit 0x1 and reports the change as handled.
     */
    private boolean onChangeBinding(com.velroria.yuhuansmk.databinding.ChatItemBinding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so setters racing with this pass land in the
     * next one. When msg or msg.message is null, every derived value keeps its default: not text,
     * not empty, audioLen 0, responseTime 0, fromUser 0. The row then renders as a non-user voice
     * row with texts "0s" and "0ms", and the voice time is hidden.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velroria.yuhuansmk.aiui.app.model.ChatMessage msg = mMsg;
        com.velroria.yuhuansmk.aiui.app.ui.chat.adapter.ItemListener handler = mHandler;
        com.velroria.yuhuansmk.aiui.app.repository.chat.RawMessage msgMessage = null;
        long msgMessageResponseTime = 0;
        boolean msgText = false;
        boolean msgMessageEmptyContent = false;
        int msgMessageAudioLen = 0;
        int fromUser = 0;
        java.lang.String msgMessageResponseTime0ms = null;
        java.lang.String msgMessageAudioLen0s = null;
        int mboundView3Visibility = 0;
        int chatItemContentTextVisibility = 0;
        android.graphics.drawable.Drawable chatItemHeaderfromUseruserAiui = null;
        com.daasuu.bl.ArrowDirection chatItemLayoutContentBINDINGMSGMESSAGEFROMUSERArrowDirectionRIGHTArrowDirectionLEFT = null;
        int chatItemLayoutContentBINDINGGetColorFromResourceChatItemLayoutContentCommonUserBubbleColorGetColorFromResourceChatItemLayoutContentCommonAiuiBubbleColor = 0;
        float mboundView0FromUserPaddingLeft = 0;
        float mboundView0FromUserPaddingRight = 0;
        boolean noAudio = false;
        boolean hideVoiceTime = false;
        int chatItemVoiceTimeVisibility = 0;

        // 0xa means msg changed or full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
        if(msg != null) {
            // read msg.message
            msgMessage = msg.getMessage();
        }


        if (msgMessage != null) {
            // read msg.message.responseTime
            msgMessageResponseTime = msgMessage.responseTime;
            // read msg.message.text
            msgText = msgMessage.isText();
            // read msg.message.emptyContent
            msgMessageEmptyContent = msgMessage.isEmptyContent();
            // read msg.message.audioLen
            msgMessageAudioLen = msgMessage.getAudioLen();
            // read msg.message.fromUser
            fromUser = msgMessage.isFromUser() ? 1 : 0;
        }


        // The bits OR'ed in these blocks record which branch was taken; only 0x400000 (not a text
        // message) is read back later, by noAudio.
        if((dirtyFlags & 0xaL) != 0) {
            if(msgText) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400000L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(msgMessageEmptyContent) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        // A user message (fromUser 1) gets the user avatar, a right-pointing arrow, the user
        // bubble color, item_extra_padding on the left and chat_item_padding on the right; any
        // other message gets the mirror image.
        if((dirtyFlags & 0xaL) != 0) {
            if(fromUser != 0) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
        }


        // read msg.message.responseTime + "ms"
        msgMessageResponseTime0ms = msgMessageResponseTime + "ms";
        // read msg.message.text ? GONE : VISIBLE
        mboundView3Visibility = ((msgText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read msg.message.emptyContent ? GONE : VISIBLE
        chatItemContentTextVisibility = ((msgMessageEmptyContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read msg.message.audioLen + "s"
        msgMessageAudioLen0s = msgMessageAudioLen + "s";
        // read msg.message.fromUser ? @drawable/user : @drawable/aiui
        chatItemHeaderfromUseruserAiui = androidx.appcompat.content.res.AppCompatResources.getDrawable(chatItemHeader.getContext(), fromUser != 0 ? com.velroria.yuhuansmk.R.drawable.user : com.velroria.yuhuansmk.R.drawable.aiui);
        // read msg.message.fromUser ? ArrowDirection.RIGHT : ArrowDirection.LEFT
        chatItemLayoutContentBINDINGMSGMESSAGEFROMUSERArrowDirectionRIGHTArrowDirectionLEFT = ((fromUser != 0) ? (com.daasuu.bl.ArrowDirection.RIGHT) : (com.daasuu.bl.ArrowDirection.LEFT));
        // read msg.message.fromUser ? @dimen/item_extra_padding : @dimen/chat_item_padding
        mboundView0FromUserPaddingLeft = ((fromUser != 0) ? (mboundView0.getResources().getDimension(com.velroria.yuhuansmk.R.dimen.item_extra_padding)) : (mboundView0.getResources().getDimension(com.velroria.yuhuansmk.R.dimen.chat_item_padding)));
        // read msg.message.fromUser ? @color/user_bubble_color : @color/aiui_bubble_color
        chatItemLayoutContentBINDINGGetColorFromResourceChatItemLayoutContentCommonUserBubbleColorGetColorFromResourceChatItemLayoutContentCommonAiuiBubbleColor = ((fromUser != 0) ? (getColorFromResource(chatItemLayoutContent, com.velroria.yuhuansmk.R.color.user_bubble_color)) : (getColorFromResource(chatItemLayoutContent, com.velroria.yuhuansmk.R.color.aiui_bubble_color)));
        // read msg.message.fromUser ? @dimen/chat_item_padding : @dimen/item_extra_padding
        mboundView0FromUserPaddingRight = ((fromUser != 0) ? (mboundView0.getResources().getDimension(com.velroria.yuhuansmk.R.dimen.chat_item_padding)) : (mboundView0.getResources().getDimension(com.velroria.yuhuansmk.R.dimen.item_extra_padding)));
        }
        // read !msg.message.text && msg.message.audioLen == 0
        noAudio = (dirtyFlags & 0x400000L) != 0 && msgMessageAudioLen == 0;
        // hideVoiceTime is true for text messages and for non-text messages with audioLen 0.
        // Example: a voice message with audioLen 3 shows "3s"; with audioLen 0 the time view is
        // GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read msg.message.text ? true : msg.message.audioLen == 0
            hideVoiceTime = ((msgText) ? (true) : (noAudio));
            if((dirtyFlags & 0xaL) != 0) {
                if(hideVoiceTime) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            chatItemVoiceTimeVisibility = ((hideVoiceTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full refresh attaches the listeners, since they never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.chatItemContentText.setOnClickListener(mCallback5);
            this.chatItemLayoutContent.setOnClickListener(mCallback4);
        }
        // responseTime 250 is shown as "250ms"; the string is built from a long, so a null message
        // yields "0ms".
        if ((dirtyFlags & 0xaL) != 0) {
            this.chatItemContentText.setVisibility(chatItemContentTextVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chatItemHeader, chatItemHeaderfromUseruserAiui);
            this.chatItemLayoutContent.setChatArrowDirection(chatItemLayoutContentBINDINGMSGMESSAGEFROMUSERArrowDirectionRIGHTArrowDirectionLEFT);
            this.chatItemLayoutContent.setChatBubbleColor(chatItemLayoutContentBINDINGGetColorFromResourceChatItemLayoutContentCommonUserBubbleColorGetColorFromResourceChatItemLayoutContentCommonAiuiBubbleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatItemVoiceTime, msgMessageAudioLen0s);
            this.chatItemVoiceTime.setVisibility(chatItemVoiceTimeVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, mboundView0FromUserPaddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView0, mboundView0FromUserPaddingRight);
            this.mboundView3.setVisibility(mboundView3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseTimeText, msgMessageResponseTime0ms);

            // setLayoutDirection exists from API 17; fromUser is kept as 0 or 1 so it maps
            // straight to View.LAYOUT_DIRECTION_LTR (0) or LAYOUT_DIRECTION_RTL (1), making user
            // rows right-to-left.
            if (getBuildSdkInt() >= 17) {
                this.mboundView0.setLayoutDirection(fromUser);
            }
        }
    }

    /**
     * Both source ids behave the same. handler and msg are read when the click happens, so the
     * latest setter values are used. The click is dropped when no handler is set, and msg is
     * passed as is, even when null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.velroria.yuhuansmk.aiui.app.ui.chat.adapter.ItemListener handler = mHandler;
        // msg
        com.velroria.yuhuansmk.aiui.app.model.ChatMessage msg = mMsg;
        // handler != null
        boolean handlerNull = false;



        switch(sourceId) {
            case 1: {
                // handler
                handler = mHandler;
                // msg
                msg = mMsg;
                // handler != null
                handlerNull = (handler) != (null);
                if (handlerNull) {
                    handler.onMessageClick(msg);
                }
                break;
            }
            case 2: {
                // handler
                handler = mHandler;
                // msg
                msg = mMsg;
                // handler != null
                handlerNull = (handler) != (null);
                if (handlerNull) {
                    handler.onMessageClick(msg);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
