package cc.norvaria.mvp.view.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.norvaria.R;
import cc.norvaria.mvp.view.equipment.activity.EquipmentBondActivity;

/**
 * Pairing guide shown while no core is bound: how to wear the core, and the button that opens the
 * search (its result returns to EquipmentActivity).
 */
public class EquipmentGuideFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_equipment_guide, container, false);
        view.findViewById(R.id.btn_guide_bond).setOnClickListener(v -> {
            if (getActivity() != null) {
                EquipmentBondActivity.startEquipmentBondActivity(getActivity());
            }
        });
        return view;
    }
}
