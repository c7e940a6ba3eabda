// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

/** Names a store: instances opened with configurations of the same file share the same objects. */
class RealmConfiguration private constructor(val realmFileName: String, val schemaVersion: Long) {

    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L

        fun name(filename: String) = apply { name = filename }
        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }
        /** Nothing is kept between runs here, so there is never a migration to need. */
        fun deleteRealmIfMigrationNeeded() = this
        fun build() = RealmConfiguration(java.io.File(Realm.directory, name).path, schemaVersion)
    }
}
