/*
 * Hosts a coach list fragment in search mode and drives its searches from the search box. initView
 * attaches the fragment in frame_layout, or reuses the one already there. It then wires the box so
 * both the keyboard search action and every non-blank text change call startSearchByKeyWords with
 * the trimmed text. It also focuses the box and sets up a shared-element transition on Lollipop
 * and later. The cancel view and the back key leave the same way: through onBackPressed on
 * Lollipop and later, otherwise through the base onKeyBack.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Build;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.norvaria.R;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.me.adapter.CoachListAdapter;
import cc.norvaria.mvp.view.me.fragment.CoachListFragment;
import cc.norvaria.widget.DeleteEditText;

public class MyCoachSerchActivity extends BaseActivity {

    @BindView(R.id.edit_each)
    DeleteEditText editEach;   //搜索框

    @Override
    protected int getContentView() {
        return R.layout.activity_coach_search;
    }

    @Override
    protected void initView() {
        setTitle("");
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is final so both listeners below call the same instance that is hosted in
        // frame_layout here.
        CoachListFragment existing = (CoachListFragment) fragmentManager.findFragmentById(R.id.frame_layout);
        // Reusing the fragment found in frame_layout avoids adding a second copy when the activity
        // is recreated. A new fragment is built with the search list type and an empty keyword.
        final CoachListFragment fragment = existing != null ? existing : CoachListFragment.newInstance(CoachListAdapter.CoachListType_Search, "");
        if (existing == null) {
            transaction.add(R.id.frame_layout, fragment);
        }
        // The transaction is committed even when it holds no operation, as happens when the
        // fragment was reused.
        transaction.commit();
        editEach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a search. The trimmed text is sent even when
                // empty, unlike in the text watcher below. Returning false leaves the action to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = editEach.getText().toString().trim();
                    fragment.startSearchByKeyWords(str);
                }
                return false;
            }
        });
        editEach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // Blank text, for example "   " trimmed to "" after clearing the box, starts no
                // search, so the list keeps its last results.
                if (!TextUtils.isEmpty(str)) {
                    fragment.startSearchByKeyWords(str);
                }
            }
        });
        editEach.setFocusable(true);
        editEach.setFocusableInTouchMode(true);
        editEach.requestFocus();
        initTransition();
    }

    /**
     * 共享动画
     */
    private void initTransition() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The enter transition is postponed only long enough to give the search box the
                // transition name "IMAGE", so the box can pair with a shared view of the same
                // name.
                postponeEnterTransition();
                ViewCompat.setTransitionName(editEach, "IMAGE");
                startPostponedEnterTransition();
            }
        } catch (Exception e) {
            // Any failure here is only printed; the screen still opens, just without the
            // transition.
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.text_qx})
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.text_qx:
                // Same exit path as onKeyBack, so tapping cancel behaves like pressing back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    super.onBackPressed();
                } else {
                    super.onKeyBack();
                }
                break;
        }
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onKeyBack() {
        // On Lollipop and later, Activity.onBackPressed finishes after the transition, so the
        // shared element animates back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            super.onKeyBack();
        }
    }
}
