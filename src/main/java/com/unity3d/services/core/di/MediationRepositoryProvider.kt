/*
 * Supplies an AndroidMediationRepository whose data source is the MediationDataSource registered
 * in the services registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

internal class MediationRepositoryProvider(private val registry: ServicesRegistry) : () -> MediationRepository {
    /**
     * Each call yields a new repository instance.
     */
    override operator fun invoke() = AndroidMediationRepository(
        dataSource = registry.resolveService(key = ServiceKey("", MediationDataSource::class)),
    )
}
