/*
 * Binds the activity's SuperPlayer field to the view with id myVideoView when bind is called, and
 * returns an unbinder that clears that field again. The lookup uses findRequiredView, so a layout
 * without that id fails during binding instead of leaving the field null.
 */
package cc.norvaria.mvp.view.train.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cc.norvaria.R;

import com.superplayer.library.SuperPlayer;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.myVideoView, "field 'myVideoView'");
        target.myVideoView = (SuperPlayer) finder.castView(view, R.id.myVideoView, "field 'myVideoView'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an InnerUnbinder subclass that also clears
     * its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PlayVideoActivity>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared" +
                    ".");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses override this hook to clear more fields; nulling the field drops the
         * activity's reference to the player view.
         */
        protected void unbind(T target) {
            target.myVideoView = null;
        }
    }
}
