/*
 * Routes each per-class request that the base Realm mediator receives to the matching proxy class,
 * for a fixed set of 33 model classes. Each method finds a Class, either passed in or taken from
 * an object, and compares it against that set one class at a time. It then calls the static method
 * or constructor of the proxy paired with the first match. When nothing matches, it throws the
 * base class's missing-proxy exception. MODEL_CLASSES is the only shared state and does not change
 * after class loading. Bulk inserts route by their first element and hand the rest of the iterator
 * to that one proxy.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediates between the model classes and their Realm proxy companions.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 33 model classes this mediator answers for, filled once by the static block below
     * and returned by getModelClasses. Every dispatch chain below except hasPrimaryKeyImpl tests
     * these same 33 classes. To add a model, add it here and add a branch to each chain. A class
     * listed here but left out of one chain reaches that chain's final throw instead of a proxy.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 33 matches the number of add calls below. HashSet passes it to a
        // HashMap, which rounds the table up to 64 buckets. At the default load factor of 0.75
        // that table holds 48 entries before growing, so all 33 fit with no resize during this
        // block.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(33);
        // A HashSet keeps no order, so the order of these add calls has no effect on lookups in
        // the set. Every dispatch chain below repeats the same sequence, starting with TaskerRealm
        // and ending with ChatRealm. That sequence only decides how many equals checks a lookup in
        // those chains costs.
        modelClasses.add(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.order.OrderRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.SkillRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.LocationRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.ImageRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.CityRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.misc.AddressRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class);
        // The eleven entries from WizardAnswerRealm to AchievementRealm sit directly in the
        // model.db package, after the tasker, order, misc and customer subpackages. Package
        // placement has no effect on routing, because every chain compares Class objects, not
        // package names.
        modelClasses.add(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.TransactionRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.TaskRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.SubscriptionRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.ServiceRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.ReviewRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.ProfileRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class);
        modelClasses.add(com.gallerix.tasker_new.model.db.AchievementRealm.class);
        // The last five entries come from a separate chat.model.db package. They are registered
        // and routed exactly like the others, and their proxy names are built from that package
        // path in the same way.
        modelClasses.add(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class);
        modelClasses.add(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class);
        modelClasses.add(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class);
        modelClasses.add(com.gallerix.tasker_new.chat.model.db.MessageRealm.class);
        modelClasses.add(com.gallerix.tasker_new.chat.model.db.ChatRealm.class);
        // The unmodifiable view makes add, remove or clear on the set returned by getModelClasses
        // throw UnsupportedOperationException. The local modelClasses reference goes out of scope
        // at the end of this block, so no writable reference to the contents remains.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on every call, keyed by model class, with values from each proxy's
     * static getExpectedObjectSchemaInfo. Nothing is cached here, so each call runs all 33 proxy
     * methods again. A caller may change the returned map without affecting later calls. A HashMap
     * keeps no ordering, so readers must not depend on the sequence of the put calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A capacity of 33 gives the same 64-bucket table as MODEL_CLASSES, so the 33 puts below
        // finish without a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(33);
        // Each key must be a model class, and each value must come from the proxy that pairs with
        // that model. Nothing in this method compares the two. A mismatched pair would quietly
        // file one model's schema description under another model's class.
        infoMap.put(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class, io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class, io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class, io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class, io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Proxy names follow one pattern: io.realm., then the model's full name with dots turned
        // into underscores, then RealmProxy. com.gallerix.tasker_new.model.db.order.OrderRealm
        // pairs with io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy. The
        // underscore already in tasker_new means a proxy name cannot be split back into packages
        // by underscores alone.
        infoMap.put(com.gallerix.tasker_new.model.db.order.OrderRealm.class, io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.SkillRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.LocationRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        // LatLngRealm and LocationRealm are among the nine classes absent from hasPrimaryKeyImpl,
        // yet they get an entry here like the rest. This map covers all 33 classes whether or not
        // hasPrimaryKeyImpl lists them.
        infoMap.put(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.ImageRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.CityRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.misc.AddressRealm.class, io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class, io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class, io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.TransactionRealm.class, io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.TaskRealm.class, io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.SubscriptionRealm.class, io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.ServiceRealm.class, io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.ReviewRealm.class, io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.ProfileRealm.class, io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class, io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class, io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class, io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.model.db.AchievementRealm.class, io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class, io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class, io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class, io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.gallerix.tasker_new.chat.model.db.MessageRealm.class, io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.getExpectedObjectSchemaInfo());
        // ChatRealm is the last put. The map is returned only after all 33 proxy calls have
        // completed. If any one of them throws, the exception propagates and no map, not even a
        // partial one, reaches the caller.
        infoMap.put(com.gallerix.tasker_new.chat.model.db.ChatRealm.class, io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model class by passing schemaInfo to that model's proxy.
     * Matching uses Class.equals, which needs the exact model class. A proxy class is a subclass
     * of its model, so passing it matches no branch here and ends at the final throw. A lookup
     * scans the chain in order: TaskerRealm takes one comparison, and ChatRealm, the last, takes
     * 33.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass is inherited and runs before any comparison. Anything it rejects throws from
        // there and never reaches the branches below.
        checkClass(clazz);
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            // schemaInfo is passed through exactly as received. This mediator keeps no reference
            // to it and no copy of the returned ColumnInfo; the result goes straight back to the
            // caller.
            return io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // OrderRealm is the fifth test, so it is found after five equals calls. Each class appears
        // once in this chain, so moving a branch changes only the cost of a lookup, never which
        // proxy is chosen.
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // ChatRealm is the 33rd and last test. A ChatRealm lookup, or one for any unknown class,
        // pays all 33 equals calls before returning or reaching the throw.
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the 33 classes. The base class builds the
        // exception and this line throws it, so the method never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to its bare name, without the package, in the form getClazzImpl accepts
     * back. The two chains are inverses: OrderRealm.class yields "OrderRealm", and "OrderRealm"
     * yields OrderRealm.class. The names are written as string literals rather than read from the
     * Class. Renaming a model class therefore leaves the old string here until this chain is
     * edited to match.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            // This literal is the simple name of TaskerRealm. Any difference, even in letter case,
            // would break the round trip, because getClazzImpl compares with case-sensitive
            // String.equals.
            return "TaskerRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return "TaskerFreeTimeRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return "ReviewStatsRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return "FreeTimeIntervalRealm";
        }
        // Names drop their packages and share one flat space. OrderRealm from the order subpackage
        // and TaskRealm from model.db are both plain names here. All 33 literals are currently
        // distinct, which the inverse mapping in getClazzImpl needs. Two models with the same
        // simple name in different packages would both resolve to whichever appears first in
        // getClazzImpl.
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            return "OrderRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return "WorkingAreaRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return "WorkToolRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return "SkillSubcategoryRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return "SkillRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return "SkillCategoryRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            return "LocationRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return "LatLngRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return "ImageRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return "ExperienceRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return "CityRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return "AddressRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return "CustomerRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return "WizardAnswerRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return "TransactionRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return "TaskRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return "SubscriptionRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return "ServiceRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return "ReviewRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return "ProfileRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return "NotificationSettingsRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return "AvatarBadgeRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return "AdditionalServiceRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return "AchievementRealm";
        }
        // The chat classes follow the same flat naming. "UserChatRealm" carries no sign of its
        // chat.model.db package, so its name must stay distinct from every class in the model.db
        // tree as well.
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return "UserChatRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return "SupportProfileRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return "SupportChatRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return "MessageRealm";
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return "ChatRealm";
        }
        // Only a class outside the 33 gets here. Such a class has no name in this mapping, so the
        // method throws rather than falling back to clazz.getSimpleName().
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Turns a bare class name back into its model class; it is the inverse of
     * getSimpleClassNameImpl. Comparison uses exact, case-sensitive String.equals. For example,
     * "TaskerRealm" returns TaskerRealm.class. By contrast, "taskerRealm" or "TaskerRealm " with a
     * trailing space fails all 33 tests and reaches the final throw, unless checkClassName has
     * already rejected it.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);
        // equals is called on className itself. A null name would throw NullPointerException at
        // this first test, unless checkClassName has already thrown for it.
        if (className.equals("TaskerRealm")) {
            return com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class;
        }
        if (className.equals("TaskerFreeTimeRealm")) {
            return com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class;
        }
        if (className.equals("ReviewStatsRealm")) {
            return com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class;
        }
        if (className.equals("FreeTimeIntervalRealm")) {
            return com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class;
        }
        // "OrderRealm" is the fifth string tested. As in the class-based chains, its position only
        // sets how many comparisons a lookup takes before returning, here five.
        if (className.equals("OrderRealm")) {
            return com.gallerix.tasker_new.model.db.order.OrderRealm.class;
        }
        if (className.equals("WorkingAreaRealm")) {
            return com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class;
        }
        if (className.equals("WorkToolRealm")) {
            return com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class;
        }
        if (className.equals("SkillSubcategoryRealm")) {
            return com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class;
        }
        if (className.equals("SkillRealm")) {
            return com.gallerix.tasker_new.model.db.misc.SkillRealm.class;
        }
        if (className.equals("SkillCategoryRealm")) {
            return com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class;
        }
        if (className.equals("LocationRealm")) {
            return com.gallerix.tasker_new.model.db.misc.LocationRealm.class;
        }
        if (className.equals("LatLngRealm")) {
            return com.gallerix.tasker_new.model.db.misc.LatLngRealm.class;
        }
        if (className.equals("ImageRealm")) {
            return com.gallerix.tasker_new.model.db.misc.ImageRealm.class;
        }
        if (className.equals("ExperienceRealm")) {
            return com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class;
        }
        if (className.equals("CityRealm")) {
            return com.gallerix.tasker_new.model.db.misc.CityRealm.class;
        }
        if (className.equals("AddressRealm")) {
            return com.gallerix.tasker_new.model.db.misc.AddressRealm.class;
        }
        if (className.equals("CustomerRealm")) {
            return com.gallerix.tasker_new.model.db.customer.CustomerRealm.class;
        }
        if (className.equals("WizardAnswerRealm")) {
            return com.gallerix.tasker_new.model.db.WizardAnswerRealm.class;
        }
        if (className.equals("TransactionRealm")) {
            return com.gallerix.tasker_new.model.db.TransactionRealm.class;
        }
        if (className.equals("TaskRealm")) {
            return com.gallerix.tasker_new.model.db.TaskRealm.class;
        }
        if (className.equals("SubscriptionRealm")) {
            return com.gallerix.tasker_new.model.db.SubscriptionRealm.class;
        }
        if (className.equals("ServiceRealm")) {
            return com.gallerix.tasker_new.model.db.ServiceRealm.class;
        }
        if (className.equals("ReviewRealm")) {
            return com.gallerix.tasker_new.model.db.ReviewRealm.class;
        }
        if (className.equals("ProfileRealm")) {
            return com.gallerix.tasker_new.model.db.ProfileRealm.class;
        }
        if (className.equals("NotificationSettingsRealm")) {
            return com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class;
        }
        if (className.equals("AvatarBadgeRealm")) {
            return com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class;
        }
        if (className.equals("AdditionalServiceRealm")) {
            return com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class;
        }
        if (className.equals("AchievementRealm")) {
            return com.gallerix.tasker_new.model.db.AchievementRealm.class;
        }
        if (className.equals("UserChatRealm")) {
            return com.gallerix.tasker_new.chat.model.db.UserChatRealm.class;
        }
        if (className.equals("SupportProfileRealm")) {
            return com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class;
        }
        if (className.equals("SupportChatRealm")) {
            return com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class;
        }
        if (className.equals("MessageRealm")) {
            return com.gallerix.tasker_new.chat.model.db.MessageRealm.class;
        }
        if (className.equals("ChatRealm")) {
            return com.gallerix.tasker_new.chat.model.db.ChatRealm.class;
        }
        // This overload of getMissingProxyClassException takes the name string, since no Class
        // exists to pass. No default class is returned for an unmatched name.
        throw getMissingProxyClassException(className);
    }

    /**
     * Reports whether a model class is, or extends, one of the 24 classes listed below. The other
     * nine of the 33 are absent, so they return false: ReviewStatsRealm, FreeTimeIntervalRealm,
     * LocationRealm, LatLngRealm, WizardAnswerRealm, SubscriptionRealm, NotificationSettingsRealm,
     * AvatarBadgeRealm and AdditionalServiceRealm. The method never reads the schema. Adding or
     * removing a primary key on a model therefore means editing this expression by hand.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike every other chain, this one uses isAssignableFrom, so a proxy class or any other
        // subclass of a listed model also yields true. OrderRealm.class and its proxy class both
        // return true. The tests stop at the first true. A class outside the list returns false
        // instead of throwing, and no checkClass runs first. A null clazz makes this first test
        // throw NullPointerException.
        return com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.order.OrderRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.SkillRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.ImageRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.CityRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.misc.AddressRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.customer.CustomerRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.TransactionRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.TaskRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.ServiceRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.ReviewRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.ProfileRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.model.db.AchievementRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.chat.model.db.UserChatRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.chat.model.db.MessageRealm.class.isAssignableFrom(clazz)
                || com.gallerix.tasker_new.chat.model.db.ChatRealm.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy object for one model class. The proxy constructors take no arguments.
     * The realm, row, column info, default-value flag and excluded-field list reach this method
     * only to be stored in the RealmObjectContext from BaseRealm.objectContext just before
     * construction. The finally block clears that context on every exit, whether the proxy was
     * built or something threw.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                        Object baseRealm,
                                        Row row,
                                        ColumnInfo columnInfo,
                                        boolean acceptDefaultValue,
                                        List<String> excludeFields) {
        // The context is fetched once, before the try. The set inside the try and the clear in
        // finally therefore act on the same object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // set runs before checkClass, so the context is already filled even when clazz is
            // about to be rejected, and the finally clause clears it in that case too. baseRealm
            // arrives as Object and is cast here. Anything that is not a BaseRealm throws
            // ClassCastException, still inside the try, so clear still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);
            if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
                // clazz.cast returns the new proxy typed as E. It would throw ClassCastException
                // if the proxy were not an instance of clazz, so each branch must construct the
                // proxy that pairs with the class it just matched.
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy());
            }
            if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
                return clazz.cast(new io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy());
            }
            // This throw also leaves through the finally block, so an unknown class still leaves
            // the context cleared.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing on every exit, normal or exceptional, ensures the values stored by set
            // above do not stay in the context after this method returns.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call, with no copy. Because the set
     * never changes after the static block, every caller sees the same 33 classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Passes realm, obj, update, cache and flags to the copyOrUpdate of the proxy for obj's model
     * class and returns the result typed as E. No checkClass runs first, so the exact-class chain
     * is the only check, and an unknown class reaches the final throw. Each branch looks up its
     * class's ColumnInfo from realm's schema and casts it to that proxy's own ColumnInfo subtype
     * before the call.
     */
    @SuppressWarnings("cast")
    @Override
    public  <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache,
                                          Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
        // For a managed OrderRealm, obj's runtime class is the OrderRealm proxy, and getSuperclass
        // gives OrderRealm.class, which matches the fifth branch. For a plain OrderRealm built
        // with new, getClass already returns OrderRealm.class, and the same branch matches. A null
        // obj fails instanceof and then throws NullPointerException at obj.getClass() before any
        // branch.
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            // The cast to TaskerRealmColumnInfo throws ClassCastException unless realm's schema
            // returns that subtype for TaskerRealm. The schema's column info and this branch must
            // therefore name the same proxy.
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.TaskerRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class), (com.gallerix.tasker_new.model.db.tasker.TaskerRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.TaskerFreeTimeRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class), (com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.ReviewStatsRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class), (com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.FreeTimeIntervalRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class), (com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            // OrderRealm is one of the 24 classes hasPrimaryKeyImpl reports true for. This branch
            // still passes update and flags exactly as the branches for classes without one do;
            // this method treats both kinds alike.
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.OrderRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.order.OrderRealm.class), (com.gallerix.tasker_new.model.db.order.OrderRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.WorkingAreaRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class), (com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.WorkToolRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class), (com.gallerix.tasker_new.model.db.misc.WorkToolRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.SkillSubcategoryRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class), (com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.SkillRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.SkillRealm.class), (com.gallerix.tasker_new.model.db.misc.SkillRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.SkillCategoryRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class), (com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            // LocationRealm is one of the nine classes hasPrimaryKeyImpl reports false for. Here
            // it is routed the same way, with update and flags passed through unchanged. This
            // method does not consult hasPrimaryKeyImpl.
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.LocationRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.LocationRealm.class), (com.gallerix.tasker_new.model.db.misc.LocationRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.LatLngRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class), (com.gallerix.tasker_new.model.db.misc.LatLngRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.ImageRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.ImageRealm.class), (com.gallerix.tasker_new.model.db.misc.ImageRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.ExperienceRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class), (com.gallerix.tasker_new.model.db.misc.ExperienceRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.CityRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.CityRealm.class), (com.gallerix.tasker_new.model.db.misc.CityRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.AddressRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.AddressRealm.class), (com.gallerix.tasker_new.model.db.misc.AddressRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.CustomerRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class), (com.gallerix.tasker_new.model.db.customer.CustomerRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.WizardAnswerRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class), (com.gallerix.tasker_new.model.db.WizardAnswerRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.TransactionRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.TransactionRealm.class), (com.gallerix.tasker_new.model.db.TransactionRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.TaskRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.TaskRealm.class), (com.gallerix.tasker_new.model.db.TaskRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.SubscriptionRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.SubscriptionRealm.class), (com.gallerix.tasker_new.model.db.SubscriptionRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.ServiceRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ServiceRealm.class), (com.gallerix.tasker_new.model.db.ServiceRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.ReviewRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ReviewRealm.class), (com.gallerix.tasker_new.model.db.ReviewRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.ProfileRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ProfileRealm.class), (com.gallerix.tasker_new.model.db.ProfileRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.NotificationSettingsRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class), (com.gallerix.tasker_new.model.db.NotificationSettingsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.AvatarBadgeRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class), (com.gallerix.tasker_new.model.db.AvatarBadgeRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.AdditionalServiceRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class), (com.gallerix.tasker_new.model.db.AdditionalServiceRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.AchievementRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.AchievementRealm.class), (com.gallerix.tasker_new.model.db.AchievementRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.UserChatRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class), (com.gallerix.tasker_new.chat.model.db.UserChatRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.SupportProfileRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class), (com.gallerix.tasker_new.chat.model.db.SupportProfileRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.SupportChatRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class), (com.gallerix.tasker_new.chat.model.db.SupportChatRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.MessageRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.chat.model.db.MessageRealm.class), (com.gallerix.tasker_new.chat.model.db.MessageRealm) obj, update, cache, flags));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.copyOrUpdate(realm, (io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.ChatRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.chat.model.db.ChatRealm.class), (com.gallerix.tasker_new.chat.model.db.ChatRealm) obj, update, cache, flags));
        }
        // Reached when obj's class, after the proxy unwrapping above, is none of the 33. For
        // example, a subclass of a model that is not itself a proxy keeps its own class and
        // matches nothing.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through its proxy's insert and returns the long that the proxy returns.
     * The class is found the same way as in copyOrUpdate, so managed proxies and plain model
     * instances route to the same branch. cache is passed through untouched; the collection
     * overload below passes the same map to every proxy call for one batch.
     */
    @Override
    public  long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();
        // No checkClass runs first and no ColumnInfo is fetched here, unlike copyOrUpdate. The
        // proxy receives only realm, the object cast to its model type, and cache.
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.tasker.TaskerRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.order.OrderRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.WorkToolRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.SkillRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.LocationRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.LatLngRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.ImageRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.ExperienceRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.CityRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.AddressRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.customer.CustomerRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.WizardAnswerRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.TransactionRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.TaskRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.SubscriptionRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.ServiceRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.ReviewRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.ProfileRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.NotificationSettingsRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.AvatarBadgeRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.AdditionalServiceRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.AchievementRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.UserChatRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.SupportProfileRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.SupportChatRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.MessageRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.ChatRealm) object, cache);
        }
        // A class outside the 33 throws here before any proxy is called, so nothing is written for
        // it by this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts a batch whose elements are all taken to share the first element's class. Only the
     * first element's class is read. That element goes through the single-object insert, and the
     * rest of the iterator goes to the same proxy's iterator overload. An empty collection skips
     * everything, so nothing is inserted. A one-element collection skips the iterator call because
     * hasNext is then false.
     */
    @Override
    public  void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves the whole method. The first element is taken from it below, and the
        // same iterator, already moved past that element, is what the proxy receives for the rest.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized by objects.size(). A batch of 500 objects requests room for 500,
        // which HashMap rounds up to a 512-bucket table. The same map instance goes to the
        // first-element call and the iterator call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection fails this test, so the method returns with nothing inserted and
        // only the unused cache map allocated.
        if (iterator.hasNext()) {
            //  We access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();
            // This chain uses else-if and ends in a throw, so exactly one proxy's single-object
            // insert runs, or the method throws before writing anything.
            if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.tasker.TaskerRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.order.OrderRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.WorkToolRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.SkillRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.LocationRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.LatLngRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.ImageRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.ExperienceRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.CityRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.misc.AddressRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.customer.CustomerRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.WizardAnswerRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.TransactionRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.TaskRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.SubscriptionRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.ServiceRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.ReviewRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.ProfileRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.NotificationSettingsRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.AvatarBadgeRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.AdditionalServiceRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.model.db.AchievementRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.UserChatRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.SupportProfileRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.SupportChatRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.MessageRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.insert(realm, (com.gallerix.tasker_new.chat.model.db.ChatRealm) object, cache);
            } else {
                // If the first element's class is unknown, this throws before this method writes
                // any element of the batch.
                throw getMissingProxyClassException(clazz);
            }
            // The next call above has already moved the iterator one step, so the proxy receives
            // only the second and later elements. Handing over a fresh iterator from objects would
            // pass the first element again.
            if (iterator.hasNext()) {
                // We now know the class of the model and can use the predefined `insert` method
                if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
                    // Callers must keep the batch to one model class. The cast to
                    // Iterator<TaskerRealm> is unchecked, and this method compares only the first
                    // element's class.
                    io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.tasker.TaskerRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.order.OrderRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.WorkToolRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.SkillRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.LocationRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.LatLngRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.ImageRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.ExperienceRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.CityRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.AddressRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.customer.CustomerRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.WizardAnswerRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.TransactionRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.TaskRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.SubscriptionRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.ServiceRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.ReviewRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.ProfileRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.NotificationSettingsRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.AvatarBadgeRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.AdditionalServiceRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.model.db.AchievementRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.UserChatRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.SupportProfileRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.SupportChatRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.MessageRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.insert(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.ChatRealm>) iterator, cache);
                } else {
                    // clazz already matched a branch in the chain above, where any unknown class
                    // throws, so this throw applies only to a class that chain accepted.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same class lookup as the single-object insert, but each branch calls the proxy's
     * insertOrUpdate and returns its long. cache is passed through, so the collection overload
     * below can give all of its calls one shared map.
     */
    @Override
    public  long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();
        // The branch order and the exact-class matching are the same as in every other chain, so a
        // class missing from this chain but present in insert's chain would insert but fail to
        // insertOrUpdate.
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.tasker.TaskerRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.order.OrderRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.WorkToolRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.SkillRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.LocationRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.LatLngRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.ImageRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.ExperienceRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.CityRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.AddressRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.customer.CustomerRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.WizardAnswerRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.TransactionRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.TaskRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.SubscriptionRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.ServiceRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.ReviewRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.ProfileRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.NotificationSettingsRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.AvatarBadgeRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.AdditionalServiceRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.AchievementRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.UserChatRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.SupportProfileRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.SupportChatRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.MessageRealm) object, cache);
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.ChatRealm) object, cache);
        }
        // Reached for any class outside the 33. As in insert, it throws before any proxy call, so
        // no row is touched for such an object by this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Same batching scheme as the collection insert. The first element's class picks the proxy,
     * the first element goes through the single-object insertOrUpdate, and the partly consumed
     * iterator goes to the same proxy's iterator overload, with one shared cache. Empty and
     * single-element collections behave as in insert: nothing happens, or only the first call
     * runs.
     */
    @Override
    public  void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map is sized to the whole collection, counting the first element. Both proxy calls
        // below receive this same instance.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements this block is skipped, and the method returns without calling any
        // proxy.
        if (iterator.hasNext()) {
            //  We access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();
            if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.tasker.TaskerRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.order.OrderRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.WorkToolRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.SkillRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.LocationRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.LatLngRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.ImageRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.ExperienceRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.CityRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.misc.AddressRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.customer.CustomerRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.WizardAnswerRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.TransactionRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.TaskRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.SubscriptionRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.ServiceRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.ReviewRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.ProfileRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.NotificationSettingsRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.AvatarBadgeRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.AdditionalServiceRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
                io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.model.db.AchievementRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.UserChatRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.SupportProfileRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.SupportChatRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.MessageRealm) object, cache);
            } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
                io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.insertOrUpdate(realm, (com.gallerix.tasker_new.chat.model.db.ChatRealm) object, cache);
            } else {
                // Thrown before any write when the first element's class is unknown. The remaining
                // elements are never examined.
                throw getMissingProxyClassException(clazz);
            }
            // Only entered when at least a second element exists. The iterator already sits past
            // the first element, so no element is handed to the proxy twice by this method.
            if (iterator.hasNext()) {
                // We now know the class of the model and can use the predefined `insertOrUpdate` method
                if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
                    // As in the insert batch, this cast to an iterator of TaskerRealm is
                    // unchecked, so the whole batch must hold TaskerRealm objects.
                    io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.tasker.TaskerRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.order.OrderRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.WorkToolRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.SkillRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.LocationRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.LatLngRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.ImageRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.ExperienceRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.CityRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.misc.AddressRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.customer.CustomerRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.WizardAnswerRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.TransactionRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.TaskRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.SubscriptionRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.ServiceRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.ReviewRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.ProfileRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.NotificationSettingsRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.AvatarBadgeRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.AdditionalServiceRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
                    io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.model.db.AchievementRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.UserChatRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.SupportProfileRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.SupportChatRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.MessageRealm>) iterator, cache);
                } else if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
                    io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.insertOrUpdate(realm, (Iterator<com.gallerix.tasker_new.chat.model.db.ChatRealm>) iterator, cache);
                } else {
                    // Only a class the chain above accepted reaches this second chain, so this
                    // throw applies only to such a class.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Passes realm, json and update to the createOrUpdateUsingJsonObject of the proxy for clazz,
     * and returns the result typed as E. JSONException is declared and propagates unchanged,
     * because nothing is caught here. Unlike copyOrUpdate, the class comes from the caller rather
     * than from an object, and checkClass runs before the chain.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class check happens before any JSON is touched. A rejected class throws without
        // reading json.
        checkClass(clazz);

        // clazz must be the exact model class. A proxy class passed here matches no branch,
        // because each test is equals, not isAssignableFrom.
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            // OrderRealm's branch passes the update flag as given. This method does not look at
            // whether OrderRealm has a primary key; any such handling is left to the proxy.
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unknown class throws here after checkClass has passed it and no branch has matched.
        // json is left unread in that case.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds one object of clazz by passing realm and an android.util.JsonReader to the proxy's
     * createUsingJsonStream, and returns the result typed as E. IOException from reading is
     * declared and propagates unchanged. This method neither opens nor closes the reader and does
     * not move it itself; it leaves it wherever the proxy stops.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before the reader is touched, so a rejected class leaves the stream
        // position unchanged.
        checkClass(clazz);

        // Exact equals again. The caller must pass the model class, such as TaskerRealm.class, not
        // its proxy class.
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Reached with the reader unread when clazz passes checkClass but matches none of the 33
        // branches.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes a detached copy of realmObject through its proxy, passing maxDepth and cache along.
     * Unlike copyOrUpdate and insert, the class always comes from getSuperclass, with no
     * instanceof RealmObjectProxy test. The lookup therefore finds the model class only when
     * realmObject is an instance of a direct subclass of it, as a proxy is. For a managed
     * TaskerRealm, the proxy's superclass is TaskerRealm.class, so the first branch matches.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            // Every one of the 33 branches passes the literal 0 ahead of maxDepth. maxDepth and
            // cache reach the proxy unchanged, and no branch reads or adjusts them.
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.tasker.TaskerRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_TaskerFreeTimeRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_tasker_FreeTimeIntervalRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.order.OrderRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_WorkingAreaRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_WorkToolRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.WorkToolRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillSubcategoryRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.SkillRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_SkillCategoryRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_LocationRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.LocationRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_LatLngRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.LatLngRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.ImageRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_ExperienceRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.ExperienceRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_CityRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.CityRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_misc_AddressRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.misc.AddressRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_customer_CustomerRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.customer.CustomerRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_WizardAnswerRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.WizardAnswerRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_TransactionRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.TransactionRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_TaskRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.TaskRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_SubscriptionRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.SubscriptionRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ServiceRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.ServiceRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ReviewRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.ReviewRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.ProfileRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_NotificationSettingsRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.NotificationSettingsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.AvatarBadgeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AdditionalServiceRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.AdditionalServiceRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_model_db_AchievementRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.model.db.AchievementRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_UserChatRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.chat.model.db.UserChatRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_SupportProfileRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.chat.model.db.SupportProfileRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_SupportChatRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.chat.model.db.SupportChatRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_MessageRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.chat.model.db.MessageRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return clazz.cast(io.realm.com_gallerix_tasker_new_chat_model_db_ChatRealmRealmProxy.createDetachedCopy((com.gallerix.tasker_new.chat.model.db.ChatRealm) realmObject, 0, maxDepth, cache));
        }
        // Reached when realmObject's superclass is none of the 33. For example, a plain model
        // instance yields its own parent class here rather than its model class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Answers false for all 33 classes, so this mediator treats none of them as embedded. A class
     * outside the set throws instead of returning false, unlike hasPrimaryKeyImpl. No checkClass
     * runs first, and a proxy class matches nothing under exact equals and also throws.
     */
    @SuppressWarnings({"unchecked", "cast"})
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each of the 33 branches returns the same false. The branches still list every class so
        // that an unknown class is told apart, by the throw at the end, from a known one.
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            return false;
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            return false;
        }
        // This throw is the only way isEmbedded can fail for a non-null class. It marks a class
        // this mediator was not built for, rather than answering false for it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Every path through this method throws. Each of the 33 classes throws the not-embedded
     * exception with its full class name, and any other class throws the missing-proxy exception.
     * This is consistent with isEmbedded returning false for all 33. unmanagedSource, realm, cache
     * and flags are never read.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from managedTarget's superclass with no instanceof test, so a proxy
        // instance is expected here. A null managedTarget throws NullPointerException at getClass
        // before any branch.
        Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerRealm.class)) {
            // The message uses the full dotted class name as a string literal, not
            // clazz.getName(). If the model moves to another package, this text must be edited by
            // hand.
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.tasker.TaskerRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.order.OrderRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.order.OrderRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.WorkToolRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.WorkToolRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.SkillRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LocationRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.LocationRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.LatLngRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.LatLngRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ImageRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.ImageRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.ExperienceRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.ExperienceRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.CityRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.CityRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.misc.AddressRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.misc.AddressRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.customer.CustomerRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.customer.CustomerRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.WizardAnswerRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.WizardAnswerRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TransactionRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.TransactionRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.TaskRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.TaskRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.SubscriptionRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.SubscriptionRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ServiceRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.ServiceRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ReviewRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.ReviewRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.ProfileRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.ProfileRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.NotificationSettingsRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.NotificationSettingsRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.AvatarBadgeRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AdditionalServiceRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.AdditionalServiceRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.model.db.AchievementRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.model.db.AchievementRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.UserChatRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.chat.model.db.UserChatRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportProfileRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.chat.model.db.SupportProfileRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.SupportChatRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.chat.model.db.SupportChatRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.MessageRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.chat.model.db.MessageRealm");
        }
        if (clazz.equals(com.gallerix.tasker_new.chat.model.db.ChatRealm.class)) {
            throw getNotEmbeddedClassException("com.gallerix.tasker_new.chat.model.db.ChatRealm");
        }
        // Thrown when the superclass of managedTarget is none of the 33, which also covers a plain
        // model instance whose parent class is not a model.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the constant true on every call, without reading any field or argument.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
