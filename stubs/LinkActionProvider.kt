// Host IDE stand-in.
package com.intellij.xdebugger.impl.collection.visualizer

import com.intellij.openapi.project.*
import com.intellij.xdebugger.frame.*
import com.intellij.xdebugger.impl.ui.tree.nodes.*
import kotlinx.coroutines.*

interface XDebuggerNodeLinkActionProvider {
    suspend fun CoroutineScope.provideHyperlink(project: Project, node: XValueNodeImpl): XDebuggerTreeNodeHyperlink?
}
