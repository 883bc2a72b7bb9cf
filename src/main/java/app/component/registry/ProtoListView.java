package app.component.registry;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

public final class ProtoListView extends AbstractProtoList {

    public final zzp modelInfo;
    public ProtoListView(zzp zzp, int n) {
        super(zzp.size(), n);
        this.modelInfo = zzp;
    }

    @Override
    public final Object get(int n) {
        return this.modelInfo.get(n);
    }
}
