// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/** Names a store: instances opened with configurations of the same file share the same objects. */
class RealmConfiguration private constructor(val realmFileName: String) {

    class Builder {
        private var name = "default.realm"

        fun name(filename: String) = apply { name = filename }
        /** Nothing is kept between runs here, so there is never a migration to need. */
        fun deleteRealmIfMigrationNeeded() = this
        fun build() = RealmConfiguration(java.io.File(Realm.directory, name).path)
    }
}
