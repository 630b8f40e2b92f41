/*
 * Lets the user turn heart-rate zone reminders on or off and pick one zone from a list. initView
 * builds the explanatory text with a tappable colored link that opens a ReportDialog, then calls
 * initData, which wires the switch and list listeners and restores the saved on/off state and zone
 * index from BlePrefHelper. Zone bounds come from UIutils.getHeartIntervalArr(), and MyAdapter
 * draws one row for each pair of neighbouring bounds, highlighting the row whose position equals
 * selectPosition. A tap on a row or on its checkbox goes through changeSelected, which saves the
 * index and redraws the list.
 */
package cc.norvaria.mvp.view.me.activity;

import android.os.Message;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cc.norvaria.R;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.dialog.ReportDialog;
import cc.norvaria.widget.switchbutton.SwitchButton;

public class SettingHeartIntervalActivity extends MeBaseActivity {

    @BindView(R.id.btn_switch)
    SwitchButton btn_switch;
    @BindView(R.id.fl_data)
    FrameLayout fl_data;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.lv_data)
    ListView lv_data;

    private MyAdapter myAdapter;
    /**
     * Index of the chosen zone row; it starts at 0 and is replaced by the saved index in initData.
     */
    private int selectPosition = 0;
    /**
     * Row label resources, read by row position in getView.
     */
    private @StringRes
    Integer[] intervalName = {R.string.train_report_heart_1, R.string.train_report_heart_2, R.string.train_report_heart_3
            , R.string.train_report_heart_4, R.string.train_report_heart_5};
    /**
     * Zone bounds: row i spans heartInterval[i] to heartInterval[i + 1], so n values give n - 1
     * rows. While it is null the adapter reports no rows.
     */
    private int[] heartInterval;

    @Override
    protected int getContentView() {
        return R.layout.act_set_hr_interval;
    }

    @Override
    protected void initView() {
        setTitle(R.string.me_hr_interval);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        // The link text is colored with appColor and made clickable over its whole length. The
        // LinkMovementMethod set below is what lets the TextView pass taps to the ClickableSpan.
        SpannableString spanString = new SpannableString("查看说明");
        //设置文字颜色
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.appColor)),
                0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字点击
        spanString.setSpan(new
                ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ReportDialog dialog = new ReportDialog(SettingHeartIntervalActivity.this);
                        // The cancel callback is empty; the link only opens the dialog.
                        dialog.setDialogClickListener(new ReportDialog.OnUpdateDialogClickListener() {

                            @Override
                            public void onCancelBtnClick() {
                            }
                        });
                        dialog.show();
                    }
                }, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_info.setText("开启后在使用心率设备运动时，将提醒您保持所选的心率区间。心率区间范围具体含义可 ");
        // append keeps the spans of the SpannableString, so the link stays colored and clickable
        // after the plain text.
        tv_info.append(spanString);
        tv_info.setMovementMethod(LinkMovementMethod.getInstance());
        initData();
    }

    @Override
    protected void onClickView(View view) {
    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    private void initData() {
        myAdapter = new MyAdapter();
        lv_data.setAdapter(myAdapter);
        // Each toggle is saved at once and shows or hides the container that holds the zone list.
        btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BlePrefHelper.getInstance().setBleHeartIntervalStatus(isChecked);
                if (isChecked) {
                    fl_data.setVisibility(View.VISIBLE);
                } else {
                    fl_data.setVisibility(View.GONE);
                }
            }
        });
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeSelected(position);
            }
        });
        // Restores the saved switch state; when it is off, fl_data is hidden here directly instead
        // of through the listener.
        if (BlePrefHelper.getInstance().getBleHeartIntervalStatus()) {
            btn_switch.setChecked(true);
        } else {
            fl_data.setVisibility(View.GONE);
        }
        // The saved index and the bounds are loaded after the adapter is attached, so the notify
        // call below is what first fills the list.
        selectPosition = BlePrefHelper.getInstance().getBleHeartInterval();
        heartInterval = UIutils.getHeartIntervalArr();
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Both row clicks and checkbox clicks end here. The index is stored in the field and in
     * BlePrefHelper before the redraw, so every visible row works out its checked state again.
     */
    private void changeSelected(int selectPosition) {
        this.selectPosition = selectPosition;
        BlePrefHelper.getInstance().setBleHeartInterval(this.selectPosition);
        myAdapter.notifyDataSetChanged();
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Example: six bounds give five rows.
            return heartInterval != null ? heartInterval.length - 1 : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the row's upper bound, which is why it reads position + 1.
            return heartInterval != null ? heartInterval[position + 1] : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder = null;
            // A new row is inflated and its child views are cached in a ViewHolder tag. A recycled
            // row reuses that tag, so the listener, texts and colors below must be set again on
            // every call.
            if (convertView == null) {
                mHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.heart_interval_list_item, null);
                mHolder.name = (TextView) convertView.findViewById(R.id.name);
                mHolder.value = (TextView) convertView.findViewById(R.id.value);
                mHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            final int selected = position;
            // The listener is replaced on every bind so that a recycled checkbox reports its
            // current position, not the one it was built for.
            mHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSelected(selected);
                }
            });
            mHolder.name.setText(intervalName[position]);
            // Example: if heartInterval[1] is 100 and heartInterval[2] is 120, row 1 shows
            // "100—120".
            mHolder.value.setText(heartInterval[position] + "—" + heartInterval[position + 1]);
            // Only the row that matches selectPosition is drawn in r2 and checked. Every other row
            // gets r7 and is unchecked, which also clears any state left on a recycled row.
            if (selectPosition == position) {
                mHolder.name.setTextColor(getResources().getColor(R.color.bp_color_r2));
                mHolder.value.setTextColor(getResources().getColor(R.color.bp_color_r2));
                mHolder.checkBox.setChecked(true);
            } else {
                mHolder.name.setTextColor(getResources().getColor(R.color.bp_color_r7));
                mHolder.value.setTextColor(getResources().getColor(R.color.bp_color_r7));
                mHolder.checkBox.setChecked(false);
            }
            return convertView;
        }
    }

    class ViewHolder {
        public TextView name;
        public TextView value;
        public CheckBox checkBox;
    }
}
