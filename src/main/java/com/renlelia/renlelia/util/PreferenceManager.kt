/*
 * Wraps one app-private SharedPreferences file, named after the app_name string, with typed
 * getters and setters. Each setter writes through a single shared editor and calls apply(), which
 * saves asynchronously.
 */
package com.renlelia.renlelia.util

import android.content.Context
import android.content.SharedPreferences

import com.renlelia.renlelia.R

class PreferenceManager(context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
    /**
     * The editor is created once per PreferenceManager, so every setter and clearPreferences queue
     * their edits on this same object.
     */
    val editor: SharedPreferences.Editor =
        sharedPreferences.edit()


    init {
        editor.apply()
    }

    /**
     * This tells an absent key apart from a stored empty string, which getString cannot do because
     * both return "".
     */
    fun checkKey(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * Set string
     */
    fun setString(key: String?, value: String?) {
        editor.putString(
            key, value
        )
        editor.apply()
    }

    /**
     * Getting the String value
     */
    fun getString(key: String?): String? {
        // The "" default lets callers test length instead of null when a key was never written.
        return sharedPreferences.getString(key, "")
    }


    /**
     * Set boolean
     */
    fun setBoolean(key: String?, value: Boolean) {
        editor.putBoolean(
            key, value
        )
        editor.apply()
    }

    /**
     * Getting the Boolean value
     */
    fun getBoolean(key: String?): Boolean {
        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * Clearing the stored preferences
     */
    fun clearPreferences() {
        // This removes every key in this preferences file, not only the keys this class set.
        editor.clear()
        editor.apply()
    }


    /**
     * value must not be null, because the !! throws when it is.
     */
    fun setInt(key: String?, value: Int?) {
        editor.putInt(
            key,
            value!!
        )
        editor.apply()
    }
}
