/*
 * Implements the web view error reporter around the shared SendDiagnosticEvent instance.
 */
package com.unity3d.ads.core.domain

class AndroidSendWebViewClientErrorDiagnostics(val sendDiagnosticEvent: SendDiagnosticEvent) : SendWebViewClientErrorDiagnostics
