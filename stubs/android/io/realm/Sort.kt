// In-memory stand-in for Realm Java's io.realm, written for this project from its own callers; not Realm's code.
package io.realm

enum class Sort { ASCENDING, DESCENDING }
