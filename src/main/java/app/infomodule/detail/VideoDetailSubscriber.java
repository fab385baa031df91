/*
 * Observer for video detail loads. It casts each emitted value to InfoModuleVideoDetail and passes
 * it, tagged with the Video type, to DetailModel.onDetailLoaded. It does so only when a callback
 * was provided at construction.
 */
package app.infomodule.detail;

import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;

import app.main.navi.rx.BaseObserver;
import app.main.navi.type.infomodule.InfoModuleType2;

public class VideoDetailSubscriber extends BaseObserver {
    public final DetailModel model;
    public final DetailModel.Callback callback;

    public VideoDetailSubscriber(DetailModel model,
            DetailModel.Callback callback) {
        this.model = model;
        this.callback = callback;
    }


    @Override
    public void onNext(Object value) {
        // Any other value type throws ClassCastException here, before the callback is checked.
        InfoModuleVideoDetail videoDetail = (InfoModuleVideoDetail) value;
        DetailModel.Callback callback = this.callback;
        if (callback != null) {
            this.model.onDetailLoaded(callback, videoDetail,
                    InfoModuleType2.Video);
        }
    }
}
