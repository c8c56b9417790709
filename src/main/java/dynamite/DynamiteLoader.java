/*
 * Combines two unrelated groups of static helpers. The first resolves a class loader lazily:
 * getLoaderClassLoader caches what findThreadContextClassLoader reads from a parked "GmsDynamite"
 * thread, which findOrStartLoaderThread finds or creates in a "dynamiteLoader" thread group under
 * the main thread's group. The shared statics classLoader and loaderThread are written only while
 * the class monitor is held. The second group serves constraint layout: applyMeasurables binds
 * each measurable to its constraint reference and records tags in LayoutState, and
 * rememberMeasurer keeps a constraint set plus a measure-policy and remeasure-callback pair across
 * composition. Small helpers build comma-separated placeholder lists and named descriptors.
 */
package dynamite;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.util.Log;

import androidx.compose.ui.platform.k2_2;

import app.cursor2.ContentValuesReader;
import app.cursor2.CursorMapper;
import app.health.UserInfo;

import coach.userinfo.DbUserInfo;

import com.evrobex.android.yogacoach.R;

import concurrency.Queues;

import constraints.InlineConstraintSet;
import constraints.LayoutMeasurePolicy;
import constraints.LayoutScope;
import constraints.LayoutState;
import constraints.LayoutTagData;
import constraints.Measurer;
import constraints.RemeasureCallback;

import database.CursorUtils;

import descriptors.NamedDescriptor;
import descriptors.WrappedKind;

import enums.Ordinals;

import ids.LayoutIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import keys.GeneratedId;

import kinds.Kind;

import layout.Measurable;

import logging.ErrorLog;

import util.labels.Composer;
import runtime.Labels;
import runtime.MutableState;
import runtime.StateScope;

import solver.ConstraintReference;

import tuples.Pair;

import widgets.Widget;

public final class DynamiteLoader {

    /**
     * Cached lookup result; while it is still null, the next call looks the loader up again.
     */
    private static volatile ClassLoader classLoader = null;
    /**
     * The "GmsDynamite" thread once it has been found or started, kept so later calls skip the
     * thread-group search.
     */
    private static volatile Thread loaderThread = null;
    public static final int[] radiusAttr = new int[]{
            R.attr.radius
    };
    /**
     * These are two distinct instances, but the class keeps all its state in statics, so they
     * share it.
     */
    public static final DynamiteLoader instance = new DynamiteLoader();
    public static final DynamiteLoader fallbackInstance = new DynamiteLoader();

    public DynamiteLoader() {
    }

    public static final NamedDescriptor createAdapter(String str, Kind kind) {
        return new NamedDescriptor(str, new WrappedKind(kind));
    }

