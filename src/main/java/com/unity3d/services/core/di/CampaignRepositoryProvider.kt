/*
 * Creates an AndroidCampaignRepository whose timestamps dependency comes from the services
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal class CampaignRepositoryProvider(private val registry: ServicesRegistry) : () -> CampaignRepository {
    /**
     * The dependency is looked up on each call, not when the provider is built.
     */
    override operator fun invoke() = AndroidCampaignRepository(
        sharedDataTimestamps = registry.resolveService(key = ServiceKey("", GetSharedDataTimestamps::class)),
    )
}
