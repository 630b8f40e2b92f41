// Stand-in for EasyPermissions 1.x's PermissionRequest (see EasyPermissions.java): what to ask for,
// for which activity or support fragment, and the text explaining why.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class PermissionRequest {

    final Activity activity;
    final Fragment fragment;
    private final int requestCode;
    private final String[] perms;
    final int rationale;
    /**
     * The theme is stored but never read in this stub, whereas the library styles its rationale
     * dialog with it.
     */
    final int theme;

    private PermissionRequest(Activity activity, Fragment fragment, int requestCode, String[] perms,
                              int rationale, int theme) {
        this.activity = activity;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.perms = perms.clone();
        this.rationale = rationale;
        this.theme = theme;
    }

    Activity activity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String[] getPerms() {
        return perms.clone();
    }

    public static final class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private final int requestCode;
        private final String[] perms;
        private int rationale;
        private int theme;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.fragment = null;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder(Fragment fragment, int requestCode, String... perms) {
            this.activity = null;
            this.fragment = fragment;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(int resId) {
            this.rationale = resId;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(activity, fragment, requestCode, perms, rationale, theme);
        }
    }
}