    // Appends count comma-separated "?" placeholders.
    public static void appendPlaceholders(int count, StringBuilder builder) {
        // Example: count 3 gives "?,?,?" because the comma is skipped after the last mark; a count
        // of 0 or less appends nothing.
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Walks the list in order, and every element must be a Measurable. For each one it picks an id
     * and binds the measurable to that id's constraint reference and widget. Then, if the parent
     * data is LayoutTagData with a non-null tag and the id is a String, it appends the id under
     * that tag in state.tags. An empty list returns at once.
     */
    public static final void applyMeasurables(LayoutState state, List list) {
        int size = list.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                Measurable measurable = (Measurable) list.get(i);
                // Id priority: the layout id first, then the result of k2_2.H, then a newly built
                // GeneratedId.
                Object id = LayoutIds.layoutIdOf(measurable);
                if (id == null) {
                    id = k2_2.H(measurable);
                    if (id == null) {
                        id = new GeneratedId();
                    }
                }
                ConstraintReference reference = state.constraints(id);
                // The instanceof test also rules out a null reference before its fields are
                // written.
                if (reference instanceof ConstraintReference) {
                    reference.layoutData = measurable;
                    Widget widget = reference.widget;
                    if (widget != null) {
                        widget.layoutData = measurable;
                    }
                }
                Object parentData = measurable.parentData();
                String tag = null;
                LayoutTagData tagData = parentData instanceof LayoutTagData ? (LayoutTagData) parentData : null;
                if (tagData != null) {
                    tag = tagData.tag();
                }
                // Only String ids can be tagged, so a GeneratedId never reaches state.tags.
                if (tag != null && id instanceof String) {
                    String key = (String) id;
                    ConstraintReference tagged = state.constraints(key);
                    if (tagged instanceof ConstraintReference) {
                        ArrayList<String> keys;
                        // Creates the tag's list on first use; the list is not checked for
                        // duplicates, so a key seen twice under one tag is added twice.
                        if (!state.tags.containsKey(tag)) {
                            keys = new ArrayList<>();
                            state.tags.put(tag, keys);
                        } else {
                            keys = state.tags.get(tag);
                        }
                        keys.add(key);
                    }
                }
                // The loop ends after the element at index size, which is the last one.
                if (i2 > size) {
                    return;
                }
                i = i2;
            }
        }
    }

    /**
     * Opens an outer group and two inner ones and ends them in reverse order; the start and end
     * calls must stay paired, or the composer's group structure breaks. The constraint set is
     * created only when its slot holds EMPTY, so it survives recompositions.
     */
    public static final Pair rememberMeasurer(LayoutScope scope, MutableState remeasureRequesterState, Measurer measurer, Composer composer) {
        composer.startGroup(-441911751);
        composer.startGroup(-3687241);
        Object object = composer.rememberedValue();
        Composer.Companion.Empty empty = Composer.Companion.EMPTY;
        if (object == empty) {
            object = new InlineConstraintSet(scope);
            composer.updateRememberedValue(object);
        }
        composer.endGroup();
        InlineConstraintSet constraintSet = (InlineConstraintSet) object;
        // The key is a constant, so the pair is rebuilt only when the composer reports the key as
        // changed or the slot is still EMPTY. The policy and the callback share one constraint set
        // and one requester state.
        Integer key = 257;
        composer.startGroup(-3686930);
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == empty) {
            LayoutMeasurePolicy policy = new LayoutMeasurePolicy(measurer, constraintSet, remeasureRequesterState);
            RemeasureCallback callback = new RemeasureCallback(remeasureRequesterState, constraintSet);
            remembered = new Pair<>(policy, callback);
            composer.updateRememberedValue(remembered);
        }
        composer.endGroup();
        Pair pair = (Pair) remembered;
        composer.endGroup();
        return pair;
    }

    /**
     * Fills the cache lazily; a null result is stored as null, so each call retries until a loader
     * is obtained.
     */
    public static synchronized ClassLoader getLoaderClassLoader() {
        if (classLoader == null) {
            classLoader = findThreadContextClassLoader();
        }
        return classLoader;
    }

    /**
     * Uses the cached loader thread or obtains one, and returns null if none can be had. The
     * context class loader is read while holding the thread's monitor; a SecurityException is
     * logged and yields null. A thread created just now had its context loader set to null before
     * it started.
     */
    public static synchronized ClassLoader findThreadContextClassLoader() {
        Thread thread = loaderThread;
        ClassLoader loader = null;
        if (thread == null) {
            loaderThread = findOrStartLoaderThread();
            if (loaderThread == null) {
                return null;
            }
        }
        synchronized (loaderThread) {
            try {
                loader = loaderThread.getContextClassLoader();
            } catch (SecurityException e) {
                // String.valueOf turns a null message into the text "null", which is then appended
                // to the warning.
                String message = String.valueOf(e.getMessage());
                Log.w("DynamiteLoaderV2CL",
                        message.length() != 0 ? "Failed to get thread context classloader ".concat(message)
                        : new String("Failed to get thread context classloader "));
            }
        }
        return loader;
    }

    // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, creating and starting it if missing.
    public static synchronized Thread findOrStartLoaderThread() {
        // The search starts from the main looper thread's group; with no group there is nothing to
        // search, and null is returned.
        ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (mainGroup == null) {
            return null;
        }
        Thread thread = null;
        // Locking Void.class serializes this search with any other code that locks the same class
        // object, in addition to the class monitor.
        synchronized (Void.class) {
            try {
                int activeGroupCount = mainGroup.activeGroupCount();
                ThreadGroup[] groups = new ThreadGroup[activeGroupCount];
                mainGroup.enumerate(groups);
                ThreadGroup group = null;
                for (int i = 0; i < activeGroupCount; i++) {
                    ThreadGroup candidate = groups[i];
                    if ("dynamiteLoader".equals(candidate.getName())) {
                        group = candidate;
                        break;
                    }
                }
                if (group == null) {
                    // A missing group is created as a child of the main thread's group.
                    group = new ThreadGroup(mainGroup, "dynamiteLoader");
                }
                int activeCount = group.activeCount();
                Thread[] threads = new Thread[activeCount];
                group.enumerate(threads);
                for (int i = 0; i < activeCount; i++) {
                    Thread candidate = threads[i];
                    if ("GmsDynamite".equals(candidate.getName())) {
                        thread = candidate;
                        break;
                    }
                }
                if (thread == null) {
                    // A new thread gets a null context class loader before it starts, then parks
                    // in DynamiteThread.run.
                    thread = new DynamiteThread(group);
                    thread.setContextClassLoader(null);
                    thread.start();
                }
            } catch (SecurityException e) {
                String message = String.valueOf(e.getMessage());
                Log.w("DynamiteLoaderV2CL",
                        message.length() != 0 ? "Failed to enumerate thread/threadgroup ".concat(message)
                        : new String("Failed to enumerate thread/threadgroup "));
            }
        }
        return thread;
    }

    public DynamiteLoader(StateScope scope) {
        Queues.create(1, 0, null, 6);
    }
}
