/*
 * Implements SessionRepository over four ByteStringDataSource instances, one per field, each
 * matched to its field by the name it is registered under. It also takes the single unity info
 * source, a default NativeConfiguration, the IO dispatcher and the shared diagnostic event sender.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.AndroidUnityInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import gatewayprotocol.v1.NativeConfigurationOuterClass
import kotlinx.coroutines.CoroutineDispatcher

class AndroidSessionRepository(
    val gatewayAdCacheDataSource: ByteStringDataSource,
    val privacyDataSource: ByteStringDataSource,
    val privacyFsmDataSource: ByteStringDataSource,
    val nativeConfigurationDataSource: ByteStringDataSource,
    val unityInfoDataSource: AndroidUnityInfoDataSource,
    val nativeConfiguration: NativeConfigurationOuterClass.NativeConfiguration,
    val ioDispatcher: CoroutineDispatcher,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : SessionRepository
