/*
 * Registers a FileProvider subclass with no added behaviour of its own.
 */
package cc.norvaria.utils.Bugly;

import android.support.v4.content.FileProvider;

public class BuglyTotemFileProvider extends FileProvider {
}
