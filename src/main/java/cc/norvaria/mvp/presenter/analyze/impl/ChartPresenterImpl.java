/*
 * Drives the analysis chart screen: it handles a full load through getChartData and step-by-step
 * paging by week, month or year. Each request goes to ChartInteractorImpl along with the stored
 * AnalyzeApiService. Three cursor fields hold the date each paging view shows, and three temp
 * fields hold the last date that loaded. A paging call moves its cursor first, sends the cursor
 * date, and wraps its callback in withDate. On success the wrapper records the date and the
 * callback commits it to its temp field; on failure the callback moves the cursor back. Every
 * subscription is added to mDisposable from BasePresenter.
 */
package cc.norvaria.mvp.presenter.analyze.impl;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.mvp.module.analyze.interactor.impl.ChartInteractorImpl;
import cc.norvaria.mvp.presenter.analyze.ChartPresenter;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.analyze.utils.AnalyzeDateUtil;
import cc.norvaria.mvp.view.analyze.view.ChartView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.AnalyzeApiService;
import cc.norvaria.utils.DateUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChartPresenterImpl extends BasePresenter<ChartView, ChartData> implements ChartPresenter {
    private ChartInteractorImpl interactor;
    /**
     * Stays null until createApiService runs, so that call must come before any request; every
     * request passes this field to the interactor.
     */
    private AnalyzeApiService mApiService;

    @Inject
    public ChartPresenterImpl(ChartInteractorImpl chartInteractor) {
        this.interactor = chartInteractor;
    }

    @Override
    public void createApiService(AnalyzeApiService apiService) {
        // Only the first service is kept; later calls, even with a different service, are ignored.
        if (mApiService == null) {
            mApiService = apiService;
        }
    }


    @Override
    public void onSuccess(ChartData data) {
        // BasePresenter runs its own success handling before the chart is shown.
        super.onSuccess(data);
        // If the view detached while the request was running, the data is dropped.
        if (isViewAttached()) {
            getView().showChartData(data);
        }
    }

    @Override
    public void onError(String errorMsg) {
        // A failed full load restores all three cursors to the committed dates. Because
        // getChartData has just set both sets to the same values, the cursors end up at the
        // current week, month and year.
        curret_weekPre = temp_week;
        curret_monthPre = temp_month;
        curret_yearPre = temp_year;

        super.onError(errorMsg);

    }


    @Override
    public void getChartData(Map<String, String> params) {
        // Resets cursors and committed dates before the request, so paging after a full load
        // starts from the current period, whatever was paged earlier.
        reSetTime();
        // Passes this presenter as the callback, so the reply arrives in onSuccess or onError
        // above, not in the paging callbacks.
        Disposable disposable = interactor.getChartData(params, mApiService, this);
        mDisposable.add(disposable);
    }

    private void reSetTime() {
        // Week paging is anchored on the Sunday from AnalyzeDateUtil, month paging on the first
        // day of the current month, and year paging on the first day of the current year; each
        // step moves a whole period from these anchors.
        curret_weekPre = AnalyzeDateUtil.getSunday();
        curret_monthPre = DateUtils.getCurrMonthFirst();
        curret_yearPre = DateUtils.getCurrYearFirst();
        // Right after a reset the temp copies equal the cursors, so an error before any paging
        // rolls back to the current period.
        temp_week = curret_weekPre;
        temp_month = curret_monthPre;
        temp_year = curret_yearPre;
    }

    // Date sent with the paging request whose reply is being handled
    private String loadedDate;

    /**
     * Wraps a paging callback so that loadedDate holds the date this request was sent with before
     * the callback's onSuccess runs; the other three events pass straight through. The date is
     * captured when the request is made, so it still matches this reply even if the cursor moves
     * again before the reply arrives.
     */
    private RequestCallBack<ChartData> withDate(final RequestCallBack<ChartData> callback, final String date) {
        return new RequestCallBack<ChartData>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(ChartData data) {
                // All three wrappers share this one field; it is written here and read inside the
                // same onSuccess call.
                loadedDate = date;
                callback.onSuccess(data);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        };
    }

    /**
     * Public cursors: the paging methods move them before sending, and the error callbacks move
     * them back.
     */
    public String curret_weekPre = AnalyzeDateUtil.getSunday();
    public String curret_monthPre = DateUtils.getCurrMonthFirst();
    public String curret_yearPre = DateUtils.getCurrYearFirst();

    // Last successfully loaded dates, restored when a request fails
    private String temp_week = curret_weekPre;
    /**
     * Like temp_week, these initializers read the cursor fields above; field initializers run in
     * textual order, so placing them before the cursors would copy null.
     */
    private String temp_month = curret_monthPre;
    private String temp_year = curret_yearPre;

    @Override
    public void getPreWeekData(boolean is_next, int current_time, int current_type) {
        Map<String, String> params = new HashMap<>();
        // analyType 1 marks week paging; the month method sends 2 and the year method 3.
        params.put("analyType", "1");
        // A forward step adds 7 days and a backward step subtracts 7: starting from Sunday S, two
        // backward calls send S minus 7 and then S minus 14.
        if (is_next) {
            curret_weekPre = DateUtils.getNextDay(curret_weekPre, 7);
        } else {
            curret_weekPre = DateUtils.getNextDay(curret_weekPre, -7);
        }
        params.put("dateTime", curret_weekPre);
        // dataType is current_type as a string for 1 through 7; any other value leaves dataType
        // out of the request.
        switch (current_type) {
            case 1:
                params.put("dataType", "1");
                break;
            case 2:
                params.put("dataType", "2");
                break;
			case 3:
                params.put("dataType", "3");
                break;
            case 4:
                params.put("dataType", "4");
                break;
            case 5:
                params.put("dataType", "5");
                break;
            case 6:
                params.put("dataType", "6");
                break;
            case 7:
                params.put("dataType", "7");
                break;
            default:
                break;
        }
        // The wrapper captures the cursor after it has moved, and that date becomes temp_week only
        // if the reply succeeds.
        Disposable disposable = interactor.getPreviousData(params, mApiService, withDate(previouWeekCallback, curret_weekPre));
        mDisposable.add(disposable);
    }

    @Override
    public void getPreMonthData(boolean is_next, int current_time, int current_type) {
        Map<String, String> params = new HashMap<>();
        params.put("analyType", "2");
        // Month steps go one month each way through DateUtils.getNextMonth, starting from the
        // first of the month.
        if (is_next) {
            curret_monthPre = DateUtils.getNextMonth(curret_monthPre, 1);
        } else {
            curret_monthPre = DateUtils.getNextMonth(curret_monthPre, -1);
        }
        params.put("dateTime", curret_monthPre);
        // Same dataType mapping as the week method: 1 through 7 are sent, and other values are
        // omitted.
        switch (current_type) {
            case 1:
                params.put("dataType", "1");
                break;
            case 2:
                params.put("dataType", "2");
                break;
			case 3:
                params.put("dataType", "3");
                break;
            case 4:
                params.put("dataType", "4");
                break;
            case 5:
                params.put("dataType", "5");
                break;
            case 6:
                params.put("dataType", "6");
                break;
            case 7:
                params.put("dataType", "7");
                break;
            default:
                break;
        }
        // The captured month date becomes temp_month only on success.
        Disposable disposable = interactor.getPreviousData(params, mApiService, withDate(previouMonthCallback, curret_monthPre));
        mDisposable.add(disposable);
    }

    @Override
    public void getPreYearData(boolean is_next, int current_time, int current_type) {
        Map<String, String> params = new HashMap<>();
        params.put("analyType", "3");
        // Year steps go one year each way from the first day of the year.
        if (is_next) {
            curret_yearPre = DateUtils.getNextYear(curret_yearPre, 1);
        } else {
            curret_yearPre = DateUtils.getNextYear(curret_yearPre, -1);
        }
        params.put("dateTime", curret_yearPre);
        switch (current_type) {
            case 1:
                params.put("dataType", "1");
                break;
            case 2:
                params.put("dataType", "2");
                break;
			case 3:
                params.put("dataType", "3");
                break;
            case 4:
                params.put("dataType", "4");
                break;
            case 5:
                params.put("dataType", "5");
                break;
            case 6:
                params.put("dataType", "6");
                break;
            case 7:
                params.put("dataType", "7");
                break;
            default:
                break;
        }
        // The captured year date becomes temp_year only on success.
        Disposable disposable = interactor.getPreviousData(params, mApiService, withDate(previouYearCallback, curret_yearPre));
        mDisposable.add(disposable);
    }

    /**
     * Handles week paging replies after withDate has stored the request date in loadedDate.
     */
    private final RequestCallBack<ChartData> previouWeekCallback = new RequestCallBack<ChartData>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(ChartData data) {
            // The requested date is committed before the data is checked, so a null reply still
            // counts as the current week and the next step moves on from it.
            temp_week = loadedDate;
            if (isViewAttached()) {
                if (data != null) {
                    getView().showPreviousWeek(data);
                } else {
                    // A null reply reaches the view as the analyze_data_error string resource,
                    // through the same preWeekError path as a failure.
                    getView().preWeekError(App.getAppContext().getResources().getString(R.string.analyze_data_error));
                }

            }
        }

        @Override
        public void onError(String errorMsg) {
            // Rolls the cursor back to the last committed week: if S minus 7 loaded and the step
            // to S minus 14 fails, the cursor returns to S minus 7, and the next backward call
            // asks for S minus 14 again.
            curret_weekPre = temp_week;
            if (isViewAttached()) {
                getView().preWeekError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {
        }
    };

    private final RequestCallBack<ChartData> previouMonthCallback = new RequestCallBack<ChartData>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(ChartData data) {
            // As for weeks, the month is committed before the null check.
            temp_month = loadedDate;
            if (isViewAttached()) {
                if (data != null) {
                    getView().showPreviousMonth(data);
                } else {
                    getView().preMonthError(App.getAppContext().getResources().getString(R.string.analyze_data_error));
                }

            }
        }

        @Override
        public void onError(String errorMsg) {
            // Returns the month cursor to the last month that loaded, so a retry repeats the same
            // step.
            curret_monthPre = temp_month;
            if (isViewAttached()) {
                getView().preMonthError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {
        }
    };

    private final RequestCallBack<ChartData> previouYearCallback = new RequestCallBack<ChartData>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(ChartData data) {
            // As for weeks, the year is committed before the null check.
            temp_year = loadedDate;
            if (isViewAttached()) {
                if (data != null) {
                    getView().showPreviousYear(data);
                } else {
                    getView().preYearError(App.getAppContext().getResources().getString(R.string.analyze_data_error));
                }

            }
        }

        @Override
        public void onError(String errorMsg) {
            // Returns the year cursor to the last year that loaded, so a retry repeats the same
            // step.
            curret_yearPre = temp_year;
            if (isViewAttached()) {
                getView().preYearError(errorMsg);
            }
        }

        @Override
        public void onCompleted() {
        }
    };

}
