/*
 * Observer for album detail loads. Each emitted value is handed, tagged with the Album type, to
 * DetailModel.onDetailLoaded together with the callback given at construction. Nothing is
 * delivered when that callback is null.
 */
package app.infomodule.detail;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;

import app.main.navi.rx.BaseObserver;
import app.main.navi.type.infomodule.InfoModuleType2;

public class AlbumDetailSubscriber extends BaseObserver {
    public final DetailModel model;
    public final DetailModel.Callback callback;

    public AlbumDetailSubscriber(DetailModel model,
            DetailModel.Callback callback) {
        this.model = model;
        this.callback = callback;
    }


    @Override
    public void onNext(Object value) {
        // Any value that is not an InfoModuleAlbumDetail throws ClassCastException here, before
        // the callback check.
        InfoModuleAlbumDetail albumDetail = (InfoModuleAlbumDetail) value;
        DetailModel.Callback callback = this.callback;
        if (callback != null) {
            this.model.onDetailLoaded(callback, albumDetail,
                    InfoModuleType2.Album);
        }
    }
}
