package cc.norvaria.utils.train;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.presenter.train.CollectionManger;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CollectionHelper {

    private  Disposable disposable;
    private CollectionManger collectionManger;
    public CollectionHelper() {
        collectionManger = new CollectionManger();
    }

    /**
     * 更新收藏或取消收藏
     * @param templateId
     * @param operationType
     */
    public void updateCollection(String templateId, final String operationType) {
        Map<String, String> params = new HashMap<>();
        params.put("templateId", templateId);
        params.put("type", operationType);
        BleNetManger.BleNetCallBack callBack = new BleNetManger.BleNetCallBack() {
            @Override
            public void callBack(int result, Object data) {
                // disposable is set only after CourseCollection returns, so a callback that fires
                // before that assignment does nothing. A result of 0 shows no message; otherwise
                // the message depends on operationType.
                if(disposable != null){
                    // "1" in any case shows the collected text. Any other value shows the cancel
                    // text.
                    if(result == 0){
                        // no message when the request did not succeed
                    }else if(operationType.equalsIgnoreCase("1")){
                        ToastUtil.show(App.getInstance().getString(R.string.train_collection));
                    }else {
                        ToastUtil.show(App.getInstance().getString(R.string.train_collection_cancel));
                    }
                    disposable.dispose();
                }
            }
        };
        disposable =  collectionManger.CourseCollection("template?do=collect", params, callBack);
    }
}
