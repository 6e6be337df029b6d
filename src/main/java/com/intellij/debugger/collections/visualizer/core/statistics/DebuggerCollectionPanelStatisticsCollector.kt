/*
 * Writes visualizer shown and closed events as info messages to one java.util.logging logger.
 */
package com.intellij.debugger.collections.visualizer.core.statistics

import com.intellij.openapi.project.Project

import java.util.logging.Logger

enum class VisualizerClosedCause { MANUAL, AUTO }

object DebuggerCollectionPanelStatisticsCollector {
    private val logger = Logger.getLogger("debugger.collection.visualizer")

    fun logShown(project: Project) = logger.info("shown")

    /**
     * The cause appears by its enum name, e.g. "closed: MANUAL".
     */
    fun logClosed(project: Project, cause: VisualizerClosedCause) = logger.info("closed: $cause")
}
