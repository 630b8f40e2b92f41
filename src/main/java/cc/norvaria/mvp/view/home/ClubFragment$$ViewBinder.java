/*
 * Connects ClubFragment's annotated fields and its onClick handler to the views of an inflated
 * layout through ButterKnife's Finder, and returns an unbinder that undoes that work. bind looks
 * up each id in source and casts the view into the fragment's field. For each clickable id it
 * installs a debouncing listener that forwards to target.onClick. The views that received
 * listeners are kept on the unbinder, so unbind can remove those listeners and null every field,
 * and it can do so once per bind.
 */
package cc.norvaria.mvp.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.ScrollableFrameLayout;
import cc.norvaria.widget.convenientbanner.ConvenientBanner;
import cc.norvaria.widget.xRecyclerView;

/**
 * T is bounded by ClubFragment so the binder can write the fragment's package-level fields
 * directly.
 */
public class ClubFragment$$ViewBinder<T extends ClubFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text only names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.text_title_name, "field 'text_title_name'");
    target.text_title_name = finder.castView(view, R.id.text_title_name, "field 'text_title_name'");
    view = finder.findRequiredView(source, R.id.image_club_scan, "field 'image_club_scan' and method 'onClick'");
    target.image_club_scan = finder.castView(view, R.id.image_club_scan, "field 'image_club_scan'");
    // Stored so unbind can clear this listener later; image_club_scan is both a field and a click
    // source.
    unbinder.imageClubScanView = view;
    // Every listener in this method forwards to the same target.onClick, which tells the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_title, "field 'linearTitle'");
    target.linearTitle = finder.castView(view, R.id.linear_title, "field 'linearTitle'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'text_address' and method 'onClick'");
    target.text_address = finder.castView(view, R.id.text_address, "field 'text_address'");
    unbinder.textAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_phone, "field 'image_phone' and method 'onClick'");
    target.image_phone = finder.castView(view, R.id.image_phone, "field 'image_phone'");
    unbinder.imagePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.frame_layout_top, "field 'frame_layout_top'");
    target.frame_layout_top = finder.castView(view, R.id.frame_layout_top, "field 'frame_layout_top'");
    view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'my_recycler_view'");
    target.my_recycler_view = finder.castView(view, R.id.my_recycler_view, "field 'my_recycler_view'");
    // view_top needs no cast because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_top = view;
    // This id and the four after it carry only a click handler and no field, so the unbinder's
    // reference is the only one this binder keeps to them.
    view = finder.findRequiredView(source, R.id.image_club_manage, "method 'onClick'");
    unbinder.clubManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_ranking, "method 'onClick'");
    unbinder.linearRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_template, "method 'onClick'");
    unbinder.linearTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_coach, "method 'onClick'");
    unbinder.linearCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_make, "method 'onClick'");
    unbinder.linearMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so that their bindings can be cleared later.
   */
  protected static class InnerUnbinder<T extends ClubFragment> implements Unbinder {
    private T target;

    View clubManageView;

    View linearRankingView;

    View linearTemplateView;

    View linearCoachView;

    View linearMakeView;

    View imageClubScanView;

    View textAddressView;

    View imagePhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // touching views that may already be gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Views bound only for clicks are reached through the recorded references, because the
     * fragment has no field for them.
     */
    protected void unbind(T target) {
      target.text_title_name = null;
      imageClubScanView.setOnClickListener(null);
      target.image_club_scan = null;
      target.linearTitle = null;
      textAddressView.setOnClickListener(null);
      target.text_address = null;
      imagePhoneView.setOnClickListener(null);
      target.image_phone = null;
      target.convenientBanner = null;
      target.frame_layout_top = null;
      target.my_recycler_view = null;
      target.view_top = null;
      clubManageView.setOnClickListener(null);
      linearRankingView.setOnClickListener(null);
      linearTemplateView.setOnClickListener(null);
      linearCoachView.setOnClickListener(null);
      linearMakeView.setOnClickListener(null);
    }
  }
}
