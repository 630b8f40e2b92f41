// Stand-in for EasyPermissions 1.x (pub.devrel:easypermissions; only an AndroidX 3.x is served, which
// does not take support-library fragments). Checks and asks through the platform's permission calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    /** Told which of the asked permissions were granted and which denied. */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions, first explaining why when the platform says a reason should be shown. */
    public static void requestPermissions(final PermissionRequest request) {
        // Unlike the library, which reports permissions that are already granted straight to the
        // callbacks without asking, this stub always goes on to explain or ask.
        final Activity activity = request.activity();
        boolean explain = false;
        for (String perm : request.getPerms()) {
            explain |= request.fragment != null ? request.fragment.shouldShowRequestPermissionRationale(perm)
                    : ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        // The library falls back to a default rationale text when none is set; here a rationale of
        // 0 skips the dialog and asks at once.
        if (!explain || request.rationale == 0) {
            ask(request);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(request.rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ask(request);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Object host = request.fragment != null ? request.fragment : activity;
                        if (host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) host).onPermissionsDenied(request.getRequestCode(),
                                    new ArrayList<>(Arrays.asList(request.getPerms())));
                        }
                    }
                })
                .show();
    }

    private static void ask(PermissionRequest request) {
        if (request.fragment != null) {
            request.fragment.requestPermissions(request.getPerms(), request.getRequestCode());
        } else {
            ActivityCompat.requestPermissions(request.activity(), request.getPerms(), request.getRequestCode());
        }
    }

    /** Sorts the platform's answer into granted and denied and tells each receiver that is a callback. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // When nothing was denied, the library also runs the receiver's AfterPermissionGranted
        // methods for this request code; this stub only calls the two callbacks.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
