/*
 * Checks the wiring of UnityAdsModule by starting a registry the way its caller does and then
 * resolving each service. Every key the module reads but does not register gets its own HandedIn
 * object. That way, assertSame on a constructor field proves which key a provider looked up, and
 * that shared services are one instance. JUnit builds a new test instance per method, so each test
 * gets a fresh registry and lazily built services never carry over. Further tests cover the two
 * coroutine scopes, a failure inside a scope, and the error for an unregistered key.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.*
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.*
import com.unity3d.ads.core.domain.*
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient
import gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import kotlin.coroutines.ContinuationInterceptor
import kotlin.reflect.KClass

/** A plain object of the caller's for each key it hands in. */
private class HandedIn : GetSharedDataTimestamps, DeveloperConsentDataSource, StaticDeviceInfoDataSource,
    DynamicDeviceInfoDataSource, PrivacyDeviceInfoDataSource, CoroutineTimer, GetDiagnosticEventRequest, HttpClient,
    GetCachedAsset, LegacyUserConsentDataSource, MediationDataSource, OmidManager, GetAdDataRefreshRequest,
    GetRequestPolicy, GatewayClient, LifecycleDataSource, ByteStringDataSource

/** Starts the module as its caller does: registerServices, then the caller's own registrations. */
@RunWith(RobolectricTestRunner::class)
class UnityAdsModuleTest {
    /**
     * Robolectric supplies the application as a real Context, which the module captures for the
     * services that need one.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The module registers first and the handed-in keys are added after it. This works because
     * nothing is built before the first lookup.
     */
    private val registry = ServicesRegistry().also { UnityAdsModule().registerServices(it, context) }
    /**
     * Twenty keys: fifteen unnamed interfaces, GetRequestPolicy under ad_req and four named
     * ByteStringDataSource keys. Each maps to a distinct HandedIn, so a field receiving the wrong
     * key's object fails assertSame. onEach registers every pair and keeps the map for the lookups
     * below.
     */
    private val handedIn = (
        listOf(
            GetSharedDataTimestamps::class, DeveloperConsentDataSource::class, StaticDeviceInfoDataSource::class,
            DynamicDeviceInfoDataSource::class, PrivacyDeviceInfoDataSource::class, CoroutineTimer::class,
            GetDiagnosticEventRequest::class, HttpClient::class, GetCachedAsset::class, LegacyUserConsentDataSource::class,
            MediationDataSource::class, OmidManager::class, GetAdDataRefreshRequest::class, GatewayClient::class,
            LifecycleDataSource::class,
        ).map { ServiceKey("", it) } + ServiceKey("ad_req", GetRequestPolicy::class) +
            listOf("gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "native_configuration.pb").map { ServiceKey(it, ByteStringDataSource::class) }
        ).associateWith { HandedIn() }.onEach { (key, value) -> registry.registerService(key) { value } }

    /**
     * Returns the object handed in for a key; getValue throws NoSuchElementException for a key not
     * in the map, which flags a mistyped name in a test.
     */
    private fun handedIn(type: KClass<*>, name: String = "") = handedIn.getValue(ServiceKey(name, type))

    /**
     * The cast inside resolveService is unchecked, so a wrong concrete type fails with
     * ClassCastException only where the result is stored in a typed variable.
     */
    private fun <T> resolve(type: KClass<*>, name: String = ""): T = registry.resolveService(ServiceKey(name, type))

    @Test
    fun campaignRepository() {
        // Declaring the concrete class makes the assignment itself check which implementation the
        // interface key yields.
        val repository: AndroidCampaignRepository = resolve(CampaignRepository::class)
        assertSame(handedIn(GetSharedDataTimestamps::class), repository.sharedDataTimestamps)
    }

    @Test
    fun developerConsentRepository() {
        val repository: AndroidDeveloperConsentRepository = resolve(DeveloperConsentRepository::class)
        assertSame(handedIn(DeveloperConsentDataSource::class), repository.dataSource)
    }

    @Test
    fun deviceInfoRepository() {
        val repository: AndroidDeviceInfoRepository = resolve(DeviceInfoRepository::class)
        assertSame(handedIn(StaticDeviceInfoDataSource::class), repository.staticDataSource)
        assertSame(handedIn(DynamicDeviceInfoDataSource::class), repository.dynamicDataSource)
        assertSame(handedIn(PrivacyDeviceInfoDataSource::class), repository.privacyDataSource)
        // Resolving SessionRepository again returns the lazy's cached instance, so sameness shows
        // that the repository got the shared one.
        assertSame(resolve(SessionRepository::class), repository.sessionRepository)
    }

    @Test
    fun diagnosticEventRepository() {
        val repository: AndroidDiagnosticEventRepository = resolve(DiagnosticEventRepository::class)
        assertSame(handedIn(CoroutineTimer::class), repository.coroutineTimer)
        assertSame(handedIn(GetDiagnosticEventRequest::class), repository.requestProvider)
        // SDKDispatchers backs default with Dispatchers.Default, so identity holds even across
        // SDKDispatchers instances.
        assertSame(Dispatchers.Default, repository.defaultDispatcher)
    }

    @Test
    fun executeAdViewerRequest() {
        val request: AndroidExecuteAdViewerRequest = resolve(ExecuteAdViewerRequest::class)
        assertSame(Dispatchers.IO, request.ioDispatcher)
        assertSame(handedIn(HttpClient::class), request.httpClient)
        assertSame(handedIn(GetCachedAsset::class), request.getCachedAsset)
    }

    @Test
    fun handleOpenUrl() {
        // The Context that registerServices captured, not some other one, must reach the
        // implementation.
        assertSame(context, resolve<AndroidHandleOpenUrl>(HandleOpenUrl::class).context)
    }

    @Test
    fun legacyUserConsentRepository() {
        val repository: AndroidLegacyUserConsentRepository = resolve(LegacyUserConsentRepository::class)
        assertSame(handedIn(LegacyUserConsentDataSource::class), repository.dataSource)
    }

    @Test
    fun mediationRepository() {
        val repository: AndroidMediationRepository = resolve(MediationRepository::class)
        assertSame(handedIn(MediationDataSource::class), repository.dataSource)
    }

    @Test
    fun openMeasurementRepository() {
        val repository: AndroidOpenMeasurementRepository = resolve(OpenMeasurementRepository::class)
        assertSame(Dispatchers.Main, repository.mainDispatcher)
        assertSame(handedIn(OmidManager::class), repository.omidManager)
    }

    @Test
    fun servicesWithNoDependencies() {
        // With no constructor fields to compare, these checks only test which concrete type each
        // interface key yields.
        assertTrue(resolve<GetCacheDirectory>(GetCacheDirectory::class) is CommonGetCacheDirectory)
        assertTrue(resolve<GetByteStringId>(GetByteStringId::class) is AndroidGenerateByteStringId)
        // Only non-null is checked, since OperativeEventRepository is itself the concrete class.
        assertNotNull(resolve<OperativeEventRepository>(OperativeEventRepository::class))
        assertTrue(resolve<TransactionEventRepository>(TransactionEventRepository::class) is AndroidTransactionEventRepository)
    }

    @Test
    fun refresh() {
        val refresh: AndroidRefresh = resolve(Refresh::class)
        assertSame(Dispatchers.Default, refresh.defaultDispatcher)
        assertSame(handedIn(GetAdDataRefreshRequest::class), refresh.dataRefreshRequest)
        // Only ad_req holds a GetRequestPolicy; a provider asking for the unnamed key would throw
        // instead of passing.
        assertSame(handedIn(GetRequestPolicy::class, "ad_req"), refresh.requestPolicy)
        assertSame(handedIn(GatewayClient::class), refresh.gatewayClient)
    }

    @Test
    fun sendDiagnosticEventAndWebViewClientErrors() {
        val send: AndroidSendDiagnosticEvent = resolve(SendDiagnosticEvent::class)
        assertSame(resolve(DiagnosticEventRepository::class), send.diagnosticEventRepository)
        assertSame(handedIn(GetDiagnosticEventRequest::class), send.getDiagnosticEventRequest)
        assertSame(handedIn(LifecycleDataSource::class), send.lifecycleDataSource)
        // The web view error reporter must hold the very instance that the module hands out for
        // SendDiagnosticEvent.
        assertSame(send, resolve<AndroidSendWebViewClientErrorDiagnostics>(SendWebViewClientErrorDiagnostics::class).sendDiagnosticEvent)
    }

    @Test
    fun sessionRepository() {
        val repository: AndroidSessionRepository = resolve(SessionRepository::class)
        // Each of the four named sources must land in its own field; a swap fails, because each
        // name maps to a different HandedIn.
        assertSame(handedIn(ByteStringDataSource::class, "gateway_cache.pb"), repository.gatewayAdCacheDataSource)
        assertSame(handedIn(ByteStringDataSource::class, "privacy.pb"), repository.privacyDataSource)
        assertSame(handedIn(ByteStringDataSource::class, "privacy_fsm.pb"), repository.privacyFsmDataSource)
        assertSame(handedIn(ByteStringDataSource::class, "native_configuration.pb"), repository.nativeConfigurationDataSource)
        assertSame(resolve(AndroidUnityInfoDataSource::class), repository.unityInfoDataSource)
        // getDefaultInstance returns one shared protobuf default, so identity holds here.
        assertSame(NativeConfiguration.getDefaultInstance(), repository.nativeConfiguration)
        assertSame(Dispatchers.IO, repository.ioDispatcher)
        // The same SendDiagnosticEvent instance as every other holder of it.
        assertSame(resolve(SendDiagnosticEvent::class), repository.sendDiagnosticEvent)
    }

    @Test
    fun loadAndShowScopes() {
        // Checks both scopes in one loop, pairing each name with the dispatcher it should run on.
        for ((name, dispatcher) in listOf("load_scope" to Dispatchers.Default, "show_scope" to Dispatchers.Main)) {
            val scope = resolve<CoroutineScope>(CoroutineScope::class, name).coroutineContext
            // A CoroutineContext keeps its dispatcher under the ContinuationInterceptor key.
            assertSame(dispatcher, scope[ContinuationInterceptor])
            assertSame(resolve(CoroutineExceptionHandler::class, "sdk"), scope[CoroutineExceptionHandler])
            // CoroutineScope keeps the job it is given instead of adding one, so both scopes share
            // public_job, and cancelling it stops both.
            assertSame(resolve(Job::class, "public_job"), scope[Job])
        }
    }

    @Test
    fun aFailureInTheLoadScopeIsLoggedAndLeavesThePublicJobActive() = runBlocking {
        // The coroutine is launched in the load scope, not in runBlocking's, so the failure
        // reaches the scope's handler rather than this test. join waits for the child to end and
        // does not rethrow.
        resolve<CoroutineScope>(CoroutineScope::class, "load_scope").launch { error("load failed") }.join()
        // ShadowLog records the handler's Log.e call; single fails unless exactly one entry was
        // logged under sdk.
        assertEquals("load failed", ShadowLog.getLogsForTag("sdk").single().throwable.message)
        // A SupervisorJob ignores a child's failure; with a plain Job it would be cancelled here,
        // and new launches in both scopes would be cancelled too.
        assertTrue(resolve<Job>(Job::class, "public_job").isActive)
    }

    @Test
    fun aMissingHandedInServiceThrowsNamingItsKey() {
        // A fresh registry holding only the module's own registrations, so no handed-in key
        // exists.
        val started = ServicesRegistry().also { UnityAdsModule().registerServices(it, context) }
        val error = assertThrows(IllegalStateException::class.java) {
            // Building the campaign repository asks for the unregistered GetSharedDataTimestamps,
            // and that inner error propagates out through the outer lazy.
            started.resolveService<CampaignRepository>(ServiceKey("", CampaignRepository::class))
        }
        // The message holds the missing key's data class text, which includes the class name, so
        // it names the missing dependency rather than the service that was asked for.
        assertTrue(error.message!!.contains("GetSharedDataTimestamps"))
    }
}
