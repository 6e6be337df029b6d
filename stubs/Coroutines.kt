// Host IDE stand-in.
package com.intellij.platform.util.coroutines

import kotlinx.coroutines.*

fun CoroutineScope.childScope(name: String): CoroutineScope =
    CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[Job]) + CoroutineName(name))
