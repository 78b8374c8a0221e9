/*
 * Creates an AndroidSendWebViewClientErrorDiagnostics and gives it the SendDiagnosticEvent service
 * from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

internal class SendWebViewClientErrorDiagnosticsProvider(private val registry: ServicesRegistry) : () -> SendWebViewClientErrorDiagnostics {
    /**
     * SendDiagnosticEvent is looked up inside the call, so it must be resolvable whenever this
     * provider is invoked.
     */
    override fun invoke() = AndroidSendWebViewClientErrorDiagnostics(
        sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
    )
}
