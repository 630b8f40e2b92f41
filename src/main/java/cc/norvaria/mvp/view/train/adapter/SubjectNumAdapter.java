/*
 * Renders each RecordsListBean as one line: "第 N 组" followed by the unit summary that TrainUtil
 * builds from its field units. Every digit and every dot is underlined through HTML. convert fills
 * the row's tv_content for each item.
 */
package cc.norvaria.mvp.view.train.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.RecordsListBean;
import cc.norvaria.utils.TrainUtil;
import cc.norvaria.utils.adapter.BaseRecyclerAdapter;
import cc.norvaria.utils.adapter.BaseRecyclerHolder;

import java.util.ArrayList;

public class SubjectNumAdapter extends BaseRecyclerAdapter<RecordsListBean> {

    public SubjectNumAdapter(Context context, int itemLayoutId, ArrayList<RecordsListBean> listData) {
        super(context, itemLayoutId, listData);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, RecordsListBean item, int position) {
        TextView tv_content = holder.getView(R.id.tv_content);
        // N is the 1-based position, not the group id. The &nbsp entities keep the spacing when
        // the HTML is parsed.
        String str = "第&nbsp" + (position + 1) + " 组&nbsp&nbsp" + TrainUtil.getStuffUnitSubjectNum(item.getFieldUnit());
        // Digits are wrapped first and dots afterwards, so "2.5" becomes
        // "<u>2</u><u>.</u><u>5</u>".
        String html = str.replaceAll("(\\d)", "<u>$1</u>").replace(".", "<u>.</u>");
        tv_content.setText(Html.fromHtml(html));
    }
}
