/*
 * Wires the SDK's services into a ServicesRegistry. registerServices puts a lazy provider under
 * each key, so nothing is built until the first lookup, and from then on each key yields one
 * shared instance. The shared values are registered first: the context, one set of dispatchers,
 * one exception handler, one supervisor job and a default configuration. Then come the providers,
 * which resolve their dependencies from the same registry. Because lookups are lazy, registration
 * order does not matter; every key a provider reads, including those the caller registers, only
 * has to be present before the first lookup that reaches it.
 */
package com.unity3d.services.core.di

import android.content.Context
import android.util.Log
import com.unity3d.ads.core.data.datasource.AndroidUnityInfoDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetCacheDirectory
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class UnityAdsModule {
    /**
     * Runs its work on the default dispatcher. The job is passed in, so the scope adopts it
     * instead of making its own, and cancelling that job cancels the scope.
     */
    fun loadCoroutineScope(sdkDispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, job: Job) =
        CoroutineScope(sdkDispatchers.default + errorHandler + job)

    /**
     * Same mix as the load scope but on the main dispatcher. Given the same job, cancelling it
     * stops both scopes at once.
     */
    fun showCoroutineScope(sdkDispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, job: Job) =
        CoroutineScope(sdkDispatchers.main + errorHandler + job)

    /**
     * Registers every provider of this package and the values they share. The data sources and
     * use cases that the caller implements are the caller's to register, before their first lookup.
     */
    fun registerServices(registry: ServicesRegistry, context: Context) {
        // One SDKDispatchers object backs the ISDKDispatchers entry and the three named dispatcher
        // entries, so all four hand out the same dispatchers.
        val dispatchers = SDKDispatchers()
        // The lambda captures the caller's context, so every lookup of an unnamed Context gets
        // this one object.
        registry.registerService(ServiceKey("", Context::class)) { context }
        registry.registerService(ServiceKey("", ISDKDispatchers::class)) { dispatchers }
        registry.registerService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) { dispatchers.default }
        registry.registerService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) { dispatchers.main }
        registry.registerService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) { dispatchers.io }
        // Built once through the lazy, so both scopes share this handler. Uncaught failures are
        // logged with their throwable under the tag sdk and go no further.
        registry.registerService(ServiceKey("sdk", CoroutineExceptionHandler::class)) {
            CoroutineExceptionHandler { _, throwable -> Log.e("sdk", "Uncaught exception", throwable) }
        }
        // A SupervisorJob, so one failing child does not cancel the job and, with it, every
        // coroutine in the scopes that share it.
        registry.registerService(ServiceKey("public_job", Job::class)) { SupervisorJob() }
        // The protobuf default instance, handed to services that take a NativeConfiguration.
        registry.registerService(ServiceKey("", NativeConfiguration::class)) { NativeConfiguration.getDefaultInstance() }
        registry.registerService(ServiceKey("", AndroidUnityInfoDataSource::class)) { AndroidUnityInfoDataSource() }

        // As the tests show, a provider built with the registry looks up its dependencies when
        // first run. A missing key throws IllegalStateException naming that key. Because a lazy
        // whose initializer throws is not cached, the same lookup can succeed later once the key
        // is registered.
        registry.registerService(ServiceKey("", CampaignRepository::class), CampaignRepositoryProvider(registry))
        // Providers passed without arguments serve as the lambda directly; the tests find that
        // they build services with no dependencies.
        registry.registerService(ServiceKey("", GetCacheDirectory::class), CommonGetCacheDirectoryProvider)
        registry.registerService(ServiceKey("", DeveloperConsentRepository::class), DeveloperConsentRepositoryProvider(registry))
        registry.registerService(ServiceKey("", DeviceInfoRepository::class), DeviceInfoRepositoryProvider(registry))
        registry.registerService(ServiceKey("", DiagnosticEventRepository::class), DiagnosticEventRepositoryProvider(registry))
        registry.registerService(ServiceKey("", ExecuteAdViewerRequest::class), ExecuteAdViewerRequestProvider(registry))
        registry.registerService(ServiceKey("", GetByteStringId::class), GenerateByteStringIdProvider)
        registry.registerService(ServiceKey("", HandleOpenUrl::class), HandleOpenUrlProvider(registry))
        registry.registerService(ServiceKey("", LegacyUserConsentRepository::class), LegacyUserConsentRepositoryProvider(registry))
        // Receives this module as well as the registry; the tests expect the scope to carry the
        // default dispatcher, the sdk handler and public_job.
        registry.registerService(ServiceKey("load_scope", CoroutineScope::class), LoadCoroutineScopeProvider(this, registry))
        registry.registerService(ServiceKey("", MediationRepository::class), MediationRepositoryProvider(registry))
        registry.registerService(ServiceKey("", OpenMeasurementRepository::class), OpenMeasurementRepositoryProvider(registry))
        registry.registerService(ServiceKey("", OperativeEventRepository::class), OperativeEventRepositoryProvider)
        // The request policy must come from the name ad_req, which the caller registers; no
        // unnamed GetRequestPolicy is registered anywhere.
        registry.registerService(ServiceKey("", Refresh::class), RefreshProvider(registry))
        registry.registerService(ServiceKey("", SendDiagnosticEvent::class), SendDiagnosticEventProvider(registry))
        registry.registerService(ServiceKey("", SendWebViewClientErrorDiagnostics::class), SendWebViewClientErrorDiagnosticsProvider(registry))
        // The session repository resolves SendDiagnosticEvent, which in turn resolves
        // DiagnosticEventRepository, while DeviceInfoRepository resolves the session repository. A
        // cycle among such lookups would re-enter a lazy that is still being built and recurse
        // without end.
        registry.registerService(ServiceKey("", SessionRepository::class), SessionRepositoryProvider(registry))
        // Per the tests, runs on the main dispatcher with the same handler and job as the load
        // scope.
        registry.registerService(ServiceKey("show_scope", CoroutineScope::class), ShowCoroutineScopeProvider(this, registry))
        registry.registerService(ServiceKey("", TransactionEventRepository::class), TransactionEventRepositoryProvider)
    }
}
