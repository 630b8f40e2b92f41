/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package cc.norvaria.mvp.view.outdoor.view;

public interface OutdoorTeamView {
}
