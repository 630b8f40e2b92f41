/*
 * Binds the report fragment's views to its fields and returns an unbinder that undoes the binding.
 * bind looks up each required view by resource id in the source and casts it into the matching
 * field of the target. It also puts a debounced click listener on the share image that forwards to
 * target.onClick. The returned InnerUnbinder keeps the target and the share view, so unbind can
 * clear each field and detach that listener. It may be called only once.
 */
package cc.norvaria.mvp.view.train.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;
import cc.norvaria.widget.HeartSectionView;
import cc.norvaria.widget.MyScrollView;
import cc.norvaria.widget.analyze.NumberTextView;

import com.zhy.android.percent.support.PercentLinearLayout;

public class TeamReportFragment$$ViewBinder<T extends TeamReportFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that bind can record the share view on it. A subclass can override
    // createUnbinder to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view throws here, and the quoted description names the field in the error message.
    view = finder.findRequiredView(source, R.id.text_kCal, "field 'textKCal'");
    target.textKCal = finder.castView(view, R.id.text_kCal, "field 'textKCal'");
    view = finder.findRequiredView(source, R.id.text_sport_time, "field 'textSportTime'");
    target.textSportTime = finder.castView(view, R.id.text_sport_time, "field 'textSportTime'");
    view = finder.findRequiredView(source, R.id.text_difficulty, "field 'textDifficulty'");
    target.textDifficulty = finder.castView(view, R.id.text_difficulty, "field 'textDifficulty'");
    view = finder.findRequiredView(source, R.id.text_load_max, "field 'text_load_max'");
    target.text_load_max = finder.castView(view, R.id.text_load_max, "field 'text_load_max'");
    view = finder.findRequiredView(source, R.id.heart_section_view, "field 'heart_section_view'");
    target.heart_section_view = finder.castView(view, R.id.heart_section_view, "field 'heart_section_view'");
    view = finder.findRequiredView(source, R.id.scrollView_share, "field 'scrollView_share'");
    target.scrollView_share = finder.castView(view, R.id.scrollView_share, "field 'scrollView_share'");
    view = finder.findRequiredView(source, R.id.linear_layout_top, "field 'linear_layout_top'");
    target.linear_layout_top = finder.castView(view, R.id.linear_layout_top, "field 'linear_layout_top'");
    view = finder.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'onClick'");
    target.image_share = finder.castView(view, R.id.image_share, "field 'image_share'");
    // Kept on the unbinder because unbind nulls target.image_share but still needs the view to
    // remove its listener.
    unbinder.imageShareView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeamReportFragment> implements Unbinder {
    private T target;

    View imageShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textKCal = null;
      target.textSportTime = null;
      target.textDifficulty = null;
      target.text_load_max = null;
      target.heart_section_view = null;
      target.scrollView_share = null;
      target.linear_layout_top = null;
      imageShareView.setOnClickListener(null);
      target.image_share = null;
    }
  }
}
