/*
 * Creates an AndroidOpenMeasurementRepository from the OMID manager and the dispatcher registered
 * as main_dispatcher, both looked up on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class OpenMeasurementRepositoryProvider(private val registry: ServicesRegistry) : () -> OpenMeasurementRepository {
    /**
     * The name main_dispatcher selects this entry among the several CoroutineDispatcher
     * registrations keyed by different names.
     */
    override operator fun invoke() = AndroidOpenMeasurementRepository(
        mainDispatcher = registry.resolveService(key = ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
        omidManager = registry.resolveService(key = ServiceKey("", OmidManager::class)),
    )
}
