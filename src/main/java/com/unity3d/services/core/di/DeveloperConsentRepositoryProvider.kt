/*
 * Creates an AndroidDeveloperConsentRepository backed by the developer consent data source held in
 * the services registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository

internal class DeveloperConsentRepositoryProvider(private val registry: ServicesRegistry) : () -> DeveloperConsentRepository {
    /**
     * A new repository is built on each call, and the data source is resolved at that moment.
     */
    override operator fun invoke() = AndroidDeveloperConsentRepository(
        dataSource = registry.resolveService(key = ServiceKey("", DeveloperConsentDataSource::class)),
    )
}
