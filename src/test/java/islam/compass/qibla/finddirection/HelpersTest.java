/*
 * Calls the app's shared helpers directly, as callers would, and checks results through their
 * public APIs. The helpers are theme colour lookups, a type token checked against Gson, the
 * thread-local random source, the preferences DataStore delegate and its serializer, and the
 * analytics connector. The dependency component builder, the view-model factory and the
 * row-visibility list adapter are covered too. Each test builds what it needs on the Robolectric
 * application, with an activity only where a theme or layout is needed. The tests share no fields,
 * but RemoteAdConfig and the view-model factory keep instances across calls.
 */
package islam.compass.qibla.finddirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import analytics.AnalyticsConnector;
import analytics.AnalyticsConnectorImpl;
import app.datastore.PreferenceDataStoreKt;
import app.datastore.PreferencesSerializers;
import app.di.component.AppComponent;
import app.di.component.ComponentProvider;
import app.di.graph.AppGraph;
import app.di.module.AppModule;
import app.theme.color.ThemeColors;
import app.viewmodel.ViewModelFactoryProvider;
import events.Subscriber;
import islam.compass.qibla.finddirection.Activities.Setting;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.RowVisibilityAdapter;
import random.ThreadLocalRandomSource;
import type.token.TypeToken;

/** The public helpers, each used as a caller would. tasks.ValueProvider is an interface only. */
@RunWith(InstallProvidersRunner.class)
public class HelpersTest {

    @Test
    public void themeColorsResolveTheAppThemeAndMixColors() {
        // Setting carries the app theme, so its attributes resolve to the app's own colours.
        Activity themed = Robolectric.buildActivity(Setting.class).setup().get();
        int primary = themed.getColor(R.color.colorPrimary);
        assertEquals(primary, ThemeColors.resolveColorOr(themed, R.attr.colorPrimary, Color.RED));
        assertEquals(themed.getColor(R.color.colorAccent),
                ThemeColors.resolveColorStateList(themed, R.attr.colorAccent).getDefaultColor());
        View view = new View(themed);
        assertEquals(primary, ThemeColors.resolveViewColor(view, R.attr.colorPrimary));
        // An attribute the theme does not set: the default, or an error naming it.
        assertEquals(Color.RED, ThemeColors.resolveColorOr(themed, R.attr.layout_anchor, Color.RED));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ThemeColors.resolveViewColor(view, R.attr.layout_anchor));
        // The message ends with the attribute's resource name, so a failed lookup names what was
        // missing.
        assertTrue(e.getMessage(), e.getMessage().endsWith("attr/layout_anchor"));

