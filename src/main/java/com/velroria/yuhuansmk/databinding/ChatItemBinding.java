/*
 * Declares the typed view references and the three bindable variables (msg, binding, handler) of
 * the chat item layout, plus static factories that inflate or bind that layout.
 * ChatItemBindingImpl supplies the setters and the binding logic. Factories without a component
 * argument forward to the overloads that take DataBindingUtil's default component, which call the
 * base class's inflateInternal or bind with R.layout.chat_item.
 */
package com.velroria.yuhuansmk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.aiui.app.model.ChatMessage;
import com.velroria.yuhuansmk.aiui.app.ui.chat.adapter.ItemListener;
import com.velroria.yuhuansmk.aiui.app.ui.view.ChatBubbleLayout;

/**
 * Fields are assigned once in the constructor from views the subclass casts out of its bindings
 * array.
 */
public abstract class ChatItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatItemContentText;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final ChatBubbleLayout chatItemLayoutContent;

  @NonNull
  public final ImageView chatItemVoice;

  @NonNull
  public final TextView chatItemVoiceTime;

  @NonNull
  public final TextView responseTimeText;

  /**
   * The setters live in the subclass and store into these fields; the getters here only return the
   * stored value.
   */
  @Bindable
  protected ChatMessage mMsg;

  /**
   * Holds a binding of this same type, passed in as a layout variable.
   */
  @Bindable
  protected ChatItemBinding mBinding;

  @Bindable
  protected ItemListener mHandler;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the view
   * arguments are stored as given.
   */
  protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatItemContentText, ImageView chatItemHeader, ChatBubbleLayout chatItemLayoutContent,
      ImageView chatItemVoice, TextView chatItemVoiceTime, TextView responseTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatItemContentText = chatItemContentText;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.chatItemVoice = chatItemVoice;
    this.chatItemVoiceTime = chatItemVoiceTime;
    this.responseTimeText = responseTimeText;
  }

  public abstract void setMsg(@Nullable ChatMessage msg);

  @Nullable
  public ChatMessage getMsg() {
    return mMsg;
  }

  public abstract void setBinding(@Nullable ChatItemBinding binding);

  @Nullable
  public ChatItemBinding getBinding() {
    return mBinding;
  }

  public abstract void setHandler(@Nullable ItemListener handler);

  @Nullable
  public ItemListener getHandler() {
    return mHandler;
  }

  /**
   * Uses the default component set on DataBindingUtil, then delegates to the overload that takes a
   * component.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.chat_item, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.chat_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params are not applied to any container.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.chat_item, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.chat_item, null, false, component);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found or created for the view belongs to chat_item.
    return (ChatItemBinding)bind(component, view, R.layout.chat_item);
  }
}
