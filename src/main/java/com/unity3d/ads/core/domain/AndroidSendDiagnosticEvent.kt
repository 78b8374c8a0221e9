/*
 * Implements SendDiagnosticEvent over the shared diagnostic event repository, the request builder
 * and the lifecycle source. One instance serves both the session repository and the web view error
 * reporter.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

class AndroidSendDiagnosticEvent(
    val diagnosticEventRepository: DiagnosticEventRepository,
    val getDiagnosticEventRequest: GetDiagnosticEventRequest,
    val lifecycleDataSource: LifecycleDataSource,
) : SendDiagnosticEvent