        // The colour already has alpha 0xC8 (200), so the asserted 100 shows the new alpha is
        // combined with the old one rather than just set to 128.
        assertEquals(100, Color.alpha(ThemeColors.applyAlpha(0xC8FF0000, 128)));
        // A quarter of the way from black to white is 0.25 × 255 = 63.75; the asserted 0x40 is 64,
        // so channels round up here rather than truncate.
        assertEquals(0xFF404040, ThemeColors.blendColors(Color.BLACK, Color.WHITE, 0.25f));
        assertTrue(ThemeColors.isLightColor(Color.WHITE));
        // Mid grey 0x80 counts as dark, so the light threshold lies above it.
        assertTrue(!ThemeColors.isLightColor(0xFF808080));
    }

    @Test
    public void typeTokenOfAGenericTypeWorksWithGson() {
        // Gson's TypeToken captures List<String> from the anonymous subclass, and the app's
        // TypeToken is then built from that Type.
        Type listOfStrings = new com.google.gson.reflect.TypeToken<List<String>>() { }.getType();
        TypeToken token = TypeToken.get(listOfStrings);
        assertSame(List.class, token.getRawType());
        assertEquals("java.util.List<java.lang.String>", token.toString());
        // A parameterized type built separately, with no owner, must give an equal token with the
        // same hash, so tokens compare by type structure and not by identity.
        TypeToken same = TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, String.class));
        assertEquals(token, same);
        assertEquals(token.hashCode(), same.hashCode());
        // The raw List token differs from the List<String> one.
        assertNotEquals(token, TypeToken.of(List.class));
        // The token's full type drives Gson's generic parsing into a List of String.
        List<String> cities = new Gson().fromJson("[\"Mecca\",\"Medina\"]", token.getType());
        assertEquals(Arrays.asList("Mecca", "Medina"), cities);
    }

    @Test
    public void threadLocalRandomSourceGivesTheCallingThreadsGenerator() {
        Random random = new ThreadLocalRandomSource().getRandom();
        assertSame(ThreadLocalRandom.current(), random);
        // Two hundred rolls of a six-sided die; the chance that any face is missing is about 6 ×
        // (5/6)^200, near 1e-15, so the size check is effectively deterministic.
        Set<Integer> draws = IntStream.range(0, 200).map(i -> random.nextInt(6)).boxed().collect(Collectors.toSet());
        assertEquals(6, draws.size());
        assertTrue(draws.stream().allMatch(d -> d >= 0 && d < 6));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void preferencesDataStoreIsMadeOnceAndWritesAFileTheSerializerReads() throws Exception {
        Context context = AppHost.context();
        // The defaults mask: no corruption handler, no migrations, an IO scope.
        ReadOnlyProperty delegate = PreferenceDataStoreKt.createPreferencesDataStore("settings", null, null, null, 14, null);
        // getValue needs a KProperty; this one describes a property named settings returning a
        // DataStore.
        KProperty property = new PropertyReference1Impl(HelpersTest.class, "settings", "getSettings()Landroidx/datastore/core/DataStore;", 0);
        DataStore<Preferences> store = (DataStore<Preferences>) delegate.getValue(context, property);
        // A different Context around the same application gets the same store, so the delegate
        // hands out a single instance.
        assertSame(store, delegate.getValue(new ContextWrapper(context), property));

        Preferences.Key<String> city = PreferencesKeys.stringKey("city");
        // The update receives the current preferences and a continuation and returns a changed
        // copy; toMutablePreferences is needed because Preferences itself cannot be changed.
        Function2 edit = (prefs, c) -> {
            MutablePreferences changed = ((Preferences) prefs).toMutablePreferences();
            changed.set(city, "Mecca");
            return changed;
        };
        // runBlocking waits for the suspending write, so it has finished before the read below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, c) -> store.updateData(edit, (kotlin.coroutines.Continuation) c));
        Preferences read = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) (scope, c) -> FlowKt.first(store.getData(), (kotlin.coroutines.Continuation) c));
        assertEquals("Mecca", read.get(city));

        // The store's file sits under files/datastore as the name plus .preferences_pb.
        File file = new File(context.getFilesDir(), "datastore/settings.preferences_pb");
        try (InputStream in = new FileInputStream(file)) {
            assertEquals("Mecca", PreferencesSerializers.Companion.readFrom(in).getPreferencesOrThrow("city").getString());
        }
        // Bytes that are not a valid preferences file raise CorruptionException instead of
        // yielding empty preferences.
        assertThrows(CorruptionException.class,
                () -> PreferencesSerializers.Companion.readFrom(new ByteArrayInputStream("garbage".getBytes())));
    }

    @Test
    public void analyticsConnectorHandsEventsAndUserPropertiesToMeasurement() {
        Context context = AppHost.context();
        // The subscriber ignores every subscription, so only the calls below reach the connector.
        AnalyticsConnector connector = AnalyticsConnectorImpl.initialize(FirebaseApp.initializeApp(context), context, new Subscriber() {
            @Override
            public <T> void subscribe(Class<T> type, java.util.concurrent.Executor executor, Handler<? super T> handler) {
            }
        });
        Bundle params = new Bundle();
        params.putString("item", "dua_3");
        connector.logEvent("app", "share_dua", params);
        AnalyticsConnector.UserProperty language = new AnalyticsConnector.UserProperty();
        language.origin = "app";
        language.name = "language";
        language.value = "ar";
        connector.setUserProperty(language);

        com.google.android.gms.internal.measurement.t2_2 measurement =
                com.google.android.gms.internal.measurement.t2_2.g(context, null, null, null, null);
        List<Bundle> events = measurement.getLoggedEvents();
        // The newest logged bundle keeps origin, name and the params bundle as separate entries.
        Bundle last = events.get(events.size() - 1);
        assertEquals("app", last.getString("origin"));
        assertEquals("share_dua", last.getString("name"));
        assertEquals("dua_3", last.getBundle("params").getString("item"));
        assertEquals("ar", measurement.getUserProperties("app", null, false).get("language"));
        // The connector's own getter returns the same property the measurement side holds.
        assertEquals("ar", connector.getUserProperties(false).get("language"));
    }

    @Test
    public void appComponentBuildsTheGraphFromItsModuleAndRefusesAMissingModule() {
        Context app = AppHost.context();
        // The module gets a ContextWrapper, yet the graph's context below is the application
        // itself, so the wrapper is unwrapped to the application context.
        ComponentProvider component = AppComponent.builder().setModule(new AppModule(new ContextWrapper(app))).build();
        AppGraph graph = component.getComponent();
        // getComponent builds the graph once and returns that same graph afterwards.
        assertSame(graph, component.getComponent());
        assertSame(app, graph.context);
        assertEquals(app.getFilesDir(), graph.storage);
        // The repository is the RemoteAdConfig singleton.
        assertSame(RemoteAdConfig.getInstance(), graph.repository);
        assertTrue(graph.preferences != null && graph.network != null && graph.clock != null && graph.module != null);

        // build without setModule fails at once, naming the missing module class.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> AppComponent.builder().build());
        assertEquals("app.di.module.AppModule must be set", e.getMessage());
    }

    /**
     * Two empty ViewModel types so the factory can be asked for distinct classes.
     */
    public static class PrayerModel extends ViewModel {
    }

    public static class DuaModel extends ViewModel {
    }

    @Test
    public void viewModelFactoryProviderKeepsOneInstancePerClass() {
        ViewModel prayer = ViewModelFactoryProvider.createViewModel(PrayerModel.class);
        assertTrue(prayer instanceof PrayerModel);
        // A second request for the same class returns the kept instance, not a new one.
        assertSame(prayer, ViewModelFactoryProvider.createViewModel(PrayerModel.class));
        ViewModel dua = ViewModelFactoryProvider.createViewModel(DuaModel.class);
        assertTrue(dua instanceof DuaModel);
        assertNotSame(prayer, dua);
    }

    /**
     * Each item has three parts; row n must show part n and hide the other two with GONE, so only
     * rows 0 to 2 are valid.
     */
    private static void assertOnlyPartShown(View item, int row) {
        int[] parts = {R.id.firstLayout, R.id.secondLayout, R.id.thirdLayout};
        for (int part = 0; part < 3; part++) {
            assertEquals("row " + row + " part " + part, part == row ? View.VISIBLE : View.GONE,
                    item.findViewById(parts[part]).getVisibility());
        }
    }

    @Test
    public void rowVisibilityAdapterShowsOnlyThePartForEachRowAlsoOnRecycledRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RowVisibilityAdapter adapter = new RowVisibilityAdapter(activity, Arrays.asList("a", "b", "c"));
        list.setAdapter(adapter);
        // Attached at -1 by -1 (MATCH_PARENT) so the list lays out and creates holders for all
        // three rows.
        activity.setContentView(list, new FrameLayout.LayoutParams(-1, -1));
        AppHost.settle(50);
        for (int row = 0; row < 3; row++) {
            // findViewHolderForAdapterPosition returns null for rows not laid out, so all three
            // rows must fit on screen.
            assertOnlyPartShown(list.findViewHolderForAdapterPosition(row).itemView, row);
        }
        // A row view reused for another position shows that position's part only.
        RowVisibilityAdapter.RowViewHolder reused = (RowVisibilityAdapter.RowViewHolder) list.findViewHolderForAdapterPosition(0);
        // Rebinding one holder to rows 2, 1 and 0 in turn checks that each bind resets what the
        // previous bind showed; for example, after row 2 then row 1, part 2 must be GONE again.
        for (int row : new int[]{2, 1, 0}) {
            adapter.bindViewHolder(reused, row);
            assertOnlyPartShown(reused.itemView, row);
        }
    }
}
