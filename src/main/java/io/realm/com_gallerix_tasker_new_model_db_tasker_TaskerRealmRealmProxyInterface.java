/*
 * Declares the getter and setter pair for each persisted field of a tasker record, the object an
 * order's tasker link points to, so Realm proxies can back every field with the database. City,
 * address and avatar are single links to other stored objects, and the two RealmList fields hold
 * many values each.
 */
package io.realm;

import com.gallerix.tasker_new.model.db.misc.AddressRealm;
import com.gallerix.tasker_new.model.db.misc.CityRealm;
import com.gallerix.tasker_new.model.db.misc.ImageRealm;
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm;

public interface com_gallerix_tasker_new_model_db_tasker_TaskerRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * Rating is a boxed Float and may be null, unlike the primitive review and order counts, which
     * read as 0 when unset.
     */
    public Float realmGet$rating();
    public void realmSet$rating(Float value);
    public int realmGet$reviewsCount();
    public void realmSet$reviewsCount(int value);
    public int realmGet$ordersCount();
    public void realmSet$ordersCount(int value);
    public boolean realmGet$isElite();
    public void realmSet$isElite(boolean value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$birthDate();
    public void realmSet$birthDate(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public CityRealm realmGet$city();
    public void realmSet$city(CityRealm value);
    public AddressRealm realmGet$address();
    public void realmSet$address(AddressRealm value);
    public ImageRealm realmGet$avatar();
    public void realmSet$avatar(ImageRealm value);
    /**
     * Achievements are a list of plain strings stored inline in the record, not links to other
     * objects.
     */
    public RealmList<String> realmGet$achievements();
    public void realmSet$achievements(RealmList<String> value);
    /**
     * Tools are a to-many link to stored WorkToolRealm objects.
     */
    public RealmList<WorkToolRealm> realmGet$tools();
    public void realmSet$tools(RealmList<WorkToolRealm> value);
}
