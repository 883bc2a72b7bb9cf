package app.ui.lazy;

import com.hjq.permissions.OnPermissionCallback;
import com.weldeza.stepcount.home.HomeFragment;

import java.util.List;

import u935u94du94du94du913u917u917.u917u935u93eu902u93eu92au94d.u935u941u93eu91bu92au917u935u91au941.u917u917u941u913u935u91au941u91b;

public final class LazyFragment implements OnPermissionCallback {

    private final u917u917u941u913u935u91au941u91b callback;

    public LazyFragment(u917u917u941u913u935u91au941u91b callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted(List<String> list, boolean result) {
        HomeFragment.onScanResult(callback, list, result);
    }
}
