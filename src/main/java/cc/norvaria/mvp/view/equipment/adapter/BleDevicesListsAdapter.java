/*
 * Backs a ListView of scanned Bluetooth devices with two-line rows. setData replaces the adapter's
 * own copy of the list and refreshes the view. getView then fills the platform's two-line row
 * layout from that copy, reusing a recycled row when the list supplies one.
 */
package cc.norvaria.mvp.view.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.sdk.ble.utils.MyBleDevice;
import cc.norvaria.utils.equipment.EquipmentUtils;

import java.util.ArrayList;

/**
 * Rows of the scanned cores: name, then the typed SN and the signal strength.
 */
public class BleDevicesListsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned by the adapter. setData copies the elements in, so later changes to the caller's list
     * don't appear until setData runs again.
     */
    private final ArrayList<MyBleDevice> devices = new ArrayList<>();

    public BleDevicesListsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row, and an empty list clears the view. The argument must not be null, since
     * addAll dereferences it.
     */
    public void setData(ArrayList<MyBleDevice> list) {
        devices.clear();
        devices.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public MyBleDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever setData reorders the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing false for attach leaves it to the ListView to add the inflated row itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        // The second line formats R.string.equipment_scan_row with the SN-based name from
        // EquipmentUtils and the RSSI value.
        MyBleDevice device = devices.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(device.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(context.getString(R.string.equipment_scan_row,
                EquipmentUtils.generateNameBySn(context, device.getSn()), device.getRssi()));
        return view;
    }
}
