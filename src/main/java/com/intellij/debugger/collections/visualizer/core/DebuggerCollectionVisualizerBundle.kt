/*
 * Looks up messages by key; an unknown key throws MissingResourceException.
 */
package com.intellij.debugger.collections.visualizer.core

import java.util.ResourceBundle

object DebuggerCollectionVisualizerBundle {
    private val bundle = ResourceBundle.getBundle("messages.DebuggerCollectionVisualizerBundle")

    fun message(key: String): String = bundle.getString(key)
}
