package standin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

/**
 * Part of the stand-ins in stubs/, not a real SDK: the load and show state that the ad SDK
 * stand-ins share. A load fails when the device has no active network or the unit id is empty;
 * only a ready ad shows, and only once. Callbacks run on the main thread, as the real SDKs' do.
 */
public final class AdUnit {

    private final Context context;
    private final String unitId;
    private boolean ready;

    public AdUnit(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Runs loaded, or failed with the reason, on the main thread. */
    public void load(Runnable loaded, Consumer<String> failed) {
        String reason = TextUtils.isEmpty(unitId) ? "empty ad unit id"
                : context == null ? "SDK not initialised"
                : online() ? null : "no network";
        post(() -> {
            ready = reason == null;
            if (ready) {
                loaded.run();
            } else {
                failed.accept(reason);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays the ad's callbacks on the main thread when it is ready; it is no longer ready. */
    public void show(Runnable callbacks) {
        if (ready) {
            ready = false;
            post(callbacks);
        }
    }

    private boolean online() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
