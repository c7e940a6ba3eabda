/*
 * Lists the supported app languages, each with a server code, a country code, a display title and
 * a lowercase code returned by toString. The companion finds a language by position or by that
 * lowercase code. It tracks the current choice through a mutable isSelected flag held on each enum
 * constant, so every caller in the process shares that flag.
 */
package com.gallerix.tasker_new.model.enums

import android.content.Context

enum class Language {
    GEORGIAN {
        override var isSelected = false
        override val serverValue get() : String = "GE"
        override val country get() : String = "GE"
        override fun title(context: Context): String = "\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8"
    },
    ENGLISH {
        override var isSelected = false
        override val serverValue get() : String = "EN"
        override val country get() : String = "US"
        override fun title(context: Context): String = "English"
    },
    RUSSIAN {
        override var isSelected = false
        override val serverValue get() : String = "RU"
        override val country get() : String = "RU"
        override fun title(context: Context): String = "P\u0443\u0441\u0441\u043a\u0438\u0439"
    };

    abstract var isSelected: Boolean
    abstract val country: String
    abstract val serverValue: String

    abstract fun title(context: Context): String

    /**
     * These lowercase codes are the keys that get(String) matches against.
     */
    override fun toString(): String {
        return when (this) {
            GEORGIAN -> "ka"
            ENGLISH -> "en"
            RUSSIAN -> "ru"
        }
    }
    companion object {
        operator fun get(position: Int): Language {
            return values()[position]
        }

        /**
         * Any unmatched string falls back to ENGLISH, so both "en" and "fr" return ENGLISH.
         */
        operator fun get(language: String): Language {
            return when (language) {
                GEORGIAN.toString() -> GEORGIAN
                RUSSIAN.toString() -> RUSSIAN
                else -> ENGLISH
            }
        }

        /**
         * Returns the first selected entry in declaration order, or GEORGIAN if no flag is set.
         */
        fun selectedLanguage(): Language {
            return values().firstOrNull {
                it.isSelected
            } ?: GEORGIAN
        }

        /**
         * Resets every flag, so selectedLanguage returns GEORGIAN until some entry is marked
         * selected again.
         */
        fun clearSelection() {
            for (l in values()) {
                l.isSelected = false
            }
        }
    }
}
