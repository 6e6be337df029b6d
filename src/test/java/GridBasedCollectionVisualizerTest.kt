/*
 * Checks the flow end to end: an empty list gives no link, while a two-word list gives a "View as
 * Grid" link that opens a window titled by the node name with a "Value" column, and that window is
 * disposed once the scope is cancelled.
 */
import com.intellij.openapi.application.EDT
import com.intellij.xdebugger.impl.ui.tree.nodes.XValueNodeImpl
import example.clickLink
import java.awt.Frame
import javax.swing.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test

class GridBasedCollectionVisualizerTest {
    @Test
    fun linkOpensGridThatClosesWithTheDebuggerScope() = runBlocking {
        val debuggerScope = CoroutineScope(Dispatchers.EDT)
        assertNull(debuggerScope.clickLink(XValueNodeImpl("Empty", listOf<String>())))
        assertEquals("View as Grid", debuggerScope.clickLink(XValueNodeImpl("Words", listOf("a", "b")))?.linkText)
        // The window appears asynchronously, so poll every 50 ms for up to 5 s.
        withTimeout(5_000) {
            while (Frame.getFrames().isEmpty()) delay(50)
        }
        val frame = withContext(Dispatchers.EDT) { Frame.getFrames().single { it.isShowing } as JFrame }
        val table = (frame.contentPane.getComponent(0) as JScrollPane).viewport.view as JTable
        // Cell (1, 0) is the second row, so it holds "b".
        assertEquals(listOf("Words", "Value", "b"), listOf(frame.title, table.getColumnName(0), table.getValueAt(1, 0)))
        debuggerScope.coroutineContext.job.cancelAndJoin()
        assertFalse(frame.isDisplayable)
    }
}
