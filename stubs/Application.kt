// Host IDE stand-in.
package com.intellij.openapi.application

import kotlinx.coroutines.*
import kotlinx.coroutines.swing.Swing

/**
 * In this stub plain Dispatchers.Swing, not the IDE's own EDT dispatcher.
 */
val Dispatchers.EDT: CoroutineDispatcher get() = Dispatchers.Swing
