/*
 * Declares the data binding for the aiui_player_controller layout: it holds final references to
 * the controller's views and two bindable variables, a player state and a player view model, whose
 * setters a concrete subclass implements. Every inflate and bind factory ends in ViewDataBinding
 * with this layout's resource id. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones that take one.
 */
package com.velroria.yuhuansmk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.aiui.app.repository.player.PlayerState;
import com.velroria.yuhuansmk.aiui.app.ui.chat.PlayerViewModel;

public abstract class AiuiPlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout controlContainer;

  @NonNull
  public final ImageButton controlNext;

  @NonNull
  public final ImageButton controlPlay;

  @NonNull
  public final ImageButton controlPrev;

  @NonNull
  public final TextView controlSongName;

  @NonNull
  public final LinearLayout playControl;

  @Bindable
  protected PlayerState mState;

  @Bindable
  protected PlayerViewModel mPlayer;

  /**
   * Called by the concrete binding with views already found in the inflated layout;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected AiuiPlayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout controlContainer, ImageButton controlNext, ImageButton controlPlay,
      ImageButton controlPrev, TextView controlSongName, LinearLayout playControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlContainer = controlContainer;
    this.controlNext = controlNext;
    this.controlPlay = controlPlay;
    this.controlPrev = controlPrev;
    this.controlSongName = controlSongName;
    this.playControl = playControl;
  }

  /**
   * The setters are abstract so the subclass can mark the matching value dirty and schedule a
   * rebind; the getters just return the stored field.
   */
  public abstract void setState(@Nullable PlayerState state);

  @Nullable
  public PlayerState getState() {
    return mState;
  }

  public abstract void setPlayer(@Nullable PlayerViewModel player);

  @Nullable
  public PlayerViewModel getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static AiuiPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies only layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiuiPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiuiPlayerControllerBinding>inflateInternal(inflater, R.layout.aiui_player_controller, root, attachToRoot, component);
  }

  @NonNull
  public static AiuiPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiuiPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params and is not attached.
    return ViewDataBinding.<AiuiPlayerControllerBinding>inflateInternal(inflater, R.layout.aiui_player_controller, null, false, component);
  }

  public static AiuiPlayerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiuiPlayerControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from aiui_player_controller.
    return (AiuiPlayerControllerBinding)bind(component, view, R.layout.aiui_player_controller);
  }
}
