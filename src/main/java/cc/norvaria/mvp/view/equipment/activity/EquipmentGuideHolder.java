/*
 * Supplies banner pages: createView inflates item_bond_guide and binds its image and title views
 * with ButterKnife. UpdateUI then fills those views from an EquipmentGuideBean's imgRes and title.
 */
package cc.norvaria.mvp.view.equipment.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.norvaria.R;
import cc.norvaria.mvp.module.equipment.entity.EquipmentGuideBean;
import cc.norvaria.widget.convenientbanner.CBPageAdapter;

public class EquipmentGuideHolder implements CBPageAdapter.Holder<EquipmentGuideBean>{
    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.text_title)
    TextView textTitle;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bond_guide, null, false);
        // Binding here is what assigns imageBg and textTitle, so UpdateUI is only valid after
        // createView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, EquipmentGuideBean data) {
        // Takes data.imgRes as a drawable resource id and shows data.title as-is.
        imageBg.setImageResource(data.imgRes);
        textTitle.setText(data.title);
    }
}
