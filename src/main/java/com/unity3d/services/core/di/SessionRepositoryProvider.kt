/*
 * Builds an AndroidSessionRepository from eight registry services: four ByteStringDataSource
 * entries told apart by file-like names, the Unity info source, the native configuration message,
 * the io dispatcher and the diagnostic event sender. Every dependency is resolved when invoke
 * runs, so each call yields a new repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidUnityInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import gatewayprotocol.v1.NativeConfigurationOuterClass
import kotlinx.coroutines.CoroutineDispatcher

internal class SessionRepositoryProvider(private val registry: ServicesRegistry) : () -> SessionRepository {
    /**
     * All four byte-string sources share one class, so the name string in each key is the only
     * thing that keeps the gateway cache, privacy, privacy FSM and native configuration sources
     * from being mixed up. Changing a name here changes which source is injected into that
     * parameter.
     */
    override operator fun invoke() = AndroidSessionRepository(
        gatewayAdCacheDataSource = registry.resolveService(key = ServiceKey("gateway_cache.pb", ByteStringDataSource::class)),
        privacyDataSource = registry.resolveService(key = ServiceKey("privacy.pb", ByteStringDataSource::class)),
        privacyFsmDataSource = registry.resolveService(key = ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)),
        nativeConfigurationDataSource = registry.resolveService(key = ServiceKey("native_configuration.pb", ByteStringDataSource::class)),
        unityInfoDataSource = registry.resolveService(key = ServiceKey("", AndroidUnityInfoDataSource::class)),
        nativeConfiguration = registry.resolveService(key = ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)),
        ioDispatcher = registry.resolveService(key = ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        sendDiagnosticEvent = registry.resolveService(key = ServiceKey("", SendDiagnosticEvent::class)),
    )
}
