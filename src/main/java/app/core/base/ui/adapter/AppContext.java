package app.core.base.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.camera.result.config.CameraRequest;

/** Adapter of MenuGridView: one cell per camera request, showing its title. */
public final class AppContext extends BaseQuickAdapter<CameraRequest, BaseViewHolder> {

    public AppContext() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, CameraRequest item) {
        holder.setText(android.R.id.text1, item.config.getTitle());
    }
}
