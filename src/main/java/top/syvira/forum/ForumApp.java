/*
 * Sets up process-wide state at startup and supplies the image loader. onCreate stores the
 * application context in AppSession and opens the forum_app_prefs file. It seeds the dark-mode,
 * color-theme and login-user flows from that file, then opens reply_state and turns its stored
 * string sets of thread ids into Long sets for ReplyPrefs. Finally it fills ContextHolder if that
 * is empty and initializes ForumApiClient. newLoader, required by LoaderFactory, builds a Loader
 * whose component lists hold one fetcher factory for RemoteResource, plus an integer option of 200
 * and a cache supplied through a LazyValue.
 */
package top.syvira.forum;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AppSession;
import unnamed.ContextCallback;
import unnamed.ContextHolder;
import unnamed.ExtrasBuilder;
import unnamed.ExtrasKey;
import unnamed.FactoryEntry;
import unnamed.FetcherFactory;
import unnamed.ForumApiClient;
import unnamed.IntOption;
import unnamed.LazyValue;
import unnamed.ListUtils;
import unnamed.Loader;
import unnamed.LoaderBuilder;
import unnamed.LoaderComponents;
import unnamed.LoaderFactory;
import unnamed.StringUtils;
import unnamed.OptionKeys;
import unnamed.Producer;
import unnamed.RemoteResource;
import unnamed.ReplyPrefs;
import unnamed.TypeToken;
import unnamed.TypeTokens;
import unnamed.WrappingCallback;

public final class ForumApp extends Application implements LoaderFactory {
    public static final int STABILITY = 0;

    @Override
    public final Loader newLoader(Context context) {
        // Throws NullPointerException right away if context is null.
        context.getClass();
        LoaderBuilder builder = new LoaderBuilder(context);
        // Five component lists are passed by position to LoaderComponents. Only the fourth
        // receives an entry, so the fetcher factory must stay in that list.
        ArrayList interceptors = new ArrayList();
        ArrayList mappers = new ArrayList();
        ArrayList keyers = new ArrayList();
        ArrayList fetchers = new ArrayList();
        ArrayList decoders = new ArrayList();
        Producer producer = new Producer((byte) 27);
        FetcherFactory fetcherFactory = new FetcherFactory(new WrappingCallback(producer, (byte) 9));
        TypeToken typeToken = TypeTokens.of(RemoteResource.class);
        // Registers the wrapped producer as the fetcher for RemoteResource requests.
        fetchers.add(new FactoryEntry(fetcherFactory, typeToken, (byte) 13));
        builder.components = new LoaderComponents(ListUtils.immutableCopy(interceptors), ListUtils.immutableCopy(mappers), ListUtils.immutableCopy(keyers), ListUtils.immutableCopy(fetchers), ListUtils.immutableCopy(decoders));
        IntOption intOption = new IntOption(200);
        // The cast assumes the builder's extras is an ExtrasBuilder. The option is stored in its
        // map under OptionKeys.KEY.
        final ExtrasBuilder extrasBuilder = (ExtrasBuilder) builder.extras;
        final ExtrasKey key = OptionKeys.KEY;
        extrasBuilder.map.put(key, intOption);
        // The cache is given as a LazyValue over a callback bound to this Application, not as a
        // built cache instance.
        ContextCallback memoryCacheFactory = new ContextCallback(this, (byte) 20);
        LazyValue lazyValue = new LazyValue(memoryCacheFactory);
        builder.lazyCache = lazyValue;
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context appContext = getApplicationContext();
        appContext.getClass();
        // The context is published before the preference files are opened, so later readers of
        // AppSession.appContext see it.
        AppSession.appContext = appContext;
        SharedPreferences appPrefs = getApplicationContext().getSharedPreferences("forum_app_prefs", Context.MODE_PRIVATE);
        appPrefs.getClass();
        AppSession.sp = appPrefs;
        MutableStateFlow darkModeFlow = AppSession.darkMode;
        // A missing dark_mode key yields 0, and that value is pushed into the flow.
        Integer darkMode = Integer.valueOf(appPrefs.getInt("dark_mode", 0));
        darkModeFlow.getClass();
        darkModeFlow.setValue(darkMode);
        MutableStateFlow colorThemeFlow = AppSession.colorTheme;
        SharedPreferences sessionPrefs = AppSession.sp;
        // AppSession.sp is read back through its uninitialized guard instead of using the local
        // appPrefs; both refer to the object assigned above.
        if (sessionPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        Integer colorTheme = Integer.valueOf(sessionPrefs.getInt("color_theme", 0));
        colorThemeFlow.getClass();
        colorThemeFlow.setValue(colorTheme);
        MutableStateFlow loginUserFlow = AppSession.loginUser;
        SharedPreferences sharedPreferences = AppSession.sp;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // With no stored login_user the flow holds null.
        loginUserFlow.setValue(sharedPreferences.getString("login_user", null));
        SharedPreferences reply_state = getApplicationContext().getSharedPreferences("reply_state", Context.MODE_PRIVATE);
        reply_state.getClass();
        ReplyPrefs.sp = reply_state;
        MutableStateFlow lockedTidsFlow = ReplyPrefs.lockedTids;
        // Thread ids are stored as strings. Each one is parsed to Long and any that fails to parse
        // is dropped, so {"12","abc"} becomes {12}.
        Set<String> lockedStrings = reply_state.getStringSet("locked_tids", EmptySet.INSTANCE);
        ArrayList lockedIds = null;
        if (lockedStrings != null) {
            lockedIds = new ArrayList();
            for (String tid : lockedStrings) {
                tid.getClass();
                Long parsed = StringUtils.toLongOrNull(tid);
                if (parsed != null) {
                    lockedIds.add(parsed);
                }
            }
        }
        // A null string set gives a null here, which becomes the empty set below. The flow
        // therefore never receives null.
        Set lockedSet = lockedIds != null ? CollectionsKt.toSet(lockedIds) : null;
        lockedTidsFlow.getClass();
        lockedTidsFlow.setValue(lockedSet == null ? EmptySet.INSTANCE : lockedSet);
        MutableStateFlow repliedTidsFlow = ReplyPrefs.repliedTids;
        SharedPreferences replyPrefs = ReplyPrefs.sp;
        if (replyPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // Same decoding as locked_tids: unparsable entries are skipped and a missing set falls
        // back to the empty set.
        Set<String> repliedStrings = replyPrefs.getStringSet("replied_tids", EmptySet.INSTANCE);
        ArrayList repliedIds = null;
        if (repliedStrings != null) {
            repliedIds = new ArrayList();
            for (String tid : repliedStrings) {
                tid.getClass();
                Long parsed = StringUtils.toLongOrNull(tid);
                if (parsed != null) {
                    repliedIds.add(parsed);
                }
            }
        }
        Set repliedSet = repliedIds != null ? CollectionsKt.toSet(repliedIds) : null;
        repliedTidsFlow.getClass();
        repliedTidsFlow.setValue(repliedSet != null ? repliedSet : EmptySet.INSTANCE);
        // Only fills ContextHolder when nothing was stored before, so an earlier value is kept.
        if (ContextHolder.appContext == null) {
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            ContextHolder.appContext = applicationContext;
        }
        // Runs last, after both preference files and both context holders are in place.
        ForumApiClient.init();
    }
}
