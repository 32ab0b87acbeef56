/*
 * Concrete binding that pushes player state into the controller views and sends the three button
 * clicks to the player view model. Setters record a dirty bit and request a rebind;
 * executeBindings later takes the bits under a lock, clears them, and updates only the views those
 * bits affect. Bit 0x1 marks a new state, 0x2 a new player and 0x4 a full invalidation. The views
 * depend on state alone, and the player is read only when a button is clicked.
 */
package com.velroria.yuhuansmk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velroria.yuhuansmk.R;

public class AiuiPlayerControllerBindingImpl extends AiuiPlayerControllerBinding implements com.velroria.yuhuansmk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // play_control has no binding expression, so it is found by id and placed in slot 5 of the
        // six-slot bindings array mapped in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_control, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AiuiPlayerControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AiuiPlayerControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the superclass fields in this order: 0 container, 1 prev, 2 play, 3 next, 4
        // song name, 5 play_control.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.controlContainer.setTag(null);
        this.controlNext.setTag(null);
        this.controlPlay.setTag(null);
        this.controlPrev.setTag(null);
        this.controlSongName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.velroria.yuhuansmk.generated.callback.OnClickListener(this, 3);
        // Each callback carries the id that _internalCallbackOnClick switches on: 1 prev, 2 play,
        // 3 next.
        mCallback1 = new com.velroria.yuhuansmk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.velroria.yuhuansmk.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which executeBindings treats as covering both the listener block
                // and the state block, since 0x4 & 0x5 is non-zero.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 5 are the same ones setState and setPlayer pass to notifyPropertyChanged; any
        // other id is rejected with false.
        if (6 == variableId) {
            setState((com.velroria.yuhuansmk.aiui.app.repository.player.PlayerState) variable);
        }
        else if (5 == variableId) {
            setPlayer((com.velroria.yuhuansmk.aiui.app.ui.chat.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.velroria.yuhuansmk.aiui.app.repository.player.PlayerState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPlayer(@Nullable com.velroria.yuhuansmk.aiui.app.ui.chat.PlayerViewModel Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change events never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets its bit again and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable playDrawable = null;
        boolean statePlaying = false;
        com.velroria.yuhuansmk.aiui.app.repository.player.PlayerState state = mState;
        java.lang.String stateInfo = null;

        // Example: after setState alone the flags are 0x1, so the icon and text update but the
        // listeners are left alone; after setPlayer alone 0x2 & 0x5 is zero and no view changes. A
        // null state leaves playing false and info null, which gives the play icon and empty text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (state != null) {
                    // read State.playing
                    statePlaying = state.playing;
                    // read State.info
                    stateInfo = state.info;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(statePlaying) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // pause icon while playing, play icon otherwise
                playDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(controlPlay.getContext(), statePlaying ? R.drawable.ic_pause_black_24dp : R.drawable.ic_play_arrow_black_24dp);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full invalidation, which the constructor triggers
            // once.
            this.controlNext.setOnClickListener(mCallback3);
            this.controlPlay.setOnClickListener(mCallback2);
            this.controlPrev.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.controlPlay.setImageDrawable(playDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.controlSongName, stateInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // player
        com.velroria.yuhuansmk.aiui.app.ui.chat.PlayerViewModel player = mPlayer;
        // state
        com.velroria.yuhuansmk.aiui.app.repository.player.PlayerState state = mState;
        // player != null
        boolean playerJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.playing
        boolean statePlaying = false;

        // Player and state are read once into locals, so a setter running during the click cannot
        // swap them partway through; a null player makes every button a no-op.
        switch(sourceId) {
            case 3: {
                // player != null
                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {
                    player.next();
                }
                break;
            }
            case 1: {
                // player != null
                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {
                    player.prev();
                }
                break;
            }
            // Play toggles on the bound state: a playing state calls manualPause, otherwise play
            // is called, and with no state nothing happens even if a player is set.
            case 2: {
                // player != null
                playerJavaLangObjectNull = (player) != (null);
                // state != null
                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    // state.playing
                    statePlaying = state.playing;

                    if (statePlaying) {
                        if (playerJavaLangObjectNull) {
                            player.manualPause();
                        }
                    }
                    else {
                        if (playerJavaLangObjectNull) {
                            player.play();
                        }
                    }
                }
                break;
            }
        }
    }
}
