// Stand-in for the push SDK's (JPush) alias/tag result callback. No push service is reachable here.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
