/*
 * Declares a getter and setter pair for each persisted field of an order record in the Realm
 * object store, so Realm's proxy classes can route every field read and write through the
 * database. Reference-typed fields (CustomerRealm, TaskerRealm, AddressRealm and so on) are single
 * links to other stored objects, and RealmList fields are ordered to-many links. Boxed numeric
 * types mark columns that may hold null, while primitive types mark columns that always hold a
 * value.
 */
package io.realm;

import com.gallerix.tasker_new.model.db.AdditionalServiceRealm;
import com.gallerix.tasker_new.model.db.ReviewRealm;
import com.gallerix.tasker_new.model.db.ServiceRealm;
import com.gallerix.tasker_new.model.db.SubscriptionRealm;
import com.gallerix.tasker_new.model.db.TaskRealm;
import com.gallerix.tasker_new.model.db.customer.CustomerRealm;
import com.gallerix.tasker_new.model.db.misc.AddressRealm;
import com.gallerix.tasker_new.model.db.tasker.TaskerRealm;

public interface com_gallerix_tasker_new_model_db_order_OrderRealmRealmProxyInterface {
    /**
     * The id is a primitive int, so it can never be null and unset records read as 0.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The status is kept as a raw int; any mapping to named states happens outside this accessor.
     */
    public int realmGet$_status();
    public void realmSet$_status(int value);
    public CustomerRealm realmGet$customer();
    public void realmSet$customer(CustomerRealm value);
    /**
     * Tasks are a to-many link, so the returned list holds references to stored TaskRealm objects
     * rather than copies.
     */
    public RealmList<TaskRealm> realmGet$tasks();
    public void realmSet$tasks(RealmList<TaskRealm> value);
    public TaskerRealm realmGet$tasker();
    public void realmSet$tasker(TaskerRealm value);
    public SubscriptionRealm realmGet$subscription();
    public void realmSet$subscription(SubscriptionRealm value);
    /**
     * Float here is nullable, so a missing promo discount stays distinct from a discount of 0.
     */
    public Float realmGet$promoDiscount();
    public void realmSet$promoDiscount(Float value);
    public Integer realmGet$factWorkingTime();
    public void realmSet$factWorkingTime(Integer value);
    public Integer realmGet$orientedWorkingTime();
    public void realmSet$orientedWorkingTime(Integer value);
    /**
     * Primitive boolean cannot be null, so an order with no warranty data reads as false.
     */
    public boolean realmGet$onWarranty();
    public void realmSet$onWarranty(boolean value);
    public String realmGet$complaint();
    public void realmSet$complaint(String value);
    public ReviewRealm realmGet$taskerFeedback();
    public void realmSet$taskerFeedback(ReviewRealm value);
    public boolean realmGet$viewed();
    public void realmSet$viewed(boolean value);
    public Float realmGet$price();
    public void realmSet$price(Float value);
    public AddressRealm realmGet$address();
    public void realmSet$address(AddressRealm value);
    /**
     * The timestamps below use boxed Long, so each one may be absent until its event has happened.
     */
    public Long realmGet$datetime();
    public void realmSet$datetime(Long value);
    public Long realmGet$createdAt();
    public void realmSet$createdAt(Long value);
    public Long realmGet$taskerBeginAt();
    public void realmSet$taskerBeginAt(Long value);
    public Long realmGet$completedAt();
    public void realmSet$completedAt(Long value);
    public RealmList<ServiceRealm> realmGet$services();
    public void realmSet$services(RealmList<ServiceRealm> value);
    public RealmList<AdditionalServiceRealm> realmGet$additionalServices();
    public void realmSet$additionalServices(RealmList<AdditionalServiceRealm> value);
    public Long realmGet$warrantyEndAt();
    public void realmSet$warrantyEndAt(Long value);
    public boolean realmGet$hasTransportationFee();
    public void realmSet$hasTransportationFee(boolean value);
    /**
     * The transportation fee is a non-null float, while the evening cost below is stored as a
     * double; both are paired with a boolean flag rather than relying on null.
     */
    public float realmGet$transportationFee();
    public void realmSet$transportationFee(float value);
    public double realmGet$eveningCost();
    public void realmSet$eveningCost(double value);
    public boolean realmGet$hasEveningCost();
    public void realmSet$hasEveningCost(boolean value);
    public String realmGet$chatId();
    public void realmSet$chatId(String value);
}
