/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package cc.norvaria.mvp.module.easemob.NetConfig;

public interface NetHXConfig {

}
