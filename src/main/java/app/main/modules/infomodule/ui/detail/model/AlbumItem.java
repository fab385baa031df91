/*
 * Wraps album detail data as a detail row, and AlbumViewHolder reads detail from it.
 */
package app.main.modules.infomodule.ui.detail.model;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;

/**
 * The pictures of an album with its title and date.
 */
public class AlbumItem implements DetailItem {
    public final InfoModuleAlbumDetailData detail;

    public AlbumItem(InfoModuleAlbumDetailData detail) {
        this.detail = detail;
    }

    @Override
    public int getViewType() {
        // View type 3 picks the album row layout.
        return 3;
    }
}
