/*
 * Assembles an AndroidDeviceInfoRepository from four registry services: the static, dynamic and
 * privacy device info sources plus the session repository. Each invoke looks all four up again and
 * returns a new repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

internal class DeviceInfoRepositoryProvider(private val registry: ServicesRegistry) : () -> DeviceInfoRepository {
    /**
     * Kotlin evaluates named arguments in the order written, so the static source is resolved
     * first and the session repository last.
     */
    override operator fun invoke() = AndroidDeviceInfoRepository(
        staticDataSource = registry.resolveService(key = ServiceKey("", StaticDeviceInfoDataSource::class)),
        dynamicDataSource = registry.resolveService(key = ServiceKey("", DynamicDeviceInfoDataSource::class)),
        privacyDataSource = registry.resolveService(key = ServiceKey("", PrivacyDeviceInfoDataSource::class)),
        sessionRepository = registry.resolveService(key = ServiceKey("", SessionRepository::class)),
    )
}
