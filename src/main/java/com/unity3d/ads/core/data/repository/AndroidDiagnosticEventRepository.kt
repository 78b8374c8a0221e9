/*
 * Implements DiagnosticEventRepository with a timer, a request builder and a dispatcher. The
 * module passes Dispatchers.Default, and the diagnostic event sender shares this one instance.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer
import kotlinx.coroutines.CoroutineDispatcher

class AndroidDiagnosticEventRepository(
    val coroutineTimer: CoroutineTimer,
    val requestProvider: GetDiagnosticEventRequest,
    val defaultDispatcher: CoroutineDispatcher,
) : DiagnosticEventRepository
