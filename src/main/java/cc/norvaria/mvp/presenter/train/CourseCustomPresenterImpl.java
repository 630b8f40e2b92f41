/*
 * Sends course customization create and edit requests through CourseCustomInteractorImpl with this
 * presenter as the callback. Results arrive in onSuccess, which uses data.isCustom to choose
 * between the create view and the edit view. compressIMG runs ImageUtil.compressIMG on the IO
 * scheduler and reports a path to the view on the main thread, falling back to the original path
 * on error. Every Disposable is added to the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import android.text.TextUtils;

import cc.norvaria.mvp.module.train.entity.CourseCustomSuccess;
import cc.norvaria.mvp.module.train.interactor.CourseCustomInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.CourseCustomView;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ImageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

public class CourseCustomPresenterImpl extends BasePresenter<CourseCustomView, CourseCustomSuccess> implements CourseCustomPresenter {

    /**
     * Supplied by the injected constructor.
     */
    private CourseCustomInteractorImpl interactor;

    @Inject
    public CourseCustomPresenterImpl(CourseCustomInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void toCourseCustomData(Map<String, String> accountInfo, String picPath, TrainService trainService) {
        // Create and edit share this presenter as callback, so onSuccess cannot tell which request
        // finished except through the returned data.
        Disposable disposable = interactor.toCourseCustomData(accountInfo, picPath, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toCourseCustomEditData(Map<String, String> accountInfo, String picPath, TrainService trainService) {
        Disposable disposable = interactor.toCourseCustomEditData(accountInfo, picPath, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void compressIMG(String imgUri) {
        // A null or empty path does nothing, and the view then receives no compressImgSuccess
        // call.
        if (!TextUtils.isEmpty(imgUri)) {
            // Observable.just builds the File on the calling thread; only the map step runs on the
            // IO scheduler.
            Disposable disposable = Observable.just(new File(imgUri))
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(File file) throws Exception {
                            // Runs on an IO thread because of the subscribeOn below; an exception
                            // thrown here goes to onError.
                            return ImageUtil.compressIMG(file);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<File>() {
                        @Override
                        public void onNext(File value) {
                            // The attachment check skips delivery if the view has detached while
                            // compression was running.
                            if (isViewAttached()) {
                                getView().compressImgSuccess(value.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, the original path is passed on so the view is not left waiting.
                            if (isViewAttached()) {
                                getView().compressImgSuccess(imgUri);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Adding the Disposable to mDisposable lets an unfinished compression be disposed with
            // the presenter's other work.
            mDisposable.add(disposable);
        }

    }

    @Override
    public void onSuccess(CourseCustomSuccess data) {
        // The base behaviour runs before the view dispatch.
        super.onSuccess(data);
        if (isViewAttached()) {
            // A null result produces no view call.
            if (data != null) {
                // For example, data.isCustom == true calls toCourseCustomView, while false calls
                // toEditCourseCustomView.
                if (data.isCustom) {
                    getView().toCourseCustomView(data);
                } else {
                    getView().toEditCourseCustomView(data);
                }
            }
        }
    }
}
