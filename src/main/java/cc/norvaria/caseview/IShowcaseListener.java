package cc.norvaria.caseview;

/**
 * Callbacks when a showcase overlay is shown and when it is closed.
 */
public interface IShowcaseListener {

    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
