/*
 * Acts as one adapter for many unrelated callback and factory interfaces. Each instance serves a
 * single role, fixed by the constructor that sets kind and target. Every callback casts target to
 * the type it needs and works on that object, so invoking a callback on an instance built for
 * another role fails at the cast. Outside the constructors, kind is read only by buildViewInfo and
 * o to pick a branch, and g is the only method that replaces target. Roles include logging profile
 * install results, re-registering a bottom sheet callback for new insets, resuming a coroutine
 * from a Task and forwarding analytics events as breadcrumbs.
 */
package app.integration;

import D2.k;

import D3.n_2;

import D7.d_2;

import P1.B_2;
import P1.F_2;
import P1.G_2;
import P1.v_2;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.model.ModelCache;
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.facebook.D_2;
import com.facebook.appevents.j_2;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import r8.material.BottomSheetBehavior;

import f2.o_2;

import app.ads3.u_2;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CancellableContinuation;

import o.m_2;

import org.json.JSONException;
import org.json.JSONObject;

import q4.b_2;

import s4.p_2;
import s4.r_2;

import z0.c_2;

public final class TypedDelegate implements OnApplyWindowInsetsListener, v_2, F_2, g_2,
        BiddingTokenCallback, MenuPresenter.Callback, OnCompleteListener, m_2,
        b_2, r4.a_2, c_2 {
    /**
     * Being volatile lets the double-checked creation in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile TypedDelegate instance;
    public final int kind;
    /**
     * Object the current role delegates to; its runtime type must match the cast in whichever
     * callback is called.
     */
    public Object target;

    public static TypedDelegate getInstance() {
        if (instance == null) {
            synchronized (TypedDelegate.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    TypedDelegate created = new TypedDelegate(0, false);
                    // Built in a local and assigned to instance only after target is set, so a
                    // reader of the field never sees a null target.
                    created.target = new SparseArray<>();
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * Builds {"name": name, "parameters": {...}} with one entry per bundle key, so an empty bundle
     * gives an empty parameters object. For example, name "x" and bundle {a=1} give
     * {"name":"x","parameters":{"a":1}}. A value JSONObject.put rejects, such as a NaN double,
     * throws JSONException to the caller.
     */
    public static String bundleToJson(Bundle bundle, String name)
            throws JSONException {
        JSONObject json, params;
        json = new JSONObject();
        params = new JSONObject();
        Iterator<String> keys;
        keys = bundle.keySet().iterator();
        while (keys.hasNext()) {
            String key;
            key = keys.next();
            params.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", params);
        return json.toString();
    }

    /**
     * Kind 3 gets a HashMap, 7 a ModelCache built with 6, 8 a ConcurrentHashMap and 10 an empty
     * ArrayDeque, which recycle fills. Every other kind, including 2, falls to the default.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                target = new HashMap<>();
                new HashMap<>();
                return;
            case 7:
                target = new ModelCache<>(6);
                return;
            case 8:
                target = new ConcurrentHashMap<>();
                return;
            case 10:
                {
                    // reading o_2.a makes sure that class is initialized first
                    char[] chars = o_2.a;
                    target = new ArrayDeque<>(0);
                    return;
                }
            default:
                // The two slots hold the x and y that getLocationOnScreen writes when
                // buildViewInfo runs for kind 2.
                target = new int[2];
                return;
        }
    }

    /**
     * Leaves target null and ignores the flag; getInstance sets target right after this
     * constructor.
     */
    public TypedDelegate(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The caller must pass an object of the type the chosen role's callbacks cast target to.
     */
    public TypedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        u_2 toolbar;
        toolbar = (u_2) target;
        toolbar.q(menu);
    }

    @Override
    public void b() {
    }

    @Override
    public Object c() {
        ByteBuffer buffer;
        // Rewinding to 0 lets each caller read from the start of the same buffer, with the limit
        // unchanged. Calling position through Buffer links to Buffer.position(int) rather than the
        // ByteBuffer override added in Java 9.
        buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Names the code, logs it and stores it as the receiver's result code.
     */
    @Override
    public void e(int result, Object payload) {
        String tag;
        switch (result) {
            case 1:
                tag = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                tag = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                tag = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                tag = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                tag = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                tag = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                tag = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                tag = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                tag = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                tag = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                tag = "";
                break;
        }

        // Codes 6, 7 and 8 log at error level with payload as the Throwable, so payload must be a
        // Throwable or null there. Other codes log at debug. For example, 2 logs
        // RESULT_ALREADY_INSTALLED at debug and sets result code 2. Unlisted codes, such as 9, get
        // no name.
        if (result != 6 && result != 7 && result != 8) {
            Log.d("ProfileInstaller", tag);
        } else {
            Log.e("ProfileInstaller", tag, (Throwable) payload);
        }
        ((ProfileInstallReceiver) target).setResultCode(result);
    }

    /**
     * Makes a new a_2 for each Uri, built on the ContentResolver target.
     */
    @Override
    public e_2 f(Uri source) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, source, 0);
    }

    /**
     * Replacing target makes onEvent forward to this listener. The message is written only when
     * the FirebaseCrashlytics tag is loggable at DEBUG.
     */
    @Override
    public void g(p_2 animatorListener) {
        target = animatorListener;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Removes the previous n_2 from the behavior's X list before building one from the new insets,
     * so repeated insets passes don't leave stale callbacks registered. The contains check avoids
     * adding it twice. The insets are returned unchanged, not consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        D3.o_2 host;
        BottomSheetBehavior behavior;
        n_2 oldCallback;
        ArrayList callbacks;
        host = (D3.o_2) target;
        oldCallback = host.m;
        if (oldCallback != null) {
            host.f.X.remove(oldCallback);
        }
        host.m = new n_2(host.i, insets);
        host.m.e(host.getWindow());
        behavior = host.f;
        oldCallback = host.m;
        callbacks = behavior.X;
        if (!callbacks.contains(oldCallback)) {
            callbacks.add(oldCallback);
        }
        return insets;
    }

    /**
     * Kind 2 gives the view's on-screen x, y, width and height, reusing the int[2] target as the
     * location buffer. A null view gives all zeros.
     */
    public JSONObject buildViewInfo(View targetView) {
        JSONObject output;
        switch (kind) {
            case 2:
                int[] location;
                location = (int[]) target;
                if (targetView == null) {
                    return I5.b_2.a(0, 0, 0, 0);
                }
                int width, height;
                width = targetView.getWidth();
                height = targetView.getHeight();
                targetView.getLocationOnScreen(location);
                return I5.b_2.a(location[0], location[1], width, height);
            default:
                output = y5.b_2.a(0, 0, 0, 0);
                // Without a UiModeManager the type stays 2. With one, television mode maps to
                // d_2.b and any other mode to 2. The result goes through x.e_2.d to index
                // y5.a_2.a, and noOutputDevice is true only when that entry is 1.
                UiModeManager manager;
                manager = k.e;
                int type;
                type = 2;
                if (manager != null) {
                    type = manager.getCurrentModeType();
                    if (type == Configuration.UI_MODE_TYPE_TELEVISION) {
                        type = d_2.b;
                    } else {
                        type = 2;
                    }
                }
                type = x.e_2.d(type);
                int status;
                status = y5.a_2.a[type];
                boolean simple;
                simple = status == 1;
                try {
                    output.put("noOutputDevice", simple);
                } catch (JSONException e) {
                    Log.e("OMIDLIB", "Error with setting output device status", e);
                }
                return output;
        }
    }

    /**
     * If the window callback of target's l is set, it is told that the support action bar menu
     * opened. The method returns true either way.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        u_2 wrapper;
        Window.Callback callback;
        wrapper = (u_2) target;
        callback = wrapper.l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    public void logFacebookEvent(Bundle params, String eventName) {
        // reads the SDK holder before checking whether the SDK is initialized
        com.facebook.n_2 tracker;
        tracker = com.facebook.n_2.a;
        // When D_2.c() is false, the event is dropped without logging.
        if (D_2.c()) {
            j_2 logger;
            logger = (j_2) target;
            logger.g(params, eventName);
        }
    }

    /**
     * Clearing b and c before queueing keeps pooled items from holding their old references. The
     * method is synchronized because ArrayDeque is not thread-safe, so other code touching the
     * deque should lock the same instance.
     */
    public synchronized void recycle(I1.c_2 item) {
        item.b = null;
        item.c = null;
        ((ArrayDeque) target).offer(item);
    }

    /**
     * Copies multimap.a into a new HashMap, so later changes to the source map don't show through,
     * and wraps the copy read-only.
     */
    public TypedDelegate(P1.x_2 multimap) {
        target = Collections.unmodifiableMap(new HashMap<>(multimap.a));
        kind = 13;
    }

    @Override
    public P1.u_2 o(B_2 multiFactory) {
        TypedDelegate self;
        // Kind 5 needs a Resources target, kind 6 wraps this instance, and every other kind needs
        // a ModelCache target, as kind 7 builds.
        switch (kind) {
            // Only this branch uses multiFactory, asking it for a Uri to AssetFileDescriptor
            // entry.
            case 5:
                return new P1.b_2((Resources) target, multiFactory.a(Uri.class, AssetFileDescriptor.class));
            case 6:
                self = this;
                return new G_2(self);
            default:
                return new Q1.a_2((ModelCache) target);
        }
    }

    @Override
    public void onBiddingTokenCollected(String token) {
        ((SignalCallbacks) target).onSuccess(token);
    }

    @Override
    public void onComplete(Task task) {
        CancellableContinuation continuation;
        Exception error;
        error = task.getException();
        continuation = (CancellableContinuation) target;
        // An exception wins over cancellation. A cancelled task without one goes to cancel(null)
        // instead of resumeWith.
        if (error == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                // getResult is reached only with no exception and no cancellation, the cases in
                // which Task.getResult would throw.
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(F6.a_2.b(error));
        }
    }

    public TypedDelegate(Context appContext) {
        this(appContext, (String) null);
    }

    public TypedDelegate(Context appContext, String accessToken) {
        j_2 logger;
        logger = new j_2(appContext, accessToken);
        target = logger;
        kind = 14;
    }

    /**
     * A null target, meaning no listener was set through g, drops the event. Otherwise the event
     * becomes "$A$:" plus bundleToJson output, for example "$A$:{"name":"x","parameters":{}}" for
     * an empty bundle. It is passed with the milliseconds since receiver.a's d to service.e.l. A
     * serialization failure only logs a warning.
     */
    @Override
    public void onEvent(String eventName, Bundle params) {
        p_2 receiver;
        String eventDesc;
        receiver = (p_2) target;
        if (receiver != null) {
            try {
                eventDesc = "$A$:" + bundleToJson(params, eventName);
                r_2 instance;
                instance = receiver.a;
                long deltaMs;
                deltaMs = System.currentTimeMillis() - instance.d;
                s4.o_2 service;
                service = instance.g;
                service.e.l(new s4.m_2(service, deltaMs, eventDesc));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public TypedDelegate(EditText field) {
        target = new Z0.l_2(field);
        kind = 16;
    }

    /**
     * Making the field accessible once, at construction, keeps Java access checks from blocking
     * later reflective reads and writes through target.
     */
    public TypedDelegate(Field target) {
        this.target = target;
        kind = 12;
        target.setAccessible(true);
    }
}
