// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm.annotations

/** Marks the field that identifies an object: copyToRealmOrUpdate and insertOrUpdate match stored objects by it. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
