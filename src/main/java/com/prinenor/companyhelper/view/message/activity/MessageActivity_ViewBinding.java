/*
 * Connects a MessageActivity to the views under a layout root. The constructor finds each required
 * id under source, casts it into the activity's field, and wires the title_left_text view to the
 * activity's onViewClicked. unbind undoes this by nulling every field, removing the click listener
 * and dropping the target, so each binding object can be undone only once.
 */
package com.prinenor.companyhelper.view.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View titleLeftTextClickView;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    // This id is looked up once and kept as a plain View so it can be cast into the field and also
    // keep the listener; the description names both uses and appears in the error if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked,
    // and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.systemMassage = Utils.findRequiredViewAsType(source, R.id.system_massage, "field 'systemMassage'", TextView.class);
    target.systemMassageRl = Utils.findRequiredViewAsType(source, R.id.system_massage_rl, "field 'systemMassageRl'", RelativeLayout.class);
    target.noticeMessage = Utils.findRequiredViewAsType(source, R.id.notice_message, "field 'noticeMessage'", TextView.class);
    target.noticeMessageRl = Utils.findRequiredViewAsType(source, R.id.notice_message_rl, "field 'noticeMessageRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws before touching
    // the already cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.systemMassage = null;
    target.systemMassageRl = null;
    target.noticeMessage = null;
    target.noticeMessageRl = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // anonymous listener.
    titleLeftTextClickView.setOnClickListener(null);
    titleLeftTextClickView = null;

    this.target = null;
  }
}
