/*
 * Smaller Dagger component with the same scope, dependency and module as TrainComponent, covering
 * five course and find screens. Its generated builder requires a BaseApiComponent.
 */
package cc.norvaria.di.component.base;

import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.di.scope.ForTrain;
import cc.norvaria.mvp.view.home.FindFragment;
import cc.norvaria.mvp.view.train.activity.CourseActivity;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.TrainDetailsActivity;
import cc.norvaria.mvp.view.train.fragment.SportsPowerCourseFragment;

import dagger.Component;

import retrofit2.Retrofit;

@ForTrain
@Component(dependencies = BaseApiComponent.class , modules = TrainApiModule.class)
public interface TrainComponent2 {

    Retrofit getRetrofit();

    void inject(FindFragment fragment);
    void inject(CourseActivity activity);
    void inject(SportsPowerCourseFragment fragment);
    void inject(CourseDetailsActivity activity);
    void inject(TrainDetailsActivity activity);
}
