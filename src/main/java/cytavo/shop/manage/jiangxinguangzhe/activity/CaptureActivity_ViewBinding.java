/*
 * Gives CaptureActivity's back_view, tv_camera and tv_album debounced click listeners that all
 * call its onClick. No view is stored on the activity, so unbind only removes these three
 * listeners and then marks the binding cleared.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cytavo.shop.manage.jiangxinguangzhe.R;

/**
 * target is used by the listeners and lets unbind detect a repeated call.
 */
public class CaptureActivity_ViewBinding<T extends CaptureActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View tvCameraView;

  private View tvAlbumView;

  public CaptureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, so a missing button fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    tvAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // No activity field is nulled here, yet the guard still makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the three listeners stops the buttons from calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvAlbumView.setOnClickListener(null);
    tvAlbumView = null;

    this.target = null;
  }
}
