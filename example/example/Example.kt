// Plays the debugger.
package example

import com.intellij.debugger.collections.visualizer.core.*
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.xdebugger.impl.ui.tree.nodes.XValueNodeImpl
import java.awt.event.MouseEvent
import javax.swing.JPanel
import kotlinx.coroutines.*

class ListVisualizer : GridBasedCollectionVisualizer() {
    // True only for a non-empty List; null or any other type gives false.
    override suspend fun isApplicable(node: XValueNodeImpl) = (node.value as? List<*>)?.isNotEmpty() == true

    override suspend fun windowTitle(project: Project, node: XValueNodeImpl) = node.name

    override suspend fun createModelAccessor(project: Project, node: XValueNodeImpl) = object : CollectionModelAccessor {
        override suspend fun columnNames() = listOf("Value")

        // Each element becomes a one-cell row under the single "Value" column; the cast throws for
        // a value that is not a List.
        override suspend fun rows() = (node.value as List<*>).map { listOf(it) }
    }
}

/**
 * Inside with, provideHyperlink takes this scope as its receiver; a returned link gets one
 * simulated click, and the link or null is the result.
 */
suspend fun CoroutineScope.clickLink(node: XValueNodeImpl) =
    with(ListVisualizer()) { provideHyperlink(object : Project {}, node) }
        ?.also { it.onClick(MouseEvent(JPanel(), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 1, false)) }

suspend fun main(args: Array<String>) {
    // CoroutineScope() adds a Job because the dispatcher carries none, so coroutineContext.job
    // below is always present.
    val debuggerScope = CoroutineScope(Dispatchers.EDT)
    val link = debuggerScope.clickLink(XValueNodeImpl("Words", args.toList()))
    println(link?.linkText ?: "No link")
    if (link != null) readLine()
    debuggerScope.coroutineContext.job.cancelAndJoin()
}
