/*
 * Binds an integer state, a PlayerState and a PlayerViewModel onto a chat screen layout that
 * embeds an included player-controller binding. Setters store a value, set one bit in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later snapshots and clears those
 * bits, derives visibilities, an icon and a text from the state, and pushes the player values into
 * the included binding before running it. Changes reported by the included binding arrive through
 * onFieldChange. Lifecycle owner, invalidation and pending-binding checks are forwarded to the
 * included binding, so the pair acts as one unit.
 */
package com.velroria.yuhuansmk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatFragmentBindingImpl extends ChatFragmentBinding  {

    /**
     * Describes the layout inclusion: the layout in slot 0 of the 15-slot bindings array includes
     * aiui_player_controller, and that included binding is placed in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id, with no bound expressions, land in slots 9 to 14 so the constructor
     * can cast them from the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"aiui_player_controller"},
            new int[] {8},
            new int[] { com.velroria.yuhuansmk.R.layout.aiui_player_controller});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velroria.yuhuansmk.R.id.trans_container, 9);
        sViewsWithIds.put(com.velroria.yuhuansmk.R.id.src_languege_spinner, 10);
        sViewsWithIds.put(com.velroria.yuhuansmk.R.id.dst_languege_spinner, 11);
        sViewsWithIds.put(com.velroria.yuhuansmk.R.id.chat_list, 12);
        sViewsWithIds.put(com.velroria.yuhuansmk.R.id.bottom_bar, 13);
        sViewsWithIds.put(com.velroria.yuhuansmk.R.id.emotion_send, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    /**
     * mapBindings walks the inflated tree once and fills a 15-element array, indexed by the slot
     * numbers above, which the private constructor unpacks.
     */
    public ChatFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChatFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included player controller,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.velroria.yuhuansmk.databinding.AiuiPlayerControllerBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (jaygoo.widget.wlv.WaveLineView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the markers the layout used to locate bound views.
        this.chatPage.setTag(null);
        this.editText.setTag(null);
        this.emotionVoice.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included binding as a child so its changes and rebinds are tied to this
        // binding.
        setContainedBinding(this.playControlBar);
        this.replyBar.setTag(null);
        this.visualizer.setTag(null);
        this.voiceText.setTag(null);
        this.wakeupTip.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every view; this runs
        // after the field initializer, so the all-ones initial value of mDirtyFlags is replaced
        // before any pass reads it.
        invalidateAll();
    }

    /**
     * Bit 0x10 lies inside every mask executeBindings tests (0x12, 0x18, 0x14), so a full
     * invalidate refreshes the state-driven views and pushes player and playState again; the child
     * keeps its own flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        playControlBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or the included controller still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playControlBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare; for id 6 the value is unboxed to int, so a null there throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setState((int) variable);
        }
        else if (4 == variableId) {
            setPlayState((com.velroria.yuhuansmk.aiui.app.repository.player.PlayerState) variable);
        }
        else if (5 == variableId) {
            setPlayer((com.velroria.yuhuansmk.aiui.app.ui.chat.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one pattern: store the value, OR its own dirty bit in under the lock
     * (0x2 state, 0x4 playState, 0x8 player), notify observers of that property id, then schedule
     * a rebind, so several setter calls before the next pass collapse into one executeBindings
     * run.
     */
    @Override
    public void setState(int State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPlayState(@Nullable com.velroria.yuhuansmk.aiui.app.repository.player.PlayerState PlayState) {
        this.mPlayState = PlayState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPlayer(@Nullable com.velroria.yuhuansmk.aiui.app.ui.chat.PlayerViewModel Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwarding keeps the included controller observing on the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playControlBar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Local field 0 is the included controller; any other id is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayControlBar((com.velroria.yuhuansmk.databinding.AiuiPlayerControllerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed; bit 0x1 makes hasPendingBindings return true, and
     * returning true lets the base class request a rebind.
     */
    private boolean onChangePlayControlBar(com.velroria.yuhuansmk.databinding.AiuiPlayerControllerBinding PlayControlBar, int fieldId) {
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
     * Copies and clears the dirty bits in one locked step, so a setter running meanwhile sets bits
     * for the next pass instead of losing them. The extra bits OR'ed into the local copy only
     * record which side of each state test was taken; the one read back is 0x400, which lets state
     * != 0 be computed only when state != 1 holds.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int state = mState;
        com.velroria.yuhuansmk.aiui.app.repository.player.PlayerState playState = mPlayState;
        com.velroria.yuhuansmk.aiui.app.ui.chat.PlayerViewModel player = mPlayer;
        boolean stateEqualsZero = false;
        boolean stateEqualsOne = false;
        boolean stateEqualsTwo = false;
        boolean stateNotOne = false;
        boolean stateEqualsThree = false;
        boolean stateNotTwo = false;
        boolean stateNotZero = false;
        boolean stateZeroOrOne = false;
        boolean replyBarShown = false;
        int wakeupTipVisibility = 0;
        int visualizerVisibility = 0;
        int editTextVisibility = 0;
        int voiceTextVisibility = 0;
        int mboundView5Visibility = 0;
        int replyBarVisibility = 0;
        android.graphics.drawable.Drawable emotionVoicekeyboardchatvoice = null;
        java.lang.String voiceTextTouchSpeakUpCancel = null;

        // 0x12 is state changed or full refresh. Traced values: state 0 shows wakeupTip and
        // mboundView5 and hides editText and replyBar; state 1 shows visualizer and mboundView5;
        // state 2 shows editText and replyBar and hides voiceText; state 3 shows replyBar with the
        // keyboard icon and touch_speak text. Any other value, such as 5, shows only voiceText and
        // replyBar. visualizer uses INVISIBLE rather than GONE, so it keeps its layout space when
        // hidden.
        if ((dirtyFlags & 0x12L) != 0) {
            // read state == 0
            stateEqualsZero = (state) == (0);
            // read state == 1
            stateEqualsOne = (state) == (1);
            // read state == 2
            stateEqualsTwo = (state) == (2);
            // read state != 1
            stateNotOne = (state) != (1);
            // read state == 3
            stateEqualsThree = (state) == (3);
            // read state != 2
            stateNotTwo = (state) != (2);
            if((dirtyFlags & 0x12L) != 0) {
                if(stateEqualsZero) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(stateEqualsOne) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(stateEqualsTwo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(stateNotOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(stateEqualsThree) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(stateNotTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read state == 0 ? VISIBLE : GONE
            wakeupTipVisibility = ((stateEqualsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == 1 ? VISIBLE : INVISIBLE
            visualizerVisibility = ((stateEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read state == 2 ? VISIBLE : GONE
            editTextVisibility = ((stateEqualsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == 3 ? @drawable/icon_keyboard : @drawable/icon_chat_voice
            emotionVoicekeyboardchatvoice = androidx.appcompat.content.res.AppCompatResources.getDrawable(emotionVoice.getContext(), stateEqualsThree ? com.velroria.yuhuansmk.R.drawable.icon_keyboard : com.velroria.yuhuansmk.R.drawable.icon_chat_voice);
            // read state == 3 ? @string/touch_speak : @string/up_cancel
            voiceTextTouchSpeakUpCancel = voiceText.getResources().getString(stateEqualsThree ? com.velroria.yuhuansmk.R.string.touch_speak : com.velroria.yuhuansmk.R.string.up_cancel);
            // read state != 2 ? VISIBLE : GONE
            voiceTextVisibility = ((stateNotTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When state is 1, bit 0x400 is absent and stateNotZero stays false, which is harmless
        // because replyBarShown then takes the false branch anyway.
        if ((dirtyFlags & 0x400L) != 0) {
            // read state != 0
            stateNotZero = (state) != (0);
        }
        // mboundView5 is visible only for states 0 and 1.
        if ((dirtyFlags & 0x12L) != 0) {
            // read state == 0 || state == 1
            stateZeroOrOne = ((stateEqualsZero) ? (true) : (stateEqualsOne));
            if((dirtyFlags & 0x12L) != 0) {
                if(stateZeroOrOne) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            mboundView5Visibility = ((stateZeroOrOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // replyBar is visible for every state other than 0 and 1, for example 2, 3 or an
        // unexpected value.
        if ((dirtyFlags & 0x12L) != 0) {
            // read state != 1 && state != 0
            replyBarShown = ((stateNotOne) ? (stateNotZero) : (false));
            if((dirtyFlags & 0x12L) != 0) {
                if(replyBarShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            replyBarVisibility = ((replyBarShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All state-driven views are written together in this block, so they reflect the same
        // snapshot of state.
        if ((dirtyFlags & 0x12L) != 0) {
            this.editText.setVisibility(editTextVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emotionVoice, emotionVoicekeyboardchatvoice);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.replyBar.setVisibility(replyBarVisibility);
            this.visualizer.setVisibility(visualizerVisibility);
            this.voiceText.setVisibility(voiceTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceText, voiceTextTouchSpeakUpCancel);
            this.wakeupTip.setVisibility(wakeupTipVisibility);
        }
        // 0x18 covers a new player or a full refresh; 0x14 below covers a new playState or a full
        // refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            this.playControlBar.setPlayer(player);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.playControlBar.setState(playState);
        }
        // Runs the child's pending bindings after the new values are pushed, so the controller
        // applies them in this same pass.
        executeBindingsOn(playControlBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
