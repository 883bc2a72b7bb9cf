package app.widget;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.weldeza.stepcount.mine.mine.MineVipViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import core.base.lifecycle.viewmodel.DaoHolder;

/** The VIP order list: a page without orders says that there are no more. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderListActivityTest {

    @Test
    public void anEmptyPageSaysThereAreNoMoreOrders() {
        VipOrderListActivity orders = Robolectric.buildActivity(VipOrderListActivity.class).setup().get();
        MineVipViewModel model = new ViewModelProvider(orders, DaoHolder.factory(orders)).get(MineVipViewModel.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();

        model.getOrderLiveData().setValue(List.of());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
