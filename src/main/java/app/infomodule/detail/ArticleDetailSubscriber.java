/*
 * Observer for article detail loads. It casts each emitted value to InfoModuleArticleDetail and
 * passes it, tagged with the Article type, to DetailModel.onDetailLoaded with the stored callback.
 * It does nothing when no callback was supplied.
 */
package app.infomodule.detail;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;

import app.main.navi.rx.BaseObserver;
import app.main.navi.type.infomodule.InfoModuleType2;

public class ArticleDetailSubscriber extends BaseObserver {
    public final DetailModel model;
    public final DetailModel.Callback callback;

    public ArticleDetailSubscriber(DetailModel model,
            DetailModel.Callback callback) {
        this.model = model;
        this.callback = callback;
    }


    @Override
    public void onNext(Object value) {
        // A value of any other type throws ClassCastException here, even when the callback is
        // null.
        InfoModuleArticleDetail articleDetail = (InfoModuleArticleDetail) value;
        DetailModel.Callback callback = this.callback;
        if (callback != null) {
            this.model.onDetailLoaded(callback,
                    articleDetail,
                    InfoModuleType2.Article);
        }
    }
}
