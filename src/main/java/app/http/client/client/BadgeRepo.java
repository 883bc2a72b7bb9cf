package app.http.client.client;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Badges by key (e.g. the rights check's VIP badge): each one a live value its screens can observe. */
public final class BadgeRepo {
    public static final BadgeRepo instance = new BadgeRepo();

    private final Map<String, MutableLiveData<Boolean>> badges = new ConcurrentHashMap<>();

    public void post(String key, boolean value) {
        badges.computeIfAbsent(key, k -> new MutableLiveData<>()).postValue(value);
    }
}
