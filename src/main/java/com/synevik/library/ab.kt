/*
 * Holds a JSON result mapped by Gson, whose "data" object carries an id and a kind that are read
 * through getters named a and b. Both classes compare and hash by their fields, so two results
 * parsed from the same JSON are equal.
 */
@file:Suppress("CONFLICTING_OVERLOADS") // the getter a() and the nested class a (whose constructor is also a()) clash only in Kotlin

package com.synevik.library

import com.google.gson.annotations.SerializedName

class ab {

    /**
     * Stays null when the JSON has no "data" entry. Gson sets this private field directly.
     */
    @SerializedName("data")
    private var data: a? = null

    fun a(): a? {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ab) {
            return false
        }

        // Two results with null data are equal. When only one of them has null data, they are not
        // equal.
        if (data != null) {
            if (data != other.data) {
                return false
            }
        } else {
            if (other.data != null) {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        // With a single field this comes to 31*0 plus the data hash, so it is just the data hash,
        // or 0 when data is null.
        hash = 31 * hash + (data?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "NParseUrlResult(data=$data)"
    }

    class a {
        /**
         * Keeps its default of 0 when the JSON has no "id" entry.
         */
        @SerializedName("id")
        private var id: Int = 0

        @SerializedName("kind")
        private var kind: String? = null

        fun a(): Int {
            return id
        }

        fun b(): String? {
            return kind
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is a) {
                return false
            }

            if (id != other.id) {
                return false
            }
            if (kind != other.kind) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Starts from id and folds in kind. For example, id 2 with a null kind gives 31*2+0 =
            // 62.
            var hash = id
            hash = 31 * hash + (kind?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String {
            return "Data(id=$id, kind=$kind)"
        }
    }
}
