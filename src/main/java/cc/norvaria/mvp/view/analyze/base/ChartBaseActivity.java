/*
 * Base screen for chart views that builds a chart dependency component, runs the subclass's
 * injection and presenter creation, and hands the presenter its API service, all before the base
 * activity's own onCreate runs. Subclasses supply the layout, the presenter and the injection
 * through the abstract hooks, while the view, click and message hooks are left empty.
 */
package cc.norvaria.mvp.view.analyze.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import cc.norvaria.App;
import cc.norvaria.di.component.ChartComponent;
import cc.norvaria.di.component.DaggerAnalyzeComponent;
import cc.norvaria.di.module.api.AnalyzeApiModule;
import cc.norvaria.di.module.api.ChartApiModule;
import cc.norvaria.mvp.presenter.analyze.base.AnalyzePrenterLife;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.net.service.AnalyzeApiService;

public abstract class ChartBaseActivity extends BaseActivity<AnalyzePrenterLife<AnalyzeApiService>> {

    /**
     * Chart subcomponent built in initComponent; subclasses inject from it in initInject.
     */
    protected ChartComponent mChartComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs ahead of super.onCreate so the component, injected fields and presenter already
        // exist when the base class's onCreate runs.
        initComponent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onClickView(View view) {

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch extras rather
        // than the first ones.
        setIntent(intent);
    }

    @Override
    protected void onHandle(Message msg) {

    }

    private void initComponent() {
        // Builds the analyze component on top of the app-wide API component, then extends it with
        // the chart module to get the chart subcomponent.
        mChartComponent = DaggerAnalyzeComponent.builder()
                .baseApiComponent(App.getBaseApiComponent())
                .analyzeApiModule(new AnalyzeApiModule())
                .build()
                .plus(new ChartApiModule());
        initInject();
        // Must follow initInject, because the presenter may be created from injected objects; when
        // no presenter results, the API service hand-off is skipped.
        createPresenter();
        if (null != mPresenter) {
            mPresenter.createApiService(mChartComponent.getApiService());
        }
    }

    @LayoutRes
    protected abstract int getContentView();

    protected abstract void createPresenter();

    protected abstract void initInject();
}
