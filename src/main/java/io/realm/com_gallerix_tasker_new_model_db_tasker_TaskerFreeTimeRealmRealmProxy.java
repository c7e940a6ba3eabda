/*
 * Maps the TaskerFreeTimeRealm model onto a Realm table whose rows are keyed by a string datetime
 * and link to an ordered list of FreeTimeIntervalRealm rows. Managed instances are built around an
 * existing row by filling the thread-local object context and then calling the constructor;
 * realm$injectObjectContext reads that context into columnInfo and proxyState, and the accessors
 * then read and write the row through those column keys. The static helpers move data into the
 * Realm: copyOrUpdate, copy and update turn unmanaged objects into managed ones; insert and
 * insertOrUpdate write rows directly; the JSON methods parse input; and createDetachedCopy builds
 * unmanaged copies down to a depth limit. Every path that handles freeTimes passes the elements to
 * the FreeTimeIntervalRealm proxy's matching method with the same cache map, so an object met
 * twice resolves to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm;
import com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one TaskerFreeTimeRealm row: it overrides the model's accessors so that reads
 * and writes reach the row held in proxyState rather than Java fields.
 */
@SuppressWarnings("all")
public class com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy extends TaskerFreeTimeRealm
        implements RealmObjectProxy, com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface {

    /**
     * Holds the column keys of the two persisted properties, resolved by name against the schema;
     * the copy methods let the schema hand out mutable or immutable snapshots carrying the same
     * keys.
     */
    static final class TaskerFreeTimeRealmColumnInfo extends ColumnInfo {
        long datetimeColKey;
        long freeTimesColKey;

        TaskerFreeTimeRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two addColumnDetails calls below.
            super(2);
            // The lookup name must match the table name used in createExpectedObjectSchemaInfo and
            // ClassNameHelper, or the column keys cannot be resolved.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TaskerFreeTimeRealm");
            // The first argument is the Java field name and the second is the column name in the
            // file; they are identical here, so no alias is involved.
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.freeTimesColKey = addColumnDetails("freeTimes", "freeTimes", objectSchemaInfo);
        }

        /**
         * The superclass copies the shared state and copy(src, this) then moves the two keys
         * across, so the new instance points at the same columns as src.
         */
        TaskerFreeTimeRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TaskerFreeTimeRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are this class; any other ColumnInfo fails with
            // ClassCastException.
            final TaskerFreeTimeRealmColumnInfo src = (TaskerFreeTimeRealmColumnInfo) rawSrc;
            final TaskerFreeTimeRealmColumnInfo dst = (TaskerFreeTimeRealmColumnInfo) rawDst;
            dst.datetimeColKey = src.datetimeColKey;
            dst.freeTimesColKey = src.freeTimesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState have no initializers, so values assigned by
     * realm$injectObjectContext during superclass construction survive into the constructor body.
     */
    private TaskerFreeTimeRealmColumnInfo columnInfo;
    private ProxyState<TaskerFreeTimeRealm> proxyState;
    /**
     * Caches the wrapper built on the first realmGet$freeTimes call; the wrapper sits on the live
     * OsList, so reusing it still shows later changes.
     */
    private RealmList<FreeTimeIntervalRealm> freeTimesRealmList;

    /**
     * proxyState must already have been set by realm$injectObjectContext before this body runs.
     * Until setConstructionFinished is called, the setters treat the object as under construction
     * and either skip or filter writes.
     */
    com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes repeated calls harmless, because the first call wins. The values come
     * from the object context that callers set on this thread just before construction and clear
     * immediately after, so a proxy created outside that window has no row to bind to.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TaskerFreeTimeRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TaskerFreeTimeRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$datetime() {
        // checkIfValid stops reads through a Realm that can no longer be used here, such as one
        // that is closed or belongs to another thread.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    /**
     * During construction the call is silently ignored because the key was already supplied when
     * the row was created. After construction every call throws, even one that passes the current
     * value.
     */
    public void realmSet$datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'datetime' cannot be changed after object was created.");
    }

    /**
     * One wrapper per proxy is enough, since the wrapper reads the row's list directly and does
     * not take a snapshot of it.
     */
    public RealmList<FreeTimeIntervalRealm> realmGet$freeTimes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (freeTimesRealmList != null) {
            return freeTimesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.freeTimesColKey);
            freeTimesRealmList = new RealmList<FreeTimeIntervalRealm>(FreeTimeIntervalRealm.class, osList, proxyState.getRealm$realm());
            return freeTimesRealmList;
        }
    }

    /**
     * Under construction, a write goes through only when the context accepts default values and
     * freeTimes is not among the excluded fields, which keeps model constructor defaults from
     * overwriting data that will be supplied separately. After construction every call writes
     * straight to the row's list.
     */
    public void realmSet$freeTimes(RealmList<FreeTimeIntervalRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("freeTimes")) {
                return;
            }
            // An unmanaged list is rebuilt so that every unmanaged element is first stored with
            // copyToRealm. Null elements and elements that are already managed are kept as they
            // are, and the element order does not change.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy lives in a Realm rather than another BaseRealm
                // subtype; copyToRealm is only available on Realm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FreeTimeIntervalRealm> original = value;
                value = new RealmList<FreeTimeIntervalRealm>();
                for (FreeTimeIntervalRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The list is fetched fresh from the row rather than from freeTimesRealmList, so this
        // write works even before the getter has built its cache.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.freeTimesColKey);
        // For lists of equal lengths, each element is set directly instead of clearing the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must pass checkValidObject and must be a RealmObjectProxy, because
                // the value stored in the list is the object key of its row.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value therefore leaves the row's list empty rather than unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table "TaskerFreeTimeRealm" with 2 persisted properties and 0 computed
        // ones. The 2 must match the number of properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TaskerFreeTimeRealm", false, 2, 0);
        // datetime is the string column used as the primary key, and every lookup in this class
        // searches by it.
        builder.addPersistedProperty("", "datetime", RealmFieldType.STRING, true, false, true);
        // freeTimes is stored as a list of links to rows of the FreeTimeIntervalRealm table.
        builder.addPersistedLinkProperty("", "freeTimes", RealmFieldType.LIST, "FreeTimeIntervalRealm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a concrete schema; the result is what the static helpers
     * receive or look up as columnInfo.
     */
    public static TaskerFreeTimeRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TaskerFreeTimeRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TaskerFreeTimeRealm";
    }

    /**
     * Holds the same table name as getSimpleClassName, available as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TaskerFreeTimeRealm";
    }

    /**
     * With update true, a non-null datetime in the JSON is first matched against existing rows. On
     * a hit, the existing row is wrapped with defaults disabled. Otherwise a new row is created
     * with that key, or with a null key when datetime is explicitly null; a JSON object without
     * datetime throws. Afterwards freeTimes is replaced only when the JSON contains it.
     */
    @SuppressWarnings("cast")
    public static TaskerFreeTimeRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        TaskerFreeTimeRealm obj = null;
        if (update) {
            Table table = realm.getTable(TaskerFreeTimeRealm.class);
            TaskerFreeTimeRealmColumnInfo columnInfo = (TaskerFreeTimeRealmColumnInfo) realm.getSchema().getColumnInfo(TaskerFreeTimeRealm.class);
            long pkColumnKey = columnInfo.datetimeColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("datetime")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("datetime"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The finally block clears the context even if the constructor throws, so a
                    // stale row cannot bind to a later proxy on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TaskerFreeTimeRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Because the JSON supplies freeTimes, the constructor's default list is excluded from
            // the new object; the array below then sets the real contents.
            if (json.has("freeTimes")) {
                excludeFields.add("freeTimes");
            }
            if (json.has("datetime")) {
                if (json.isNull("datetime")) {
                    // The true argument lets constructor defaults for other fields be applied to
                    // the new row.
                    obj = (io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy) realm.createObjectInternal(TaskerFreeTimeRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy) realm.createObjectInternal(TaskerFreeTimeRealm.class, json.getString("datetime"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'datetime'.");
            }
        }
        final com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface objProxy = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) obj;
        if (json.has("freeTimes")) {
            if (json.isNull("freeTimes")) {
                // An explicit JSON null empties the list through the proxy setter.
                objProxy.realmSet$freeTimes(null);
            } else {
                // The array replaces the list rather than merging into it. Example: a row with 2
                // intervals and a JSON array of 1 ends up with only that one link, and each
                // element is itself created or updated by the interval proxy using the same update
                // flag.
                objProxy.realmGet$freeTimes().clear();
                JSONArray array = json.getJSONArray("freeTimes");
                for (int i = 0; i < array.length(); i++) {
                    FreeTimeIntervalRealm item = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$freeTimes().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the stream into a new unmanaged TaskerFreeTimeRealm, then hands it to
     * copyToRealmOrUpdate, so an existing row with the same datetime is updated rather than
     * duplicated. Unknown names are skipped, and an explicit null datetime still counts as a
     * supplied key.
     */
    @SuppressWarnings("cast")
    public static TaskerFreeTimeRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // This is a plain model object, not a proxy, so the realmSet$ calls below run the model's
        // own setters and the primary-key guard in this class does not apply.
        final TaskerFreeTimeRealm obj = new TaskerFreeTimeRealm();
        final com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface objProxy = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("datetime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$datetime(null);
                } else {
                    objProxy.realmSet$datetime((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("freeTimes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$freeTimes(null);
                } else {
                    // A fresh unmanaged list is attached and filled with the interval objects read
                    // from the array in their order.
                    objProxy.realmSet$freeTimes(new RealmList<FreeTimeIntervalRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FreeTimeIntervalRealm item = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$freeTimes().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been consumed, so a missing datetime
        // is reported with the reader already past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'datetime'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row without writing anything to it. Default values are disabled so that
     * constructor defaults cannot create linked objects or overwrite stored values, and the
     * context is cleared straight after construction so later constructions on this thread do not
     * reuse it.
     */
    static com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TaskerFreeTimeRealm.class), false, Collections.<String>emptyList());
        io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy obj = new io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An unfrozen object that is already managed by a Realm with the same path is returned as it
     * is, and one managed on another thread throws. Objects that are frozen, unmanaged or from a
     * different file are copied. The cache is checked next, so an object met twice during a single
     * import maps to one row.
     */
    public static TaskerFreeTimeRealm copyOrUpdate(Realm realm, TaskerFreeTimeRealmColumnInfo columnInfo, TaskerFreeTimeRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TaskerFreeTimeRealm) cachedRealmObject;
        }

        com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy realmObject = null;
        // In update mode, the row with the same datetime is wrapped and cached before update
        // overwrites it. If no such row exists, update is switched off so that copy inserts a new
        // row.
        if (update) {
            Table table = realm.getTable(TaskerFreeTimeRealm.class);
            long pkColumnKey = columnInfo.datetimeColKey;
            String value = ((com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object).realmGet$datetime();
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // Because copy passes this flag on to its children, the freeTimes elements of a
                // new parent are also copied without update.
                update = false;
            }
        }

        return update
                ? update(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row with its primary key and plain fields first, then fills the link list.
     * Elements already in the cache are reused; the others go through the interval proxy's
     * copyOrUpdate using the same update flag and cache.
     */
    public static TaskerFreeTimeRealm copy(Realm realm, TaskerFreeTimeRealmColumnInfo columnInfo, TaskerFreeTimeRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskerFreeTimeRealm) cachedRealmObject;
        }

        com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface realmObjectSource = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(TaskerFreeTimeRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the list loop means that an element leading back to newObject resolves to
        // this copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<FreeTimeIntervalRealm> freeTimesList = realmObjectSource.realmGet$freeTimes();
        if (freeTimesList != null) {
            RealmList<FreeTimeIntervalRealm> freeTimesRealmList = realmObjectCopy.realmGet$freeTimes();
            // Clearing first makes sure the new row's list holds only the source elements,
            // appended in source order.
            freeTimesRealmList.clear();
            for (int i = 0; i < freeTimesList.size(); i++) {
                FreeTimeIntervalRealm freeTimesItem = freeTimesList.get(i);
                FreeTimeIntervalRealm cachefreeTimes = (FreeTimeIntervalRealm) cache.get(freeTimesItem);
                if (cachefreeTimes != null) {
                    freeTimesRealmList.add(cachefreeTimes);
                } else {
                    freeTimesRealmList.add(com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.FreeTimeIntervalRealmColumnInfo) realm.getSchema().getColumnInfo(FreeTimeIntervalRealm.class), freeTimesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight to the table and returns its row's object key. An object already
     * managed by the same file returns its existing key. A datetime that is already present throws
     * a duplicate-primary-key error. A null datetime skips the search and creates a row with a
     * null key.
     */
    public static long insert(Realm realm, TaskerFreeTimeRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TaskerFreeTimeRealm.class);
        long tableNativePtr = table.getNativePtr();
        TaskerFreeTimeRealmColumnInfo columnInfo = (TaskerFreeTimeRealmColumnInfo) realm.getSchema().getColumnInfo(TaskerFreeTimeRealm.class);
        long pkColumnKey = columnInfo.datetimeColKey;
        long rowIndex = Table.NO_MATCH;
        com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface objProxy = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object;
        String primaryKeyValue = objProxy.realmGet$datetime();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the list is processed, so interval elements met again later
        // reuse their rows.
        cache.put(object, rowIndex);
        RealmList<FreeTimeIntervalRealm> freeTimesList = ((com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object).realmGet$freeTimes();
        if (freeTimesList != null) {
            Long cacheItemIndexfreeTimes;
            // The OsList is opened directly on the new row's freeTimes column; elements not yet in
            // the cache are inserted by the interval proxy and their keys appended in iteration
            // order.
            OsList freeTimesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.freeTimesColKey);
            for (FreeTimeIntervalRealm freeTimesItem : freeTimesList) {
                cacheItemIndexfreeTimes = cache.get(freeTimesItem);
                if (cacheItemIndexfreeTimes == null) {
                    cacheItemIndexfreeTimes = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insert(realm, freeTimesItem, cache);
                }
                freeTimesOsList.addRow(cacheItemIndexfreeTimes);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert for every element. The table and column
     * lookups are done once before the loop, and objects already present in the cache, such as
     * duplicates within the iterator, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TaskerFreeTimeRealm.class);
        long tableNativePtr = table.getNativePtr();
        TaskerFreeTimeRealmColumnInfo columnInfo = (TaskerFreeTimeRealmColumnInfo) realm.getSchema().getColumnInfo(TaskerFreeTimeRealm.class);
        long pkColumnKey = columnInfo.datetimeColKey;
        TaskerFreeTimeRealm object = null;
        while (objects.hasNext()) {
            object = (TaskerFreeTimeRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // Managed objects from the same file are only recorded in the cache, so
                        // later links to them reuse the existing row key.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface objProxy = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object;
                String primaryKeyValue = objProxy.realmGet$datetime();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<FreeTimeIntervalRealm> freeTimesList = ((com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object).realmGet$freeTimes();
                if (freeTimesList != null) {
                    Long cacheItemIndexfreeTimes;
                    OsList freeTimesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.freeTimesColKey);
                    for (FreeTimeIntervalRealm freeTimesItem : freeTimesList) {
                        cacheItemIndexfreeTimes = cache.get(freeTimesItem);
                        if (cacheItemIndexfreeTimes == null) {
                            cacheItemIndexfreeTimes = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insert(realm, freeTimesItem, cache);
                        }
                        freeTimesOsList.addRow(cacheItemIndexfreeTimes);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same datetime is reused instead of raising
     * an error. The row's freeTimes list is then made to match the object: a null list on the
     * object empties the row's list, equal lengths are overwritten slot by slot, and other lengths
     * are rebuilt from scratch.
     */
    public static long insertOrUpdate(Realm realm, TaskerFreeTimeRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TaskerFreeTimeRealm.class);
        long tableNativePtr = table.getNativePtr();
        TaskerFreeTimeRealmColumnInfo columnInfo = (TaskerFreeTimeRealmColumnInfo) realm.getSchema().getColumnInfo(TaskerFreeTimeRealm.class);
        long pkColumnKey = columnInfo.datetimeColKey;
        long rowIndex = Table.NO_MATCH;
        com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface objProxy = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object;
        String primaryKeyValue = objProxy.realmGet$datetime();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        OsList freeTimesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.freeTimesColKey);
        RealmList<FreeTimeIntervalRealm> freeTimesList = ((com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object).realmGet$freeTimes();
        // Example: the row has 3 links and the object has 1, so the sizes differ; removeAll runs
        // and one link is added. With 3 and 3, three setRow calls are made instead.
        if (freeTimesList != null && freeTimesList.size() == freeTimesOsList.size()) {
            // For lists of equal lengths, each element is set directly instead of clearing the list.
            int objects = freeTimesList.size();
            for (int i = 0; i < objects; i++) {
                FreeTimeIntervalRealm freeTimesItem = freeTimesList.get(i);
                Long cacheItemIndexfreeTimes = cache.get(freeTimesItem);
                if (cacheItemIndexfreeTimes == null) {
                    // Elements go through the interval proxy's insertOrUpdate as well, so their
                    // own rows are updated rather than rejected.
                    cacheItemIndexfreeTimes = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insertOrUpdate(realm, freeTimesItem, cache);
                }
                freeTimesOsList.setRow(i, cacheItemIndexfreeTimes);
            }
        } else {
            freeTimesOsList.removeAll();
            if (freeTimesList != null) {
                for (FreeTimeIntervalRealm freeTimesItem : freeTimesList) {
                    Long cacheItemIndexfreeTimes = cache.get(freeTimesItem);
                    if (cacheItemIndexfreeTimes == null) {
                        cacheItemIndexfreeTimes = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insertOrUpdate(realm, freeTimesItem, cache);
                    }
                    freeTimesOsList.addRow(cacheItemIndexfreeTimes);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate logic to each element not yet cached. The table and
     * column lookups happen once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TaskerFreeTimeRealm.class);
        long tableNativePtr = table.getNativePtr();
        TaskerFreeTimeRealmColumnInfo columnInfo = (TaskerFreeTimeRealmColumnInfo) realm.getSchema().getColumnInfo(TaskerFreeTimeRealm.class);
        long pkColumnKey = columnInfo.datetimeColKey;
        TaskerFreeTimeRealm object = null;
        while (objects.hasNext()) {
            object = (TaskerFreeTimeRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface objProxy = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object;
                String primaryKeyValue = objProxy.realmGet$datetime();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                OsList freeTimesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.freeTimesColKey);
                RealmList<FreeTimeIntervalRealm> freeTimesList = ((com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) object).realmGet$freeTimes();
                if (freeTimesList != null && freeTimesList.size() == freeTimesOsList.size()) {
                    // For lists of equal lengths, each element is set directly instead of clearing the list.
                    int objects2 = freeTimesList.size();
                    for (int i = 0; i < objects2; i++) {
                        FreeTimeIntervalRealm freeTimesItem = freeTimesList.get(i);
                        Long cacheItemIndexfreeTimes = cache.get(freeTimesItem);
                        if (cacheItemIndexfreeTimes == null) {
                            cacheItemIndexfreeTimes = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insertOrUpdate(realm, freeTimesItem, cache);
                        }
                        freeTimesOsList.setRow(i, cacheItemIndexfreeTimes);
                    }
                } else {
                    freeTimesOsList.removeAll();
                    if (freeTimesList != null) {
                        for (FreeTimeIntervalRealm freeTimesItem : freeTimesList) {
                            Long cacheItemIndexfreeTimes = cache.get(freeTimesItem);
                            if (cacheItemIndexfreeTimes == null) {
                                cacheItemIndexfreeTimes = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insertOrUpdate(realm, freeTimesItem, cache);
                            }
                            freeTimesOsList.addRow(cacheItemIndexfreeTimes);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null object or when currentDepth is greater than maxDepth. Example: with
     * maxDepth 1, the root at depth 0 copies datetime and its list, while each interval is copied
     * at depth 1, where that proxy applies the same depth check to its own links.
     */
    public static TaskerFreeTimeRealm createDetachedCopy(TaskerFreeTimeRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TaskerFreeTimeRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TaskerFreeTimeRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TaskerFreeTimeRealm) cachedObject.object;
            }
            unmanagedObject = (TaskerFreeTimeRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface unmanagedCopy = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) unmanagedObject;
        com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface realmSource = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());

        // Deep copy of freeTimes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$freeTimes(null);
        } else {
            RealmList<FreeTimeIntervalRealm> managedfreeTimesList = realmSource.realmGet$freeTimes();
            RealmList<FreeTimeIntervalRealm> unmanagedfreeTimesList = new RealmList<FreeTimeIntervalRealm>();
            unmanagedCopy.realmSet$freeTimes(unmanagedfreeTimesList);
            // Every element is copied one level deeper and shares the cache, so an interval
            // reached twice ends up as the same unmanaged instance.
            int nextDepth = currentDepth + 1;
            int size = managedfreeTimesList.size();
            for (int i = 0; i < size; i++) {
                FreeTimeIntervalRealm item = com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.createDetachedCopy(managedfreeTimesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfreeTimesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row matched by primary key with the source's values and returns the
     * managed object that was passed in. Each list element is taken from the cache or from the
     * interval proxy's copyOrUpdate with update true. A null source list writes an empty list, so
     * the stored links are removed.
     */
    static TaskerFreeTimeRealm update(Realm realm, TaskerFreeTimeRealmColumnInfo columnInfo, TaskerFreeTimeRealm realmObject, TaskerFreeTimeRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface realmObjectTarget = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) realmObject;
        com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface realmObjectSource = (com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(TaskerFreeTimeRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        RealmList<FreeTimeIntervalRealm> freeTimesList = realmObjectSource.realmGet$freeTimes();
        if (freeTimesList != null) {
            RealmList<FreeTimeIntervalRealm> freeTimesManagedCopy = new RealmList<FreeTimeIntervalRealm>();
            for (int i = 0; i < freeTimesList.size(); i++) {
                FreeTimeIntervalRealm freeTimesItem = freeTimesList.get(i);
                FreeTimeIntervalRealm cachefreeTimes = (FreeTimeIntervalRealm) cache.get(freeTimesItem);
                if (cachefreeTimes != null) {
                    freeTimesManagedCopy.add(cachefreeTimes);
                } else {
                    freeTimesManagedCopy.add(com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.FreeTimeIntervalRealmColumnInfo) realm.getSchema().getColumnInfo(FreeTimeIntervalRealm.class), freeTimesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.freeTimesColKey, freeTimesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.freeTimesColKey, new RealmList<FreeTimeIntervalRealm>());
        }

        // The builder locates the top-level row by the primary key added above and applies every
        // collected value to it in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Reports only the datetime and the number of intervals, not their contents. Example: a valid
     * object with datetime "d" and two intervals gives TaskerFreeTimeRealm =
     * proxy[{datetime:d},{freeTimes:RealmList<FreeTimeIntervalRealm>[2]}]. A deleted or closed
     * object prints "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TaskerFreeTimeRealm = proxy[");
        stringBuilder.append("{datetime:");
        stringBuilder.append(realmGet$datetime() != null ? realmGet$datetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{freeTimes:");
        stringBuilder.append("RealmList<FreeTimeIntervalRealm>[").append(realmGet$freeTimes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row's object key, the same identity that
     * equals compares. The 64-bit key is folded into an int by XORing its high half into its low
     * half, so keys that differ only in their upper bits still hash differently.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share a class, Realm path, frozen state, Realm version,
     * table and object key. The same row read from two different versions, such as two frozen
     * snapshots, therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy aTaskerFreeTimeRealm = (io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aTaskerFreeTimeRealm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTaskerFreeTimeRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTaskerFreeTimeRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
