package com.weldeza.stepcount.mine.channel;

import static app.widget.PhotoFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import account.login.internal.LoginClient;
import app.R;
import app.db.entity.AccountRecord;
import com.weldeza.bridge.mine.bean.AccountInfo;
import core.base.ui.main.account.AccountManager;
import kotlin.Unit;
import app.data.room.dao.AccountManager2;
import app.ui.popup2.CategoryAdapter;
import com.weldeza.stepcount.mine.room.MyRoomDataBase;
import app.auth.login.step.SmsLoginStep;
import org.n.account.core.exception.NotAllowLoginException;
import app.ads.di.AbstractConverter;
import app.ads.di.ServiceRegistry;
import app.widget.CameraActivity;
import app.widget.MainActivity;
import app.widget.MineRecordActivity;

@RunWith(RobolectricTestRunner.class)
public class MineChannelTest {

    @Test
    public void aPhotoHandedToTheCropIsListedInTheHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AbstractConverter channel = ServiceRegistry.INSTANCE.get(AbstractConverter.class);
        Uri photo = Uri.parse("file:///sdcard/cat.png");
        Robolectric.buildActivity(CameraActivity.class).setup().get().openCrop(photo);

        Map<String, List<String>>[] found = new Map[1];
        for (int i = 0; i < 100 && (found[0] == null || found[0].isEmpty()); i++) {
            Thread reader = new Thread(() -> found[0] = (Map) channel.getChannelMap(context));
            reader.start();
            reader.join();
            if (found[0].isEmpty()) Thread.sleep(50);
        }
        assertEquals(1, found[0].size());
        assertEquals(List.of(photo.toString()), found[0].values().iterator().next());

        MineRecordActivity record = Robolectric.buildActivity(MineRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.record_list);
        await(() -> list.getAdapter() != null);
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void eachDayOfTheHistoryShowsOnlyItsOwnPhotos() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MyRoomDataBase history = MyRoomDataBase.getInstance(context);
        Thread writer = new Thread(() -> {
            history.clearAllTables();
            history.attrDao().insert(new AccountManager2("day 1", "a.png"), new AccountManager2("day 2", "b.png"),
                    new AccountManager2("day 2", "c.png"));
        });
        writer.start();
        writer.join();

        MineRecordActivity record = Robolectric.buildActivity(MineRecordActivity.class).setup().get();
        RecyclerView list = record.findViewById(R.id.record_list);
        await(() -> list.getAdapter() != null);
        CategoryAdapter days = (CategoryAdapter) list.getAdapter();
        assertEquals(2, days.getItemCount());
        for (int i = 0; i < 2; i++) {
            BaseViewHolder row = days.createViewHolder(list, days.getItemViewType(i));
            days.bindViewHolder(row, i);
            RecyclerView photos = row.itemView.findViewById(R.id.recyclerView);
            assertEquals(days.getItem(i).equals("day 1") ? 1 : 2, photos.getAdapter().getItemCount());
        }
        Thread cleaner = new Thread(history::clearAllTables);
        cleaner.start();
        cleaner.join();
    }

    @Test
    public void aForcedAccountQueryOfASignedInUserIsAnswered() {
        Context context = RuntimeEnvironment.getApplication();
        AccountRecord record = new AccountRecord();
        record.userId = "user";
        record.token = "token";
        AccountManager.save(context, record);
        AccountInfo[] answered = new AccountInfo[1];
        ServiceRegistry.INSTANCE.get(AbstractConverter.class).accountInfo(true, info -> {
            answered[0] = info;
            return Unit.INSTANCE;
        });
        assertEquals("user", answered[0].getUid());
        context.getSharedPreferences("account_session", Context.MODE_PRIVATE).edit().clear().commit();
        AccountManager.load(context);
    }

    @Test
    public void onlyTheLoginStepsTheAppAllowsAreCreated() throws Exception {
        // the app's start hands the app info (and so the allowed codes) to the account SDK
        Context context = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(LoginClient.Factory.create(context, 9) instanceof SmsLoginStep);
        try {
            LoginClient.Factory.create(context, 3);
            fail("password login is not among the app's codes");
        } catch (NotAllowLoginException expected) {
        }
    }
}
