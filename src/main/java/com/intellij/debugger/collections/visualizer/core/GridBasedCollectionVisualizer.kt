/*
 * Adds a debugger tree link that opens a collection in its own window, shown by
 * DebuggerCollectionPanel. Subclasses decide which nodes get the link, the window title and the
 * model accessor. A click launches showComponent on the EDT in the scope given to
 * provideHyperlink. That method makes a child scope for the window, builds the panel and frame in
 * it, logs statistics and closes the frame once that scope is cancelled.
 */
package com.intellij.debugger.collections.visualizer.core

import com.intellij.debugger.collections.visualizer.core.statistics.DebuggerCollectionPanelStatisticsCollector
import com.intellij.debugger.collections.visualizer.core.statistics.VisualizerClosedCause
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.FrameWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.util.coroutines.childScope
import com.intellij.util.awaitCancellationAndInvoke
import com.intellij.xdebugger.frame.XDebuggerTreeNodeHyperlink
import com.intellij.xdebugger.impl.collection.visualizer.XDebuggerNodeLinkActionProvider
import com.intellij.xdebugger.impl.ui.tree.nodes.XValueNodeImpl

import java.awt.event.MouseEvent
import java.lang.ref.WeakReference

import javax.swing.JComponent

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
abstract class GridBasedCollectionVisualizer : XDebuggerNodeLinkActionProvider {

    protected abstract suspend fun isApplicable(node: XValueNodeImpl): Boolean

    protected open fun getLinkText(): String =
        DebuggerCollectionVisualizerBundle.message("debugger.collection.visualizer.link.text")

    @NlsContexts.DialogTitle
    protected abstract suspend fun windowTitle(project: Project, node: XValueNodeImpl): String

    protected abstract suspend fun createModelAccessor(project: Project, node: XValueNodeImpl): CollectionModelAccessor

    override suspend fun CoroutineScope.provideHyperlink(
        project: Project,
        node: XValueNodeImpl,
    ): XDebuggerTreeNodeHyperlink? {
        // Returning null means the node shows no link.
        if (!isApplicable(node)) return null
        val linkText = getLinkText()

        return object : XDebuggerTreeNodeHyperlink(linkText) {
            // The link holds the node weakly so it does not keep the node alive; if the node is
            // gone, a click does nothing.
            val nodeRef = WeakReference(node)

            override fun onClick(event: MouseEvent) {
                val impl = nodeRef.get() ?: return
                // The launch uses the scope passed to provideHyperlink, so cancelling that scope
                // also ends the window scope made below.
                this@provideHyperlink.launch(Dispatchers.EDT) {
                    showComponent(project, impl, this)
                }
            }
        }
    }

    private suspend fun showComponent(
        project: Project,
        node: XValueNodeImpl,
        scope: CoroutineScope,
    ) {
        // Without a CoroutineName the child scope gets a default name.
        val contextName = scope.coroutineContext[CoroutineName]?.name
            ?: "debugger suspend scope"

        // The panel and frame share this scope, so cancelling it stops the panel's work and runs
        // the close handler below.
        val componentScope = scope.childScope(
            "$contextName (limited to a window)"
        )

        val component = createComponent(project, node, componentScope)
        val title = windowTitle(project, node)

        val frame = FrameWrapper(
            project, "xdebugger-collection-visualizer", false,
            title, component, componentScope)
        DebuggerCollectionPanelStatisticsCollector.logShown(project)

        // When the window scope ends, log how the window was closed and close it.
        componentScope.awaitCancellationAndInvoke {
            // A frame already disposed when the scope ends counts as closed manually; otherwise
            // the scope ended first and the close counts as automatic.
            val cause = if (frame.isDisposed) VisualizerClosedCause.MANUAL else VisualizerClosedCause.AUTO
            DebuggerCollectionPanelStatisticsCollector.logClosed(project, cause)
            frame.close()
        }

        frame.closeOnEsc()
        frame.show()
    }

    private suspend fun createComponent(project: Project, node: XValueNodeImpl, scope: CoroutineScope): JComponent {
        // The panel gets the window scope, so its work ends with the window.
        val modelAccessor = createModelAccessor(project, node)
        return DebuggerCollectionPanel(project, modelAccessor, scope)
    }
}
