// Host IDE stand-in.
package com.intellij.util

import kotlinx.coroutines.*

fun CoroutineScope.awaitCancellationAndInvoke(action: () -> Unit) {
    launch(start = CoroutineStart.UNDISPATCHED) {
        try {
            awaitCancellation()
        } finally {
            action()
        }
    }
}
