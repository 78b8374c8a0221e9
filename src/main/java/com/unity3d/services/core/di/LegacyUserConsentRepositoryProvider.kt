/*
 * Builds an AndroidLegacyUserConsentRepository over the legacy user consent data source fetched
 * from the services registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

internal class LegacyUserConsentRepositoryProvider(private val registry: ServicesRegistry) : () -> LegacyUserConsentRepository {
    /**
     * The key is passed positionally here, which is the same as the named key argument used in the
     * neighbouring providers.
     */
    override fun invoke() = AndroidLegacyUserConsentRepository(
        dataSource = registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class))
    )
}
