/*
 * Shows a user's training dynamics in a RecyclerView, one row per Dyn in the supplied list. Each
 * row shows the entry's date, a prefixed and truncated name, and the same head image for every
 * row. The list is held by reference rather than copied, so changes to it appear after the owner
 * notifies the adapter.
 */
package cc.norvaria.mvp.module.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.me.entity.Dyn;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicsAdapter extends RecyclerView.Adapter<DynamicsAdapter.ViewHolder> {

    private List<Dyn> mList;
    private RecyclerView mRecyclerView;
    private boolean mIsFirstTimeTouchBottom = true;
    private boolean isLoading;
    private String mHeadUrl;

    /**
     * headUrl is loaded into every row's avatar. list must not be null, since getItemCount reads
     * its size directly.
     */
    public DynamicsAdapter(List<Dyn> list, String headUrl,RecyclerView recyclerView) {
        mList = list;
        mHeadUrl = headUrl;
        mRecyclerView = recyclerView;
    }

    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dynamic_view, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        Dyn dyn = mList.get(position);
        // Caps the shown name at 20 characters plus an ellipsis. A 25-character prefixed name
        // keeps its first 20 characters and becomes 23 long; one of 20 or fewer is shown
        // unchanged.
        int limit = 20;
        String nameDec = App.getAppContext().getString(R.string.me_finished_) + dyn.dnyName;
        String s = nameDec.length() > limit ? nameDec
                .substring(0, limit) + "..."
                : nameDec;
        viewHolder.tvDate.setText(dyn.dnyDate);
        viewHolder.tvName.setText(s);
        // dontAnimate skips the fade, so a recycled row swaps images without a transition; the
        // placeholder shows until the head image loads.
        Glide.with(App.getAppContext())
                .load(mHeadUrl)
                .dontAnimate()
                .placeholder(R.drawable.ic_default_small_user_head)
                .into(viewHolder.civHead);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.civ_head)
        CircleImageView civHead;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
