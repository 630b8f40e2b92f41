/*
 * Declares an empty presenter contract that the muscle assessment presenter implements.
 */
package cc.norvaria.mvp.presenter.asseaa;

public interface AssessMusclePresenter {



}
