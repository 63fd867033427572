/*
 * Runs ObjectBox query subscriptions whose results reach the Android main thread after a
 * caller-supplied transformer. Each subscription made through subscribes joins one shared list, so
 * a single stop call cancels them all. getBox hands out the box for an entity class from the
 * ObjectBox store.
 */
package mtbj.app.objectbox;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.DataTransformer;
import io.objectbox.reactive.ErrorObserver;

import java.util.List;

public class LinQuery<T> {
    /**
     * Holds every subscription made by subscribes, so that stop can cancel them together.
     */
    private DataSubscriptionList subscriptions = new DataSubscriptionList();
    DataTransformer datas = new DataTransformer<List<T>, Object>() {
        @Override
        public Object transform(List<T> source) throws Exception {
            return null;
        }
    };

    ErrorObserver error = new ErrorObserver() {
        @Override
        public void onError(Throwable error) {
        }
    };
    DataObserver success = new DataObserver<T>() {
        @Override
        public void onData(T data) {
        }
    };

    public Box getBox(Class<T> tClass) {
        return ObjectBox.get().boxFor(tClass);
    }


    /**
     * 订阅查询结果，订阅加入 subscriptions 统一管理
     * 操作UI的话加这句话 .on(AndroidScheduler.mainThread())
     * 结果先经 .transform(DataTransformer) 转换，出错交给 ErrorObserver，否则交给 DataObserver
     */
    public void subscribes(Query<T> query, DataTransformer datas, ErrorObserver error, DataObserver success) {
        // The earlier calls only configure the subscription. observer(success) is the call that
        // starts it, so it must come last in the chain.
        query.subscribe(subscriptions).on(AndroidScheduler.mainThread()).transform(datas)
                .onError(error)
                .observer(success);
    }

    /**
     * Cancels each subscription this instance made through subscribes.
     */
    public void stop() {
        //拿到任务列表，统一取消
        subscriptions.cancel();
    }
}
