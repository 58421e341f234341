package time.bomb.simulator.pranksounds.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import com.adjust.sdk.SharedPreferencesManager;
import com.google.firebase.provider.FirebaseInitProvider;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import time.bomb.simulator.pranksounds.service.FCMService;

/** The push service as Firebase drives it: a new token reaches Adjust; an Adjust uninstall probe is taken quietly. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FCMService service;

    @Before
    public void startFirebaseAndTheService() {
        // Firebase asks Google's servers for a token in the background, and retries later: for the rest of this
        // run every HTTP call goes to a closed loopback port and fails at once.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(uri.getScheme().startsWith("http")
                        ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // As at process start: the manifest's provider starts Firebase from the app's settings.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        service = Robolectric.buildService(FCMService.class).create().get();
    }

    @Test
    public void newTokenReachesAdjust() {
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42"));
        assertEquals("token-42", SharedPreferencesManager.getDefaultInstance(app).getPushToken());
    }

    @Test
    public void adjustUninstallProbeAndEmptyMessageAreTakenQuietly() {
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("adjust_purpose", "uninstall detection")
                .putExtra("google.message_id", "m1"));
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m2"));
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }
}
