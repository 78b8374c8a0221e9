/*
 * Provides an AndroidSendDiagnosticEvent that combines the diagnostic event repository, the
 * diagnostic request builder and the lifecycle data source from the services registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class SendDiagnosticEventProvider(private val registry: ServicesRegistry) : () -> SendDiagnosticEvent {
    /**
     * The explicit SendDiagnosticEvent return type exposes only the interface, which matches the
     * function type this class implements.
     */
    override fun invoke(): SendDiagnosticEvent = AndroidSendDiagnosticEvent(
        diagnosticEventRepository = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
        getDiagnosticEventRequest = registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)),
        lifecycleDataSource = registry.resolveService(ServiceKey("", LifecycleDataSource::class)),
    )
}
