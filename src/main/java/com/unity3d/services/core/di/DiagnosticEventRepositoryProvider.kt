/*
 * Wires an AndroidDiagnosticEventRepository from a coroutine timer, a diagnostic request builder
 * and a dispatcher, all fetched from the services registry on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer
import kotlinx.coroutines.CoroutineDispatcher

internal class DiagnosticEventRepositoryProvider(private val registry: ServicesRegistry) : () -> DiagnosticEventRepository {
    /**
     * The name default_dispatcher selects this dispatcher from the other CoroutineDispatcher
     * entries, such as io_dispatcher and main_dispatcher, that are keyed by different names.
     */
    override operator fun invoke() = AndroidDiagnosticEventRepository(
        coroutineTimer = registry.resolveService(key = ServiceKey("", CoroutineTimer::class)),
        requestProvider = registry.resolveService(key = ServiceKey("", GetDiagnosticEventRequest::class)),
        defaultDispatcher = registry.resolveService(key = ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
    )
}
