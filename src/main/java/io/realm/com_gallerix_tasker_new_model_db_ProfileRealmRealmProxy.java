/*
 * Maps the ProfileRealm model onto one row of the ProfileRealm table in a Realm database. The
 * table has an int primary key id, plain string, float and boolean columns, iban as its only
 * nullable string, and five link columns pointing at ImageRealm, ReviewStatsRealm and
 * AvatarBadgeRealm rows. A proxy is tied to its row through a per-thread object context that
 * newProxyInstance, copyOrUpdate and the JSON update path fill just before construction and clear
 * just after. realm$injectObjectContext moves that context into proxyState and columnInfo, and
 * each accessor then reads or writes the row through the cached column keys. Static entry points
 * copy unmanaged objects in (copyOrUpdate, then copy or update), bulk-write them (insert,
 * insertOrUpdate), import JSON, and copy rows back out (createDetachedCopy), recursing into the
 * linked types' proxy classes with a per-call cache so shared or cyclic references are handled
 * once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class, so it can stand in for a ProfileRealm anywhere one is expected. It
 * overrides every realmGet$/realmSet$ accessor so that reads and writes reach the bound row rather
 * than Java fields.
 */
@SuppressWarnings("all")
public class com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy extends com.gallerix.tasker_new.model.db.ProfileRealm
    implements RealmObjectProxy, com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface {

  /**
   * Holds one column key per persisted property, resolved by name from the live schema. Accessors
   * can then address columns by a long key instead of looking up a name on every call.
   */
  static final class ProfileRealmColumnInfo extends ColumnInfo {
    /**
     * There are eighteen keys in schema order. Each one must be assigned in the schema constructor
     * and copied in copy(ColumnInfo, ColumnInfo), or a duplicated instance would keep the Java
     * default for that field.
     */
    long idColKey;
    long genderColKey;
    long statusColKey;
    long firstNameColKey;
    long lastNameColKey;
    long emailColKey;
    long phoneNumberColKey;
    long dateOfBirthColKey;
    long ratingColKey;
    long referralCodeColKey;
    long avatarColKey;
    long criminalPhotoColKey;
    long alcoholPhotoColKey;
    long infoAboutUserColKey;
    long receivingOrdersColKey;
    long reviewStatsColKey;
    long ibanColKey;
    long avatarBadgeColKey;

    ProfileRealmColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity of 18 equals the number of addColumnDetails calls below and the property
      // count declared in createExpectedObjectSchemaInfo. Adding a field means raising all three
      // together.
      super(18);
      // Looks the object schema up by its internal name "ProfileRealm", the same string that
      // getSimpleClassName and ClassNameHelper return. A mismatch here would leave every key
      // unresolved.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileRealm");
      // The Java field name and the column name are passed identically for every property, so
      // nothing in this class renames columns. The returned key is what every accessor later
      // passes to Row and Table calls.
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.genderColKey = addColumnDetails("gender", "gender", objectSchemaInfo);
      this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
      this.firstNameColKey = addColumnDetails("firstName", "firstName", objectSchemaInfo);
      this.lastNameColKey = addColumnDetails("lastName", "lastName", objectSchemaInfo);
      this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
      this.phoneNumberColKey = addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
      this.dateOfBirthColKey = addColumnDetails("dateOfBirth", "dateOfBirth", objectSchemaInfo);
      this.ratingColKey = addColumnDetails("rating", "rating", objectSchemaInfo);
      this.referralCodeColKey = addColumnDetails("referralCode", "referralCode", objectSchemaInfo);
      this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
      this.criminalPhotoColKey = addColumnDetails("criminalPhoto", "criminalPhoto", objectSchemaInfo);
      this.alcoholPhotoColKey = addColumnDetails("alcoholPhoto", "alcoholPhoto", objectSchemaInfo);
      this.infoAboutUserColKey = addColumnDetails("infoAboutUser", "infoAboutUser", objectSchemaInfo);
      this.receivingOrdersColKey = addColumnDetails("receivingOrders", "receivingOrders", objectSchemaInfo);
      this.reviewStatsColKey = addColumnDetails("reviewStats", "reviewStats", objectSchemaInfo);
      this.ibanColKey = addColumnDetails("iban", "iban", objectSchemaInfo);
      this.avatarBadgeColKey = addColumnDetails("avatarBadge", "avatarBadge", objectSchemaInfo);
    }

    /**
     * The copy constructor lets the base class copy its own state with the requested mutability,
     * then copy(src, this) transfers all eighteen keys into the new instance.
     */
    ProfileRealmColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ProfileRealmColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ProfileRealmColumnInfo src = (ProfileRealmColumnInfo) rawSrc;
      final ProfileRealmColumnInfo dst = (ProfileRealmColumnInfo) rawDst;
      dst.idColKey = src.idColKey;
      dst.genderColKey = src.genderColKey;
      dst.statusColKey = src.statusColKey;
      dst.firstNameColKey = src.firstNameColKey;
      dst.lastNameColKey = src.lastNameColKey;
      dst.emailColKey = src.emailColKey;
      dst.phoneNumberColKey = src.phoneNumberColKey;
      dst.dateOfBirthColKey = src.dateOfBirthColKey;
      dst.ratingColKey = src.ratingColKey;
      dst.referralCodeColKey = src.referralCodeColKey;
      dst.avatarColKey = src.avatarColKey;
      dst.criminalPhotoColKey = src.criminalPhotoColKey;
      dst.alcoholPhotoColKey = src.alcoholPhotoColKey;
      dst.infoAboutUserColKey = src.infoAboutUserColKey;
      dst.receivingOrdersColKey = src.receivingOrdersColKey;
      dst.reviewStatsColKey = src.reviewStatsColKey;
      dst.ibanColKey = src.ibanColKey;
      dst.avatarBadgeColKey = src.avatarBadgeColKey;
    }
  }

  /**
   * Passed as the first argument to the schema builder and to every property registration in
   * createExpectedObjectSchemaInfo.
   */
  private static final String NO_ALIAS = "";
  /**
   * Built once during static initialisation. NO_ALIAS is a constant declared above, so it is
   * already available when this initializer calls the builder.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext. It stays null for an instance that was never bound, and
   * any accessor called on such an instance would then fail on the first column-key read.
   */
  private ProfileRealmColumnInfo columnInfo;
  /**
   * Carries the owning Realm, the bound Row, the accept-default flag, the excluded-field list and
   * the under-construction flag that every setter consults.
   */
  private ProxyState<com.gallerix.tasker_new.model.db.ProfileRealm> proxyState;

  /**
   * Dereferences proxyState directly, so realm$injectObjectContext must already have filled it
   * from the thread's object context. Each factory in this class sets that context before calling
   * this constructor and clears it afterwards.
   */
  com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once the proxy has been bound, so a second call can never swap the row or
    // Realm of an existing instance.
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread. It reflects only what the most recent objectContext.set on this
    // thread stored, which is why callers clear it right after construction.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context holds ProfileRealmColumnInfo, which holds for every caller here
    // because each passes the column info fetched for the ProfileRealm class.
    this.columnInfo = (ProfileRealmColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<com.gallerix.tasker_new.model.db.ProfileRealm>(this);
    // These four values are copied into proxyState before the constructor finishes. While the
    // proxy is still under construction, the setters use the accept-default flag and the
    // excluded-field list to decide whether to write.
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$id() {
    // Validates the owning Realm before the row is touched, so a read through an unusable Realm
    // raises an error instead of returning stale data.
    proxyState.getRealm$realm().checkIfValid();
    // The column stores a long. Narrowing to int is lossless for ids written through the int-typed
    // setters and builders in this class.
    return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$id(int value) {
    // While the proxy is still under construction the new id is silently ignored, because the key
    // was already fixed when the row was created with its primary key.
    if (proxyState.isUnderConstruction()) {
      return;
    }
    // Primary key fields are not allowed to be changed after they have been set.
    proxyState.getRealm$realm().checkIfValid();
    // Any call on a finished proxy ends here. The validity check above runs first, so using a
    // closed Realm reports that problem rather than the primary-key one.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$gender() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.genderColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$gender(String value) {
    // While still under construction the write is kept only when the context accepts defaults. In
    // that case it goes through Table with the default flag set; otherwise it is dropped so the
    // row keeps the value it was created with.
    if (proxyState.isUnderConstruction()) {
      // With acceptDefaultValue false, which newProxyInstance and the JSON update path always use,
      // assignments made during construction never reach the row.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // gender is registered as required, so null is rejected in both branches before anything
        // is written.
        throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
      }
      // The trailing true marks this as a default-value write, separating it from the ordinary
      // setString used once construction is over.
      row.getTable().setString(columnInfo.genderColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
    }
    // Writes straight to the bound row. The owning Realm enforces its own write rules on this
    // call.
    proxyState.getRow$realm().setString(columnInfo.genderColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.statusColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$status(String value) {
    // Follows the same construction and validation sequence as gender: skip when defaults are
    // refused, reject null, write through Table with the default flag, otherwise validate and
    // write to the row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
      }
      row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // status is required in the schema, so this null check runs before the row is touched in the
    // live branch too.
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$firstName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.firstNameColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$firstName(String value) {
    // firstName uses the same two-branch pattern. The construction branch writes through the row's
    // table by object key because the row itself is still being initialised.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
      }
      row.getTable().setString(columnInfo.firstNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // The null check comes after checkIfValid, so a closed Realm is reported even when the value
    // is also null.
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'firstName' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.firstNameColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$lastName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.lastNameColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$lastName(String value) {
    // lastName is required, so both branches refuse null rather than clearing the column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
      }
      row.getTable().setString(columnInfo.lastNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'lastName' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.lastNameColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$email() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.emailColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$email(String value) {
    // email follows the required-string pattern. A null from any import path that calls this
    // setter raises IllegalArgumentException here.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
      }
      row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$phoneNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.phoneNumberColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$phoneNumber(String value) {
    // phoneNumber is required. During construction with defaults refused, the write is dropped
    // before the null check, so a null passes silently in that one case.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber' to null.");
      }
      row.getTable().setString(columnInfo.phoneNumberColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.phoneNumberColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$dateOfBirth() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.dateOfBirthColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$dateOfBirth(String value) {
    // dateOfBirth is stored as a plain required string column, with no date conversion anywhere in
    // this class.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'dateOfBirth' to null.");
      }
      row.getTable().setString(columnInfo.dateOfBirthColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'dateOfBirth' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.dateOfBirthColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public float realmGet$rating() {
    proxyState.getRealm$realm().checkIfValid();
    // getFloat already returns a float, so the cast changes nothing.
    return (float) proxyState.getRow$realm().getFloat(columnInfo.ratingColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$rating(float value) {
    // A primitive float cannot be null, so unlike the string setters neither branch needs a null
    // check.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The default-flag write used while constructing, as for the string fields.
      row.getTable().setFloat(columnInfo.ratingColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.ratingColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$referralCode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.referralCodeColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$referralCode(String value) {
    // referralCode is required, with the same drop-or-write rules as the other required strings
    // during construction.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'referralCode' to null.");
      }
      row.getTable().setString(columnInfo.referralCodeColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'referralCode' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.referralCodeColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public com.gallerix.tasker_new.model.db.misc.ImageRealm realmGet$avatar() {
    proxyState.getRealm$realm().checkIfValid();
    // An unset link reads as null here instead of failing inside getLink.
    if (proxyState.getRow$realm().isNullLink(columnInfo.avatarColKey)) {
      return null;
    }
    // The result is a managed ImageRealm bound to the linked row, so edits made through it write
    // into that row.
    return proxyState.getRealm$realm().get(com.gallerix.tasker_new.model.db.misc.ImageRealm.class, proxyState.getRow$realm().getLink(columnInfo.avatarColKey), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$avatar(com.gallerix.tasker_new.model.db.misc.ImageRealm value) {
    // The Realm is only needed in the construction branch, where an unmanaged value is first
    // copied into it.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Link fields named in the excluded list are skipped while constructing. The JSON import
      // puts links it will set itself into this list, so a value assigned during construction does
      // not reach the row before the JSON value is applied.
      if (proxyState.getExcludeFields$realm().contains("avatar")) {
        return;
      }
      // An unmanaged ImageRealm is first stored with copyToRealmOrUpdate so that a row key exists
      // to link to. The reviewStats and avatarBadge setters use copyToRealm instead.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // Clearing the link leaves the target ImageRealm row in place; only this reference is
        // removed.
        row.nullifyLink(columnInfo.avatarColKey);
      } else {
        // The value is validated before its row key is stored, so a link to an object the checker
        // rejects is never written.
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.avatarColKey, row.getObjectKey(),
            ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.avatarColKey);
      return;
    }
    proxyState.checkValidObject(value);
    // Unlike the construction branch, no copy is made here. The value must already be a managed
    // object that checkValidObject accepts, and its object key is stored as the link.
    proxyState.getRow$realm().setLink(columnInfo.avatarColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @SuppressWarnings("cast")
  @Override
  public com.gallerix.tasker_new.model.db.misc.ImageRealm realmGet$criminalPhoto() {
    proxyState.getRealm$realm().checkIfValid();
    // criminalPhoto reads the same way as avatar: a null link gives null, otherwise a managed
    // ImageRealm for the target row.
    if (proxyState.getRow$realm().isNullLink(columnInfo.criminalPhotoColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(com.gallerix.tasker_new.model.db.misc.ImageRealm.class, proxyState.getRow$realm().getLink(columnInfo.criminalPhotoColKey), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$criminalPhoto(com.gallerix.tasker_new.model.db.misc.ImageRealm value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    // criminalPhoto uses the avatar sequence: excluded-field check, copy of unmanaged input, then
    // nullify or set the link with the default flag.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("criminalPhoto")) {
        return;
      }
      // Unmanaged input goes through copyToRealmOrUpdate, matching avatar, before its key can be
      // linked.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.criminalPhotoColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.criminalPhotoColKey, row.getObjectKey(),
            ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Passing null clears only the link column and returns before checkValidObject, which would
    // have nothing to check.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.criminalPhotoColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.criminalPhotoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @SuppressWarnings("cast")
  @Override
  public com.gallerix.tasker_new.model.db.misc.ImageRealm realmGet$alcoholPhoto() {
    proxyState.getRealm$realm().checkIfValid();
    // The same null-link guard as the other ImageRealm getters.
    if (proxyState.getRow$realm().isNullLink(columnInfo.alcoholPhotoColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(com.gallerix.tasker_new.model.db.misc.ImageRealm.class, proxyState.getRow$realm().getLink(columnInfo.alcoholPhotoColKey), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$alcoholPhoto(com.gallerix.tasker_new.model.db.misc.ImageRealm value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    // alcoholPhoto mirrors avatar and criminalPhoto in both branches. All three point at the
    // ImageRealm table.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("alcoholPhoto")) {
        return;
      }
      // Unmanaged input is copied with copyToRealmOrUpdate before linking, as for the other two
      // ImageRealm links.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.alcoholPhotoColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.alcoholPhotoColKey, row.getObjectKey(),
            ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Clears only this link column; the ImageRealm row the link pointed at is left in place.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.alcoholPhotoColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.alcoholPhotoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$infoAboutUser() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.infoAboutUserColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$infoAboutUser(String value) {
    // infoAboutUser is a required string, so both branches refuse null.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'infoAboutUser' to null.");
      }
      row.getTable().setString(columnInfo.infoAboutUserColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'infoAboutUser' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.infoAboutUserColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$receivingOrders() {
    // Reads the stored boolean; the cast is redundant.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receivingOrdersColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$receivingOrders(boolean value) {
    // A primitive boolean has no null case, so the construction branch writes immediately once
    // defaults are accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.receivingOrdersColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.receivingOrdersColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm realmGet$reviewStats() {
    proxyState.getRealm$realm().checkIfValid();
    // A missing ReviewStatsRealm link reads as null.
    if (proxyState.getRow$realm().isNullLink(columnInfo.reviewStatsColKey)) {
      return null;
    }
    // The result is bound to the linked ReviewStatsRealm row, so edits through it change that row.
    return proxyState.getRealm$realm().get(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class, proxyState.getRow$realm().getLink(columnInfo.reviewStatsColKey), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$reviewStats(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    // Same sequence as the image links, with the exclusion checked under the name "reviewStats".
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("reviewStats")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // An unmanaged ReviewStatsRealm is stored with copyToRealm, not copyToRealmOrUpdate as the
        // ImageRealm links use.
        value = realm.copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.reviewStatsColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.reviewStatsColKey, row.getObjectKey(),
            ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.reviewStatsColKey);
      return;
    }
    proxyState.checkValidObject(value);
    // The linked object must already be managed, since only the construction branch copies
    // unmanaged input.
    proxyState.getRow$realm().setLink(columnInfo.reviewStatsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$iban() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.ibanColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$iban(String value) {
    // iban is the one nullable string column, so here null clears the value instead of raising an
    // error.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // During construction a null is written as a default-flagged null rather than skipped.
        row.getTable().setNull(columnInfo.ibanColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.ibanColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // Outside construction, null is stored with setNull on the row and the method returns before
      // setString.
      proxyState.getRow$realm().setNull(columnInfo.ibanColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.ibanColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public com.gallerix.tasker_new.model.db.AvatarBadgeRealm realmGet$avatarBadge() {
    proxyState.getRealm$realm().checkIfValid();
    // An unset avatarBadge link reads as null.
    if (proxyState.getRow$realm().isNullLink(columnInfo.avatarBadgeColKey)) {
      return null;
    }
    // The result is a managed AvatarBadgeRealm bound to the linked row.
    return proxyState.getRealm$realm().get(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class, proxyState.getRow$realm().getLink(columnInfo.avatarBadgeColKey), false, Collections.<String>emptyList());
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$avatarBadge(com.gallerix.tasker_new.model.db.AvatarBadgeRealm value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    // The construction branch repeats the link sequence for avatarBadge, honouring the
    // excluded-field list under that name.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("avatarBadge")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // Unmanaged input is stored with copyToRealm, as for reviewStats, before its key is
        // linked.
        value = realm.copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.avatarBadgeColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.avatarBadgeColKey, row.getObjectKey(),
            ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.avatarBadgeColKey);
      return;
    }
    proxyState.checkValidObject(value);
    // The stored value is the object key of the badge's own row, taken from its proxy state.
    proxyState.getRow$realm().setLink(columnInfo.avatarBadgeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Declares the table shape this class expects. The builder's 18 is the persisted property count
   * and 0 the computed count.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ProfileRealm", false, 18, 0);
    // The flags after the type are primary key, indexed and required. Only id is marked primary
    // key, and it is also required.
    builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty(NO_ALIAS, "gender", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "firstName", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "lastName", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "email", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "phoneNumber", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "dateOfBirth", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "rating", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "referralCode", RealmFieldType.STRING, false, false, true);
    // Link properties carry the target class name instead of flags; three columns here point at
    // ImageRealm.
    builder.addPersistedLinkProperty(NO_ALIAS, "avatar", RealmFieldType.OBJECT, "ImageRealm");
    builder.addPersistedLinkProperty(NO_ALIAS, "criminalPhoto", RealmFieldType.OBJECT, "ImageRealm");
    builder.addPersistedLinkProperty(NO_ALIAS, "alcoholPhoto", RealmFieldType.OBJECT, "ImageRealm");
    builder.addPersistedProperty(NO_ALIAS, "infoAboutUser", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "receivingOrders", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedLinkProperty(NO_ALIAS, "reviewStats", RealmFieldType.OBJECT, "ReviewStatsRealm");
    // iban's required flag is false, which is why its setter and the insertOrUpdate paths can
    // store null for it.
    builder.addPersistedProperty(NO_ALIAS, "iban", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty(NO_ALIAS, "avatarBadge", RealmFieldType.OBJECT, "AvatarBadgeRealm");
    return builder.build();
  }

  /**
   * Returns the schema built once at class load, not a new one per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the given schema so that proxies can reuse them.
   */
  public static ProfileRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ProfileRealmColumnInfo(schemaInfo);
  }

  /**
   * Returns the same internal table name used in the schema lookup and the builder.
   */
  public static String getSimpleClassName() {
    return "ProfileRealm";
  }

  /**
   * Exposes the internal name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "ProfileRealm";
  }

  @SuppressWarnings("cast")
  public static com.gallerix.tasker_new.model.db.ProfileRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // The capacity of five matches the five link fields that may be added to the excluded list
    // below.
    final List<String> excludeFields = new ArrayList<String>(5);
    com.gallerix.tasker_new.model.db.ProfileRealm obj = null;
    if (update) {
      Table table = realm.getTable(com.gallerix.tasker_new.model.db.ProfileRealm.class);
      ProfileRealmColumnInfo columnInfo = (ProfileRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ProfileRealm.class);
      long pkColumnKey = columnInfo.idColKey;
      long objKey = Table.NO_MATCH;
      // A missing or null id leaves objKey at NO_MATCH, so the code falls through to the create
      // branch below.
      if (!json.isNull("id")) {
        // The lookup uses getLong, while creation further down reads the id with getInt.
        objKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
      }
      if (objKey != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Binds to the found row with defaults refused and nothing excluded, so nothing written
          // while the proxy is being built reaches the existing row.
          objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ProfileRealm.class), false, Collections.<String> emptyList());
          // The proxy constructor reads the context set on the previous line, so the order of
          // these two statements matters.
          obj = new io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy();
        } finally {
          // Clearing in finally keeps a failed construction from leaving this row in the thread's
          // context for an unrelated proxy to pick up.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row has the id. Example: update true, id 42 absent from
    // the table, so a new row with id 42 is created here.
    if (obj == null) {
      // Each link key present in the JSON is excluded from construction-time defaults, because its
      // value is set explicitly further down.
      if (json.has("avatar")) {
        excludeFields.add("avatar");
      }
      if (json.has("criminalPhoto")) {
        excludeFields.add("criminalPhoto");
      }
      if (json.has("alcoholPhoto")) {
        excludeFields.add("alcoholPhoto");
      }
      if (json.has("reviewStats")) {
        excludeFields.add("reviewStats");
      }
      if (json.has("avatarBadge")) {
        excludeFields.add("avatarBadge");
      }
      // A JSON object without an id key cannot be imported on this path and is rejected below.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy) realm.createObjectInternal(com.gallerix.tasker_new.model.db.ProfileRealm.class, null, true, excludeFields);
        } else {
          // Creates the row with the given id, defaults accepted, and the excluded links skipped
          // during construction.
          obj = (io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy) realm.createObjectInternal(com.gallerix.tasker_new.model.db.ProfileRealm.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Only keys present in the JSON are applied. Example: {"id":5,"email":"x"} with update true
    // and row 5 present changes email alone and leaves every other column as it was.
    if (json.has("gender")) {
      // A JSON null for a required string reaches the setter, which throws
      // IllegalArgumentException.
      if (json.isNull("gender")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$gender(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$gender((String) json.getString("gender"));
      }
    }
    if (json.has("status")) {
      if (json.isNull("status")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$status(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
      }
    }
    if (json.has("firstName")) {
      if (json.isNull("firstName")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$firstName(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$firstName((String) json.getString("firstName"));
      }
    }
    if (json.has("lastName")) {
      if (json.isNull("lastName")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$lastName(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$lastName((String) json.getString("lastName"));
      }
    }
    if (json.has("email")) {
      if (json.isNull("email")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$email(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
      }
    }
    if (json.has("phoneNumber")) {
      if (json.isNull("phoneNumber")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$phoneNumber(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
      }
    }
    if (json.has("dateOfBirth")) {
      if (json.isNull("dateOfBirth")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$dateOfBirth(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$dateOfBirth((String) json.getString("dateOfBirth"));
      }
    }
    // rating is a primitive float, so a JSON null is rejected here before any setter is called.
    if (json.has("rating")) {
      if (json.isNull("rating")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'rating' to null.");
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$rating((float) json.getDouble("rating"));
      }
    }
    if (json.has("referralCode")) {
      if (json.isNull("referralCode")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$referralCode(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$referralCode((String) json.getString("referralCode"));
      }
    }
    // A nested object is imported recursively with the same update flag, then linked. By this
    // point the proxy has finished construction, so the live setter path runs.
    if (json.has("avatar")) {
      if (json.isNull("avatar")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$avatar(null);
      } else {
        // The ImageRealm proxy imports the nested object, which may create or reuse its own row
        // according to update.
        com.gallerix.tasker_new.model.db.misc.ImageRealm avatarObj = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("avatar"), update);
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$avatar(avatarObj);
      }
    }
    // criminalPhoto follows the avatar handling: a JSON null clears the link, an object is
    // imported and linked.
    if (json.has("criminalPhoto")) {
      if (json.isNull("criminalPhoto")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$criminalPhoto(null);
      } else {
        com.gallerix.tasker_new.model.db.misc.ImageRealm criminalPhotoObj = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("criminalPhoto"), update);
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$criminalPhoto(criminalPhotoObj);
      }
    }
    // alcoholPhoto is handled the same way as the other two image links.
    if (json.has("alcoholPhoto")) {
      if (json.isNull("alcoholPhoto")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$alcoholPhoto(null);
      } else {
        com.gallerix.tasker_new.model.db.misc.ImageRealm alcoholPhotoObj = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("alcoholPhoto"), update);
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$alcoholPhoto(alcoholPhotoObj);
      }
    }
    // A JSON null for infoAboutUser hits the required-field check inside its setter.
    if (json.has("infoAboutUser")) {
      if (json.isNull("infoAboutUser")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$infoAboutUser(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$infoAboutUser((String) json.getString("infoAboutUser"));
      }
    }
    // receivingOrders is a primitive boolean, so null is refused before any setter is called.
    if (json.has("receivingOrders")) {
      if (json.isNull("receivingOrders")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'receivingOrders' to null.");
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$receivingOrders((boolean) json.getBoolean("receivingOrders"));
      }
    }
    // reviewStats is imported through the ReviewStatsRealm proxy with the same update flag, then
    // linked.
    if (json.has("reviewStats")) {
      if (json.isNull("reviewStats")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$reviewStats(null);
      } else {
        com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm reviewStatsObj = com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("reviewStats"), update);
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$reviewStats(reviewStatsObj);
      }
    }
    // For iban a JSON null is accepted and clears the column.
    if (json.has("iban")) {
      if (json.isNull("iban")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$iban(null);
      } else {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$iban((String) json.getString("iban"));
      }
    }
    // avatarBadge is imported through its own proxy and linked, or cleared for a JSON null.
    if (json.has("avatarBadge")) {
      if (json.isNull("avatarBadge")) {
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$avatarBadge(null);
      } else {
        com.gallerix.tasker_new.model.db.AvatarBadgeRealm avatarBadgeObj = com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("avatarBadge"), update);
        ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$avatarBadge(avatarBadgeObj);
      }
    }
    // Returns the managed proxy, either new or bound to the existing row.
    return obj;
  }

  @SuppressWarnings("cast")
  public static com.gallerix.tasker_new.model.db.ProfileRealm createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // The plain model object collects the values; nothing touches the database until the final
    // copyToRealmOrUpdate.
    com.gallerix.tasker_new.model.db.ProfileRealm obj = new com.gallerix.tasker_new.model.db.ProfileRealm();
    // Records whether an id key appeared anywhere in the object, since keys may arrive in any
    // order.
    boolean jsonHasPrimaryKey = false;
    // The reader must be positioned at the start of an object; the closing endObject below must
    // match it.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // An id given twice simply overwrites the earlier value on the unmanaged object.
      if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, so the reader is left past the value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
        }
        // Set only after a non-null id has been stored, because the null branch has already
        // thrown.
        jsonHasPrimaryKey = true;
      } else if (name.equals("gender")) {
        // For string fields a JSON null is consumed with skipValue and then passed to the model's
        // setter as null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$gender(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$gender((String) reader.nextString());
        }
      } else if (name.equals("status")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$status(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$status((String) reader.nextString());
        }
      } else if (name.equals("firstName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$firstName(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$firstName((String) reader.nextString());
        }
      } else if (name.equals("lastName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$lastName(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$lastName((String) reader.nextString());
        }
      } else if (name.equals("email")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$email(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
        }
      } else if (name.equals("phoneNumber")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$phoneNumber(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
        }
      } else if (name.equals("dateOfBirth")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$dateOfBirth(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$dateOfBirth((String) reader.nextString());
        }
      } else if (name.equals("rating")) {
        // A null rating is consumed and refused, because the primitive field has no null state.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'rating' to null.");
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$rating((float) reader.nextDouble());
        }
      } else if (name.equals("referralCode")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$referralCode(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$referralCode((String) reader.nextString());
        }
      } else if (name.equals("avatar")) {
        // A nested object is read by the ImageRealm proxy from this same reader, so that call must
        // consume exactly the nested object and return positioned at the next key.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$avatar(null);
        } else {
          com.gallerix.tasker_new.model.db.misc.ImageRealm avatarObj = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createUsingJsonStream(realm, reader);
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$avatar(avatarObj);
        }
      } else if (name.equals("criminalPhoto")) {
        // criminalPhoto is read from the stream the same way as avatar.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$criminalPhoto(null);
        } else {
          com.gallerix.tasker_new.model.db.misc.ImageRealm criminalPhotoObj = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createUsingJsonStream(realm, reader);
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$criminalPhoto(criminalPhotoObj);
        }
      } else if (name.equals("alcoholPhoto")) {
        // alcoholPhoto is read the same way, through the ImageRealm stream reader.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$alcoholPhoto(null);
        } else {
          com.gallerix.tasker_new.model.db.misc.ImageRealm alcoholPhotoObj = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createUsingJsonStream(realm, reader);
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$alcoholPhoto(alcoholPhotoObj);
        }
      } else if (name.equals("infoAboutUser")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$infoAboutUser(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$infoAboutUser((String) reader.nextString());
        }
      } else if (name.equals("receivingOrders")) {
        // A null receivingOrders is consumed and refused, like rating.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'receivingOrders' to null.");
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$receivingOrders((boolean) reader.nextBoolean());
        }
      } else if (name.equals("reviewStats")) {
        // The nested ReviewStatsRealm is read by its own proxy from the shared reader.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$reviewStats(null);
        } else {
          com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm reviewStatsObj = com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.createUsingJsonStream(realm, reader);
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$reviewStats(reviewStatsObj);
        }
      } else if (name.equals("iban")) {
        // iban is nullable, so null is passed through to the model.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$iban(null);
        } else {
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$iban((String) reader.nextString());
        }
      } else if (name.equals("avatarBadge")) {
        // The nested AvatarBadgeRealm is parsed by its own proxy class from the shared reader.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$avatarBadge(null);
        } else {
          com.gallerix.tasker_new.model.db.AvatarBadgeRealm avatarBadgeObj = com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.createUsingJsonStream(realm, reader);
          ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) obj).realmSet$avatarBadge(avatarBadgeObj);
        }
      } else {
        // Keys this model does not know are skipped together with their whole value, including
        // nested objects or arrays.
        reader.skipValue();
      }
    }
    // Consumes the closing brace. Extra structure left unread would make this call throw.
    reader.endObject();
    // Checked only after the full object is read, so a missing id is found even when it would have
    // come last.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Copies the collected object and its nested objects into the Realm, updating a row that
    // already has the same id.
    return realm.copyToRealmOrUpdate(obj);
  }

  static com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Binds a new proxy to the given row without accepting default values
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Binds with defaults refused and no exclusions, so construction never writes to the row.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ProfileRealm.class), false, Collections.<String>emptyList());
    io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy obj = new io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy();
    // Not inside try/finally, unlike the other binding sites. The context is cleared only when
    // construction returns normally.
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for copying a ProfileRealm into the Realm. It returns the argument unchanged when
   * it already lives there, reuses a copy made earlier in the same operation, updates the row with
   * the same id when update is true, and otherwise creates a new row.
   */
  public static com.gallerix.tasker_new.model.db.ProfileRealm copyOrUpdate(Realm realm, ProfileRealmColumnInfo columnInfo, com.gallerix.tasker_new.model.db.ProfileRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are always copied as data.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // A live object owned by another thread's Realm is refused rather than read across
        // threads.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path and same thread means it already lives in this Realm, so it is returned
        // as is with no copy.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to managed copies made during this operation. Hitting it ends
    // recursion for shared or cyclic references.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (com.gallerix.tasker_new.model.db.ProfileRealm) cachedRealmObject;
    }

    com.gallerix.tasker_new.model.db.ProfileRealm realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(com.gallerix.tasker_new.model.db.ProfileRealm.class);
      long pkColumnKey = columnInfo.idColKey;
      // Looks up the target row by the source's id.
      long rowIndex = table.findFirstLong(pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
      // No row with this id exists, so the operation falls back to creating one through copy.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Binds a proxy to the found row. Defaults are refused so construction leaves the
          // existing values alone until update overwrites them.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy();
          // The row is cached before update recurses into links, so a link leading back to this
          // profile resolves to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // Example: update true and id 9 found goes to update; update false, or id 9 missing, goes to
    // copy with a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static com.gallerix.tasker_new.model.db.ProfileRealm copy(Realm realm, ProfileRealmColumnInfo columnInfo, com.gallerix.tasker_new.model.db.ProfileRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A second call for the same source within one operation returns the first copy and creates no
    // second row.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.gallerix.tasker_new.model.db.ProfileRealm) cachedRealmObject;
    }

    com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface realmObjectSource = (com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) newObject;

    Table table = realm.getTable(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    // The builder gathers column values and creates the row in one step with the given import
    // flags.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    // Values are read through the interface, so a plain model object and another Realm's proxy are
    // both accepted as the source.
    builder.addString(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
    builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
    builder.addString(columnInfo.firstNameColKey, realmObjectSource.realmGet$firstName());
    builder.addString(columnInfo.lastNameColKey, realmObjectSource.realmGet$lastName());
    builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
    builder.addString(columnInfo.phoneNumberColKey, realmObjectSource.realmGet$phoneNumber());
    builder.addString(columnInfo.dateOfBirthColKey, realmObjectSource.realmGet$dateOfBirth());
    builder.addFloat(columnInfo.ratingColKey, realmObjectSource.realmGet$rating());
    builder.addString(columnInfo.referralCodeColKey, realmObjectSource.realmGet$referralCode());
    builder.addString(columnInfo.infoAboutUserColKey, realmObjectSource.realmGet$infoAboutUser());
    builder.addBoolean(columnInfo.receivingOrdersColKey, realmObjectSource.realmGet$receivingOrders());
    // iban may be null here, since it is the only nullable string column.
    builder.addString(columnInfo.ibanColKey, realmObjectSource.realmGet$iban());

    // Create the underlying object and cache it before setting any object references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // Binds a proxy to the new row with defaults refused, so only the values from the builder are
    // in the row.
    com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm objects
    com.gallerix.tasker_new.model.db.misc.ImageRealm avatarObj = realmObjectSource.realmGet$avatar();
    // Links are set after the row exists because the target's row key is needed.
    if (avatarObj == null) {
      realmObjectCopy.realmSet$avatar(null);
    } else {
      // A target already copied in this operation is linked directly, so shared images are not
      // duplicated.
      com.gallerix.tasker_new.model.db.misc.ImageRealm cacheavatar = (com.gallerix.tasker_new.model.db.misc.ImageRealm) cache.get(avatarObj);
      if (cacheavatar != null) {
        realmObjectCopy.realmSet$avatar(cacheavatar);
      } else {
        // Otherwise the ImageRealm proxy copies or updates the target with the same update flag
        // and cache, and the result is linked.
        realmObjectCopy.realmSet$avatar(com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.ImageRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.ImageRealm.class), avatarObj, update, cache, flags));
      }
    }

    // criminalPhoto goes through the same three cases: null, cached, or copied recursively.
    com.gallerix.tasker_new.model.db.misc.ImageRealm criminalPhotoObj = realmObjectSource.realmGet$criminalPhoto();
    if (criminalPhotoObj == null) {
      realmObjectCopy.realmSet$criminalPhoto(null);
    } else {
      com.gallerix.tasker_new.model.db.misc.ImageRealm cachecriminalPhoto = (com.gallerix.tasker_new.model.db.misc.ImageRealm) cache.get(criminalPhotoObj);
      if (cachecriminalPhoto != null) {
        realmObjectCopy.realmSet$criminalPhoto(cachecriminalPhoto);
      } else {
        realmObjectCopy.realmSet$criminalPhoto(com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.ImageRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.ImageRealm.class), criminalPhotoObj, update, cache, flags));
      }
    }

    // alcoholPhoto goes through the same three cases.
    com.gallerix.tasker_new.model.db.misc.ImageRealm alcoholPhotoObj = realmObjectSource.realmGet$alcoholPhoto();
    if (alcoholPhotoObj == null) {
      realmObjectCopy.realmSet$alcoholPhoto(null);
    } else {
      com.gallerix.tasker_new.model.db.misc.ImageRealm cachealcoholPhoto = (com.gallerix.tasker_new.model.db.misc.ImageRealm) cache.get(alcoholPhotoObj);
      if (cachealcoholPhoto != null) {
        realmObjectCopy.realmSet$alcoholPhoto(cachealcoholPhoto);
      } else {
        realmObjectCopy.realmSet$alcoholPhoto(com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.ImageRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.ImageRealm.class), alcoholPhotoObj, update, cache, flags));
      }
    }

    // reviewStats is copied through the ReviewStatsRealm proxy when it is not yet cached.
    com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm reviewStatsObj = realmObjectSource.realmGet$reviewStats();
    if (reviewStatsObj == null) {
      realmObjectCopy.realmSet$reviewStats(null);
    } else {
      com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm cachereviewStats = (com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm) cache.get(reviewStatsObj);
      if (cachereviewStats != null) {
        realmObjectCopy.realmSet$reviewStats(cachereviewStats);
      } else {
        realmObjectCopy.realmSet$reviewStats(com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.ReviewStatsRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class), reviewStatsObj, update, cache, flags));
      }
    }

    // avatarBadge is copied through the AvatarBadgeRealm proxy when it is not yet cached.
    com.gallerix.tasker_new.model.db.AvatarBadgeRealm avatarBadgeObj = realmObjectSource.realmGet$avatarBadge();
    if (avatarBadgeObj == null) {
      realmObjectCopy.realmSet$avatarBadge(null);
    } else {
      com.gallerix.tasker_new.model.db.AvatarBadgeRealm cacheavatarBadge = (com.gallerix.tasker_new.model.db.AvatarBadgeRealm) cache.get(avatarBadgeObj);
      if (cacheavatarBadge != null) {
        realmObjectCopy.realmSet$avatarBadge(cacheavatarBadge);
      } else {
        realmObjectCopy.realmSet$avatarBadge(com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.AvatarBadgeRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class), avatarBadgeObj, update, cache, flags));
      }
    }

    // Returns the proxy for the new row, with all links set.
    return realmObjectCopy;
  }

  /**
   * Writes one object through low-level Table calls without creating proxies and returns its row
   * key. A row that already has the same id makes it throw rather than update.
   */
  public static long insert(Realm realm, com.gallerix.tasker_new.model.db.ProfileRealm object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already managed by a Realm at this path just reports its own key.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    long tableNativePtr = table.getNativePtr();
    ProfileRealmColumnInfo columnInfo = (ProfileRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    // The id is boxed so it can be passed to the duplicate-key exception.
    Object primaryKeyValue = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // Creates the row with its primary key set. The other columns keep whatever the new row
      // holds until written below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
    } else {
      // Example: inserting id 3 when row 3 exists throws here, before any column is written.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before links are followed, so a link chain leading back to this object resolves to
    // this row key instead of inserting it again.
    cache.put(object, rowIndex);
    // Null strings are skipped, not written, so the column keeps the value the new row was created
    // with.
    String realmGet$gender = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$gender();
    if (realmGet$gender != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
    }
    String realmGet$status = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
    }
    String realmGet$firstName = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$firstName();
    if (realmGet$firstName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
    }
    String realmGet$lastName = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$lastName();
    if (realmGet$lastName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
    }
    String realmGet$email = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$email();
    if (realmGet$email != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
    }
    String realmGet$phoneNumber = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$phoneNumber();
    if (realmGet$phoneNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
    }
    String realmGet$dateOfBirth = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$dateOfBirth();
    if (realmGet$dateOfBirth != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthColKey, rowIndex, realmGet$dateOfBirth, false);
    }
    // Primitive columns are always written, since they have no null case to skip.
    Table.nativeSetFloat(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$rating(), false);
    String realmGet$referralCode = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$referralCode();
    if (realmGet$referralCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.referralCodeColKey, rowIndex, realmGet$referralCode, false);
    }

    // A null link is left unset. A non-null target uses its cached key, or is inserted first
    // through the ImageRealm proxy.
    com.gallerix.tasker_new.model.db.misc.ImageRealm avatarObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$avatar();
    if (avatarObj != null) {
      Long cacheavatar = cache.get(avatarObj);
      if (cacheavatar == null) {
        cacheavatar = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, avatarObj, cache);
      }
      // The final false is the default flag, marking this as an ordinary write.
      Table.nativeSetLink(tableNativePtr, columnInfo.avatarColKey, rowIndex, cacheavatar, false);
    }

    // criminalPhoto is inserted or taken from the cache the same way as avatar.
    com.gallerix.tasker_new.model.db.misc.ImageRealm criminalPhotoObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$criminalPhoto();
    if (criminalPhotoObj != null) {
      Long cachecriminalPhoto = cache.get(criminalPhotoObj);
      if (cachecriminalPhoto == null) {
        cachecriminalPhoto = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, criminalPhotoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.criminalPhotoColKey, rowIndex, cachecriminalPhoto, false);
    }

    // alcoholPhoto is resolved through the cache or inserted the same way.
    com.gallerix.tasker_new.model.db.misc.ImageRealm alcoholPhotoObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$alcoholPhoto();
    if (alcoholPhotoObj != null) {
      Long cachealcoholPhoto = cache.get(alcoholPhotoObj);
      if (cachealcoholPhoto == null) {
        cachealcoholPhoto = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, alcoholPhotoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.alcoholPhotoColKey, rowIndex, cachealcoholPhoto, false);
    }

    String realmGet$infoAboutUser = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$infoAboutUser();
    if (realmGet$infoAboutUser != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoAboutUserColKey, rowIndex, realmGet$infoAboutUser, false);
    }
    // receivingOrders is written unconditionally, like rating.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.receivingOrdersColKey, rowIndex, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$receivingOrders(), false);

    // reviewStats is inserted through its own proxy when not already cached.
    com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm reviewStatsObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$reviewStats();
    if (reviewStatsObj != null) {
      Long cachereviewStats = cache.get(reviewStatsObj);
      if (cachereviewStats == null) {
        cachereviewStats = com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insert(realm, reviewStatsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.reviewStatsColKey, rowIndex, cachereviewStats, false);
    }

    // A null iban is skipped here; the update variant writes an explicit null instead.
    String realmGet$iban = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$iban();
    if (realmGet$iban != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ibanColKey, rowIndex, realmGet$iban, false);
    }

    // avatarBadge is inserted through its own proxy when not already cached.
    com.gallerix.tasker_new.model.db.AvatarBadgeRealm avatarBadgeObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$avatarBadge();
    if (avatarBadgeObj != null) {
      Long cacheavatarBadge = cache.get(avatarBadgeObj);
      if (cacheavatarBadge == null) {
        cacheavatarBadge = com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insert(realm, avatarBadgeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.avatarBadgeColKey, rowIndex, cacheavatarBadge, false);
    }
    // The returned key is the one placed in the cache above.
    return rowIndex;
  }

  /**
   * Batch form of insert. It fetches the table, its native pointer and the column info once, then
   * applies the single-object steps to each element.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    long tableNativePtr = table.getNativePtr();
    ProfileRealmColumnInfo columnInfo = (ProfileRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    long pkColumnKey = columnInfo.idColKey;
    com.gallerix.tasker_new.model.db.ProfileRealm object = null;
    while (objects.hasNext()) {
      object = (com.gallerix.tasker_new.model.db.ProfileRealm) objects.next();
      // Objects already written earlier in this batch, or as link targets of earlier objects, are
      // skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // Managed objects at the same path only record their key so that later links can find it.
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
      } else {
        // A duplicate id stops the whole batch with an exception; rows already written earlier in
        // the batch are not removed here.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Cached before links, for the same cycle reason as in the single-object insert.
      cache.put(object, rowIndex);
      // Null strings are skipped, as in the single-object insert.
      String realmGet$gender = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$gender();
      if (realmGet$gender != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
      }
      String realmGet$status = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$status();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
      }
      String realmGet$firstName = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$firstName();
      if (realmGet$firstName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
      }
      String realmGet$lastName = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$lastName();
      if (realmGet$lastName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
      }
      String realmGet$email = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$email();
      if (realmGet$email != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
      }
      String realmGet$phoneNumber = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$phoneNumber();
      if (realmGet$phoneNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
      }
      String realmGet$dateOfBirth = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$dateOfBirth();
      if (realmGet$dateOfBirth != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthColKey, rowIndex, realmGet$dateOfBirth, false);
      }
      // rating is always written because it is primitive.
      Table.nativeSetFloat(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$rating(), false);
      String realmGet$referralCode = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$referralCode();
      if (realmGet$referralCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.referralCodeColKey, rowIndex, realmGet$referralCode, false);
      }

      // Links resolve through the shared batch cache, so a target shared by two profiles is
      // inserted once.
      com.gallerix.tasker_new.model.db.misc.ImageRealm avatarObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$avatar();
      if (avatarObj != null) {
        Long cacheavatar = cache.get(avatarObj);
        if (cacheavatar == null) {
          cacheavatar = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, avatarObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.avatarColKey, rowIndex, cacheavatar, false);
      }

      // criminalPhoto uses the same cache-or-insert step as avatar.
      com.gallerix.tasker_new.model.db.misc.ImageRealm criminalPhotoObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$criminalPhoto();
      if (criminalPhotoObj != null) {
        Long cachecriminalPhoto = cache.get(criminalPhotoObj);
        if (cachecriminalPhoto == null) {
          cachecriminalPhoto = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, criminalPhotoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.criminalPhotoColKey, rowIndex, cachecriminalPhoto, false);
      }

      // alcoholPhoto uses the same cache-or-insert step.
      com.gallerix.tasker_new.model.db.misc.ImageRealm alcoholPhotoObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$alcoholPhoto();
      if (alcoholPhotoObj != null) {
        Long cachealcoholPhoto = cache.get(alcoholPhotoObj);
        if (cachealcoholPhoto == null) {
          cachealcoholPhoto = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insert(realm, alcoholPhotoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.alcoholPhotoColKey, rowIndex, cachealcoholPhoto, false);
      }

      String realmGet$infoAboutUser = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$infoAboutUser();
      if (realmGet$infoAboutUser != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.infoAboutUserColKey, rowIndex, realmGet$infoAboutUser, false);
      }
      // receivingOrders is always written.
      Table.nativeSetBoolean(tableNativePtr, columnInfo.receivingOrdersColKey, rowIndex, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$receivingOrders(), false);

      // reviewStats uses the same cache-or-insert step through its own proxy.
      com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm reviewStatsObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$reviewStats();
      if (reviewStatsObj != null) {
        Long cachereviewStats = cache.get(reviewStatsObj);
        if (cachereviewStats == null) {
          cachereviewStats = com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insert(realm, reviewStatsObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.reviewStatsColKey, rowIndex, cachereviewStats, false);
      }

      // A null iban is skipped in the batch insert, as in the single insert.
      String realmGet$iban = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$iban();
      if (realmGet$iban != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.ibanColKey, rowIndex, realmGet$iban, false);
      }

      // avatarBadge uses the same cache-or-insert step through its own proxy.
      com.gallerix.tasker_new.model.db.AvatarBadgeRealm avatarBadgeObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$avatarBadge();
      if (avatarBadgeObj != null) {
        Long cacheavatarBadge = cache.get(avatarBadgeObj);
        if (cacheavatarBadge == null) {
          cacheavatarBadge = com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insert(realm, avatarBadgeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.avatarBadgeColKey, rowIndex, cacheavatarBadge, false);
      }
    }
  }

  /**
   * Like insert, but an existing row with the same id is reused rather than refused. Every column
   * is then overwritten, with explicit nulls and cleared links, so the row ends up mirroring the
   * object.
   */
  public static long insertOrUpdate(Realm realm, com.gallerix.tasker_new.model.db.ProfileRealm object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A managed object from this same Realm path returns its key unchanged.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    long tableNativePtr = table.getNativePtr();
    ProfileRealmColumnInfo columnInfo = (ProfileRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    long pkColumnKey = columnInfo.idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
    }
    // Only a missing id creates a row. A found row is reused, which is the difference from insert.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
    }
    // Cached before any link is followed, so cycles end at this row.
    cache.put(object, rowIndex);
    String realmGet$gender = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$gender();
    if (realmGet$gender != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
    } else {
      // Null is written explicitly instead of skipped, so a value left over from an earlier
      // version of the row does not survive.
      Table.nativeSetNull(tableNativePtr, columnInfo.genderColKey, rowIndex, false);
    }
    String realmGet$status = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
    }
    String realmGet$firstName = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$firstName();
    if (realmGet$firstName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColKey, rowIndex, false);
    }
    String realmGet$lastName = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$lastName();
    if (realmGet$lastName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, rowIndex, false);
    }
    String realmGet$email = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$email();
    if (realmGet$email != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
    }
    String realmGet$phoneNumber = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$phoneNumber();
    if (realmGet$phoneNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
    }
    String realmGet$dateOfBirth = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$dateOfBirth();
    if (realmGet$dateOfBirth != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthColKey, rowIndex, realmGet$dateOfBirth, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dateOfBirthColKey, rowIndex, false);
    }
    // rating is overwritten unconditionally.
    Table.nativeSetFloat(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$rating(), false);
    String realmGet$referralCode = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$referralCode();
    if (realmGet$referralCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.referralCodeColKey, rowIndex, realmGet$referralCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.referralCodeColKey, rowIndex, false);
    }

    // Linked targets go through insertOrUpdate, so an existing ImageRealm row is refreshed, not
    // refused.
    com.gallerix.tasker_new.model.db.misc.ImageRealm avatarObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$avatar();
    if (avatarObj != null) {
      Long cacheavatar = cache.get(avatarObj);
      if (cacheavatar == null) {
        cacheavatar = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, avatarObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.avatarColKey, rowIndex, cacheavatar, false);
    } else {
      // A null link clears the stored reference. Example: row 3 links an avatar and the object has
      // avatar null, so after this call row 3 has no avatar.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarColKey, rowIndex);
    }

    // criminalPhoto is updated or cleared the same way as avatar.
    com.gallerix.tasker_new.model.db.misc.ImageRealm criminalPhotoObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$criminalPhoto();
    if (criminalPhotoObj != null) {
      Long cachecriminalPhoto = cache.get(criminalPhotoObj);
      if (cachecriminalPhoto == null) {
        cachecriminalPhoto = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, criminalPhotoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.criminalPhotoColKey, rowIndex, cachecriminalPhoto, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.criminalPhotoColKey, rowIndex);
    }

    // alcoholPhoto is updated or cleared the same way.
    com.gallerix.tasker_new.model.db.misc.ImageRealm alcoholPhotoObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$alcoholPhoto();
    if (alcoholPhotoObj != null) {
      Long cachealcoholPhoto = cache.get(alcoholPhotoObj);
      if (cachealcoholPhoto == null) {
        cachealcoholPhoto = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, alcoholPhotoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.alcoholPhotoColKey, rowIndex, cachealcoholPhoto, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.alcoholPhotoColKey, rowIndex);
    }

    String realmGet$infoAboutUser = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$infoAboutUser();
    if (realmGet$infoAboutUser != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.infoAboutUserColKey, rowIndex, realmGet$infoAboutUser, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.infoAboutUserColKey, rowIndex, false);
    }
    // receivingOrders is overwritten unconditionally.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.receivingOrdersColKey, rowIndex, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$receivingOrders(), false);

    // reviewStats is upserted through its proxy, or cleared when null.
    com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm reviewStatsObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$reviewStats();
    if (reviewStatsObj != null) {
      Long cachereviewStats = cache.get(reviewStatsObj);
      if (cachereviewStats == null) {
        cachereviewStats = com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insertOrUpdate(realm, reviewStatsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.reviewStatsColKey, rowIndex, cachereviewStats, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.reviewStatsColKey, rowIndex);
    }

    String realmGet$iban = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$iban();
    if (realmGet$iban != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ibanColKey, rowIndex, realmGet$iban, false);
    } else {
      // iban is nullable, so clearing it here is valid for that column.
      Table.nativeSetNull(tableNativePtr, columnInfo.ibanColKey, rowIndex, false);
    }

    // avatarBadge is upserted through its proxy, or cleared when null.
    com.gallerix.tasker_new.model.db.AvatarBadgeRealm avatarBadgeObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$avatarBadge();
    if (avatarBadgeObj != null) {
      Long cacheavatarBadge = cache.get(avatarBadgeObj);
      if (cacheavatarBadge == null) {
        cacheavatarBadge = com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insertOrUpdate(realm, avatarBadgeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.avatarBadgeColKey, rowIndex, cacheavatarBadge, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarBadgeColKey, rowIndex);
    }
    // Returns the key of the reused or newly created row.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It resolves the table and column info once and upserts each
   * element with full overwrite of columns and links.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    long tableNativePtr = table.getNativePtr();
    ProfileRealmColumnInfo columnInfo = (ProfileRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    long pkColumnKey = columnInfo.idColKey;
    com.gallerix.tasker_new.model.db.ProfileRealm object = null;
    while (objects.hasNext()) {
      object = (com.gallerix.tasker_new.model.db.ProfileRealm) objects.next();
      // Skips elements the batch has already handled, including those reached earlier as link
      // targets.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // Managed objects at the same path only contribute their existing key.
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
      }
      // An existing id reuses its row and a new id creates one; no duplicate error is raised in
      // this variant.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$id());
      }
      // Cached before links are resolved, so cycles within the batch end here.
      cache.put(object, rowIndex);
      // Null strings become explicit nulls in the upsert paths.
      String realmGet$gender = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$gender();
      if (realmGet$gender != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.genderColKey, rowIndex, false);
      }
      String realmGet$status = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$status();
      if (realmGet$status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
      }
      String realmGet$firstName = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$firstName();
      if (realmGet$firstName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, rowIndex, realmGet$firstName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColKey, rowIndex, false);
      }
      String realmGet$lastName = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$lastName();
      if (realmGet$lastName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, rowIndex, realmGet$lastName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, rowIndex, false);
      }
      String realmGet$email = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$email();
      if (realmGet$email != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
      }
      String realmGet$phoneNumber = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$phoneNumber();
      if (realmGet$phoneNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
      }
      String realmGet$dateOfBirth = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$dateOfBirth();
      if (realmGet$dateOfBirth != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.dateOfBirthColKey, rowIndex, realmGet$dateOfBirth, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateOfBirthColKey, rowIndex, false);
      }
      // rating is overwritten unconditionally.
      Table.nativeSetFloat(tableNativePtr, columnInfo.ratingColKey, rowIndex, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$rating(), false);
      String realmGet$referralCode = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$referralCode();
      if (realmGet$referralCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.referralCodeColKey, rowIndex, realmGet$referralCode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.referralCodeColKey, rowIndex, false);
      }

      // Each link is cleared when null, or upserted and linked through the shared cache.
      com.gallerix.tasker_new.model.db.misc.ImageRealm avatarObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$avatar();
      if (avatarObj != null) {
        Long cacheavatar = cache.get(avatarObj);
        if (cacheavatar == null) {
          cacheavatar = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, avatarObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.avatarColKey, rowIndex, cacheavatar, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarColKey, rowIndex);
      }

      // criminalPhoto is upserted or cleared the same way.
      com.gallerix.tasker_new.model.db.misc.ImageRealm criminalPhotoObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$criminalPhoto();
      if (criminalPhotoObj != null) {
        Long cachecriminalPhoto = cache.get(criminalPhotoObj);
        if (cachecriminalPhoto == null) {
          cachecriminalPhoto = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, criminalPhotoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.criminalPhotoColKey, rowIndex, cachecriminalPhoto, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.criminalPhotoColKey, rowIndex);
      }

      // alcoholPhoto is upserted or cleared the same way.
      com.gallerix.tasker_new.model.db.misc.ImageRealm alcoholPhotoObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$alcoholPhoto();
      if (alcoholPhotoObj != null) {
        Long cachealcoholPhoto = cache.get(alcoholPhotoObj);
        if (cachealcoholPhoto == null) {
          cachealcoholPhoto = com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.insertOrUpdate(realm, alcoholPhotoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.alcoholPhotoColKey, rowIndex, cachealcoholPhoto, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.alcoholPhotoColKey, rowIndex);
      }

      String realmGet$infoAboutUser = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$infoAboutUser();
      if (realmGet$infoAboutUser != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.infoAboutUserColKey, rowIndex, realmGet$infoAboutUser, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.infoAboutUserColKey, rowIndex, false);
      }
      // receivingOrders is overwritten unconditionally.
      Table.nativeSetBoolean(tableNativePtr, columnInfo.receivingOrdersColKey, rowIndex, ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$receivingOrders(), false);

      // reviewStats is upserted or cleared through its proxy.
      com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm reviewStatsObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$reviewStats();
      if (reviewStatsObj != null) {
        Long cachereviewStats = cache.get(reviewStatsObj);
        if (cachereviewStats == null) {
          cachereviewStats = com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.insertOrUpdate(realm, reviewStatsObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.reviewStatsColKey, rowIndex, cachereviewStats, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.reviewStatsColKey, rowIndex);
      }

      // A null iban clears the column.
      String realmGet$iban = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$iban();
      if (realmGet$iban != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.ibanColKey, rowIndex, realmGet$iban, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.ibanColKey, rowIndex, false);
      }

      // avatarBadge is upserted or cleared through its proxy.
      com.gallerix.tasker_new.model.db.AvatarBadgeRealm avatarBadgeObj = ((com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) object).realmGet$avatarBadge();
      if (avatarBadgeObj != null) {
        Long cacheavatarBadge = cache.get(avatarBadgeObj);
        if (cacheavatarBadge == null) {
          cacheavatarBadge = com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.insertOrUpdate(realm, avatarBadgeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.avatarBadgeColKey, rowIndex, cacheavatarBadge, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarBadgeColKey, rowIndex);
      }
    }
  }

  /**
   * Builds an unmanaged ProfileRealm from a managed one, following links up to maxDepth. Example:
   * with maxDepth 1 the profile is copied at depth 0 and its avatar at depth 1, while anything the
   * avatar links to, at depth 2, becomes null.
   */
  public static com.gallerix.tasker_new.model.db.ProfileRealm createDetachedCopy(com.gallerix.tasker_new.model.db.ProfileRealm realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past the depth limit, or for a null link, the result is null, which the caller stores as an
    // absent link.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.gallerix.tasker_new.model.db.ProfileRealm unmanagedObject;
    // First visit: a new unmanaged object is created and cached together with the depth it was
    // reached at.
    if (cachedObject == null) {
      unmanagedObject = new com.gallerix.tasker_new.model.db.ProfileRealm();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // The object was already filled at this depth or a shallower one, so its links reach at
        // least as deep as this call could, and it is returned unchanged.
        return (com.gallerix.tasker_new.model.db.ProfileRealm) cachedObject.object;
      }
      // The object was reached before only at a greater depth. It is refilled from here so that
      // deeper links, cut off last time, get copied now.
      unmanagedObject = (com.gallerix.tasker_new.model.db.ProfileRealm) cachedObject.object;
      // The cached depth is lowered first, so nested calls that reach this object again see the
      // new minimum.
      cachedObject.minDepth = currentDepth;
    }
    com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface unmanagedCopy = (com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) unmanagedObject;
    com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface realmSource = (com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) realmObject;
    Realm objectContextRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Deep copy of id
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());

    // Deep copy of gender
    unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());

    // Deep copy of status
    unmanagedCopy.realmSet$status(realmSource.realmGet$status());

    // Deep copy of firstName
    unmanagedCopy.realmSet$firstName(realmSource.realmGet$firstName());

    // Deep copy of lastName
    unmanagedCopy.realmSet$lastName(realmSource.realmGet$lastName());

    // Deep copy of email
    unmanagedCopy.realmSet$email(realmSource.realmGet$email());

    // Deep copy of phoneNumber
    unmanagedCopy.realmSet$phoneNumber(realmSource.realmGet$phoneNumber());

    // Deep copy of dateOfBirth
    unmanagedCopy.realmSet$dateOfBirth(realmSource.realmGet$dateOfBirth());

    // Deep copy of rating
    unmanagedCopy.realmSet$rating(realmSource.realmGet$rating());

    // Deep copy of referralCode
    unmanagedCopy.realmSet$referralCode(realmSource.realmGet$referralCode());

    // Deep copy of avatar
    unmanagedCopy.realmSet$avatar(com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createDetachedCopy(realmSource.realmGet$avatar(), currentDepth + 1, maxDepth, cache));

    // Deep copy of criminalPhoto
    unmanagedCopy.realmSet$criminalPhoto(com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createDetachedCopy(realmSource.realmGet$criminalPhoto(), currentDepth + 1, maxDepth, cache));

    // Deep copy of alcoholPhoto
    unmanagedCopy.realmSet$alcoholPhoto(com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.createDetachedCopy(realmSource.realmGet$alcoholPhoto(), currentDepth + 1, maxDepth, cache));

    // Deep copy of infoAboutUser
    unmanagedCopy.realmSet$infoAboutUser(realmSource.realmGet$infoAboutUser());

    // Deep copy of receivingOrders
    unmanagedCopy.realmSet$receivingOrders(realmSource.realmGet$receivingOrders());

    // Deep copy of reviewStats
    unmanagedCopy.realmSet$reviewStats(com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.createDetachedCopy(realmSource.realmGet$reviewStats(), currentDepth + 1, maxDepth, cache));

    // Deep copy of iban
    unmanagedCopy.realmSet$iban(realmSource.realmGet$iban());

    // Deep copy of avatarBadge
    unmanagedCopy.realmSet$avatarBadge(com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.createDetachedCopy(realmSource.realmGet$avatarBadge(), currentDepth + 1, maxDepth, cache));

    // The same instance is returned to every caller that reaches this source, so shared references
    // stay shared in the detached graph.
    return unmanagedObject;
  }

  /**
   * Overwrites the existing row realmObject with the values of newObject. Every column, links
   * included, goes into a builder and is applied in one step; the proxy bound to the updated row
   * is returned.
   */
  static com.gallerix.tasker_new.model.db.ProfileRealm update(Realm realm, ProfileRealmColumnInfo columnInfo, com.gallerix.tasker_new.model.db.ProfileRealm realmObject, com.gallerix.tasker_new.model.db.ProfileRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface realmObjectTarget = (com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) realmObject;
    com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface realmObjectSource = (com_gallerix_tasker_new_model_db_ProfileRealmRealmProxyInterface) newObject;
    Table table = realm.getTable(com.gallerix.tasker_new.model.db.ProfileRealm.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id goes in first. It matches the found row because copyOrUpdate located that row by this
    // same id.
    builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
    builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
    builder.addString(columnInfo.firstNameColKey, realmObjectSource.realmGet$firstName());
    builder.addString(columnInfo.lastNameColKey, realmObjectSource.realmGet$lastName());
    builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
    builder.addString(columnInfo.phoneNumberColKey, realmObjectSource.realmGet$phoneNumber());
    builder.addString(columnInfo.dateOfBirthColKey, realmObjectSource.realmGet$dateOfBirth());
    builder.addFloat(columnInfo.ratingColKey, realmObjectSource.realmGet$rating());
    builder.addString(columnInfo.referralCodeColKey, realmObjectSource.realmGet$referralCode());

    // A null source link is recorded as null, so the row's link is cleared when the builder
    // applies.
    com.gallerix.tasker_new.model.db.misc.ImageRealm avatarObj = realmObjectSource.realmGet$avatar();
    if (avatarObj == null) {
      builder.addNull(columnInfo.avatarColKey);
    } else {
      // A target already handled in this operation is reused from the cache.
      com.gallerix.tasker_new.model.db.misc.ImageRealm cacheavatar = (com.gallerix.tasker_new.model.db.misc.ImageRealm) cache.get(avatarObj);
      if (cacheavatar != null) {
        builder.addObject(columnInfo.avatarColKey, cacheavatar);
      } else {
        // Uncached targets are copied with update forced to true here, whatever flag the original
        // caller passed.
        builder.addObject(columnInfo.avatarColKey, com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.ImageRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.ImageRealm.class), avatarObj, true, cache, flags));
      }
    }

    // criminalPhoto is resolved the same way: null, cached, or copied or updated with update true.
    com.gallerix.tasker_new.model.db.misc.ImageRealm criminalPhotoObj = realmObjectSource.realmGet$criminalPhoto();
    if (criminalPhotoObj == null) {
      builder.addNull(columnInfo.criminalPhotoColKey);
    } else {
      com.gallerix.tasker_new.model.db.misc.ImageRealm cachecriminalPhoto = (com.gallerix.tasker_new.model.db.misc.ImageRealm) cache.get(criminalPhotoObj);
      if (cachecriminalPhoto != null) {
        builder.addObject(columnInfo.criminalPhotoColKey, cachecriminalPhoto);
      } else {
        builder.addObject(columnInfo.criminalPhotoColKey, com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.ImageRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.ImageRealm.class), criminalPhotoObj, true, cache, flags));
      }
    }

    // alcoholPhoto is resolved the same way.
    com.gallerix.tasker_new.model.db.misc.ImageRealm alcoholPhotoObj = realmObjectSource.realmGet$alcoholPhoto();
    if (alcoholPhotoObj == null) {
      builder.addNull(columnInfo.alcoholPhotoColKey);
    } else {
      com.gallerix.tasker_new.model.db.misc.ImageRealm cachealcoholPhoto = (com.gallerix.tasker_new.model.db.misc.ImageRealm) cache.get(alcoholPhotoObj);
      if (cachealcoholPhoto != null) {
        builder.addObject(columnInfo.alcoholPhotoColKey, cachealcoholPhoto);
      } else {
        builder.addObject(columnInfo.alcoholPhotoColKey, com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_misc_ImageRealmRealmProxy.ImageRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.misc.ImageRealm.class), alcoholPhotoObj, true, cache, flags));
      }
    }

    // Scalar columns may be added between link columns; order does not matter to the builder,
    // which stores each value by column key.
    builder.addString(columnInfo.infoAboutUserColKey, realmObjectSource.realmGet$infoAboutUser());
    builder.addBoolean(columnInfo.receivingOrdersColKey, realmObjectSource.realmGet$receivingOrders());

    // reviewStats is resolved through its proxy with update true when it is not cached.
    com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm reviewStatsObj = realmObjectSource.realmGet$reviewStats();
    if (reviewStatsObj == null) {
      builder.addNull(columnInfo.reviewStatsColKey);
    } else {
      com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm cachereviewStats = (com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm) cache.get(reviewStatsObj);
      if (cachereviewStats != null) {
        builder.addObject(columnInfo.reviewStatsColKey, cachereviewStats);
      } else {
        builder.addObject(columnInfo.reviewStatsColKey, com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_tasker_ReviewStatsRealmRealmProxy.ReviewStatsRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.tasker.ReviewStatsRealm.class), reviewStatsObj, true, cache, flags));
      }
    }

    builder.addString(columnInfo.ibanColKey, realmObjectSource.realmGet$iban());

    // avatarBadge is resolved through its proxy with update true when it is not cached.
    com.gallerix.tasker_new.model.db.AvatarBadgeRealm avatarBadgeObj = realmObjectSource.realmGet$avatarBadge();
    if (avatarBadgeObj == null) {
      builder.addNull(columnInfo.avatarBadgeColKey);
    } else {
      com.gallerix.tasker_new.model.db.AvatarBadgeRealm cacheavatarBadge = (com.gallerix.tasker_new.model.db.AvatarBadgeRealm) cache.get(avatarBadgeObj);
      if (cacheavatarBadge != null) {
        builder.addObject(columnInfo.avatarBadgeColKey, cacheavatarBadge);
      } else {
        builder.addObject(columnInfo.avatarBadgeColKey, com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.copyOrUpdate(realm, (com_gallerix_tasker_new_model_db_AvatarBadgeRealmRealmProxy.AvatarBadgeRealmColumnInfo) realm.getSchema().getColumnInfo(com.gallerix.tasker_new.model.db.AvatarBadgeRealm.class), avatarBadgeObj, true, cache, flags));
      }
    }

    // Applies the gathered values to the existing row found by primary key instead of creating a
    // new one.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object reports itself without touching any column, so toString is usable on a
    // removed object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text like ProfileRealm = proxy[{id:1},{gender:...},...] with every column in schema
    // order.
    StringBuilder stringBuilder = new StringBuilder("ProfileRealm = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gender:");
    stringBuilder.append(realmGet$gender());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{firstName:");
    stringBuilder.append(realmGet$firstName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastName:");
    stringBuilder.append(realmGet$lastName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{email:");
    stringBuilder.append(realmGet$email());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phoneNumber:");
    stringBuilder.append(realmGet$phoneNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dateOfBirth:");
    stringBuilder.append(realmGet$dateOfBirth());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rating:");
    stringBuilder.append(realmGet$rating());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{referralCode:");
    stringBuilder.append(realmGet$referralCode());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{avatar:");
    // Linked objects are shown only by type name or "null", never expanded, which keeps output
    // short and stops cycles.
    stringBuilder.append(realmGet$avatar() != null ? "ImageRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{criminalPhoto:");
    stringBuilder.append(realmGet$criminalPhoto() != null ? "ImageRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alcoholPhoto:");
    stringBuilder.append(realmGet$alcoholPhoto() != null ? "ImageRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{infoAboutUser:");
    stringBuilder.append(realmGet$infoAboutUser());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{receivingOrders:");
    stringBuilder.append(realmGet$receivingOrders());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reviewStats:");
    stringBuilder.append(realmGet$reviewStats() != null ? "ReviewStatsRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{iban:");
    // The nullable iban prints "null" explicitly when unset.
    stringBuilder.append(realmGet$iban() != null ? realmGet$iban() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{avatarBadge:");
    stringBuilder.append(realmGet$avatarBadge() != null ? "AvatarBadgeRealm" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Exposes the binding so the static helpers can read another proxy's Realm and row.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash uses the same three facts that equals compares (path, table name and object key),
    // so equal proxies hash alike. The version and frozen state that equals also checks are left
    // out, which keeps that rule intact.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Standard 17/31 combining; a null path or table name contributes 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its halves. Example: key 5 has a zero upper half,
    // so it contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal; a plain ProfileRealm never is.
    if (o == null || getClass() != o.getClass()) return false;
    com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy aProfileRealm = (com_gallerix_tasker_new_model_db_ProfileRealmRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aProfileRealm.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Different file paths mean different databases, so the proxies differ.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen proxy and a live one never compare equal, even for the same row.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Both Realms must sit at the same snapshot version. The same row read at two versions counts
    // as two different objects.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aProfileRealm.proxyState.getRow$realm().getTable().getName();
    // Table names are compared in case two objects share a key in different tables.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Finally the object key must match; this is the only row-specific test.
    if (proxyState.getRow$realm().getObjectKey() != aProfileRealm.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
