/*
 * Lets the user pick one of four sports, each shown as a view and mapped to a numeric code, with
 * the current code highlighted when the dialog opens. Tapping a sport reports its code to the
 * listener only when it differs from the current code, and the dialog is dismissed either way.
 * Tapping the root area just dismisses.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;

import cc.norvaria.R;

public class SelectSportsDialog extends BaseDialog implements View.OnClickListener {

    private View walkingView;
    private View runningView;
    private View cyclingView;
    private View mountaineerView;

    private View rootView;

    private HandlerDialogSelectItemListener mListener;
    // sport codes: 2 walking, 3 running, 4 cycling, 5 mountaineering
    private int mCurrentSport = 2;

    public SelectSportsDialog(Context context, HandlerDialogSelectItemListener listener, int currentSport) {
        super(context);
        setContentView(R.layout.dialog_select_sports);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_left_right_animation);
        }
        // The views must be found first, because switchItemPressed calls setSelected on them.
        initView();
        this.mListener = listener;
        this.mCurrentSport = currentSport;
        switchItemPressed(mCurrentSport);
    }

    private void initView() {
        walkingView = findViewById(R.id.sports_walking);
        walkingView.setOnClickListener(this);
        runningView = findViewById(R.id.sports_running);
        runningView.setOnClickListener(this);
        cyclingView = findViewById(R.id.sports_cycling);
        cyclingView.setOnClickListener(this);
        mountaineerView = findViewById(R.id.sports_mountaineer);
        mountaineerView.setOnClickListener(this);
        rootView = findViewById(R.id.rl_root);
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == walkingView) {
            onClickItem(2);
        } else if (v == runningView) {
            onClickItem(3);
        } else if (v == cyclingView) {
            onClickItem(4);
        } else if (v == mountaineerView) {
            onClickItem(5);
        } else if (v == rootView) {
            dismiss();
        }
    }

    private void switchItemPressed(int item) {
        // Only the matching view is marked selected; a code outside 2 to 5 leaves no view
        // selected.
        switch (item) {
            case 2:
                walkingView.setSelected(true);
                break;
            case 3:
                runningView.setSelected(true);
                break;
            case 4:
                cyclingView.setSelected(true);
                break;
            case 5:
                mountaineerView.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void onClickItem(int item) {
        // For example, with current sport 3, tapping running dismisses without a callback, while
        // tapping cycling stores 4 and calls OnDialogSelect(4). The listener is called without a
        // null check, so the constructor must receive a non-null one.
        if (item != mCurrentSport) {
            mCurrentSport = item;
            mListener.OnDialogSelect(mCurrentSport);
        }
        dismiss();
    }

    public interface HandlerDialogSelectItemListener {
        void OnDialogSelect(int item);
    }
}
