/*
 * Maps each persisted OrderRealm property onto a column of the OrderRealm table, reading and
 * writing it through the row handle held in ProxyState with column keys looked up once in
 * OrderRealmColumnInfo. Static entry points bring orders in from outside: JSON objects, JSON
 * streams, copies of unmanaged objects (copyOrUpdate picks copy or update), and the insert and
 * insertOrUpdate paths, which write native columns directly and return object keys. The write
 * paths find rows by the int primary key id. copy, update and the insert methods pass an identity
 * cache through nested calls, so a linked object reached twice, or a cycle back to the order, is
 * stored once. createDetachedCopy goes the other way, building unmanaged objects down to a depth
 * limit. Proxies are constructed only while the thread-local object context holds the realm, row
 * and column info that realm$injectObjectContext copies into proxyState.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.gallerix.tasker_new.model.db.AdditionalServiceRealm;
import com.gallerix.tasker_new.model.db.ReviewRealm;
import com.gallerix.tasker_new.model.db.ServiceRealm;
import com.gallerix.tasker_new.model.db.SubscriptionRealm;
import com.gallerix.tasker_new.model.db.TaskRealm;
import com.gallerix.tasker_new.model.db.customer.CustomerRealm;
import com.gallerix.tasker_new.model.db.misc.AddressRealm;
import com.gallerix.tasker_new.model.db.order.OrderRealm;
import com.gallerix.tasker_new.model.db.tasker.TaskerRealm;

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

public class com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy extends OrderRealm
    implements RealmObjectProxy, com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface {

    /**
     * Holds one native column key per persisted property of OrderRealm. Keys are resolved by name
     * against the schema of the opened file, so accessors must go through these fields rather than
     * fixed positions. The class is final, and copy casts both sides to it, so only instances of
     * this exact type can be copied into each other.
     */
    static final class OrderRealmColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; the JSON, copy and insert paths all look rows up through
         * it with findFirstLong or nativeFindFirstInt.
         */
        long idColKey;
        long _statusColKey;
        long viewedColKey;
        long datetimeColKey;
        long addressColKey;
        long servicesColKey;
        long priceColKey;
        long createdAtColKey;
        long tasksColKey;
        long taskerColKey;
        long taskerFeedbackColKey;
        long taskerBeginAtColKey;
        long completedAtColKey;
        long customerColKey;
        long orientedWorkingTimeColKey;
        long factWorkingTimeColKey;
        long complaintColKey;
        long onWarrantyColKey;
        long warrantyEndAtColKey;
        long additionalServicesColKey;
        long chatIdColKey;
        long subscriptionColKey;
        long hasTransportationFeeColKey;
        long transportationFeeColKey;
        long hasEveningCostColKey;
        long eveningCostColKey;
        long promoDiscountColKey;

        /**
         * super(27) sizes the column map for the 27 properties registered below. Each
         * addColumnDetails call looks the name up in the OrderRealm object schema and returns its
         * key. Adding a persisted field therefore needs a new key field, a line here, a line in
         * copy(src, dst), a builder line in createExpectedObjectSchemaInfo and a raised count in
         * both places.
         */
        OrderRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            // The schema must already contain an OrderRealm class; every following lookup reads
            // from this one object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderRealm");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this._statusColKey = addColumnDetails("_status", "_status", objectSchemaInfo);
            this.viewedColKey = addColumnDetails("viewed", "viewed", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.servicesColKey = addColumnDetails("services", "services", objectSchemaInfo);
            this.priceColKey = addColumnDetails("price", "price", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.tasksColKey = addColumnDetails("tasks", "tasks", objectSchemaInfo);
            this.taskerColKey = addColumnDetails("tasker", "tasker", objectSchemaInfo);
            this.taskerFeedbackColKey = addColumnDetails("taskerFeedback", "taskerFeedback", objectSchemaInfo);
            this.taskerBeginAtColKey = addColumnDetails("taskerBeginAt", "taskerBeginAt", objectSchemaInfo);
            this.completedAtColKey = addColumnDetails("completedAt", "completedAt", objectSchemaInfo);
            this.customerColKey = addColumnDetails("customer", "customer", objectSchemaInfo);
            this.orientedWorkingTimeColKey = addColumnDetails("orientedWorkingTime", "orientedWorkingTime", objectSchemaInfo);
            this.factWorkingTimeColKey = addColumnDetails("factWorkingTime", "factWorkingTime", objectSchemaInfo);
            this.complaintColKey = addColumnDetails("complaint", "complaint", objectSchemaInfo);
            this.onWarrantyColKey = addColumnDetails("onWarranty", "onWarranty", objectSchemaInfo);
            this.warrantyEndAtColKey = addColumnDetails("warrantyEndAt", "warrantyEndAt", objectSchemaInfo);
            this.additionalServicesColKey = addColumnDetails("additionalServices", "additionalServices", objectSchemaInfo);
            this.chatIdColKey = addColumnDetails("chatId", "chatId", objectSchemaInfo);
            this.subscriptionColKey = addColumnDetails("subscription", "subscription", objectSchemaInfo);
            this.hasTransportationFeeColKey = addColumnDetails("hasTransportationFee", "hasTransportationFee", objectSchemaInfo);
            this.transportationFeeColKey = addColumnDetails("transportationFee", "transportationFee", objectSchemaInfo);
            this.hasEveningCostColKey = addColumnDetails("hasEveningCost", "hasEveningCost", objectSchemaInfo);
            this.eveningCostColKey = addColumnDetails("eveningCost", "eveningCost", objectSchemaInfo);
            this.promoDiscountColKey = addColumnDetails("promoDiscount", "promoDiscount", objectSchemaInfo);
        }

        /**
         * The base constructor records whether the result may be changed; copy then moves all 27
         * keys across, so the new instance starts identical to src.
         */
        OrderRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts fail with ClassCastException if either argument is another ColumnInfo
            // subclass.
            final OrderRealmColumnInfo src = (OrderRealmColumnInfo) rawSrc;
            final OrderRealmColumnInfo dst = (OrderRealmColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst._statusColKey = src._statusColKey;
            dst.viewedColKey = src.viewedColKey;
            dst.datetimeColKey = src.datetimeColKey;
            dst.addressColKey = src.addressColKey;
            dst.servicesColKey = src.servicesColKey;
            dst.priceColKey = src.priceColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.tasksColKey = src.tasksColKey;
            dst.taskerColKey = src.taskerColKey;
            dst.taskerFeedbackColKey = src.taskerFeedbackColKey;
            dst.taskerBeginAtColKey = src.taskerBeginAtColKey;
            dst.completedAtColKey = src.completedAtColKey;
            dst.customerColKey = src.customerColKey;
            dst.orientedWorkingTimeColKey = src.orientedWorkingTimeColKey;
            dst.factWorkingTimeColKey = src.factWorkingTimeColKey;
            dst.complaintColKey = src.complaintColKey;
            dst.onWarrantyColKey = src.onWarrantyColKey;
            dst.warrantyEndAtColKey = src.warrantyEndAtColKey;
            dst.additionalServicesColKey = src.additionalServicesColKey;
            dst.chatIdColKey = src.chatIdColKey;
            dst.subscriptionColKey = src.subscriptionColKey;
            dst.hasTransportationFeeColKey = src.hasTransportationFeeColKey;
            dst.transportationFeeColKey = src.transportationFeeColKey;
            dst.hasEveningCostColKey = src.hasEveningCostColKey;
            dst.eveningCostColKey = src.eveningCostColKey;
            dst.promoDiscountColKey = src.promoDiscountColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo; the schema in the file is compared or created against it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the OrderRealm class with 27 persisted and 0 computed properties; the first
        // count has to equal the number of add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "OrderRealm", false, 27, 0);
        // The three booleans mark primary key, indexed and required. id is both primary key and
        // required, which is why realmGet$id reads a plain int with no null test and realmSet$id
        // refuses changes.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // _status, viewed, onWarranty, chatId, hasTransportationFee, transportationFee,
        // hasEveningCost and eveningCost are the required plain columns; their setters and the
        // JSON readers reject null for them.
        builder.addPersistedProperty("", "_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "viewed", RealmFieldType.BOOLEAN, false, false, true);
        // Required is false here, so datetime is stored nullable and surfaces as a boxed Long that
        // may be null.
        builder.addPersistedProperty("", "datetime", RealmFieldType.INTEGER, false, false, false);
        // Link properties carry no required flag: a single OBJECT link may be empty, and a LIST
        // link holds object keys of the named class.
        builder.addPersistedLinkProperty("", "address", RealmFieldType.OBJECT, "AddressRealm");
        builder.addPersistedLinkProperty("", "services", RealmFieldType.LIST, "ServiceRealm");
        builder.addPersistedProperty("", "price", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "tasks", RealmFieldType.LIST, "TaskRealm");
        builder.addPersistedLinkProperty("", "tasker", RealmFieldType.OBJECT, "TaskerRealm");
        builder.addPersistedLinkProperty("", "taskerFeedback", RealmFieldType.OBJECT, "ReviewRealm");
        builder.addPersistedProperty("", "taskerBeginAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "completedAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "customer", RealmFieldType.OBJECT, "CustomerRealm");
        builder.addPersistedProperty("", "orientedWorkingTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "factWorkingTime", RealmFieldType.INTEGER, false, false, false);
        // complaint is a nullable string, unlike chatId further down, which is required.
        builder.addPersistedProperty("", "complaint", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "onWarranty", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "warrantyEndAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "additionalServices", RealmFieldType.LIST, "AdditionalServiceRealm");
        builder.addPersistedProperty("", "chatId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "subscription", RealmFieldType.OBJECT, "SubscriptionRealm");
        builder.addPersistedProperty("", "hasTransportationFee", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "transportationFee", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "hasEveningCost", RealmFieldType.BOOLEAN, false, false, true);
        // eveningCost is the only DOUBLE column; the other money-like fields (price,
        // transportationFee, promoDiscount) are FLOAT.
        builder.addPersistedProperty("", "eveningCost", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "promoDiscount", RealmFieldType.FLOAT, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Assigned once in realm$injectObjectContext from the object context; every accessor takes its
     * column keys from here.
     */
    private OrderRealmColumnInfo columnInfo;
    /**
     * Realm, row, construction flags and excluded fields for this proxy. It is null until
     * realm$injectObjectContext runs, and that method uses the null as its "not yet injected"
     * test.
     */
    private ProxyState<OrderRealm> proxyState;
    /**
     * Lazily created wrapper around the native services list, reused by every later
     * realmGet$services call on this proxy so callers see one live RealmList.
     */
    private RealmList<ServiceRealm> servicesRealmList;
    /**
     * Same lazy caching as servicesRealmList, for the tasks link list.
     */
    private RealmList<TaskRealm> tasksRealmList;
    /**
     * Same lazy caching as servicesRealmList, for the additionalServices link list.
     */
    private RealmList<AdditionalServiceRealm> additionalServicesRealmList;

    /**
     * proxyState must already be non-null when this body runs; construction only happens after one
     * of the static factories has filled the thread-local object context. Marking construction
     * finished switches every setter from the default-value branch to the normal write branch.
     */
    com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so the state captured at construction time is never
        // overwritten.
        if (this.proxyState != null) {
            return;
        }

        // The context is filled by newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject immediately before they call the constructor and is
        // cleared right after; reading it at any other time gives whatever that thread last
        // stored.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderRealmColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<OrderRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The factories in this class all pass false for acceptDefaultValue, so while construction
        // is running the plain setters return without writing. Values assigned by the OrderRealm
        // constructor therefore do not overwrite the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields the link setters must leave untouched during construction;
        // createOrUpdateUsingJsonObject fills it with the links present in the JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid throws if the realm is closed or used from a thread other than the one it
        // was opened on; each accessor in this class starts with it.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The row already holds its key by the time any setter can run, so during construction the
     * call is ignored, and afterwards it always throws. Changing an order's id means creating a
     * new object with the new key.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        // primary key is immutable
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$_status() {
        // _status is required, so the row value is read as a long and narrowed to int without a
        // null test.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo._statusColKey);
    }

    /**
     * Shows the two-mode pattern the plain setters share. While the proxy is under construction,
     * the write happens only if defaults are accepted, and it goes through the table with the
     * trailing true flagging it as a default value. Once construction has finished, the realm is
     * validated and the row is written directly.
     */
    public void realmSet$_status(int value) {
        if (proxyState.isUnderConstruction()) {
            // The factories in this class pass false here, so the OrderRealm constructor's
            // assignment of _status leaves the row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo._statusColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo._statusColKey, value);
        }
    }

    public boolean realmGet$viewed() {
        // viewed is a required boolean, so no null test is needed before reading it.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.viewedColKey);
    }

    /**
     * Follows the same construction and normal branches as realmSet$_status, writing a boolean
     * instead of a long.
     */
    public void realmSet$viewed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.viewedColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.viewedColKey, value);
        }
    }

    public Long realmGet$datetime() {
        // datetime is nullable; the isNull test is what lets the getter return null, where a bare
        // getLong would give a plain number.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.datetimeColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.datetimeColKey);
    }

    /**
     * A null argument becomes an explicit setNull in both modes, so clearing the field is done by
     * passing null rather than a sentinel such as 0.
     */
    public void realmSet$datetime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.datetimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.datetimeColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.datetimeColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.datetimeColKey, value);
            }
        }
    }

    public AddressRealm realmGet$address() {
        // An empty link returns null; otherwise the realm builds a proxy for the linked
        // AddressRealm row. The result is not cached, so each call creates a new proxy object.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.addressColKey)) {
            return null;
        }
        // The false and empty list mean the new address proxy accepts no default values and
        // excludes no fields, as with the other proxies built in this class.
        return proxyState.getRealm$realm().get(AddressRealm.class, proxyState.getRow$realm().getLink(columnInfo.addressColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links the order row to an address row by object key. The cast to Realm assumes this proxy
     * lives in a Realm, since the copy call in the construction branch needs that type.
     */
    public void realmSet$address(AddressRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A link named in excludeFields is left alone while the object is being built;
            // createOrUpdateUsingJsonObject excludes links that the JSON will set itself.
            if (proxyState.getExcludeFields$realm().contains("address")) {
                return;
            }
            // Only managed objects have a row key to link to, so an unmanaged address is first
            // stored with copyToRealmOrUpdate and the managed result is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.addressColKey);
            } else {
                // checkValidObject rejects an object that is not valid or belongs to another realm
                // before its row key is used for the link.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.addressColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Passing null removes the link and leaves the previously linked address row in
                // place.
                proxyState.getRow$realm().nullifyLink(columnInfo.addressColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.addressColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns a live list backed by the native link list, created on first use and then served
     * from servicesRealmList.
     */
    public RealmList<ServiceRealm> realmGet$services() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (servicesRealmList != null) {
            return servicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.servicesColKey);
            servicesRealmList = new RealmList<ServiceRealm>(ServiceRealm.class, osList, proxyState.getRealm$realm());
            return servicesRealmList;
        }
    }

    /**
     * Replaces the contents of the services link list. The construction block has no else, so
     * after its checks both modes fall through to the same write code below.
     */
    public void realmSet$services(RealmList<ServiceRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("services")) {
                return;
            }
            // An unmanaged list is replaced by a new list of managed items: null or
            // already-managed items are kept as they are, and each unmanaged item is stored with
            // copyToRealmOrUpdate. The caller's list itself is not changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ServiceRealm> original = value;
                value = new RealmList<ServiceRealm>();
                for (ServiceRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Outside construction this is the first step of the write, so a closed realm or wrong
        // thread is caught before the list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.servicesColKey);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this realm; an unmanaged element
                // reaching this point after construction is rejected here.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value ends up here and empties the list, so setting services to null leaves
            // an empty list rather than a missing one.
            osList.removeAll();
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

    public Float realmGet$price() {
        // price is nullable, so the boxed Float is null when the column holds null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.priceColKey);
    }

    /**
     * Same two-mode pattern as realmSet$datetime, but the non-null value is written with setFloat.
     */
    public void realmSet$price(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.priceColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setFloat(columnInfo.priceColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceColKey);
            } else {
                proxyState.getRow$realm().setFloat(columnInfo.priceColKey, value);
            }
        }
    }

    public Long realmGet$createdAt() {
        // Nullable timestamp-like column read the same way as datetime: null stays null, any other
        // value is returned as a Long.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
    }

    /**
     * Mirrors realmSet$datetime for the createdAt column; null is written as an explicit null.
     */
    public void realmSet$createdAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.createdAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.createdAtColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.createdAtColKey, value);
            }
        }
    }

    /**
     * Lazily wraps the native tasks link list once and then returns the cached wrapper on every
     * later call.
     */
    public RealmList<TaskRealm> realmGet$tasks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tasksRealmList != null) {
            return tasksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tasksColKey);
            tasksRealmList = new RealmList<TaskRealm>(TaskRealm.class, osList, proxyState.getRealm$realm());
            return tasksRealmList;
        }
    }

    /**
     * Same flow as realmSet$services for the tasks list: unmanaged items are copied with
     * copyToRealmOrUpdate during construction, then slots are set in place on equal length or the
     * list is rebuilt.
     */
    public void realmSet$tasks(RealmList<TaskRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tasks")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TaskRealm> original = value;
                value = new RealmList<TaskRealm>();
                for (TaskRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tasksColKey);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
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

    /**
     * Returns null for an empty tasker link, or a freshly built proxy for the linked TaskerRealm
     * row.
     */
    public TaskerRealm realmGet$tasker() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.taskerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TaskerRealm.class, proxyState.getRow$realm().getLink(columnInfo.taskerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setting flow as realmSet$address: excluded during construction if listed,
     * unmanaged values stored with copyToRealmOrUpdate, null clears the link.
     */
    public void realmSet$tasker(TaskerRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tasker")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.taskerColKey);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.taskerColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.taskerColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.taskerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns null for an empty feedback link, or a new ReviewRealm proxy for the linked row on
     * every call.
     */
    public ReviewRealm realmGet$taskerFeedback() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.taskerFeedbackColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ReviewRealm.class, proxyState.getRow$realm().getLink(columnInfo.taskerFeedbackColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links a review row the same way realmSet$address links an address; an unmanaged review is
     * stored with copyToRealmOrUpdate first.
     */
    public void realmSet$taskerFeedback(ReviewRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("taskerFeedback")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.taskerFeedbackColKey);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.taskerFeedbackColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.taskerFeedbackColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.taskerFeedbackColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Nullable long read; null in the column gives a null Long.
     */
    public Long realmGet$taskerBeginAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.taskerBeginAtColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.taskerBeginAtColKey);
    }

    /**
     * Writes taskerBeginAt with the shared nullable-long pattern, turning null into setNull.
     */
    public void realmSet$taskerBeginAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.taskerBeginAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.taskerBeginAtColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.taskerBeginAtColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.taskerBeginAtColKey, value);
            }
        }
    }

    /**
     * Nullable long read for completedAt, identical in shape to taskerBeginAt.
     */
    public Long realmGet$completedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.completedAtColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.completedAtColKey);
    }

    /**
     * Same nullable-long write as the other timestamp-like setters.
     */
    public void realmSet$completedAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.completedAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.completedAtColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.completedAtColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.completedAtColKey, value);
            }
        }
    }

    /**
     * Returns null for an empty customer link, or a new CustomerRealm proxy for the linked row.
     */
    public CustomerRealm realmGet$customer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CustomerRealm.class, proxyState.getRow$realm().getLink(columnInfo.customerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setting flow as realmSet$address, for the customer link.
     */
    public void realmSet$customer(CustomerRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customer")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.customerColKey);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.customerColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.customerColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.customerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The column stores 64-bit integers; the getter narrows the stored value to int for the
     * Integer the model exposes.
     */
    public Integer realmGet$orientedWorkingTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.orientedWorkingTimeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.orientedWorkingTimeColKey);
    }

    /**
     * Widens the Integer with longValue before writing; null is written as an explicit null in
     * both modes.
     */
    public void realmSet$orientedWorkingTime(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.orientedWorkingTimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.orientedWorkingTimeColKey, row$realm.getObjectKey(), value.longValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.orientedWorkingTimeColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.orientedWorkingTimeColKey, value.longValue());
            }
        }
    }

    /**
     * Nullable integer read, narrowed from the stored long, as for orientedWorkingTime.
     */
    public Integer realmGet$factWorkingTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.factWorkingTimeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.factWorkingTimeColKey);
    }

    /**
     * Same Integer-to-long write as realmSet$orientedWorkingTime.
     */
    public void realmSet$factWorkingTime(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.factWorkingTimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.factWorkingTimeColKey, row$realm.getObjectKey(), value.longValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.factWorkingTimeColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.factWorkingTimeColKey, value.longValue());
            }
        }
    }

    public String realmGet$complaint() {
        // complaint is nullable, so null in the column comes back as a null String.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.complaintColKey);
    }

    /**
     * Writes complaint with the nullable pattern; an empty string is stored as a value, while null
     * is stored as null.
     */
    public void realmSet$complaint(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.complaintColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.complaintColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.complaintColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.complaintColKey, value);
            }
        }
    }

    public boolean realmGet$onWarranty() {
        // Required boolean; no null test.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.onWarrantyColKey);
    }

    /**
     * Same two-mode boolean write as realmSet$viewed.
     */
    public void realmSet$onWarranty(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.onWarrantyColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.onWarrantyColKey, value);
        }
    }

    /**
     * Nullable long read for the warranty end value.
     */
    public Long realmGet$warrantyEndAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.warrantyEndAtColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.warrantyEndAtColKey);
    }

    /**
     * Nullable long write with the shared construction and normal branches.
     */
    public void realmSet$warrantyEndAt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.warrantyEndAtColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.warrantyEndAtColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.warrantyEndAtColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.warrantyEndAtColKey, value);
            }
        }
    }

    /**
     * Lazily created and cached wrapper around the native additionalServices link list.
     */
    public RealmList<AdditionalServiceRealm> realmGet$additionalServices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (additionalServicesRealmList != null) {
            return additionalServicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.additionalServicesColKey);
            additionalServicesRealmList = new RealmList<AdditionalServiceRealm>(AdditionalServiceRealm.class, osList, proxyState.getRealm$realm());
            return additionalServicesRealmList;
        }
    }

    /**
     * Same list-replacement flow as realmSet$services, except that unmanaged items are stored with
     * copyToRealm, which creates new objects rather than updating existing ones by primary key.
     */
    public void realmSet$additionalServices(RealmList<AdditionalServiceRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("additionalServices")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AdditionalServiceRealm> original = value;
                value = new RealmList<AdditionalServiceRealm>();
                for (AdditionalServiceRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.additionalServicesColKey);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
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

    public String realmGet$chatId() {
        // chatId is required, so the read has no null handling of its own.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.chatIdColKey);
    }

    /**
     * The column is required, so null is refused in both modes with an IllegalArgumentException.
     * The JSON object reader reaches this throw when the JSON holds "chatId": null.
     */
    public void realmSet$chatId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // This throw happens even while the proxy is under construction, as long as
                // defaults are accepted.
                throw new IllegalArgumentException("Trying to set non-nullable field 'chatId' to null.");
            } else {
                row$realm.getTable().setString(columnInfo.chatIdColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chatId' to null.");
            } else {
                proxyState.getRow$realm().setString(columnInfo.chatIdColKey, value);
            }
        }
    }

    public SubscriptionRealm realmGet$subscription() {
        // Returns null for an empty subscription link, or a new SubscriptionRealm proxy for the
        // linked row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.subscriptionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SubscriptionRealm.class, proxyState.getRow$realm().getLink(columnInfo.subscriptionColKey), false, Collections.<String>emptyList());
    }

    /**
     * Like realmSet$address, but an unmanaged subscription is stored with copyToRealm rather than
     * copyToRealmOrUpdate, so it is added as a new object.
     */
    public void realmSet$subscription(SubscriptionRealm value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subscription")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.subscriptionColKey);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.subscriptionColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.subscriptionColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.subscriptionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Required boolean read without a null test.
     */
    public boolean realmGet$hasTransportationFee() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasTransportationFeeColKey);
    }

    /**
     * Two-mode boolean write for hasTransportationFee.
     */
    public void realmSet$hasTransportationFee(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hasTransportationFeeColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.hasTransportationFeeColKey, value);
        }
    }

    /**
     * Required float column exposed as a primitive float, so it cannot be null.
     */
    public float realmGet$transportationFee() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.transportationFeeColKey);
    }

    /**
     * Writes a primitive float; there is no null case to handle.
     */
    public void realmSet$transportationFee(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.transportationFeeColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.transportationFeeColKey, value);
        }
    }

    /**
     * Required boolean read.
     */
    public boolean realmGet$hasEveningCost() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasEveningCostColKey);
    }

    /**
     * Two-mode boolean write for hasEveningCost.
     */
    public void realmSet$hasEveningCost(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hasEveningCostColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.hasEveningCostColKey, value);
        }
    }

    /**
     * eveningCost is a required double column, read without a null test.
     */
    public double realmGet$eveningCost() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.eveningCostColKey);
    }

    /**
     * Writes a primitive double with setDouble in both modes.
     */
    public void realmSet$eveningCost(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.eveningCostColKey, row$realm.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.eveningCostColKey, value);
        }
    }

    /**
     * promoDiscount is nullable, unlike transportationFee, so the getter returns a boxed Float
     * that may be null.
     */
    public Float realmGet$promoDiscount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.promoDiscountColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.promoDiscountColKey);
    }

    /**
     * Nullable float write; null becomes an explicit null cell.
     */
    public void realmSet$promoDiscount(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.promoDiscountColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setFloat(columnInfo.promoDiscountColKey, row$realm.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.promoDiscountColKey);
            } else {
                proxyState.getRow$realm().setFloat(columnInfo.promoDiscountColKey, value);
            }
        }
    }

    /**
     * The name under which the OrderRealm class is found in the schema; it matches the name passed
     * to the schema builder and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "OrderRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderRealm";
    }

    /**
     * Builds the column key table for a given schema; the realm then hands it to each new proxy
     * through the object context.
     */
    public static OrderRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderRealmColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static OrderRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 8 matches the eight link fields that can be added to the exclusion list below.
        final List<String> excludeFields = new ArrayList<String>(8);
        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OrderRealm.class);
            OrderRealmColumnInfo columnInfo = (OrderRealmColumnInfo) realm.getSchema().getColumnInfo(OrderRealm.class);
            long pkColumnKey = columnInfo.idColKey;
            long objKey = -1;
            // org.json's isNull is true both for a missing key and for an explicit null, so in
            // either case objKey stays -1 and the create branch below runs.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this id, which sends control to the
                // create branch just as a missing id does.
                objKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (objKey != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set with acceptDefaultValue false and no exclusions so the
                    // proxy constructor picks up the existing row; the finally block clears it
                    // even if construction throws, so later constructions on this thread do not
                    // see a stale row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(OrderRealm.class), false, Collections.<String> emptyList());
                    obj = new com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached on update=false or when no row matched. Links present in the JSON are excluded
        // so the OrderRealm constructor's values for them are not applied during creation; the
        // JSON values are applied below instead.
        if (obj == null) {
            if (json.has("address")) {
                excludeFields.add("address");
            }
            if (json.has("services")) {
                excludeFields.add("services");
            }
            if (json.has("tasks")) {
                excludeFields.add("tasks");
            }
            if (json.has("tasker")) {
                excludeFields.add("tasker");
            }
            if (json.has("taskerFeedback")) {
                excludeFields.add("taskerFeedback");
            }
            if (json.has("customer")) {
                excludeFields.add("customer");
            }
            if (json.has("additionalServices")) {
                excludeFields.add("additionalServices");
            }
            if (json.has("subscription")) {
                excludeFields.add("subscription");
            }
            // The id key is required for creation. An explicit null is passed on as a null primary
            // key, while a missing key throws.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy) realm.createObjectInternal(OrderRealm.class, null, true, excludeFields);
                } else {
                    // The row is created with the id as primary key and the exclusions collected
                    // above.
                    obj = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy) realm.createObjectInternal(OrderRealm.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on every setter call goes through the proxy to the row, so each present key is
        // written immediately in the order the checks appear.
        final com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface objProxy = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) obj;
        // Explicit nulls for required fields throw before anything is written for that field;
        // fields handled earlier in this method have already been written by then.
        if (json.has("_status")) {
            if (json.isNull("_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_status' to null.");
            } else {
                // getInt accepts JSON numbers and numeric strings; anything else makes org.json
                // throw JSONException.
                objProxy.realmSet$_status((int) json.getInt("_status"));
            }
        }
        if (json.has("viewed")) {
            if (json.isNull("viewed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'viewed' to null.");
            } else {
                objProxy.realmSet$viewed((boolean) json.getBoolean("viewed"));
            }
        }
        // Nullable fields accept an explicit JSON null and store null.
        if (json.has("datetime")) {
            if (json.isNull("datetime")) {
                objProxy.realmSet$datetime(null);
            } else {
                objProxy.realmSet$datetime((long) json.getLong("datetime"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                // The nested address is created or updated first, by the address proxy's JSON
                // reader, and only then linked, because a link needs a managed row key.
                AddressRealm addressObj = com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("address"), update);
                objProxy.realmSet$address(addressObj);
            }
        }
        if (json.has("services")) {
            if (json.isNull("services")) {
                objProxy.realmSet$services(null);
            } else {
                // The stored list is cleared and refilled in JSON order, so the array replaces the
                // list: an array of 2 leaves exactly 2 links, and an empty array leaves the list
                // empty.
                objProxy.realmGet$services().clear();
                JSONArray array = json.getJSONArray("services");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated on its own with the same update flag;
                    // with update true, an element whose key already exists is merged into that
                    // row.
                    ServiceRealm item = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$services().add(item);
                }
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                // JSON numbers are read as double and narrowed to float, so a value such as 0.1 is
                // stored at float precision.
                objProxy.realmSet$price((float) json.getDouble("price"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((long) json.getLong("createdAt"));
            }
        }
        if (json.has("tasks")) {
            if (json.isNull("tasks")) {
                objProxy.realmSet$tasks(null);
            } else {
                objProxy.realmGet$tasks().clear();
                JSONArray array = json.getJSONArray("tasks");
                for (int i = 0; i < array.length(); i++) {
                    TaskRealm item = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tasks().add(item);
                }
            }
        }
        if (json.has("tasker")) {
            if (json.isNull("tasker")) {
                objProxy.realmSet$tasker(null);
            } else {
                TaskerRealm taskerObj = com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tasker"), update);
                objProxy.realmSet$tasker(taskerObj);
            }
        }
        if (json.has("taskerFeedback")) {
            if (json.isNull("taskerFeedback")) {
                objProxy.realmSet$taskerFeedback(null);
            } else {
                ReviewRealm taskerFeedbackObj = com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("taskerFeedback"), update);
                objProxy.realmSet$taskerFeedback(taskerFeedbackObj);
            }
        }
        if (json.has("taskerBeginAt")) {
            if (json.isNull("taskerBeginAt")) {
                objProxy.realmSet$taskerBeginAt(null);
            } else {
                objProxy.realmSet$taskerBeginAt((long) json.getLong("taskerBeginAt"));
            }
        }
        if (json.has("completedAt")) {
            if (json.isNull("completedAt")) {
                objProxy.realmSet$completedAt(null);
            } else {
                objProxy.realmSet$completedAt((long) json.getLong("completedAt"));
            }
        }
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                objProxy.realmSet$customer(null);
            } else {
                CustomerRealm customerObj = com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                objProxy.realmSet$customer(customerObj);
            }
        }
        if (json.has("orientedWorkingTime")) {
            if (json.isNull("orientedWorkingTime")) {
                objProxy.realmSet$orientedWorkingTime(null);
            } else {
                objProxy.realmSet$orientedWorkingTime((int) json.getInt("orientedWorkingTime"));
            }
        }
        if (json.has("factWorkingTime")) {
            if (json.isNull("factWorkingTime")) {
                objProxy.realmSet$factWorkingTime(null);
            } else {
                objProxy.realmSet$factWorkingTime((int) json.getInt("factWorkingTime"));
            }
        }
        if (json.has("complaint")) {
            if (json.isNull("complaint")) {
                objProxy.realmSet$complaint(null);
            } else {
                // getString also turns a non-string JSON value, such as a number, into its text.
                objProxy.realmSet$complaint((String) json.getString("complaint"));
            }
        }
        if (json.has("onWarranty")) {
            if (json.isNull("onWarranty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'onWarranty' to null.");
            } else {
                objProxy.realmSet$onWarranty((boolean) json.getBoolean("onWarranty"));
            }
        }
        if (json.has("warrantyEndAt")) {
            if (json.isNull("warrantyEndAt")) {
                objProxy.realmSet$warrantyEndAt(null);
            } else {
                objProxy.realmSet$warrantyEndAt((long) json.getLong("warrantyEndAt"));
            }
        }
        if (json.has("additionalServices")) {
            if (json.isNull("additionalServices")) {
                objProxy.realmSet$additionalServices(null);
            } else {
                objProxy.realmGet$additionalServices().clear();
                JSONArray array = json.getJSONArray("additionalServices");
                for (int i = 0; i < array.length(); i++) {
                    AdditionalServiceRealm item = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$additionalServices().add(item);
                }
            }
        }
        if (json.has("chatId")) {
            if (json.isNull("chatId")) {
                objProxy.realmSet$chatId(null);
            } else {
                // A JSON null for chatId is passed on as null, which the chatId setter rejects
                // with an IllegalArgumentException.
                objProxy.realmSet$chatId((String) json.getString("chatId"));
            }
        }
        if (json.has("subscription")) {
            if (json.isNull("subscription")) {
                objProxy.realmSet$subscription(null);
            } else {
                // The nested subscription goes through its own JSON reader; the link setter does
                // no extra copying here because the result is already managed.
                SubscriptionRealm subscriptionObj = com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("subscription"), update);
                objProxy.realmSet$subscription(subscriptionObj);
            }
        }
        if (json.has("hasTransportationFee")) {
            if (json.isNull("hasTransportationFee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasTransportationFee' to null.");
            } else {
                objProxy.realmSet$hasTransportationFee((boolean) json.getBoolean("hasTransportationFee"));
            }
        }
        if (json.has("transportationFee")) {
            if (json.isNull("transportationFee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transportationFee' to null.");
            } else {
                objProxy.realmSet$transportationFee((float) json.getDouble("transportationFee"));
            }
        }
        if (json.has("hasEveningCost")) {
            if (json.isNull("hasEveningCost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasEveningCost' to null.");
            } else {
                objProxy.realmSet$hasEveningCost((boolean) json.getBoolean("hasEveningCost"));
            }
        }
        if (json.has("eveningCost")) {
            if (json.isNull("eveningCost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eveningCost' to null.");
            } else {
                objProxy.realmSet$eveningCost((double) json.getDouble("eveningCost"));
            }
        }
        if (json.has("promoDiscount")) {
            if (json.isNull("promoDiscount")) {
                objProxy.realmSet$promoDiscount(null);
            } else {
                objProxy.realmSet$promoDiscount((float) json.getDouble("promoDiscount"));
            }
        }
        // The proxy is returned even when only some keys were present; fields absent from the JSON
        // keep their stored or default values.
        return obj;
    }

    @SuppressWarnings("cast")
    public static OrderRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once a non-null id has been read; the method refuses to finish without it.
        boolean jsonHasPrimaryKey = false;
        final OrderRealm obj = new OrderRealm();
        final com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface objProxy = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) obj;
        // Consumes the opening brace; a stream that is not positioned at an object makes the
        // reader throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is checked before reading because nextInt fails on a JSON null; the null
                // case is consumed with skipValue and then rejected.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    // The null is consumed before the exception so the reader's position is past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_status' to null.");
                }
            } else if (name.equals("viewed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$viewed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'viewed' to null.");
                }
            } else if (name.equals("datetime")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong accepts numbers and numeric strings that fit a long.
                    objProxy.realmSet$datetime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$datetime(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    // The nested reader consumes the whole address object from the same stream,
                    // leaving the reader at the next name of this order.
                    AddressRealm addressObj = com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$address(addressObj);
                }
            } else if (name.equals("services")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$services(null);
                } else {
                    // A fresh unmanaged list is installed first, then filled element by element as
                    // the array is read.
                    objProxy.realmSet$services(new RealmList<ServiceRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested call returns the element its reader produced; the order
                        // keeps the elements in stream order.
                        ServiceRealm item = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$services().add(item);
                    }
                    // Closes the array so the loop can continue with the next name of the order
                    // object.
                    reader.endArray();
                }
            } else if (name.equals("price")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble is used for float fields and the result narrowed to float.
                    objProxy.realmSet$price((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createdAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                }
            } else if (name.equals("tasks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tasks(null);
                } else {
                    objProxy.realmSet$tasks(new RealmList<TaskRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TaskRealm item = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tasks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tasker")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tasker(null);
                } else {
                    TaskerRealm taskerObj = com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$tasker(taskerObj);
                }
            } else if (name.equals("taskerFeedback")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$taskerFeedback(null);
                } else {
                    ReviewRealm taskerFeedbackObj = com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$taskerFeedback(taskerFeedbackObj);
                }
            } else if (name.equals("taskerBeginAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$taskerBeginAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$taskerBeginAt(null);
                }
            } else if (name.equals("completedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$completedAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$completedAt(null);
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customer(null);
                } else {
                    CustomerRealm customerObj = com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$customer(customerObj);
                }
            } else if (name.equals("orientedWorkingTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orientedWorkingTime((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orientedWorkingTime(null);
                }
            } else if (name.equals("factWorkingTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$factWorkingTime((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$factWorkingTime(null);
                }
            } else if (name.equals("complaint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$complaint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$complaint(null);
                }
            } else if (name.equals("onWarranty")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$onWarranty((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'onWarranty' to null.");
                }
            } else if (name.equals("warrantyEndAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$warrantyEndAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$warrantyEndAt(null);
                }
            } else if (name.equals("additionalServices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$additionalServices(null);
                } else {
                    objProxy.realmSet$additionalServices(new RealmList<AdditionalServiceRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AdditionalServiceRealm item = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$additionalServices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("chatId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chatId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chatId(null);
                }
            } else if (name.equals("subscription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscription(null);
                } else {
                    SubscriptionRealm subscriptionObj = com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$subscription(subscriptionObj);
                }
            } else if (name.equals("hasTransportationFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hasTransportationFee((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasTransportationFee' to null.");
                }
            } else if (name.equals("transportationFee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transportationFee((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'transportationFee' to null.");
                }
            } else if (name.equals("hasEveningCost")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hasEveningCost((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasEveningCost' to null.");
                }
            } else if (name.equals("eveningCost")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eveningCost((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eveningCost' to null.");
                }
            } else if (name.equals("promoDiscount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$promoDiscount((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$promoDiscount(null);
                }
            } else {
                // Names not in the schema are skipped along with their whole value, so extra JSON
                // keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the order object.
        reader.endObject();
        // Checked only after the object is fully read, so a missing id is reported once the reader
        // is past the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Merges by primary key: an existing order with the same id is updated, otherwise a new
        // one is created, and the managed result is returned.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context, constructing, and
     * clearing the context again.
     */
    static com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false and an empty list: the proxy accepts no default values and excludes no fields, so
        // the OrderRealm constructor leaves the row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrderRealm.class), false, Collections.<String>emptyList());
        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy obj = new com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides how an OrderRealm enters this realm. An object already managed by this realm is
     * returned as it is; an object already handled in this call tree comes from the cache.
     * Otherwise, with update true and a row holding the same id, it is merged by update, and in
     * every other case a new row is made by copy.
     */
    public static OrderRealm copyOrUpdate(Realm realm, OrderRealmColumnInfo columnInfo, OrderRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Applies only to a live managed object: an unmanaged or frozen one falls straight through
        // to the copy logic.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm instance opened on another thread cannot be read here,
            // so the call is refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already in this realm, so it is returned
            // unchanged without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Identity-cache lookup. An order reached a second time through links, or through a cycle
        // back to itself, resolves to the managed object made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderRealm) cachedRealmObject;
        }

        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OrderRealm.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks the source's id up in the table; -1 means no such row, and the update request
            // turns into a copy.
            long objKey = table.findFirstLong(pkColumnKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$id());
            if (objKey == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy();
                    // The existing row's proxy is cached before update runs, so a nested link that
                    // leads back to this source resolves to this row instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when a row with this id exists and update was requested.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new managed order from an unmanaged source. Plain values are written in one row
     * creation, the proxy is cached, and then each link and list is filled, recursing into the
     * linked classes' copyOrUpdate with the same update flag and cache.
     */
    public static OrderRealm copy(Realm realm, OrderRealmColumnInfo columnInfo, OrderRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // If this exact source object was already copied in this call tree, the earlier managed
        // copy is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderRealm) cachedRealmObject;
        }

        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface unmanagedSource = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(OrderRealm.class);
        // The builder gathers the column values and creates the row in one native call; flags are
        // the import flags of the calling operation.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Plain fields first
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        // The nullable getters may hand null to the builder, which then records null for that
        // column.
        builder.addInteger(columnInfo._statusColKey, unmanagedSource.realmGet$_status());
        builder.addBoolean(columnInfo.viewedColKey, unmanagedSource.realmGet$viewed());
        builder.addInteger(columnInfo.datetimeColKey, unmanagedSource.realmGet$datetime());
        builder.addFloat(columnInfo.priceColKey, unmanagedSource.realmGet$price());
        builder.addInteger(columnInfo.createdAtColKey, unmanagedSource.realmGet$createdAt());
        builder.addInteger(columnInfo.taskerBeginAtColKey, unmanagedSource.realmGet$taskerBeginAt());
        builder.addInteger(columnInfo.completedAtColKey, unmanagedSource.realmGet$completedAt());
        builder.addInteger(columnInfo.orientedWorkingTimeColKey, unmanagedSource.realmGet$orientedWorkingTime());
        builder.addInteger(columnInfo.factWorkingTimeColKey, unmanagedSource.realmGet$factWorkingTime());
        builder.addString(columnInfo.complaintColKey, unmanagedSource.realmGet$complaint());
        builder.addBoolean(columnInfo.onWarrantyColKey, unmanagedSource.realmGet$onWarranty());
        builder.addInteger(columnInfo.warrantyEndAtColKey, unmanagedSource.realmGet$warrantyEndAt());
        builder.addString(columnInfo.chatIdColKey, unmanagedSource.realmGet$chatId());
        builder.addBoolean(columnInfo.hasTransportationFeeColKey, unmanagedSource.realmGet$hasTransportationFee());
        builder.addFloat(columnInfo.transportationFeeColKey, unmanagedSource.realmGet$transportationFee());
        builder.addBoolean(columnInfo.hasEveningCostColKey, unmanagedSource.realmGet$hasEveningCost());
        builder.addDouble(columnInfo.eveningCostColKey, unmanagedSource.realmGet$eveningCost());
        builder.addFloat(columnInfo.promoDiscountColKey, unmanagedSource.realmGet$promoDiscount());

        // The new object is cached before its links are set
        Row row = builder.createNewObject();
        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy managedCopy = newProxyInstance(realm, row);
        // Caching before any link is followed is what ends cycles: a nested object that links back
        // to this source finds managedCopy in the cache.
        cache.put(newObject, managedCopy);

        // Links and lists of links
        AddressRealm addressObj = unmanagedSource.realmGet$address();
        // A null source link is written as an empty link; a cached target is reused; anything else
        // is copied or updated through the address proxy first.
        if (addressObj == null) {
            managedCopy.realmSet$address(null);
        } else {
            AddressRealm cache_address = (AddressRealm) cache.get(addressObj);
            if (cache_address != null) {
                managedCopy.realmSet$address(cache_address);
            } else {
                managedCopy.realmSet$address(com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.AddressRealmColumnInfo) realm.getSchema().getColumnInfo(AddressRealm.class), addressObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list empty; otherwise the managed list is
        // cleared and rebuilt in source order.
        RealmList<ServiceRealm> servicesUnmanagedList = unmanagedSource.realmGet$services();
        if (servicesUnmanagedList != null) {
            RealmList<ServiceRealm> servicesManagedList = managedCopy.realmGet$services();
            servicesManagedList.clear();
            for (int i = 0; i < servicesUnmanagedList.size(); i++) {
                ServiceRealm servicesUnmanagedItem = servicesUnmanagedList.get(i);
                // Elements already placed in this call tree are linked again rather than
                // duplicated, so a service appearing twice in the list becomes two links to one
                // row.
                ServiceRealm cacheservices = (ServiceRealm) cache.get(servicesUnmanagedItem);
                if (cacheservices != null) {
                    servicesManagedList.add(cacheservices);
                } else {
                    servicesManagedList.add(com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.ServiceRealmColumnInfo) realm.getSchema().getColumnInfo(ServiceRealm.class), servicesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Same rebuild as the services list, element by element, with cache reuse.
        RealmList<TaskRealm> tasksUnmanagedList = unmanagedSource.realmGet$tasks();
        if (tasksUnmanagedList != null) {
            RealmList<TaskRealm> tasksManagedList = managedCopy.realmGet$tasks();
            tasksManagedList.clear();
            for (int i = 0; i < tasksUnmanagedList.size(); i++) {
                TaskRealm tasksUnmanagedItem = tasksUnmanagedList.get(i);
                TaskRealm cachetasks = (TaskRealm) cache.get(tasksUnmanagedItem);
                if (cachetasks != null) {
                    tasksManagedList.add(cachetasks);
                } else {
                    tasksManagedList.add(com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.TaskRealmColumnInfo) realm.getSchema().getColumnInfo(TaskRealm.class), tasksUnmanagedItem, update, cache, flags));
                }
            }
        }

        TaskerRealm taskerObj = unmanagedSource.realmGet$tasker();
        if (taskerObj == null) {
            managedCopy.realmSet$tasker(null);
        } else {
            TaskerRealm cache_tasker = (TaskerRealm) cache.get(taskerObj);
            if (cache_tasker != null) {
                managedCopy.realmSet$tasker(cache_tasker);
            } else {
                managedCopy.realmSet$tasker(com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.TaskerRealmColumnInfo) realm.getSchema().getColumnInfo(TaskerRealm.class), taskerObj, update, cache, flags));
            }
        }

        ReviewRealm taskerFeedbackObj = unmanagedSource.realmGet$taskerFeedback();
        if (taskerFeedbackObj == null) {
            managedCopy.realmSet$taskerFeedback(null);
        } else {
            ReviewRealm cache_taskerFeedback = (ReviewRealm) cache.get(taskerFeedbackObj);
            if (cache_taskerFeedback != null) {
                managedCopy.realmSet$taskerFeedback(cache_taskerFeedback);
            } else {
                managedCopy.realmSet$taskerFeedback(com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.ReviewRealmColumnInfo) realm.getSchema().getColumnInfo(ReviewRealm.class), taskerFeedbackObj, update, cache, flags));
            }
        }

        CustomerRealm customerObj = unmanagedSource.realmGet$customer();
        if (customerObj == null) {
            managedCopy.realmSet$customer(null);
        } else {
            CustomerRealm cache_customer = (CustomerRealm) cache.get(customerObj);
            if (cache_customer != null) {
                managedCopy.realmSet$customer(cache_customer);
            } else {
                managedCopy.realmSet$customer(com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.CustomerRealmColumnInfo) realm.getSchema().getColumnInfo(CustomerRealm.class), customerObj, update, cache, flags));
            }
        }

        RealmList<AdditionalServiceRealm> additionalServicesUnmanagedList = unmanagedSource.realmGet$additionalServices();
        if (additionalServicesUnmanagedList != null) {
            RealmList<AdditionalServiceRealm> additionalServicesManagedList = managedCopy.realmGet$additionalServices();
            additionalServicesManagedList.clear();
            for (int i = 0; i < additionalServicesUnmanagedList.size(); i++) {
                AdditionalServiceRealm additionalServicesUnmanagedItem = additionalServicesUnmanagedList.get(i);
                AdditionalServiceRealm cacheadditionalServices = (AdditionalServiceRealm) cache.get(additionalServicesUnmanagedItem);
                if (cacheadditionalServices != null) {
                    additionalServicesManagedList.add(cacheadditionalServices);
                } else {
                    additionalServicesManagedList.add(com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.AdditionalServiceRealmColumnInfo) realm.getSchema().getColumnInfo(AdditionalServiceRealm.class), additionalServicesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // The subscription link is resolved last, with the same null, cache and recursive-copy
        // order as the other single links.
        SubscriptionRealm subscriptionObj = unmanagedSource.realmGet$subscription();
        if (subscriptionObj == null) {
            managedCopy.realmSet$subscription(null);
        } else {
            SubscriptionRealm cache_subscription = (SubscriptionRealm) cache.get(subscriptionObj);
            if (cache_subscription != null) {
                managedCopy.realmSet$subscription(cache_subscription);
            } else {
                managedCopy.realmSet$subscription(com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.SubscriptionRealmColumnInfo) realm.getSchema().getColumnInfo(SubscriptionRealm.class), subscriptionObj, update, cache, flags));
            }
        }

        // The returned object is the managed proxy, not the source, so later changes to the source
        // do not reach the realm.
        return managedCopy;
    }

    /**
     * Writes an unmanaged order straight into native columns and returns its object key. A row
     * with the same id already existing is an error here. The cache maps each source object to its
     * new key so shared or cyclic links are inserted once.
     */
    public static long insert(Realm realm, OrderRealm object, Map<RealmModel, Long> cache) {
        // A live object already managed by this realm is not written again; its existing key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OrderRealm.class);
        long tableNativePtr = table.getNativePtr();
        OrderRealmColumnInfo columnInfo = (OrderRealmColumnInfo) realm.getSchema().getColumnInfo(OrderRealm.class);
        long primaryKeyValue = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id();
        // Finds any existing row with the same id; -1 means the key is free.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idColKey, primaryKeyValue);
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idColKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id());
        } else {
            // An existing row with this id stops the insert with a duplicate-primary-key exception
            // before any column is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a nested object linking back to this
        // order gets this key instead of inserting it again.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._statusColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.viewedColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$viewed(), false);
        Long datetime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$datetime();
        // Nullable values are written only when non-null; otherwise the new row's cell is left as
        // created.
        if (datetime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.datetimeColKey, objKey, datetime, false);
        }

        AddressRealm addressObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$address();
        if (addressObj != null) {
            Long cache_address = cache.get(addressObj);
            if (cache_address == null) {
                // An address not yet in the cache is inserted by the address proxy, which returns
                // its key and records it in the same cache.
                cache_address = com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insert(realm, addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, objKey, cache_address, false);
        }

        RealmList<ServiceRealm> servicesList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$services();
        if (servicesList != null) {
            // Builds a native list view on the new row's services column and appends one key per
            // element in source order.
            OsList servicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.servicesColKey);
            for (ServiceRealm servicesItem : servicesList) {
                Long cacheItemIndexservices = cache.get(servicesItem);
                if (cacheItemIndexservices == null) {
                    cacheItemIndexservices = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insert(realm, servicesItem, cache);
                }
                servicesOsList.addRow(cacheItemIndexservices);
            }
        }

        Float price = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$price();
        if (price != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, objKey, price, false);
        }
        Long createdAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, createdAt, false);
        }

        RealmList<TaskRealm> tasksList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$tasks();
        if (tasksList != null) {
            OsList tasksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tasksColKey);
            for (TaskRealm tasksItem : tasksList) {
                Long cacheItemIndextasks = cache.get(tasksItem);
                if (cacheItemIndextasks == null) {
                    cacheItemIndextasks = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insert(realm, tasksItem, cache);
                }
                tasksOsList.addRow(cacheItemIndextasks);
            }
        }

        TaskerRealm taskerObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$tasker();
        if (taskerObj != null) {
            Long cache_tasker = cache.get(taskerObj);
            if (cache_tasker == null) {
                cache_tasker = com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insert(realm, taskerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taskerColKey, objKey, cache_tasker, false);
        }

        ReviewRealm taskerFeedbackObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$taskerFeedback();
        if (taskerFeedbackObj != null) {
            Long cache_taskerFeedback = cache.get(taskerFeedbackObj);
            if (cache_taskerFeedback == null) {
                cache_taskerFeedback = com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insert(realm, taskerFeedbackObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taskerFeedbackColKey, objKey, cache_taskerFeedback, false);
        }

        Long taskerBeginAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$taskerBeginAt();
        if (taskerBeginAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.taskerBeginAtColKey, objKey, taskerBeginAt, false);
        }
        Long completedAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$completedAt();
        if (completedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.completedAtColKey, objKey, completedAt, false);
        }

        CustomerRealm customerObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$customer();
        if (customerObj != null) {
            Long cache_customer = cache.get(customerObj);
            if (cache_customer == null) {
                cache_customer = com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insert(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, cache_customer, false);
        }

        Integer orientedWorkingTime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$orientedWorkingTime();
        if (orientedWorkingTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orientedWorkingTimeColKey, objKey, orientedWorkingTime, false);
        }
        Integer factWorkingTime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$factWorkingTime();
        if (factWorkingTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.factWorkingTimeColKey, objKey, factWorkingTime, false);
        }
        String complaint = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$complaint();
        if (complaint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complaintColKey, objKey, complaint, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.onWarrantyColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$onWarranty(), false);
        Long warrantyEndAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$warrantyEndAt();
        if (warrantyEndAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warrantyEndAtColKey, objKey, warrantyEndAt, false);
        }

        RealmList<AdditionalServiceRealm> additionalServicesList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$additionalServices();
        if (additionalServicesList != null) {
            OsList additionalServicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.additionalServicesColKey);
            for (AdditionalServiceRealm additionalServicesItem : additionalServicesList) {
                Long cacheItemIndexadditionalServices = cache.get(additionalServicesItem);
                if (cacheItemIndexadditionalServices == null) {
                    cacheItemIndexadditionalServices = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insert(realm, additionalServicesItem, cache);
                }
                additionalServicesOsList.addRow(cacheItemIndexadditionalServices);
            }
        }

        // A null chatId is left unwritten here, unlike the JSON and setter paths, which throw for
        // null.
        String chatId = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$chatId();
        if (chatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatIdColKey, objKey, chatId, false);
        }

        SubscriptionRealm subscriptionObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$subscription();
        if (subscriptionObj != null) {
            Long cache_subscription = cache.get(subscriptionObj);
            if (cache_subscription == null) {
                cache_subscription = com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insert(realm, subscriptionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.subscriptionColKey, objKey, cache_subscription, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasTransportationFeeColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$hasTransportationFee(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.transportationFeeColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$transportationFee(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasEveningCostColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$hasEveningCost(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.eveningCostColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$eveningCost(), false);
        Float promoDiscount = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$promoDiscount();
        if (promoDiscount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.promoDiscountColKey, objKey, promoDiscount, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column keys are fetched once and reused
     * for every object from the iterator. The per-object steps match the single-object insert,
     * including the duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderRealm.class);
        long tableNativePtr = table.getNativePtr();
        OrderRealmColumnInfo columnInfo = (OrderRealmColumnInfo) realm.getSchema().getColumnInfo(OrderRealm.class);
        long primaryKeyColumnIndex = columnInfo.idColKey;
        OrderRealm object = null;
        while (objects.hasNext()) {
            object = (OrderRealm) objects.next();
            // Objects already in the cache, inserted earlier in this batch or through a link, are
            // skipped.
            if(!cache.containsKey(object)) {
                // A live object already managed by this realm is only recorded in the cache with
                // its own key, so later links to it resolve without a write.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Number primaryKeyValue = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id();
                // The id is looked up again from the model rather than from primaryKeyValue; both
                // come from the same getter.
                long objKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id());
                if (objKey == -1) {
                    objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id());
                } else {
                    // A second order with an id already in the table, including one inserted
                    // earlier in this batch, stops the batch with a duplicate-key exception;
                    // objects handled before it remain inserted.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo._statusColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$_status(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.viewedColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$viewed(), false);
                Long datetime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$datetime();
                if (datetime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.datetimeColKey, objKey, datetime, false);
                }

                AddressRealm addressObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$address();
                if (addressObj != null) {
                    Long cache_address = cache.get(addressObj);
                    if (cache_address == null) {
                        cache_address = com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insert(realm, addressObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, objKey, cache_address, false);
                }

                RealmList<ServiceRealm> servicesList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$services();
                if (servicesList != null) {
                    OsList servicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.servicesColKey);
                    for (ServiceRealm servicesItem : servicesList) {
                        Long cacheItemIndexservices = cache.get(servicesItem);
                        if (cacheItemIndexservices == null) {
                            cacheItemIndexservices = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insert(realm, servicesItem, cache);
                        }
                        servicesOsList.addRow(cacheItemIndexservices);
                    }
                }

                Float price = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$price();
                if (price != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, objKey, price, false);
                }
                Long createdAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$createdAt();
                if (createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, createdAt, false);
                }

                RealmList<TaskRealm> tasksList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$tasks();
                if (tasksList != null) {
                    OsList tasksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tasksColKey);
                    for (TaskRealm tasksItem : tasksList) {
                        Long cacheItemIndextasks = cache.get(tasksItem);
                        if (cacheItemIndextasks == null) {
                            cacheItemIndextasks = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insert(realm, tasksItem, cache);
                        }
                        tasksOsList.addRow(cacheItemIndextasks);
                    }
                }

                TaskerRealm taskerObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$tasker();
                if (taskerObj != null) {
                    Long cache_tasker = cache.get(taskerObj);
                    if (cache_tasker == null) {
                        cache_tasker = com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insert(realm, taskerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taskerColKey, objKey, cache_tasker, false);
                }

                ReviewRealm taskerFeedbackObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$taskerFeedback();
                if (taskerFeedbackObj != null) {
                    Long cache_taskerFeedback = cache.get(taskerFeedbackObj);
                    if (cache_taskerFeedback == null) {
                        cache_taskerFeedback = com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insert(realm, taskerFeedbackObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taskerFeedbackColKey, objKey, cache_taskerFeedback, false);
                }

                Long taskerBeginAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$taskerBeginAt();
                if (taskerBeginAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.taskerBeginAtColKey, objKey, taskerBeginAt, false);
                }
                Long completedAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$completedAt();
                if (completedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.completedAtColKey, objKey, completedAt, false);
                }

                CustomerRealm customerObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$customer();
                if (customerObj != null) {
                    Long cache_customer = cache.get(customerObj);
                    if (cache_customer == null) {
                        cache_customer = com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insert(realm, customerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, cache_customer, false);
                }

                Integer orientedWorkingTime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$orientedWorkingTime();
                if (orientedWorkingTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orientedWorkingTimeColKey, objKey, orientedWorkingTime, false);
                }
                Integer factWorkingTime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$factWorkingTime();
                if (factWorkingTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.factWorkingTimeColKey, objKey, factWorkingTime, false);
                }
                String complaint = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$complaint();
                if (complaint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.complaintColKey, objKey, complaint, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.onWarrantyColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$onWarranty(), false);
                Long warrantyEndAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$warrantyEndAt();
                if (warrantyEndAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warrantyEndAtColKey, objKey, warrantyEndAt, false);
                }

                RealmList<AdditionalServiceRealm> additionalServicesList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$additionalServices();
                if (additionalServicesList != null) {
                    OsList additionalServicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.additionalServicesColKey);
                    for (AdditionalServiceRealm additionalServicesItem : additionalServicesList) {
                        Long cacheItemIndexadditionalServices = cache.get(additionalServicesItem);
                        if (cacheItemIndexadditionalServices == null) {
                            cacheItemIndexadditionalServices = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insert(realm, additionalServicesItem, cache);
                        }
                        additionalServicesOsList.addRow(cacheItemIndexadditionalServices);
                    }
                }

                String chatId = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$chatId();
                if (chatId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chatIdColKey, objKey, chatId, false);
                }

                SubscriptionRealm subscriptionObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$subscription();
                if (subscriptionObj != null) {
                    Long cache_subscription = cache.get(subscriptionObj);
                    if (cache_subscription == null) {
                        cache_subscription = com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insert(realm, subscriptionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.subscriptionColKey, objKey, cache_subscription, false);
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasTransportationFeeColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$hasTransportationFee(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.transportationFeeColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$transportationFee(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasEveningCostColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$hasEveningCost(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.eveningCostColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$eveningCost(), false);
                Float promoDiscount = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$promoDiscount();
                if (promoDiscount != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.promoDiscountColKey, objKey, promoDiscount, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected. Every
     * column is written, with nulls and empty links written explicitly, because the row may still
     * hold older values.
     */
    public static long insertOrUpdate(Realm realm, OrderRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(OrderRealm.class);
        long tableNativePtr = table.getNativePtr();
        OrderRealmColumnInfo columnInfo = (OrderRealmColumnInfo) realm.getSchema().getColumnInfo(OrderRealm.class);
        long primaryKeyValue = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id();
        long objKey = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idColKey, primaryKeyValue);
        if (objKey == -1) {
            // A row is created only when no row has this id; otherwise objKey already points at
            // the row to overwrite.
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idColKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id());
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo._statusColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.viewedColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$viewed(), false);
        Long datetime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$datetime();
        if (datetime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.datetimeColKey, objKey, datetime, false);
        } else {
            // The reused row may hold an earlier datetime, so null is written explicitly instead
            // of being left out as insert does.
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, objKey, false);
        }

        AddressRealm addressObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$address();
        if (addressObj != null) {
            Long cache_address = cache.get(addressObj);
            if (cache_address == null) {
                // Linked objects are also inserted-or-updated, so a changed address with an
                // existing key is overwritten too.
                cache_address = com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insertOrUpdate(realm, addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, objKey, cache_address, false);
        } else {
            // A null address removes any existing link on the reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColKey, objKey);
        }

        // The native list is opened before the comparison so its current length can decide between
        // overwriting slots and rebuilding.
        OsList servicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.servicesColKey);
        RealmList<ServiceRealm> servicesList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$services();
        // Equal lengths overwrite each slot in place with setRow. Otherwise the list is emptied
        // and refilled; for example, a stored list of 4 with a source of 2 ends with exactly 2
        // links, and a null source leaves it empty.
        if (servicesList != null && servicesList.size() == servicesOsList.size()) {
            int objects = servicesList.size();
            for (int i = 0; i < objects; i++) {
                ServiceRealm servicesItem = servicesList.get(i);
                Long cacheItemIndexservices = cache.get(servicesItem);
                if (cacheItemIndexservices == null) {
                     cacheItemIndexservices = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insertOrUpdate(realm, servicesItem, cache);
                 }
                servicesOsList.setRow(i, cacheItemIndexservices);
            }
        } else {
            // Also reached when the source list is null, which clears any links the row held.
            servicesOsList.removeAll();
            if (servicesList != null) {
                for (ServiceRealm servicesItem : servicesList) {
                    Long cacheItemIndexservices = cache.get(servicesItem);
                    if (cacheItemIndexservices == null) {
                        cacheItemIndexservices = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insertOrUpdate(realm, servicesItem, cache);
                    }
                    servicesOsList.addRow(cacheItemIndexservices);
                }
            }
        }

        Float price = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$price();
        if (price != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, objKey, price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
        }
        Long createdAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$createdAt();
        if (createdAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, objKey, false);
        }

        // Same length-based choice for the tasks list as for services.
        OsList tasksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tasksColKey);
        RealmList<TaskRealm> tasksList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$tasks();
        if (tasksList != null && tasksList.size() == tasksOsList.size()) {
            int objects = tasksList.size();
            for (int i = 0; i < objects; i++) {
                TaskRealm tasksItem = tasksList.get(i);
                Long cacheItemIndextasks = cache.get(tasksItem);
                if (cacheItemIndextasks == null) {
                     cacheItemIndextasks = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                 }
                tasksOsList.setRow(i, cacheItemIndextasks);
            }
        } else {
            tasksOsList.removeAll();
            if (tasksList != null) {
                for (TaskRealm tasksItem : tasksList) {
                    Long cacheItemIndextasks = cache.get(tasksItem);
                    if (cacheItemIndextasks == null) {
                        cacheItemIndextasks = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                    }
                    tasksOsList.addRow(cacheItemIndextasks);
                }
            }
        }

        TaskerRealm taskerObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$tasker();
        if (taskerObj != null) {
            Long cache_tasker = cache.get(taskerObj);
            if (cache_tasker == null) {
                cache_tasker = com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insertOrUpdate(realm, taskerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taskerColKey, objKey, cache_tasker, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.taskerColKey, objKey);
        }

        ReviewRealm taskerFeedbackObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$taskerFeedback();
        if (taskerFeedbackObj != null) {
            Long cache_taskerFeedback = cache.get(taskerFeedbackObj);
            if (cache_taskerFeedback == null) {
                cache_taskerFeedback = com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insertOrUpdate(realm, taskerFeedbackObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taskerFeedbackColKey, objKey, cache_taskerFeedback, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.taskerFeedbackColKey, objKey);
        }

        Long taskerBeginAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$taskerBeginAt();
        if (taskerBeginAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.taskerBeginAtColKey, objKey, taskerBeginAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taskerBeginAtColKey, objKey, false);
        }
        Long completedAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$completedAt();
        if (completedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.completedAtColKey, objKey, completedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completedAtColKey, objKey, false);
        }

        CustomerRealm customerObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$customer();
        if (customerObj != null) {
            Long cache_customer = cache.get(customerObj);
            if (cache_customer == null) {
                cache_customer = com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insertOrUpdate(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, cache_customer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customerColKey, objKey);
        }

        Integer orientedWorkingTime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$orientedWorkingTime();
        if (orientedWorkingTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orientedWorkingTimeColKey, objKey, orientedWorkingTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orientedWorkingTimeColKey, objKey, false);
        }
        Integer factWorkingTime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$factWorkingTime();
        if (factWorkingTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.factWorkingTimeColKey, objKey, factWorkingTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.factWorkingTimeColKey, objKey, false);
        }
        String complaint = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$complaint();
        if (complaint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complaintColKey, objKey, complaint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.complaintColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.onWarrantyColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$onWarranty(), false);
        Long warrantyEndAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$warrantyEndAt();
        if (warrantyEndAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.warrantyEndAtColKey, objKey, warrantyEndAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.warrantyEndAtColKey, objKey, false);
        }

        // Same length-based choice for the additionalServices list.
        OsList additionalServicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.additionalServicesColKey);
        RealmList<AdditionalServiceRealm> additionalServicesList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$additionalServices();
        if (additionalServicesList != null && additionalServicesList.size() == additionalServicesOsList.size()) {
            int objects = additionalServicesList.size();
            for (int i = 0; i < objects; i++) {
                AdditionalServiceRealm additionalServicesItem = additionalServicesList.get(i);
                Long cacheItemIndexadditionalServices = cache.get(additionalServicesItem);
                if (cacheItemIndexadditionalServices == null) {
                     cacheItemIndexadditionalServices = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insertOrUpdate(realm, additionalServicesItem, cache);
                 }
                additionalServicesOsList.setRow(i, cacheItemIndexadditionalServices);
            }
        } else {
            additionalServicesOsList.removeAll();
            if (additionalServicesList != null) {
                for (AdditionalServiceRealm additionalServicesItem : additionalServicesList) {
                    Long cacheItemIndexadditionalServices = cache.get(additionalServicesItem);
                    if (cacheItemIndexadditionalServices == null) {
                        cacheItemIndexadditionalServices = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insertOrUpdate(realm, additionalServicesItem, cache);
                    }
                    additionalServicesOsList.addRow(cacheItemIndexadditionalServices);
                }
            }
        }

        String chatId = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$chatId();
        if (chatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatIdColKey, objKey, chatId, false);
        } else {
            // A null chatId is written as null here instead of being rejected.
            Table.nativeSetNull(tableNativePtr, columnInfo.chatIdColKey, objKey, false);
        }

        SubscriptionRealm subscriptionObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$subscription();
        if (subscriptionObj != null) {
            Long cache_subscription = cache.get(subscriptionObj);
            if (cache_subscription == null) {
                cache_subscription = com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insertOrUpdate(realm, subscriptionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.subscriptionColKey, objKey, cache_subscription, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.subscriptionColKey, objKey);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasTransportationFeeColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$hasTransportationFee(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.transportationFeeColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$transportationFee(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasEveningCostColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$hasEveningCost(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.eveningCostColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$eveningCost(), false);
        Float promoDiscount = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$promoDiscount();
        if (promoDiscount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.promoDiscountColKey, objKey, promoDiscount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promoDiscountColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: table, native pointer and column keys are fetched once, cached
     * objects are skipped, and each remaining object is written or overwritten exactly as in the
     * single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderRealm.class);
        long tableNativePtr = table.getNativePtr();
        OrderRealmColumnInfo columnInfo = (OrderRealmColumnInfo) realm.getSchema().getColumnInfo(OrderRealm.class);
        long primaryKeyColumnIndex = columnInfo.idColKey;
        OrderRealm object = null;
        while (objects.hasNext()) {
            object = (OrderRealm) objects.next();
            if(!cache.containsKey(object)) {
                // A live object already managed by this realm is recorded with its own key and not
                // rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Number primaryKeyValue = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id();
                // No duplicate check follows the lookup: an existing row is reused and
                // overwritten.
                long objKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id());
                if (objKey == -1) {
                    objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$id());
                }
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo._statusColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$_status(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.viewedColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$viewed(), false);
                Long datetime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$datetime();
                if (datetime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.datetimeColKey, objKey, datetime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, objKey, false);
                }

                AddressRealm addressObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$address();
                if (addressObj != null) {
                    Long cache_address = cache.get(addressObj);
                    if (cache_address == null) {
                        cache_address = com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insertOrUpdate(realm, addressObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, objKey, cache_address, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColKey, objKey);
                }

                // The list view is opened per object because each object has its own row.
                OsList servicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.servicesColKey);
                RealmList<ServiceRealm> servicesList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$services();
                if (servicesList != null && servicesList.size() == servicesOsList.size()) {
                    int objectsSize = servicesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ServiceRealm servicesItem = servicesList.get(i);
                        Long cacheItemIndexservices = cache.get(servicesItem);
                        if (cacheItemIndexservices == null) {
                             cacheItemIndexservices = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insertOrUpdate(realm, servicesItem, cache);
                         }
                        servicesOsList.setRow(i, cacheItemIndexservices);
                    }
                } else {
                    servicesOsList.removeAll();
                    if (servicesList != null) {
                        for (ServiceRealm servicesItem : servicesList) {
                            Long cacheItemIndexservices = cache.get(servicesItem);
                            if (cacheItemIndexservices == null) {
                                cacheItemIndexservices = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insertOrUpdate(realm, servicesItem, cache);
                            }
                            servicesOsList.addRow(cacheItemIndexservices);
                        }
                    }
                }

                Float price = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$price();
                if (price != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.priceColKey, objKey, price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
                }
                Long createdAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$createdAt();
                if (createdAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, objKey, createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, objKey, false);
                }

                OsList tasksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tasksColKey);
                RealmList<TaskRealm> tasksList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$tasks();
                if (tasksList != null && tasksList.size() == tasksOsList.size()) {
                    int objectsSize = tasksList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        TaskRealm tasksItem = tasksList.get(i);
                        Long cacheItemIndextasks = cache.get(tasksItem);
                        if (cacheItemIndextasks == null) {
                             cacheItemIndextasks = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                         }
                        tasksOsList.setRow(i, cacheItemIndextasks);
                    }
                } else {
                    tasksOsList.removeAll();
                    if (tasksList != null) {
                        for (TaskRealm tasksItem : tasksList) {
                            Long cacheItemIndextasks = cache.get(tasksItem);
                            if (cacheItemIndextasks == null) {
                                cacheItemIndextasks = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insertOrUpdate(realm, tasksItem, cache);
                            }
                            tasksOsList.addRow(cacheItemIndextasks);
                        }
                    }
                }

                TaskerRealm taskerObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$tasker();
                if (taskerObj != null) {
                    Long cache_tasker = cache.get(taskerObj);
                    if (cache_tasker == null) {
                        cache_tasker = com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insertOrUpdate(realm, taskerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taskerColKey, objKey, cache_tasker, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.taskerColKey, objKey);
                }

                ReviewRealm taskerFeedbackObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$taskerFeedback();
                if (taskerFeedbackObj != null) {
                    Long cache_taskerFeedback = cache.get(taskerFeedbackObj);
                    if (cache_taskerFeedback == null) {
                        cache_taskerFeedback = com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insertOrUpdate(realm, taskerFeedbackObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taskerFeedbackColKey, objKey, cache_taskerFeedback, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.taskerFeedbackColKey, objKey);
                }

                Long taskerBeginAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$taskerBeginAt();
                if (taskerBeginAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.taskerBeginAtColKey, objKey, taskerBeginAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.taskerBeginAtColKey, objKey, false);
                }
                Long completedAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$completedAt();
                if (completedAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.completedAtColKey, objKey, completedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.completedAtColKey, objKey, false);
                }

                CustomerRealm customerObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$customer();
                if (customerObj != null) {
                    Long cache_customer = cache.get(customerObj);
                    if (cache_customer == null) {
                        cache_customer = com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insertOrUpdate(realm, customerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, cache_customer, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.customerColKey, objKey);
                }

                Integer orientedWorkingTime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$orientedWorkingTime();
                if (orientedWorkingTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orientedWorkingTimeColKey, objKey, orientedWorkingTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orientedWorkingTimeColKey, objKey, false);
                }
                Integer factWorkingTime = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$factWorkingTime();
                if (factWorkingTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.factWorkingTimeColKey, objKey, factWorkingTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.factWorkingTimeColKey, objKey, false);
                }
                String complaint = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$complaint();
                if (complaint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.complaintColKey, objKey, complaint, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.complaintColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.onWarrantyColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$onWarranty(), false);
                Long warrantyEndAt = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$warrantyEndAt();
                if (warrantyEndAt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.warrantyEndAtColKey, objKey, warrantyEndAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.warrantyEndAtColKey, objKey, false);
                }

                OsList additionalServicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.additionalServicesColKey);
                RealmList<AdditionalServiceRealm> additionalServicesList = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) object).realmGet$additionalServices();
                if (additionalServicesList != null && additionalServicesList.size() == additionalServicesOsList.size()) {
                    int objectsSize = additionalServicesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        AdditionalServiceRealm additionalServicesItem = additionalServicesList.get(i);
                        Long cacheItemIndexadditionalServices = cache.get(additionalServicesItem);
                        if (cacheItemIndexadditionalServices == null) {
                             cacheItemIndexadditionalServices = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insertOrUpdate(realm, additionalServicesItem, cache);
                         }
                        additionalServicesOsList.setRow(i, cacheItemIndexadditionalServices);
                    }
                } else {
                    additionalServicesOsList.removeAll();
                    if (additionalServicesList != null) {
                        for (AdditionalServiceRealm additionalServicesItem : additionalServicesList) {
                            Long cacheItemIndexadditionalServices = cache.get(additionalServicesItem);
                            if (cacheItemIndexadditionalServices == null) {
                                cacheItemIndexadditionalServices = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insertOrUpdate(realm, additionalServicesItem, cache);
                            }
                            additionalServicesOsList.addRow(cacheItemIndexadditionalServices);
                        }
                    }
                }

                String chatId = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$chatId();
                if (chatId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chatIdColKey, objKey, chatId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chatIdColKey, objKey, false);
                }

                SubscriptionRealm subscriptionObj = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$subscription();
                if (subscriptionObj != null) {
                    Long cache_subscription = cache.get(subscriptionObj);
                    if (cache_subscription == null) {
                        cache_subscription = com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insertOrUpdate(realm, subscriptionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.subscriptionColKey, objKey, cache_subscription, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.subscriptionColKey, objKey);
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasTransportationFeeColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$hasTransportationFee(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.transportationFeeColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$transportationFee(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasEveningCostColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$hasEveningCost(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.eveningCostColKey, objKey, ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$eveningCost(), false);
                Float promoDiscount = ((com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)object).realmGet$promoDiscount();
                if (promoDiscount != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.promoDiscountColKey, objKey, promoDiscount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.promoDiscountColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed order, following links down to maxDepth. The cache
     * maps each managed object to its copy and the smallest depth it was built at, so an object
     * reached several times yields one copy, filled as deeply as its shallowest visit allows.
     */
    public static OrderRealm createDetachedCopy(OrderRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for an empty link, the result is null, which is how single
        // links beyond maxDepth end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cached entry means this order was copied before in this call tree.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        OrderRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An earlier copy made at the same or a smaller depth is at least as complete, so it
            // is reused. For example, a copy made at depth 1 is returned when the order is met
            // again at depth 2, while a copy made at depth 2 is refilled when met at depth 1, so
            // it can reach one level further.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderRealm)cachedObject.object;
            }
            // The existing unmanaged object is refilled in place, so references already handed out
            // to it see the deeper data.
            unmanagedObject = (OrderRealm)cachedObject.object;
            // Records the new, smaller depth so a later visit at this depth or deeper reuses the
            // copy.
            cachedObject.minDepth = currentDepth;
        }
        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface unmanagedCopy = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)unmanagedObject;
        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface realmSource = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface)realmObject;
        Realm realm = (Realm) (((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm());

        // The target is an unmanaged OrderRealm, so these setters assign its fields rather than
        // writing a row.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        unmanagedCopy.realmSet$_status(realmSource.realmGet$_status());

        unmanagedCopy.realmSet$viewed(realmSource.realmGet$viewed());

        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());

        // Single links recurse at currentDepth + 1; with maxDepth 0 that call returns null, so the
        // copy has no address.
        unmanagedCopy.realmSet$address(com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.createDetachedCopy(realmSource.realmGet$address(), currentDepth + 1, maxDepth, cache));

        // At the depth limit the list is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$services(null);
        } else {
            RealmList<ServiceRealm> managedservicesList = realmSource.realmGet$services();
            RealmList<ServiceRealm> unmanagedservicesList = new RealmList<ServiceRealm>();
            // The new list is attached before it is filled, and each element is copied one level
            // deeper through the service proxy.
            unmanagedCopy.realmSet$services(unmanagedservicesList);
            int nextDepth = currentDepth + 1;
            int size = managedservicesList.size();
            for (int i = 0; i < size; i++) {
                ServiceRealm item = com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.createDetachedCopy(managedservicesList.get(i), nextDepth, maxDepth, cache);
                unmanagedservicesList.add(item);
            }
        }

        unmanagedCopy.realmSet$price(realmSource.realmGet$price());

        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());

        // Same depth rule for tasks: null at the limit, otherwise a fresh list of detached copies
        // in managed order.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tasks(null);
        } else {
            RealmList<TaskRealm> managedtasksList = realmSource.realmGet$tasks();
            RealmList<TaskRealm> unmanagedtasksList = new RealmList<TaskRealm>();
            unmanagedCopy.realmSet$tasks(unmanagedtasksList);
            int nextDepth = currentDepth + 1;
            int size = managedtasksList.size();
            for (int i = 0; i < size; i++) {
                TaskRealm item = com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.createDetachedCopy(managedtasksList.get(i), nextDepth, maxDepth, cache);
                unmanagedtasksList.add(item);
            }
        }

        unmanagedCopy.realmSet$tasker(com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.createDetachedCopy(realmSource.realmGet$tasker(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$taskerFeedback(com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.createDetachedCopy(realmSource.realmGet$taskerFeedback(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$taskerBeginAt(realmSource.realmGet$taskerBeginAt());

        unmanagedCopy.realmSet$completedAt(realmSource.realmGet$completedAt());

        unmanagedCopy.realmSet$customer(com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.createDetachedCopy(realmSource.realmGet$customer(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$orientedWorkingTime(realmSource.realmGet$orientedWorkingTime());

        unmanagedCopy.realmSet$factWorkingTime(realmSource.realmGet$factWorkingTime());

        unmanagedCopy.realmSet$complaint(realmSource.realmGet$complaint());

        unmanagedCopy.realmSet$onWarranty(realmSource.realmGet$onWarranty());

        unmanagedCopy.realmSet$warrantyEndAt(realmSource.realmGet$warrantyEndAt());

        // Same depth rule for additionalServices.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$additionalServices(null);
        } else {
            RealmList<AdditionalServiceRealm> managedadditionalServicesList = realmSource.realmGet$additionalServices();
            RealmList<AdditionalServiceRealm> unmanagedadditionalServicesList = new RealmList<AdditionalServiceRealm>();
            unmanagedCopy.realmSet$additionalServices(unmanagedadditionalServicesList);
            int nextDepth = currentDepth + 1;
            int size = managedadditionalServicesList.size();
            for (int i = 0; i < size; i++) {
                AdditionalServiceRealm item = com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.createDetachedCopy(managedadditionalServicesList.get(i), nextDepth, maxDepth, cache);
                unmanagedadditionalServicesList.add(item);
            }
        }

        unmanagedCopy.realmSet$chatId(realmSource.realmGet$chatId());

        unmanagedCopy.realmSet$subscription(com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.createDetachedCopy(realmSource.realmGet$subscription(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$hasTransportationFee(realmSource.realmGet$hasTransportationFee());

        unmanagedCopy.realmSet$transportationFee(realmSource.realmGet$transportationFee());

        unmanagedCopy.realmSet$hasEveningCost(realmSource.realmGet$hasEveningCost());

        unmanagedCopy.realmSet$eveningCost(realmSource.realmGet$eveningCost());

        unmanagedCopy.realmSet$promoDiscount(realmSource.realmGet$promoDiscount());

        // Returns the cached or newly built unmanaged object; links and lists below the depth
        // limit hold copies, not managed objects.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed order with every value from newObject. Values are collected
     * in a builder, linked objects are copied or updated recursively with update forced to true,
     * and the whole row is written in one call at the end. The managed realmObject is returned,
     * not newObject.
     */
    static OrderRealm update(Realm realm, OrderRealmColumnInfo columnInfo, OrderRealm realmObject, OrderRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface realmObjectTarget = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) realmObject;
        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface realmObjectSource = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(OrderRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id is included even though it matches the existing row, since the builder writes a
        // complete object.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo._statusColKey, realmObjectSource.realmGet$_status());
        builder.addBoolean(columnInfo.viewedColKey, realmObjectSource.realmGet$viewed());
        builder.addInteger(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());

        AddressRealm addressObj = realmObjectSource.realmGet$address();
        if (addressObj == null) {
            // A null source link is recorded as null, which clears the link on the existing row.
            builder.addNull(columnInfo.addressColKey);
        } else {
            AddressRealm cache_address = (AddressRealm) cache.get(addressObj);
            if (cache_address != null) {
                builder.addObject(columnInfo.addressColKey, cache_address);
            } else {
                // Nested objects are merged with update true regardless of the caller's flag, so
                // an existing address with the same key is overwritten.
                builder.addObject(columnInfo.addressColKey, com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.AddressRealmColumnInfo) realm.getSchema().getColumnInfo(AddressRealm.class), addressObj, true, cache, flags));
            }
        }

        RealmList<ServiceRealm> servicesList = realmObjectSource.realmGet$services();
        if (servicesList != null) {
            // The list is assembled as a list of managed objects, reusing cached ones, and handed
            // to the builder as a whole.
            RealmList<ServiceRealm> servicesManagedCopy = new RealmList<>();
            for (int i = 0; i < servicesList.size(); i++) {
                ServiceRealm servicesItem = servicesList.get(i);
                ServiceRealm cacheItemIndexservices = (ServiceRealm) cache.get(servicesItem);
                if (cacheItemIndexservices != null) {
                    servicesManagedCopy.add(cacheItemIndexservices);
                } else {
                    servicesManagedCopy.add(com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.ServiceRealmColumnInfo) realm.getSchema().getColumnInfo(ServiceRealm.class), servicesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.servicesColKey, servicesManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored links are removed.
            builder.addObjectList(columnInfo.servicesColKey, new RealmList<ServiceRealm>());
        }

        builder.addFloat(columnInfo.priceColKey, realmObjectSource.realmGet$price());
        builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());

        RealmList<TaskRealm> tasksList = realmObjectSource.realmGet$tasks();
        if (tasksList != null) {
            RealmList<TaskRealm> tasksManagedCopy = new RealmList<>();
            for (int i = 0; i < tasksList.size(); i++) {
                TaskRealm tasksItem = tasksList.get(i);
                TaskRealm cacheItemIndextasks = (TaskRealm) cache.get(tasksItem);
                if (cacheItemIndextasks != null) {
                    tasksManagedCopy.add(cacheItemIndextasks);
                } else {
                    tasksManagedCopy.add(com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.TaskRealmColumnInfo) realm.getSchema().getColumnInfo(TaskRealm.class), tasksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tasksColKey, tasksManagedCopy);
        } else {
            builder.addObjectList(columnInfo.tasksColKey, new RealmList<TaskRealm>());
        }

        TaskerRealm taskerObj = realmObjectSource.realmGet$tasker();
        if (taskerObj == null) {
            builder.addNull(columnInfo.taskerColKey);
        } else {
            TaskerRealm cache_tasker = (TaskerRealm) cache.get(taskerObj);
            if (cache_tasker != null) {
                builder.addObject(columnInfo.taskerColKey, cache_tasker);
            } else {
                builder.addObject(columnInfo.taskerColKey, com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.TaskerRealmColumnInfo) realm.getSchema().getColumnInfo(TaskerRealm.class), taskerObj, true, cache, flags));
            }
        }

        ReviewRealm taskerFeedbackObj = realmObjectSource.realmGet$taskerFeedback();
        if (taskerFeedbackObj == null) {
            builder.addNull(columnInfo.taskerFeedbackColKey);
        } else {
            ReviewRealm cache_taskerFeedback = (ReviewRealm) cache.get(taskerFeedbackObj);
            if (cache_taskerFeedback != null) {
                builder.addObject(columnInfo.taskerFeedbackColKey, cache_taskerFeedback);
            } else {
                builder.addObject(columnInfo.taskerFeedbackColKey, com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.ReviewRealmColumnInfo) realm.getSchema().getColumnInfo(ReviewRealm.class), taskerFeedbackObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.taskerBeginAtColKey, realmObjectSource.realmGet$taskerBeginAt());
        builder.addInteger(columnInfo.completedAtColKey, realmObjectSource.realmGet$completedAt());

        CustomerRealm customerObj = realmObjectSource.realmGet$customer();
        if (customerObj == null) {
            builder.addNull(columnInfo.customerColKey);
        } else {
            CustomerRealm cache_customer = (CustomerRealm) cache.get(customerObj);
            if (cache_customer != null) {
                builder.addObject(columnInfo.customerColKey, cache_customer);
            } else {
                builder.addObject(columnInfo.customerColKey, com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.CustomerRealmColumnInfo) realm.getSchema().getColumnInfo(CustomerRealm.class), customerObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.orientedWorkingTimeColKey, realmObjectSource.realmGet$orientedWorkingTime());
        builder.addInteger(columnInfo.factWorkingTimeColKey, realmObjectSource.realmGet$factWorkingTime());
        builder.addString(columnInfo.complaintColKey, realmObjectSource.realmGet$complaint());
        builder.addBoolean(columnInfo.onWarrantyColKey, realmObjectSource.realmGet$onWarranty());
        builder.addInteger(columnInfo.warrantyEndAtColKey, realmObjectSource.realmGet$warrantyEndAt());

        RealmList<AdditionalServiceRealm> additionalServicesList = realmObjectSource.realmGet$additionalServices();
        if (additionalServicesList != null) {
            RealmList<AdditionalServiceRealm> additionalServicesManagedCopy = new RealmList<>();
            for (int i = 0; i < additionalServicesList.size(); i++) {
                AdditionalServiceRealm additionalServicesItem = additionalServicesList.get(i);
                AdditionalServiceRealm cacheItemIndexadditionalServices = (AdditionalServiceRealm) cache.get(additionalServicesItem);
                if (cacheItemIndexadditionalServices != null) {
                    additionalServicesManagedCopy.add(cacheItemIndexadditionalServices);
                } else {
                    additionalServicesManagedCopy.add(com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.AdditionalServiceRealmColumnInfo) realm.getSchema().getColumnInfo(AdditionalServiceRealm.class), additionalServicesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.additionalServicesColKey, additionalServicesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.additionalServicesColKey, new RealmList<AdditionalServiceRealm>());
        }

        builder.addString(columnInfo.chatIdColKey, realmObjectSource.realmGet$chatId());

        SubscriptionRealm subscriptionObj = realmObjectSource.realmGet$subscription();
        if (subscriptionObj == null) {
            builder.addNull(columnInfo.subscriptionColKey);
        } else {
            SubscriptionRealm cache_subscription = (SubscriptionRealm) cache.get(subscriptionObj);
            if (cache_subscription != null) {
                builder.addObject(columnInfo.subscriptionColKey, cache_subscription);
            } else {
                builder.addObject(columnInfo.subscriptionColKey, com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.SubscriptionRealmColumnInfo) realm.getSchema().getColumnInfo(SubscriptionRealm.class), subscriptionObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.hasTransportationFeeColKey, realmObjectSource.realmGet$hasTransportationFee());
        builder.addFloat(columnInfo.transportationFeeColKey, realmObjectSource.realmGet$transportationFee());
        builder.addBoolean(columnInfo.hasEveningCostColKey, realmObjectSource.realmGet$hasEveningCost());
        builder.addDouble(columnInfo.eveningCostColKey, realmObjectSource.realmGet$eveningCost());
        builder.addFloat(columnInfo.promoDiscountColKey, realmObjectSource.realmGet$promoDiscount());

        // Applies all collected values to the existing row with this primary key in a single
        // write.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Each component is mixed with the usual multiply-by-31 step, with 0 used for a null path
        // or table name.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so an unmanaged OrderRealm never equals a
        // proxy, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy aOrderRealm = (com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aOrderRealm.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A frozen proxy and a live one, or two proxies at different versions, are unequal even
        // when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aOrderRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Rows are told apart by object key once realm and table match.
        if (proxyState.getRow$realm().getObjectKey() != aOrderRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
