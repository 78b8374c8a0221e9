/*
 * Implements DeviceInfoRepository over three device data sources and the session repository. The
 * module passes the same SessionRepository instance that every other lookup returns.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource

class AndroidDeviceInfoRepository(
    val staticDataSource: StaticDeviceInfoDataSource,
    val dynamicDataSource: DynamicDeviceInfoDataSource,
    val privacyDataSource: PrivacyDeviceInfoDataSource,
    val sessionRepository: SessionRepository,
) : DeviceInfoRepository
