/*
 * Empty class in the same package as the personal report screen.
 */
package cc.norvaria.mvp.view.train.activity;

public class ReportTeamLookActivity{
}
