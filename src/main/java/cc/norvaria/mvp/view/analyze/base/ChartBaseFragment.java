/*
 * Base chart fragment that inflates the subclass layout and, once the view exists, builds the
 * chart dependency component, injects, creates the presenter and gives it the API service. This
 * setup runs before the base fragment's onViewCreated, and the subclass's initView(view) runs
 * last, so view setup can rely on the presenter and injected fields.
 */
package cc.norvaria.mvp.view.analyze.base;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.norvaria.App;
import cc.norvaria.di.component.ChartComponent;
import cc.norvaria.di.component.DaggerAnalyzeComponent;
import cc.norvaria.di.module.api.AnalyzeApiModule;
import cc.norvaria.di.module.api.ChartApiModule;
import cc.norvaria.mvp.presenter.analyze.base.AnalyzePrenterLife;
import cc.norvaria.mvp.view.base.BaseFragment;
import cc.norvaria.net.service.AnalyzeApiService;

public abstract class ChartBaseFragment extends BaseFragment<AnalyzePrenterLife<AnalyzeApiService>> {

    private static final String TAG = "[ChartBaseFragment]";

    /**
     * Chart subcomponent created in onViewCreated; it is null until then, so subclasses must not
     * use it in onCreateView.
     */
    protected ChartComponent mChartComponent;

    public ChartBaseFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getContentView(), container, false);
    }

    protected abstract void initView(View view);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Setup happens here rather than in onCreate, so it is repeated each time the fragment's
        // view is recreated, building a new component and presenter each time.
        initComponent();
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    protected void setPresenter() {

    }

    private void initComponent() {
        mChartComponent = DaggerAnalyzeComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .analyzeApiModule(new AnalyzeApiModule())
                .build()
                .plus(new ChartApiModule());
        initInject();
        // Presenter creation follows injection; when createPresenter leaves mPresenter null, no
        // API service is attached.
        createPresenter();
        if (null != mPresenter) {
            mPresenter.createApiService(mChartComponent.getApiService());
        }
    }

    @Override
    protected void onHandle(Message msg) {

    }

    @LayoutRes
    protected abstract int getContentView();

    protected abstract void createPresenter();

    protected abstract void initInject();

}
